/*
 * Connects UserFragment to its layout. The constructor finds each required view, assigns it to the
 * fragment's fields and attaches listeners: onClickActions for the edit, password, logout and
 * language rows, and onNotificationCheckedChanged for the switch. Views that carry a listener are
 * also kept in their own fields so unbind can detach them. unbind clears the fragment's fields and
 * listeners and throws if called a second time, because the first call nulls target.
 */
package jalriro.ge.travelguide.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jalriro.ge.travelguide.R;

public class UserFragment_ViewBinding implements Unbinder {
  private UserFragment target;

  private View view2131296468;

  private View view2131296470;

  private View view2131296469;

  private View view2131296466;

  private View view2131296564;

  @UiThread
  public UserFragment_ViewBinding(final UserFragment target, View source) {
    this.target = target;

    View view;
    // Views with no listener are only looked up and cast, and a missing id makes the lookup throw
    // with the field name from the description text.
    target.userIV = Utils.findRequiredViewAsType(source, R.id.fr_user_profile_image, "field 'userIV'", ImageView.class);
    target.userNameTV = Utils.findRequiredViewAsType(source, R.id.fr_user_username, "field 'userNameTV'", TextView.class);
    target.languageIndicatorTV = Utils.findRequiredViewAsType(source, R.id.fr_user_current_language_indicator, "field 'languageIndicatorTV'", TextView.class);
    // The edit row is both a field and a click source, so it is found once, cast for the field and
    // kept for unbinding.
    view = Utils.findRequiredView(source, R.id.fr_user_edit_button, "field 'editView' and method 'onClickActions'");
    target.editView = Utils.castView(view, R.id.fr_user_edit_button, "field 'editView'", TextView.class);
    view2131296468 = view;
    // Clicks are debounced so a rapid second tap on the same row does not run the action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickActions(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fr_user_password_change, "field 'changePasswordTV' and method 'onClickActions'");
    target.changePasswordTV = Utils.castView(view, R.id.fr_user_password_change, "field 'changePasswordTV'", TextView.class);
    view2131296470 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickActions(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fr_user_logout_button, "field 'logoutTV' and method 'onClickActions'");
    target.logoutTV = Utils.castView(view, R.id.fr_user_logout_button, "field 'logoutTV'", TextView.class);
    view2131296469 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickActions(p0);
      }
    });
    // This language label is a separate view from the clickable language row bound further down,
    // and it gets no listener itself.
    target.changeLanguageTV = Utils.findRequiredViewAsType(source, R.id.choose_language_view_text, "field 'changeLanguageTV'", TextView.class);
    // The switch uses a checked-change listener rather than a click listener, so it also fires
    // when code calls setChecked; the new state in p1 is dropped, and the handler reads isChecked
    // from the button instead.
    view = Utils.findRequiredView(source, R.id.notifications_switch, "field 'notificationsSwitch' and method 'onNotificationCheckedChanged'");
    target.notificationsSwitch = Utils.castView(view, R.id.notifications_switch, "field 'notificationsSwitch'", SwitchCompat.class);
    view2131296564 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onNotificationCheckedChanged(p0);
      }
    });
    // The language row has no field in the fragment and is kept here only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.fr_user_choose_langeuage, "method 'onClickActions'");
    view2131296466 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickActions(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userIV = null;
    target.userNameTV = null;
    target.languageIndicatorTV = null;
    target.editView = null;
    target.changePasswordTV = null;
    target.logoutTV = null;
    target.changeLanguageTV = null;
    target.notificationsSwitch = null;

    // Each listener is removed before its view field is cleared; the switch's listener is removed
    // through a CompoundButton cast because its field is typed View and only CompoundButton has
    // the checked-change listener.
    view2131296468.setOnClickListener(null);
    view2131296468 = null;
    view2131296470.setOnClickListener(null);
    view2131296470 = null;
    view2131296469.setOnClickListener(null);
    view2131296469 = null;
    ((CompoundButton) view2131296564).setOnCheckedChangeListener(null);
    view2131296564 = null;
    view2131296466.setOnClickListener(null);
    view2131296466 = null;
  }
}
