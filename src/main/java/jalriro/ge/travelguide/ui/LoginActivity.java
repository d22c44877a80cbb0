package jalriro.ge.travelguide.ui;

import android.os.Bundle;

import jalriro.ge.travelguide.R;
import jalriro.ge.travelguide.events.CheckUserLogged;
import jalriro.ge.travelguide.ui.fragments.ProfileFragment;
import jalriro.ge.travelguide.utils.SharedPrefUtils;

/**
 * Login or registration for a result: RESULT_OK once a user is saved to preferences.
 */
public class LoginActivity extends BaseActivity implements ProfileFragment.OnProfileCallbacks,
        CheckUserLogged {

    private ProfileFragment profileFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        profileFragment = ProfileFragment.getInstance(this);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.login_container, profileFragment).commit();
    }

    @Override
    public void checkUserLogged() {
        if (SharedPrefUtils.getUserFromPref(this) != null) {
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * The profile page is shown only once a user is saved, after a login or a registration, since
     * this screen opens only when no user is saved.
     */
    @Override
    public void onMenuIconIsActive(boolean activate) {
        checkUserLogged();
    }

    @Override
    public void profFrOnLanguageChange(int langId) {
    }

    @Override
    public void onBackPressed() {
        if (!profileFragment.doIfBlockingActivity()) {
            super.onBackPressed();
        }
    }
}
