/*
 * One form that either registers a new user or edits an existing one, depending on whether
 * getInstance received a UserModel. In edit mode the password fields are hidden and the form is
 * prefilled from that model, while in register mode the country chooser is hidden. Clicks on the
 * date, country and submit views write into currentUserModel, and onSubmit copies the text fields
 * into it before handing it to the presenter. The presenter answers through the
 * RegisterEditFragmentView methods, which show field errors or a toast or pass the saved user to
 * the callbacks, and each of them closes the progress dialog.
 */
package jalriro.ge.travelguide.ui.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ToggleButton;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.Calendar;
import java.util.List;

import jalriro.ge.travelguide.R;
import jalriro.ge.travelguide.models.UserModel;
import jalriro.ge.travelguide.presenters.RegistrationFrPresenter;
import jalriro.ge.travelguide.server_requests.responces.CountriesResponse;
import jalriro.ge.travelguide.server_requests.server_enums.Gender;
import jalriro.ge.travelguide.ui.custom_views.CTextInputLayout;
import jalriro.ge.travelguide.ui.custom_views.CTextView;
import jalriro.ge.travelguide.ui.fragments.Dialogs.ChooseCountryDialog;
import jalriro.ge.travelguide.utils.MyDateUtils;
import jalriro.ge.travelguide.utils.SharedPrefUtils;
import jalriro.ge.travelguide.view.RegisterEditFragmentView;

