/*
 * Shows a card purchase offer from a BookingResponse.Booking passed in the intent: service
 * duration, service description, base price, bonus description and bonus price. A switch adds or
 * removes the bonus and changes the total shown. Buy now hands the package id and bonus choice to
 * PayNowWebViewActivity. The text views are package-private fields that the matching ViewBinding
 * class fills during ButterKnife.bind.
 */
package jalriro.ge.travelguide.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import jalriro.ge.travelguide.R;
import jalriro.ge.travelguide.server_requests.responces.BookingResponse;

public class BatumiCardDescriptionActivity extends BaseActivity {

    public static final String BOOKING_EXTRA="booking";

    /**
     * Filled by the ViewBinding class, so the field must stay non-private.
     */
    TextView service_duration;

    TextView service_description;

    TextView service_price;

    TextView bonus_description;

    TextView bonus_price;

    TextView total_price;

    private BookingResponse.Booking booking;

    /**
     * Stores the switch state in booking.bonus and shows price.total when the bonus is on,
     * price.current when it is off; it does nothing if no booking has been loaded.
     */
    void onBonusSwitchChanged(CompoundButton compoundButton,boolean enabled){
        if(booking==null) return;
        booking.bonus=enabled;
        total_price.setText(enabled ? booking.price.total : booking.price.current);
    }

    void onBuyNowClicked(){
       Intent intent=new Intent(this, PayNowWebViewActivity.class);
       // packageId is sent as a string only when it is not null; the bonus flag is always sent.
       if(booking.packageId != null)
           intent.putExtra("packageId",String.valueOf(booking.packageId));
       intent.putExtra("bonus",booking.bonus);
        startActivity(intent);
        // Closing this screen means that going back from the payment page does not return to the
        // offer.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_batumi_card_desc);
        ButterKnife.bind(this);
        // Without the booking extra the screen closes at once, before any field is read.
        if(!getIntent().hasExtra(BOOKING_EXTRA)){
            finish();
            return;
        }
        booking=(BookingResponse.Booking) getIntent().getSerializableExtra(BOOKING_EXTRA);
        service_duration.setText(booking.drowable.duration.getCurrentLanguage());
        service_description.setText(booking.drowable.serviceDesc.getCurrentLanguage());
        service_price.setText(booking.price.current);
        bonus_description.setText(booking.drowable.bonusDesc.getCurrentLanguage());
        bonus_price.setText(booking.price.bonus);
        // The total starts at the current price, the same value the switch handler shows when the
        // bonus is off.
        total_price.setText(booking.price.current);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
