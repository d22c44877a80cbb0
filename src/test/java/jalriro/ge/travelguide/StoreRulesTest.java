/*
 * Runs DownloadFileInteractor directly and checks how its saves change Realm. It then opens the
 * sight and tour list fragments and SearchActivity and reads the Realm data behind their adapters.
 * The download helper waits through idleUntil until onDownloadFinished sets a flag, and fails the
 * test on onDownloadError. The ids helper maps rows to sorted ids, so results are compared
 * independently of query order.
 */
package jalriro.ge.travelguide;

import static jalriro.ge.travelguide.AppHost.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.google.gson.Gson;

import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.RealmRecyclerViewAdapter;
import jalriro.ge.travelguide.interactors.DownloadFileInteractor;
import jalriro.ge.travelguide.interactors.GetAdsInteractor;
import jalriro.ge.travelguide.pic_callbacks.PIC_DownloadActivity;
import jalriro.ge.travelguide.realm_db.*;
import jalriro.ge.travelguide.server_requests.responces.MenuItemResponse;
import jalriro.ge.travelguide.ui.SearchActivity;
import jalriro.ge.travelguide.ui.fragments.FragmentSights;
import jalriro.ge.travelguide.ui.fragments.FragmentTour;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import travelguide.stub.StandInServer;

import java.util.ArrayList;
import java.util.List;

/** The save rules of DownloadFileInteractor and the queries the lists and the search rest on. */
@RunWith(RobolectricTestRunner.class)
public class StoreRulesTest {
    @After
    public void tearDown() {
        closeAll();
    }

    @Test
    public void tombstonesDeleteActiveItemsReplaceByIdAndTheMenuIsReplacedWhole() {
        StandInServer server = freshInstall();
        // The first download stores every item, giving the second download something to delete and
        // replace.
        download();
        // Tour 5's image name is taken before the second download and compared after it.
        String firstImage = Realm.getDefaultInstance().where(ToursDbModel.class).equalTo("id", 5).findFirst()
                .getImages().get(0).getImageLocalAddress();
        server.deactivate("tours", 7);
        server.deactivate("Sight", 23);
        // Each collection is named as the server names it.
        server.deactivate("company", 42);
        // a link an earlier server listed and this one no longer does
        MenuItemDb old = new MenuItemDb(new Gson().fromJson("{id:'9',url:'http://old.example'}", MenuItemResponse.MenuItem.class));
        // Menu item 9 is written straight to Realm; the server never lists it.
        Realm.getDefaultInstance().executeTransaction(r -> r.copyToRealmOrUpdate(old));

        download(); // everything again: 5, 21, 22, 25, 41 active, 7, 23, 42 as tombstones

        Realm realm = Realm.getDefaultInstance();
        // The deactivated tours, sights and companies are deleted while the active ones stay.
        assertEquals(List.of(5), ids(realm.where(ToursDbModel.class).findAll(), ToursDbModel::getId));
        assertEquals(List.of(21, 22, 25), ids(realm.where(SightDbModel.class).findAll(), SightDbModel::getId));
        assertEquals(List.of(41), ids(realm.where(CompanyDbModel.class).findAll(), CompanyDbModel::getId));
        // Item 9 is gone even though no tombstone named it, because the menu is replaced whole;
        // menu ids are strings.
        assertEquals(List.of("1", "2"), ids(realm.where(MenuItemDb.class).findAll(), MenuItemDb::getId));
        // each save names the images anew: a new name shows the stored tour is the one just received
        assertNotEquals(firstImage, realm.where(ToursDbModel.class).equalTo("id", 5).findFirst()
                .getImages().get(0).getImageLocalAddress());
    }

    @Test
    public void listsFilterByCityOrTourAndSearchMatchesTheCurrentLanguage() {
        freshInstall();
        // Russian is chosen so that the search below matches Russian names.
        FragmentActivity main = (FragmentActivity) firstRun(R.id.russian);
        // City 2 lists sights 21 and 22, tour 7 lists sight 23, and city 3 lists tour 7.
        assertEquals(List.of(21, 22), ids(shown(main, FragmentSights.getInstanceForCities(2)), SightDbModel::getId));
        assertEquals(List.of(23), ids(shown(main, FragmentSights.getInstanceForTours(7)), SightDbModel::getId));
        assertEquals(List.of(7), ids(shown(main, FragmentTour.getInstanceForCities(3)), ToursDbModel::getId));

        Activity search = open(SearchActivity.class, new Intent(main, SearchActivity.class));
        EditText text = search.findViewById(R.id.act_search_search_text);
        RecyclerView list = search.findViewById(R.id.act_search_recycler);
        text.setText("нарик"); // "Крепость Нарикала"
        // The lower-case query matches the capitalised Russian name, so matching ignores case.
        assertEquals(List.of(21), ids(data(list), SightDbModel::getId));
        text.setText("Narikala");
        // The English name finds nothing while Russian is the current language.
        assertEquals(List.of(), ids(data(list), SightDbModel::getId));
        text.setText("на");
        // The two-letter query matches four rows.
        assertEquals(4, list.getAdapter().getItemCount());
    }

    private static void download() {
        // A one-element array lets the anonymous callback set a flag that the enclosing method
        // reads.
        boolean[] finished = new boolean[1];
        new DownloadFileInteractor().startDownloadAndSaveToDb(new PIC_DownloadActivity() {
            @Override
            public void onShowAds(String adsUrl, String adsRedirectUrl, int width, int height, GetAdsInteractor.AdsType outerAds) {
            }

            @Override
            public void onDownloadError(int what, String error) {
                fail("download error " + what);
            }

            @Override
            public void onDownloadFinished(int sights, int tours, int companies) {
                finished[0] = true;
            }
        });
        idleUntil(() -> finished[0]);
    }

    private static List<?> shown(FragmentActivity host, Fragment fragment) {
        // commitNow attaches the fragment at once, so its view exists when it is read on the next
        // line.
        host.getSupportFragmentManager().beginTransaction().replace(R.id.main_container, fragment).commitNow();
        // The fragment's root view is taken to be the RecyclerView.
        return data((RecyclerView) fragment.getView());
    }

    private static List<?> data(RecyclerView list) {
        // getData returns the Realm results behind the adapter, not the rows laid out on screen.
        return ((RealmRecyclerViewAdapter<?, ?>) list.getAdapter()).getData();
    }

    @SuppressWarnings("unchecked")
    private static <T extends RealmModel, K> List<K> ids(List<?> rows, java.util.function.Function<T, K> id) {
        List<K> ids = new ArrayList<>();
        for (Object row : rows) {
            ids.add(id.apply((T) row));
        }
        ids.sort(null);
        return ids;
    }
}