public class RegisterEditFragment extends BaseFragment implements
    RegisterEditFragmentView,
    ChooseCountryDialog.CountryChooseListener{

  /**
   * Field codes arriving in the lists given to onRegisterFailed and onEditFailed. getFieldFromId
   * maps each code to its input, for example 3 to passwordTIL.
   */
  public static final int ENUM_FIRST_NAME = 0;
  public static final int ENUM_LAST_NAME = 1;
  public static final int ENUM_MAIL = 2;
  public static final int ENUM_PASSWORD = 3;
  public static final int ENUM_PASSWORD_REPEAT = 4;
  public static final int ENUM_DATE_OF_BIRTH = 5;

  CTextInputLayout firstNameTIL;
  CTextInputLayout lastNameTIL;
  CTextInputLayout passwordTIL;
  CTextInputLayout passRepeatTIL;
  CTextInputLayout mailTIL;
  CTextInputLayout dateOfBirthTIL;
  CTextInputLayout telNumberTIL;
  ToggleButton genderTB;
   CTextView submitTextV;

   CTextView chooseCountryText;

  /**
   * Accent colour for the date picker, which the view binding sets from colorPrimary.
   */
  int primaryColor;




   void onDateItemClicked() {

    //prepare dialog
    Calendar calendar = Calendar.getInstance();
    // The picker opens on the stored birth date when it is above zero, and otherwise on today's
    // date from Calendar.getInstance.
    if(currentUserModel.getDateOfBirth() > 0) {
      calendar.setTimeInMillis(currentUserModel.getDateOfBirth());
    }
    DatePickerDialog datePickerDialog =
            DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
              @Override
              public void onDateSet(DatePickerDialog v, int year, int monthOfYear,
                                    int dayOfMonth) {
                //fill in view
                dateOfBirthTIL
                        .setText(MyDateUtils.getDateStringFormat(year, monthOfYear, dayOfMonth));
                //fill in current user model
                long timeInMilli =
                        MyDateUtils.getDateInMilliFromDate(year, monthOfYear, dayOfMonth);
                  // Only the model is updated here, and the date is sent with the rest of the form
                  // on submit.
                  currentUserModel.setDateOfBirth(timeInMilli);
              }
            }, calendar.get(Calendar.YEAR), // Initial year selection
                    calendar.get(Calendar.MONTH), // Initial month selection
                    calendar.get(Calendar.DAY_OF_MONTH) // Initial day selection
            );
    //customize and show dialog
    datePickerDialog.setAccentColor(primaryColor);
    datePickerDialog.setVersion(DatePickerDialog.Version.VERSION_2);
    datePickerDialog.show(getActivity().getFragmentManager(), "Datepickerdialog");
  }

  void onSubmit() {
    // The progress dialog opened here is closed by whichever presenter callback ends the request.
    showProgressDialog();
    currentUserModel.setEmail(mailTIL.getInputText());
    currentUserModel.setFirstName(firstNameTIL.getInputText());
    currentUserModel.setLastName(lastNameTIL.getInputText());
    currentUserModel.setTelNumber(telNumberTIL.getInputText());
    // The toggle's checked state is stored as the gender. fillInFields checks the toggle for
    // Gender.MALE, so checked stands for male.
    currentUserModel.setGender(genderTB.isChecked());
    // Registration sends both password entries so they can be compared. Editing sends no password
    // and reuses the session id of the user saved in preferences, if one is saved.
    if(isRegistering) { //is registering
      String password = passwordTIL.getInputText();
      String passRepeat = passRepeatTIL.getInputText();
      presenter.startRegistration(currentUserModel, password, passRepeat);
    } else { //is editing
      UserModel userModel = SharedPrefUtils.getUserFromPref(getContext());
      if(userModel != null)
        currentUserModel.setSessionId(userModel.getSessionId());
      presenter.startEditing(currentUserModel);
    }
  }



  RegistrationFrPresenter presenter = new RegistrationFrPresenter(this);
  private boolean isRegistering = false;
  private UserModel currentUserModel = new UserModel();
  private RegisterEditFrCallbacks callbacks;
  private Unbinder unbinder;

  public RegisterEditFragment() {
  }

  public static RegisterEditFragment getInstance(UserModel userModel, RegisterEditFrCallbacks callbacks) {
    RegisterEditFragment registerEditFragment = new RegisterEditFragment();
    // A null model means registration, and the fragment then keeps its own empty UserModel.
    // Otherwise the given model object is edited in place.
    registerEditFragment.isRegistering = userModel == null ;
    registerEditFragment.callbacks = callbacks;
    if(userModel != null) {
      registerEditFragment.currentUserModel = userModel;
    }
    return registerEditFragment;
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fr_register_edit, container, false);
    // The unbinder is kept so onDestroyView can clear the bound views and click listeners.
    unbinder = ButterKnife.bind(this, view);

    //hide password editText s if isEditing
    int visibility = isRegistering ? View.VISIBLE : View.GONE;
    passwordTIL.setVisibility(visibility);
    passRepeatTIL.setVisibility(visibility);

    //change submit button text
    submitTextV.setText(isRegistering ? R.string.register : R.string.edit);

    //show userModel info
    if(!isRegistering) {
      fillInFields(currentUserModel);
    } else {
      chooseCountryText.setVisibility(View.GONE);

    }
      return view;
  }

  private void fillInFields(UserModel userModel) {
    mailTIL.setText(userModel.getEmail());
    firstNameTIL.setText(userModel.getFirstName());
    lastNameTIL.setText(userModel.getLastName());
    telNumberTIL.setText(userModel.getTelNumber());
    genderTB.setChecked(userModel.getGender() == Gender.MALE);
    dateOfBirthTIL.setText(MyDateUtils.getDateStringFormat(userModel.getDateOfBirth()));
    if(userModel.getCountry() != null) {
      chooseCountryText.setText(userModel.getCountry().name);
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }



  @Override
  public boolean isStillValid() {
    return getActivity() != null;
  }

  @Override
  public void onRegisterSucceed(UserModel userModel) {
    // The callback is skipped if the fragment is detached, but the dialog is still closed.
    if(getActivity() != null) {
      callbacks.onRegistrationSucceed(userModel);
    }
    cancelProgressDialog();
  }

  @Override
  public void onRegisterFailed(List<Integer> errorFields) {
    parseAndShowErrorFields(errorFields);
    cancelProgressDialog();
  }

  @Override
  public void onRegisterError(String errorMessage) {
    showToast(errorMessage);
    cancelProgressDialog();
  }

  @Override
  public void onEditSucceed(UserModel userModel) {
    callbacks.onEditSucceed(userModel);
    cancelProgressDialog();
  }

  @Override
  public void onEditFailed(List<Integer> errorFields) {
    parseAndShowErrorFields(errorFields);
    cancelProgressDialog();
  }

  @Override
  public void onEditError(String errorMessage) {
    showToast(errorMessage);
    cancelProgressDialog();
  }

  private void parseAndShowErrorFields(List<Integer> errorFields) {
    // Codes that getFieldFromId does not know map to null and are ignored, so only fields with a
    // known code show an error.
    for (int field : errorFields) {
      if(getFieldFromId(field) != null) {
        getFieldFromId(field).activateError();
      }
    }
  }

  void onChooseCountry() {
    ChooseCountryDialog dialog = ChooseCountryDialog.getInstance(this);
    dialog.show(getFragmentManager(), "dialog");
  }

  @Override
  public void onCountryChosen(CountriesResponse.Country country) {
    this.chooseCountryText.setText(country.name);
    // The chosen country is stored in the model and goes out with the next submit.
    this.currentUserModel.setCountry(country);
  }


  private CTextInputLayout getFieldFromId(int id) {
    switch (id) {
      case ENUM_FIRST_NAME:
        return firstNameTIL;
      case ENUM_LAST_NAME:
        return lastNameTIL;
      case ENUM_MAIL:
        return mailTIL;
      case ENUM_DATE_OF_BIRTH:
        return dateOfBirthTIL;
      case ENUM_PASSWORD:
        return passwordTIL;
      case ENUM_PASSWORD_REPEAT:
        return passRepeatTIL;
    }
    return null;
  }

  /**
   * Read by ProfileFragment's back handling to return to the login page after registration or to
   * the user page after editing.
   */
  public boolean isRegistering() {
    return isRegistering;
  }

  public interface RegisterEditFrCallbacks {
    void onRegistrationSucceed(UserModel userModel);
    void onEditSucceed(UserModel userModel);
  }

}
