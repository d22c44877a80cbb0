/*
 * Shows one company's localized name, description and image slider, looked up in Realm by an
 * integer id from the launching intent. onCreate binds the views and reads the id. It then queries
 * Realm, fills both text views and builds the pager. onDestroy releases the view bindings and the
 * Realm instance that onCreate opened.
 */
package jalriro.ge.travelguide.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import io.realm.Realm;

import jalriro.ge.travelguide.R;
import jalriro.ge.travelguide.realm_db.CompanyDbModel;
import jalriro.ge.travelguide.ui.adapers.ImageSliderPagerAdapter;
import jalriro.ge.travelguide.ui.adapers.adapter_animation.DepthPageTransformer;

public class CompanyDetailedActivity extends BaseActivity {


    /**
     * Intent extra key for the company id. Callers must put a non-negative int, because a missing
     * extra reads back as -1.
     */
    public static final String BUNDLE_COMPANY_ID = "bundle_company_id";
    private       CompanyDbModel mCompany;
    private       Realm          mRealm;
    @BindView(R.id.image_pager_view_pager)
    ViewPager    viewPager;
    @BindView(R.id.image_pager_view_tab)
    TabLayout    viewPagerDots;
    @BindView(R.id.company_detail_title)
    TextView     titleTV;
    @BindView(R.id.company_detail_descr)
    TextView     descTV;
    Unbinder     unbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_detailed);
        unbinder = ButterKnife.bind(this);
        int companyId = getIntent().getIntExtra(BUNDLE_COMPANY_ID, -1);
        // Any negative id, including the -1 default, finishes the activity before Realm is opened.
        // That is why onDestroy checks mRealm for null.
        if (companyId < 0) {
            finish();
            return;
        }
        mRealm = Realm.getDefaultInstance();
        // findFirst returns a managed object, so its name, description and images are read through
        // mRealm, which stays open until onDestroy.
        mCompany = mRealm
                        .where(CompanyDbModel.class)
                        .equalTo("id", companyId)
                        .findFirst();

        titleTV.setText(mCompany.getName().getCurrentLanguage());
        descTV.setText(mCompany.getDescription().getCurrentLanguage());
        initPager();
    }

    private void initPager() {
        // The true flag makes the dots follow adapter changes, so linking them before the adapter
        // is set still yields one dot per page.
        viewPagerDots.setupWithViewPager(viewPager, true);
        viewPager.setAdapter(new ImageSliderPagerAdapter(mCompany.getImages(),
                getSupportFragmentManager()));
        // The first argument asks the pager to draw pages in reverse order while the depth
        // transformer animates them.
        viewPager.setPageTransformer(true, new DepthPageTransformer());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the fields bound in onCreate; a second unbind would throw.
        unbinder.unbind();
        if (mRealm != null && !mRealm.isClosed()) {
            mRealm.close();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
