/*
 * Runs the launcher under Robolectric against StandInServer and prints every screen it passes
 * until MainActivity opens, then prints the names of the city rows shown there. The language
 * property decides which language button is pressed when the download screen appears.
 */
package jalriro.ge.travelguide;

import static jalriro.ge.travelguide.AppHost.*;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import jalriro.ge.travelguide.ui.MainActivity;
import jalriro.ge.travelguide.ui.uiHelpers.DownloadActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import travelguide.stub.StandInServer;

import java.util.Map;

/**
 * The app's start (README "Start"), not a test: the launcher run under Robolectric against the server
 * stand-in. On a first run it taps the language of -Dlanguage=english|georgian|russian|chinese.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void run() {
        System.out.println("Server stand-in at " + StandInServer.start().baseUrl());
        // A name outside these four makes get return null, and unboxing that into an int throws
        // NullPointerException.
        int language = Map.of("english", R.id.english, "georgian", R.id.georgian, "russian", R.id.russian,
                "chinese", R.id.chinese).get(System.getProperty("language", "english"));
        Activity screen = launch();
        // Each pass moves to the next started activity; only the download screen needs a tap
        // before the app goes on.
        while (!(screen instanceof MainActivity)) {
            System.out.println("Screen: " + screen.getClass().getSimpleName());
            if (screen instanceof DownloadActivity) {
                click(screen, language);
            }
            screen = openStarted();
        }
        System.out.println("Screen: MainActivity, cities:");
        // The city list is the first child of main_container.
        RecyclerView cities = (RecyclerView) ((ViewGroup) screen.findViewById(R.id.main_container)).getChildAt(0);
        // getChildCount counts only the rows laid out, so just the visible cities are printed.
        for (int i = 0; i < cities.getChildCount(); i++) {
            System.out.println("  " + ((TextView) cities.getChildAt(i).findViewById(R.id.city_text_view)).getText());
        }
    }
}
