/*
 * Lists tours, either all of them or only those of one city, and opens TourDetailActivity for a
 * tapped tour. getInstanceForCities stores the city id in the arguments. onCreateView opens a
 * Realm instance, setupRecyclerView queries with that id and hands the live results to the
 * adapter, and onDestroyView closes the instance if it is still open.
 */
package jalriro.ge.travelguide.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.realm.Realm;
import io.realm.RealmResults;

import jalriro.ge.travelguide.R;
import jalriro.ge.travelguide.callbacks.RecyclerListItemClick;
import jalriro.ge.travelguide.realm_db.ToursDbModel;
import jalriro.ge.travelguide.ui.TourDetailActivity;
import jalriro.ge.travelguide.ui.adapers.TourRealmRecyclerAdapter;

public class FragmentTour extends BaseFragment implements RecyclerListItemClick<ToursDbModel> {

    private static final String BUNDLE_CITY_ID = "b_city_id";
    private Realm realm;

    public FragmentTour(){}

    /**
     * @param id - city id.
     */
    public static FragmentTour getInstanceForCities(int id){
        Bundle bundle = new Bundle();
        bundle.putInt(BUNDLE_CITY_ID, id);
        FragmentTour instance = new FragmentTour();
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
        if (!realm.isClosed()) {
            realm.close();
        }
    }

    /**
     * Expects arguments to be present, as getInstanceForCities always sets them; without the city
     * key every tour is listed.
     */
    private void setupRecyclerView(@NonNull RecyclerView recyclerView){
        RealmResults<ToursDbModel> all;
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // if a city id is given, filter items by that city.
        if (getArguments().containsKey(BUNDLE_CITY_ID)) {
            // cityId is compared as a string, so city 3 is matched as "3".
            String s = "" + getArguments().getInt(BUNDLE_CITY_ID);
            all = realm.where(ToursDbModel.class).equalTo("cityId", s).findAll();
        } else {
            all = realm.where(ToursDbModel.class).findAll();
        }
        TourRealmRecyclerAdapter toursAdapter = new TourRealmRecyclerAdapter(all, this);
        recyclerView.setAdapter(toursAdapter);
    }

    @Override
    public void onItemClicked(ToursDbModel item, int position) {
        Intent intent = new Intent(getContext(), TourDetailActivity.class);
        // The tour id goes under the key bundle_tour_id.
        intent.putExtra("bundle_tour_id", item.getId());
        startActivity(intent);
    }
}
