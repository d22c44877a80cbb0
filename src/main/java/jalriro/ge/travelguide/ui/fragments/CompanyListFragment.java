/*
 * Lists every stored company from Realm in a vertical RecyclerView and opens a detail screen for
 * the company tapped. The fragment is itself the adapter's click callback. The Realm instance
 * lives from onCreateView to onDestroyView, which also bounds the adapter's results.
 */
package jalriro.ge.travelguide.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.realm.Realm;

import jalriro.ge.travelguide.R;
import jalriro.ge.travelguide.callbacks.RecyclerListItemClick;
import jalriro.ge.travelguide.realm_db.CompanyDbModel;
import jalriro.ge.travelguide.ui.CompanyDetailedActivity;
import jalriro.ge.travelguide.ui.adapers.CompanyRealmRecyclerAdapter;

public class CompanyListFragment extends BaseFragment implements RecyclerListItemClick<CompanyDbModel> {


    RecyclerView recyclerView;
    private Realm realm;

    public static CompanyListFragment getInstance(){
        return new CompanyListFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout's root is the RecyclerView itself, so the inflated view is cast and returned
        // directly.
        recyclerView = (RecyclerView) inflater.inflate(R.layout.fragment_company_list, container, false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // This Realm instance stays open until the view goes, because the adapter's results are
        // backed by it. Results from a closed Realm become invalid.
        realm = Realm.getDefaultInstance();
        CompanyRealmRecyclerAdapter adapter = new CompanyRealmRecyclerAdapter(realm.where(CompanyDbModel.class).findAll(), this);
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closing here pairs with opening in onCreateView, so every created view opens and
        // releases one instance.
        realm.close();
    }

    @Override
    public void onItemClicked(CompanyDbModel companyDbModel, int position) {
        Intent intent = new Intent(getContext(), CompanyDetailedActivity.class);
        // The detail screen gets only the company id, under this key, rather than the object.
        intent.putExtra("bundle_company_id", companyDbModel.getId());
        Log.d("company_det_l", "" + companyDbModel.getId());
        startActivity(intent);
    }
}
