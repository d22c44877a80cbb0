package jalriro.ge.travelguide.ui;

import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import jalriro.ge.travelguide.R;
import jalriro.ge.travelguide.interactors.PaymentLinkInteractor;
import jalriro.ge.travelguide.ui.fragments.PaymentMessageFragment;
import jalriro.ge.travelguide.ui.fragments.PaymentMessageFragment.MessageType;
import jalriro.ge.travelguide.utils.LanguageUtils;
import jalriro.ge.travelguide.utils.SharedPrefUtils;

/**
 * Opens the payment page for a package. When the page sends the user back to the app (a URL
 * holding RETURN_PATH) or the user presses back, the order is checked and its status shown.
 */
public class PayNowWebViewActivity extends BaseActivity {
    public static final String RETURN_PATH = "/pay/return";

    private WebView webView;
    private ProgressBar progressBar;
    private PaymentLinkInteractor interactor = new PaymentLinkInteractor();
    private String sessionId;
    /**
     * Null until the server has created the order.
     */
    private String orderId;
    private boolean checkStarted = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_now_web_view);
        webView = (WebView) findViewById(R.id.pay_now_web_view);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new PayBrowser());

        sessionId = SharedPrefUtils.getUserFromPref(this).getSessionId();
        // The language goes as the index plus 1, as in the app's other requests.
        interactor.getPaymentLink(sessionId, getIntent().getStringExtra("packageId"),
                Integer.toString(LanguageUtils.getCurrentLanguage() + 1),
                getIntent().getBooleanExtra("bonus", false), PaymentLinkInteractor.PAYMENT_METHOD_TBC,
                new PaymentLinkInteractor.PaymentCallback() {
                    @Override
                    public void onSuccess(Pair<String, String> pair) {
                        orderId = pair.second;
                        webView.loadUrl(pair.first);
                    }

                    @Override
                    public void onError(String message) {
                        showMessage(MessageType.FAILED);
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // Without an order, or once it is being checked, back simply leaves.
        if (orderId == null || checkStarted) {
            super.onBackPressed();
        } else {
            checkPayment();
        }
    }

    private void checkPayment() {
        checkStarted = true;
        interactor.checkPayment(sessionId, orderId, new PaymentLinkInteractor.CheckPaymentCallback() {
            @Override
            public void onSuccess(int status) {
                showMessage(status == PENDING ? MessageType.PENDING
                        : status == SUCCESS ? MessageType.SUCCESS : MessageType.FAILED);
            }

            @Override
            public void onError(String message) {
                showMessage(MessageType.FAILED);
            }
        });
    }

    private void showMessage(MessageType type) {
        webView.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        // The reply may come after the screen was left; then there is nothing to show it on.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.pay_now_message_container, PaymentMessageFragment.newInstance(type))
                .commitAllowingStateLoss();
    }

    private class PayBrowser extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.contains(RETURN_PATH)) {
                if (!checkStarted) checkPayment();
                return true;
            }
            return false;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            progressBar.setVisibility(View.GONE);
        }
    }
}
