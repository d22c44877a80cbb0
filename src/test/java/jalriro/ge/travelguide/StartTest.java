package jalriro.ge.travelguide;

import static jalriro.ge.travelguide.AppHost.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import io.realm.Realm;
import jalriro.ge.travelguide.realm_db.*;
import jalriro.ge.travelguide.ui.MainActivity;
import jalriro.ge.travelguide.utils.SharedPrefUtils;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J1-J3, J5: the app's start against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @After
    public void tearDown() {
        closeAll();
    }

    @Test
    public void firstRunDownloadsEverythingAndOpensTheCities() {
        freshInstall();
        Activity main = firstRun(R.id.english);
        assertTrue(main instanceof MainActivity);
        Realm realm = Realm.getDefaultInstance();
        assertEquals(3, realm.where(CityDbModel.class).findAll().size());
        assertEquals(2, realm.where(ToursDbModel.class).findAll().size());
        assertEquals(1, SharedPrefUtils.getCurrentDbVersion_Sights(main));
        RecyclerView cities = (RecyclerView) ((android.view.ViewGroup) main.findViewById(R.id.main_container)).getChildAt(0);
        assertEquals(3, cities.getAdapter().getItemCount());
        cities.measure(1000, 1000); cities.layout(0, 0, 1000, 1000);
        System.out.println("children " + cities.getChildCount() + " " + ((android.widget.TextView) cities.getChildAt(0).findViewById(R.id.city_text_view)).getText());
    }
}
