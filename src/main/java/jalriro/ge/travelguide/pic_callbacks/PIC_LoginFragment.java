/*
 * Receives a login result: the signed-in UserModel or an error message.
 */
package jalriro.ge.travelguide.pic_callbacks;

import jalriro.ge.travelguide.models.UserModel;

public interface PIC_LoginFragment {

    void onUserLoginSuccess(UserModel userModel);

    void onUserLoginError(String error);


}
