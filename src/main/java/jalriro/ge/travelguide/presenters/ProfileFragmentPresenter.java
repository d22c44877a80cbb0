/*
 * Decides which page the profile tab shows: startGettingInfo asks the interactor to look for a
 * saved user in shared preferences, and the interactor answers through a callback that pushes
 * either the login page when no one is signed in or the profile page with the stored user.
 */
package jalriro.ge.travelguide.presenters;

import android.content.Context;

import jalriro.ge.travelguide.interactors.ProfileFragmentInteractor;
import jalriro.ge.travelguide.models.UserModel;
import jalriro.ge.travelguide.pic_callbacks.PIC_ProfileFragment;
import jalriro.ge.travelguide.view.ProfileFragmentView;

public class ProfileFragmentPresenter implements PIC_ProfileFragment {
    ProfileFragmentView view;

    ProfileFragmentInteractor interactor = new ProfileFragmentInteractor();

    public ProfileFragmentPresenter(ProfileFragmentView view) {
        this.view = view;
    }

    public void startGettingInfo(Context context) {
        interactor.checkUserInSharedPref(context,this);
    }


    @Override
    public void onNoUserSignedIn() {
        view.pushLoginPage();
    }

    @Override
    public void onUserReady(UserModel userModel) {
        view.pushProfilePage(userModel);
    }
}
