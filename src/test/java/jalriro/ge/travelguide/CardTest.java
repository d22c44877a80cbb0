/*
 * Drives the app under Robolectric through Batumi's card page, from a fresh install to the card
 * purchase, its payment, the discount key and the QR scanner. The helpers build on each other:
 * summary uses cardPage and logIn, and cardPage uses cityPage, which starts from the first run.
 * register sends the account requests straight to the shared test server and reads the emailed
 * code from its outbox. Activity results are never passed back on their own here, so logIn and the
 * verification test forward each result code to the main activity themselves. Payment checks fetch
 * the loaded pay link over HTTP and look for the amount in its HTML.
 */
package jalriro.ge.travelguide;

import static jalriro.ge.travelguide.AppHost.*;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.google.zxing.qrcode.QRCodeWriter;
import jalriro.ge.travelguide.ui.*;
import jalriro.ge.travelguide.ui.barcode_reader.BarcodeReaderActivity;
import jalriro.ge.travelguide.ui.custom_views.CTextInputLayout;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

/** J15, J18-J20, J23: the Batumi card page, its purchase and payment, the discount key, the scanner. */
@RunWith(RobolectricTestRunner.class)
public class CardTest {
    /**
     * The login form uses the same credentials that register sends, so logging in works only after
     * register has created this account.
     */
    private static final String EMAIL = "card.user@example.com", PASSWORD = "secret1";

    @After
    public void tearDown() {
        // JUnit runs this after every test, including failing ones.
        closeAll();
    }

    @Test
    public void buyingAsksForLoginThenVerificationThenShowsThePrice() {
        freshInstall();
        // The account is left unverified, so after login the app starts verification instead of
        // showing the price.
        register(false);
        MainActivity main = cardPage();
        assertEquals("Discounts in Batumi.", text(main, R.id.discount_description_text_view));
        logIn(main);
        Intent verify = nextStarted();
        assertEquals(VerificationActivity.class, classOf(verify));
        Activity verification = open(VerificationActivity.class, verify);
        // The first click asks for a code; the code field becomes visible only after that, which
        // the next wait checks.
        click(verification, R.id.act_verification_verify_btn);
        View code = verification.findViewById(R.id.act_verification_verification_code);
        idleUntil(() -> code.getVisibility() == View.VISIBLE);
        ((CTextInputLayout) code).setText(mailedCode());
        // The second click submits the code taken from the server's latest mail.
        click(verification, R.id.act_verification_verify_btn);
        idleUntil(verification::isFinishing);
        // The verification's own result code is forwarded to the card page, which then loads the
        // price.
        shadowOf(main).receiveResult(verify, shadowOf(verification).getResultCode(), null);
        idleUntil(() -> text(main, R.id.voucher_price_text_view).equals("50"));
    }

    @Test
    public void summaryAddsTheBonusAndHandsItToPayment() throws Exception {
        Activity summary = summary();
        assertEquals("30 days", text(summary, R.id.service_duration));
        assertEquals("Discounts at all card partners", text(summary, R.id.service_description));
        assertEquals("Airport transfer", text(summary, R.id.bonus_description));
        assertEquals("15", text(summary, R.id.bonus_price));
        assertEquals("50", text(summary, R.id.total_price));
        click(summary, R.id.bonus_switch);
        // Turning on the bonus adds its 15 to the base 50, giving 65.
        assertEquals("65", text(summary, R.id.total_price));
        click(summary, R.id.buy_now_btn);
        Intent pay = nextStarted();
        assertEquals(PayNowWebViewActivity.class, classOf(pay));
        // The package id "9" is the same id that the bought-card test records as a purchase.
        assertEquals("9", pay.getStringExtra("packageId"));
        assertTrue(pay.getBooleanExtra("bonus", false));
        // The summary finishes itself once it hands off to payment.
        assertTrue(summary.isFinishing());
        // The pay page must charge the total including the bonus, 65, not the base 50.
        payLink(open(PayNowWebViewActivity.class, pay), "65");
    }

    @Test
    public void paymentPageReturnsToAPendingPayment() throws Exception {
        Activity summary = summary();
        assertEquals("50", text(summary, R.id.total_price));
        click(summary, R.id.buy_now_btn);
        Activity pay = openStarted();
        WebView web = pay.findViewById(R.id.pay_now_web_view);
        String link = payLink(pay, "50");
        // Builds the return address for the order, taking the order id from the last path segment
        // of the pay link; for example, a link ending in /pay/ab12 gives orderId=ab12.
        String back = server.baseUrl() + "pay/return?orderId=" + link.substring(link.lastIndexOf('/') + 1);
        // A true result means the app handles the return address itself instead of loading it in
        // the web view.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, back));
        idleUntil(() -> pay.findViewById(R.id.message_label) != null);
        assertEquals(pay.getString(R.string.message_pending), text(pay, R.id.message_label));
        // The web view is hidden once the pending message takes its place.
        assertEquals(View.GONE, web.getVisibility());
    }

