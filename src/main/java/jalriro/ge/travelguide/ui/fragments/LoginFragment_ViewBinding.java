/*
 * Wires LoginFragment's views and handlers to an inflated layout. The constructor looks up each
 * required view in source by resource id and stores it into the fragment's fields. It also
 * attaches listeners that forward six views' clicks to onItemClick and the switch's changes to
 * onNotificationCheckedChanged. Every view that gets a listener is also kept in a private field so
 * unbind can detach it later. unbind may run once after construction: it nulls the fragment fields
 * and listeners, and a second call throws IllegalStateException.
 */
package jalriro.ge.travelguide.ui.fragments;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jalriro.ge.travelguide.R;
import jalriro.ge.travelguide.ui.custom_views.CTextInputLayout;

public class LoginFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses the null value to detect a repeated call.
   */
  private LoginFragment target;

  /**
   * This and the following View fields each hold a view that was given a listener, and are read
   * only by unbind to clear that listener.
   */
  private View view2131558553;

  private View view2131558549;

  private View view2131558559;

  private View view2131558560;

  private View view2131558550;

  private View view2131558551;

  private View view2131558558;

  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if source lacks the id or the view is not of the given class,
    // so a layout missing any of these views fails here. Note that usernameInput is taken from the
    // view with id fr_recovery_email_field.
    target.usernameInput = Utils.findRequiredViewAsType(source, R.id.fr_recovery_email_field, "field 'usernameInput'", CTextInputLayout.class);
    target.passwordInput = Utils.findRequiredViewAsType(source, R.id.fr_login_password_field, "field 'passwordInput'", CTextInputLayout.class);
    // A view that needs both a field and a listener is found once as a plain View and then cast,
    // so the same object gets the listener. The description string is used in the error message
    // when the lookup fails.
    view = Utils.findRequiredView(source, R.id.fr_login_submit_button, "field 'submitText' and method 'onItemClick'");
    target.submitText = Utils.castView(view, R.id.fr_login_submit_button, "field 'submitText'", TextView.class);
    view2131558553 = view;
    // The clicked view is passed on so onItemClick can tell its callers apart, since this handler
    // serves the submit, recovery, sign-up and three further views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onItemClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fr_login_recovery_button, "field 'recoveryText' and method 'onItemClick'");
    target.recoveryText = Utils.castView(view, R.id.fr_login_recovery_button, "field 'recoveryText'", TextView.class);
    view2131558549 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onItemClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fr_login_sign_up_button, "field 'signUpText' and method 'onItemClick'");
    target.signUpText = Utils.castView(view, R.id.fr_login_sign_up_button, "field 'signUpText'", TextView.class);
    view2131558559 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onItemClick(clicked);
      }
    });
    target.orText = Utils.findRequiredViewAsType(source, R.id.fr_login_divider_text, "field 'orText'", TextView.class);
    target.languageIndicatorTV = Utils.findRequiredViewAsType(source, R.id.fr_user_current_language_indicator, "field 'languageIndicatorTV'", TextView.class);
    target.languageText = Utils.findRequiredViewAsType(source, R.id.choose_language_view_text, "field 'languageText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.notifications_switch, "field 'notificationsSwitch' and method 'onNotificationCheckedChanged'");
    target.notificationsSwitch = Utils.castView(view, R.id.notifications_switch, "field 'notificationsSwitch'", SwitchCompat.class);
    // The switch gets a checked-change listener rather than a click listener; the new checked flag
    // is dropped and only the button reaches onNotificationCheckedChanged.
    view2131558560 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onNotificationCheckedChanged(button);
      }
    });
    // fr_login_facebook, fr_login_google and fr_login_choose_langeuage are bound only for clicks;
    // no fragment field receives them.
    view = Utils.findRequiredView(source, R.id.fr_login_facebook, "method 'onItemClick'");
    view2131558550 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onItemClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fr_login_google, "method 'onItemClick'");
    view2131558551 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onItemClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fr_login_choose_langeuage, "method 'onItemClick'");
    view2131558558 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onItemClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // target is copied to a local before this.target is cleared, so the fragment's fields can
    // still be nulled afterwards.
    LoginFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.usernameInput = null;
    target.passwordInput = null;
    target.submitText = null;
    target.recoveryText = null;
    target.signUpText = null;
    target.orText = null;
    target.languageIndicatorTV = null;
    target.languageText = null;
    target.notificationsSwitch = null;

    // Listeners are removed through the stored views, because the fragment fields were just
    // nulled. The switch needs the CompoundButton cast because its listener is the checked-change
    // kind.
    view2131558553.setOnClickListener(null);
    view2131558553 = null;
    view2131558549.setOnClickListener(null);
    view2131558549 = null;
    view2131558559.setOnClickListener(null);
    view2131558559 = null;
    ((CompoundButton) view2131558560).setOnCheckedChangeListener(null);
    view2131558560 = null;
    view2131558550.setOnClickListener(null);
    view2131558550 = null;
    view2131558551.setOnClickListener(null);
    view2131558551 = null;
    view2131558558.setOnClickListener(null);
    view2131558558 = null;
  }
}
