/*
 * Connects the BatumiCardDescriptionActivity views to the activity. It looks up six text views by
 * id and assigns them to the activity's fields. It forwards the bonus switch's checked changes to
 * onBonusSwitchChanged. It sends clicks on buy-now to onBuyNowClicked and clicks on the back icon
 * to onBackPressed. The three listener views are kept in fields so that unbind can remove each
 * listener. unbind also clears the activity's text-view fields and may run only once.
 */
package jalriro.ge.travelguide.ui;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jalriro.ge.travelguide.R;

public class BatumiCardDescriptionActivity_ViewBinding implements Unbinder {
    private BatumiCardDescriptionActivity target;

    private View view2131296348;

    private View view2131296352;

    private View view2131296343;

    /**
     * The one-argument form looks up views in the activity window's decor view.
     */
    public BatumiCardDescriptionActivity_ViewBinding(BatumiCardDescriptionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BatumiCardDescriptionActivity_ViewBinding(final BatumiCardDescriptionActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with an error naming the field if the id is missing or the view is not
        // a TextView.
        target.service_duration = Utils.findRequiredViewAsType(source, R.id.service_duration, "field 'service_duration'", TextView.class);
        target.service_description = Utils.findRequiredViewAsType(source, R.id.service_description, "field 'service_description'", TextView.class);
        target.service_price = Utils.findRequiredViewAsType(source, R.id.service_price, "field 'service_price'", TextView.class);
        target.bonus_description = Utils.findRequiredViewAsType(source, R.id.bonus_description, "field 'bonus_description'", TextView.class);
        target.bonus_price = Utils.findRequiredViewAsType(source, R.id.bonus_price, "field 'bonus_price'", TextView.class);
        target.total_price = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'total_price'", TextView.class);
        // The view is cast to CompoundButton so its checked state, not a plain click, reaches
        // onBonusSwitchChanged.
        view = Utils.findRequiredView(source, R.id.bonus_switch, "method 'onBonusSwitchChanged'");
        view2131296348 = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onBonusSwitchChanged(p0, p1);
            }
        });
        // Clicks go through a debouncing listener, so rapid repeated taps do not start several
        // payment screens.
        view = Utils.findRequiredView(source, R.id.buy_now_btn, "method 'onBuyNowClicked'");
        view2131296352 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBuyNowClicked();
            }
        });
        // The back icon calls the same onBackPressed that the system back key uses.
        view = Utils.findRequiredView(source, R.id.batumi_disc_card_act_back_icon, "method 'onBackPressed'");
        view2131296343 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackPressed();
            }
        });
    }

    @Override
    public void unbind() {
        // A local copy lets this.target be cleared first while its fields are still reset below.
        BatumiCardDescriptionActivity target = this.target;
        // A second unbind throws, since target is cleared on the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's references to views of a layout it no longer
        // uses.
        target.service_duration = null;
        target.service_description = null;
        target.service_price = null;
        target.bonus_description = null;
        target.bonus_price = null;
        target.total_price = null;

        ((CompoundButton) view2131296348).setOnCheckedChangeListener(null);
        // Each listener view is set to null after its listener is removed, so the binding holds no
        // views afterwards.
        view2131296348 = null;
        view2131296352.setOnClickListener(null);
        view2131296352 = null;
        view2131296343.setOnClickListener(null);
        view2131296343 = null;
    }
}
