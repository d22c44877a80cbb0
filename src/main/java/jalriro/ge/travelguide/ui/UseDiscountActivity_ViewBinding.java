/*
 * Connects UseDiscountActivity's six view fields and its back-button handler to views found in a
 * source tree, and releases them in unbind. The constructor assigns each required view by id. It
 * then reuses the source variable for the back button and attaches a debounced listener that calls
 * onBackPressed. unbind throws if it was already called; otherwise it nulls the fields and
 * detaches that listener.
 */
package jalriro.ge.travelguide.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jalriro.ge.travelguide.R;

public class UseDiscountActivity_ViewBinding implements Unbinder {
    private UseDiscountActivity target;
    private View view2131296340;

    @UiThread
    public UseDiscountActivity_ViewBinding(UseDiscountActivity target) {
        // Uses the window's decor view, so the whole activity layout is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UseDiscountActivity_ViewBinding(final UseDiscountActivity target, View source) {
        this.target = target;
        target.siteName = Utils.findRequiredViewAsType(source, R.id.name, "field 'siteName'", TextView.class);
        target.expireDate = Utils.findRequiredViewAsType(source, R.id.expire_date, "field 'expireDate'", TextView.class);
        target.siteAddress = Utils.findRequiredViewAsType(source, R.id.address, "field 'siteAddress'", TextView.class);
        target.sale = Utils.findRequiredViewAsType(source, R.id.sale, "field 'sale'", TextView.class);
        target.qrCodeImageView = Utils.findRequiredViewAsType(source, R.id.qrCodeImageView, "field 'qrCodeImageView'", AppCompatImageView.class);
        target.qrCodeTextView = Utils.findRequiredViewAsType(source, R.id.qrCodeTextView, "field 'qrCodeTextView'", TextView.class);
        // source is reused to hold the back button, so every field lookup has to come before this
        // line, while it still refers to the root.
        source = Utils.findRequiredView(source, R.id.back_btn, "method 'onBackPressed'");
        this.view2131296340 = source;
        source.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                // A click runs the activity's onBackPressed, the same method the system back key
                // calls.
                target.onBackPressed();
            }
        });
    }

    @CallSuper
    public void unbind() {
        UseDiscountActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.siteName = null;
        target.expireDate = null;
        target.siteAddress = null;
        target.sale = null;
        target.qrCodeImageView = null;
        target.qrCodeTextView = null;
        // The listener is detached before the reference is dropped, so the button no longer holds
        // a path back to the activity.
        this.view2131296340.setOnClickListener(null);
        this.view2131296340 = null;
    }
}
