/*
 * Shows one sight, loaded from Realm by the id passed in the intent: its title, its description,
 * either a YouTube player or an image gallery, a map link and an audio guide. onCreate binds the
 * views, opens Realm and passes the launch intent through onNewIntent, init and onItemGot, which
 * fill the views and start the audio. The audio is looked up in the app's files directory,
 * downloaded if absent, and played through a bound MediaPlayerService. mServiceConnection sets
 * mPlayService and mServiceBound, and mUIUpdater polls the service to move the seek bar and time
 * label. onStop unbinds the service and onStart binds it again, while onDestroy stops polling,
 * deletes the audio file and closes Realm.
 */
package jalriro.ge.travelguide.ui;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;

import io.realm.Realm;

import java.io.File;

import jalriro.ge.travelguide.R;
import jalriro.ge.travelguide.constants.UIUpdater;
import jalriro.ge.travelguide.constants.Utilities;
import jalriro.ge.travelguide.mediaPlayer.service.MediaPlayerService;
import jalriro.ge.travelguide.realm_db.SightDbModel;
import jalriro.ge.travelguide.ui.adapers.ImageSliderPagerAdapter;
import jalriro.ge.travelguide.ui.adapers.adapter_animation.DepthPageTransformer;
import jalriro.ge.travelguide.ui.fragments.YoutubeFragment;
import jalriro.ge.travelguide.utils.DownloadFileUtils;
import jalriro.ge.travelguide.utils.YoutubeUtils;

public class SightsDetail extends BaseActivity implements SeekBar.OnSeekBarChangeListener, YouTubePlayer.OnInitializedListener {
    public static final String BUNDLE_NAME_FOR_SIGHT_ID = "bundle_name_sight_id";
    private static final int RECOVERY_DIALOG_REQUEST = 1;

    /**
     * Stands in for isDestroyed on platforms older than JELLY_BEAN_MR1 and is set at the end of
     * onDestroy; the service callbacks check it before touching views.
     */
    private boolean destroyed = false;
    /**
     * Follows the YouTube player's fullscreen state through its listener; while it is true,
     * onBackPressed leaves fullscreen instead of closing the screen.
     */
    private boolean isFullScreen = false;

    SeekBar mSeekBar;
    RatingBar ratingBar;

    CardView mCardView;
    ImageButton mPlayPause;
    TextView titleLabel;
    TextView descrLabel;
    TextView mExtraInfo;
    ImageView mapIconButton;

    ViewPager viewPager;
    TabLayout viewPagerDots;

    ViewGroup galleryContainer;
    ViewGroup playerContainer;


    private Unbinder unbinder;

