/*
 * Splash screen that starts a data refresh and decides where to go next. onCreate makes the window
 * fullscreen, sizes the shared image dimensions from the screen width and starts a spinning logo.
 * It then either opens DownloadActivity after a pause or hands the stored database versions to
 * DownloadFileInteractor. The interactor reports through this class's PIC_DownloadActivity
 * callbacks. isAdsShown and isDownloadFinished make sure MainActivity opens only after both the
 * download has ended and any ad screen has closed. A back press sends the task to the background
 * and stops MainActivity from opening.
 */
package jalriro.ge.travelguide.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import jalriro.ge.travelguide.R;
import jalriro.ge.travelguide.interactors.DownloadFileInteractor;
import jalriro.ge.travelguide.interactors.GetAdsInteractor;
import jalriro.ge.travelguide.pic_callbacks.PIC_DownloadActivity;
import jalriro.ge.travelguide.ui.uiHelpers.DownloadActivity;
import jalriro.ge.travelguide.utils.SharedPrefUtils;

public class Ads extends BaseActivity implements PIC_DownloadActivity {

    /**
     * Static and mutable: the values below are only defaults until onCreate overwrites them with
     * sizes based on the screen.
     */
    public static int GLIDE_IMAGE_WIDTH = 2000;
    public static int GLIDE_IMAGE_HEIGHT = 1300;

    /**
     * Request code that links the ad screen's result to onActivityResult.
     */
    private final static int ADS_RC = 100;
    /**
     * True while the full-screen ad is open; pushMainActivity waits until it is false again.
     */
    private boolean isAdsShown = false;
    private boolean isDownloadFinished = false;

    /**
     * Set by onBackPressed and read by pushMainActivity to skip opening MainActivity.
     */
    public boolean isBackPressedWhileLoading = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isBackPressedWhileLoading = false;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().requestFeature(Window.FEATURE_ACTION_BAR);
        setContentView(R.layout.activity_ads);

        DisplayMetrics lDisplayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(lDisplayMetrics);

        // Example: a screen 1080 px wide gives a width of 1620 and a height of 1620*9/16 = 911,
        // since integer division drops the .25.
        GLIDE_IMAGE_WIDTH = (int) (lDisplayMetrics.widthPixels * 1.5);
        GLIDE_IMAGE_HEIGHT = GLIDE_IMAGE_WIDTH * 9 / 16;
        Log.d("AddsActivity", "width = " + GLIDE_IMAGE_WIDTH + " // height = " + GLIDE_IMAGE_HEIGHT);

        try {
            // Raises the stored version code to 24 when it is lower; values of 24 or more stay as
            // they are, and any exception is ignored.
            if (SharedPrefUtils.getVersionCode(this) < 24) {
                SharedPrefUtils.setVersionCode(this, 24);
            }
        } catch (Exception e) {

        }

        // Spins the logo a full turn around its center every 4000 ms at constant speed, repeating
        // until the activity goes away.
        RotateAnimation lRotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        lRotate.setInterpolator(new LinearInterpolator());
        lRotate.setRepeatCount(Animation.INFINITE);
        lRotate.setDuration(4000);
        ImageView logo = findViewById(R.id.act_ads_logo_sun);
        logo.startAnimation(lRotate);

        int initialDbVersion = SharedPrefUtils.getCurrentDbVersion_Sights(this);
        // Zero or a positive stored sights version runs the update check; a negative one goes to
        // DownloadActivity after a 1.5 s pause on a background thread.
        if (initialDbVersion >= 0) {
            checkForUpdate();
        } else {
            new Thread() {
                @Override
                public void run() {
                    try {
                        super.run();
                        Thread.sleep(1500);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    } finally {
                        // Placed in finally, so DownloadActivity still opens and this screen still
                        // closes even if the sleep is interrupted.
                        startActivity(new Intent(Ads.this, DownloadActivity.class));
                        finish();
                    }
                }
            }.start();
        }
    }

    private void checkForUpdate() {

        int db_version_sights = SharedPrefUtils.getCurrentDbVersion_Sights(this);
        int db_version_tours = SharedPrefUtils.getCurrentDbVersion_TOURS(this);
        int db_version_companies = SharedPrefUtils.getCurrentDbVersion_COMPANIES(this);
        Log.d("download_file_i_ac", "db versions : sight = " + db_version_sights + " //tours= " + db_version_tours
                + "  //companie= " + db_version_companies);

        DownloadFileInteractor downloadFileInteractor = new DownloadFileInteractor();
        // Passes this activity both as the Context and as the callback, together with the three
        // stored versions; the outcome comes back through onDownloadFinished, onDownloadError or
        // onShowAds.
        downloadFileInteractor.startDownloadAndSaveToDb(this, this, db_version_sights,
                db_version_tours, db_version_companies);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the ad screen closes, MainActivity opens only if the download has already ended;
        // otherwise onDownloadFinished opens it later.
        if (requestCode == ADS_RC) {
            isAdsShown = false;
            if (isDownloadFinished) {
                pushMainActivity();
            }
        }
    }

    @Override
    public void onDownloadFinished(int db_version_sights, int db_version_tours, int db_version_companies) {
        Log.d("download_file_i_ac", "finished db versions : sight = " + db_version_sights + " //tours= " + db_version_tours
                + "  //companie= " + db_version_companies);
        // Saves the versions reported by the download before the flag is set and navigation
        // starts.
        SharedPrefUtils.saveCurrentDbVersion_Sight(db_version_sights, this);
        SharedPrefUtils.saveCurrentDbVersion_Companies(db_version_companies, this);
        SharedPrefUtils.saveCurrentDbVersion_Tours(db_version_tours, this);
        isDownloadFinished = true;
        // While an ad is on screen, navigation waits for onActivityResult.
        if (!isAdsShown) {
            pushMainActivity();
        }
    }

    @Override
    public void onDownloadError(int statusCode, String message) {
        // An error also counts as finished, so the splash still moves on; the stored versions stay
        // unchanged.
        isDownloadFinished = true;
        if (!isAdsShown) {
            Log.d("ads_activity", "error");
            pushMainActivity();
        }
    }

    @Override
    public void onShowAds(String link, String url, int skipSec, int endSec, GetAdsInteractor.AdsType type) {
        // The flag is set before the ad starts, so a download that ends while the ad is open does
        // not leave this screen early.
        isAdsShown = true;
        startActivityForResult(FullScreenAdsActivity.buildIntent(this, link, url, skipSec, endSec, type), ADS_RC);
    }

    private void pushMainActivity() {
        // After a back press during loading, the splash just finishes and MainActivity is not
        // opened.
        if (!isBackPressedWhileLoading) {
            startActivity(new Intent(this, MainActivity.class));
        }
        finish();
    }

    private void clearAppData() {
        try {
            SharedPrefUtils.deleteUserFromPref(this);
            SharedPrefUtils.clearPrefs(this);
            SharedPrefUtils.setVersionCode(this, 24);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Sends the whole task to the background instead of closing it; the flag then stops a
        // later pushMainActivity from opening MainActivity.
        moveTaskToBack(true);
        isBackPressedWhileLoading = true;
    }
}
