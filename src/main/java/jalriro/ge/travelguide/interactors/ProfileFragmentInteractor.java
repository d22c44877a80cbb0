package jalriro.ge.travelguide.interactors;

import android.content.Context;

import jalriro.ge.travelguide.models.UserModel;
import jalriro.ge.travelguide.pic_callbacks.PIC_ProfileFragment;
import jalriro.ge.travelguide.utils.SharedPrefUtils;

/**
 * Reports whether a user is stored in shared preferences, passing the stored user to onUserReady
 * or calling onNoUserSignedIn, without any network request.
 */
public class ProfileFragmentInteractor {
    public void checkUserInSharedPref(Context context, PIC_ProfileFragment callback) {
        UserModel userModel = SharedPrefUtils.getUserFromPref(context);
        if (userModel != null) {
            callback.onUserReady(userModel);
        } else {
            callback.onNoUserSignedIn();
        }
    }
}
