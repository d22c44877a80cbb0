/*
 * Shows a discount voucher for a site. Name, address and percentage come from the intent, while a
 * QR key and its validity dates are fetched for the saved user through GetQrKeyInteractor. Without
 * a saved user the screen closes at once. A progress dialog covers the request. On success the
 * callback fills the text views, renders the key into a QR bitmap and hides the dialog; on failure
 * it hides the dialog and closes the screen.
 */
package jalriro.ge.travelguide.ui;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.view.ContextThemeWrapper;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import jalriro.ge.travelguide.R;
import jalriro.ge.travelguide.interactors.GetQrKeyInteractor;
import jalriro.ge.travelguide.models.UserModel;
import jalriro.ge.travelguide.utils.SharedPrefUtils;

public class UseDiscountActivity extends BaseActivity {
    @BindView(R.id.expire_date)
    TextView expireDate;
    private final GetQrKeyInteractor getQrKeyInteractor = new GetQrKeyInteractor();
    @BindView(R.id.address)
    TextView siteAddress;
    @BindView(R.id.sale)
    TextView sale;
    @BindView(R.id.name)
    TextView siteName;
    @BindView(R.id.qrCodeImageView)
    AppCompatImageView qrCodeImageView;
    @BindView(R.id.qrCodeTextView)
    TextView qrCodeTextView;
    private ProgressDialog progress;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.use_discount_activity_layout);
        ButterKnife.bind(this);
        // These extras are only displayed, once the key arrives; they are final locals so the
        // anonymous callback can read them.
        final String name = getIntent().getStringExtra("site_name");
        final String addressStr = getIntent().getStringExtra("address");
        final String saleStr = getIntent().getStringExtra("sale");
        // This extra goes to the request together with the session id; the key shown on screen is
        // the one the callback returns.
        String qrCode = getIntent().getStringExtra("qrCode");
        UserModel user = SharedPrefUtils.getUserFromPref(this);
        if (user == null) {
            finish();
            return;
        }
        showProgressDialog();
        this.getQrKeyInteractor.startGettingQrKey(user.getSessionId(), qrCode, new GetQrKeyInteractor.GetQrKeyCallback() {
            public void onQrReceived(String qrKey, String dateFrom, String dateTo) {
                UseDiscountActivity.this.siteName.setText(name);
                // The two dates are shown as received, joined by " - ", so values A and B display
                // as "A - B".
                UseDiscountActivity.this.expireDate.setText(dateFrom + " - " + dateTo);
                UseDiscountActivity.this.siteAddress.setText(addressStr);
                // A sale extra of "15" shows as "15%"; string concatenation turns a missing extra
                // into "null%".
                UseDiscountActivity.this.sale.setText(saleStr + "%");
                UseDiscountActivity.this.qrCodeTextView.setText(qrKey);
                // generateQrImage returns null when encoding fails, and a null bitmap leaves the
                // image view empty.
                qrCodeImageView.setImageBitmap(generateQrImage(qrKey));
                UseDiscountActivity.this.cancelProgressDialog();
            }

            public void onFail() {
                cancelProgressDialog();
                finish();
            }
        });
    }

    @OnClick({R.id.back_btn})
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Encodes the key as a QR code at 512 by 512 and copies it pixel by pixel into a bitmap, each
     * set module black and each clear one white. RGB_565 is enough because only these two colours
     * occur. On a WriterException the stack trace is printed and null is returned.
     */
    private Bitmap generateQrImage(String theKeyToEncode) {
        Bitmap bitmap = null;

        MultiFormatWriter writer = new MultiFormatWriter();
        try {
            final BitMatrix bm = writer.encode(theKeyToEncode, BarcodeFormat.QR_CODE, 512, 512);
            int WIDTH = bm.getWidth();
            int HEIGHT = bm.getHeight();
            bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.RGB_565);
            for (int x = 0; x < WIDTH; x++) {
                for (int y = 0; y < HEIGHT; y++) {
                    bitmap.setPixel(x, y, bm.get(x, y) ? Color.BLACK : Color.WHITE);
                }
            }
        } catch (WriterException e) {
            e.printStackTrace();
        }

        return bitmap;
    }

    protected void showProgressDialog() {
        // The dialog is created once and reused; when it is already showing, a second call does
        // nothing.
        if (this.progress == null) {
            // Wrapping the context applies the Holo light dialog theme to this dialog only.
            // setCanceledOnTouchOutside(false) keeps a tap outside from dismissing it while the
            // request runs.
            this.progress = new ProgressDialog(new ContextThemeWrapper(this, android.R.style.Theme_Holo_Light_Dialog));
            this.progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            this.progress.setCanceledOnTouchOutside(false);
        }
        if (!this.progress.isShowing()) {
            this.progress.setMessage(getString(R.string.please_wait));
            this.progress.show();
        }
    }

    @Override
    protected void onDestroy() {
        // A dialog still showing for a pending request goes with the screen.
        cancelProgressDialog();
        super.onDestroy();
    }

    protected void cancelProgressDialog() {
        // Does nothing when the dialog was never created or is already hidden, so both callbacks
        // and onDestroy can call it.
        if (this.progress != null && this.progress.isShowing()) {
            this.progress.cancel();
        }
    }
}
