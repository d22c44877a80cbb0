/*
 * Static checks of the running Android API level against fixed versions; the private constructor
 * blocks instantiation.
 */
package jalriro.ge.travelguide.utils;

import android.os.Build;

public class BuildUtils {
    public static boolean isAtLeast24Api() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    public static boolean isAtLeast17Api() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1;
    }

    private BuildUtils() {
    }
}
