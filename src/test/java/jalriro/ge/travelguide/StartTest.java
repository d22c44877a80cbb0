/*
 * Drives the launcher through its start paths against StandInServer and checks what lands in
 * Realm, in SharedPrefUtils and on screen. The paths are a first run with its full download, a
 * first run that cannot reach the network, a later start whose replies are error statuses, a later
 * start that sends its stored versions while a cached full-screen ad is shown, and a login
 * followed by a server menu link. Every test begins with freshInstall and moves between activities
 * with the AppHost helpers; tearDown calls closeAll after each one.
 */
package jalriro.ge.travelguide;

import static jalriro.ge.travelguide.AppHost.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import io.realm.Realm;
import jalriro.ge.travelguide.realm_db.*;
import jalriro.ge.travelguide.ui.Ads;
import jalriro.ge.travelguide.ui.FullScreenAdsActivity;
import jalriro.ge.travelguide.ui.MainActivity;
import jalriro.ge.travelguide.ui.custom_views.CTextInputLayout;
import jalriro.ge.travelguide.utils.SharedPrefUtils;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import travelguide.stub.StandInServer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** J1-J3, J5: the app's start against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @After
    public void tearDown() {
        closeAll();
    }

    @Test
    public void firstRunDownloadsEverythingAndOpensTheCities() {
        StandInServer server = freshInstall();
        Activity main = firstRun(R.id.english);
        assertTrue(main instanceof MainActivity);
        // The dialog still exists but is no longer showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing()); // the download's progress went with its screen
        assertEquals(List.of("Tbilisi", "Batumi", "Kutaisi"), cityNames(main));
        // Choosing English stores language index 1.
        assertEquals(1, SharedPrefUtils.getCurrentLanguageIndex(main));
        Realm realm = Realm.getDefaultInstance();
        ToursDbModel tour5 = realm.where(ToursDbModel.class).equalTo("id", 5).findFirst();
        // tours, a tour's road points, sights, companies, menu links, cards, countries
        assertEquals(List.of(2, 3, 4, 2, 2, 2, 4), List.of(realm.where(ToursDbModel.class).findAll().size(),
                tour5.getRoads().get(0).getPoints().size(), realm.where(SightDbModel.class).findAll().size(),
                realm.where(CompanyDbModel.class).findAll().size(), realm.where(MenuItemDb.class).findAll().size(),
                realm.where(BatumiCardsDbModel.class).findFirst().getCards().size(),
                realm.where(CountryDb.class).findAll().size()));
        int v = server.dataVersion();
        // All three stored versions must equal the server's data version, so the next start asks
        // only for changes.
        assertEquals(List.of(v, v, v), List.of(SharedPrefUtils.getCurrentDbVersion_Sights(main),
                SharedPrefUtils.getCurrentDbVersion_TOURS(main), SharedPrefUtils.getCurrentDbVersion_COMPANIES(main)));
    }

    @Test
    public void firstRunWithTheServerUnreachableToastsEachFailureAndKeepsTheLanguages() throws Exception {
        freshInstall();
        // The try-with-resources block closes what apiAt returns when the test ends, pass or fail.
        try (AutoCloseable unreachable = apiAt(null)) {
            launch();
            Activity download = openStarted();
            click(download, R.id.english);
            // network failures of tours, companies, cities, menu, cards, countries
            idleUntil(() -> ShadowToast.shownToastCount() == 6);
            // The codes 2, 4, 6, 8, 10 and 12 are six values, one for each of the six toasts
            // counted above.
            for (int code = 2; code <= 12; code += 2) {
                assertTrue(ShadowToast.showedToast("Could not download, msg: " + code));
            }
            // The download screen stays open with its language buttons visible, so the user can
            // try again, and no next activity is started.
            assertFalse(download.isFinishing());
            assertEquals(View.VISIBLE, download.findViewById(R.id.english).getVisibility());
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        }
    }

    @Test
    public void laterStartWhoseRepliesAreErrorStatusesStillOpensMain() throws Exception {
        StandInServer server = freshInstall();
        firstRun(R.id.english);
        // The base URL gets a path appended, so every request gets an error reply instead of data.
        try (AutoCloseable failing = apiAt(server.baseUrl() + "missing/")) {
            launch();
            assertTrue(openStarted() instanceof MainActivity);
        }
    }

    @Test
    public void laterStartSendsTheStoredVersionsAppliesTheChangesAndOpensMainAfterTheAd() {
        StandInServer server = freshInstall();
        List<String> files = new ArrayList<>();
        // Runs between the start that caches the ad and the start that shows it: it records the
        // image names, deactivates tour 5 and moves the clock on by 1000 ms.
        Ads ads = startWithTheCachedAd(() -> {
            files.addAll(localFileNames());
            server.deactivate("tours", 5);
            later(1000); // an item sent again gets new local file names
        });
        // The ad is started for result with request code 100, and it is the same intent as the
        // next started activity.
        IntentForResult ad = shadowOf(ads).getNextStartedActivityForResult();
        assertTrue(ad.intent.filterEquals(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()));
        assertEquals(FullScreenAdsActivity.class, classOf(ad.intent));
        assertEquals(100, ad.requestCode);

        // The versions are brought up to date while the ad is on screen, so the test waits for
        // them.
        idleUntil(() -> SharedPrefUtils.getCurrentDbVersion_TOURS(ads) == server.dataVersion());
        assertEquals(server.dataVersion(), SharedPrefUtils.getCurrentDbVersion_Sights(ads));
        assertEquals(server.dataVersion(), SharedPrefUtils.getCurrentDbVersion_COMPANIES(ads));
        assertNull(Realm.getDefaultInstance().where(ToursDbModel.class).equalTo("id", 5).findFirst());
        // Only changed items come back because the stored versions are sent. Tour 7, sight 23 and
        // company 41 keep their image names, which would differ had they been saved again after
        // the clock moved.
        assertEquals(files, localFileNames());
        idle();
        // Main is not opened while the ad is still open, even after the download has finished.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // Closing the ad with RESULT_CANCELED is what lets MainActivity open.
        shadowOf(ads).receiveResult(ad.intent, Activity.RESULT_CANCELED, null);
        assertTrue(openStarted() instanceof MainActivity);
    }

    @Test
    public void theAdShowsTheDownloadedImageOffersSkipOpensItsLinkAndCloses() {
        freshInstall();
        Ads ads = startWithTheCachedAd(() -> { });
        Intent intent = shadowOf(ads).getNextStartedActivityForResult().intent;
        // The ad image is saved to the files directory before the ad screen is started.
        assertTrue(new File(ads.getFilesDir(), "ads.png").isFile());

        Activity ad = open(FullScreenAdsActivity.class, intent);
        assertNotNull(((ImageView) ad.findViewById(R.id.ads_img)).getDrawable());
        View skip = ad.findViewById(R.id.skip_btn);
        assertEquals(View.INVISIBLE, skip.getVisibility());
        later(1500);
        // The skip button is hidden at first and appears after 1500 ms on the clock.
        assertEquals(View.VISIBLE, skip.getVisibility());
        // A tap on the content opens the ad's link with ACTION_VIEW.
        click(ad, R.id.ads_clickable_content);
        Intent view = shadowOf(ad).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("http://guide-server.example/pages/news.php?ad=1"), view.getData());
        click(ad, R.id.skip_btn);
        assertTrue(ad.isFinishing());
        // Skipping finishes the screen with RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(ad).getResultCode());

        Activity left = open(FullScreenAdsActivity.class, intent);
        later(2000);
        assertFalse(left.isFinishing());
        later(1000);
        // An ad left alone is still open at 2000 ms and has finished by 3000 ms, so it closes by
        // itself between the two.
        assertTrue(left.isFinishing());
    }

    @Test
    @Config(shadows = DeviceWebView.class)
    public void aServerMenuLinkOpensWithTheLanguageAndTheSession() throws Exception {
        StandInServer server = freshInstall();
        Activity main = firstRun(R.id.english);
        // Registers the account on the server directly through method 4, the registration method
        // id, so the login below has an account to match.
        call(4, "email", "ann@example.com", "password", "secret1", "dateOfBirth", "1990-05-01",
                "firstName", "Ann", "lastName", "Lee", "gender", "2");
        // The profile button shows the login form inside main; its email field uses the same id as
        // the one on the recovery form.
        click(main, R.id.main_profile_btn);
        ((CTextInputLayout) main.findViewById(R.id.fr_recovery_email_field)).setText("ann@example.com");
        ((CTextInputLayout) main.findViewById(R.id.fr_login_password_field)).setText("secret1");
        click(main, R.id.fr_login_submit_button);
        // The user is stored in preferences only once the login reply arrives, so the test waits
        // for it.
        idleUntil(() -> SharedPrefUtils.getUserFromPref(main) != null);
        String session = SharedPrefUtils.getUserFromPref(main).getSessionId();
        assertNotNull(session);

        ViewGroup menu = main.findViewById(R.id.menu_items);
        menu.getChildAt(2).performClick(); // "News", the enabled server link
        Activity web = openStarted();
        // The link's URL gets app=1, the language id and the session id from the login appended.
        assertEquals("http://guide-server.example/pages/news.php?app=1&langId=2&sessionId=" + session,
                shadowOf((WebView) web.findViewById(R.id.web_view_field)).getLastLoadedUrl());
    }

    /** A device's WebView ignores a null URL (the page's next loadUrl calls); Robolectric's records it. */
    @Implements(WebView.class)
    public static class DeviceWebView extends ShadowWebView {
        /**
         * Null calls are dropped, so getLastLoadedUrl keeps the last real URL the page loaded.
         */
        @Implementation
        @Override
        protected void loadUrl(String url) {
            if (url != null) {
                super.loadUrl(url);
            }
        }
    }

    /** First run, a later start (it caches the ad), then beforeIt and the next start, which shows the ad. */
    private static Ads startWithTheCachedAd(Runnable beforeIt) {
        firstRun(R.id.english);
        // The second start finds no cached ad yet, so it goes straight to MainActivity.
        launch();
        assertTrue(openStarted() instanceof MainActivity);
        beforeIt.run();
        // The third start's launcher activity is returned as Ads.
        return launch();
    }

    /** The local image names of a tour, a sight and a company: new ones each time an item is saved. */
    private static List<String> localFileNames() {
        Realm realm = Realm.getDefaultInstance();
        // These three items are the ones the later-start test leaves untouched, so their names
        // show whether they were saved again.
        return List.of(realm.where(ToursDbModel.class).equalTo("id", 7).findFirst().getImages().get(0).getImageLocalAddress(),
                realm.where(SightDbModel.class).equalTo("id", 23).findFirst().getImages().get(0).getImageLocalAddress(),
                realm.where(CompanyDbModel.class).equalTo("id", 41).findFirst().getImages().get(0).getImageLocalAddress());
    }

    /**
     * Reads only the rows the RecyclerView has laid out, in screen order.
     */
    private static List<String> cityNames(Activity main) {
        ViewGroup cities = main.findViewById(R.id.main_container);
        RecyclerView list = (RecyclerView) cities.getChildAt(0);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(((TextView) list.getChildAt(i).findViewById(R.id.city_text_view)).getText().toString());
        }
        return out;
    }

}
