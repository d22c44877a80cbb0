/*
 * Connects the back icon of AllVouchersActivity to its onBackPressed and removes that connection
 * on unbind.
 */
package jalriro.ge.travelguide.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jalriro.ge.travelguide.R;

public class AllVouchersActivity_ViewBinding implements Unbinder {
    private AllVouchersActivity target;

    private View view2131296328;

    public AllVouchersActivity_ViewBinding(AllVouchersActivity target) {
        // The one-argument form looks up views in the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public AllVouchersActivity_ViewBinding(final AllVouchersActivity target, View source) {
        this.target = target;

        View view;
        // The quoted text names the bound method in the error thrown when the back-icon id is not
        // found.
        view = Utils.findRequiredView(source, R.id.all_vouchers_act_back_icon, "method 'onBackPressed'");
        view2131296328 = view;
        // A debouncing listener ignores repeated clicks that arrive in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackPressed();
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws, since target is cleared on the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        view2131296328.setOnClickListener(null);
        view2131296328 = null;
    }
}
