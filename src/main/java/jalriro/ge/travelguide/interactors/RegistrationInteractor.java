/*
 * Registers a new user and edits an existing user's details through the server, reporting results
 * through the registration and editing callbacks. When a request returns no usable result, both
 * the list-taking failure callback and the message callback usually run, each time with an empty
 * list. On network failure only the message callback runs.
 */
package jalriro.ge.travelguide.interactors;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import jalriro.ge.travelguide.models.UserModel;
import jalriro.ge.travelguide.pic_callbacks.PIC_EditUseInfo;
import jalriro.ge.travelguide.pic_callbacks.PIC_Registration;
import jalriro.ge.travelguide.server_requests.ServerRequestModel;
import jalriro.ge.travelguide.server_requests.responces.EditingResp;
import jalriro.ge.travelguide.server_requests.responces.RegisterResp;
import jalriro.ge.travelguide.utils.MyDateUtils;

public class RegistrationInteractor extends BaseServerInteractor {

    public void registerUser(UserModel user, String password, final PIC_Registration callback) {
        // The birth date is formatted by MyDateUtils, and the gender goes out as the string form
        // of its numeric value.
        ServerRequestModel registrationRequest = ServerRequestModel.getRegisterRequest(
                user.getFirstName(),
                user.getLastName(),
                user.getEmail(),
                password,
                MyDateUtils.getDateStringFormat(user.getDateOfBirth()),
                user.getTelNumber(),
                String.valueOf(user.getGender().getNumVal()));
        api.startRegisterRequest(registrationRequest).enqueue(new Callback<RegisterResp>() {
            @Override
            public void onResponse(Call<RegisterResp> call, Response<RegisterResp> response) {
                // Success requires a 2xx status, a body and a true success flag; if any of these
                // is missing, the else branch runs.
                if (response.isSuccessful() && response.body() != null && response.body().isSuccess()) {
                    RegisterResp resp = response.body();
                    // Only the session id is set on the returned user, not the details that were
                    // just registered.
                    UserModel newUser = UserModel.getDefault("");
                    newUser.setSessionId(resp.getParams().sessionId);
                    callback.onRegister(newUser);
                } else {
                    // Both failure callbacks run, with an empty list and an empty message, so the
                    // server's reason is not passed on.
                    callback.onRegisterFailed(new ArrayList<>());
                    callback.onRegisterError("");
                }
            }

            @Override
            public void onFailure(Call<RegisterResp> call, Throwable t) {
                t.printStackTrace();
                // Network failure calls only onRegisterError, not onRegisterFailed as the branch
                // above does.
                callback.onRegisterError("");
            }

        });
    }

    /**
     * Sends the edited user and, on success, hands the same object back to the callback.
     */
    public void editUserInfo(final UserModel user, final PIC_EditUseInfo callback) {
        ServerRequestModel editRequest = ServerRequestModel.getEditRequest(user);
        api.startEditingRequest(editRequest).enqueue(new Callback<EditingResp>() {
            @Override
            public void onResponse(Call<EditingResp> call, Response<EditingResp> response) {
                EditingResp resp = response.body();
                // An error status has no body; both failure callbacks run with its status message.
                if (resp == null) {
                    callback.onEditFailed(new ArrayList<>());
                    callback.onEditError(response.message());
                } else if (resp.isSuccess()) {
                    // Even when the success flag is true, a reply that says no fields changed is
                    // handled as a failure with the server's message.
                    if (resp.getParams().userFieldsChanged) {
                        callback.onEditSucceed(user);
                    } else {
                        callback.onEditFailed(new ArrayList<>());
                        callback.onEditError(resp.getMessage());
                    }
                } else {
                    callback.onEditFailed(new ArrayList<>());
                    callback.onEditError(resp.getMessage());
                }
            }

            @Override
            public void onFailure(Call<EditingResp> call, Throwable t) {
                t.printStackTrace();
                // Network failure calls only onEditError, with a message that may be null.
                callback.onEditError(t.getMessage());
            }
        });
    }
}