    @Test
    public void paymentPageTellsOfAnErrorStatusReply() throws Exception {
        click(summary(), R.id.buy_now_btn);
        Intent pay = nextStarted();
        // The API base points at a path that the server answers with an error status, for the
        // length of the try block only.
        try (AutoCloseable failing = apiAt(server.baseUrl() + "missing/")) {
            Activity page = open(PayNowWebViewActivity.class, pay);
            idleUntil(() -> page.findViewById(R.id.message_label) != null);
            assertEquals(page.getString(R.string.message_failed), text(page, R.id.message_label));
        }
    }

    @Test
    public void discountKeyIsRefusedWithoutAPurchaseOrOnAnErrorStatus() throws Exception {
        freshInstall();
        // The user is verified but has bought nothing, so no discount key can be given.
        register(true);
        MainActivity main = cardPage();
        logIn(main);
        idleUntil(() -> text(main, R.id.voucher_price_text_view).equals("50"));
        // The intent is built by hand because, without a purchase, no voucher list row leads here.
        Intent use = new Intent(main, UseDiscountActivity.class)
                .putExtra("site_name", "Seaside Cafe").putExtra("address", "1 Boulevard")
                .putExtra("sale", "10").putExtra("qrCode", "QR61KX");
        Activity discount = open(UseDiscountActivity.class, use);
        idleUntil(discount::isFinishing);
        // The activity finishes without ever filling in the key.
        assertEquals("", text(discount, R.id.qrCodeTextView));
        try (AutoCloseable failing = apiAt(server.baseUrl() + "missing/")) {
            Activity failed = open(UseDiscountActivity.class, use);
            idleUntil(failed::isFinishing);
        }
    }

