/*
 * Holds the app language as a static index and Locale, saves the index through SharedPrefUtils and
 * applies the Locale to resources. updateCurrentLanguage sets the index, stores it, makes the
 * Locale the JVM default and, below API 17, rewrites the application resources with it. On API 17
 * and later, updateConfig(ContextThemeWrapper) applies the Locale to a given wrapper. The intent
 * helpers mark an intent as sent after a language change.
 */
package jalriro.ge.travelguide.utils;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.view.ContextThemeWrapper;

import java.util.Locale;

public class LanguageUtils {


    public static final String LANG_STRING_GE = "ka";
    public static final String LANG_STRING_EN = "en";
    public static final String LANG_STRING_RU = "ru";
    public static final String LANG_STRING_ZH = "zh";

    public static final int LI_GEORGIAN = 0;
    public static final int LI_ENGLISH = 1;
    public static final int LI_RUSSIAN = 2;
    public static final int LI_CHINESE = 3;

    /**
     * Starts at 0 (LI_GEORGIAN) and changes through updateCurrentLanguage; it is not read back
     * from preferences here.
     */
    private static int currentLanguage;

    private static Locale sLocale;

    private static final String EXTRA_LANGUAGE_CHANGED = "language_changed";

    public static int getCurrentLanguage() {
        return currentLanguage;
    }


    public static void updateCurrentLanguage(int languageIndex, Context context) {
        currentLanguage = languageIndex;
        SharedPrefUtils.updateCurrentLanguage(languageIndex, context);
        // An index outside 0..3 is still stored as given but maps to the Georgian locale.
        setLocale(new Locale(getLanguageStringFromIndex(languageIndex)));
        // This call takes effect only below API 17: on API 21, isAtLeast24Api() is false, so
        // updateConfig runs but returns at its own API check.
        if(!BuildUtils.isAtLeast24Api()){
            Application application = ((Application) context.getApplicationContext());
            updateConfig(application,
                    application.getBaseContext().getResources().getConfiguration());
        }
    }

    public static String getCurrentLanguageStringForUser(){
        switch (currentLanguage){
            case LI_ENGLISH:
                return "EN";
            case LI_RUSSIAN:
                return "RU";
            case LI_CHINESE:
                return "ZH";
            default:
                // Any other index, LI_GEORGIAN included, falls through to this escaped label.
                return "\u10e5\u10d0\u10e0";
        }
    }

    public static void setLocale(Locale locale) {
        // A null locale is stored, which makes both updateConfig methods return early, but the JVM
        // default locale stays unchanged.
        sLocale = locale;
        if (sLocale != null) {
            Locale.setDefault(sLocale);
        }
    }

    public static Locale getsLocale() {
        return sLocale;
    }

    /**
     * Must run before the wrapper's resources are first used, because applyOverrideConfiguration
     * throws IllegalStateException after that; the override sets only the locale.
     */
    public static void updateConfig(ContextThemeWrapper wrapper) {
        if (sLocale == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) return;
        Configuration configuration = new Configuration();
        configuration.setLocale(sLocale);
        wrapper.applyOverrideConfiguration(configuration);
    }

    public static void updateConfig(Application application, Configuration configuration) {
        if (sLocale == null || Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) return;
        // Copies the given configuration so only the locale differs when it is pushed into the
        // application's resources.
        Configuration config = new Configuration(configuration);
        // We must use the now-deprecated config.locale  on API version < 17
        config.locale = sLocale;

        Resources res = application.getBaseContext().getResources();
        res.updateConfiguration(config, res.getDisplayMetrics());
    }

    public static Intent createLanguageUpdatedIntent(Intent intent) {
        return intent.putExtra(EXTRA_LANGUAGE_CHANGED, true);
    }

    /**
     * Checks presence only, so an extra put with the value false would also count.
     */
    public static boolean isLanguageUpdatedIntent(Intent intent) {
        return intent.hasExtra(EXTRA_LANGUAGE_CHANGED);
    }

    /**
     * Unknown indices fall back to "ka", the same as LI_GEORGIAN.
     */
    private static String getLanguageStringFromIndex(int languageIndex){
        switch (languageIndex){
            case LI_ENGLISH: return LANG_STRING_EN;
            case LI_RUSSIAN: return LANG_STRING_RU;
            case LI_CHINESE: return LANG_STRING_ZH;
            case LI_GEORGIAN: default: return LANG_STRING_GE;
        }
    }


}
