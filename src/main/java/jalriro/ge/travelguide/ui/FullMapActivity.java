/*
 * Shows a Google map with Realm-stored sights as markers: either every sight, or one tour's sights
 * plus that tour's roads drawn as polylines. onCreate opens Realm, reads the tour id and requests
 * the map, and onMapReady then draws roads and markers and positions the camera. markerHashMap
 * links each marker's hashCode to its sight and is shared by the marker, info-window and card
 * handlers. Tapping a marker fills and raises a card holding a sight fragment. Tapping the card or
 * the info window opens SightsDetail, and tapping the map slides the card away.
 */
package jalriro.ge.travelguide.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.CardView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import jalriro.ge.travelguide.R;
import jalriro.ge.travelguide.realm_db.PointDbModel;
import jalriro.ge.travelguide.realm_db.RoadDbModel;
import jalriro.ge.travelguide.realm_db.SightDbModel;
import jalriro.ge.travelguide.realm_db.ToursDbModel;
import jalriro.ge.travelguide.server_requests.server_enums.RoadTypes;
import jalriro.ge.travelguide.ui.fragments.MapSightItem;
import jalriro.ge.travelguide.utils.map_utils.DownloadMapPathTask;
import jalriro.ge.travelguide.utils.map_utils.NetworkHelper;

