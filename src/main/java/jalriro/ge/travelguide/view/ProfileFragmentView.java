package jalriro.ge.travelguide.view;

import jalriro.ge.travelguide.models.UserModel;

/**
 * Which page the profile shows: the signed-in user's page or the login page.
 */
public interface ProfileFragmentView {

    void pushProfilePage(UserModel userModel);

    void pushLoginPage();

    boolean isStillValid();
}
