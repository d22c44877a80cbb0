/*
 * Connects PasswordChangeFragment to its layout. The constructor fills the three password input
 * fields and makes the submit button call changePassword, and unbind clears both again. unbind may
 * run only once; a second call throws IllegalStateException.
 */
package jalriro.ge.travelguide.ui.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jalriro.ge.travelguide.R;
import jalriro.ge.travelguide.ui.custom_views.CTextInputLayout;

public class PasswordChangeFragment_ViewBinding implements Unbinder {
  private PasswordChangeFragment target;

  /**
   * Kept only so unbind can remove the submit button's listener.
   */
  private View view2131558610;

  public PasswordChangeFragment_ViewBinding(final PasswordChangeFragment target, View source) {
    this.target = target;

    View view;
    target.oldPasswordTIL = Utils.findRequiredViewAsType(source, R.id.fr_pass_change_old_password, "field 'oldPasswordTIL'", CTextInputLayout.class);
    target.newPasswordTIL = Utils.findRequiredViewAsType(source, R.id.fr_pass_change_new_password, "field 'newPasswordTIL'", CTextInputLayout.class);
    target.repeatePasswordTIL = Utils.findRequiredViewAsType(source, R.id.fr_pass_change_repeat_password, "field 'repeatePasswordTIL'", CTextInputLayout.class);
    // The submit button is bound only for its click and is not stored in the fragment.
    view = Utils.findRequiredView(source, R.id.fr_pass_recovery_submit_button, "method 'changePassword'");
    view2131558610 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.changePassword();
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets the fields be nulled after this.target is cleared.
    PasswordChangeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.oldPasswordTIL = null;
    target.newPasswordTIL = null;
    target.repeatePasswordTIL = null;

    view2131558610.setOnClickListener(null);
    view2131558610 = null;
  }
}
