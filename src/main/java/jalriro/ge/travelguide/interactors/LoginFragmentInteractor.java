/*
 * Logs a user in with email and password and returns a placeholder user that carries the new
 * session id. Empty fields are rejected locally without any request, and the server's message or
 * the HTTP status message is passed on as the error.
 */
package jalriro.ge.travelguide.interactors;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import jalriro.ge.travelguide.models.UserModel;
import jalriro.ge.travelguide.pic_callbacks.PIC_LoginFragment;
import jalriro.ge.travelguide.server_requests.ServerRequestModel;
import jalriro.ge.travelguide.server_requests.responces.LoginResp;

public class LoginFragmentInteractor extends BaseServerInteractor {
    public void startLoginUser(String email, String password, final PIC_LoginFragment callback) {
        // The request is sent only when both fields are non-empty; either empty field leads
        // straight to the message in the else branch.
        if (!(email.isEmpty() || password.isEmpty())) {
            ServerRequestModel loginRequest = ServerRequestModel.getLoginRequest(email, password);
            api.startLoginRequest(loginRequest).enqueue(new Callback<LoginResp>() {
                @Override
                public void onResponse(Call<LoginResp> call, Response<LoginResp> response) {
                    LoginResp resp = response.body();
                    // An error status has no body; its status message is reported instead.
                    if (resp == null) {
                        callback.onUserLoginError(response.message());
                    } else if (resp.isSuccess()) {
                        // Only the session id is set on the default user; the other profile fields
                        // keep whatever getDefault gives them.
                        UserModel tempUser = UserModel.getDefault("");
                        tempUser.setSessionId(resp.getParams().sessionId);
                        callback.onUserLoginSuccess(tempUser);
                    } else {
                        // A body with a false success flag passes the server's own message to the
                        // error callback.
                        callback.onUserLoginError(resp.getMessage());
                    }
                }

                @Override
                public void onFailure(Call<LoginResp> call, Throwable t) {
                    // On network failure the throwable's message is reported and may be null.
                    t.printStackTrace();
                    callback.onUserLoginError(t.getMessage());
                }
            });
        } else {
            callback.onUserLoginError("Please fill all fields");
        }
    }
}
