/*
 * Binds PaymentMessageFragment's label and icon fields to views found by id in the source view.
 * Binding throws if either id is missing or has the wrong type. unbind sets both fields back to
 * null.
 */
package jalriro.ge.travelguide.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import jalriro.ge.travelguide.R;
import jalriro.ge.travelguide.ui.custom_views.CTextView;

public class PaymentMessageFragment_ViewBinding implements Unbinder {
  private PaymentMessageFragment target;

  @UiThread
  public PaymentMessageFragment_ViewBinding(PaymentMessageFragment target, View source) {
    this.target = target;

    target.messageLabel = Utils.findRequiredViewAsType(source, R.id.message_label, "field 'messageLabel'", CTextView.class);
    target.messageIcon = Utils.findRequiredViewAsType(source, R.id.message_icon, "field 'messageIcon'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentMessageFragment target = this.target;
    // A repeated unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageLabel = null;
    target.messageIcon = null;
  }
}
