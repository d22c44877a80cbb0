/*
 * A client binds through MyBinder, calls startListen to register this service with the GPS and
 * network providers, and stopListen, or destruction, unregisters it. Each location fix opens
 * Realm, measures the distance to every stored sight and posts a notification for each one in
 * range. Because the notification id is the sight id, a later fix near the same sight replaces its
 * notification instead of adding one.
 */
package jalriro.ge.travelguide.mediaPlayer.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import io.realm.Realm;

import jalriro.ge.travelguide.R;
import jalriro.ge.travelguide.realm_db.SightDbModel;
import jalriro.ge.travelguide.ui.SightsDetail;

/**
 * Bound service that, while listening, notifies about every stored sight the device comes within
 * NEARBY_RADIUS_M of. One notification per sight, with the sight id as notification id.
 */
public class LocationService extends Service implements LocationListener {
    /**
     * Compared inclusively with the metre distance from Location.distanceBetween, so a sight
     * exactly 200 m away counts.
     */
    private static final float NEARBY_RADIUS_M = 200;
    private static final String CHANNEL_ID = "sights_nearby";

    private final IBinder binder = new MyBinder();
    private LocationManager locationManager;

    public class MyBinder extends Binder {
        public LocationService getService() {
            return LocationService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
    }

    /**
     * Both providers deliver to onLocationChanged, so sights can be checked once per fix from
     * each. A second call replaces the earlier request for each provider rather than adding
     * another one.
     */
    public void startListen() {
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            // Nothing asks for the location permission at runtime, so it may be missing.
            try {
                if (locationManager.getAllProviders().contains(provider)) {
                    // A fix is delivered at most every 10 seconds and only after a move of at
                    // least 20 metres.
                    locationManager.requestLocationUpdates(provider, 10000, 20, this);
                }
            } catch (SecurityException e) {
                e.printStackTrace();
            }
        }
    }

    public void stopListen() {
        // Removes this listener from every provider it was registered with.
        locationManager.removeUpdates(this);
    }

    @Override
    public void onDestroy() {
        stopListen();
        super.onDestroy();
    }

    @Override
    public void onLocationChanged(Location location) {
        // The Realm instance is opened and closed within each fix. The query results are valid
        // only until close, so every notification is built before that.
        Realm realm = Realm.getDefaultInstance();
        // Reused for every sight, because distanceBetween writes the distance in metres into index
        // 0.
        float[] distance = new float[1];
        for (SightDbModel sight : realm.where(SightDbModel.class).findAll()) {
            // Sights without a parsable coordinate are skipped.
            try {
                Location.distanceBetween(location.getLatitude(), location.getLongitude(),
                        Double.parseDouble(sight.getCoordinate().getLat()),
                        Double.parseDouble(sight.getCoordinate().getLng()), distance);
            } catch (Exception e) {
                continue;
            }
            // For example, a fix 150 m from a sight notifies about it, while one 250 m away does
            // not.
            if (distance[0] <= NEARBY_RADIUS_M) {
                notifySight(sight);
            }
        }
        realm.close();
    }

    private void notifySight(SightDbModel sight) {
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Channels exist only from API 26. Creating one with an existing id changes nothing but
        // its name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    getString(R.string.location_based_notifications), NotificationManager.IMPORTANCE_DEFAULT));
        }
        // Started from a service rather than an activity, the intent needs FLAG_ACTIVITY_NEW_TASK.
        Intent intent = new Intent(this, SightsDetail.class)
                .putExtra(SightsDetail.BUNDLE_NAME_FOR_SIGHT_ID, sight.getId())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The request code keeps one PendingIntent per sight.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, sight.getId(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        // setOnlyAlertOnce keeps a replacement for a sight that is still shown silent, and
        // setAutoCancel removes the notification once it is tapped.
        manager.notify(sight.getId(), new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.marker_points)
                .setContentTitle(sight.getName().getCurrentLanguage())
                .setContentText(getString(R.string.sight_nearby))
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .setOnlyAlertOnce(true)
                .build());
    }

    /**
     * These empty methods are required by LocationListener; provider state changes need no action
     * here.
     */
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
