/*
 * Fetches the signed-in user's profile for a session id and passes it to the callback, tagging the
 * result with that session id. Every failure path reports a text message through
 * onUserDownloadedError.
 */
package jalriro.ge.travelguide.interactors;

import android.util.Log;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import jalriro.ge.travelguide.models.UserModel;
import jalriro.ge.travelguide.pic_callbacks.PIC_GetProfileOfUser;
import jalriro.ge.travelguide.server_requests.ServerRequestModel;
import jalriro.ge.travelguide.server_requests.responces.ProfileResponse;

public class GetUserProfileInteractor extends BaseServerInteractor {
    public void startGettingUser(final String sessionId, final PIC_GetProfileOfUser callback) {
        ServerRequestModel profileRequest = ServerRequestModel.getProfileRequest(sessionId);
        Log.d("registerprof", "start getting user");
        api.startGettingUserProfile(profileRequest).enqueue(new Callback<ProfileResponse>() {
            @Override
            public void onResponse(Call<ProfileResponse> call, Response<ProfileResponse> response) {
                Log.d("registerprof", "start getting user responce");
                // An error status has no body; its status message is reported as below.
                if (response.body() == null) {
                    callback.onUserDownloadedError(response.message());
                    return;
                }
                // Logs the server's message, success flag and error code for debugging; the code
                // does nothing else with them.
                Log.d("registerprof", response.body().getMessage() + " // " + response.body().isSuccess() + " // " + response.body().getErrorCode());

                if (response.body().isSuccess()) {
                    UserModel user = response.body().getUser();
                    // The session id used for the request is copied onto the returned user, so the
                    // caller receives it together with the profile.
                    user.setSessionId(sessionId);
                    callback.onUserDownloaded(user);
                } else {
                    // A reply whose success flag is false reports the HTTP status message, not the
                    // body's message.
                    callback.onUserDownloadedError(response.message());
                }
            }

            @Override
            public void onFailure(Call<ProfileResponse> call, Throwable t) {
                t.printStackTrace();
                // The throwable's message may be null and is passed on unchanged.
                callback.onUserDownloadedError(t.getMessage());
            }
        });
    }
}
