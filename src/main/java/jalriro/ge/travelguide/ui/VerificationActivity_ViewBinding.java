/*
 * Binds VerificationActivity's views and click handlers from a root view, and undoes that binding.
 * The constructor looks up each required view by id, casts it into the activity's fields, and
 * attaches debouncing click listeners that forward to the activity's handler methods. It also
 * resolves the primary colour. unbind clears the activity fields and detaches each listener.
 * Construction must come first, and unbind can run only once, because a second call finds the
 * target already cleared and throws.
 */
package jalriro.ge.travelguide.ui;

import android.support.v4.content.ContextCompat;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jalriro.ge.travelguide.R;
import jalriro.ge.travelguide.ui.custom_views.CTextInputLayout;
import jalriro.ge.travelguide.ui.custom_views.CTextView;

public class VerificationActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a repeated unbind detects this and throws.
   */
  private VerificationActivity target;

  /**
   * Kept so unbind can detach the listener from the country chooser view; the other view fields
   * below do the same for their views.
   */
  private View view2131296360;

  private View view2131296452;

  private View view2131296474;

  private View view2131296543;

  public VerificationActivity_ViewBinding(VerificationActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public VerificationActivity_ViewBinding(final VerificationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent from the layout; the description string appears
    // only in that failure message.
    view = Utils.findRequiredView(source, R.id.act_verification_choose_country_txt, "field 'chooseCountryText' and method 'onChooseCountry'");
    target.chooseCountryText = Utils.castView(view, R.id.act_verification_choose_country_txt, "field 'chooseCountryText'", CTextView.class);
    view2131296360 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChooseCountry();
      }
    });
    target.mail = Utils.findRequiredViewAsType(source, R.id.act_register_email, "field 'mail'", CTextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.act_verification_date_of_birth, "field 'dateOfBirthTIL' and method 'onDateItemClicked'");
    target.dateOfBirthTIL = Utils.castView(view, R.id.act_verification_date_of_birth, "field 'dateOfBirthTIL'", CTextInputLayout.class);
    view2131296452 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDateItemClicked();
      }
    });
    target.verificationCodeInput = Utils.findRequiredViewAsType(source, R.id.act_verification_verification_code, "field 'verificationCodeInput'", CTextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.act_verification_verify_btn, "method 'onVerifyBtnCLick'");
    view2131296474 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVerifyBtnCLick();
      }
    });
    // Only a listener is attached here; no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.menu_bar_menu_icon_container, "method 'onBackPressed'");
    view2131296543 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPressed();
      }
    });
    // The colour is read once at bind time, and unbind does not clear it.
    target.primaryColor = ContextCompat.getColor(source.getContext(), R.color.colorPrimary);
  }

  @Override
  public void unbind() {
    VerificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chooseCountryText = null;
    target.mail = null;
    target.dateOfBirthTIL = null;
    target.verificationCodeInput = null;

    // Detaching each listener drops the anonymous listener's reference to the activity.
    view2131296360.setOnClickListener(null);
    view2131296360 = null;
    view2131296452.setOnClickListener(null);
    view2131296452 = null;
    view2131296474.setOnClickListener(null);
    view2131296474 = null;
    view2131296543.setOnClickListener(null);
    view2131296543 = null;
  }
}
