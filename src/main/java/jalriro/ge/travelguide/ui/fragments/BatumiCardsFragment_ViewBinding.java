/*
 * Fills the fragment's view fields by looking up ids in the inflated layout and wires two click
 * listeners: the buy button calls buyNow and the all-vouchers button calls allVouchers. Both
 * listeners are debouncing, so clicks that arrive together cause only one call. unbind reverses
 * all of this by nulling the fields and detaching the listeners. A second unbind throws.
 */
package jalriro.ge.travelguide.ui.fragments;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jalriro.ge.travelguide.R;
import jalriro.ge.travelguide.ui.custom_views.CTextView;

public class BatumiCardsFragment_ViewBinding implements Unbinder {
  private BatumiCardsFragment target;

  /**
   * Each of the two clicked views is kept here so that unbind can remove its listener.
   */
  private View view2131296352;

  private View view2131296329;

  public BatumiCardsFragment_ViewBinding(final BatumiCardsFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing or the view has another type, naming the field
    // in the message.
    target.images = Utils.findRequiredViewAsType(source, R.id.image_pager_view_pager, "field 'images'", ViewPager.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.voucher_price_text_view, "field 'price'", TextView.class);
    target.priceLabel = Utils.findRequiredViewAsType(source, R.id.voucher_price_label_view, "field 'priceLabel'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.discount_description_text_view, "field 'description'", TextView.class);
    target.viewPagerDots = Utils.findRequiredViewAsType(source, R.id.image_pager_view_tab, "field 'viewPagerDots'", TabLayout.class);
    // One lookup serves both the field and the click method, so the view is cast to CTextView
    // afterwards.
    view = Utils.findRequiredView(source, R.id.buy_now_btn, "field 'buyNowBtn' and method 'buyNow'");
    target.buyNowBtn = Utils.castView(view, R.id.buy_now_btn, "field 'buyNowBtn'", CTextView.class);
    view2131296352 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buyNow();
      }
    });
    // This button is not stored as a field; only its click is bound.
    view = Utils.findRequiredView(source, R.id.all_vouchers_btn, "method 'allVouchers'");
    view2131296329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allVouchers();
      }
    });
  }

  @Override
  public void unbind() {
    BatumiCardsFragment target = this.target;
    // Clearing target first makes any later unbind fail here rather than touch fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.images = null;
    target.price = null;
    target.priceLabel = null;
    target.description = null;
    target.viewPagerDots = null;
    target.buyNowBtn = null;

    view2131296352.setOnClickListener(null);
    view2131296352 = null;
    view2131296329.setOnClickListener(null);
    view2131296329 = null;
  }
}
