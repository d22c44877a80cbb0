/*
 * Reports whether the device has an active, connected network of Wi-Fi or mobile type, read
 * through ConnectivityManager.
 */
package jalriro.ge.travelguide.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.Objects;

public class ConnectionHelper  {

    public static boolean checkNetworkConnection(Context context){
        ConnectivityManager cm =
                (ConnectivityManager)Objects.requireNonNull(context.getSystemService(Context.CONNECTIVITY_SERVICE));

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // A missing active network gives false, and so does a connected network of any other type,
        // such as Ethernet, because only Wi-Fi and mobile are accepted.
        boolean isConnected = activeNetwork != null && activeNetwork.isConnected();
        boolean isWiFi = isConnected && activeNetwork.getType() == ConnectivityManager.TYPE_WIFI;
        boolean isMobile = isConnected && activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE;
        return isWiFi || isMobile;
    }

}
