/*
 * Checks the main screen and its drawer, the about-us page and the profile area, each test
 * starting from a fresh install and an English first run. Tests read which fragment sits in the
 * main container or in the profile's nested page container, tap drawer rows found by their text,
 * and check the intent of the next started activity. texts and firstText read a row's label as its
 * first TextView in a depth-first search, and tapMenu uses those labels to find a row's index.
 */
package jalriro.ge.travelguide;

import static jalriro.ge.travelguide.AppHost.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import jalriro.ge.travelguide.ui.FullMapActivity;
import jalriro.ge.travelguide.ui.WebViewActivity;
import jalriro.ge.travelguide.ui.fragments.*;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** J4 main screen and drawer, J17 about us, J25 profile area: from the launcher's first run. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    @After
    public void tearDown() {
        // Runs after every test, including failing ones.
        closeAll();
    }

    @Test
    public void drawerOpensTheMapTheCustomPageAndTheCitiesAndACityOpensItsPage() {
        freshInstall();
        FragmentActivity main = (FragmentActivity) firstRun(R.id.english);
        // Menu rows are read in their on-screen order.
        assertEquals(List.of("Main page", "Map", "News", "Useful links"), texts(main.findViewById(R.id.menu_items)));

        tapMenu(main, "Map");
        assertEquals(FullMapActivity.class, classOf(nextStarted()));
        tapMenu(main, "Useful links");
        Intent web = nextStarted();
        assertEquals(WebViewActivity.class, classOf(web));
        // The useful-links row passes the custom_url string resource as the url extra.
        assertEquals(main.getString(R.string.custom_url), web.getStringExtra("url"));

        // The shown fragment's root view is the city list itself.
        RecyclerView cities = (RecyclerView) shown(main).getView();
        assertEquals(List.of("Tbilisi", "Batumi", "Kutaisi"), texts(cities));
        // Index 2 is Kutaisi, going by the order asserted above.
        cities.getChildAt(2).performClick();
        idle();
        assertTrue(shown(main) instanceof TourSightFragment);
        tapMenu(main, "Main page");
        assertTrue(shown(main) instanceof FragmentCities);
    }

    @Test
    public void offlineTheServerLinkFallsBackToTheMap() {
        freshInstall();
        Activity main = firstRun(R.id.english);
        ConnectivityManager cm = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the app treats itself as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        tapMenu(main, "News");
        assertEquals(FullMapActivity.class, classOf(nextStarted()));
        assertEquals("No internet connection", lastToast());
    }

    @Test
    public void aboutUsShowsItsPage() {
        freshInstall();
        FragmentActivity main = (FragmentActivity) firstRun(R.id.english);
        click(main, R.id.main_about_us_btn);
        assertTrue(shown(main) instanceof AboutUsFragment);
        // The about-us fragment's root view is a single TextView.
        assertEquals("About us", ((TextView) shown(main).getView()).getText().toString());
    }

    @Test
    public void profileShowsLoginThenRegisterAndTheMenuIconGoesBack() {
        freshInstall();
        FragmentActivity main = (FragmentActivity) firstRun(R.id.english);
        click(main, R.id.main_profile_btn);
        assertTrue(shown(main) instanceof ProfileFragment);
        // The profile page opens on the login form inside its own container.
        assertTrue(profilePage(main) instanceof LoginFragment);

        click(main, R.id.fr_login_sign_up_button);
        assertTrue(profilePage(main) instanceof RegisterEditFragment);
        // Robolectric draws nothing, so the drawer's slide never ends: its start is what shows.
        List<Integer> drawerStates = new ArrayList<>();
        ((DrawerLayout) main.findViewById(R.id.main_drawer_layout)).addDrawerListener(
                new DrawerLayout.SimpleDrawerListener() {
                    @Override
                    public void onDrawerStateChanged(int state) {
                        drawerStates.add(state);
                    }
                });
        // On the register page, the menu icon goes back to login and the drawer stays untouched.
        click(main, R.id.main_menu_icon);
        assertTrue(profilePage(main) instanceof LoginFragment);
        assertEquals(List.of(), drawerStates);
        // With login showing, the same icon opens the drawer instead.
        click(main, R.id.main_menu_icon);
        assertEquals(List.of(DrawerLayout.STATE_SETTLING), drawerStates);
    }


    private static Fragment shown(FragmentActivity main) {
        // Returns null when nothing sits in the container.
        return main.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    private static Fragment profilePage(FragmentActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.fr_profile_main_page);
    }

    /** The texts of a list's rows, in order (the first TextView of each row). */
    private static List<String> texts(ViewGroup list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // A row with no TextView makes firstText return null, and this call then throws.
            out.add(firstText(list.getChildAt(i)).getText().toString());
        }
        return out;
    }

    private static TextView firstText(View v) {
        if (v instanceof TextView) {
            return (TextView) v;
        }
        // For a view that is not a ViewGroup, the loop condition fails at once, so null is
        // returned.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            // Searches depth-first in child order, so the first TextView found wins.
            TextView t = firstText(((ViewGroup) v).getChildAt(i));
            if (t != null) {
                return t;
            }
        }
        return null;
    }

    private static void tapMenu(Activity main, String name) {
        ViewGroup items = main.findViewById(R.id.menu_items);
        // An absent name gives index -1; getChildAt then returns null and the click throws.
        int i = texts(items).indexOf(name);
        items.getChildAt(i).performClick();
        // Lets the click's effects, such as fragment changes or started activities, run before the
        // test checks them.
        idle();
    }
}
