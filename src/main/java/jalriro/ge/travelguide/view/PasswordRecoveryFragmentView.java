package jalriro.ge.travelguide.view;

import java.util.List;

import jalriro.ge.travelguide.models.UserModel;

/**
 * Password recovery outcomes: the user, the codes of the wrong fields, or an error message.
 */
public interface PasswordRecoveryFragmentView {

    boolean isStillValid();

    void onRecoverySucceed(UserModel user);

    void onRecoveryFailed(List<Integer> errorList);

    void onRecoveryError(String errorMessage);
}
