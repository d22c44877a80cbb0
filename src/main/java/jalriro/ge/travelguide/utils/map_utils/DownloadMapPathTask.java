package jalriro.ge.travelguide.utils.map_utils;

import android.graphics.Color;
import android.os.AsyncTask;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolylineOptions;

import org.json.JSONObject;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

/**
 * Downloads a Directions API route and hands its overview line to the listener on the main
 * thread. The download starts in the constructor; null is handed on when no route came.
 */
public class DownloadMapPathTask extends AsyncTask<Void, Void, PolylineOptions> {

    private final String url;
    private final OnPolilineDonwloaded listener;

    public DownloadMapPathTask(String url, OnPolilineDonwloaded listener) {
        this.url = url;
        this.listener = listener;
        execute();
    }

    @Override
    protected PolylineOptions doInBackground(Void... voids) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try {
                String body = new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A").next();
                String encoded = new JSONObject(body).getJSONArray("routes").getJSONObject(0)
                        .getJSONObject("overview_polyline").getString("points");
                return decode(encoded);
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onPostExecute(PolylineOptions options) {
        listener.onDownloaded(options);
    }

    /**
     * Google's encoded polyline: per point, latitude and longitude deltas in 1e-5 degrees, each
     * zigzag-encoded in 5-bit chunks offset by 63.
     */
    private static PolylineOptions decode(String encoded) {
        PolylineOptions options = new PolylineOptions().width(8).color(Color.BLUE);
        int[] value = new int[2];
        int index = 0;
        while (index < encoded.length()) {
            for (int i = 0; i < 2; i++) {
                int b, shift = 0, result = 0;
                do {
                    b = encoded.charAt(index++) - 63;
                    result |= (b & 0x1f) << shift;
                    shift += 5;
                } while (b >= 0x20);
                value[i] += (result & 1) != 0 ? ~(result >> 1) : (result >> 1);
            }
            options.add(new LatLng(value[0] / 1e5, value[1] / 1e5));
        }
        return options;
    }

    public interface OnPolilineDonwloaded {
        void onDownloaded(PolylineOptions options);
    }
}
