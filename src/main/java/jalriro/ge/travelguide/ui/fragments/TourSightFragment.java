/*
 * Hosts a two-tab screen: the first tab shows tours, or Batumi cards for one city id, and the
 * second shows sights, with a floating action menu that opens the map, barcode scanner and search
 * screens. The optional city id is passed in the fragment arguments and read in onCreateView. From
 * there it sets the first tab's label, whether the pager can be swiped and which child fragments
 * the pager adapter builds. Listeners in both directions keep the tab strip and the pager in step.
 * ButterKnife.bind fills the menu fields, so code that uses them must run after the bind call and
 * before unbind in onDestroyView.
 */
package jalriro.ge.travelguide.ui.fragments;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;

import java.util.List;

import jalriro.ge.travelguide.R;
import jalriro.ge.travelguide.ui.FullMapActivity;
import jalriro.ge.travelguide.ui.SearchActivity;
import jalriro.ge.travelguide.ui.barcode_reader.BarcodeReaderActivity;
import jalriro.ge.travelguide.ui.custom_views.NonSwipeableViewPager;

public class TourSightFragment extends BaseFragment {

    /**
     * Argument key under which getInstance(int) stores the city id and from which onCreateView
     * reads it back.
     */
    private static final String EXTRA_CITY = "cityId";

    /**
     * Stays at the int default of 0 when the fragment was made without arguments, because
     * onCreateView assigns it only when the key is present; the adapter reads it when building
     * pages.
     */
    private int cityId;
    /**
     * Returned by ButterKnife.bind; releasing it in onDestroyView drops the view references and
     * click listeners held for this fragment.
     */
    private Unbinder unbinder;

    /**
     * Covers the screen while the menu is expanded, so a touch outside the menu reaches
     * onBlockerClicked and collapses it.
     */
    ImageView fabMenuOutSideBlocker;
    FloatingActionsMenu fabMenu;
    /**
     * The scan, map and search buttons, in that order, tinted together by setFabButtonColors.
     */
    List<FloatingActionButton> fabButtons;

    public static TourSightFragment getInstance() {
        return new TourSightFragment();

    }

    /**
     * The id goes into the arguments rather than a field so it is still there when the system
     * recreates the fragment and onCreateView runs again.
     */
    public static TourSightFragment getInstance(int cityId) {
        TourSightFragment fragment = new TourSightFragment();
        Bundle args = new Bundle();
        args.putInt(EXTRA_CITY, cityId);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_tour_sight, container, false);
        // Must come before the fabMenu listener and setFabButtonColors below, which would
        // otherwise find those fields null.
        unbinder = ButterKnife.bind(this, rootView);

        if (getArguments() != null && getArguments().containsKey(EXTRA_CITY)) {
            cityId = getArguments().getInt(EXTRA_CITY);
        }

        // set tabLayout when cityId is set
        TabLayout tabLayout = rootView.findViewById(R.id.t_s_fr_tabs);

        // The Batumi card check picks the first tab's label, and the adapter makes the matching
        // choice for that page's content.
        tabLayout.addTab(tabLayout.newTab().setText(isBatumiCard(cityId) ? getString(R.string.batumi_card) : getString(R.string.tours)));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.sights));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        // manage viewPager
        final NonSwipeableViewPager viewPager = rootView.findViewById(R.id.t_s_fr_viewpager);
        // For the Batumi card city the pager can only be moved by tapping a tab.
        viewPager.setCanSwipe(!isBatumiCard(cityId));
        viewPager.setPageMargin(5);
        viewPager.setPageMarginDrawable(R.drawable.tour_sight_fr_pager_margin);
        viewPager.setAdapter(new ViewPagerAdapter(getChildFragmentManager(), cityId));
        // Moves the tab indicator when the pager page changes; the tab listener below does the
        // reverse, so either control keeps the other in step.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        // add listener for tabLayout
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Opens on the sights page, and the page-change listener registered above also selects the
        // sights tab.
        viewPager.setCurrentItem(1);

        // The blocker is visible only while the menu is open, so at other times it never swallows
        // touches.
        fabMenu.setOnFloatingActionsMenuUpdateListener(new FloatingActionsMenu.OnFloatingActionsMenuUpdateListener() {
            @Override
            public void onMenuExpanded() {
                fabMenuOutSideBlocker.setVisibility(View.VISIBLE);
            }

            @Override
            public void onMenuCollapsed() {
                fabMenuOutSideBlocker.setVisibility(View.INVISIBLE);
            }
        });

        setFabButtonColors();
        return rootView;
    }

    private void setFabButtonColors() {
        for (FloatingActionButton fabButton : fabButtons) {
            // MULTIPLY keeps each icon's shape and shading while tinting it yellow.
            fabButton.setColorFilter(ContextCompat.getColor(getActivity(), R.color.colorYellow), PorterDuff.Mode.MULTIPLY);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * The cityId constructor parameter is not stored; getItem reads the enclosing fragment's
     * cityId field, which holds the same value when the adapter is created.
     */
    private class ViewPagerAdapter extends FragmentStatePagerAdapter {

        public ViewPagerAdapter(FragmentManager fm, int cityId) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    // Page 0 is the Batumi card list for that city, otherwise a tour list that
                    // uses the city factory whenever the id is not -1.
                    return isBatumiCard(cityId) ? new BatumiCardsFragment() : cityId != -1 ? FragmentTour.getInstanceForCities(cityId) : new FragmentTour();
                case 1:
                    return cityId != -1 ? FragmentSights.getInstanceForCities(cityId) : new FragmentSights();
                default:
                    return null;
            }
        }

        @Override
        public int getCount() {
            // Must match the two tabs added in onCreateView, because getItem returns null for any
            // other position.
            return 2;
        }
    }

    void onBlockerClicked() {
        fabMenu.collapse();
    }

    /**
     * Opens the screen for each of the three menu buttons by view id; any other id does nothing.
     */
    void onFABItemClicked(View view) {
        switch (view.getId()) {
            case R.id.fr_tour_sight_fabs_map:
                //show Map
                startActivity(new Intent(getActivity(), FullMapActivity.class));
                break;
            case R.id.fr_tour_sight_fabs_scan:
                //open barcode scanner
                startActivity(new Intent(getActivity(), BarcodeReaderActivity.class));

                break;
            case R.id.fr_tour_sight_fabs_search:
                //show search
                startActivity(new Intent(getActivity(), SearchActivity.class));
                break;
        }
    }

    // city id used for the Batumi card
    private boolean isBatumiCard(int cityId) {
        return cityId == 1001;
    }
}
