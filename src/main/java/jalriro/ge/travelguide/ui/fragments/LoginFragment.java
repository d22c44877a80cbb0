/*
 * Presents the login screen. Credential sign-in goes through LoginFragmentPresenter; sign-up and
 * recovery requests are reported to the host through LoginFragmentCallbacks. A language picker
 * restarts MainActivity, and a switch controls location-based notifications. The fragment stays
 * bound to LocationService from onCreate to onDestroy, longer than the view lives, so the switch
 * can start or stop listening. Sign-in shows a progress dialog that the success or failure result
 * cancels.
 */
package jalriro.ge.travelguide.ui.fragments;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.Unbinder;

import jalriro.ge.travelguide.R;
import jalriro.ge.travelguide.mediaPlayer.service.LocationService;
import jalriro.ge.travelguide.models.UserModel;
import jalriro.ge.travelguide.presenters.LoginFragmentPresenter;
import jalriro.ge.travelguide.ui.MainActivity;
import jalriro.ge.travelguide.ui.custom_views.CTextInputLayout;
import jalriro.ge.travelguide.ui.fragments.Dialogs.ChooseLanguageDialog;
import jalriro.ge.travelguide.utils.LanguageUtils;
import jalriro.ge.travelguide.utils.SharedPrefUtils;
import jalriro.ge.travelguide.view.LoginFragmentView;

public class LoginFragment extends BaseFragment implements LoginFragmentView, ChooseLanguageDialog.LanguageChooseListener{

	@BindView(R.id.fr_login_submit_button)
	TextView submitText;
	@BindView(R.id.fr_login_sign_up_button)
	TextView signUpText;
	@BindView(R.id.fr_login_recovery_button)
	TextView recoveryText;
	@BindView(R.id.fr_login_or)
	TextView orText;
	@BindView(R.id.fr_login_choose_langeuage)
	TextView languageText;
	@BindView(R.id.fr_login_chosen_language_indicator)
	TextView languageIndicatorTV;
	@BindView(R.id.fr_login_notifications)
	SwitchCompat notificationsSwitch;

	@BindView(R.id.fr_login_user_name)
	CTextInputLayout usernameInput;
	@BindView(R.id.fr_login_password)
	CTextInputLayout passwordInput;

	private Unbinder unbinder;

	private LoginFragmentPresenter presenter;

	/**
	 * Set only by getInstance; it receives recovery, sign-up and login-success events.
	 */
	public LoginFragmentCallbacks callback;

	/**
	 * Null until the service connects and again after it disconnects; every use checks for null.
	 */
	private LocationService mLocationService;

