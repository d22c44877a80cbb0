/*
 * Shows the ad cached in Realm right away, then fetches a fresh ad from the server, stores it as
 * the new cached record and downloads its media into the app's files directory for later runs.
 * Control passes from startGettingAds through nested Retrofit callbacks to an ImageSaveTask or
 * VideoSaveTask, whose onPostExecute ends the flow with onFinished or onFail. Only the video
 * branch keeps its call and save task in fields, and onDestroy uses those fields to cancel them.
 * Image media is always written as ads.png and video media as ads.mp4, so each download replaces
 * the previous file.
 */
package jalriro.ge.travelguide.interactors;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.text.TextUtils;

import io.realm.Realm;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.annotation.Nullable;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import jalriro.ge.travelguide.realm_db.AdsDb;
import jalriro.ge.travelguide.server_requests.ServerRequestModel;
import jalriro.ge.travelguide.server_requests.responces.AdsResp;

public class GetAdsInteractor extends BaseServerInteractor {

    /**
     * The cached ad, if any, is reported synchronously before the network request starts, so
     * onAdsReceived may come first and onFail or onFinished later. The ad fetched in this call is
     * never passed to onAdsReceived; it is only stored and downloaded for a later call.
     */
    public void startGettingAds(final Context context, int advertType, final GetAdsCallback callback) {
        Realm realm = Realm.getDefaultInstance();
        // Only the first stored record is read, so at most one cached ad is ever shown.
        final AdsDb ads = realm.where(AdsDb.class).findFirst();
        if (ads != null) {
            // An image takes priority over a video; when both are empty, no onAdsReceived call is
            // made.
            if (!TextUtils.isEmpty(ads.getImage())) {
                callback.onAdsReceived(ads.getLink(), ads.getImage(), ads.getImage_skip_sec(), ads.getImage_end_sec(), AdsType.IMAGE);
            } else if (!TextUtils.isEmpty(ads.getVideo())) {
                callback.onAdsReceived(ads.getLink(), ads.getVideo(), ads.getVideo_skip_sec(), ads.getVideo_end_sec(), AdsType.VIDEO);
            }
        }
        // The values were already read from the managed object, so closing here is fine, since the
        // object can't be read once its Realm is closed.
        realm.close();
        ServerRequestModel adsRequest = ServerRequestModel.getAdsRequest(advertType);
        api.startAdsRequest(adsRequest).enqueue(new Callback<AdsResp>() {
            @Override
            public void onResponse(Call<AdsResp> call, Response<AdsResp> response) {
                final AdsResp resp = response.body();
                // A reply with an error status has no body and counts as a failure.
                if (resp != null && resp.isSuccess()) {
                    final AdsDb newAds = new AdsDb(resp);
                    // A fresh instance is opened here because the one above is closed; it is
                    // closed right after the transaction.
                    Realm writeRealm = Realm.getDefaultInstance();
                    writeRealm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            realm.copyToRealmOrUpdate(newAds);
                        }
                    });
                    writeRealm.close();
                    // The same image-before-video order as the cache check decides which file is
                    // downloaded.
                    if (!TextUtils.isEmpty(resp.getParams().image)) {
                        // This call and its ImageSaveTask are not kept in fields, so onDestroy
                        // does not cancel an image download.
                        api.downloadFileWithDinamicUrl(resp.getParams().image).enqueue(new Callback<ResponseBody>() {
                            @Override
                            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                if (response.isSuccessful()) {
                                    // The constructor deletes the old ads.png on the calling
                                    // thread before the bytes are written in the background.
                                    new ImageSaveTask(context) {
                                        @Override
                                        protected void onPostExecute(String filepath) {
                                            super.onPostExecute(filepath);
                                            if (filepath != null) {
                                                callback.onFinished();
                                            } else {
                                                callback.onFail();
                                            }
                                        }
                                    }.execute(response.body());
                                } else {
                                    callback.onFail();
                                }
                            }

                            @Override
                            public void onFailure(Call<ResponseBody> call, Throwable t) {
                                callback.onFail();
                            }
                        });
                    } else if (!TextUtils.isEmpty(resp.getParams().video)) {
                        // Kept so onDestroy can cancel the video download.
                        downloadFileCall = api.downloadFileWithDinamicUrl(resp.getParams().video);
                        downloadFileCall.enqueue(new Callback<ResponseBody>() {
                            @Override
                            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                // A call cancelled through onDestroy is reported as a failure
                                // instead of being saved.
                                if (!response.isSuccessful() || call.isCanceled()) {
                                    callback.onFail();
                                } else {
                                    videoSaveTask = new VideoSaveTask(context){
                                        @Override
                                        protected void onPostExecute(String filepath) {
                                            super.onPostExecute(filepath);
                                            if (filepath != null) {
                                                callback.onFinished();
                                            } else {
                                                callback.onFail();
                                            }
                                        }
                                    }.execute(response.body());
                                }
                            }

                            @Override
                            public void onFailure(Call<ResponseBody> call, Throwable t) {
                                callback.onFail();
                            }
                        });
                    } else {
                        // A successful reply with neither an image nor a video still ends the flow
                        // successfully.
                        callback.onFinished();
                    }
                } else {
                    callback.onFail();
                }
            }

            @Override
            public void onFailure(Call<AdsResp> call, Throwable t) {
                callback.onFail();
            }
        });
    }

    /**
     * Tells the caller whether the url passed to onAdsReceived points at an image or a video.
     */
    public enum AdsType {
        IMAGE,
        VIDEO
    }

    @Nullable
    private Call<ResponseBody> downloadFileCall;

    @Nullable
    private AsyncTask<ResponseBody, Void, String> videoSaveTask;

    /**
     * Writes a response body as-is to ads.mp4 in the app's files directory and returns that path,
     * or null on any exception.
     */
    public static class VideoSaveTask extends AsyncTask<ResponseBody, Void, String> {
        private String filename;

        public VideoSaveTask(Context context) {
            // Any earlier ads.mp4 is deleted when the task is built, so the old video is gone even
            // if the new save fails.
            File ads = new File(context.getFilesDir(), "ads.mp4");
            if (ads.exists()) {
                ads.delete();
            }
            filename = ads.toString();
        }

        @Override
        protected String doInBackground(ResponseBody... params) {
            FileOutputStream sink = null;
            try {
                sink = new FileOutputStream(filename);
                // bytes() reads the whole body into memory at once, so the full video size must
                // fit in the heap.
                byte[] buffer = params[0].bytes();
                sink.write(buffer, 0, buffer.length);
                return filename;
            } catch (Exception e) {
                return null;
            } finally {
                try {
                    if (sink != null) {
                        sink.close();
                    }
                } catch (IOException e) {
                    //ignore
                }
            }
        }
    }

    /**
     * Decodes a response body as a bitmap and re-encodes it to ads.png as PNG, returning the path
     * or null on any exception.
     */
    public static class ImageSaveTask extends AsyncTask<ResponseBody, Void, String> {
        private String filename;

        public ImageSaveTask(Context context) {
            File ads = new File(context.getFilesDir(), "ads.png");
            if (ads.exists()) {
                ads.delete();
            }
            filename = ads.toString();
        }

        @Override
        protected String doInBackground(ResponseBody... params) {
            FileOutputStream sink = null;
            try {
                sink = new FileOutputStream(filename);
                byte[] buffer = params[0].bytes();
                // decodeByteArray returns null for bytes it can't decode; compress on the next
                // line then throws, and the catch returns null, which leads to onFail.
                Bitmap bitmap = BitmapFactory.decodeByteArray(buffer, 0, buffer.length);
                // PNG is lossless, so the quality value of 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, sink);
                return filename;
            } catch (Exception e) {
                return null;
            } finally {
                try {
                    if (sink != null) {
                        sink.close();
                    }
                } catch (IOException e) {
                    //ignore
                }
            }
        }
    }

    /**
     * Cancels only the video download and its save task. A task cancelled this way does not run
     * onPostExecute, so the callback gets neither onFinished nor onFail.
     */
    public void onDestroy() {
        if (downloadFileCall != null && !downloadFileCall.isCanceled()) {
            downloadFileCall.cancel();
            downloadFileCall = null;
        }
        if (videoSaveTask != null && !videoSaveTask.isCancelled()) {
            videoSaveTask.cancel(true);
            videoSaveTask = null;
        }
    }

    /**
     * onAdsReceived is only ever called with the cached ad; onFail and onFinished end the network
     * part of startGettingAds.
     */
    public interface GetAdsCallback {
        void onAdsReceived(@Nullable String link, String url, int skipSec, int endSec, AdsType type);

        void onFail();

        void onFinished();
    }
}
