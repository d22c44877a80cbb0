/*
 * Shows one sight on a Google map. onCreate asks the map fragment for its map asynchronously,
 * wires the back button to close the screen, and reads the sight's coordinates and name from the
 * launching intent into currentCords and sightName. When the map is ready, onMapReady moves the
 * camera onto those coordinates and adds a marker titled with the name. It also turns on the
 * my-location layer when fine location is already granted and enables the map toolbar.
 */
package jalriro.ge.travelguide.ui;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.AppCompatImageButton;
import android.view.View;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import jalriro.ge.travelguide.R;

public class SightsLocationActivity extends BaseActivity implements OnMapReadyCallback {
    private AppCompatImageButton backImageButton;
    private LatLng currentCords;
    private GoogleMap googleMap;
    private Double lat;
    private Double lng;
    private String sightName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sights_location);
        this.iniMapFragment();
        this.addListeners();
        this.onGetLocation();
    }

    /**
     * Passes this activity as the OnMapReadyCallback, so onMapReady runs later, once the
     * fragment's map exists. The back button is looked up here so that addListeners, called next,
     * can attach to it.
     */
    public void iniMapFragment() {
        ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map_fragment_sights)).getMapAsync(this);
        this.backImageButton = (AppCompatImageButton) findViewById(R.id.act_full_map_back_icon_sights);
    }

    public void addListeners() {
        this.backImageButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                SightsLocationActivity.this.finish();
            }
        });
    }

    public void onGetLocation() {
        // A missing "lat" or "lng" extra falls back to 0.0, so a launch without coordinates
        // centres the map on 0,0 rather than failing.
        this.lat = Double.valueOf(getIntent().getDoubleExtra("lat", 0.0d));
        this.lng = Double.valueOf(getIntent().getDoubleExtra("lng", 0.0d));
        this.sightName = getIntent().getStringExtra("sightName");
        this.currentCords = new LatLng(this.lat.doubleValue(), this.lng.doubleValue());
    }

    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        // Zoom 16 is street scale, and animateCamera eases to the target instead of jumping there.
        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(this.currentCords, 16.0f));
        // showInfoWindow opens the marker's bubble at once, so the sight's name is visible without
        // a tap.
        SightsLocationActivity.this.googleMap.addMarker(new MarkerOptions().position(SightsLocationActivity.this.currentCords).title(SightsLocationActivity.this.sightName)).showInfoWindow();
        // This needs the location permission granted at run time; without it the call throws
        // SecurityException, so the layer stays off. Nothing is requested here.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED) {
            this.googleMap.setMyLocationEnabled(true);
        }
        this.googleMap.getUiSettings().setMapToolbarEnabled(true);
    }
}
