/*
 * Shows every stored sight in a list, narrows it by name as the user types, and opens a sight's
 * detail screen on tap. onCreate binds the views through ButterKnife, opens a Realm instance and
 * gives all SightDbModel rows to the adapter. The text watcher then reruns the query on each edit
 * and swaps the adapter's data. The one Realm instance serves every query and is closed in
 * onDestroy, so results must not be used after the activity is destroyed.
 */
package jalriro.ge.travelguide.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmRecyclerViewAdapter;
import io.realm.RealmResults;

import jalriro.ge.travelguide.R;
import jalriro.ge.travelguide.callbacks.RecyclerListItemClick;
import jalriro.ge.travelguide.realm_db.SightDbModel;
import jalriro.ge.travelguide.ui.adapers.SearchRealmRecyclerAdapter;
import jalriro.ge.travelguide.utils.LanguageUtils;

public class SearchActivity extends BaseActivity implements RecyclerListItemClick<SightDbModel> {

    /**
     * Both views are assigned by SearchActivity_ViewBinding during ButterKnife.bind and set back
     * to null on unbind, so they are usable only between onCreate and onDestroy.
     */
    EditText searchTV;
    RecyclerView recyclerView;

    private Unbinder unbinder;

    /**
     * Opened in onCreate and closed in onDestroy; every query in this activity runs on it.
     */
    private Realm realm;
    /**
     * Holds the latest query result; it is replaced on each search and handed to the adapter.
     */
    private RealmResults<SightDbModel> allResults;
    private String searchValue;

    private SearchRealmRecyclerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        // Must run after setContentView and before any view is touched, because this call fills
        // searchTV and recyclerView.
        unbinder = ButterKnife.bind(this);

        realm = Realm.getDefaultInstance();
        // On an empty table findAll gives an empty result, and the list simply shows nothing.
        allResults = realm.where(SightDbModel.class).findAll();

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The activity is passed as the click callback, so taps on rows arrive at onItemClicked.
        adapter = new SearchRealmRecyclerAdapter(allResults,this);
        recyclerView.setAdapter(adapter);
        addSearchListener();
    }

    private void addSearchListener() {
        searchTV.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only afterTextChanged reacts, once per edit, with the full current text.
                onSearchValueChanged(s.toString());
            }
        });
    }

    private void onSearchValueChanged(String searchString) {
        // Under three characters the full list is shown: typing "ab" lists every sight, while
        // "abc" keeps only sights whose name field in the current language contains abc, ignoring
        // case. Either result then replaces the adapter's data through updateData.
        if (searchString.length() >= 3) {
            allResults = realm.where(SightDbModel.class).contains(getDbCurrentLanguageStringForDbSelect(), searchString,Case.INSENSITIVE).findAll();
        } else {
            allResults = realm.where(SightDbModel.class).findAll();
        }
        ((RealmRecyclerViewAdapter) recyclerView.getAdapter()).updateData(allResults);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound views and the back-view listener, then closes the Realm that backs
        // allResults.
        unbinder.unbind();
        realm.close();
    }

    /**
     * Wired to the back view by SearchActivity_ViewBinding.
     */
    void onBackClicked() {
        finish();
    }

    @Override
    public void onItemClicked(SightDbModel sightDbModel, int position) {
        // Only the id is passed; SightsDetail loads the record from Realm again by that id.
        Intent intent = new Intent(this,SightsDetail.class);
        intent.putExtra(SightsDetail.BUNDLE_NAME_FOR_SIGHT_ID,sightDbModel.getId());
        startActivity(intent);
    }

    /**
     * Maps the language code to a Realm field path: English gives name.eng, Russian name.rus,
     * Chinese name.chn, and any other value falls back to name.geo.
     */
    public String getDbCurrentLanguageStringForDbSelect(){
        int lang = LanguageUtils.getCurrentLanguage();
        switch (lang){
            case LanguageUtils.LI_ENGLISH:
                return "name.eng";
            case LanguageUtils.LI_RUSSIAN:
                return "name.rus";
            case LanguageUtils.LI_CHINESE:
                return "name.chn";
            default:
                return "name.geo";
        }
    }
}
