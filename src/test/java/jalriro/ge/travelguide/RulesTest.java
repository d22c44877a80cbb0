/*
 * Checks, one rule per test, the conversions and validations that profile editing, registration,
 * the tour and company detail screens, the download and password recovery depend on. The date test
 * runs MyDateUtils in both directions and through Gson-parsed profile replies. The model test
 * parses server JSON with Gson and builds Realm models from the parsed objects. The SQLite test
 * writes through DB and reads back through SharedData, and the recovery test drives LoginActivity
 * under Robolectric with the screen helpers statically imported from AppHost.
 */
package jalriro.ge.travelguide;

import static jalriro.ge.travelguide.AppHost.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import android.content.ContentValues;
import android.support.design.widget.TextInputLayout;

import com.google.gson.Gson;

import jalriro.ge.travelguide.SQL.DB;
import jalriro.ge.travelguide.models.Tours;
import jalriro.ge.travelguide.server_requests.responces.MyOrderMyPageResponse;
import jalriro.ge.travelguide.ui.uiHelpers.SharedData;

import jalriro.ge.travelguide.models.UserModel;
import jalriro.ge.travelguide.realm_db.CompanyDbModel;
import jalriro.ge.travelguide.realm_db.PointDbModel;
import jalriro.ge.travelguide.realm_db.RoadDbModel;
import jalriro.ge.travelguide.realm_db.ToursDbModel;
import jalriro.ge.travelguide.server_requests.EmailValidations;
import jalriro.ge.travelguide.server_requests.responces.CompanyResponse;
import jalriro.ge.travelguide.server_requests.responces.ProfileResponse;
import jalriro.ge.travelguide.server_requests.responces.TourResponse;
import jalriro.ge.travelguide.ui.LoginActivity;
import jalriro.ge.travelguide.ui.custom_views.CTextInputLayout;
import jalriro.ge.travelguide.utils.MyDateUtils;
import jalriro.ge.travelguide.utils.YoutubeUtils;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;