public class FullMapActivity extends BaseActivity implements OnMapReadyCallback,
        GoogleMap.OnMarkerClickListener, GoogleMap.OnMapClickListener {

    private static final String TAG = "full_map_act";
    /**
     * Intent extra key for the tour id. A missing extra reads as -1, and any id below 1 shows
     * every sight.
     */
    public static final String TOUR_DB_ID_BUNDLE_NAME = "bundle_tour_id";
    private Unbinder unbinder;
    @BindView(R.id.marker_container)
    CardView mCardView;
    @BindView(R.id.act_full_map_title)
    TextView titleTV;

    private GoogleMap                   mMap;
    private int                         tourId           = -1;
    private Realm                       realm;
    /**
     * Set once the camera has been fitted to the roads' bounding box, so onMapReady skips its
     * later move to a single point.
     */
    private boolean                     roadBoundsShown;
    /**
     * Keyed by Marker.hashCode(). Hashtable rejects null keys and values, and a later marker with
     * an equal hash replaces the earlier entry.
     */
    private Map<Integer, SightDbModel>  markerHashMap;
    private List<Polyline>              polylineList;
    /**
     * Sight id of the last tapped marker that had a stored sight. It stays -1 until then, and that
     * -1 is what a card click would send.
     */
    private int                         shownSightId     = -1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_map);
        if (markerHashMap == null)
            markerHashMap = new Hashtable<>();
        unbinder = ButterKnife.bind(this);
        realm = Realm.getDefaultInstance();
        tourId = getIntent().getIntExtra(TOUR_DB_ID_BUNDLE_NAME, -1);
        // Only a missing or negative id replaces the title here; a tour's own name is set later in
        // pushSightsAndRoadForTour. With id 0 the all-sights map keeps the layout's title.
        if (tourId < 0) {
            titleTV.setText(R.string.map_activity_title);
        }
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // All drawing waits for onMapReady, which the fragment calls once the map is ready.
        mapFragment.getMapAsync(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        markerHashMap.clear();
        realm.close();
    }

    @OnClick(R.id.marker_container)
    void onCardViewClicked() {
        Intent intent = new Intent(FullMapActivity.this, SightsDetail.class);
        intent.putExtra(SightsDetail.BUNDLE_NAME_FOR_SIGHT_ID, shownSightId);
        startActivity(intent);
    }
    @OnClick(R.id.act_full_map_back_icon) void onBackPresses() {
        finish();
    }
    /**
     * Draws one road. When RoadTypes yields no mode, the points are joined directly into a
     * geodesic polyline 8 px wide. Otherwise a directions URL is built from the mode and points,
     * and the downloaded route is added when it arrives. Each polyline that is added is kept in
     * getPolylineList().
     */
    protected void drawPath(final int travelType, LatLng... points) {
        String mode = RoadTypes.getModeFromType(travelType);
        if (mode == null) {
            PolylineOptions options = new PolylineOptions().width(8).color(Color.parseColor("#e9b810")).geodesic
                    (true);
            for (int i = 0; i < points.length; i++) {
                options.add(points[i]);
            }
            Polyline polyline = mMap.addPolyline(options);
            getPolylineList().add(polyline);
        }
        else {
            String url = NetworkHelper.getDirectionsUrl(mode, points);
            // Each road gets its own download; the tasks queue on AsyncTask's serial executor, so
            // one runs at a time.
            if (url == null || url.isEmpty()){
               return;
            }
            new DownloadMapPathTask(
                    url,
                    new DownloadMapPathTask.OnPolilineDonwloaded() {
                        @Override
                        public void onDownloaded(PolylineOptions polilineOptions) {
                            // Nothing is drawn when the download yields no options or the map
                            // field is unset.
                            if (polilineOptions != null && mMap != null) {
                                // Type 1 keeps the colour carried by the downloaded options; every
                                // other type is recoloured green.
                                if (travelType != 1) {
                                    polilineOptions.color(Color.GREEN);
                                }
                                Polyline road = mMap.addPolyline(polilineOptions);
                                getPolylineList().add(road);
                            }
                        }
                    }
            );
        }
    }
    /**
     * Created lazily, so both the direct path and the download callback can add to it without
     * ordering concerns.
     */
    protected List<Polyline> getPolylineList() {
        if (polylineList == null) {
            polylineList = new ArrayList<>();
        }
        return polylineList;
    }
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        mMap.setOnMarkerClickListener(this);
        mMap.setOnMapClickListener(this);
        // The info-window tap opens SightsDetail for the marker's sight.
        mMap.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener() {
            @Override
            public void onInfoWindowClick(Marker marker) {
                Intent intent = new Intent(FullMapActivity.this, SightsDetail.class);
                intent.putExtra(SightsDetail.BUNDLE_NAME_FOR_SIGHT_ID, markerHashMap.get(marker.hashCode()).getId());
                startActivity(intent);
            }
        });
        LatLng lng = null;
        Log.d(TAG, "touri id = " + tourId);
        // An id of 0 or less places every sight; a positive id draws that tour's roads and sights.
        if (tourId < 1) {
            lng = pushAllSights();
        }
        else {
            lng = pushSightsAndRoadForTour();
        }
        // In tour mode a camera already moved to the roads' bounds stays there.
        if (lng != null && !roadBoundsShown) {
            moveCameraToPosition(lng);
        }
        else if (!roadBoundsShown) {
            moveCameraToPosition(new LatLng(41.7367, 44.7920));
        }
        mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        // The my-location layer is enabled only if both location permissions are already granted;
        // nothing here requests them.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest
                .permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            mMap.setMyLocationEnabled(true);
        }
    }

    private void moveCameraToPosition(LatLng position) {
        // Zoom 14 is used both for initial positioning and for marker taps.
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(position, 14));
    }

    /**
     * Loads the tour by id and draws each road, growing a latitude/longitude box over the parsed
     * points. It then fits the camera to that box and places markers for the tour's sights.
     * Returns the last marker position from pushSightsOnMap, or null when the tour is not found.
     */
    private LatLng pushSightsAndRoadForTour() {
        LatLng lastPoint = null;
        ToursDbModel tourDb = realm.where(ToursDbModel.class)
                                  .equalTo("id", tourId)
                                  .findFirst();
        if (tourDb != null) {
            titleTV.setText(tourDb.getName().getCurrentLanguage());
            Log.d("draw_path_map", "starting");
            if (tourDb.getRoads() != null && tourDb.getRoads().size() > 0) {
                Log.d("draw_path_map", "roads sidze = " + tourDb.getRoads().size());
                // The box starts inverted, with maxima at -1 and minima at Double.MAX_VALUE, so
                // the first point sets every bound.
                double maxLat = -1;
                double minLat = Double.MAX_VALUE;
                double maxLng = -1;
                double minLng = Double.MAX_VALUE;
                for (RoadDbModel road : tourDb.getRoads()) {
                    // Roads with fewer than two stored points are skipped before any parsing.
                    if (road.getPoints() != null && road.getPoints().size() > 1) {
                        Log.d("draw_path_map", "road " + road.getType() + " / points= " + road.getPoints().size());
                        List<LatLng> latLngs = new ArrayList<>();
                        // Points are sorted by their order field so the path follows the stored
                        // sequence. A point whose lat or lng fails to parse is logged and left
                        // out, so the array can be shorter than the stored list.
                        for (PointDbModel dbModel : road.getPoints().sort("order", Sort.ASCENDING)) {
                            try {
                                double lat = Double.parseDouble(dbModel.getLat());
                                double lng = Double.parseDouble(dbModel.getLng());
                                latLngs.add(new LatLng(lat, lng));
                            }
                            catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        Log.d("draw_path_map", "path requested for size= " + latLngs.size());
                        LatLng[] points = new LatLng[latLngs.size()];
                        for (int i = 0; i < latLngs.size(); i++) {
                            maxLat = Math.max(maxLat, latLngs.get(i).latitude);
                            minLat = Math.min(minLat, latLngs.get(i).latitude);
                            maxLng = Math.max(maxLng, latLngs.get(i).longitude);
                            minLng = Math.min(minLng, latLngs.get(i).longitude);
                            points[i] = latLngs.get(i);
                        }
                        drawPath(road.getType(), points);
                    }
                }
                // The box is used only when the largest latitude seen is above zero. Example:
                // points (41.70, 44.80) and (41.65, 44.90) give maxLat 41.70, minLat 41.65, maxLng
                // 44.90 and minLng 44.80, and the four corners below span exactly those values.
                if (maxLat > 0) {
                    LatLngBounds.Builder builder = new LatLngBounds.Builder();
                    builder.include(new LatLng(maxLat, maxLng));
                    builder.include(new LatLng(minLat, maxLng));
                    builder.include(new LatLng(maxLat, minLng));
                    builder.include(new LatLng(minLat, minLng));
                    final LatLngBounds bounds = builder.build();
                    final int padding = 50; // offset from edges of the map in pixels
                    // Bounds with padding need a laid-out map. If moveCamera throws, the error is
                    // logged and roadBoundsShown stays false, so onMapReady falls back to a single
                    // point.
                    final CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(bounds,
                            padding);
                    try {
                        mMap.moveCamera(cu);
                        roadBoundsShown = true;
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // tourIdsJson is a JSON list of quoted ids, so the quoted id matches this tour alone.
            RealmResults<SightDbModel> sights = realm.where(SightDbModel.class).contains("tourIdsJson",
                    "\"" + tourId + "\"", Case.INSENSITIVE).findAll();
            lastPoint = pushSightsOnMap(sights);
        }
        else {
            // No tour has this id, so nothing is drawn and null is returned.
            Log.d(TAG, "touridan amovida da wesit aq unda chaitvirtos pinebi, romelic jer araa da shesabamisad ar" +
                    " unda iyos pini");
        }
        return lastPoint;
    }

    private LatLng pushAllSights() {
        Log.d(TAG, "all sights have pinned");
        // No filter is applied, so every stored sight gets a marker.
        return pushSightsOnMap(realm.where(SightDbModel.class).findAll());
    }

    /**
     * Adds one marker per sight and returns the position of the last sight visited. That is null
     * when the results are empty or the last sight's coordinate failed to parse, even if earlier
     * markers were added.
     */
    private LatLng pushSightsOnMap(RealmResults<SightDbModel> sights) {
        LatLng lng = null;
        for (SightDbModel sight : sights) {
            lng = addMarker(sight);
        }
        return lng;
    }

    /**
     * Parses the coordinate strings, adds a marker titled with the localized name and records it
     * in markerHashMap. Any exception, such as an unparsable or absent coordinate, is logged and
     * yields null with no marker stored.
     */
    private LatLng addMarker(SightDbModel item) {
        try {
            LatLng lng = new LatLng((Double.parseDouble(item.getCoordinate().getLat())), (Double.parseDouble(item.getCoordinate().getLng())));
            Marker marker = addCustomMarker(lng, item.getName().getCurrentLanguage());
            markerHashMap.put(marker.hashCode(), item);
            return lng;
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    protected Marker addCustomMarker(LatLng point, String name) {
        // Anchor (.5, .8) puts the icon's horizontal centre, at 80% of its height, on the
        // coordinate.
        MarkerOptions options = new MarkerOptions()
                .position(point)
                .title(name).icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_points))
                .anchor(.5f, .8f);
        return  mMap.addMarker(options);
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        moveCameraToPosition(marker.getPosition());
        SightDbModel sightDbModel = markerHashMap.get(marker.hashCode());
        if (sightDbModel != null) {
            shownSightId = sightDbModel.getId();
            MapSightItem child = MapSightItem.getInstance(sightDbModel.getId());
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.marker_container, child)
                    .commit();
            mCardView.setVisibility(View.VISIBLE);
            mCardView.animate()
                    .setDuration(500)
                    .translationY(-60)
                    .alpha(1);
        }
        return false;
    }

    @Override
    public void onMapClick(LatLng latLng) {
        mCardView.animate()
                .setDuration(500)
                .translationY(mCardView.getWidth())
                .alpha(0);
    }
}
