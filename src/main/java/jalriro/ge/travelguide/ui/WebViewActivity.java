/*
 * Shows web content in a WebView with JavaScript enabled, taking its URLs from intent extras.
 * onCreate finds the views, configures the WebView, and calls loadUrl three times in order. The
 * first load is the "url" extra with language and session parameters appended, the second is the
 * "redirectedUrl" extra, and the third is the "barcodeUrl" extra. MyBrowser keeps navigation
 * inside the WebView, the progress bar is hidden once a page becomes visible, and the back key
 * steps back through WebView history before finishing the activity.
 */
package jalriro.ge.travelguide.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import jalriro.ge.travelguide.R;
import jalriro.ge.travelguide.models.UserModel;
import jalriro.ge.travelguide.utils.LanguageUtils;
import jalriro.ge.travelguide.utils.SharedPrefUtils;

public class WebViewActivity extends BaseActivity {

    private WebView webView;
    private ProgressBar progressBar;
    private String currentLanguage;
    private int langId;
    /**
     * Set to true by MyBrowser each time it handles a URL.
     */
    private Boolean isRedirected;
    /**
     * Stays null unless a user is stored in shared preferences.
     */
    private String sessionID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acitivty_web_view_activity);
        // Views are looked up first because iniWebView uses webView.
        iniUI();
        iniWebView();

    }

    private void iniWebView() {
        webView.setWebViewClient(new MyBrowser());
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.loadUrl(setUrlForWebView());
        webView.loadUrl(getIntent().getStringExtra("redirectedUrl"));
        webView.loadUrl(getUrlFromBarcode());
    }

    private void iniUI() {
        webView = (WebView) findViewById(R.id.web_view_field);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        progressBar.setProgress(100);
    }

    private String getUrlFromBarcode() {
        return getIntent().getStringExtra("barcodeUrl");
    }

    /**
     * Parameters are joined with "&", which fits a "url" extra that already has a query part; for
     * example, language "EN" and session "abc" give a URL ending in "&langId=2&sessionId=abc".
     */
    private String setUrlForWebView() {
        String url = getIntent().getStringExtra("url");

        // With no stored user, sessionID keeps its prior value, and string concatenation writes a
        // null value as "null".
        UserModel user = SharedPrefUtils.getUserFromPref(this);
        if (user != null) {
            sessionID = user.getSessionId();
        }

        String urlForLoading = url + "&langId=" + setLanguageId() + "&sessionId=" + sessionID;
        return urlForLoading;
    }

    /**
     * Maps the user's language label to an id from 1 to 4; an unmatched label leaves langId at its
     * previous value, which is 0 if it was never set.
     */
    private String setLanguageId() {
        currentLanguage = LanguageUtils.getCurrentLanguageStringForUser();
        if (currentLanguage.equals("ქარ")) {
            langId = 1;
        } else if (currentLanguage.equals("EN")) {
            langId = 2;
        } else if (currentLanguage.equals("RU")) {
            langId = 3;
        } else if (currentLanguage.equals("ZH")) {
            langId = 4;
        }
        return String.valueOf(langId);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the key-down action of the back key is consumed here; other keys and actions go to
        // the superclass.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    if (webView.canGoBack()) {
                        webView.goBack();
                    } else {
                        finish();
                    }
                    return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    public class MyBrowser extends WebViewClient {

        /**
         * Loads the URL in this same WebView and returns false.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            isRedirected = true;
            return false;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onPageCommitVisible(WebView view, String url) {
            super.onPageCommitVisible(view, url);
            // Hidden rather than removed, so it keeps its layout space.
            progressBar.setVisibility(View.INVISIBLE);
        }

    }
}
