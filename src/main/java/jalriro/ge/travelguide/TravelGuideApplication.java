package jalriro.ge.travelguide;

import android.app.Application;

import jalriro.ge.travelguide.utils.LanguageUtils;
import jalriro.ge.travelguide.utils.SharedPrefUtils;

/**
 * Restores the language saved by the last language change once per process. BaseActivity then
 * applies it to each screen.
 */
public class TravelGuideApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        LanguageUtils.updateCurrentLanguage(SharedPrefUtils.getCurrentLanguageIndex(this), this);
    }
}
