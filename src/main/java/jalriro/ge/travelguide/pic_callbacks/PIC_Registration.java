/*
 * Reports a registration's outcome: the new user, an error text, or a list of integer key errors.
 */
package jalriro.ge.travelguide.pic_callbacks;

import java.util.List;

import jalriro.ge.travelguide.models.UserModel;

public interface PIC_Registration {

    void onRegister(UserModel userModel);

    void onRegisterError(String error);

    void onRegisterFailed(List<Integer> keyErrors);
}
