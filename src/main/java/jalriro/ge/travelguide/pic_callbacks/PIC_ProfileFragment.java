/*
 * Receives either a ready UserModel or notice that no user is signed in.
 */
package jalriro.ge.travelguide.pic_callbacks;

import jalriro.ge.travelguide.models.UserModel;

public interface PIC_ProfileFragment {
    void onUserReady(UserModel userModel);

    void onNoUserSignedIn();

}
