/*
 * These tests drive the account screens through their real views under Robolectric. Each test
 * starts from a fresh install with English chosen, enters the profile section, types into the
 * custom text fields and waits for a toast or a page change. It then checks the profile stored in
 * the "sh_pref" preferences and what the server holds. Server accounts are set up and read back
 * with direct call(...) requests. apiAt points the app's requests, for one try block, at a path
 * the server does not serve or at no server at all. The helpers at the end find the text boxes,
 * read their error marking and lay out lists so that their rows exist.
 */
package jalriro.ge.travelguide;

import static jalriro.ge.travelguide.AppHost.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import jalriro.ge.travelguide.models.UserModel;
import jalriro.ge.travelguide.server_requests.server_enums.Gender;
import jalriro.ge.travelguide.ui.MainActivity;
import jalriro.ge.travelguide.ui.SightsDetail;
import jalriro.ge.travelguide.ui.VerificationActivity;
import jalriro.ge.travelguide.ui.custom_views.CTextInputLayout;
import jalriro.ge.travelguide.ui.fragments.LoginFragment;
import jalriro.ge.travelguide.ui.fragments.PasswordChangeFragment;
import jalriro.ge.travelguide.ui.fragments.RegisterEditFragment;
import jalriro.ge.travelguide.ui.fragments.UserFragment;
import jalriro.ge.travelguide.utils.LanguageUtils;
import jalriro.ge.travelguide.utils.MyDateUtils;
import jalriro.ge.travelguide.utils.SharedPrefUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/** J24, J26-J34: the account pages, from the main screen's profile entry, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * The email of the account that most tests create before logging in.
     */
    private static final String ANN = "ann@example.com";
    private Application app;
    private MainActivity main;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        freshInstall();
        // firstRun is given the English button's id and returns the main screen, so every test
        // begins in English, as the "EN" check in the user-page test shows.
        main = (MainActivity) firstRun(R.id.english);
    }

    @After
    public void tearDown() {
        closeAll();
    }

    @Test
    public void logInStoresTheProfileAndShowsTheUserPage() {
        account("Ann", ANN);
        logIn(ANN, "secret1");
        UserModel user = storedUser();
        assertEquals(ANN, user.getEmail());
        assertEquals("Ann Smith", user.getFullName());
        // Both sides go through MyDateUtils from the same "yyyy-MM-dd" text in the device time
        // zone, so the machine's zone cannot make them differ.
        assertEquals(MyDateUtils.getTimeInMillisFromServerDateString("1990-05-12"), user.getDateOfBirth());
        // profile looks the account up by the stored session id, so this also proves that the
        // session saved at login is valid on the server.
        assertEquals("Ann", profile(user).get("firstName").getAsString());
    }

    @Test
    public void logInRefusesAWrongPasswordAndSendsNothingForEmptyFields() {
        account("Ann", ANN);
        click(main, R.id.main_profile_btn);
        type(main, R.id.fr_recovery_email_field, ANN);
        type(main, R.id.fr_login_password_field, "wrong12");
        assertEquals(text(R.string.login_fr_invalid_username_or_password), clickForToast(main, R.id.fr_login_submit_button));
        // A refused login empties the password box, and both fields wear the error background.
        assertEquals("", field(main, R.id.fr_login_password_field).getText().toString());
        assertTrue(marked(main, R.id.fr_recovery_email_field) && marked(main, R.id.fr_login_password_field));
        assertTrue(page() instanceof LoginFragment);
        assertNull(storedUser());

        // Empty fields get the same answer at once, before any reply could have come.
        type(main, R.id.fr_recovery_email_field, "");
        int shown = ShadowToast.shownToastCount();
        // The click is performed without idling, so a rise in the count here can only come from
        // the click itself and not from a server reply.
        main.findViewById(R.id.fr_login_submit_button).performClick();
        assertEquals(shown + 1, ShadowToast.shownToastCount());
        idle(); // runs the click's re-enable, which butterknife keeps in a static
        assertTrue(marked(main, R.id.fr_recovery_email_field));
    }

    @Test
    public void logInTellsOfAnErrorStatusReplyAndOfAnUnreachableServer() throws Exception {
        account("Ann", ANN);
        // Two kinds of failure in turn: a base URL under a path the server does not serve, which
        // gives an error status, and null, which leaves no server to reach. Both must show the
        // same invalid-credentials toast as a wrong password.
        for (String base : new String[] {server.baseUrl() + "missing/", null}) {
            // The redirection holds only inside this try block, so each round of the loop and the
            // checks after it use the address it restores.
            try (AutoCloseable failing = apiAt(base)) {
                click(main, R.id.main_profile_btn);
                type(main, R.id.fr_recovery_email_field, ANN);
                type(main, R.id.fr_login_password_field, "secret1");
                assertEquals(text(R.string.login_fr_invalid_username_or_password),
                        clickForToast(main, R.id.fr_login_submit_button));
                assertTrue(page() instanceof LoginFragment);
            }
        }
        assertNull(storedUser());
    }

    @Test
    public void registersThroughTheFormAndShowsTheUserPage() {
        click(main, R.id.main_profile_btn);
        click(main, R.id.fr_login_sign_up_button);
        fillRegistration("Ann", ANN, "secret1");
        // One tap on the gender toggle, which the assertion below ties to Gender.MALE.
        click(main, R.id.fr_register_edit_gender_toggle);
        click(main, R.id.fr_register_edit_submit);
        idleUntil(() -> page() instanceof UserFragment);
        UserModel user = storedUser();
        assertEquals(ANN, user.getEmail());
        assertEquals(Gender.MALE, user.getGender());
        // Calendar months are zero-based, so month 4 is May, matching the picker's 1990, 4, 12 and
        // the text "1990-05-12".
        assertEquals(MyDateUtils.getDateInMilliFromDate(1990, 4, 12), user.getDateOfBirth());
        assertEquals("Ann Smith", shownText(R.id.fr_user_username));
        // The phone number reaches the server as typed, space included.
        assertEquals("555 0100", profile(user).get("tel").getAsString());
    }

    @Test
    public void registrationChecksTheFieldsThenTheServerRefusesATakenEmail() {
        account("Bob", "bob@example.com");
        click(main, R.id.main_profile_btn);
        click(main, R.id.fr_login_sign_up_button);
        // Submitting the empty form marks all six checked fields. The phone field is the only one
        // left unmarked.
        click(main, R.id.fr_register_edit_submit);
        int[] checked = {R.id.fr_register_edit_first_name, R.id.fr_register_edit_last_name, R.id.fr_register_edit_mail,
                R.id.fr_register_edit_password, R.id.fr_register_edit_password_repeat, R.id.fr_register_edit_date_of_birth};
        for (int id : checked) {
            assertTrue(marked(main, id));
        }
        assertFalse(marked(main, R.id.fr_register_edit_tel));

        fillRegistration("Ann", ANN, "other12");
        // The two passwords now differ by one character. Only the password fields are marked, and
        // the direct call below gets errorCode 2, not 0, for these credentials, so no account was
        // made.
        type(main, R.id.fr_register_edit_password_repeat, "other13");
        click(main, R.id.fr_register_edit_submit);
        assertTrue(marked(main, R.id.fr_register_edit_password) && marked(main, R.id.fr_register_edit_password_repeat));
        assertFalse(marked(main, R.id.fr_register_edit_first_name));
        assertEquals(2, call(0, "email", ANN, "password", "other12").get("errorCode").getAsInt());

        // Now well-formed, but the email has an account: the app shows the failure as an empty toast.
        typeAll(R.id.fr_register_edit_password_repeat, "other12", R.id.fr_register_edit_mail, "bob@example.com");
        assertEquals("", clickForToast(main, R.id.fr_register_edit_submit));
        assertTrue(page() instanceof RegisterEditFragment);
        assertNull(storedUser());
        // The other account still does not accept other12, so the refused registration left its
        // password, secret1, untouched.
        assertEquals(2, call(0, "email", "bob@example.com", "password", "other12").get("errorCode").getAsInt());
    }

    @Test
    public void anEditWithAChosenCountryIsSavedOnceTheServerAccepts() {
        account("Ann", ANN);
        logIn(ANN, "secret1");
        click(main, R.id.fr_user_edit_button);
        assertEquals(ANN, field(main, R.id.fr_register_edit_mail).getText().toString());
        // The edit form is the registration page with its password field gone, filled in from the
        // stored user.
        assertEquals(View.GONE, main.findViewById(R.id.fr_register_edit_password).getVisibility());
        type(main, R.id.fr_register_edit_first_name, "Anna");

        click(main, R.id.choose_country_view_text);
        RecyclerView countries = ShadowDialog.getLatestDialog().findViewById(R.id.list);
        View armenia = rows(countries).get(1);
        // The list shows each country under its native name, while the chosen field below shows
        // the English name.
        assertEquals("Հայաստան", ((TextView) armenia.findViewById(R.id.country_name)).getText().toString());
        armenia.performClick();
        idle();
        assertEquals("Armenia", shownText(R.id.choose_country_view_text));

        click(main, R.id.fr_register_edit_submit);
        idleUntil(() -> page() instanceof UserFragment);
        assertEquals("Anna Smith", shownText(R.id.fr_user_username));
        UserModel user = storedUser();
        assertEquals("Armenia", user.getCountry().name);
        JsonObject onServer = profile(user);
        assertEquals("Anna", onServer.get("firstName").getAsString());
        // The country is sent to the server as an object with a name, not as plain text.
        assertEquals("Armenia", onServer.getAsJsonObject("country").get("name").getAsString());
    }

    @Test
    public void anEditTheServerRefusesOrAnswersWithAnErrorStatusIsNotSaved() throws Exception {
        account("Bob", "bob@example.com");
        account("Ann", ANN);
        logIn(ANN, "secret1");
        click(main, R.id.fr_user_edit_button);
        type(main, R.id.fr_register_edit_mail, "bob@example.com");
        assertEquals("This email is already registered", clickForToast(main, R.id.fr_register_edit_submit));
        assertTrue(page() instanceof RegisterEditFragment);
        // The profile button leads back to the user page, whose edit button then opens a new form
        // for the second attempt.
        click(main, R.id.main_profile_btn);
        try (AutoCloseable failing = apiAt(server.baseUrl() + "missing/")) {
            click(main, R.id.fr_user_edit_button);
            type(main, R.id.fr_register_edit_first_name, "Anna");
            // When the reply has an error status, its reason text is shown as the toast.
            assertEquals("Not Found", clickForToast(main, R.id.fr_register_edit_submit));
        }
        assertTrue(page() instanceof RegisterEditFragment);
        // The stored profile and the server copy both keep the old email and first name, so
        // neither refused edit was saved anywhere.
        assertEquals(ANN, storedUser().getEmail());
        assertEquals(ANN, profile(storedUser()).get("email").getAsString());
        assertEquals("Ann", profile(storedUser()).get("firstName").getAsString());
    }

    @Test
    public void theProfilePagesStillWorkOnceTheSystemRecreatesTheScreen() {
        click(main, R.id.main_profile_btn);
        click(main, R.id.fr_login_choose_langeuage);
        // recreate destroys the activity and builds a new one from its saved state, as a
        // configuration change would. The dialog opened before it must not come back.
        MainActivity again = (MainActivity) controllerOf(main).recreate().get();
        idle();
        // the language dialog has no page left to report to
        assertNull(again.getSupportFragmentManager().findFragmentByTag("dialog"));

        main = again;
        click(main, R.id.main_profile_btn);
        click(main, R.id.fr_login_sign_up_button);
        assertTrue(page() instanceof RegisterEditFragment);
        // A second recreation, this time while the register page is showing.
        main = (MainActivity) controllerOf(main).recreate().get();
        idle();
        // the recreated profile fragment puts its own first page in place of the restored one
        assertTrue(page() instanceof LoginFragment);
        click(main, R.id.main_profile_btn);
        click(main, R.id.fr_login_sign_up_button);
        assertTrue(page() instanceof RegisterEditFragment);
    }

    @Test
    public void theVerificationCountryDialogStillChoosesOnceTheSystemRecreatesTheScreen() {
        account("Ann", ANN);
        logIn(ANN, "secret1");
        VerificationActivity verification = open(VerificationActivity.class, new Intent(main, VerificationActivity.class));
        click(verification, R.id.act_verification_choose_country_txt);
        // The country dialog is open during the recreation. The row picked afterwards must update
        // the new activity's text view, not the destroyed one's.
        VerificationActivity again = (VerificationActivity) controllerOf(verification).recreate().get();
        idle();
        rows(ShadowDialog.getLatestDialog().findViewById(R.id.list)).get(1).performClick();
        idle();
        assertEquals("Armenia", ((TextView) again.findViewById(R.id.act_verification_choose_country_txt)).getText().toString());
    }

    @Test
    public void profilePagesLetTheirServiceGoWhenTheyGo() {
        click(main, R.id.main_profile_btn);
        // The number of bound service connections is counted while the login page shows. Leaving
        // the register page and returning must bring the count back to the same number, and the
        // same holds for the password-change page below.
        int bound = shadowOf(app).getBoundServiceConnections().size();
        click(main, R.id.fr_login_sign_up_button);
        click(main, R.id.main_profile_btn);
        assertEquals(bound, shadowOf(app).getBoundServiceConnections().size());

        account("Ann", ANN);
        logIn(ANN, "secret1");
        bound = shadowOf(app).getBoundServiceConnections().size();
        click(main, R.id.fr_user_password_change);
        click(main, R.id.main_profile_btn);
        assertEquals(bound, shadowOf(app).getBoundServiceConnections().size());
    }

    @Test
    public void theUserPageShowsTheUserAndLogsOut() {
        account("Ann", ANN);
        logIn(ANN, "secret1");
        assertEquals("Ann Smith", shownText(R.id.fr_user_username));
        assertEquals("EN", shownText(R.id.fr_user_current_language_indicator));
        click(main, R.id.fr_user_logout_button);
        assertTrue(page() instanceof LoginFragment);
        // Logging out removes the "user_profile" key altogether, so the preferences no longer hold
        // any user.
        assertFalse(app.getSharedPreferences("sh_pref", 0).contains("user_profile"));
    }

    @Test
    public void passwordChangeChecksTheFieldsThenTheServerDecides() throws Exception {
        account("Ann", ANN);
        logIn(ANN, "secret1");
        click(main, R.id.fr_user_password_change);
        // Short names for the three password fields and the submit button of the password-change
        // form.
        int old = R.id.fr_pass_change_old_password, neu = R.id.fr_pass_change_new_password,
                repeat = R.id.fr_pass_change_repeat_password, submit = R.id.fr_pass_recovery_submit_button;
        // "abcd" fails the form's check on the old password while "secret2" passes for the new
        // one. The later steps try the same check on the new password and then a repeat that does
        // not match.
        typeAll(old, "abcd", neu, "secret2", repeat, "secret2");
        click(main, submit);
        assertTrue(marked(main, old));
        assertFalse(marked(main, neu));
        typeAll(old, "secret1", neu, "abcd");
        click(main, submit);
        assertTrue(marked(main, neu));
        assertFalse(marked(main, old));
        typeAll(neu, "secret2", repeat, "secret3");
        click(main, submit);
        assertTrue(marked(main, neu) && marked(main, repeat));
        // No toast was shown after all three refusals, so each was decided by the form without any
        // server reply.
        assertEquals(0, ShadowToast.shownToastCount());

        typeAll(repeat, "secret2", old, "wrong12");
        // With a well-formed form, the server's own refusal text is shown, and the page stays
        // open.
        assertEquals("The old password is incorrect", clickForToast(main, submit));
        assertTrue(page() instanceof PasswordChangeFragment);

        type(main, old, "secret1");
        try (AutoCloseable failing = apiAt(server.baseUrl() + "missing/")) {
            assertEquals("Not Found", clickForToast(main, submit));
        }
        try (AutoCloseable unreachable = apiAt(null)) {
            // With no reachable server the generic R.string.failed text is shown, unlike the
            // error-status case, which shows the reply's reason.
            assertEquals(text(R.string.failed), clickForToast(main, submit));
        }
        assertTrue(page() instanceof PasswordChangeFragment);
        // Success shows the server's text, logs the user out to the login page and removes the
        // stored profile. The direct call then gets 0 for the new password.
        assertEquals("password changed", clickForToast(main, submit));
        assertTrue(page() instanceof LoginFragment);
        assertNull(storedUser());
        assertEquals(0, call(0, "email", ANN, "password", "secret2").get("errorCode").getAsInt());
    }

    @Test
    public void recoveryChecksTheEmailAndMailsTheAccount() throws Exception {
        account("Ann", ANN);
        click(main, R.id.main_profile_btn);
        click(main, R.id.fr_login_recovery_button);
        // An address that is not in email form is marked by the form, and no toast appears, so
        // nothing was sent.
        type(main, R.id.fr_recovery_email_field, "ann at example");
        click(main, R.id.fr_pass_recovery_submit_button);
        assertTrue(marked(main, R.id.fr_recovery_email_field));
        assertEquals(0, ShadowToast.shownToastCount());

        type(main, R.id.fr_recovery_email_field, "nobody@example.com");
        // An unknown email gets the same toast as the failed requests further down.
        assertEquals(text(R.string.error_while_recover), clickForToast(main, R.id.fr_pass_recovery_submit_button));
        type(main, R.id.fr_recovery_email_field, ANN);
        assertEquals(text(R.string.recovery_mail_sent), clickForToast(main, R.id.fr_pass_recovery_submit_button));
        List<String> mails = server.outbox();
        // Exactly one mail was sent, the one for the known address.
        assertEquals(1, mails.size());
        // English is language_id 2.
        assertTrue(mails.get(0), mails.get(0).startsWith("MAIL to=" + ANN) && mails.get(0).contains("Your new password"));

        for (String base : new String[] {server.baseUrl() + "missing/", null}) {
            try (AutoCloseable failing = apiAt(base)) {
                assertEquals(text(R.string.error_while_recover), clickForToast(main, R.id.fr_pass_recovery_submit_button));
            }
        }
        // Neither failed request sent a mail, so the outbox still holds only the first one.
        assertEquals(1, server.outbox().size());
    }

    @Test
    public void verificationMailsACodeAndTheRightCodeVerifiesTheUser() throws Exception {
        account("Ann", ANN);
        logIn(ANN, "secret1");
        VerificationActivity verification = open(VerificationActivity.class, new Intent(main, VerificationActivity.class));
        assertEquals(ANN, field(verification, R.id.act_register_email).getText().toString());
        View codeField = verification.findViewById(R.id.act_verification_verification_code);
        assertEquals(View.GONE, codeField.getVisibility());
        click(verification, R.id.act_verification_verify_btn);
        idleUntil(() -> codeField.getVisibility() == View.VISIBLE);
        String mail = server.outbox().get(0);
        // The verification code is read as the last six characters of the mail.
        String code = mail.substring(mail.length() - 6);

        // The wrong code is chosen so that it always differs from the real one.
        type(verification, R.id.act_verification_verification_code, code.equals("000000") ? "111111" : "000000");
        assertEquals(text(R.string.failed), clickForToast(verification, R.id.act_verification_verify_btn));
        assertFalse(verification.isFinishing());

        type(verification, R.id.act_verification_verification_code, code);
        click(verification, R.id.act_verification_verify_btn);
        // The right code finishes the activity with RESULT_OK, and both the stored profile and the
        // server copy then mark the user as verified.
        idleUntil(verification::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(verification).getResultCode());
        assertTrue(SharedPrefUtils.getUserFromPref(verification).isVerified());
        assertTrue(profile(storedUser()).get("isVerified").getAsBoolean());

        try (AutoCloseable failing = apiAt(server.baseUrl() + "missing/")) {
            // A fresh VerificationActivity whose request gets an error-status reply shows the
            // failed toast and stays open.
            VerificationActivity again = open(VerificationActivity.class, new Intent(main, VerificationActivity.class));
            assertEquals(text(R.string.failed), clickForToast(again, R.id.act_verification_verify_btn));
            assertFalse(again.isFinishing());
        }
    }

    @Test
    public void aChosenLanguageRestartsTheAppOnTheProfilePageAndIsKept() {
        click(main, R.id.main_profile_btn);
        click(main, R.id.fr_login_choose_langeuage);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.fr_cld_ru).performClick();
        // Picking Russian only changes the dialog's title; the saved index changes only after the
        // save button is pressed.
        assertEquals(text(R.string.choose_language_russian), ((TextView) dialog.findViewById(R.id.fr_cld_title)).getText().toString());
        dialog.findViewById(R.id.fr_cld_save).performClick();
        idle();
        assertEquals(LanguageUtils.LI_RUSSIAN, app.getSharedPreferences("sh_pref", 0).getInt("current_language_index", -1));

        // The restart is a new MainActivity that carries the language_changed extra and
        // FLAG_ACTIVITY_CLEAR_TASK, and it opens on the profile page already in Russian.
        MainActivity restarted = (MainActivity) openStarted();
        assertTrue(restarted.getIntent().hasExtra("language_changed"));
        assertTrue((restarted.getIntent().getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals("RU", ((TextView) restarted.findViewById(R.id.fr_user_current_language_indicator)).getText().toString());
        restarted.onBackPressed();
        // Back from the profile page shows the city list, whose names are now in Russian.
        idle();
        assertTrue(cityNames(restarted).contains("Тбилиси"));

        // A new process starts with the language unset; the Application restores it before the launch.
        ReflectionHelpers.setStaticField(LanguageUtils.class, "currentLanguage", 0);
        ReflectionHelpers.setStaticField(LanguageUtils.class, "sLocale", null);
        // Running the Application's onCreate again must read the saved index back before the
        // launch that follows.
        app.onCreate();
        launch();
        Activity next = openStarted();
        assertTrue(next instanceof MainActivity);
        assertTrue(cityNames(next).contains("Тбилиси"));
    }

    @Test
    public void notificationsSwitchNotifiesNearSightsOnlyWhileOn() {
        click(main, R.id.main_profile_btn);
        click(main, R.id.notifications_switch);
        // Turning the switch on stores "notifications" as true in the same preferences.
        assertTrue(app.getSharedPreferences("sh_pref", 0).getBoolean("notifications", false));
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        comeTo(41.6881, 44.8087);
        // Notification id 21 is the same number that the notification's intent passes as the sight
        // id below.
        Notification near = shadowOf(notifications).getNotification(21);
        assertEquals("Narikala Fortress", near.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        Intent opens = shadowOf(near.contentIntent).getSavedIntent();
        assertEquals(SightsDetail.class.getName(), opens.getComponent().getClassName());
        // Tapping the notification opens SightsDetail for that sight.
        assertEquals(21, opens.getIntExtra(SightsDetail.BUNDLE_NAME_FOR_SIGHT_ID, -1));

        click(main, R.id.notifications_switch);
        assertFalse(app.getSharedPreferences("sh_pref", 0).getBoolean("notifications", true));
        // With the switch off, a location near another sight, id 22, must not post a notification.
        comeTo(41.6907, 44.8108);
        assertNull(shadowOf(notifications).getNotification(22));
    }

    // ---- helpers ---------------------------------------------------------------------------

    private Fragment page() {
        // The page currently placed in the profile section's main container.
        return main.getSupportFragmentManager().findFragmentById(R.id.fr_profile_main_page);
    }

    private UserModel storedUser() {
        return SharedPrefUtils.getUserFromPref(main);
    }

    private void logIn(String email, String password) {
        click(main, R.id.main_profile_btn);
        type(main, R.id.fr_recovery_email_field, email);
        type(main, R.id.fr_login_password_field, password);
        click(main, R.id.fr_login_submit_button);
        // logIn returns only once the user page has replaced the login page.
        idleUntil(() -> page() instanceof UserFragment);
    }

    /** Fills the register form, the date through its picker (12 May 1990). */
    private void fillRegistration(String firstName, String email, String password) {
        typeAll(R.id.fr_register_edit_first_name, firstName, R.id.fr_register_edit_last_name, "Smith",
                R.id.fr_register_edit_mail, email, R.id.fr_register_edit_password, password,
                R.id.fr_register_edit_password_repeat, password, R.id.fr_register_edit_tel, "555 0100");
        click(main, R.id.fr_register_edit_date_of_birth);
        DatePickerDialog picker = (DatePickerDialog) main.getFragmentManager().findFragmentByTag("Datepickerdialog");
        // The day is set on the picker directly, then OK is pressed as a user would press it.
        // Month 4 is May, as the field's text confirms.
        picker.onDayOfMonthSelected(1990, 4, 12);
        picker.getDialog().findViewById(R.id.mdtp_ok).performClick();
        idle();
        assertEquals("1990-05-12", field(main, R.id.fr_register_edit_date_of_birth).getText().toString());
    }

    /** The text box inside a CTextInputLayout, found the way the view finds it. */
    private static EditText field(Activity activity, int id) {
        CTextInputLayout layout = activity.findViewById(id);
        // The box is found by the tag held in the custom_text_input_text_tag string resource.
        return layout.findViewWithTag(layout.getResources().getString(R.string.custom_text_input_text_tag));
    }

    private static void type(Activity activity, int id, String text) {
        field(activity, id).setText(text);
    }

    private void typeAll(Object... idsAndTexts) {
        // Arguments alternate between a view id and its text. An odd count throws
        // ArrayIndexOutOfBoundsException when it reads the last text.
        for (int i = 0; i < idsAndTexts.length; i += 2) {
            type(main, (Integer) idsAndTexts[i], (String) idsAndTexts[i + 1]);
        }
    }

    /** Whether the field wears the error background. */
    private static boolean marked(Activity activity, int id) {
        // The check compares the drawable resource the background was created from, not its look.
        return shadowOf(field(activity, id).getBackground()).getCreatedFromResId()
                == R.drawable.text_input_field_background_error;
    }

    private String shownText(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private String text(int id) {
        return app.getString(id);
    }

    /** Clicks and waits for the toast that the answer brings. */
    private static String clickForToast(Activity activity, int id) {
        int shown = ShadowToast.shownToastCount();
        click(activity, id);
        // The count taken before the click makes this wait for a toast shown after it. The text of
        // the latest toast is returned.
        idleUntil(() -> ShadowToast.shownToastCount() > shown);
        return ShadowToast.getTextOfLatestToast();
    }

    private static List<View> rows(RecyclerView list) {
        // A RecyclerView creates row views only when it is measured and laid out. A 1000 by 2000
        // pixel box is used, so only the rows that fit in it are returned.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    private static List<String> cityNames(Activity activity) {
        List<String> names = new ArrayList<>();
        // The city list is taken to be the first child of main_container.
        for (View row : rows((RecyclerView) ((android.view.ViewGroup) activity.findViewById(R.id.main_container)).getChildAt(0))) {
            names.add(((TextView) row.findViewById(R.id.city_text_view)).getText().toString());
        }
        return names;
    }

    /** A location fix a minute after the last, past the app's minimum time between updates. */
    private void comeTo(double lat, double lng) {
        later(60_000);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setTime(System.currentTimeMillis());
        // Both clocks are read after later() has moved time forward, so the new location counts as
        // current.
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(location);
        idle();
    }

    /** An account made on the server stand-in, as another device would. */
    private static void account(String firstName, String email) {
        // The server must answer errorCode 0, so a test goes on only once the account exists.
        // Every account gets the last name Smith, the password secret1 and the birth date
        // 1990-05-12, which the tests rely on.
        assertEquals(0, call(4, "firstName", firstName, "lastName", "Smith", "email", email, "password", "secret1",
                "dateOfBirth", "1990-05-12", "tel", "555", "gender", "2").get("errorCode").getAsInt());
    }

    private static JsonObject profile(UserModel user) {
        // Returns the server's copy of the account, found by the user's session id; its fields sit
        // under "params".
        return call(12, "sessionId", user.getSessionId()).getAsJsonObject("params");
    }
}
