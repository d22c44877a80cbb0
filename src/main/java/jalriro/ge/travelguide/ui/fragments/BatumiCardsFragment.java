/*
 * Shows the stored card package, with its image pager and description, from Realm and drives
 * buying it. The fragment looks up the saved user, fetches booking details for the package, and
 * then either shows the price and keeps the booking for purchase, or hides the price and turns the
 * buy button into a link to all vouchers. onStart fetches for a verified user. buyNow opens the
 * purchase screen once a booking is known, and otherwise starts login or verification; their
 * results come back through onActivityResult and resume the fetch. The view's Realm instance is
 * opened in onCreateView and closed in onDestroyView.
 */
package jalriro.ge.travelguide.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import io.realm.Realm;

import java.util.List;

import jalriro.ge.travelguide.R;
import jalriro.ge.travelguide.interactors.BookingDetailsInteractor;
import jalriro.ge.travelguide.interactors.ProfileFragmentInteractor;
import jalriro.ge.travelguide.models.UserModel;
import jalriro.ge.travelguide.pic_callbacks.PIC_ProfileFragment;
import jalriro.ge.travelguide.realm_db.BatumiCardsDbModel;
import jalriro.ge.travelguide.realm_db.DownloadedFileWithUrl;
import jalriro.ge.travelguide.realm_db.UserDb;
import jalriro.ge.travelguide.server_requests.responces.BookingResponse;
import jalriro.ge.travelguide.ui.AllVouchersActivity;
import jalriro.ge.travelguide.ui.BatumiCardDescriptionActivity;
import jalriro.ge.travelguide.ui.LoginActivity;
import jalriro.ge.travelguide.ui.VerificationActivity;
import jalriro.ge.travelguide.ui.adapers.ImageSliderPagerAdapter;
import jalriro.ge.travelguide.ui.adapers.adapter_animation.DepthPageTransformer;
import jalriro.ge.travelguide.ui.custom_views.CTextView;

public class BatumiCardsFragment extends BaseFragment {

    /**
     * These view fields are filled and cleared by BatumiCardsFragment_ViewBinding.
     */
    ViewPager images;

    TextView price, priceLabel;

    TabLayout viewPagerDots;

    TextView description;

    CTextView buyNowBtn;

    private ProfileFragmentInteractor loggedInCheck = new ProfileFragmentInteractor();
    private BookingDetailsInteractor bookingDetailsInteractor = new BookingDetailsInteractor();
    /**
     * Null until a fetch reports that the package is not bought. buyNow chooses between purchase
     * and sign-in on this value.
     */
    private BookingResponse.Booking booking;
    /**
     * Stays 0 when no card is stored. It is sent as a string, so an id of 7 is sent as "7".
     */
    private int packageId;
    private Realm realm;

    private static final int REQUEST_CODE_LOGIN = 100;
    private static final int REQUEST_CODE_VERIFICATION = 101;

    public static BatumiCardsFragment getInstance() {
        return new BatumiCardsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_batumi_card_list, container, false);
        ButterKnife.bind(this, view);
        realm = Realm.getDefaultInstance();
        // first(null) gives null instead of throwing when no card is stored. The pager and
        // description are then left empty.
        BatumiCardsDbModel batumiCardsDbModel = realm.where(BatumiCardsDbModel.class).findAll().first(null);
        if(batumiCardsDbModel != null) {
            packageId = batumiCardsDbModel.getInfo().getId();
            initPager(batumiCardsDbModel.getInfo().getImage());
            description.setText(batumiCardsDbModel.getInfo().getDescription().getCurrentLanguage());
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The pager's images are backed by this instance, so it stays open until the view goes.
        realm.close();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled login does nothing. An unverified user is passed on to verification before
        // any fetch.
        if(requestCode == REQUEST_CODE_LOGIN && resultCode == Activity.RESULT_OK){
            // The user is read again after login, because only a verified user may fetch. An
            // unverified one is sent on to verification.
            loggedInCheck.checkUserInSharedPref(getContext(), new PIC_ProfileFragment() {
                @Override
                public void onUserReady(UserModel userModel) {
                    if(userModel.isVerified()){
                        getBookingDetails(userModel);
                    }else{
                        startActivityForResult(new Intent(getActivity(), VerificationActivity.class), REQUEST_CODE_VERIFICATION);
                    }
                }

                @Override
                public void onNoUserSignedIn() {

                }
            });
        }

        // A successful verification fetches straight away, without checking the verified flag
        // again.
        if(requestCode == REQUEST_CODE_VERIFICATION && resultCode == Activity.RESULT_OK){
            loggedInCheck.checkUserInSharedPref(getContext(), new PIC_ProfileFragment() {
                @Override
                public void onUserReady(UserModel userModel) {
                    getBookingDetails(userModel);
                }

                @Override
                public void onNoUserSignedIn() {

                }
            });
        }
    }

