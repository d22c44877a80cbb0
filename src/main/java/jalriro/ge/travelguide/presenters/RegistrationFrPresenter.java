/*
 * Validates registration and profile-edit forms locally and calls RegistrationInteractor only when
 * every check passes; otherwise it sends the view a list of numeric error codes. A successful
 * registration returns a session id, which is then used to download the full profile before the
 * view is told that registration succeeded. Each interactor callback checks isStillValid, so
 * results that arrive after the view is gone are dropped.
 */
package jalriro.ge.travelguide.presenters;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import jalriro.ge.travelguide.interactors.GetUserProfileInteractor;
import jalriro.ge.travelguide.interactors.RegistrationInteractor;
import jalriro.ge.travelguide.models.UserModel;
import jalriro.ge.travelguide.pic_callbacks.PIC_EditUseInfo;
import jalriro.ge.travelguide.pic_callbacks.PIC_GetProfileOfUser;
import jalriro.ge.travelguide.pic_callbacks.PIC_Registration;
import jalriro.ge.travelguide.view.RegisterEditFragmentView;

public class RegistrationFrPresenter implements PIC_Registration,PIC_EditUseInfo, PIC_GetProfileOfUser {
    private RegisterEditFragmentView view;

    private RegistrationInteractor interactor = new RegistrationInteractor();
    private GetUserProfileInteractor getProfileInteractor = new GetUserProfileInteractor();

    public RegistrationFrPresenter(RegisterEditFragmentView view) {
        this.view = view;
    }

    /**
     * Field errors come first, then the password codes; for example, an empty first name plus
     * mismatched passwords yields [0, 3, 4].
     */
    public void startRegistration(UserModel userModel, String password, String passwordRepeat) {

        List<Integer> errorCodes = checkFields(userModel);

        // The null-or-empty test runs first, so equals is never called on a null password; an
        // empty or mismatched pair always adds both 3 and 4.
        if (checkStringForNullOrEmpty(password) || !password.equals(passwordRepeat)){
            errorCodes.add(3);
            errorCodes.add(4);
        }

        if (errorCodes.size()>0){
            view.onRegisterFailed(errorCodes);
        }else {
            interactor.registerUser(userModel,password,this);
        }

    }


    public void startEditing(UserModel userModel) {
        List<Integer> errorCodes = checkFields(userModel);

        if (errorCodes.size()>0){
            view.onEditFailed(errorCodes);
        }else {
            interactor.editUserInfo(userModel,this);
        }

    }

    /**
     * Adds codes in check order 0, 1, 5, 2: first name, last name, negative date of birth, then
     * email. An empty list means all the fields passed.
     */
    private List<Integer> checkFields(UserModel userModel){
        List<Integer> errorCodes = new ArrayList<>();

        if (checkStringForNullOrEmpty(userModel.getFirstName())){errorCodes.add(0);}
        if (checkStringForNullOrEmpty(userModel.getLastName())){errorCodes.add(1);}
        if (userModel.getDateOfBirth()<0){errorCodes.add(5);}

        if (checkStringForNullOrEmpty(userModel.getEmail())){errorCodes.add(2);}

        return errorCodes;
    }

    private boolean checkStringForNullOrEmpty(String str){
        return str==null||str.isEmpty();
    }



    /**
     * This is the final step of registration: the downloaded profile is what the view receives as
     * the registered user.
     */
    @Override
    public void onUserDownloaded(UserModel userModel) {
        if (view.isStillValid()){
            view.onRegisterSucceed(userModel);
        }
    }

    /**
     * A failed profile download after registration is reported to the view as a registration
     * error.
     */
    @Override
    public void onUserDownloadedError(String errorMessage) {
        if (view.isStillValid()){
            view.onRegisterError(errorMessage);
        }
    }


    @Override
    public void onRegister(UserModel userModel) {
        Log.d("registerprof", "session id received");

        if (view.isStillValid()){
            getProfileInteractor.startGettingUser(userModel.getSessionId(),this);
        }
    }

    @Override
    public void onRegisterFailed(List<Integer> errorCodes) {
        if (view.isStillValid()){
            view.onRegisterFailed(errorCodes);
        }
    }

    @Override
    public void onRegisterError(String errorMessage) {
        if (view.isStillValid()){
            view.onRegisterError(errorMessage);
        }

    }


    @Override
    public void onEditSucceed(UserModel userModel) {
        if (view.isStillValid()){
            view.onEditSucceed(userModel);
        }
    }

    @Override
    public void onEditFailed(List<Integer> errorCodes) {
        if (view.isStillValid()){
            view.onEditFailed(errorCodes);
        }
    }

    @Override
    public void onEditError(String errorMessage) {
        if (view.isStillValid()){
            view.onEditError(errorMessage);
        }
    }
}
