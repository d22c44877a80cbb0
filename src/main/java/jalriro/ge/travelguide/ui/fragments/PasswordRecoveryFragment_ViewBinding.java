/*
 * Connects a PasswordRecoveryFragment to its inflated view. The constructor finds the email input
 * by id and routes submit button clicks to recoveryPassword. unbind releases both, so the fragment
 * no longer holds the views.
 */
package jalriro.ge.travelguide.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jalriro.ge.travelguide.R;
import jalriro.ge.travelguide.ui.custom_views.CTextInputLayout;

public class PasswordRecoveryFragment_ViewBinding implements Unbinder {
  private PasswordRecoveryFragment target;

  /**
   * Kept only so unbind can remove the click listener, because the fragment itself receives just
   * the email field.
   */
  private View submitButton;

  @UiThread
  public PasswordRecoveryFragment_ViewBinding(final PasswordRecoveryFragment target, View source) {
    this.target = target;

    View view;
    target.recovery_email = Utils.findRequiredViewAsType(source, R.id.fr_recovery_email_field, "field 'recovery_email'", CTextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.fr_pass_recovery_submit_button, "method 'recoveryPassword'");
    submitButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.recoveryPassword();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PasswordRecoveryFragment target = this.target;
    // A second unbind call throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recovery_email = null;

    submitButton.setOnClickListener(null);
    submitButton = null;
  }
}
