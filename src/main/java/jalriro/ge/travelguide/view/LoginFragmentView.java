package jalriro.ge.travelguide.view;

import jalriro.ge.travelguide.models.UserModel;

/**
 * Login outcome shown by the login page.
 */
public interface LoginFragmentView {

    void onUserLoginSuccessAndSavedToPref(UserModel user);

    void onUserLoginFailed(String message);

    boolean isStillValid();
}
