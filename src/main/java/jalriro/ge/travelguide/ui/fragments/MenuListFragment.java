/*
 * Builds the navigation menu and tracks which entry is active. onCreateView adds the local entries
 * at indices 0 and 1 of menu_names, then one entry per server menu row whose urlStatus is "1",
 * then the local entry at index 2. Server entries open their url in WebViewActivity, while local
 * entries go through onClick to activateMenuItem. activateMenuItem highlights the chosen local
 * view, clears the previous one and reports to the callback set by setUp, reporting a repeated
 * choice through a separate method. updateLanguage re-reads the local names after a language
 * change.
 */
package jalriro.ge.travelguide.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AlignmentSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jalriro.ge.travelguide.R;
import jalriro.ge.travelguide.models.MenuItem;
import jalriro.ge.travelguide.models.UserModel;
import jalriro.ge.travelguide.realm_db.MenuItemDb;
import jalriro.ge.travelguide.ui.MainActivity;
import jalriro.ge.travelguide.ui.WebViewActivity;
import jalriro.ge.travelguide.ui.custom_views.MenuItemView;
import jalriro.ge.travelguide.utils.ConnectionHelper;
import jalriro.ge.travelguide.utils.SharedPrefUtils;

public class MenuListFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Set by setUp; onClick ignores taps while it is null.
     */
    private OnMenuItemChosen callback;

    /**
     * Positions of the local entries in both menuNames and menuItemViews.
     */
    private static int MENU_MAIN_PAGE_IDX = 0;
    private static int MENU_MAP_IDX = 1;
    private static int CUSTOM_URL_IDX = 2;

    /**
     * Indexed like menuNames, but only local entries are stored, so server entries are never
     * activated or deactivated here.
     */
    private MenuItemView[] menuItemViews;
    private String[] menuNames;
    /**
     * -1 means nothing is active yet; activateMenuItem checks this before deactivating a previous
     * view.
     */
    private int currentActiveMenuItem = -1;

    /**
     * Starts as an empty list so the server loop in onCreateView runs zero times if the Realm read
     * fails before replacing it.
     */
    private List<MenuItem> menuItems = Collections.emptyList();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_menu_list, container, false);
        ViewGroup menuItemsContainer = (ViewGroup) root.findViewById(R.id.menu_items);
        menuNames = getResources().getStringArray(R.array.menu_names);

        try {
            // Any exception while reading Realm is swallowed, keeping whatever menuItems held so
            // far, so the local entries are still shown.
            Realm r = Realm.getDefaultInstance();
            RealmResults<MenuItemDb> dbItems = r.where(MenuItemDb.class).findAll();
            if (dbItems != null) {
                menuItems = new ArrayList<>();
                for (MenuItemDb item : dbItems) {
                    // Only rows whose urlStatus equals "1" become entries; for example, rows with
                    // statuses "1", "0" and "1" give two server entries.
                    if (item.getUrlStatus().equals("1")) {
                        menuItems.add(new MenuItem(item.getTitle().getCurrentLanguage(), item.getUrl()));
                    }
                }
            }
            r.close();
		} catch (Exception nullPoInEx) {}

        // Sized by the local names array, not the server list, since only local entries are stored
        // here.
        menuItemViews = new MenuItemView[menuNames.length];

        int i;

        // init and add menu which doesn't come from server
        addLocalMenuItem(menuItemsContainer, MENU_MAIN_PAGE_IDX);
        // Call order is screen order: main page, map, server entries, then the custom URL entry.
        addLocalMenuItem(menuItemsContainer, MENU_MAP_IDX);

        // init and add menu which comes from server
        for (i = 0; i < menuItems.size(); i++) {
            MenuItemView view = new MenuItemView(getContext());
            initUrlMenuItemView(menuItems.get(i), view);

            menuItemsContainer.addView(view, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT ,ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        // init and add menu which doesn't come from server
		addLocalMenuItem(menuItemsContainer, CUSTOM_URL_IDX);
        return root;
    }

    /**
     * Stores the view at slot i so activateMenuItem and updateLanguage can reach it later; i must
     * be below menuNames.length.
     */
    private void addLocalMenuItem(ViewGroup container, int i) {
        MenuItemView view = new MenuItemView(getContext());
        initMenuItemView(i, view);
        menuItemViews[i] = view;

        container.addView(view, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT ,ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private void initMenuItemView(int i, MenuItemView view) {
        // The position given here is what onClick reads back through getMyPosition.
        view.setContent(i, menuNames[i]);


        view.setOnClickListener(this);
    }

    /**
     * True only when preferences hold a user that has a session id.
     */
    private boolean checkLogin() {
        UserModel user = SharedPrefUtils.getUserFromPref(getContext());

        return user != null && user.getSessionId() != null;
    }

    private void initUrlMenuItemView(final MenuItem item, MenuItemView view) {
        // Position 0 is passed, but this view gets its own listener below, so the fragment's
        // onClick never reads it for a server entry.
        view.setContent(0, item.title);


        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a connection, the activity is switched to the map entry and a centered
                // no-internet toast is shown instead of the page.
                if (ConnectionHelper.checkNetworkConnection(getContext())) {
                    try {
                        // Any exception from starting the activity is dropped, so a failed start
                        // leaves the screen as it is.
                        Intent intent = new Intent(getActivity(), WebViewActivity.class);
                        intent.putExtra("url", item.url);
                        startActivity(intent);
                    } catch (Exception e) {
                        // Can't open custom activity
                    }
                } else {
                    ((MainActivity)getActivity()).onMenuItemChosen(MENU_MAP_IDX);
                    String say = getString(R.string.no_internet_connection);
                    Spannable centeredText = new SpannableString(say);
                    centeredText.setSpan(
                            new AlignmentSpan
                                    .Standard(Layout.Alignment.ALIGN_CENTER),
                            0,
                            say.length() - 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    Toast.makeText(getActivity(), centeredText, Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only local entries arrive here, since server entries have their own listener.
        if (v instanceof MenuItemView) {
            if (callback != null)
                activateMenuItem(((MenuItemView) v).getMyPosition());
        }
    }

    public interface OnMenuItemChosen {
        void menuList_OnMenuItemChosen(int position);

        void menuList_OnSameItemChosen(int i);
    }

    public void activateMenuItem(int position) {
        activateMenuItem(position, false);
    }

    /**
     * force makes a repeated choice behave like a new one, re-running the highlight and
     * menuList_OnMenuItemChosen.
     */
    public void activateMenuItem(int position, boolean force) {
        // With active 1 and a tap on 1, only menuList_OnSameItemChosen(1) runs. With active 1 and
        // a tap on 0, view 1 is deactivated, view 0 activated, the callback told 0, and
        // currentActiveMenuItem becomes 0.
        if (currentActiveMenuItem == position && !force) {
            // this is a case when the same drawer item is clicked but we don't reload fragment
            callback.menuList_OnSameItemChosen(position);
        } else {
            if (currentActiveMenuItem >= 0) {
                menuItemViews[currentActiveMenuItem].deactivateMenuItem();
            }

            menuItemViews[position].activateMenuItem();

            if (callback != null)
                callback.menuList_OnMenuItemChosen(position);

            currentActiveMenuItem = position;
        }
    }

    public void updateLanguage() {
        if (getResources() != null && menuItemViews != null) {
            menuNames = getResources().getStringArray(R.array.menu_names);

            for (int i = 0; i < menuNames.length; i++) {
                // Stops if the names array has grown longer than the view array that was sized in
                // onCreateView.
                if (i >= menuItemViews.length) {
                    break;
                }
                menuItemViews[i].setContent(i, menuNames[i]);
            }

        }
    }

    public void setUp(OnMenuItemChosen callback) {
        this.callback = callback;
    }
}
