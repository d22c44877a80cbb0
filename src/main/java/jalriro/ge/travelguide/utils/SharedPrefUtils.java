/*
 * Reads and writes app settings in one private SharedPreferences file: a UserModel as Gson JSON,
 * the chosen city, database version numbers for sights, tours and companies, the language index, a
 * notifications flag and a version code. Each getter supplies a default for a missing key (-1, 0,
 * false or LI_GEORGIAN), and clearPrefs wipes them all. Writes that return a boolean use commit();
 * the others use apply().
 */
package jalriro.ge.travelguide.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import jalriro.ge.travelguide.models.UserModel;

public class SharedPrefUtils {
    private static final String USER_PROFILE_NAME = "user_profile";
    private static final String CHOSEN_CITY_NAME = "chosen_city_name";
    private static final String CURRENT_DB_VERSION_SIGHT = "current_db_version_sight";
    private static final String CURRENT_DB_VERSION_TOURS = "current_db_version_tours";
    private static final String CURRENT_DB_VERSION_COMPANIES = "current_db_version_companies";
    private static final String NOTIFICATIONS_KEY = "notifications";

    private static final String LANGUAGE_INDEX_NAME = "current_language_index";

    private static final String SHARED_PREF_NAME = "sh_pref";
    private static final String VERSION_CODE_KEY = "version_code";

    /**
     * Returns null when no user is stored, since Gson turns the empty default string into null,
     * and also when the stored JSON cannot be parsed, since any exception is caught.
     */
    public static UserModel getUserFromPref(Context context) {
        SharedPreferences pref = getPref(context);
        String jsonUser = pref.getString(USER_PROFILE_NAME, "");
        try {
            return new Gson().fromJson(jsonUser, UserModel.class);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    public static boolean saveChosenCityToPref(int cityId, Context context) {
        SharedPreferences pref = getPref(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt(CHOSEN_CITY_NAME, cityId);
        // commit() writes synchronously and returns whether the write reached storage; the apply()
        // calls below return at once and persist in the background.
        return editor.commit();
    }

    public static int getChosenCity(Context context) {
        SharedPreferences pref = getPref(context);
        // -1 means no city has been saved.
        return pref.getInt(CHOSEN_CITY_NAME, -1);
    }

    public static boolean saveUserToPref(UserModel user, Context context) {
        SharedPreferences pref = getPref(context);
        String jsonUser = new Gson().toJson(user);

        SharedPreferences.Editor editor = pref.edit();
        editor.putString(USER_PROFILE_NAME, jsonUser);
        return editor.commit();
    }

    public static boolean deleteUserFromPref(Context context) {
        SharedPreferences pref = getPref(context);
        SharedPreferences.Editor editor = pref.edit();
        // Afterwards getUserFromPref returns null.
        editor.remove(USER_PROFILE_NAME);
        return editor.commit();
    }

    public static int getCurrentDbVersion_Sights(Context context) {
        SharedPreferences pref = getPref(context);
        // -1 when no version has been saved; the tours and companies getters use the same default.
        return pref.getInt(CURRENT_DB_VERSION_SIGHT, -1);
    }

    public static void saveCurrentDbVersion_Sight(int newVersion, Context context) {
        SharedPreferences pref = getPref(context);
        pref.edit().
                putInt(CURRENT_DB_VERSION_SIGHT, newVersion).
                apply();
    }

    public static int getCurrentDbVersion_TOURS(Context context) {
        SharedPreferences pref = getPref(context);
        return pref.getInt(CURRENT_DB_VERSION_TOURS, -1);
    }

    public static int getCurrentDbVersion_COMPANIES(Context context) {
        SharedPreferences pref = getPref(context);
        return pref.getInt(CURRENT_DB_VERSION_COMPANIES, -1);
    }

    public static void saveCurrentDbVersion_Tours(int newVersion, Context context) {
        SharedPreferences pref = getPref(context);
        pref.edit()
                .putInt(CURRENT_DB_VERSION_TOURS, newVersion)
                .apply();
    }

    public static void saveCurrentDbVersion_Companies(int newVersion, Context context) {
        SharedPreferences pref = getPref(context);
        pref.edit()
                .putInt(CURRENT_DB_VERSION_COMPANIES, newVersion)
                .apply();
    }

    /**
     * Defaults to LI_GEORGIAN.
     */
    public static int getCurrentLanguageIndex(Context context) {
        return getPref(context).getInt(LANGUAGE_INDEX_NAME, LanguageUtils.LI_GEORGIAN);
    }

    public static void updateCurrentLanguage(int newIndex, Context context) {
        SharedPreferences pref = getPref(context);
        // The index is not range-checked; LanguageUtils.updateCurrentLanguage passes along
        // whatever index it receives.
        pref.edit()
                .putInt(LANGUAGE_INDEX_NAME, newIndex)
                .apply();
    }

    private static SharedPreferences getPref(Context context) {
        // Every accessor goes through this one file name; Android returns the same
        // SharedPreferences instance for a name within a process, so a value written with apply()
        // is visible to later reads at once.
        return context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
    }

    public static boolean getNotificationsEnabled(Context context){
        // false until setNotificationsEnabled runs.
        return getPref(context).getBoolean(NOTIFICATIONS_KEY, false);
    }

    public static void setNotificationsEnabled(Context context, boolean enabled){
        getPref(context).edit().putBoolean(NOTIFICATIONS_KEY, enabled).apply();
    }

    public static void setVersionCode(Context context, int versionCode){
        getPref(context).edit().putInt(VERSION_CODE_KEY, versionCode).apply();
    }

    public static int getVersionCode(Context context){
        // 0 until setVersionCode runs.
        return getPref(context).getInt(VERSION_CODE_KEY, 0);
    }

    public static void clearPrefs(Context context){
        // Removes every key in the file, including the stored user, chosen city, database versions
        // and language index; the static language held by LanguageUtils is not reset here.
        getPref(context).edit().clear().apply();
    }

}
