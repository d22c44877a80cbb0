/*
 * Connects CompanyDetailedActivity's annotated fields to views found under a root view, and routes
 * taps on the back icon to the activity's onBackPressed. The constructor does all lookups and
 * listener wiring. unbind reverses that work and may run only once.
 */
package jalriro.ge.travelguide.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jalriro.ge.travelguide.R;

public class CompanyDetailedActivity_ViewBinding implements Unbinder {
  private CompanyDetailedActivity target;

  private View view7f090017;

  @UiThread
  public CompanyDetailedActivity_ViewBinding(CompanyDetailedActivity target) {
    // Uses the window's decor view as the root, so setContentView must run before binding, as
    // onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyDetailedActivity_ViewBinding(final CompanyDetailedActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type, naming the
    // field in the message.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.image_pager_view_pager, "field 'viewPager'", ViewPager.class);
    target.viewPagerDots = Utils.findRequiredViewAsType(source, R.id.image_pager_view_tab, "field 'viewPagerDots'", TabLayout.class);
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.company_detail_title, "field 'titleTV'", TextView.class);
    target.descTV = Utils.findRequiredViewAsType(source, R.id.company_detail_descr, "field 'descTV'", TextView.class);
    // The back icon has no field in the activity; it is kept in view7f090017 only so unbind can
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.act_company_detail_back_icon, "method 'onBackPressed'");
    view7f090017 = view;
    // The debounced listener ignores repeat taps until it re-enables itself, so a quick double tap
    // calls onBackPressed once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPressed();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyDetailedActivity target = this.target;
    // After the first unbind target is null, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.viewPagerDots = null;
    target.titleTV = null;
    target.descTV = null;

    view7f090017.setOnClickListener(null);
    view7f090017 = null;
  }
}
