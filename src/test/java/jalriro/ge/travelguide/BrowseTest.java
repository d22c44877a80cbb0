package jalriro.ge.travelguide;

import static jalriro.ge.travelguide.AppHost.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolylineOptions;

import com.google.gson.Gson;
import io.realm.Realm;
import jalriro.ge.travelguide.interactors.RegistrationInteractor;
import jalriro.ge.travelguide.interactors.VerificationInteractor;
import jalriro.ge.travelguide.models.UserModel;
import jalriro.ge.travelguide.pic_callbacks.PIC_Registration;
import jalriro.ge.travelguide.realm_db.*;
import jalriro.ge.travelguide.server_requests.server_enums.RoadTypes;
import jalriro.ge.travelguide.server_requests.server_models.SightServerModel;
import jalriro.ge.travelguide.server_requests.server_models.TourServerModel;
import jalriro.ge.travelguide.ui.*;
import jalriro.ge.travelguide.ui.barcode_reader.BarcodeReaderActivity;
import jalriro.ge.travelguide.ui.fragments.*;
import jalriro.ge.travelguide.utils.SharedPrefUtils;
import jalriro.ge.travelguide.utils.map_utils.DownloadMapPathTask;
import jalriro.ge.travelguide.utils.map_utils.NetworkHelper;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** J6-J14, J16, J21, J22: browsing what the first run downloaded from the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BrowseTest {
    /**
     * Gives the files directory, plus the shadow's records of started activities and bound service
     * connections.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The screen firstRun ends on; its main container holds the city list, and later the city page
     * with its tabs.
     */
    private MainActivity main;

    @Before
    public void start() {
        freshInstall();
        main = (MainActivity) firstRun(R.id.english);
        // Drops intents still queued from the first run, so each nextStarted in a test returns an
        // activity that the test's own action started.
        shadowOf(app).clearNextStartedActivities();
    }

    @After
    public void tearDown() {
        // Destroying the activities unregisters them, so no screen from this test receives events
        // in the next one.
        closeAll();
    }

    @Test
    public void citiesListTheServersCitiesAndOpenTheChosenOne() {
        // The first child of the main container is the city list, which rows and tapRow cast to
        // RecyclerView.
        View cities = ((ViewGroup) main.findViewById(R.id.main_container)).getChildAt(0);
        assertEquals(List.of("Tbilisi", "Batumi", "Kutaisi"), rows(cities, R.id.city_text_view));
        String image = Realm.getDefaultInstance().where(CityDbModel.class).equalTo("id", 2).findFirst()
                .getImage().getImageLocalAddress();
        // The city image downloads in the background; this waits for its file (up to idleUntil's
        // 20-second deadline) before tapping.
        idleUntil(() -> new File(app.getFilesDir(), image).exists());

        // Row 2 is Kutaisi; its page opens on the Sights tab, position 1, not on Tours.
        tapRow(cities, 2);
        TabLayout tabs = main.findViewById(R.id.t_s_fr_tabs);
        assertEquals("Tours", tabs.getTabAt(0).getText());
        assertEquals("Sights", tabs.getTabAt(1).getText());
        assertEquals(1, tabs.getSelectedTabPosition());
        assertEquals(List.of("Bagrati Cathedral"), rows(page(FragmentSights.class), R.id.sight_list_item_title));
        // For an ordinary city the pager takes the touch, so swiping between tabs works; compare
        // the Batumi test, where it returns false.
        assertTrue(main.findViewById(R.id.t_s_fr_viewpager).onTouchEvent(down()));
    }

    @Test
    public void batumiCardCityShowsTheCardTabWithoutSwiping() {
        // Row 1 is Batumi, whose first tab is the card tab instead of Tours.
        openCity(1);
        TabLayout tabs = main.findViewById(R.id.t_s_fr_tabs);
        assertEquals("Batumi card", tabs.getTabAt(0).getText());
        assertEquals(1, tabs.getSelectedTabPosition());
        assertEquals(List.of("Ali and Nino"), rows(page(FragmentSights.class), R.id.sight_list_item_title));
        // With the card tab present the pager refuses the down event, so the tabs change only by
        // tapping.
        assertFalse(main.findViewById(R.id.t_s_fr_viewpager).onTouchEvent(down()));
        tabs.getTabAt(0).select();
        // Idling lets the pager create the card page; page only returns fragments whose view
        // exists.
        idle();
        assertEquals("Discounts in Batumi.", text(page(BatumiCardsFragment.class), R.id.discount_description_text_view));
    }

    @Test
    public void cityPageFabsOpenTheMapTheScannerAndTheSearch() {
        openCity(0);
        FloatingActionsMenu menu = main.findViewById(R.id.fr_tour_sight_fab_menu);
        // Expanding shows a full-screen blocker; a click on it must collapse the menu again.
        menu.expand();
        idle();
        assertEquals(View.VISIBLE, main.findViewById(R.id.fr_tour_sight_fab_outside_blocker).getVisibility());
        click(main, R.id.fr_tour_sight_fab_outside_blocker);
        assertFalse(menu.isExpanded());

        click(main, R.id.fr_tour_sight_fabs_map);
        Intent map = nextStarted();
        assertEquals(FullMapActivity.class, classOf(map));
        // The map opened from a city page carries no extras, unlike the map opened for a tour,
        // which carries bundle_tour_id.
        assertNull(map.getExtras());
        click(main, R.id.fr_tour_sight_fabs_scan);
        assertEquals(BarcodeReaderActivity.class, classOf(nextStarted()));
        click(main, R.id.fr_tour_sight_fabs_search);
        assertEquals(SearchActivity.class, classOf(nextStarted()));
    }

    @Test
    public void toursOfTheCityOpenTheTourDetail() {
        storeNeighbours();
        openCity(0);
        ((TabLayout) main.findViewById(R.id.t_s_fr_tabs)).getTabAt(0).select();
        idle();
        View tours = page(FragmentTour.class);
        assertEquals(List.of("Old Tbilisi walk"), rows(tours, R.id.sight_list_item_title));
        // The duration text comes from the tour's English duration.
        assertEquals(List.of("2 hours"), rows(tours, R.id.marshut_list_durat));
        tapRow(tours, 0);
        Intent detail = nextStarted();
        assertEquals(TourDetailActivity.class, classOf(detail));
        // Tour 5 is the one whose walking road the directions test routes.
        assertEquals(5, detail.getIntExtra("bundle_tour_id", -1));
    }

    @Test
    public void sightsOfTheCityOpenTheSightDetail() {
        storeNeighbours();
        openCity(0);
        View sights = page(FragmentSights.class);
        // Narikala Fortress (id 21) and Metekhi Church (id 22), in that order.
        assertEquals(List.of("Narikala Fortress", "Metekhi Church"), rows(sights, R.id.sight_list_item_title));
        tapRow(sights, 1);
        Intent detail = nextStarted();
        assertEquals(SightsDetail.class, classOf(detail));
        assertEquals(22, detail.getIntExtra("bundle_name_sight_id", -1));
    }

    @Test
    public void tourWithVideoShowsThePlayerBooksSharesListsItsSightsAndMapsIt() {
        storeNeighbours();
        // openTour(0) opens the first tour of Tbilisi, which has a video, so the player shows and
        // the image pager stays hidden.
        TourDetailActivity tour = openTour(0);
        assertEquals("Old Tbilisi walk", text(tour, R.id.act_tour_det_title));
        assertEquals("A walk through the old town.", text(tour, R.id.tour_detail_descr));
        assertEquals(View.VISIBLE, tour.findViewById(R.id.content_tour_det_player_view).getVisibility());
        assertEquals(View.GONE, tour.findViewById(R.id.content_tour_det_pager_view).getVisibility());

        click(tour, R.id.act_tour_detail_book_btn);
        Intent book = nextStarted();
        assertEquals(WebViewActivity.class, classOf(book));
        // The booking page for tour 5 reaches WebViewActivity as its redirectedUrl extra.
        assertEquals("http://guide-server.example/pages/book.html?tour=5", book.getStringExtra("redirectedUrl"));
        Activity page = open(WebViewActivity.class, book);
        // A key other than back is not consumed; back is consumed and finishes the page.
        assertFalse(page.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        assertTrue(page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(page.isFinishing());
        click(tour, R.id.act_tour_detail_share_icon);
        // Sharing goes through a chooser that wraps a SEND intent carrying the tour's page as
        // text.
        assertShared("http://guide-server.example/pages/news.php?tour=5", nextStarted());

        ((TabLayout) tour.findViewById(R.id.act_tour_det_tabs)).getTabAt(1).select();
        // Idling lets the tour's sights page create its view before find looks in the tour's
        // fragment manager.
        idle();
        assertEquals(List.of("Narikala Fortress", "Metekhi Church"),
                rows(find(tour.getSupportFragmentManager(), FragmentSights.class).getView(), R.id.sight_list_item_title));
        // The tour's own map button passes the tour id to the full map.
        click(tour, R.id.fab);
        Intent map = nextStarted();
        assertEquals(FullMapActivity.class, classOf(map));
        assertEquals(5, map.getIntExtra("bundle_tour_id", -1));
    }

    @Test
    public void tourWithoutVideoShowsItsImagesAndNoBookingOrShare() {
        // Row 2 is Kutaisi, whose tour has no video: a one-image pager shows, and booking and
        // sharing stay hidden.
        TourDetailActivity tour = openTour(2);
        assertEquals("Kutaisi tour", text(tour, R.id.act_tour_det_title));
        assertEquals(View.VISIBLE, tour.findViewById(R.id.content_tour_det_pager_view).getVisibility());
        assertEquals(View.GONE, tour.findViewById(R.id.content_tour_det_player_view).getVisibility());
        assertEquals(1, ((ViewPager) tour.findViewById(R.id.image_pager_view_pager)).getAdapter().getCount());
        assertEquals(View.GONE, tour.findViewById(R.id.act_tour_detail_book_btn).getVisibility());
        assertEquals(View.GONE, tour.findViewById(R.id.act_tour_detail_share_icon).getVisibility());
    }

    @Test
    public void sightDetailShowsTheSightAndPlaysItsDownloadedAudioGuide() {
        // The local audio path for sight 21 was stored at first run; the file is written only when
        // the screen downloads it.
        String local = Realm.getDefaultInstance().where(SightDbModel.class).equalTo("id", 21).findFirst()
                .getAudioFiles().getEngLocalAddress();
        File audio = new File(app.getFilesDir(), local);
        // Registers a 10 000 ms track for that file URI, so positions can be checked: after 2 s
        // the bar reads 20, a share of 100, and 50 maps back to 5 s.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.fromFile(audio)), new ShadowMediaPlayer.MediaInfo(10_000, 0));
        SightsDetail sight = openSight(0, 0);
        assertEquals("Narikala Fortress", text(sight, R.id.tour_detail_title));
        assertEquals("An old fortress above the city.", text(sight, R.id.tour_detail_descr));
        assertEquals(2, ((ViewPager) sight.findViewById(R.id.image_pager_view_pager)).getAdapter().getCount());
        assertEquals(View.GONE, sight.findViewById(R.id.act_sight_detail_share_icon).getVisibility());
        assertEquals(View.GONE, sight.findViewById(R.id.act_sight_detail_book_btn).getVisibility());

        // The controls appear once the audio file is in place, so this wait covers the download.
        idleUntil(() -> sight.findViewById(R.id.controls_container).getVisibility() == View.VISIBLE);
        assertTrue(audio.exists());
        click(sight, R.id.play_pause);
        assertEquals(R.drawable.pause_button, icon(sight, R.id.play_pause));
        // later advances the main looper clock, and the shadow player's position moves with it
        // while playing.
        later(2000);
        assertEquals("0:02", text(sight, R.id.startText));
        SeekBar seekBar = sight.findViewById(R.id.seekBar1);
        assertEquals(20, seekBar.getProgress());
        seekBar.setProgress(50);
        // A plain setProgress does not call the listener, so the stop-tracking callback is invoked
        // by hand to make the seek happen.
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
        idle();
        assertEquals("0:05", text(sight, R.id.startText));
        click(sight, R.id.play_pause);
        assertEquals(R.drawable.ic_play_name, icon(sight, R.id.play_pause));
        // While paused, advancing the clock leaves the position at 0:05.
        later(2000);
        assertEquals("0:05", text(sight, R.id.startText));

        click(sight, R.id.google_map_icon);
        Intent map = nextStarted();
        assertEquals(SightsLocationActivity.class, classOf(map));
        // Coordinates of Narikala Fortress as the map extras, compared with a 1e-9 tolerance.
        assertEquals(41.6880, map.getDoubleExtra("lat", 0), 1e-9);
        assertEquals(44.8086, map.getDoubleExtra("lng", 0), 1e-9);
        assertEquals("Narikala Fortress", map.getStringExtra("sightName"));
    }

    @Test
    public void aStoredAudioGuideIsPlayedWithoutADownloadAndBoundAgainWhenTheScreenComesBack() throws Exception {
        String local = Realm.getDefaultInstance().where(SightDbModel.class).equalTo("id", 21).findFirst()
                .getAudioFiles().getEngLocalAddress();
        File audio = new File(app.getFilesDir(), local);
        // A one-byte file at the stored path makes the audio count as already downloaded.
        Files.write(audio.toPath(), new byte[] {0});
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.fromFile(audio)), new ShadowMediaPlayer.MediaInfo(10_000, 0));
        // With the API pointed at a port where nothing listens, any download would fail, so
        // visible controls show the stored file was used; closing the handle restores the
        // Retrofit.
        try (AutoCloseable unreachable = apiAt(null)) {
            SightsDetail sight = openSight(0, 0);
            idleUntil(() -> sight.findViewById(R.id.controls_container).getVisibility() == View.VISIBLE);
            // Counts the connections while the screen is started, so the changes can be checked
            // relative to this number.
            int bound = shadowOf(app).getBoundServiceConnections().size();
            controllerOf(sight).pause().stop();
            idle();
            // Stopping the screen unbinds exactly one service connection.
            assertEquals(bound - 1, shadowOf(app).getBoundServiceConnections().size());
            controllerOf(sight).start().resume();
            idle();
            // Starting it again binds once more, back to the same count.
            assertEquals(bound, shadowOf(app).getBoundServiceConnections().size());
        }
    }

    @Test
    public void sightDetailSharesAndBooksThroughTheSightsLinks() {
        // Row 1 is Metekhi Church (id 22), which has both share and booking links.
        SightsDetail sight = openSight(0, 1);
        click(sight, R.id.act_sight_detail_share_icon);
        assertShared("http://guide-server.example/pages/news.php?sight=22", nextStarted());
        click(sight, R.id.act_sight_detail_book_btn);
        Intent book = nextStarted();
        // Unlike the tour, the sight's booking page opens as a VIEW intent with the page as data,
        // not in WebViewActivity.
        assertEquals(Intent.ACTION_VIEW, book.getAction());
        assertEquals(Uri.parse("http://guide-server.example/pages/book.html?sight=22"), book.getData());
    }

    @Test
    public void sightWithVideoShowsThePlayer() {
        // Bagrati Cathedral in Kutaisi has a video, so the player replaces the image pager.
        SightsDetail sight = openSight(2, 0);
        assertEquals("Bagrati Cathedral", text(sight, R.id.tour_detail_title));
        assertEquals(View.VISIBLE, sight.findViewById(R.id.content_sight_det_player_view).getVisibility());
        assertEquals(View.GONE, sight.findViewById(R.id.content_sight_det_pager_view).getVisibility());
    }

    @Test
    public void sightLocationOpensFromTheSightAndClosesByItsBackIcon() {
        click(openSight(0, 0), R.id.google_map_icon);
        Intent intent = nextStarted();
        Activity location = open(classOf(intent), intent);
        // The location screen hosts its map fragment.
        assertNotNull(((FragmentActivity) location).getSupportFragmentManager().findFragmentById(R.id.map_fragment_sights));
        click(location, R.id.act_full_map_back_icon_sights);
        assertTrue(location.isFinishing());
    }

    @Test
    public void fullMapOpensWithAllSightsOrForTheTour() {
        // The tour screen opens on top of the main screen, which still shows the city page whose
        // map button is clicked next.
        TourDetailActivity tour = openTour(0);
        click(main, R.id.fr_tour_sight_fabs_map);
        Intent all = nextStarted();
        Activity map = open(classOf(all), all);
        assertEquals("Map", text(map, R.id.act_full_map_title));
        click(map, R.id.act_full_map_back_icon);
        assertTrue(map.isFinishing());
        // With a tour the generic title stays off; the tour's title, roads and markers come in
        // onMapReady, which never runs under Robolectric.
        click(tour, R.id.fab);
        Intent forTour = nextStarted();
        // Given a tour id, the screen does not set the generic title.
        assertNotEquals("Map", text(open(classOf(forTour), forTour), R.id.act_full_map_title));
    }

    @Test
    public void walkingRoadOfATourIsRoutedThroughTheDirectionsService() {
        // The first road of tour 5; its points are stored as latitude and longitude strings and
        // are parsed here.
        RoadDbModel road = Realm.getDefaultInstance().where(ToursDbModel.class).equalTo("id", 5).findFirst()
                .getRoads().get(0);
        List<LatLng> points = new ArrayList<>();
        for (PointDbModel p : road.getPoints()) {
            points.add(new LatLng(Double.parseDouble(p.getLat()), Double.parseDouble(p.getLng())));
        }
        // The travel mode comes from the road's type, and the URL lists the points in order.
        String url = NetworkHelper.getDirectionsUrl(RoadTypes.getModeFromType(road.getType()), points.toArray(new LatLng[0]));
        List<PolylineOptions> got = new ArrayList<>();
        // Only the constructor is called here, so the task's work must begin there; the callback
        // has to run on the main looper.
        new DownloadMapPathTask(url, options -> {
            assertSame(Looper.getMainLooper(), Looper.myLooper());
            got.add(options);
        });
        // AsyncTask work runs on the single daemon thread set up in freshInstall and posts back to
        // the main looper, which idleUntil drains.
        idleUntil(() -> !got.isEmpty());
        assertEquals(points, got.get(0).getPoints());
    }

    @Test
    public void searchListsAllSightsAndFiltersByTheNameFromThreeLetters() {
        openCity(0);
        click(main, R.id.fr_tour_sight_fabs_search);
        Intent intent = nextStarted();
        Activity search = open(classOf(intent), intent);
        View list = search.findViewById(R.id.act_search_recycler);
        TextView field = search.findViewById(R.id.act_search_search_text);
        // Each city's sights arrive in their own reply, so the cities come in any order.
        Set<String> all = Set.of("Narikala Fortress", "Metekhi Church", "Bagrati Cathedral", "Ali and Nino");
        // The rows are compared as a set because the replies arrive in any order.
        assertEquals(all, new HashSet<>(rows(list, R.id.s_r_a_title)));
        // Two letters are below the filter's length, so all four sights stay listed.
        type(field, "ch");
        assertEquals(all, new HashSet<>(rows(list, R.id.s_r_a_title)));
        // A three-letter query that matches no stored English name empties the list.
        type(field, "ნარ");
        assertEquals(List.of(), rows(list, R.id.s_r_a_title));
        // The match ignores case: CHURCH finds only Metekhi Church.
        type(field, "CHURCH");
        assertEquals(List.of("Metekhi Church"), rows(list, R.id.s_r_a_title));
        assertEquals(List.of("A church on the river bank."), rows(list, R.id.s_r_a_description));
        // The only remaining row is sight 22.
        tapRow(list, 0);
        Intent detail = nextStarted();
        assertEquals(SightsDetail.class, classOf(detail));
        assertEquals(22, detail.getIntExtra("bundle_name_sight_id", -1));
        click(search, R.id.act_search_back);
        assertTrue(search.isFinishing());
    }

    @Test
    public void companiesListOpensTheCompanyDetail() {
        click(main, R.id.main_companies_btn);
        // After the companies button, the container's first child is the company list.
        View list = ((ViewGroup) main.findViewById(R.id.main_container)).getChildAt(0);
        assertEquals(List.of("Old Town Tours", "Black Sea Boats"), rows(list, R.id.sight_list_item_title));
        tapRow(list, 1);
        Intent intent = nextStarted();
        // Row 1, Black Sea Boats, has company id 42.
        assertEquals(42, intent.getIntExtra("bundle_company_id", -1));
        Activity company = open(classOf(intent), intent);
        assertEquals("Black Sea Boats", text(company, R.id.company_detail_title));
        assertEquals("Boat trips in Batumi.", text(company, R.id.company_detail_descr));
        assertEquals(1, ((ViewPager) company.findViewById(R.id.image_pager_view_pager)).getAdapter().getCount());
    }

    @Test
    public void vouchersOfTheCardShowTheirDetailWithoutUseWhenNotBought() {
        // Row 1 is Batumi; tab 0 is its card tab.
        openCity(1);
        ((TabLayout) main.findViewById(R.id.t_s_fr_tabs)).getTabAt(0).select();
        idle();
        // Without a purchase this button opens the full voucher list.
        click(main, R.id.all_vouchers_btn);
        Activity voucher = openVoucher(1);
        assertEquals("City Museum", text(voucher, R.id.voucher_detail_title));
        assertEquals("4 Gorgiladze St", text(voucher, R.id.voucher_detail_adress));
        assertEquals("+995 422 000002", text(voucher, R.id.voucher_phone_numbers));
        assertEquals("http://guide-server.example/pages/news.php?card=62", text(voucher, R.id.voucher_site));
        // The card was not bought, so the voucher cannot be used.
        assertEquals(View.GONE, voucher.findViewById(R.id.use_voucher_btn).getVisibility());
    }

    @Test
    public void boughtCardLetsAVoucherBeUsed() {
        server.recordPurchaseForTest(verifiedUser(), 9, false);
        openCity(1);
        ((TabLayout) main.findViewById(R.id.t_s_fr_tabs)).getTabAt(0).select();
        // The buy button's label turns to "All vouchers" once the card tab learns of the purchase
        // from the server.
        idleUntil(() -> text(main, R.id.buy_now_btn).equals("All vouchers"));
        click(main, R.id.buy_now_btn);
        // Row 0 is card 61, Seaside Cafe.
        Activity voucher = openVoucher(0);
        assertEquals(View.VISIBLE, voucher.findViewById(R.id.use_voucher_btn).getVisibility());
        click(voucher, R.id.use_voucher_btn);
        Intent use = nextStarted();
        assertEquals(UseDiscountActivity.class, classOf(use));
        assertEquals("Seaside Cafe", use.getStringExtra("site_name"));
        assertEquals("1 Boulevard", use.getStringExtra("address"));
        assertEquals("10", use.getStringExtra("sale"));
        // The use screen receives the voucher's name, address, discount and code as string extras.
        assertEquals("QR61KX", use.getStringExtra("qrCode"));
    }

    // ---- helpers ------------------------------------------------------------------------------

    /** A tour and a sight of city 12 and tour 15, whose ids hold the digits of city 2 and tour 5. */
    private static void storeNeighbours() {
        Gson gson = new Gson();
        // Gson's default parsing accepts these unquoted keys and single-quoted strings.
        Realm.getDefaultInstance().insertOrUpdate(new ToursDbModel(gson.fromJson("{id:15,activate:true,cityId:'12',"
                + "images:[],roads:[],name:{eng:'Elsewhere walk'},description:{eng:'d'},duration:{eng:'1 hour'}}", TourServerModel.class)));
        // The extra sight belongs to city 12 and lists tour 15 as its tour.
        Realm.getDefaultInstance().insertOrUpdate(new SightDbModel(gson.fromJson("{id:98,activate:true,cityId:'12',"
                + "ToursId:['15'],coordinate:['41.7','44.8'],images:[],name:{eng:'Elsewhere'},description:{eng:'d'},"
                + "audio:{eng:'silence.mp3'}}", SightServerModel.class)));
    }

    /** Taps the city on the main screen's list. */
    private void openCity(int row) {
        tapRow(((ViewGroup) main.findViewById(R.id.main_container)).getChildAt(0), row);
    }

    /** Opens the first tour of the city in the given row. */
    private TourDetailActivity openTour(int cityRow) {
        // Opening the city page first is needed, since the tabs live inside it.
        openCity(cityRow);
        ((TabLayout) main.findViewById(R.id.t_s_fr_tabs)).getTabAt(0).select();
        // Idling lets the Tours page create its view before page looks it up.
        idle();
        tapRow(page(FragmentTour.class), 0);
        Intent intent = nextStarted();
        return (TourDetailActivity) open(classOf(intent), intent);
    }

    /** Opens the sight in the given row of the city's sights page. */
    private SightsDetail openSight(int cityRow, int sightRow) {
        openCity(cityRow);
        tapRow(page(FragmentSights.class), sightRow);
        Intent intent = nextStarted();
        return (SightsDetail) open(classOf(intent), intent);
    }

    /** From the all-vouchers screen the app started, opens the voucher in the given row. */
    private Activity openVoucher(int row) {
        Intent intent = nextStarted();
        // The card tab's button must lead to the all-vouchers screen.
        assertEquals(AllVouchersActivity.class, classOf(intent));
        AllVouchersActivity all = (AllVouchersActivity) open(classOf(intent), intent);
        View list = find(all.getSupportFragmentManager(), FragmentAllVouchers.class).getView();
        // Batumi's card has two vouchers, with ids 61 and 62 in row order.
        assertEquals(2, ((RecyclerView) list).getAdapter().getItemCount());
        tapRow(list, row);
        intent = nextStarted();
        // The voucher id is 61 plus the row, so row 1 gives 62.
        assertEquals(61 + row, intent.getIntExtra("bundle_name_card_id", -1));
        return open(classOf(intent), intent);
    }

    /** Registers and verifies an account on the server as the app's interactors do, and signs it in. */
    private String verifiedUser() {
        UserModel entered = UserModel.getDefault("");
        List<UserModel> registered = new ArrayList<>();
        // Only onRegister records a result; an error or failure leaves the list empty, so the
        // following wait times out after 20 s.
        new RegistrationInteractor().registerUser(entered, "secret", new PIC_Registration() {
            public void onRegister(UserModel userModel) {
                registered.add(userModel);
            }

            public void onRegisterError(String error) {
            }

            public void onRegisterFailed(List<Integer> keyErrors) {
            }
        });
        idleUntil(() -> !registered.isEmpty());
        UserModel user = registered.get(0);
        List<Boolean> steps = new ArrayList<>();
        VerificationInteractor.VerificationCallback step = new VerificationInteractor.VerificationCallback() {
            public void onSuccess() {
                steps.add(true);
            }

            public void onFailed() {
                steps.add(false);
            }
        };
        VerificationInteractor verification = new VerificationInteractor();
        verification.startVerification(user.getSessionId(), entered.getEmail(), "", entered.getDateOfBirth(), step);
        idleUntil(() -> steps.size() == 1);
        List<String> mails = server.outbox();
        String mail = mails.get(mails.size() - 1);
        // The code is the last six characters of the newest mail.
        verification.checkVerificationCode(user.getSessionId(), mail.substring(mail.length() - 6), step);
        idleUntil(() -> steps.size() == 2);
        // Both the start and the code check must have succeeded.
        assertEquals(List.of(true, true), steps);
        user.setVerified(true);
        // Saving the verified user in shared preferences signs it in for the screens opened
        // afterwards.
        SharedPrefUtils.saveUserToPref(user, app);
        return entered.getEmail();
    }

    private static void type(TextView field, String text) {
        // setText fires the field's text watchers; idling lets the filtered list be laid out.
        field.setText(text);
        idle();
    }

    private static int icon(Activity a, int id) {
        // The resource id the shown drawable was created from, which distinguishes the play and
        // pause icons.
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private View page(Class<? extends Fragment> cls) {
        // Searches the main screen's fragments, including those nested in other fragments.
        return find(main.getSupportFragmentManager(), cls).getView();
    }

    /**
     * Depth-first search that skips fragments without a view, such as pager pages not yet created;
     * it returns null when nothing matches.
     */
    private static <T extends Fragment> T find(FragmentManager fm, Class<T> cls) {
        for (Fragment f : fm.getFragments()) {
            if (cls.isInstance(f) && f.getView() != null) {
                return cls.cast(f);
            }
            T inner = find(f.getChildFragmentManager(), cls);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    private static void tapRow(View list, int position) {
        ((RecyclerView) list).findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    private static List<String> rows(View list, int textId) {
        RecyclerView rv = (RecyclerView) list;
        List<String> out = new ArrayList<>();
        // Reads every adapter item, so the whole list has to be laid out, which the short seeded
        // lists are.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            out.add(text(rv.findViewHolderForAdapterPosition(i).itemView, textId));
        }
        return out;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity a, int id) {
        // Searches the window's decor view, so views of the whole activity are found.
        return text(a.getWindow().getDecorView(), id);
    }

    private static void assertShared(String url, Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Send to", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        // The SEND intent that the chooser wraps as its extra.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(url, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    private static MotionEvent down() {
        // A down event at (10, 10) with zero times and no meta state, enough for the pager to
        // accept or refuse a touch.
        return MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0);
    }
}
