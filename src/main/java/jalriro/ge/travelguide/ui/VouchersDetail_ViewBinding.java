/*
 * Binds VouchersDetail's labels, map, image pager, dot tabs and two clickable views from a root
 * view, and undoes that binding. Seven views are looked up by id and cast into the activity's
 * fields. The use-voucher view is also stored in a field and, like the back icon, gets a
 * debouncing listener that calls the activity's handler. unbind clears the fields and listeners
 * once, and throws if it is called again.
 */
package jalriro.ge.travelguide.ui;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.maps.MapView;

import jalriro.ge.travelguide.R;

public class VouchersDetail_ViewBinding implements Unbinder {
  private VouchersDetail target;

  /**
   * Holds the use-voucher view so unbind can detach its listener; the next field does the same for
   * the back icon.
   */
  private View view2131296699;

  private View view2131296295;

  public VouchersDetail_ViewBinding(VouchersDetail target) {
    // Roots the lookups at the decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  public VouchersDetail_ViewBinding(final VouchersDetail target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType fails if the id is missing or if the view is not of the given
    // class.
    target.titleLabel = Utils.findRequiredViewAsType(source, R.id.voucher_detail_title, "field 'titleLabel'", TextView.class);
    target.adressLabel = Utils.findRequiredViewAsType(source, R.id.voucher_detail_adress, "field 'adressLabel'", TextView.class);
    target.phoneLabel = Utils.findRequiredViewAsType(source, R.id.voucher_phone_numbers, "field 'phoneLabel'", TextView.class);
    target.siteLabel = Utils.findRequiredViewAsType(source, R.id.voucher_site, "field 'siteLabel'", TextView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.voucher_map_view, "field 'mapView'", MapView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.image_pager_view_pager, "field 'viewPager'", ViewPager.class);
    target.viewPagerDots = Utils.findRequiredViewAsType(source, R.id.image_pager_view_tab, "field 'viewPagerDots'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.use_voucher_btn, "field 'useVoucherBtn' and method 'onUseVoucherClicked'");
    // Assigned as a plain View without a cast; the activity only sets its visibility.
    target.useVoucherBtn = view;
    view2131296699 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUseVoucherClicked();
      }
    });
    // No activity field receives the back icon; it only forwards clicks to onBackPressed.
    view = Utils.findRequiredView(source, R.id.act_voucher_detail_back_icon, "method 'onBackPressed'");
    view2131296295 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPressed();
      }
    });
  }

  @Override
  public void unbind() {
    VouchersDetail target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLabel = null;
    target.adressLabel = null;
    target.phoneLabel = null;
    target.siteLabel = null;
    target.mapView = null;
    target.viewPager = null;
    target.viewPagerDots = null;
    target.useVoucherBtn = null;

    view2131296699.setOnClickListener(null);
    view2131296699 = null;
    view2131296295.setOnClickListener(null);
    view2131296295 = null;
  }
}
