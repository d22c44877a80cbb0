package jalriro.ge.travelguide.ui;

import android.support.v7.app.AppCompatActivity;

import jalriro.ge.travelguide.utils.LanguageUtils;

/**
 * Base of the app's screens: each one gets the chosen language in its resources.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * The override configuration must be set before the resources are first used, and only once;
     * AppCompat sets none of its own, so the constructor is the place.
     */
    public BaseActivity() {
        LanguageUtils.updateConfig(this);
    }
}
