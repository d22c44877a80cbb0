/*
 * Shows the cards of the first stored BatumiCardsDbModel as a vertical list and opens
 * VouchersDetail for a tapped card. onCreateView opens a Realm instance, runs the query and hands
 * the live card list to VouchersRealmRecyclerAdapter, with this fragment as its click listener;
 * onDestroyView closes that instance.
 */
package jalriro.ge.travelguide.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.realm.Realm;

import jalriro.ge.travelguide.R;
import jalriro.ge.travelguide.callbacks.RecyclerListItemClick;
import jalriro.ge.travelguide.realm_db.BatumiCardsDbModel;
import jalriro.ge.travelguide.realm_db.CardDb;
import jalriro.ge.travelguide.ui.VouchersDetail;
import jalriro.ge.travelguide.ui.adapers.VouchersRealmRecyclerAdapter;

public class FragmentAllVouchers extends BaseFragment implements RecyclerListItemClick<CardDb> {

    private RecyclerView mRecyclerView;
    private Realm realm;

    public FragmentAllVouchers(){

    }

    /**
     * Takes no arguments, since the list does not depend on any id.
     */
    public static FragmentAllVouchers getInstance(){
        FragmentAllVouchers instance = new FragmentAllVouchers();
        return instance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRecyclerView = (RecyclerView) inflater.inflate(
                R.layout.fragment_vouchers_list, container, false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        realm = Realm.getDefaultInstance();
        // first(null) yields null instead of throwing when no BatumiCardsDbModel is stored; in
        // that case the RecyclerView is returned without an adapter and shows nothing.
        BatumiCardsDbModel batumiCardsDbModel = realm.where(BatumiCardsDbModel.class)
                .findAll().first(null);
        if (batumiCardsDbModel != null) {
            VouchersRealmRecyclerAdapter adapter = new VouchersRealmRecyclerAdapter(batumiCardsDbModel.getCards(), this);
            mRecyclerView.setAdapter(adapter);
        }

        return mRecyclerView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The list's results are backed by this instance, so it stays open until the view goes.
        realm.close();
    }

    @Override
    public void onItemClicked(CardDb item, int i) {
        // Only the card id is passed, under the key bundle_name_card_id.
        Intent intent = new Intent(getContext(), VouchersDetail.class)
                .putExtra("bundle_name_card_id", item.getId());
        startActivity(intent);
    }
}
