/*
 * Connects FragmentTourDetail's view fields and its booking button to the inflated layout, and
 * undoes that on unbind. The constructor looks up each view by id and stores it straight into the
 * fragment's package-visible fields. unbind clears those fields, detaches the click listener and
 * may run only once.
 */
package jalriro.ge.travelguide.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jalriro.ge.travelguide.R;

public class FragmentTourDetail_ViewBinding implements Unbinder {
  private FragmentTourDetail target;

  private View viewBookButton;

  @UiThread
  public FragmentTourDetail_ViewBinding(final FragmentTourDetail target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view has another type, and the
    // quoted field name is used in that error message.
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.tour_detail_title, "field 'titleTV'", TextView.class);
    target.descTV = Utils.findRequiredViewAsType(source, R.id.tour_detail_descr, "field 'descTV'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.image_pager_view_pager, "field 'viewPager'", ViewPager.class);
    target.viewPagerDots = Utils.findRequiredViewAsType(source, R.id.image_pager_view_tab, "field 'viewPagerDots'", TabLayout.class);
    target.galleryContainer = Utils.findRequiredViewAsType(source, R.id.content_tour_det_pager_view, "field 'galleryContainer'", ViewGroup.class);
    target.playerContainer = Utils.findRequiredViewAsType(source, R.id.content_tour_det_player_view, "field 'playerContainer'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.act_tour_detail_book_btn, "method 'onBookTourPressed'");
    viewBookButton = view;
    // DebouncingOnClickListener filters out rapid repeated clicks before it calls
    // onBookTourPressed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBookTourPressed();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentTourDetail target = this.target;
    // A second unbind throws, because target is set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTV = null;
    target.descTV = null;
    target.viewPager = null;
    target.viewPagerDots = null;
    target.galleryContainer = null;
    target.playerContainer = null;

    // The listener holds target, so removing it stops the button from keeping the fragment
    // reachable.
    viewBookButton.setOnClickListener(null);
    viewBookButton = null;
  }
}
