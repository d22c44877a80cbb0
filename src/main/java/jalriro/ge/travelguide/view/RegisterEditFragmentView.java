package jalriro.ge.travelguide.view;

import java.util.List;

import jalriro.ge.travelguide.models.UserModel;

/**
 * Registration and edit outcomes: the user, the codes of the wrong fields, or an error message.
 */
public interface RegisterEditFragmentView {

    boolean isStillValid();

    void onRegisterSucceed(UserModel userModel);

    void onRegisterFailed(List<Integer> errorFields);

    void onRegisterError(String errorMessage);

    void onEditSucceed(UserModel userModel);

    void onEditFailed(List<Integer> errorFields);

    void onEditError(String errorMessage);
}
