/*
 * Lists every stored city and, when one is tapped, announces the choice on the default EventBus
 * instead of navigating itself. The Realm instance opened in onCreateView feeds the adapter's live
 * results and is closed in onDestroyView.
 */
package jalriro.ge.travelguide.ui.fragments;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.realm.Realm;
import io.realm.RealmResults;

import org.greenrobot.eventbus.EventBus;

import jalriro.ge.travelguide.R;
import jalriro.ge.travelguide.callbacks.RecyclerListItemClick;
import jalriro.ge.travelguide.events.OnCityChosenEvent;
import jalriro.ge.travelguide.realm_db.CityDbModel;
import jalriro.ge.travelguide.ui.adapers.CitiesRealmRecyclerAdapter;

public class FragmentCities extends BaseFragment implements RecyclerListItemClick<CityDbModel> {

    private RecyclerView mRecyclerView;
    private Realm realm;

    public FragmentCities(){}

    public static FragmentCities getInstance(){
        FragmentCities instance = new FragmentCities();
        return instance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRecyclerView = (RecyclerView) inflater.inflate(
                R.layout.fragment_cities_list, container, false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        realm = Realm.getDefaultInstance();
        // No filter or sort is applied: every CityDbModel row appears in the order the query
        // returns them.
        RealmResults<CityDbModel> all = realm.where(CityDbModel.class).findAll();
        CitiesRealmRecyclerAdapter citiesAdapter = new CitiesRealmRecyclerAdapter(all, this);
        mRecyclerView.setAdapter(citiesAdapter);
        return mRecyclerView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The list's results are backed by this instance, so it stays open until the view goes.
        realm.close();
    }

    @Override
    public void onItemClicked(CityDbModel item, int position) {
        // Only the city id travels in OnCityChosenEvent; whichever subscriber is registered for it
        // decides what happens next.
        EventBus.getDefault().post(new OnCityChosenEvent(item.getId()));
    }
}