	private ServiceConnection mServiceConnection = new ServiceConnection() {
		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			LocationService.MyBinder binder = (LocationService.MyBinder) service;
			mLocationService = binder.getService();
		}
		@Override
		public void onServiceDisconnected(ComponentName name) {
			mLocationService = null;
		}
	};

	public LoginFragment() {}
	
	public static LoginFragment getInstance(LoginFragmentCallbacks callback){
		LoginFragment instance = new LoginFragment();
		instance.callback = callback;
		return instance;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = new Intent(getContext(), LocationService.class);
		// BIND_AUTO_CREATE starts the service if it is not yet running, and the connection arrives
		// in mServiceConnection asynchronously.
		intent.setAction("new_audio");
		getContext().bindService(intent, mServiceConnection, Context.BIND_AUTO_CREATE);
	}

	@Override
	public void onDestroy() {
		// Releases the binding made in onCreate.
		getContext().unbindService(mServiceConnection);
		super.onDestroy();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View inflate = inflater.inflate(R.layout.fragment_login, container, false);
		presenter = new LoginFragmentPresenter(this, getActivity());
		unbinder = ButterKnife.bind(this, inflate);
		initLanguageChooseView();
		return inflate;
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		boolean sw = SharedPrefUtils.getNotificationsEnabled(getContext());
		// The listener is already attached by bind, so if the stored value differs from the
		// layout's default, setChecked fires onNotificationCheckedChanged, which writes the same
		// value back and starts or stops listening.
		notificationsSwitch.setChecked(sw);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		unbinder.unbind();
	}

	/**
	 * set language choose label.
	 */
	private void initLanguageChooseView(){
		languageIndicatorTV.setText(LanguageUtils.getCurrentLanguageStringForUser());
	}

	void onChooseLanguageClicked(){
		// The dialog gets the current language and this fragment as its listener, so the choice
		// arrives in onLanguageChosen.
		ChooseLanguageDialog.getInstance(LanguageUtils.getCurrentLanguage(), this).show(getFragmentManager(), "dialog");
	}

	@OnCheckedChanged(R.id.fr_login_notifications)
	void onNotificationCheckedChanged(CompoundButton button){
		boolean isChecked = button.isChecked();
		// The preference is stored before the service is touched, so a toggle made before the
		// service connects is still remembered.
		SharedPrefUtils.setNotificationsEnabled(getContext(), isChecked);
		if (isChecked) {
			if (mLocationService != null) {
				mLocationService.startListen();
			}
		} else {
			if (mLocationService != null) {
				mLocationService.stopListen();
			}
		}
	}

	@OnClick({R.id.fr_login_submit_button, R.id.fr_login_sign_up_button, R.id.fr_login_facebook,
			R.id.fr_login_google, R.id.fr_login_recovery_button, R.id.fr_login_choose_langeuage})
	void onItemClick(View view){
		// Each id in the @OnClick list maps to one handler here.
		switch (view.getId()) {
			case R.id.fr_login_choose_langeuage:
				onChooseLanguageClicked();
				break;
			case R.id.fr_login_recovery_button:
				startRecoveryFragment();
				break;
			case R.id.fr_login_sign_up_button:
				startSignUpFragment();
				break;
			case R.id.fr_login_facebook:
				startFacebookSignIn();
				break;
			case R.id.fr_login_google:
				startGoogleSignIn();
				break;
			case R.id.fr_login_submit_button:
				sendSignInRequest();
				break;
		}
	}

	private void startFacebookSignIn() {

	}

	private void startGoogleSignIn() {

	}

	private void startRecoveryFragment() {
		callback.onRecoveryRequested();
	}

	private void startSignUpFragment() {
		callback.onRegisterRequested();
	}

	@Override
	public void onUserLoginSuccessAndSavedToPref(UserModel user) {
		cancelProgressDialog();
		callback.onLoggingSucceed(user);
	}

	@Override
	public void onUserLoginFailed(String message) {
		cancelProgressDialog();
		// The toast needs an attached activity, so it is skipped once the fragment is detached.
		if (getActivity() != null) {
			Toast.makeText(getActivity(), R.string.login_fr_invalid_username_or_password, Toast.LENGTH_SHORT).show();
		}
		// The password is wiped and both fields are flagged, since the message does not say which
		// one was wrong.
		passwordInput.clearText();
		passwordInput.activateError();
		usernameInput.activateError();
	}

	@Override
	public boolean isStillValid() {
		return getActivity() != null;
	}

	private void sendSignInRequest() {
		String username = usernameInput.getInputText();
		String password = passwordInput.getInputText();
		// The dialog stays up until onUserLoginSuccessAndSavedToPref or onUserLoginFailed cancels
		// it.
		showProgressDialog();
		presenter.logInUser(username, password);
	}

	@Override
	public void onLanguageChosen(int languageDefinition) {
		// Ignored once detached, since both the language update and the restart need an activity.
		if (getActivity() == null) {
			return;
		}
		LanguageUtils.updateCurrentLanguage(languageDefinition, getActivity());
		// makeRestartActivityTask clears the task and starts MainActivity at its root, so every
		// screen is rebuilt in the new language.
		Intent i = LanguageUtils.createLanguageUpdatedIntent(Intent.makeRestartActivityTask(
				new ComponentName(getContext(), MainActivity.class)));
		startActivity(i);
	}

	private void updateValuesOnTextChange(){
		// Reloads each label from resources so they follow the current locale.
		usernameInput.setHint(getString(R.string.username_hint));
		passwordInput.setHint(getString(R.string.password_hint));
		submitText.setText(R.string.fr_login_submit_text);
		signUpText.setText(R.string.sign_up);
		orText.setText(R.string.fr_login_or);
		languageText.setText(R.string.choose_language);
		notificationsSwitch.setText(R.string.location_based_notifications);
	}

	/**
	 * Implemented by the host to react to login results and navigation requests.
	 */
	public interface LoginFragmentCallbacks{
		void loginFrOnLanguageChange(int languageDefinition);
		void onLoggingSucceed(UserModel user);
		void onRegisterRequested();
		void onRecoveryRequested();
	}
}
