/*
 * Builds time-stamped file names, displays images through Glide while keeping a copy in internal
 * storage, and streams large files from the network to disk. For an image,
 * downloadImageAndSaveToDb loads the local file when it exists; otherwise it loads the URL and
 * starts a background task that fetches a scaled bitmap and writes it under the given name, with
 * imageDownloadItems keeping a URL from getting a second task while one is pending.
 * downloadLargeFile enqueues a Retrofit request, hands the body to writeResponseBodyToDisk on a
 * background task and reports the result through DownloadFileUtilCallback.
 */
package jalriro.ge.travelguide.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.support.v7.content.res.AppCompatResources;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.concurrent.ExecutionException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import jalriro.ge.travelguide.R;
import jalriro.ge.travelguide.server_requests.NetworkApi;
import jalriro.ge.travelguide.ui.Ads;

public class DownloadFileUtils {

    private static final String TAG = "download file tag";
    /**
     * Per-URL flag: true while a save task for that URL is pending or running, false once it has
     * finished or been cancelled; an absent key means no task has started for it yet.
     */
    private static HashMap<String, Boolean> imageDownloadItems = new HashMap<>();


    /**
     * One of the two methods is called once per downloadLargeFile call, for a non-2xx status, a
     * network failure or a failed disk write alike.
     */
    public interface DownloadFileUtilCallback{
        void onItemDownloaded();
        void onItemDownloadFailed();

    }

    /**
     * Names start with the current time in milliseconds, so every call returns a new name, and
     * callers must store it to find the file again. Example: placeId 3, index 7, isImage false
     * gives "<millis>_SIGHT_3_7.mp3".
     */
    public static String getFileNameForSights(int placeId, int index, boolean isImage) {
        return System.currentTimeMillis() + "_SIGHT_" + placeId + "_" + index + (isImage ? ".jpg" : ".mp3");
    }

    /**
     * Same time-prefixed scheme as getFileNameForSights, with the "_CITY_" tag and always ".jpg";
     * the other name builders differ only in tag and extension.
     */
    public static String getFileNameForCity(int cityId, int index) {
        return System.currentTimeMillis() + "_CITY_" + cityId + "_" + index + ".jpg";
    }

    public static String getFileNameForCard(int cardId, int index) {
        return System.currentTimeMillis() + "_CARD_" + cardId + "_" + index + ".jpg";
    }

    public static String getFileNameForVoucher(int voucherId, int index) {
        return System.currentTimeMillis() + "_VOUCH_" + voucherId + "_" + index + ".jpg";
    }

    public static String getFileNameForTours(int tourId, int index, boolean isImage) {
        return System.currentTimeMillis() + "_TOURS_" + tourId + "_" + index + (isImage ? ".jpg" : ".mp3");
    }

    /**
     * Joins the directory and name with the platform separator.
     */
    public static String getFileUriFromFileName(File directory, String fileName) {
        // Example: a files directory "/data/app/files" and name "a.jpg" give
        // "/data/app/files/a.jpg".
        return directory + File.separator + fileName;
    }

