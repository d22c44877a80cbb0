/*
 * Shows a full-screen image or video ad that the back button cannot dismiss, then closes on a
 * timer or through the skip button. buildIntent packs the link, the two timings and the ad type.
 * onCreate picks a layout by type, loads the media from the app's files directory and makes the
 * content open the link. It then posts two delayed tasks on a main-thread Handler: reveal skip,
 * then close. Any setup failure closes at once, onDestroy cancels pending tasks, and every exit
 * reports RESULT_CANCELED.
 */
package jalriro.ge.travelguide.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.view.View;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.io.File;

import jalriro.ge.travelguide.R;
import jalriro.ge.travelguide.interactors.GetAdsInteractor;

public class FullScreenAdsActivity extends AppCompatActivity {

    /**
     * skipSec and endSec go straight to Handler.postDelayed, so they are milliseconds. type
     * travels as a Serializable and is cast back to AdsType.
     */
    public static final Intent buildIntent( Context context, String link, String localPath, int skipSec,
                                            int endSec, GetAdsInteractor.AdsType type) {
        return new Intent(context, FullScreenAdsActivity.class)
                .putExtra("link", link)
                .putExtra("localPath", localPath)
                .putExtra("skip_sec", skipSec)
                .putExtra("end_sec", endSec)
                .putExtra("type", type);

    }

    @BindView(R.id.skip_btn)
    View skipButton;

    @BindView(R.id.ads_clickable_content)
    View adsClickableContent;


    @Nullable
    @BindView(R.id.ads_img)
    AppCompatImageView adsImageView;

    @Nullable
    @BindView(R.id.ads_video)
    VideoView adsVideoView;

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * The empty override disables back, so the ad ends only through skip, the end timer or a setup
     * error.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getIntent() != null){
            try{
                final String link = getIntent().getStringExtra("link");
                final String localPath = getIntent().getStringExtra("localPath");
                // Missing extras default to 1500 and 3000 ms: skip appears at 1.5 s and the ad
                // closes at 3 s.
                final int skipSec = getIntent().getIntExtra("skip_sec", 1500);
                final int endSec = getIntent().getIntExtra("end_sec", 3000);
                final GetAdsInteractor.AdsType type = (GetAdsInteractor.AdsType) getIntent().getSerializableExtra("type");
                // A null type makes the enum switch throw NullPointerException, which the catch
                // below turns into close().
                switch (type){
                    case IMAGE:
                        setContentView(R.layout.full_screen_image_ads_activity);
                        ButterKnife.bind(this);
                        adsClickableContent.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // With no link the tap does nothing. A link that no activity can
                                // open throws, and the exception is swallowed.
                                if(!TextUtils.isEmpty(link))
                                try{
                                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                                    startActivity(intent);
                                }catch (Exception ignored){

                                }
                            }
                        });
                        // The image comes from a fixed ads.png in the app's files directory.
                        final File file = new File(getFilesDir(), "ads.png");
                        adsImageView.setImageDrawable(Drawable.createFromPath(file.toString()));
                    break;
                    case VIDEO:
                        setContentView(R.layout.full_screen_video_ads_activity);
                        ButterKnife.bind(this);
                        adsClickableContent.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if(!TextUtils.isEmpty(link))
                                try{
                                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                                    startActivity(intent);
                                }catch (Exception ignored){

                                }
                            }
                        });
                        String path = new File(getFilesDir(),"ads.mp4").getPath();
                        adsVideoView.setVideoURI(Uri.parse("file:///" + path));
                        // Playback of ads.mp4 starts only once the player reports it is prepared.
                        adsVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                            @Override
                            public void onPrepared(MediaPlayer mediaPlayer) {
                                mediaPlayer.start();
                            }
                        });
                    break;
                }
                // If the type matches neither case, no layout is bound and skipButton is null.
                // This line then throws, and the catch closes the activity.
                skipButton.setVisibility(View.INVISIBLE);
                // Both delays count from this point, so if endSec is not above skipSec the
                // activity closes before skip appears.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        skipButton.setVisibility(View.VISIBLE);
                        skipButton.bringToFront();
                    }
                }, skipSec);
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        close();
                    }
                }, endSec);
            }catch (Exception ignored){
                close();
            }
        }else {
            close();
        }
    }

    private void close(){
        // Each exit path reports RESULT_CANCELED to a caller that started this activity for a
        // result.
        setResult(RESULT_CANCELED);
        finish();
    }

    @OnClick(R.id.skip_btn)
    void onSkipBtnClick() {
        setResult(RESULT_CANCELED);
        close();
    }

    @Override
    protected void onDestroy() {
        // Drops the pending reveal and close tasks so they never run against a destroyed activity.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
