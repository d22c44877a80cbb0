/*
 * Asks the server to send a password recovery mail. recoveryPassword checks the e-mail typed into
 * recovery_email and adds the current language as a one-based number. sendRecoveryPasswordData
 * then posts the request and shows a sent or error toast when the server answers, and the progress
 * dialog opened before sending is closed in both reply callbacks. onRecoverySucceed hands a user
 * to the callbacks given to getInstance while the fragment has an activity.
 */
package jalriro.ge.travelguide.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import jalriro.ge.travelguide.R;
import jalriro.ge.travelguide.models.UserModel;
import jalriro.ge.travelguide.server_requests.EmailValidations;
import jalriro.ge.travelguide.server_requests.NetworkApi;
import jalriro.ge.travelguide.server_requests.ServerRequestModel;
import jalriro.ge.travelguide.server_requests.responces.PasswordRecoveryResponse;
import jalriro.ge.travelguide.ui.custom_views.CTextInputLayout;
import jalriro.ge.travelguide.utils.LanguageUtils;
import jalriro.ge.travelguide.view.PasswordRecoveryFragmentView;

public class PasswordRecoveryFragment extends BaseFragment implements PasswordRecoveryFragmentView {

    interface PasswordRecoveryfrCallbacks{
        void onRecoveringSucceed(UserModel user);
    }

    /**
     * Package-private and read by recoveryPassword, so it must be bound before that call.
     */
    CTextInputLayout recovery_email;

    /**
     * Set only through getInstance as a plain field, so the framework does not restore it when it
     * recreates the fragment.
     */
    private PasswordRecoveryfrCallbacks callbacks;
    private boolean isRegistering = false;
    private Unbinder unbinder;

    private ImageButton backBtn;

    public static PasswordRecoveryFragment getInstance(
            UserModel user, PasswordRecoveryfrCallbacks callbacks){
        PasswordRecoveryFragment fr = new PasswordRecoveryFragment();

        fr.callbacks = callbacks;

        return fr;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root =  inflater.inflate(R.layout.fragment_password_recovery, container, false);
        // The Unbinder is released in onDestroyView, after which the bound fields are cleared.
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


    }

    @Override
    public boolean onBackPressed() {
        return super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public boolean isStillValid() {
        return false;
    }

    @Override
    public void onRecoverySucceed(UserModel user) {
        // The callbacks run only while an activity is attached, but the progress dialog is
        // cancelled either way.
        if(getActivity() != null)
            callbacks.onRecoveringSucceed(user);

        cancelProgressDialog();
    }

    @Override
    public void onRecoveryFailed(List<Integer> errorList) {

    }

    @Override
    public void onRecoveryError(String errorMessage) {

    }

    void recoveryPassword(){
        String email = recovery_email.getInputText();

        // An address that fails validation marks the field and sends nothing.
        if(!EmailValidations.isValidEmail(email)){
            recovery_email.activateError();
            return;
        }
        // The language index is sent one-based as text; for example, getCurrentLanguage()
        // returning 0 sends "1".
        String currentLanguage = Integer.toString(LanguageUtils.getCurrentLanguage() + 1);

        sendRecoveryPasswordData(email, currentLanguage);
    }

    private void sendRecoveryPasswordData(String email, String language){
        showProgressDialog();

        ServerRequestModel passRec = ServerRequestModel.getRecoveryPasswordRequest(email, language);
        Call<PasswordRecoveryResponse> response = NetworkApi.Factory.getApi().startRecoveryPassword(passRec);

        response.enqueue(new Callback<PasswordRecoveryResponse>() {
            @Override
            public void onResponse(Call<PasswordRecoveryResponse> call, Response<PasswordRecoveryResponse> response) {
                // An error status has no body and counts as a failed recovery.
                if(response.body() != null && response.body().isSuccess()){
                    showToast(R.string.recovery_mail_sent);
                }else{
                    showToast(R.string.error_while_recover);
                }
                cancelProgressDialog();
            }

            @Override
            public void onFailure(Call<PasswordRecoveryResponse> call, Throwable t) {
                // A failed call shows the same error toast as a reply without success.
                t.printStackTrace();
                showToast(R.string.error_while_recover);
                cancelProgressDialog();
            }
        });

    }
}