    /**
     * fileName is resolved inside context.getFilesDir(), and names from the getFileNameFor methods
     * change on every call, so the cache is found again only if the caller passes the same stored
     * name each time.
     */
    public static void downloadImageAndSaveToDb(String url, String fileName, final WeakReference<ImageView> img, final Context context){
        // Does nothing when no context is given or the view has already been garbage-collected.
        if(img.get() == null || context == null) return;
        File internalDir = context.getFilesDir();
        String locAddress = getFileUriFromFileName(internalDir, fileName);
        final File cachedImageFile = new File(locAddress);
        Drawable errorImg = AppCompatResources.getDrawable(context, R.drawable.cover);
        // Any file at the path counts as cached; its content is not checked.
        if(cachedImageFile.exists()){

            Glide.with(context)
                    .load(cachedImageFile)
                    .placeholder(errorImg)
                    .centerCrop()
                    .dontAnimate()
                    .into(img.get());

        } else {
            // The view is fed from the URL before the duplicate check below, so even a call that
            // returns early there still displays the image.
            Glide.with(context).load(url)
                    .placeholder(errorImg)
                    .dontAnimate()
                    .centerCrop()
                    .into(img.get());

            // An absent or false entry is set to true and a task starts; a true entry means a task
            // for this URL is still pending, so the method returns. Example: two views bind the
            // same URL in quick succession; the first starts the task, the second only shows the
            // image from the URL.
            if (!imageDownloadItems.containsKey(url)) {
                imageDownloadItems.put(url, true);
            }else {
                if(!imageDownloadItems.get(url)){
                    imageDownloadItems.put(url, true);
                }else {
                    return;
                }
            }

            // Only views whose call starts a save task get this background color.
            img.get().setBackgroundColor(Color.parseColor("#3b3b3b"));
            AsyncTask<Void,Void,Void> task = new AsyncTask<Void, Void, Void>() {
                // theBitmap and fos are fields so saveBitmapToLocal can use them and the
                // IOException handler can close a stream that compress or close left open.
                private Bitmap theBitmap = null;
                FileOutputStream fos;

                @Override
                protected Void doInBackground(Void... urls){
                    Log.d("Tour RRecycler adapter", "image url = " + url);
                    try
                    {
                        // get() blocks this worker thread until Glide delivers a bitmap decoded at
                        // most about Ads.GLIDE_IMAGE_WIDTH by Ads.GLIDE_IMAGE_HEIGHT; a load error
                        // arrives as ExecutionException before any file is opened, so nothing is
                        // written.
                        theBitmap = Glide.
                                with(context).
                                load(url).
                                asBitmap().
                                atMost().
                                into(Ads.GLIDE_IMAGE_WIDTH, Ads.GLIDE_IMAGE_HEIGHT).
                                get();
                        Log.d("Tour RRecycler adapter", "image download glide success");
                        if(theBitmap != null){
                            //save image to local disk
                            saveBitmapToLocal(cachedImageFile);

                        }
                        Log.d("Tour RRecycler adapter", "image download and saved");

                    }
                    catch (final InterruptedException | ExecutionException e) {
                        Log.d("Tour RRecycler adapter", "image download glide exception about internet");
                        e.printStackTrace();
                    } catch (IOException e) {
                        Log.d("Tour RRecycler adapter", "image download file exeption");
                        try {
                            if(fos != null) fos.close();
                        } catch (IOException closeEx) {
                            closeEx.printStackTrace();
                        }
                        // A partly written file would pass as cached, so it is removed.
                        cachedImageFile.delete();
                        e.printStackTrace();
                    }
                    return null;
                }

                @Override
                protected void onPostExecute(Void aVoid) {
                    super.onPostExecute(aVoid);
                    // Runs on the main thread after doInBackground returns, whether the save
                    // worked or not, so a later call for this URL can start a new task, for
                    // example retrying after a failed load left no file.
                    imageDownloadItems.put(url, false);
                }

                @Override
                protected void onCancelled() {
                    super.onCancelled();
                    imageDownloadItems.put(url, false);
                }

                @Override
                protected void onCancelled(Void aVoid) {
                    super.onCancelled(aVoid);
                    imageDownloadItems.put(url, false);
                }

                // Opens the target file, truncating any existing one, encodes the bitmap as PNG
                // and closes it; PNG is lossless, so the quality value 100 is ignored.
                void saveBitmapToLocal(File file) throws IOException {
                    fos = new FileOutputStream(file);
                    theBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                    fos.close();
                }
            };
            // On API 11 and later, tasks started with execute() share AsyncTask's serial executor,
            // so image saves and large-file writes run one after another.
            task.execute();
        }
    }

    /**
     * itemLocAddress is a file name inside internalDirectory, not a full path; the outcome arrives
     * only through callback.
     */
    public static void downloadLargeFile(final String itemUrl, final String itemLocAddress, final File internalDirectory, final DownloadFileUtilCallback callback){
        Call<ResponseBody> call = NetworkApi.Factory.getApi().downloadFileWithDinamicUrl(itemUrl);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
                // A non-2xx status is reported as a failure without touching the disk.
                if(response.isSuccessful()){
                    Log.d("Dlarge file Succeess", itemUrl);
                    AsyncTask<Void,Void,Void> task = new AsyncTask<Void, Void, Void>() {
                        @Override
                        protected Void doInBackground(Void... voids) {
                            // The body is streamed here rather than in onResponse, which keeps the
                            // network read and file write off the thread that delivered the
                            // response; in this branch the callback therefore runs on the
                            // AsyncTask worker thread.
                            boolean isSaved = writeResponseBodyToDisk(internalDirectory, response.body(), itemLocAddress);
                            if(isSaved)
                                callback.onItemDownloaded();
                            else
                                callback.onItemDownloadFailed();
                            Log.d("Dlarge file Succeess", "written to disc = " +isSaved);
                            return null;
                        }
                    };
                    task.execute();

                } else {
                    callback.onItemDownloadFailed();
                    Log.d("Dlarge file Failed",itemUrl);
                }
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e(TAG, "error");
                callback.onItemDownloadFailed();
            }
        });

    }



    /**
     * Returns true only when the whole stream was copied and both streams then closed without
     * error.
     */
    private static boolean writeResponseBodyToDisk(File internalDirectory, ResponseBody body, String itemLocAddress) {
        try {
            // FileOutputStream creates the file or truncates an existing one at this path.
            File audioFile = new File(getFileUriFromFileName(internalDirectory, itemLocAddress));

            InputStream inputStream = null;
            OutputStream outputStream = null;

            try {
                // Copies in 4096-byte chunks until read returns -1 at end of stream; a 10,000-byte
                // body needs at least three reads, for example 4096 + 4096 + 1808.
                byte[] fileReader = new byte[4096];
                long fileSize = body.contentLength();
                inputStream = body.byteStream();
                outputStream = new FileOutputStream(audioFile);

                while (true) {
                    int read = inputStream.read(fileReader);
                    if (read == -1) {
                        break;
                    }
                    outputStream.write(fileReader, 0, read);
                }
                outputStream.flush();

                // The finally block still runs after this return; if a close throws, the outer
                // catch turns the result into false.
                return true;
            } catch (IOException e) {
                return false;
            } finally {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            }
        } catch (IOException e) {
            return false;
        }
    }
}
