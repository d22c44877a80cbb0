package jalriro.ge.travelguide;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.bumptech.glide.manager.RequestManagerRetriever;

import io.realm.Realm;
import jalriro.ge.travelguide.mediaPlayer.service.LocationService;
import jalriro.ge.travelguide.mediaPlayer.service.MediaPlayerService;
import jalriro.ge.travelguide.realm_db.*;
import jalriro.ge.travelguide.server_requests.NetworkApi;
import jalriro.ge.travelguide.ui.Ads;
import jalriro.ge.travelguide.utils.DownloadFileUtils;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import retrofit2.Retrofit;
import travelguide.stub.StandInServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

/**
 * Runs the app the way its host does: the launcher intent, then every activity the app starts is
 * created in turn, with the main looper idled while the server stand-in answers.
 */
public final class AppHost {
    private static final List<ActivityController<?>> controllers = new ArrayList<>();
    public static StandInServer server;

    private AppHost() {
    }

    /**
     * A new install in a new process: server stand-in with its seed data, an empty store, nothing
     * started. Robolectric keeps the app's statics from earlier tests and drops their pending
     * main-looper work, leaving image saves, Glide loads and AsyncTask's serial queue waiting for
     * ever: those start anew. The app's bound services are hosted as the system hosts them.
     */
    public static StandInServer freshInstall() {
        ReflectionHelpers.setStaticField(DownloadFileUtils.class, "imageDownloadItems", new HashMap<String, Boolean>());
        ReflectionHelpers.callStaticMethod(Glide.class, "tearDown");
        ReflectionHelpers.setField(RequestManagerRetriever.get(), "applicationManager", null);
        ShadowPausedAsyncTask.overrideExecutor(Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r);
            t.setDaemon(true);
            return t;
        }));
        host(LocationService.class, Robolectric.setupService(LocationService.class).onBind(null));
        host(MediaPlayerService.class, Robolectric.setupService(MediaPlayerService.class).onBind(null));
        server = StandInServer.start();
        server.resetForTest();
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(r -> {
            for (Class<? extends io.realm.RealmModel> c : List.of(CityDbModel.class, ToursDbModel.class,
                    SightDbModel.class, CompanyDbModel.class, MenuItemDb.class, BatumiCardsDbModel.class,
                    CountriesDb.class, CountryDb.class, AdsDb.class, CardDb.class, UserDb.class)) {
                r.delete(c);
            }
        });
        return server;
    }

    /** The binder the system hands to whoever binds the service as the app does (action "new_audio"). */
    private static void host(Class<?> service, IBinder binder) {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName name = new ComponentName(app, service);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent(app, service).setAction("new_audio"), name, binder);
    }

    public static <T extends Activity> T open(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent);
        controllers.add(controller);
        controller.setup();
        idle();
        return controller.get();
    }

    /** The controller that drives an activity this host opened. */
    public static ActivityController<?> controllerOf(Activity activity) {
        for (ActivityController<?> c : controllers) {
            if (c.get() == activity) {
                return c;
            }
        }
        throw new IllegalArgumentException("not opened here: " + activity);
    }

    /** The intent of the activity the app started last, waiting for the app to start one. */
    public static Intent nextStarted() {
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Creates the activity the app started last, waiting for the app to start one. */
    public static Activity openStarted() {
        Intent next = nextStarted();
        return open(classOf(next), next);
    }

    /** A request to the server stand-in as another device would send it: params as key, value pairs. */
    public static JsonObject call(int method, String... params) {
        JsonObject body = new JsonObject();
        body.addProperty("method", method);
        JsonObject p = new JsonObject();
        for (int i = 0; i < params.length; i += 2) {
            p.addProperty(params[i], params[i + 1]);
        }
        body.add("params", p);
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "methods/services.php").openConnection();
            c.setDoOutput(true);
            c.getOutputStream().write(body.toString().getBytes(StandardCharsets.UTF_8));
            try (Reader r = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
                return new Gson().fromJson(r, JsonObject.class);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @SuppressWarnings("unchecked")
    public static Class<? extends Activity> classOf(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts the app from its launcher entry. */
    public static Ads launch() {
        return open(Ads.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
    }

    /** First run: the launcher, the language screen, the given language button, the download. */
    public static Activity firstRun(int languageButtonId) {
        launch();
        Activity download = openStarted();
        click(download, languageButtonId);
        return openStarted();
    }

    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        idle();
    }

    /** Runs what is due on the main looper, giving background work a moment to post back. */
    public static void idle() {
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            sleep(20);
        }
    }

    /** Moves the main looper's clock on, running the delayed work that comes due. */
    public static void later(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        idle();
    }

    public static void idleUntil(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idle();
            sleep(20);
        }
    }

    /**
     * Points the app's one Retrofit (built once per process) at baseUrl until the handle closes;
     * interactors made before keep the old one. A null baseUrl is a port where nothing listens.
     */
    public static AutoCloseable apiAt(String baseUrl) throws Exception {
        NetworkApi.Factory.getApi();
        Field serverApi = NetworkApi.Factory.class.getDeclaredField("serverApi");
        Field retrofit = NetworkApi.Factory.class.getDeclaredField("retrofit");
        serverApi.setAccessible(true);
        retrofit.setAccessible(true);
        Object factory = serverApi.get(null);
        Object kept = retrofit.get(factory);
        if (baseUrl == null) {
            try (ServerSocket s = new ServerSocket(0)) {
                baseUrl = "http://127.0.0.1:" + s.getLocalPort() + "/";
            }
        }
        retrofit.set(factory, ((Retrofit) kept).newBuilder().baseUrl(baseUrl).build());
        return () -> retrofit.set(factory, kept);
    }

    public static String lastToast() {
        idle();
        return ShadowToast.getTextOfLatestToast();
    }

    /** Stops every activity a test created, so none stays registered (EventBus) for the next. */
    public static void closeAll() {
        for (ActivityController<?> c : controllers) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished by the app
            }
        }
        controllers.clear();
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
