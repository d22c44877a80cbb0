/*
 * Connects TourDetailActivity's annotated fields and click handlers to views in a given view tree,
 * and undoes this in unbind. The constructor assigns the title, tab and pager views to the
 * activity's fields. It then attaches listeners on the back, share and map views that call the
 * matching activity methods. The three clicked views are kept in fields so unbind can detach their
 * listeners.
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

public class TourDetailActivity_ViewBinding implements Unbinder {
    private TourDetailActivity target;
    private View view2131296290;
    private View view2131296294;
    private View view2131296422;

    @UiThread
    public TourDetailActivity_ViewBinding(TourDetailActivity target) {
        // The one-argument form searches the window's decor view, so any view in the activity's
        // layout can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TourDetailActivity_ViewBinding(final TourDetailActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws with a message naming the field when the id is absent or
        // the view has another type, instead of leaving the field null.
        target.titleTV = Utils.findRequiredViewAsType(source, R.id.act_tour_det_title, "field 'titleTV'", TextView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.act_tour_det_tabs, "field 'tabLayout'", TabLayout.class);
        target.pager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'pager'", ViewPager.class);
        View view = Utils.findRequiredView(source, R.id.act_tour_det_back_icon, "method 'onBackIconClicked'");
        this.view2131296290 = view;
        // DebouncingOnClickListener ignores a second click that arrives right after the first, so
        // a quick double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onBackIconClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.act_tour_detail_share_icon, "method 'onSharePressed'");
        this.view2131296294 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onSharePressed();
            }
        });
        view = Utils.findRequiredView(source, R.id.fab, "method 'onMapIconClicked'");
        this.view2131296422 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onMapIconClicked();
            }
        });
    }

    @CallSuper
    public void unbind() {
        TourDetailActivity target = this.target;
        if (target == null) {
            // A second unbind finds target already null and throws, so each binding may be unbound
            // only once.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling the fields and detaching listeners drops the references that tie the activity
        // and its views to this object.
        this.target = null;
        target.titleTV = null;
        target.tabLayout = null;
        target.pager = null;
        this.view2131296290.setOnClickListener(null);
        this.view2131296290 = null;
        this.view2131296294.setOnClickListener(null);
        this.view2131296294 = null;
        this.view2131296422.setOnClickListener(null);
        this.view2131296422 = null;
    }
}
