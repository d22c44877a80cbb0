package jalriro.ge.travelguide.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import jalriro.ge.travelguide.R;
import jalriro.ge.travelguide.events.OnCityChosenEvent;
import jalriro.ge.travelguide.ui.custom_instances.ActivityBlockerFragment;
import jalriro.ge.travelguide.ui.fragments.AboutUsFragment;
import jalriro.ge.travelguide.ui.fragments.BaseFragment;
import jalriro.ge.travelguide.ui.fragments.CompanyListFragment;
import jalriro.ge.travelguide.ui.fragments.FragmentCities;
import jalriro.ge.travelguide.ui.fragments.MenuListFragment;
import jalriro.ge.travelguide.ui.fragments.ProfileFragment;
import jalriro.ge.travelguide.ui.fragments.TourSightFragment;
import jalriro.ge.travelguide.utils.LanguageUtils;

/**
 * Main screen: MenuListFragment in the drawer, and in main_container the city list or what the
 * top bar or a chosen city opens on top of it.
 */
public class MainActivity extends BaseActivity implements MenuListFragment.OnMenuItemChosen,
        ProfileFragment.OnProfileCallbacks, View.OnClickListener {

    private DrawerLayout drawerLayout;
    private MenuListFragment menuListFragment;
    /**
     * False while ProfileFragment shows a page whose menu icon means back.
     */
    private boolean menuIconIsActive = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        drawerLayout = (DrawerLayout) findViewById(R.id.main_drawer_layout);
        for (int id : new int[]{R.id.main_menu_icon, R.id.main_profile_btn, R.id.main_companies_btn,
                R.id.main_about_us_btn}) {
            findViewById(id).setOnClickListener(this);
        }
        menuListFragment = new MenuListFragment();
        menuListFragment.setUp(this);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.main_menu_container, menuListFragment).commit();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs once, after onStart has created the menu's item views.
        menuListFragment.activateMenuItem(0);
        // After a language change the restarted screen goes back to the profile page.
        if (LanguageUtils.isLanguageUpdatedIntent(getIntent())) {
            showFragment(ProfileFragment.getInstance(this));
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Subscribe
    public void onCityChosen(OnCityChosenEvent event) {
        showFragment(TourSightFragment.getInstance(event.getCityId()));
    }

    public void onMenuItemChosen(int position) {
        menuListFragment.activateMenuItem(position);
    }

    @Override
    public void menuList_OnMenuItemChosen(int position) {
        drawerLayout.closeDrawer(GravityCompat.START);
        if (position == 0) {
            // The main page starts the container over with the city list.
            getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.main_container, FragmentCities.getInstance()).commit();
        } else if (position == 1) {
            startActivity(new Intent(this, FullMapActivity.class));
        } else {
            startActivity(new Intent(this, WebViewActivity.class)
                    .putExtra("url", getString(R.string.custom_url)));
        }
    }

    @Override
    public void menuList_OnSameItemChosen(int i) {
        // Items 1 and 2 open other screens, so choosing them again has to open them again.
        menuList_OnMenuItemChosen(i);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.main_menu_icon:
                if (!menuIconIsActive && getSupportFragmentManager()
                        .findFragmentById(R.id.main_container) instanceof ProfileFragment) {
                    onBackPressed();
                } else {
                    drawerLayout.openDrawer(GravityCompat.START);
                }
                break;
            case R.id.main_profile_btn:
                showFragment(ProfileFragment.getInstance(this));
                break;
            case R.id.main_companies_btn:
                showFragment(CompanyListFragment.getInstance());
                break;
            case R.id.main_about_us_btn:
                showFragment(AboutUsFragment.getInstance());
                break;
        }
    }

    /**
     * Shows the page on top of the current one; back returns to it.
     */
    private void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.main_container, fragment).addToBackStack(null).commit();
    }

    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
            return;
        }
        // A blocker's true means it handled the press; a BaseFragment's true lets it go ahead.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.main_container);
        if (fragment instanceof ActivityBlockerFragment
                && ((ActivityBlockerFragment) fragment).doIfBlockingActivity()) {
            return;
        }
        if (fragment instanceof BaseFragment && !((BaseFragment) fragment).onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onMenuIconIsActive(boolean activate) {
        menuIconIsActive = activate;
    }

    @Override
    public void profFrOnLanguageChange(int langId) {
    }
}
