/*
 * Lists sights, optionally narrowed to one tour or one city, and opens SightsDetail for a tapped
 * sight. The factories store the id in the fragment arguments. onCreateView opens a Realm
 * instance, and setupRecyclerView picks the query from those arguments and feeds the live results
 * to the adapter. The instance is closed in onDestroyView.
 */
package jalriro.ge.travelguide.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmResults;

import jalriro.ge.travelguide.R;
import jalriro.ge.travelguide.callbacks.RecyclerListItemClick;
import jalriro.ge.travelguide.realm_db.SightDbModel;
import jalriro.ge.travelguide.ui.SightsDetail;
import jalriro.ge.travelguide.ui.adapers.SightsRealmRecyclerAdapter;

public class FragmentSights extends BaseFragment implements RecyclerListItemClick<SightDbModel> {

    /**
     * Argument keys; each factory puts exactly one of them, so each instance filters by at most
     * one id.
     */
    private static final String BUNDLE_TOUR_ID = "b_tour_id";
    private static final String BUNDLE_CITY_ID = "b_city_id";

    private Realm realm;

    public FragmentSights(){}

    /**
     * @param id - tour id.
     */
    public static FragmentSights getInstanceForTours(int id){
        Bundle bundle = new Bundle();
        bundle.putInt(BUNDLE_TOUR_ID, id);
        FragmentSights instance = new FragmentSights();
        instance.setArguments(bundle);
        return instance;
    }

    /**
     * @param id - city id.
     */
    public static FragmentSights getInstanceForCities(int id){
        Bundle bundle = new Bundle();
        bundle.putInt(BUNDLE_CITY_ID, id);
        FragmentSights instance = new FragmentSights();
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = (RecyclerView) inflater.inflate(
                R.layout.tours_and_sight_list, container, false);
        realm = Realm.getDefaultInstance();
        setupRecyclerView(recyclerView);
        return recyclerView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The list's results are backed by this instance, so it stays open until the view goes.
        realm.close();
    }

    private void setupRecyclerView(@NonNull RecyclerView recyclerView){
        RealmResults<SightDbModel> all;
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // if a tour or city id is given, filter items by that tour or city.
        if (getArguments() != null){
            // The tour key is checked before the city key, so the tour filter would win if both
            // were present.
            if (getArguments().containsKey(BUNDLE_TOUR_ID)) {
                // tourIdsJson is a JSON list of quoted ids, so the quoted id matches this tour alone.
                String s = "\"" + getArguments().getInt(BUNDLE_TOUR_ID) + "\"";
                // For tour 7 the search text is "7" with the quotes, so a stored list holding "17"
                // does not match.
                all = realm.where(SightDbModel.class).contains("tourIdsJson", s, Case.INSENSITIVE).findAll();
            } else if (getArguments().containsKey(BUNDLE_CITY_ID)) {
                // cityId is stored as text, so the int is turned into a string first (3 becomes
                // "3") and matched exactly.
                String s = "" + getArguments().getInt(BUNDLE_CITY_ID);
                all = realm.where(SightDbModel.class).equalTo("cityId", s).findAll();
            } else {
                all = realm.where(SightDbModel.class).findAll();
            }
        } else {
            // With no arguments at all, as after the plain constructor, every sight is listed.
            all = realm.where(SightDbModel.class).findAll();
        }
        Log.d("fragment sights", "size = " + all.size());

        SightsRealmRecyclerAdapter sightsAdapter = new SightsRealmRecyclerAdapter(all, this);
        recyclerView.setAdapter(sightsAdapter);
    }

    @Override
    public void onItemClicked(SightDbModel item, int position) {
        Intent intent = new Intent(getContext(), SightsDetail.class);
        // The sight id is passed under the key bundle_name_sight_id.
        intent.putExtra("bundle_name_sight_id", item.getId());
        startActivity(intent);
    }
}
