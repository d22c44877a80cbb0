/*
 * Shows one discount card's details and lets a buyer open its voucher. onCreate binds views, opens
 * a Realm instance, reads the card id from the intent, and looks the card up in the first
 * BatumiCardsDbModel's card list. It then fills the labels and the image pager, and adds a map
 * marker when the card has at least two point values. The use-voucher button is visible only if
 * the stored user has bought. The Realm instance, the bound views and the MapView are held for the
 * activity's life and released in onDestroy, and the MapView receives the activity's create,
 * resume, pause and destroy calls.
 */
package jalriro.ge.travelguide.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import io.realm.Realm;

import jalriro.ge.travelguide.R;
import jalriro.ge.travelguide.realm_db.BatumiCardsDbModel;
import jalriro.ge.travelguide.realm_db.CardDb;
import jalriro.ge.travelguide.ui.adapers.ImageSliderPagerAdapter;
import jalriro.ge.travelguide.ui.adapers.adapter_animation.DepthPageTransformer;

public class VouchersDetail extends BaseActivity implements OnMapReadyCallback {
    /**
     * Intent extra key that carries the int id of the card to display.
     */
    public static final String BUNDLE_NAME_FOR_CARD_ID = "bundle_name_card_id";

    TextView titleLabel;
    TextView adressLabel;
    TextView phoneLabel;
    TextView siteLabel;
    MapView mapView;
    ViewPager viewPager;
    TabLayout viewPagerDots;
    View useVoucherBtn;

    private Realm mRealm;

    private Unbinder unbinder;
    /**
     * Set by onItemGot and read later by the click handler and the map callback, so both rely on
     * onCreate having loaded it.
     */
    private CardDb cardDb;

    /**
     * Passes the card's name and address in the current language, plus its end date, sale and QR
     * key, to UseDiscountActivity under fixed extra keys.
     */
    public void onUseVoucherClicked() {
        Intent intent = new Intent(VouchersDetail.this, UseDiscountActivity.class);
        intent.putExtra("site_name", cardDb.getName().getCurrentLanguage());
        intent.putExtra("expire_date", cardDb.getEndDate());
        intent.putExtra("address", cardDb.getAdress().getCurrentLanguage());
        intent.putExtra("sale", cardDb.getSale());
        intent.putExtra("qrCode", cardDb.getQrKey());
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vouchers_detail);
        // Binding must follow setContentView so that the layout's views exist.
        unbinder = ButterKnife.bind(this);
        mRealm  =  Realm.getDefaultInstance();
        // get card Id from intent
        int cardId = getIntent().getIntExtra(BUNDLE_NAME_FOR_CARD_ID, -1);
        // With no extra the id is -1, and the lookup searches for a card with that id.
        onItemGot(cardId);
        // mapView
        mapView.onCreate(savedInstanceState);

        // first(null) returns null instead of throwing when no model is stored, which the null
        // check below relies on.
        BatumiCardsDbModel batumiCardsDbModel = mRealm
                .where(BatumiCardsDbModel.class).findAll().first(null);

        if (batumiCardsDbModel != null && batumiCardsDbModel.getUser().isBought()) {
            useVoucherBtn.setVisibility(View.VISIBLE);
        } else {
            useVoucherBtn.setVisibility(View.GONE);
        }
    }

    /**
     * mRealm must already be open; the card is searched only inside the first stored model's card
     * list.
     */
    private void onItemGot(int cardId) {
        // get card from db
        BatumiCardsDbModel batumiCardsDbModel = mRealm.where(BatumiCardsDbModel.class).findFirst();
        cardDb = batumiCardsDbModel.getCards()
                .where()
                .equalTo("id", cardId)
                .findFirst();
        // The pager reads cardDb's image list, so it runs after the lookup.
        initPager();
        titleLabel.setText(cardDb.getName().getCurrentLanguage());
        adressLabel.setText(cardDb.getAdress().getCurrentLanguage());
        phoneLabel.setText(cardDb.getPhone());
        siteLabel.setText(cardDb.getSite());
        // Needs at least two entries because onMapReady reads indexes 0 and 1 as latitude and
        // longitude; for example, points "41.64" and "41.63" give a marker at (41.64, 41.63).
        if (!cardDb.getPoint().isEmpty() && cardDb.getPoint().size() > 1) {
            mapView.getMapAsync(this);
        }
    }

    private void initPager() {
        viewPagerDots.setupWithViewPager(viewPager, true);
        viewPager.setAdapter(new ImageSliderPagerAdapter(cardDb.getImage(), getSupportFragmentManager()));
        viewPager.setPageTransformer(true, new DepthPageTransformer());
    }

    @Override
    protected void onDestroy() {
        // The MapView is destroyed before super.onDestroy, and Realm is closed only if it is still
        // open.
        mapView.onDestroy();
        super.onDestroy();
        if (mRealm != null && !mRealm.isClosed()) {
            mRealm.close();
        }
        // After unbind the view fields are null, so nothing may touch them afterwards.
        unbinder.unbind();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        MarkerOptions markerOptions = new MarkerOptions();
        LatLng latLng;
        try {
            // parse the stored coordinates; a bad format leaves the map without a marker
            latLng = new LatLng(Double.valueOf(cardDb.getPoint().get(0).getValue()),
                    Double.valueOf(cardDb.getPoint().get(1).getValue()));
        } catch (NumberFormatException e) {
            return;
        }
        markerOptions.position(latLng);
        markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_points));
        // The final state has gestures and zoom gestures off but zoom controls on, so the map sits
        // at zoom 14 on the marker and can be zoomed only with the buttons.
        googleMap.getUiSettings().setAllGesturesEnabled(false);
        googleMap.getUiSettings().setZoomControlsEnabled(false);
        googleMap.addMarker(markerOptions);
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14));
        googleMap.getUiSettings().setZoomGesturesEnabled(false);
        googleMap.getUiSettings().setZoomControlsEnabled(true);

    }

    @Override
    public void onResume() {
        // The MapView is forwarded the lifecycle call before the superclass on both resume and
        // pause.
        mapView.onResume();
        super.onResume();
    }

    @Override
    public void onPause() {
        mapView.onPause();
        super.onPause();
    }


}
