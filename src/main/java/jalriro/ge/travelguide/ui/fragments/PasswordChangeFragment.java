/*
 * Lets a logged-in user change the password. onCreateView binds the three input fields and a
 * submit button that calls changePassword. changePassword validates the old, new and repeated
 * passwords, marks the first failing field, and sends a change request with the stored session id
 * only when all checks pass. The asynchronous reply shows a toast and, on a confirmed change,
 * notifies the callback given to getInstance. The progress dialog opened before sending is
 * cancelled in both reply callbacks.
 */
package jalriro.ge.travelguide.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import jalriro.ge.travelguide.R;
import jalriro.ge.travelguide.server_requests.NetworkApi;
import jalriro.ge.travelguide.server_requests.ServerRequestModel;
import jalriro.ge.travelguide.server_requests.ServerValidations;
import jalriro.ge.travelguide.server_requests.responces.PasswordChangeResponse;
import jalriro.ge.travelguide.ui.custom_views.CTextInputLayout;
import jalriro.ge.travelguide.utils.SharedPrefUtils;

public class PasswordChangeFragment extends BaseFragment{
    /**
     * Package-private so the binding class can assign them; they are null again after
     * onDestroyView unbinds.
     */
    CTextInputLayout oldPasswordTIL;
    CTextInputLayout newPasswordTIL;
    CTextInputLayout repeatePasswordTIL;

    /**
     * Set only by getInstance as a plain field, not an argument, so the framework does not restore
     * it when it recreates the fragment.
     */
    private PasswordChangeFragmentCallbacks callback;
    private Unbinder unbinder;

    interface PasswordChangeFragmentCallbacks{
        void onPasswordChange();
    }

    public static PasswordChangeFragment getInstance(PasswordChangeFragmentCallbacks callback){
        PasswordChangeFragment fr = new PasswordChangeFragment();
        fr.callback = callback;
        return fr;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_password_change, container, false);
        // The Unbinder is kept so onDestroyView can clear the fields and the submit listener.
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    void changePassword(){
        String newPass = newPasswordTIL.getInputText();
        String newPass2 = repeatePasswordTIL.getInputText();
        String oldPass = oldPasswordTIL.getInputText();

        // Checks stop at the first failure, so each tap marks one problem. For example, a valid
        // old and new password with a different repeat marks both the new and repeat fields.
        if(!ServerValidations.isPasswordValid(oldPass)) {
            oldPasswordTIL.activateError();
            return;
        }else if(!ServerValidations.isPasswordValid(newPass)) {
            newPasswordTIL.activateError();
            return;
        }else if(!newPass.equals(newPass2)) {
            newPasswordTIL.activateError();
            repeatePasswordTIL.activateError();
            return;
        }else {
            newPasswordTIL.deactivateError();
            repeatePasswordTIL.deactivateError();
            oldPasswordTIL.deactivateError();

            // getUserFromPref must return a user here, since getSessionId is called on it
            // directly.
            String sessionId = SharedPrefUtils.getUserFromPref(getActivity()).getSessionId();
            sendChangePasswordData(oldPass, newPass, sessionId);
        }
    }

    private void sendChangePasswordData(String oldPassword, String newPassword, String sessionId){
        showProgressDialog();

        ServerRequestModel changePasswordReq = ServerRequestModel.getChangePasswordRequest(
                oldPassword, newPassword, sessionId);

        Call<PasswordChangeResponse> response = NetworkApi.Factory.getApi().startChangePassword(changePasswordReq);
        response.enqueue(new Callback<PasswordChangeResponse>() {
            @Override
            public void onResponse(Call<PasswordChangeResponse> call, Response<PasswordChangeResponse> response) {
                PasswordChangeResponse resp = response.body();
                // Toasts need the activity, which is gone when the reply comes after the page was left.
                if(resp != null && resp.isSuccess()){
                    // A successful reply whose isPasswordChanged is false shows no toast and does
                    // not notify the callback.
                    if(resp.getParams().isPasswordChanged){
                        if(getActivity() != null)
                            Toast.makeText(getActivity(), "password changed", Toast.LENGTH_SHORT).show();
                        callback.onPasswordChange();
                    }
                }else if(getActivity() != null){
                    // An error status has no body; its status message is shown instead.
                    Toast.makeText(getActivity(), resp == null ? response.message() : resp.getMessage(), Toast.LENGTH_SHORT).show();
                }
                cancelProgressDialog();
            }

            @Override
            public void onFailure(Call<PasswordChangeResponse> call, Throwable t) {
                t.printStackTrace();
                // Retrofit reports network and conversion failures here; they all get the same
                // generic toast.
                showToast(R.string.failed);
                cancelProgressDialog();
            }
        });

    }
}