/** The rules profile, registration, the detail screens, the download and the recovery screen rest on. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
    /**
     * Default Gson parses leniently, so the JSON literals below can use unquoted names and
     * single-quoted strings.
     */
    private static final Gson GSON = new Gson();

    @After
    public void tearDown() {
        // JUnit runs this after every test, failed ones included, so AppHost's closeAll is never
        // skipped.
        closeAll();
    }

    @Test
    public void aBirthDateComesBackAsTheSameDay() {
        // Months are zero-based, so (1990, 0, 31) is 31 January 1990.
        long picked = MyDateUtils.getDateInMilliFromDate(1990, 0, 31);
        String sent = MyDateUtils.getDateStringFormat(picked);
        assertEquals(MyDateUtils.getDateStringFormat(1990, 0, 31), sent);
        // The round trip of millis to string to millis must return the same value, so a date that
        // is picked, sent and read back does not move by a day.
        assertEquals(picked, MyDateUtils.getTimeInMillisFromServerDateString(sent));

        // A profile reply carrying the formatted string must give the user the same millis that
        // were picked.
        UserModel user = GSON.fromJson("{errorCode:0,params:{firstName:'Ana',dateOfBirth:'" + sent + "',gender:1}}",
                ProfileResponse.class).getUser();
        assertEquals(picked, user.getDateOfBirth());
        // A date in day/month/year order is not read as some other day; it yields -1, as a missing
        // dateOfBirth does on the next line.
        assertEquals(-1, GSON.fromJson("{errorCode:0,params:{dateOfBirth:'31/01/1990'}}", ProfileResponse.class)
                .getUser().getDateOfBirth());
        assertEquals(-1, GSON.fromJson("{errorCode:0,params:{}}", ProfileResponse.class).getUser().getDateOfBirth());
    }

    @Test
    public void youtubeIdsAreFoundInTheUsualLinks() {
        // The forms are a watch link with v first, a short link, a mobile link with v between
        // other parameters, an embed link, and a /v/ path with a query; each must give the same
        // 11-character id.
        for (String url : new String[]{"https://www.youtube.com/watch?v=aqz-KE-bpKQ", "https://youtu.be/aqz-KE-bpKQ",
                "https://m.youtube.com/watch?feature=share&v=aqz-KE-bpKQ&t=10", "https://www.youtube.com/embed/aqz-KE-bpKQ",
                "http://youtube.com/v/aqz-KE-bpKQ?version=3"}) {
            assertEquals(url, "aqz-KE-bpKQ", YoutubeUtils.getYoutubeVideoId(url));
        }
        // A link that is not a YouTube address gives null rather than some part of its path.
        assertNull(YoutubeUtils.getYoutubeVideoId("http://guide-server.example/files/tour.mp4"));
    }

    @Test
    public void serverToursAndCompaniesBecomeStoredObjects() throws Exception {
        // One tour whose cost and cityId arrive as strings, with two images and names in four
        // languages. It has two roads: the first has two points listed with their order values
        // reversed, and the second has no points.
        TourResponse tours = GSON.fromJson("""
                {errorCode:0,params:{version:4,tours:[{id:5,activate:true,cityId:'2',cost:'25',booking:{redirectedUrl:'b'},
                 images:['tour.png','sight.png'],name:{geo:'ტური',eng:'Walk',rus:'Прогулка',chn:'漫步'},
                 description:{eng:'d'},duration:{eng:'2 hours'},
                 roads:[{type:3,points:[{latlng:['41.6907','44.8108'],order:2},{latlng:['41.6880','44.8086'],order:1}]},
                        {type:2,points:[]}]}]}}""", TourResponse.class);
        // The Realm model is built from the parsed tour object, not from the JSON.
        ToursDbModel tour = new ToursDbModel(tours.getParams().tours[0]);
        // The cost string '25' becomes the number 25.0.
        assertEquals(25.0, tour.getCost(), 0);
        assertEquals("2", tour.getCityId());
        assertEquals("Прогулка", tour.getName().getRus());
        assertEquals("ტური", tour.getName().getGeo());
        assertEquals("漫步", tour.getName().getChn());
        assertEquals("sight.png", tour.getImages().get(1).getImageUrl());
        // Each image keeps its URL and gets a local name ending in _TOURS_, the tour id and the
        // image index; here that is 5 and 1 for the second image.
        assertTrue(tour.getImages().get(1).getImageLocalAddress().endsWith("_TOURS_5_1.jpg"));
        RoadDbModel walk = tour.getRoads().get(0);
        assertEquals(3, walk.getType());
        // A road with an empty point list is still stored, with its type.
        assertEquals(2, tour.getRoads().get(1).getType());
        PointDbModel p = walk.getPoints().get(0);
        // Points stay in the order they were listed and are not sorted by their order field: the
        // first one listed, with order 2, is at index 0.
        assertEquals("41.6907 44.8108 2", p.getLat() + " " + p.getLng() + " " + p.getOrder());

        // The second company has no booking and no images, and its coordinate has three values
        // instead of two.
        CompanyResponse companies = GSON.fromJson("""
                {errorCode:0,params:{version:4,company:[
                 {id:41,activate:true,booking:{redirectedUrl:'b'},images:['company.png'],coordinate:['41.6920','44.8010'],name:{eng:'Old Town Tours'},description:{eng:'d'}},
                 {id:42,activate:true,images:[],coordinate:['41.65','41.64','0'],name:{eng:'Boats'},description:{eng:'d'}}]}}""",
                CompanyResponse.class);
        CompanyDbModel company = new CompanyDbModel(companies.getParams().companies[0]);
        assertEquals("Old Town Tours", company.getName().getEng());
        // Company images are named with _SIGHT_ and then the company id and the image index.
        assertTrue(company.getImages().get(0).getImageLocalAddress().endsWith("_SIGHT_41_0.jpg"));
        assertEquals("41.6920 44.8010", company.getCoordinate().getLat() + " " + company.getCoordinate().getLng());
        // A three-value coordinate gives a null coordinate, while the two-value one above gives
        // lat and lng.
        assertNull(new CompanyDbModel(companies.getParams().companies[1]).getCoordinate());

        // Both go between screens as Serializable extras, booking included.
        ObjectOutputStream out = new ObjectOutputStream(new ByteArrayOutputStream());
        // writeObject throws NotSerializableException if any object reached from these fields is
        // not Serializable, so finishing without an exception is the check.
        out.writeObject(tours.getParams().tours[0]);
        out.writeObject(companies.getParams().companies[0]);
        // The my-page reply exposes its link's url under params.
        assertEquals("u", GSON.fromJson("{errorCode:0,params:{link:{url:'u',enable:1}}}",
                MyOrderMyPageResponse.class).getParams().link.url);
    }

    @Test
    public void theLocalTablesStoreAfterAReadAndGiveBackTheirLinks() {
        // The helper opens on the Robolectric application context.
        DB db = new DB(RuntimeEnvironment.getApplication());
        // A read before any row exists must not stop the inserts that follow from being stored.
        db.SelectSight(1);
        // The row id from InsertAudio becomes the sight's audio link, and the sight's own id is
        // then linked to tour "5".
        long sight = db.InsertSight("Narikala", "A fortress", "", 41.688, 44.8086, db.InsertAudio("a.mp3", ""));
        db.InsertSightInTour(sight, "5");
        db.UpdateAudio("a.mp3", "files/a.mp3");
        // UpdateAudio finds the audio by its file name, and getSights follows tour, sight and
        // audio to return the new local path as a Uri.
        assertEquals("files/a.mp3", db.getSights("5").get(0).getAudio().getUri().toString());

        ContentValues tour = new ContentValues();
        tour.put(Tours.ShareKey, "http://share/5");
        tour.put(Tours.YOUTUBE, "http://video/5");
        tour.put(DB.TourIdKey, "5");
        // SQLiteDatabase.insert returns -1 on failure, so this checks that the raw tour row was
        // written.
        assertNotEquals(-1, db.getWritableDatabase().insert(Tours.Table, null, tour));
        assertTrue(db.getAllTours());
        // getAllTours reports success and also fills the static adapter list in SharedData, which
        // is read here.
        assertEquals("http://share/5", SharedData.getListForAdaprer().get(0).getShareUrl());
    }

    @Test
    public void emailAddressesAreChecked() {
        // Accepted forms include dots and a plus in the local part, a subdomain, and upper case.
        for (String ok : new String[]{"ana@mail.example", "a.b+c@sub.mail.ge", "ANA_1@Mail.COM"}) {
            assertTrue(ok, EmailValidations.isValidEmail(ok));
        }
        // Rejected: empty, no @, a domain without a dot, a double @, a space, and an empty local
        // part.
        for (String bad : new String[]{"", "ana", "ana@mail", "ana@@mail.example", "ana mail@mail.example", "@mail.example"}) {
            assertFalse(bad, EmailValidations.isValidEmail(bad));
        }
    }

    @Test
    public void recoveryMarksABadAddressAndSendsNothing() {
        freshInstall();
        Application app = RuntimeEnvironment.getApplication();
        Activity login = open(LoginActivity.class, new Intent(app, LoginActivity.class));
        // The recovery form opens inside the same activity, so its field is looked up on the login
        // screen.
        click(login, R.id.fr_login_recovery_button);
        CTextInputLayout field = login.findViewById(R.id.fr_recovery_email_field);
        // The address has no @, so it fails EmailValidations.
        field.setText("ana.mail.example");
        click(login, R.id.fr_pass_recovery_submit_button);

        // The inner input is found by the tag string resource that CTextInputLayout puts on it.
        View input = field.findViewWithTag(login.getString(R.string.custom_text_input_text_tag));
        // The error is shown by swapping the input's background to the error drawable, which is
        // checked through the resource it was created from.
        assertEquals(R.drawable.text_input_field_background_error, shadowOf(input.getBackground()).getCreatedFromResId());
        assertNull(ShadowDialog.getLatestDialog()); // every send opens the progress dialog first
        // No toast is shown either: the bad address gets no reply from a request.
        assertNull(lastToast());

        // A hint set in code stays once the marked field is typed into.
        field.setHint("Mail");
        field.setText("ana@mail.example");
        // The inner TextInputLayout carries its own tag; typing a valid address must leave the
        // hint set in code in place.
        TextInputLayout inner = field.findViewWithTag(login.getString(R.string.custom_text_input_layout_tag));
        assertEquals("Mail", inner.getHint().toString());
    }
}
