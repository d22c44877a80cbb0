/*
 * Runs a two-step account verification for the saved user. The first verify press sends the
 * session id, the email field, the country id and the date of birth to startVerification; on
 * success the code field is revealed. The next press sends the entered code to
 * checkVerificationCode. A successful check marks the user verified, saves it to shared
 * preferences and finishes with RESULT_OK, while back finishes with RESULT_CANCELED. The date
 * picker and country dialog write their choices into the in-memory user, which the first step then
 * sends.
 */
package jalriro.ge.travelguide.ui;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.Calendar;

import jalriro.ge.travelguide.R;
import jalriro.ge.travelguide.interactors.VerificationInteractor;
import jalriro.ge.travelguide.models.UserModel;
import jalriro.ge.travelguide.server_requests.responces.CountriesResponse;
import jalriro.ge.travelguide.ui.custom_views.CTextInputLayout;
import jalriro.ge.travelguide.ui.custom_views.CTextView;
import jalriro.ge.travelguide.ui.fragments.Dialogs.ChooseCountryDialog;
import jalriro.ge.travelguide.utils.MyDateUtils;
import jalriro.ge.travelguide.utils.SharedPrefUtils;

public class VerificationActivity extends BaseActivity implements ChooseCountryDialog.CountryChooseListener {
    @BindView(R.id.act_verification_choose_country_txt)
    CTextView chooseCountryText;
    @BindView(R.id.act_verification_date_of_birth)
    CTextInputLayout dateOfBirthTIL;
    @BindView(R.id.act_register_email)
    CTextInputLayout mail;
    int primaryColor;
    private ProgressDialog progress;
    UserModel user;
    @BindView(R.id.act_verification_verification_code)
    CTextInputLayout verificationCodeInput;
    private VerificationInteractor verificationInteractor = new VerificationInteractor();

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verification);
        ButterKnife.bind(this);
        // Fields are filled in from the saved user. Every later action reads this user's session
        // id, country and date of birth.
        this.user = SharedPrefUtils.getUserFromPref(this);
        if (this.user != null) {
            this.mail.setText(this.user.getEmail());
            this.dateOfBirthTIL.setText(MyDateUtils.getDateStringFormat(this.user.getDateOfBirth()));
            if (this.user.getCountry() != null) {
                this.chooseCountryText.setText(this.user.getCountry().name);
            }
        }
    }

    @OnClick({R.id.act_verification_verify_btn})
    void onVerifyBtnCLick() {
        // The dialog is shown before either request, and every callback below cancels it.
        showProgressDialog();
        // The code field's visibility is the only record of which step the screen is in.
        if (this.verificationCodeInput.getVisibility() == View.VISIBLE) {
            this.verificationInteractor.checkVerificationCode(this.user.getSessionId(), this.verificationCodeInput.getInputText(), new VerificationInteractor.VerificationCallback() {
                public void onSuccess() {
                    VerificationActivity.this.cancelProgressDialog();
                    // The user is marked verified and saved before finishing, so readers of the
                    // saved user see the flag.
                    VerificationActivity.this.setResult(RESULT_OK);
                    VerificationActivity.this.user.setVerified(true);
                    SharedPrefUtils.saveUserToPref(VerificationActivity.this.user, VerificationActivity.this);
                    VerificationActivity.this.finish();
                }

                public void onFailed() {
                    VerificationActivity.this.cancelProgressDialog();
                    Toast.makeText(VerificationActivity.this, VerificationActivity.this.getString(R.string.failed), Toast.LENGTH_LONG).show();
                }
            });
            return;
        }
        // The country goes as its id in text, e.g. id 12 becomes "12", or as an empty string when
        // none is set. The email comes from the field, so edits there are sent, and the date of
        // birth is the stored or newly picked value in milliseconds.
        this.verificationInteractor.startVerification(this.user.getSessionId(), this.mail.getInputText(), this.user.getCountry() == null ? "" : "" + this.user.getCountry().id, this.user.getDateOfBirth(), new VerificationInteractor.VerificationCallback() {
            public void onSuccess() {
                VerificationActivity.this.cancelProgressDialog();
                // On success the code field appears, so the next press takes the code-check
                // branch.
                VerificationActivity.this.verificationCodeInput.setVisibility(View.VISIBLE);
            }

            public void onFailed() {
                VerificationActivity.this.cancelProgressDialog();
                // On failure the field is hidden again, so the next press repeats the first step.
                VerificationActivity.this.verificationCodeInput.setVisibility(View.GONE);
                Toast.makeText(VerificationActivity.this, VerificationActivity.this.getString(R.string.failed), Toast.LENGTH_LONG).show();
            }
        });
    }

    @OnClick({R.id.act_verification_date_of_birth})
    void onDateItemClicked() {
        Calendar cal = Calendar.getInstance();
        // A date of birth of 0 or less counts as unset, and the picker opens on today; otherwise
        // it opens on the stored date.
        if (this.user.getDateOfBirth() > 0) {
            cal.setTimeInMillis(this.user.getDateOfBirth());
        }
        DatePickerDialog dpd = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePickerDialog datePickerDialog, int year, int monthOfYear, int dayOfMonth) {
                // monthOfYear is zero-based like Calendar.MONTH, which supplied the initial value.
                // The picked date is shown and stored on the user in milliseconds, but it is
                // written to preferences only when verification succeeds.
                VerificationActivity.this.dateOfBirthTIL.setText(MyDateUtils.getDateStringFormat(year, monthOfYear, dayOfMonth));
                long dateInMilli = MyDateUtils.getDateInMilliFromDate(year, monthOfYear, dayOfMonth);
                VerificationActivity.this.user.setDateOfBirth(dateInMilli);
            }
        }, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
        dpd.setAccentColor(this.primaryColor);
        dpd.setVersion(DatePickerDialog.Version.VERSION_2);
        dpd.show(getFragmentManager(), "Datepickerdialog");
    }

    @OnClick({R.id.act_verification_choose_country_txt})
    void onChooseCountry() {
        // The dialog is built with this activity as its listener, and the chosen country comes
        // back through onCountryChosen.
        ChooseCountryDialog.getInstance(this).show(getSupportFragmentManager(), "dialog");
    }

    /**
     * One dialog is created on first use and reused; each call resets the message and calls show.
     */
    protected void showProgressDialog() {
        if (this.progress == null) {
            this.progress = new ProgressDialog(this);
        }
        if (this.progress.isShowing()) {
            this.progress.isShowing();
        }
        this.progress.setMessage(getString(R.string.please_wait));
        this.progress.show();
    }

    protected void cancelProgressDialog() {
        if (this.progress != null && this.progress.isShowing()) {
            this.progress.cancel();
        }
    }

    public void onCountryChosen(CountriesResponse.Country country) {
        // This changes only the in-memory user and the label; the new country is sent on the next
        // first-step press.
        this.user.setCountry(country);
        this.chooseCountryText.setText(country.name);
    }

    public void onBackPressed() {
        // The result is set before super finishes the activity, so the caller receives
        // RESULT_CANCELED when back closes the screen.
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }
}
