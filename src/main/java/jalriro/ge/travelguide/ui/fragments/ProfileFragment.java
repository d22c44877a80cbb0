/*
 * Acts as a container for the profile pages, swapping one child page at a time into the
 * fr_profile_main_page view. At view creation the presenter picks either the user page or the
 * login page, and from then on each page reports back through the callback interfaces implemented
 * here. Every switch goes through pushFragment and also tells the host whether the menu icon is
 * active. Login, registration and edit save the returned user to shared preferences before showing
 * the user page, while logout and password change delete it and show the login page.
 */
package jalriro.ge.travelguide.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import jalriro.ge.travelguide.R;
import jalriro.ge.travelguide.events.CheckUserLogged;
import jalriro.ge.travelguide.models.UserModel;
import jalriro.ge.travelguide.presenters.ProfileFragmentPresenter;
import jalriro.ge.travelguide.ui.custom_instances.ActivityBlockerFragment;
import jalriro.ge.travelguide.utils.SharedPrefUtils;
import jalriro.ge.travelguide.view.ProfileFragmentView;

public class ProfileFragment extends BaseFragment implements
    ProfileFragmentView,
    LoginFragment.LoginFragmentCallbacks,
    UserFragment.UserFrCallbacks,
    RegisterEditFragment.RegisterEditFrCallbacks,
    PasswordChangeFragment.PasswordChangeFragmentCallbacks,
    ActivityBlockerFragment {

  /**
   * True only while a register, edit or password change page is shown, and doIfBlockingActivity
   * handles back presses only in that state.
   */
  private boolean           isBackActivated = false;
  private int                       containerView = R.id.fr_profile_main_page;
  private OnProfileCallbacks        profileCallbacks;
  private ProfileFragmentPresenter  presenter = new ProfileFragmentPresenter(this);

  public ProfileFragment() {
  }

  /**
   * profileCallbacks is set here, or by onAttach from the host activity when the system recreates
   * the fragment; every page switch calls it without a null check.
   */
  public static ProfileFragment getInstance(OnProfileCallbacks profileCallbacks) {
    ProfileFragment fragment = new ProfileFragment();
    fragment.profileCallbacks = profileCallbacks;
    return fragment;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    if (profileCallbacks == null) {
      // The cast throws ClassCastException if the host activity does not implement
      // OnProfileCallbacks.
      profileCallbacks = (OnProfileCallbacks) context;
    }
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater,
                           @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {

    View root = inflater.inflate(R.layout.fragment_profile, container, false);

    // Runs on every view creation, so the first page is chosen again whenever the view is rebuilt.
    presenter.startGettingInfo(getActivity());

    return root;
  }

  @Override
  public void pushProfilePage(UserModel userModel) {
    isBackActivated = false;
    profileCallbacks.onMenuIconIsActive(true);
    pushFragment(UserFragment.getInstance(this));
  }

  @Override
  public void pushLoginPage() {
    isBackActivated = false;
    profileCallbacks.onMenuIconIsActive(true);
    pushFragment(LoginFragment.getInstance(this));
  }

  private void pushFragment(BaseFragment fragment) {
    // Nothing is pushed once the fragment is detached. The transaction uses the activity's
    // fragment manager, so the container id is resolved in the activity's view hierarchy.
    if(getActivity() != null) {
      getActivity().getSupportFragmentManager().beginTransaction()
          .replace(containerView, fragment, fragment.getTag()).commit();
    }
  }

  @Override
  public void onLoggingSucceed(UserModel userModel) {
    SharedPrefUtils.saveUserToPref(userModel, getActivity());
    pushProfilePage(userModel);
    // Only a host that implements CheckUserLogged is told that the login state changed.
    if(getActivity() instanceof CheckUserLogged) {
      ((CheckUserLogged) getActivity()).checkUserLogged();
    }
  }

  @Override
  public void onRecoveryRequested() {
    isBackActivated = false;
    profileCallbacks.onMenuIconIsActive(false);
    // The recovery page leaves isBackActivated false, so back presses on it are not handled by
    // this fragment.
    pushFragment(PasswordRecoveryFragment.getInstance(null, null));
  }

  @Override
  public void onRecoveryPasswordRequested() {

  }

  @Override
  public void onRegisterRequested() {
    isBackActivated = true;
    profileCallbacks.onMenuIconIsActive(false);
    pushFragment(RegisterEditFragment.getInstance(null, this));
  }

  @Override
  public void onUserLogout() {
    SharedPrefUtils.deleteUserFromPref(getActivity());
    pushLoginPage();
    if(getActivity() instanceof CheckUserLogged) {
      ((CheckUserLogged) getActivity()).checkUserLogged();
    }
  }

  @Override
  public void onEditRequested(UserModel userModel) {
    isBackActivated = true;
    profileCallbacks.onMenuIconIsActive(false);
    pushFragment(RegisterEditFragment.getInstance(userModel, this));
  }

  @Override
  public void onChangePasswordRequested() {
    isBackActivated = true;
    profileCallbacks.onMenuIconIsActive(false);
    pushFragment(PasswordChangeFragment.getInstance(this));
  }

  @Override
  public void onRegistrationSucceed(UserModel userModel) {
    SharedPrefUtils.saveUserToPref(userModel, getActivity());
    pushProfilePage(userModel);
  }

  @Override
  public void onEditSucceed(UserModel userModel) {
    SharedPrefUtils.saveUserToPref(userModel, getActivity());
    pushProfilePage(userModel);
  }

  @Override
  public void onPasswordChange() {
    // A password change ends the session the same way a logout does.
    onUserLogout();
  }

  /**
   * Returns true when it consumed the back press. From the password change page it goes to the
   * user page, from registration to the login page, and from editing to the user page. If
   * isBackActivated is false or the container is empty, it returns false and the activity handles
   * back itself.
   */
  @Override
  public boolean doIfBlockingActivity() {
    if(isBackActivated) {
      Fragment fragment =
          getActivity().getSupportFragmentManager().findFragmentById(containerView);
      if(fragment != null) {
        if(fragment instanceof PasswordChangeFragment) {
          pushProfilePage(SharedPrefUtils.getUserFromPref(getActivity()));
        } else if(fragment instanceof RegisterEditFragment) {
          if(((RegisterEditFragment)fragment).isRegistering()) {
            pushLoginPage();
          } else {
            pushProfilePage(SharedPrefUtils.getUserFromPref(getActivity()));
          }
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public void userFrOlnLanguageChanged(int langId) {
    profileCallbacks.profFrOnLanguageChange(langId);
  }

  @Override
  public void loginFrOnLanguageChange(int languageId) {
    profileCallbacks.profFrOnLanguageChange(languageId);
  }

  @Override
  public boolean isStillValid() {
    return getActivity() != null;
  }

  /**
   * Supplied through getInstance or by the host activity, it controls the menu icon and forwards
   * language changes coming from the login and user pages.
   */
  public interface OnProfileCallbacks {
    void onMenuIconIsActive(boolean activate);
    void profFrOnLanguageChange(int langId);
  }
}
