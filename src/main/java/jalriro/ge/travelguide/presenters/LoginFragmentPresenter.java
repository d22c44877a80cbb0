/*
 * Logs a user in with two chained network steps. The login interactor checks the credentials and
 * returns a UserModel carrying a session id, and the profile interactor then uses that id to fetch
 * the full profile. The view hears of success only after the second step, and both profile
 * callbacks check isStillValid first, so a fragment that is no longer valid is not updated.
 */
package jalriro.ge.travelguide.presenters;

import android.content.Context;

import jalriro.ge.travelguide.interactors.GetUserProfileInteractor;
import jalriro.ge.travelguide.interactors.LoginFragmentInteractor;
import jalriro.ge.travelguide.models.UserModel;
import jalriro.ge.travelguide.pic_callbacks.PIC_GetProfileOfUser;
import jalriro.ge.travelguide.pic_callbacks.PIC_LoginFragment;
import jalriro.ge.travelguide.view.LoginFragmentView;

public class LoginFragmentPresenter implements PIC_LoginFragment,PIC_GetProfileOfUser {
    private LoginFragmentView view;

    private LoginFragmentInteractor interactor= new LoginFragmentInteractor();

    private Context context;
    private GetUserProfileInteractor getProfileInteractor = new GetUserProfileInteractor() ;

    public LoginFragmentPresenter(LoginFragmentView view, Context context) {
        this.view=view;
        this.context=context;
    }

    public void logInUser(String login,String pass) {
        interactor.startLoginUser(login,pass,this);
    }


    /**
     * Success is not reported to the view here; the session id is only used to start the profile
     * download.
     */
    @Override
    public void onUserLoginSuccess(UserModel userModel) {
        getProfileInteractor.startGettingUser(userModel.getSessionId(),this);
    }

    @Override
    public void onUserLoginError(String errorMessage) {
        view.onUserLoginFailed(errorMessage);
    }

    @Override
    public void onUserDownloaded(UserModel userModel) {
        if (view.isStillValid()){
            view.onUserLoginSuccessAndSavedToPref(userModel);
        }
    }

    @Override
    public void onUserDownloadedError(String errorMessage) {
        if (view.isStillValid()){
            view.onUserLoginFailed(errorMessage);
        }
    }
}
