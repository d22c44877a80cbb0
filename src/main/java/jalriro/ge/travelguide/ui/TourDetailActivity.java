/*
 * Shows one tour as a title plus two tabbed pages, tour details and the tour's sights. The tour is
 * looked up in Realm by the int id passed in the intent extras. Without that id the activity
 * finishes at once; otherwise it opens a Realm instance, closed in onDestroy, and init builds the
 * tabs and the pager. Tabs and pager are kept in step by listeners in both directions. The pager
 * adapter tracks its live page fragments so onBackPressed can ask the visible page whether to go
 * back. Toolbar icons share the tour's URL, open a full map of the tour, or close the screen.
 */
package jalriro.ge.travelguide.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import io.realm.Realm;

import jalriro.ge.travelguide.R;
import jalriro.ge.travelguide.realm_db.ToursDbModel;
import jalriro.ge.travelguide.ui.fragments.BaseFragment;
import jalriro.ge.travelguide.ui.fragments.FragmentSights;
import jalriro.ge.travelguide.ui.fragments.FragmentTourDetail;

public class TourDetailActivity extends BaseActivity {
    /**
     * Intent extra key holding the tour's int id; the same key passes the id on to
     * FullMapActivity.
     */
    public static final String BUNDLE_FOR_TOUR_ID = "bundle_tour_id";

    ViewPagerAdapter adapter;
    ToursDbModel currentTourModel;

    @BindView(R.id.act_tour_det_title)
    TextView titleTV;

    @BindView(R.id.act_tour_det_tabs)
    TabLayout tabLayout;

    @BindView(R.id.viewPager)
    ViewPager pager;
    private Unbinder unbinder;
    private Realm mRealm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tour_detail);
        this.unbinder = ButterKnife.bind(this);
        if (getIntent() == null
                || getIntent().getExtras() == null
                || !getIntent().getExtras().containsKey(BUNDLE_FOR_TOUR_ID)) {
            finish();
            return;
        }
        this.mRealm = Realm.getDefaultInstance();
        // findFirst returns the first row whose id equals the extra, e.g. an extra of 7 selects
        // the tour with id 7; init then reads that row's name and share URL.
        this.currentTourModel = this.mRealm
                .where(ToursDbModel.class)
                .equalTo("id", Integer.valueOf(getIntent().getExtras().getInt(BUNDLE_FOR_TOUR_ID)))
                .findFirst();
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.unbinder.unbind();
        // The null check covers the early finish in onCreate, where no Realm instance was opened.
        if (this.mRealm != null && !this.mRealm.isClosed()) {
            this.mRealm.close();
        }
    }

    @OnClick({R.id.act_tour_det_back_icon})
    void onBackIconClicked() {
        finish();
    }

    @OnClick({R.id.act_tour_detail_share_icon})
    public void onSharePressed() {
        // The tour's share URL is sent as plain text, and the chooser, titled with the send_to
        // string, lets the user pick the receiving app.
        String shareMessage = this.currentTourModel.getShareUrl();
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
        sendIntent.setType("text/plain");
        startActivity(Intent.createChooser(sendIntent, getResources().getText(R.string.send_to)));
    }

    @OnClick({R.id.fab})
    void onMapIconClicked() {
        Intent intent = new Intent(this, FullMapActivity.class);
        intent.putExtra(BUNDLE_FOR_TOUR_ID, this.currentTourModel.getId());
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        boolean _shouldBackPress;
        // getFragment gives null when the current page is not tracked. The instanceof test is
        // false for null, so the press is swallowed. Normal back navigation happens only when the
        // page is a BaseFragment whose onBackPressed returns true.
        Fragment startWithFragment = this.adapter.getFragment(this.pager.getCurrentItem());
        if (startWithFragment instanceof BaseFragment) {
            _shouldBackPress = ((BaseFragment) startWithFragment).onBackPressed();
        } else {
            _shouldBackPress = false;
        }
        if(_shouldBackPress) super.onBackPressed();
    }

    private void init() {
        this.titleTV.setText(this.currentTourModel.getName().getCurrentLanguage());
        // Tabs are added in the adapter's page order, 0 for tour info and 1 for sights, because a
        // tab's position is passed straight to setCurrentItem.
        this.tabLayout.addTab(this.tabLayout.newTab().setText(R.string.tours));
        this.tabLayout.addTab(this.tabLayout.newTab().setText(R.string.sights));
        this.tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        this.adapter = new ViewPagerAdapter(getSupportFragmentManager());
        // Puts a 5-pixel gap between pages, filled with the margin drawable while the user swipes.
        this.pager.setPageMargin(5);
        this.pager.setPageMarginDrawable(R.drawable.tour_sight_fr_pager_margin);
        this.pager.setAdapter(this.adapter);
        this.pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            public void onPageSelected(int position) {
            }
        });
        // This listener moves the tab indicator when the pager is swiped. The tab listener below
        // does the reverse, so either control drives the other.
        this.pager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(this.tabLayout));
        this.tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            public void onTabSelected(TabLayout.Tab tab) {
                TourDetailActivity.this.pager.setCurrentItem(tab.getPosition());
            }

            public void onTabUnselected(TabLayout.Tab tab) {
            }

            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // With no share URL the icon is hidden, so onSharePressed can only be clicked when a URL
        // exists.
        if (this.currentTourModel.getShareUrl() == null) {
            findViewById(R.id.act_tour_detail_share_icon).setVisibility(View.GONE);
        }
    }

    /**
     * Builds the two pages by position. It records each fragment it instantiates in instances and
     * drops it in destroyItem, so getFragment returns the live fragment at a position, or null
     * when that page is not instantiated.
     */
    private class ViewPagerAdapter extends FragmentStatePagerAdapter {
        SparseArray<Fragment> instances = new SparseArray<>();

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    // Both pages receive the same tour id; position 1 asks FragmentSights for its
                    // tour-specific instance.
                    return FragmentTourDetail.getInstance(TourDetailActivity.this.currentTourModel.getId());
                case 1:
                    return FragmentSights.getInstanceForTours(TourDetailActivity.this.currentTourModel.getId());
                default:
                    // Not reached while getCount returns 2; it yields an empty fragment rather
                    // than null.
                    return new Fragment();
            }
        }

        public int getCount() {
            return 2;
        }

        /**
         * The tabs do not read these titles, because init gives them labels from string resources.
         */
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return "Info";
                case 1:
                    return "Sights";
                default:
                    return "";
            }
        }

        public Object instantiateItem(ViewGroup container, int position) {
            // super hands back an existing or restored fragment as well as a new one from getItem.
            // Recording here, rather than in getItem, keeps instances in line with what the pager
            // really holds.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            instances.put(position, fragment);
            return fragment;
        }

        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
            this.instances.remove(position);
        }

        public Fragment getFragment(int index) {
            return this.instances.get(index);
        }
    }
}
