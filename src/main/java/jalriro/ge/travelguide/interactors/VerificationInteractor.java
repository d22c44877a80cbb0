/*
 * Sends a verification request for a session by email or phone, then checks the code the user
 * entered. Both methods report only success or failure through the same callback interface. Any
 * missing body, false success flag or network failure leads to onFailed.
 */
package jalriro.ge.travelguide.interactors;

import android.util.Log;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import jalriro.ge.travelguide.server_requests.ServerRequestModel;
import jalriro.ge.travelguide.server_requests.responces.CheckVerificationCodeResponse;
import jalriro.ge.travelguide.server_requests.responces.VerificationResponse;

public class VerificationInteractor extends BaseServerInteractor {
    /**
     * verificationVariation is passed unchanged to the request builder, which decides how it is
     * used.
     */
    public void startVerification(String sessionId, String email, String phone, long verificationVariation, final VerificationCallback callback) {
        ServerRequestModel verificationRequest = ServerRequestModel.getVerificationRequest(sessionId, email, phone, verificationVariation);
        Log.d("registerprof", "start getting user");
        api.startVerification(verificationRequest).enqueue(new Callback<VerificationResponse>() {
            @Override
            public void onResponse(Call<VerificationResponse> call, Response<VerificationResponse> response) {
                // Only the body's success flag decides the outcome, and an error status without a
                // body fails; the server message and error code are not passed on.
                if (response.body() != null && response.body().isSuccess()) {
                    callback.onSuccess();
                } else {
                    callback.onFailed();
                }
            }

            @Override
            public void onFailure(Call<VerificationResponse> call, Throwable t) {
                callback.onFailed();
            }
        });

    }


    /**
     * Only the body's success flag decides the result; the server's message is not passed on.
     */
    public void checkVerificationCode(String sessionId, String verificationCode, final VerificationCallback callback) {
        ServerRequestModel verificationRequest = ServerRequestModel.getCheckVerificationCodeRequest(sessionId, verificationCode);
        Log.d("registerprof", "start getting user");
        api.startCheckVerificationCode(verificationRequest).enqueue(new Callback<CheckVerificationCodeResponse>() {
            @Override
            public void onResponse(Call<CheckVerificationCodeResponse> call, Response<CheckVerificationCodeResponse> response) {
                if (response.body() != null && response.body().isSuccess()) {
                    callback.onSuccess();
                } else {
                    callback.onFailed();
                }
            }

            @Override
            public void onFailure(Call<CheckVerificationCodeResponse> call, Throwable t) {
                callback.onFailed();
            }
        });
    }

    /**
     * Both methods use this interface, so a caller that starts both must keep track of which
     * request a given onSuccess or onFailed belongs to.
     */
    public interface VerificationCallback {
        void onSuccess();

        void onFailed();
    }
}