    @Test
    public void boughtCardGivesTheDiscountKeyAsTextAndQrCode() throws Exception {
        freshInstall();
        register(true);
        // Records a purchase of package 9 on the server, so the card page's button turns into the
        // all-vouchers button.
        server.recordPurchaseForTest(EMAIL, 9, false);
        MainActivity main = cardPage();
        logIn(main);
        idleUntil(() -> text(main, R.id.buy_now_btn).equals(main.getString(R.string.all_vouchers)));
        click(main, R.id.buy_now_btn);
        // The list is laid out first so that its first row exists and can be clicked.
        layOut(openStarted().findViewById(R.id.all_vouchers_fragment)).getChildAt(0).performClick();
        Activity detail = openStarted();
        click(detail, R.id.use_voucher_btn);
        Activity discount = openStarted();
        // The key arrives after a server reply, so the test waits until the text is filled in.
        idleUntil(() -> !text(discount, R.id.qrCodeTextView).isEmpty());
        String key = text(discount, R.id.qrCodeTextView);
        assertEquals("Seaside Cafe", text(discount, R.id.name));
        assertEquals("10%", text(discount, R.id.sale));
        Bitmap qr = ((BitmapDrawable) ((ImageView) discount.findViewById(R.id.qrCodeImageView)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // Decodes the shown QR bitmap with ZXing and checks it against the text key, so the image
        // and the text must carry the same value.
        assertEquals(key, new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText());
    }

    @Test
    public void scannedQrCodeOpensItsPage() throws Exception {
        freshInstall();
        MainActivity main = cityPage();
        click(main, R.id.fr_tour_sight_fabs_scan);
        Activity reader = openStarted();
        assertTrue(reader instanceof BarcodeReaderActivity);
        // Reads the activity's private camera field by reflection to reach its shadow and preview
        // size.
        Camera camera = ReflectionHelpers.getField(reader, "camera");
        Camera.Size size = camera.getParameters().getPreviewSize();
        String url = "http://guide-server.example/pages/news.php?app=1";
        BitMatrix code = new QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, 300, 300);
        // Sizes a preview frame of width*height luminance bytes plus half as many for colour; for
        // example, a 100x100 preview gives 15000 bytes.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        // Starts all white; the byte value 255 is the brightest luminance.
        Arrays.fill(frame, (byte) 255);
        for (int y = 0; y < code.getHeight(); y++) {
            for (int x = 0; x < code.getWidth(); x++) {
                if (code.get(x, y)) {
                    // Writes dark modules only into the luminance plane at y*width+x, which needs
                    // a preview at least 300 pixels in each direction for the 300x300 code to fit.
                    frame[y * size.width + x] = 0;
                }
            }
        }
        // Feeds the frame to the activity as if the camera had captured it.
        shadowOf(camera).invokePreviewCallback(frame);
        Intent page = nextStarted();
        assertEquals(WebViewActivity.class, classOf(page));
        assertEquals(url, page.getStringExtra("barcodeUrl"));
        assertTrue(reader.isFinishing());
    }

    /** The city list after the first run; Batumi (1001) chosen: its city page. */
    private static MainActivity cityPage() {
        MainActivity main = (MainActivity) firstRun(R.id.english);
        // The first child of the main container is the city list; it is laid out so that its rows
        // exist.
        ViewGroup cities = layOut(((ViewGroup) main.findViewById(R.id.main_container)).getChildAt(0));
        for (int i = 0; i < cities.getChildCount(); i++) {
            View item = cities.getChildAt(i);
            if (((TextView) item.findViewById(R.id.city_text_view)).getText().toString().equals("Batumi")) {
                item.performClick();
            }
        }
        // Lets the click's fragment change run before the page is used.
        idle();
        return main;
    }

    /** Batumi's city page on its tab 0, the card page. */
    private static MainActivity cardPage() {
        MainActivity main = cityPage();
        ((ViewPager) main.findViewById(R.id.t_s_fr_viewpager)).setCurrentItem(0);
        idle();
        return main;
    }

    /** Buy with no user: the login screen for a result; logs in on its form and hands the result back. */
    private static void logIn(MainActivity main) {
        // With no user signed in, buy starts the login screen for a result.
        click(main, R.id.buy_now_btn);
        Intent intent = nextStarted();
        assertEquals(LoginActivity.class, classOf(intent));
        Activity login = open(LoginActivity.class, intent);
        ((CTextInputLayout) login.findViewById(R.id.fr_recovery_email_field)).setText(EMAIL);
        ((CTextInputLayout) login.findViewById(R.id.fr_login_password_field)).setText(PASSWORD);
        click(login, R.id.fr_login_submit_button);
        idleUntil(login::isFinishing);
        // Only a RESULT_OK login is forwarded to the card page.
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        shadowOf(main).receiveResult(intent, Activity.RESULT_OK, null);
        idle();
    }

    /** The pay page the payment screen loaded, after checking that it charges the amount. */
    private static String payLink(Activity pay, String amount) throws IOException {
        WebView web = pay.findViewById(R.id.pay_now_web_view);
        // The pay URL is loaded after a server reply, so the test waits for it.
        idleUntil(() -> shadowOf(web).getLastLoadedUrl() != null);
        String link = shadowOf(web).getLastLoadedUrl();
        // The link must be the server base plus "pay/" and one or more word characters;
        // Pattern.quote makes any dots in the base match literally.
        assertTrue(link, link.matches(Pattern.quote(server.baseUrl() + "pay/") + "\\w+"));
        try (InputStream page = new URL(link).openStream()) {
            // Fetches the real page from the test server to read the amount it charges.
            String html = new String(page.readAllBytes(), UTF_8);
            assertTrue(html, html.contains("<p>Amount: " + amount + "</p>"));
        }
        return link;
    }

    /** A verified user's booking loaded on the card page, then buy: the purchase summary. */
    private static Activity summary() {
        freshInstall();
        register(true);
        MainActivity main = cardPage();
        logIn(main);
        idleUntil(() -> text(main, R.id.voucher_price_text_view).equals("50"));
        // With a verified user and the price shown, buy opens the purchase summary instead of the
        // login screen.
        click(main, R.id.buy_now_btn);
        return openStarted();
    }

    /** Creates the account with the requests the app's register (4) and verification (16, 18) screens send. */
    private static void register(boolean verified) {
        JsonObject reply = sent(call(4, "firstName", "Ann", "lastName", "Lee", "email", EMAIL, "password", PASSWORD,
                "dateOfBirth", "1990-05-01", "tel", "555", "gender", "2"));
        if (verified) {
            // The session id comes from the register reply's params and is sent with both
            // verification requests.
            String session = reply.getAsJsonObject("params").get("sessionId").getAsString();
            sent(call(16, "sessionId", session, "email", EMAIL, "country", "", "dateOfBirth", "1990-05-01"));
            // The code is the one mailed after the previous request.
            sent(call(18, "sessionId", session, "code", mailedCode()));
        }
    }

    private static JsonObject sent(JsonObject reply) {
        // An errorCode of 0 counts as success; on failure the whole reply is the assertion
        // message.
        assertEquals(reply.toString(), 0, reply.get("errorCode").getAsInt());
        return reply;
    }

    private static String mailedCode() {
        List<String> mails = server.outbox();
        // An empty outbox throws here; the code is the last six characters of the newest mail.
        String last = mails.get(mails.size() - 1);
        return last.substring(last.length() - 6);
    }

    private static ViewGroup layOut(View list) {
        // 1000 holds no mode bits, so as a MeasureSpec it means UNSPECIFIED with size 1000.
        list.measure(1000, 1000);
        // Gives the view real bounds so that a RecyclerView creates and places its rows.
        list.layout(0, 0, 1000, 1000);
        return (ViewGroup) list;
    }

    private static String text(Activity activity, int id) {
        // Throws if the id is not found or the view is not a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