    void buyNow(){
        if(booking != null){
            Intent intent = new Intent(getActivity(), BatumiCardDescriptionActivity.class);
            // The package id travels inside the booking, because the purchase screen gets only
            // this one extra.
            booking.packageId = packageId;
            intent.putExtra("booking", booking);
            startActivity(intent);
        }else {
            // With no booking yet, a signed-out user goes to login, an unverified one goes to
            // verification, and a verified one fetches. The fetch only stores the booking, so a
            // second tap is needed to open the purchase screen.
            loggedInCheck.checkUserInSharedPref(getContext(), new PIC_ProfileFragment() {
                @Override
                public void onUserReady(UserModel userModel) {
                    if (userModel.isVerified()) {
                        getBookingDetails(userModel);
                    } else {
                        startActivityForResult(new Intent(getActivity(), VerificationActivity.class), REQUEST_CODE_VERIFICATION);
                    }
                }

                @Override
                public void onNoUserSignedIn() {
                    startActivityForResult(new Intent(getActivity(), LoginActivity.class), REQUEST_CODE_LOGIN);
                }
            });
        }
    }

    private void saveCardsToDb(final boolean isBought){
        // This uses its own short-lived Realm instance, separate from the view's one, and closes
        // it once the synchronous transaction has committed.
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                BatumiCardsDbModel batumiCardsDbModel = realm.where(BatumiCardsDbModel.class).findFirst();
                // With no card stored there is no user row to mark.
                if (batumiCardsDbModel == null) return;
                UserDb userDb = batumiCardsDbModel.getUser();
                // The bought flag is written on the user row linked to the first stored card.
                userDb.setBought(isBought);
                realm.insertOrUpdate(userDb);
            }
        });
        realm.close();
    }

    private void getBookingDetails(UserModel userModel){
        // The dialog shown here is cancelled in both callbacks, so it does not stay up after a
        // reply.
        showProgressDialog();
        bookingDetailsInteractor.startGettingDetails(userModel.getSessionId(), "" + packageId, new BookingDetailsInteractor.GetDetailsCallback() {
            @Override
            public void onSuccess(BookingResponse.Booking booking) {
                saveCardsToDb(booking.buyInfo.isBought);
                // For a bought package, booking is not stored, and the button's click listener is
                // replaced so that it opens the voucher list instead of calling buyNow.
                if (booking.buyInfo.isBought) {
                    price.setVisibility(View.INVISIBLE);
                    priceLabel.setVisibility(View.INVISIBLE);
                    // The view's own resources, since the reply may come after the fragment left.
                    buyNowBtn.setText(R.string.all_vouchers);
                    buyNowBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            allVouchers();
                        }
                    });
                }else{
                    price.setText(booking.price.current);
                    // Storing the booking is what lets the next buyNow open the purchase screen.
                    BatumiCardsFragment.this.booking = booking;
                }
                cancelProgressDialog();
            }

            @Override
            public void onFailed(String message) {
                // The failure message is not shown. The screen keeps its previous state.
                cancelProgressDialog();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so the bought state and price are refreshed for a verified user.
        // Signed-out or unverified users see nothing until they tap buy.
        loggedInCheck.checkUserInSharedPref(getContext(), new PIC_ProfileFragment() {
            @Override
            public void onUserReady(UserModel userModel) {
                if(userModel.isVerified()){
                    getBookingDetails(userModel);
                }
            }

            @Override
            public void onNoUserSignedIn() {

            }
        });
    }

    void allVouchers() {
        // Reached from the separate all-vouchers button and from the buy button once a bought
        // reply has replaced its listener.
        startActivity(new Intent(getContext(), AllVouchersActivity.class));
    }

    private void initPager(List<DownloadedFileWithUrl> imagesRealmRes){
        // The second argument makes the tabs rebuild when the pager's adapter changes, so linking
        // before the adapter is set still fills the dots.
        viewPagerDots.setupWithViewPager(images, true);
        // The child fragment manager is passed, because the pages are fragments nested inside this
        // one.
        images.setAdapter(new ImageSliderPagerAdapter(imagesRealmRes, getChildFragmentManager()));
        images.setPageTransformer(true, new DepthPageTransformer());
    }
}
