/*
 * Shows every stored country from the default Realm in a list dialog, hands the tapped one to a
 * CountryChooseListener, then closes. The listener comes from getInstance or, after recreation,
 * from the host activity in onCreate. onViewCreated opens a Realm instance and builds the adapter
 * on its live query results, with the dialog as the click handler. onDestroyView closes that
 * instance, so rows are read only while the view exists. onItemClicked copies the chosen row's
 * fields into a plain CountriesResponse.Country before the dialog goes.
 */
package jalriro.ge.travelguide.ui.fragments.Dialogs;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.realm.Realm;

import jalriro.ge.travelguide.R;
import jalriro.ge.travelguide.callbacks.RecyclerListItemClick;
import jalriro.ge.travelguide.realm_db.CountryDb;
import jalriro.ge.travelguide.server_requests.responces.CountriesResponse;
import jalriro.ge.travelguide.ui.adapers.CountriesRealmRecyclerAdapter;

public class ChooseCountryDialog extends DialogFragment implements RecyclerListItemClick<CountryDb> {

    private TextView titleTV;

    private RecyclerView list;

    private CountryChooseListener callback;

    private Realm instance;

    /**
     * The listener sits in a field rather than in the arguments, so it lives only as long as this
     * object. STYLE_NO_TITLE removes the window's title bar, and the layout has its own title
     * view.
     */
    public static ChooseCountryDialog getInstance(CountryChooseListener callback) {
        ChooseCountryDialog dialog = new ChooseCountryDialog();
        dialog.setStyle(STYLE_NO_TITLE, 0);
        dialog.callback = callback;
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Recreated by the system, the dialog has lost its listener: a host activity that listens
        // takes its place, else the dialog closes.
        if (callback == null && getActivity() instanceof CountryChooseListener) {
            callback = (CountryChooseListener) getActivity();
        }
        if (callback == null) {
            dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fr_choose_country_dialog, container, false);
        titleTV = (TextView) view.findViewById(R.id.fr_cld_title);
        list = (RecyclerView) view.findViewById(R.id.list);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        list.setLayoutManager(new LinearLayoutManager(getContext()));
        instance = Realm.getDefaultInstance();

        // Every CountryDb row goes to the adapter with no filter or sort; an empty table just
        // gives an empty list.
        CountriesRealmRecyclerAdapter adapter = new CountriesRealmRecyclerAdapter(instance.where(CountryDb.class).findAll(), this);

        list.setAdapter(adapter);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The list's results are backed by this instance, so it stays open until the view goes.
        instance.close();
    }

    @Override
    public void onItemClicked(CountryDb country, int position) {
        // A new Country is built from the row's getters, so the listener holds plain values rather
        // than a Realm-managed object, which can no longer be read once instance closes in
        // onDestroyView.
        callback.onCountryChosen(new CountriesResponse.Country(country.getId(), country.getName(), country.getNativeName(),
                country.getAlpha3Code(), country.getCallingCodesList()));
        dismiss();
    }

    public interface CountryChooseListener {
        void onCountryChosen(CountriesResponse.Country country);
    }
}
