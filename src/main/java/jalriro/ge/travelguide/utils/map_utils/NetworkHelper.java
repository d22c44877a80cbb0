package jalriro.ge.travelguide.utils.map_utils;

import com.google.android.gms.maps.model.LatLng;

import java.util.Locale;

/**
 * Builds Directions API request URLs.
 */
public class NetworkHelper {

    /**
     * The first point is the origin, the last the destination, the rest waypoints in order.
     * Returns null for fewer than two points.
     */
    public static String getDirectionsUrl(String mode, LatLng... points) {
        if (points.length < 2) return null;
        StringBuilder url = new StringBuilder("http://maps.googleapis.com/maps/api/directions/json?origin=")
                .append(toParam(points[0]))
                .append("&destination=").append(toParam(points[points.length - 1]));
        for (int i = 1; i < points.length - 1; i++) {
            // Waypoints are separated by an encoded '|'.
            url.append(i == 1 ? "&waypoints=" : "%7C").append(toParam(points[i]));
        }
        return url.append("&mode=").append(mode.toLowerCase(Locale.US)).toString();
    }

    private static String toParam(LatLng point) {
        return point.latitude + "," + point.longitude;
    }
}
