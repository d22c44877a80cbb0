/*
 * Binds RegisterEditFragment's fields to the views in its inflated layout and wires three click
 * targets. The birth date input opens the date picker, the submit view submits the form, and the
 * country text opens the country dialog. Each view is looked up by id and cast to its field's
 * type, and the lookup throws if a view is missing or has another type. The binding also reads the
 * primary colour used as the picker accent, and unbind nulls every field and removes the three
 * listeners.
 */
package jalriro.ge.travelguide.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jalriro.ge.travelguide.R;
import jalriro.ge.travelguide.ui.custom_views.CTextInputLayout;
import jalriro.ge.travelguide.ui.custom_views.CTextView;

public class RegisterEditFragment_ViewBinding implements Unbinder {
  private RegisterEditFragment target;

  /**
   * The three clickable views are kept here so unbind can detach their listeners after the
   * target's fields are nulled.
   */
  private View dateOfBirthClick;
  private View submitClick;
  private View chooseCountryClick;

  @UiThread
  public RegisterEditFragment_ViewBinding(final RegisterEditFragment target, View source) {
    this.target = target;

    View view;
    target.firstNameTIL = Utils.findRequiredViewAsType(source, R.id.fr_register_edit_first_name, "field 'firstNameTIL'", CTextInputLayout.class);
    target.lastNameTIL = Utils.findRequiredViewAsType(source, R.id.fr_register_edit_last_name, "field 'lastNameTIL'", CTextInputLayout.class);
    target.passwordTIL = Utils.findRequiredViewAsType(source, R.id.fr_register_edit_password, "field 'passwordTIL'", CTextInputLayout.class);
    target.passRepeatTIL = Utils.findRequiredViewAsType(source, R.id.fr_register_edit_password_repeat, "field 'passRepeatTIL'", CTextInputLayout.class);
    target.mailTIL = Utils.findRequiredViewAsType(source, R.id.fr_register_edit_mail, "field 'mailTIL'", CTextInputLayout.class);
    // The same view serves both as the dateOfBirthTIL field and as a click target, so it is found
    // once and then cast.
    view = Utils.findRequiredView(source, R.id.fr_register_edit_date_of_birth,
        "field 'dateOfBirthTIL' and method 'onDateItemClicked'");
    target.dateOfBirthTIL = Utils.castView(view, R.id.fr_register_edit_date_of_birth, "field 'dateOfBirthTIL'", CTextInputLayout.class);
    dateOfBirthClick = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a double tap does not open two pickers or submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDateItemClicked();
      }
    });
    target.telNumberTIL = Utils.findRequiredViewAsType(source, R.id.fr_register_edit_tel, "field 'telNumberTIL'", CTextInputLayout.class);
    target.genderTB = Utils.findRequiredViewAsType(source, R.id.fr_register_edit_gender_toggle, "field 'genderTB'", ToggleButton.class);
    view = Utils.findRequiredView(source, R.id.fr_register_edit_submit, "field 'submitTextV' and method 'onSubmit'");
    target.submitTextV = Utils.castView(view, R.id.fr_register_edit_submit, "field 'submitTextV'", CTextView.class);
    submitClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit();
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_country_view_text, "field 'chooseCountryText' and method 'onChooseCountry'");
    target.chooseCountryText = Utils.castView(view, R.id.choose_country_view_text, "field 'chooseCountryText'", CTextView.class);
    chooseCountryClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChooseCountry();
      }
    });
    // Resolved with the source view's context, so the colour follows that context's theme and
    // resources.
    target.primaryColor = ContextCompat.getColor(source.getContext(), R.color.colorPrimary);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterEditFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.firstNameTIL = null;
    target.lastNameTIL = null;
    target.passwordTIL = null;
    target.passRepeatTIL = null;
    target.mailTIL = null;
    target.dateOfBirthTIL = null;
    target.telNumberTIL = null;
    target.genderTB = null;
    target.submitTextV = null;
    target.chooseCountryText = null;

    dateOfBirthClick.setOnClickListener(null);
    dateOfBirthClick = null;
    submitClick.setOnClickListener(null);
    submitClick = null;
    chooseCountryClick.setOnClickListener(null);
    chooseCountryClick = null;
  }
}
