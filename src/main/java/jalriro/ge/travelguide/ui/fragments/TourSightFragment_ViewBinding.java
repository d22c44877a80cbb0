/*
 * Connects TourSightFragment to the views in its inflated layout. The constructor looks up each
 * required view, stores it in the fragment's fields and attaches click listeners that call the
 * fragment's handlers; unbind undoes all of it. Each view that gets a listener is also kept in its
 * own field here so unbind can remove that listener later. The constructor must run on the UI
 * thread against a root that contains every id, and unbind may run only once.
 */
package jalriro.ge.travelguide.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;

import jalriro.ge.travelguide.R;

public class TourSightFragment_ViewBinding implements Unbinder {
  private TourSightFragment target;

  private View view2131296462;

  private View view2131296464;

  private View view2131296463;

  private View view2131296465;

  @UiThread
  public TourSightFragment_ViewBinding(final TourSightFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method in this text when the id is
    // missing from the layout, so the layout and the fragment must change together.
    view = Utils.findRequiredView(source, R.id.fr_tour_sight_fab_outside_blocker, "field 'fabMenuOutSideBlocker' and method 'onBlockerClicked'");
    target.fabMenuOutSideBlocker = Utils.castView(view, R.id.fr_tour_sight_fab_outside_blocker, "field 'fabMenuOutSideBlocker'", ImageView.class);
    view2131296462 = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so one quick double tap cannot open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBlockerClicked();
      }
    });
    target.fabMenu = Utils.findRequiredViewAsType(source, R.id.fr_tour_sight_fab_menu, "field 'fabMenu'", FloatingActionsMenu.class);
    view = Utils.findRequiredView(source, R.id.fr_tour_sight_fabs_scan, "method 'onFABItemClicked'");
    view2131296464 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFABItemClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fr_tour_sight_fabs_map, "method 'onFABItemClicked'");
    view2131296463 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFABItemClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fr_tour_sight_fabs_search, "method 'onFABItemClicked'");
    view2131296465 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFABItemClicked(p0);
      }
    });
    // The three buttons already wired for clicks are looked up again here to fill the list that
    // setFabButtonColors tints.
    target.fabButtons = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.fr_tour_sight_fabs_scan, "field 'fabButtons'", FloatingActionButton.class), 
        Utils.findRequiredViewAsType(source, R.id.fr_tour_sight_fabs_map, "field 'fabButtons'", FloatingActionButton.class), 
        Utils.findRequiredViewAsType(source, R.id.fr_tour_sight_fabs_search, "field 'fabButtons'", FloatingActionButton.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    TourSightFragment target = this.target;
    // Clearing target first makes any second call throw instead of running on fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fabMenuOutSideBlocker = null;
    target.fabMenu = null;
    target.fabButtons = null;

    // Once the listeners are removed, the views no longer reference the fragment through their
    // callbacks.
    view2131296462.setOnClickListener(null);
    view2131296462 = null;
    view2131296464.setOnClickListener(null);
    view2131296464 = null;
    view2131296463.setOnClickListener(null);
    view2131296463 = null;
    view2131296465.setOnClickListener(null);
    view2131296465 = null;
  }
}
