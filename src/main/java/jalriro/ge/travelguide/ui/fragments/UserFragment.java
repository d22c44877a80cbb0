/*
 * Shows the signed-in user's profile and settings, filling the name, photo and language label from
 * stored preferences. Edit, password and logout requests go to a callbacks object supplied by the
 * fragment's creator. A language picker applies the chosen language and restarts the app. The
 * notifications switch is saved to preferences and starts or stops listening in a LocationService,
 * which the fragment binds in onCreate and unbinds in onDestroy. The service reference arrives
 * later through the service connection, so it is null until the service connects and again after a
 * disconnect.
 */
package jalriro.ge.travelguide.ui.fragments;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.squareup.picasso.Picasso;

import jalriro.ge.travelguide.R;
import jalriro.ge.travelguide.mediaPlayer.service.LocationService;
import jalriro.ge.travelguide.models.UserModel;
import jalriro.ge.travelguide.ui.MainActivity;
import jalriro.ge.travelguide.ui.fragments.Dialogs.ChooseLanguageDialog;
import jalriro.ge.travelguide.utils.LanguageUtils;
import jalriro.ge.travelguide.utils.SharedPrefUtils;

public class UserFragment extends BaseFragment implements ChooseLanguageDialog.LanguageChooseListener {

    ImageView userIV;
    TextView userNameTV;
    TextView languageIndicatorTV;
    TextView editView;
    TextView changePasswordTV;
    TextView logoutTV;
    TextView changeLanguageTV;
    SwitchCompat notificationsSwitch;

    /**
     * Loaded from preferences each time the view is created and passed unchanged to
     * onEditRequested.
     */
    UserModel user;
    private Unbinder unbinder;
    /**
     * Set only by getInstance and not kept in the arguments, so a fragment recreated from saved
     * state has none; each use checks it for null first.
     */
    private UserFrCallbacks callbacks;
    /**
     * Written only by mServiceConnection.
     */
    private LocationService mLocationService;

    public static UserFragment getInstance(UserFrCallbacks callbacks) {
        UserFragment userFragment = new UserFragment();
        userFragment.callbacks = callbacks;
        return userFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // BIND_AUTO_CREATE creates the service if it is not already running, and the connection
        // below receives the binder once binding completes.
        Intent intent = new Intent(getContext(), LocationService.class);
        intent.setAction("new_audio");
        getContext().bindService(intent, mServiceConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void onDestroy() {
        // Releases the binding made in onCreate.
        getContext().unbindService(mServiceConnection);
        super.onDestroy();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_user, container, false);

        unbinder = ButterKnife.bind(this, rootView);

        getCurrentUserAndFillInFields();
        getCurrentLanguageAndFillInFields();

        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setChecked fires the switch's change listener when the stored value differs from the
        // switch's current state, which writes the same value back and may start or stop
        // listening.
        boolean notificationsEnabled = SharedPrefUtils.getNotificationsEnabled(getContext());
        notificationsSwitch.setChecked(notificationsEnabled);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    void onNotificationCheckedChanged(CompoundButton switchCompat) {
        boolean checked = switchCompat.isChecked();
        SharedPrefUtils.setNotificationsEnabled(getContext(), checked);
        if (checked) {
            // If the service has not connected yet, only the preference changes and the service is
            // not told.
            if (mLocationService != null) {
                mLocationService.startListen();
            }
        } else {
            if (mLocationService != null) {
                mLocationService.stopListen();
            }
        }
    }

    /**
     * Runs the action for each settings row by view id; any other id does nothing.
     */
    public void onClickActions(View view) {

        switch (view.getId()) {
            case R.id.fr_user_edit_button:

                startEditing();

                break;

            case R.id.fr_user_password_change:
                changePassword();
                break;
            case R.id.fr_user_logout_button:
                logoutUser();
                break;
            case R.id.fr_user_choose_langeuage:
                loadChooseLanguage();
                break;
        }
    }

    private void startEditing() {
        if (callbacks != null) {
            callbacks.onEditRequested(user);
        }
    }


    private void changePassword() {
        if (callbacks != null) {
            callbacks.onChangePasswordRequested();
        }
    }

    private void recoveryPassword() {
        if (callbacks != null) {
            callbacks.onRecoveryPasswordRequested();
        }
    }

    private void loadChooseLanguage() {
        int currentLanguage = LanguageUtils.getCurrentLanguage();
        // The dialog gets the current language to preselect and this fragment as the listener that
        // receives onLanguageChosen.
        ChooseLanguageDialog dialog = ChooseLanguageDialog.getInstance(currentLanguage, this);
        dialog.show(getFragmentManager(), "dialog");
    }

    private void logoutUser() {

        if (callbacks != null) {
            callbacks.onUserLogout();
        }
    }

    private void getCurrentUserAndFillInFields() {
        // Runs on every view creation, so values written to preferences elsewhere appear when the
        // view is rebuilt.
        user = SharedPrefUtils.getUserFromPref(getActivity());
        if (user.getImage() != null) {
            try {
                // Any exception from starting the image load is printed, and the image view is
                // left unchanged.
                Picasso.with(getActivity()).load(user.getImage()).into(userIV);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (user.getFullName() != null) {
            userNameTV.setText(user.getFullName());
        }
    }

    private void getCurrentLanguageAndFillInFields() {
        languageIndicatorTV.setText(LanguageUtils.getCurrentLanguageStringForUser());
    }


    @Override
    public void onLanguageChosen(int language) {
        // Returns when the fragment is no longer attached, because both the language update and
        // the restart need the activity.
        if (getActivity() == null) return;

        LanguageUtils.updateCurrentLanguage(language, getActivity());
        // makeRestartActivityTask clears the current task and relaunches MainActivity as its root,
        // so every screen is rebuilt with the new language.
        Intent intent = LanguageUtils.createLanguageUpdatedIntent(Intent.makeRestartActivityTask(new ComponentName(this.getContext(), MainActivity.class)));
        startActivity(intent);
    }

    private void updateLanguageInViews() {

        editView.setText(R.string.fr_user_edit);
        changeLanguageTV.setText(R.string.choose_language);
        changePasswordTV.setText(R.string.fr_user_change_password);
        logoutTV.setText(R.string.logout);
    }

    /**
     * Holds the bound service for onNotificationCheckedChanged, and the cast expects the binder to
     * come from LocationService.
     */
    private ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            mLocationService = ((LocationService.MyBinder) service).getService();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            mLocationService = null;
        }
    };

    /**
     * Implemented by whoever creates the fragment through getInstance; the fragment only reports
     * these requests and does not carry them out.
     */
    public interface UserFrCallbacks {
        void onEditRequested(UserModel userModel);

        void onChangePasswordRequested();

        void onUserLogout();

        void onRecoveryPasswordRequested();

        void userFrOlnLanguageChanged(int language);
    }


}