    private SightDbModel mSight;
    private Realm mRealm;
    private String sightName;
    /**
     * Both stay 0 when the sight has no coordinate, and the map button sends whatever values are
     * held here.
     */
    private double lat, lng;
    private YouTubePlayer youTubePlayer;
    /**
     * Set when the service connects; onDestroy deletes this file, so on the next visit
     * tryStartingAudio finds it missing and downloads it again.
     */
    private File audioFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sights_detail);
        unbinder = ButterKnife.bind(this);

        mSeekBar.setOnSeekBarChangeListener(this);

        mRealm = Realm.getDefaultInstance();
        // Loads the sight from the launch intent; onItemGot may already call finish, and mSight
        // stays null when the id extra is missing or negative, which the check below catches.
        onNewIntent(getIntent());

        if (mSight == null) {
            finish();
            return;
        }
        // The share and booking buttons are hidden when the sight has no URL for them.
        if (mSight.getShareUrl() == null) {
            findViewById(R.id.act_sight_detail_share_icon).setVisibility(View.GONE);
        }
        if (mSight.getBookingRedirectUrl() == null) {
            findViewById(R.id.act_sight_detail_book_btn).setVisibility(View.GONE);
        }
    }


    private void tryStartingAudio() {
        // The expected local path is derived from the audio address for the current language; if
        // no file is there, the download path takes over and starts the service once it succeeds.
        String audiofileName = DownloadFileUtils.getFileUriFromFileName(getFilesDir(), mSight.getAudioFiles().getLocAddressForCurrentLanguage());
        File audiofile = new File(audiofileName);
        if (!audiofile.exists()) {
            downloadAudioFile();
            return;
        }
        startAudioService();
    }

    private void downloadAudioFile() {

        File dir = getFilesDir();
        String fileUrl = mSight.getAudioFiles().getLocAddressForCurrentLanguage();

        // On success the service is started; on failure a toast is posted through runOnUiThread,
        // because the callback may arrive off the UI thread.
        DownloadFileUtils.downloadLargeFile(mSight.getAudioFiles().getCurrentLanguage(), fileUrl, dir, new DownloadFileUtils.DownloadFileUtilCallback() {

            @Override
            public void onItemDownloaded() {
                startAudioService();
            }

            @Override
            public void onItemDownloadFailed() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(SightsDetail.this, R.string.toast_when_no_internet_no_local_uri, Toast.LENGTH_LONG).show();
                    }
                });
            }
        });
    }

    private void startAudioService() {
        Intent playerIntent = new Intent(this, MediaPlayerService.class);
        // BIND_AUTO_CREATE creates the service if needed, and the result is reported to
        // mServiceConnection.
        playerIntent.setAction("new_audio");
        bindService(playerIntent, mServiceConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Called by onCreate with the launch intent, and by the system when the activity receives
        // a new intent, so both paths fill the screen the same way.
        super.onNewIntent(intent);
        init(intent);
    }

    public void init(Intent intent) {
        if (intent == null) return;
        // -1 marks a missing extra; any negative id is ignored and leaves mSight as it was.
        int id = intent.getIntExtra(BUNDLE_NAME_FOR_SIGHT_ID, -1);
        if (id < 0) return;
        onItemGot(id);
    }

    private void onItemGot(int id) {
        Log.d("sight_detailed", "id = " + id);
        // findFirst returns null when no sight has this id, and the activity then ends.
        mSight = mRealm.where(SightDbModel.class).equalTo("id", id).findFirst();
        if (mSight == null) {
            finish();
            return;
        }
        titleLabel.setText(mSight.getName().getCurrentLanguage());
        descrLabel.setText(mSight.getDescription().getCurrentLanguage());
        sightName = mSight.getName().getCurrentLanguage();
        if (mSight.getCoordinate() != null) {
            // Coordinates are stored as strings; a value that is not a number makes parseDouble
            // throw.
            lat = Double.parseDouble(mSight.getCoordinate().getLat());
            lng = Double.parseDouble(mSight.getCoordinate().getLng());
        }
        initPager();

        SharedPreferences sharedPref = getSharedPreferences("travelguidepref", Context.MODE_PRIVATE);
        // The description text size comes from the app's preference file, or 18 when it is unset.
        int size = sharedPref.getInt("default_font_size", 18);
        descrLabel.setTextSize(size);
        tryStartingAudio();

        // The listener reads lat, lng and sightName at click time, so it always sends the last
        // loaded sight.
        mapIconButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SightsDetail.this, SightsLocationActivity.class);
                intent.putExtra("lat", lat);
                intent.putExtra("lng", lng);
                intent.putExtra("sightName", sightName);
                startActivity(intent);
            }
        });
    }

    /**
     * Assigned inside initPager's condition and read later by onInitializationSuccess.
     */
    String videoId;

    private void initPager() {
        // The video is used only when the URL is non-empty and yields a YouTube id; otherwise the
        // gallery is shown. Because of the short-circuit, videoId is assigned only when the URL is
        // non-empty.
        if (!TextUtils.isEmpty(mSight.getVideoUrl()) &&
                !TextUtils.isEmpty(videoId = YoutubeUtils.getYoutubeVideoId(mSight.getVideoUrl()))) {

            galleryContainer.setVisibility(View.GONE);
            playerContainer.setVisibility(View.VISIBLE);

            YoutubeFragment youtubeFragment = (YoutubeFragment) getSupportFragmentManager().findFragmentById(R.id.youtube_player);
            // Initialization is asynchronous; the result arrives in onInitializationSuccess or
            // onInitializationFailure on this activity.
            youtubeFragment.initialize(getString(R.string.youtube_developer_key),this);

        } else {

            galleryContainer.setVisibility(View.VISIBLE);
            playerContainer.setVisibility(View.GONE);

            // The second argument makes the dot tabs refresh when the pager's adapter changes,
            // which matters because the adapter is set after this call.
            viewPagerDots.setupWithViewPager(viewPager,true);
            ImageSliderPagerAdapter adapter = new ImageSliderPagerAdapter(mSight.getImages(), getSupportFragmentManager());
            viewPager.setAdapter(adapter);
            viewPager.setPageTransformer(true, new DepthPageTransformer());
        }
    }

    @Override
    protected void onDestroy() {
        // Polling stops first, so a late updateSeek does not run while the activity is being torn
        // down.
        mUIUpdater.stopUpdates();
        super.onDestroy();
        try {
            // Any failure while deleting the audio file is ignored.
            if (audioFile != null && audioFile.exists()) {
                audioFile.delete();
            }
        } catch (Exception e) {
        }
        if (mRealm != null && !mRealm.isClosed()) mRealm.close();
        unbinder.unbind();
        destroyed = true;
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Unbinds only after a completed connection; polling stops first because updateSeek reads
        // from the service.
        if (mServiceBound) {
            mUIUpdater.stopUpdates();
            unbindService(mServiceConnection);
            mServiceBound = false;
        }
    }

    void onPlayPauseClicked() {
        // A true result from playPouse is treated as now playing: polling starts and the icon
        // shows pause; otherwise polling stops and the icon shows play.
        if (mPlayService.playPouse()) {
            mUIUpdater.startUpdates();
            mPlayPause.setImageResource(R.drawable.pause_button);
        } else {
            mUIUpdater.stopUpdates();
            mPlayPause.setImageResource(R.drawable.ic_play_name);
        }
    }

    @Override
    public void onBackPressed() {
        // In fullscreen, a back press only leaves fullscreen.
        if(isFullScreen){
            isFullScreen = !isFullScreen;
            youTubePlayer.setFullscreen(isFullScreen);
        } else {
            super.onBackPressed();
            // Leaving the screen pauses audio that is still playing.
            if (mPlayService != null && mPlayService.isPlaying()) {
                mPlayService.playPouse();
            }
        }
    }

    public void onSharePressed(){
        String shareUrl = mSight.getShareUrl();
        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        // The URL is shared as plain text through a chooser titled with R.string.send_to.
        share.putExtra(Intent.EXTRA_TEXT, shareUrl);
        share.setType("text/plain");
        startActivity(Intent.createChooser(share, getResources().getText(R.string.send_to)));
    }


    public void onBookSightPressed(){
        String url = mSight.getBookingRedirectUrl();
        // Opens the booking URL in whichever app handles ACTION_VIEW for it.
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        startActivity(i);
    }

    @Override
    public boolean isDestroyed() {
        // The framework isDestroyed exists from JELLY_BEAN_MR1 on; older versions use the flag set
        // in onDestroy.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return super.isDestroyed();
        } else {
            return destroyed;
        }
    }

    public void updateSeek() {
        // When playback has finished, the button, the time label and the polling are reset, and
        // the seek bar is left where it is.
        if (mPlayService.isComplete()) {
            mPlayPause.setImageResource(R.drawable.ic_play_name);
            mExtraInfo.setText("0:00");
            mUIUpdater.stopUpdates();
            return;
        }
        mExtraInfo.setText(Utilities.milliSecondsToTimer(mPlayService.getSeekBarProgress()));
        // The seek bar holds a percentage of played time over duration, the same scale that
        // progressToTimer converts back in onStopTrackingTouch.
        int percentageProgress = Utilities.getProgressPercentage(mPlayService.getSeekBarProgress() ,
                mPlayService.getDuration() );
        mSeekBar.setProgress(percentageProgress);
    }


    /**
     * Set in onServiceConnected and kept after unbinding, so onStart can tell that the service was
     * connected before.
     */
    MediaPlayerService mPlayService;
    /**
     * True only between a connection and onStop or a disconnect; onStop checks it before
     * unbinding.
     */
    boolean mServiceBound = false;

    private ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {

            // A connection may complete after the activity is gone; it is then ignored and
            // mServiceBound stays false.
            if (isDestroyed()) return;
            MediaPlayerService.MyBinder myBinder = (MediaPlayerService.MyBinder) service;
            mPlayService = myBinder.getService();
            // Rebuilds the path used in tryStartingAudio and keeps the File so that onDestroy can
            // delete it.
            String currentFileName = DownloadFileUtils.getFileUriFromFileName(getFilesDir(), mSight.getAudioFiles().getLocAddressForCurrentLanguage());
            audioFile = new File(currentFileName);
            // The control card is shown only when the file is present.
            if (audioFile.exists()) {
                mCardView.setVisibility(View.VISIBLE);
            } else {
                Toast.makeText(SightsDetail.this, R.string.toast_when_no_internet_no_local_uri, Toast.LENGTH_LONG).show();
            }
            mServiceBound = true;
            // A service that is already playing is left alone and the button shows pause;
            // otherwise the current file is prepared.
            if (!mPlayService.isPlaying()) {
                mPlayService.preapareMediaPlayer(Uri.fromFile(audioFile));
            } else {
                mPlayPause.setImageResource(R.drawable.pause_button);
            }
            if (mPlayService.isPlaying()) {
                mUIUpdater.startUpdates();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

            if (isDestroyed()) return;
            mServiceBound = false;
            mCardView.setVisibility(View.GONE);
        }
    };

    /**
     * Calls updateSeek repeatedly while started, with 1000 passed to UIUpdater; startUpdates and
     * stopUpdates follow playback, seeking and the activity's lifecycle.
     */
    UIUpdater mUIUpdater = new UIUpdater(new Runnable() {
        @Override
        public void run() {
            updateSeek();
        }
    }, 1000);

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Polling pauses while the user drags, so updateSeek does not move the thumb under their
        // finger.
        mUIUpdater.stopUpdates();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // The percentage position is turned back into a time within the track before seeking.
        int totalDuration = mPlayService.getDuration();
        int currentPosition = Utilities.progressToTimer(seekBar.getProgress(),
                totalDuration);
        // forward or backward to certain seconds
        mPlayService.seekTo(currentPosition);
        mUIUpdater.startUpdates();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // After returning to the screen, the service that onStop unbound is bound again, and
        // polling resumes if it is still playing.
        if (mPlayService != null && !mServiceBound)
            startAudioService();
        // A non-null mPlayService means the service was connected at least once before.
        if (mPlayService != null && mPlayService.isPlaying())
            mUIUpdater.startUpdates();
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, final YouTubePlayer youTubePlayer, boolean wasRestored) {
        this.youTubePlayer = youTubePlayer;
        // In fullscreen the player handles orientation and the system UI, and the custom-layout
        // flag leaves the layout change to the app.
        youTubePlayer.setFullscreenControlFlags(YouTubePlayer.FULLSCREEN_FLAG_CONTROL_ORIENTATION
                | YouTubePlayer.FULLSCREEN_FLAG_CONTROL_SYSTEM_UI
                | YouTubePlayer.FULLSCREEN_FLAG_CUSTOM_LAYOUT);
        youTubePlayer.setOnFullscreenListener(new YouTubePlayer.OnFullscreenListener() {
            @Override
            public void onFullscreen(boolean fullscreen) {
                // Keeps isFullScreen in step with changes the player makes itself, such as from
                // its own fullscreen button.
                isFullScreen = fullscreen;
            }
        });
        if(videoId != null){
            // A player restored with its video resumes play; otherwise the video is loaded.
            if (!wasRestored) {
                youTubePlayer.loadVideo(videoId);
            } else {
                youTubePlayer.play();
            }
        }
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {
        // Only recoverable errors show a dialog; any other failure is ignored.
        if (youTubeInitializationResult.isUserRecoverableError()) {
            youTubeInitializationResult.getErrorDialog(this,RECOVERY_DIALOG_REQUEST).show();
        }
    }
}
