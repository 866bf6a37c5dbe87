/*
 * Hosts the payment browser fragment in a portrait activity, styles the action bar from static
 * settings on DortarixSafeBrowser, and starts the payment once the fragment reports that its WebView
 * is ready. onCreate finds the fragment in the layout and registers itself as the fragment's
 * callback. The fragment later calls webviewReady, which installs a DortarixWebViewClient, tells the
 * optional BrowserCallback, and passes the intent extras on with activityBasedIntegration set.
 * While a fragment instance exists, back presses and the home button go to the fragment's back
 * handler.
 */
package in.dortarix.godel;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import in.dortarix.godel.browser.DortarixWebViewClient;
import in.dortarix.godel.ui.DortarixBrowserFragment;
import in.dortarix.godel.util.DortarixLogger;
import in.dortarix.juspaysafe.BrowserCallback;
import in.dortarix.juspaysafe.DortarixSafeBrowser;

public class PaymentActivity extends AppCompatActivity implements DortarixBrowserFragment.DortarixWebviewCallback {
    public static final String TAG = PaymentActivity.class.getName().toString();
    public DortarixBrowserFragment browserFragment;

    public void close() {
        finish();
    }

    /**
     * When DortarixBrowserFragment has a current instance, back is handed to its handler and the
     * activity does not finish here. Default back behaviour runs only when there is no instance.
     */
    public void onBackPressed() {
        if (DortarixBrowserFragment.getInstance() != null) {
            DortarixBrowserFragment.getInstance().dortarixBackPressedHandler(true);
        } else {
            super.onBackPressed();
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fixes the screen to portrait and resizes the window when the soft keyboard opens.
        setRequestedOrientation(1);
        getWindow().setSoftInputMode(16);
        setContentView(R.layout.dortarix_activity_payment);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            if (DortarixSafeBrowser.displayHomeAsUpEnabled) {
                actionBar.setDisplayHomeAsUpEnabled(true);
            } else {
                // Without home-as-up, 10 combines the show-home and show-title display flags.
                actionBar.setDisplayOptions(10);
            }
            // A background image takes priority, and the colour is used only when no image is set.
            Drawable backgroundImage = DortarixSafeBrowser.backgroundImage;
            if (backgroundImage != null) {
                actionBar.setBackgroundDrawable(backgroundImage);
            } else {
                ColorDrawable backgroundColor = DortarixSafeBrowser.backgroundColor;
                if (backgroundColor != null) {
                    actionBar.setBackgroundDrawable(backgroundColor);
                }
            }
            Drawable icon = DortarixSafeBrowser.icon;
            if (icon != null) {
                actionBar.setIcon(icon);
            }
        } else {
            DortarixLogger.logDebug(TAG, "Action Bar Not found in the Application");
        }
        // The layout must contain this fragment id. findFragmentById returns null otherwise, and
        // the next line would then throw.
        this.browserFragment = (DortarixBrowserFragment) getSupportFragmentManager().findFragmentById(R.id.dortarix_browser_fragment_activity);
        this.browserFragment.setupDortarixWebviewCallbackInterface(this);
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        onBackPressed();
        return true;
    }

    public void onPause() {
        super.onPause();
        // The fragment reference is dropped only when the activity is finishing, not on an
        // ordinary pause.
        if (isFinishing()) {
            this.browserFragment = null;
        }
    }

    /**
     * Reached through the callback registered in onCreate. It needs browserFragment to be
     * non-null.
     */
    public void webviewReady() {
        WebView webView = this.browserFragment.getWebView();
        webView.setWebViewClient(new DortarixWebViewClient(this.browserFragment.getWebView(), this.browserFragment));
        BrowserCallback callBack = DortarixSafeBrowser.callBack;
        if (callBack != null) {
            callBack.onWebViewReady(webView);
        }
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            // An empty bundle stands in for missing extras so the integration flag can still be
            // added.
            extras = new Bundle();
        }
        extras.putBoolean("activityBasedIntegration", true);
        this.browserFragment.startPaymentWithArguments(extras);
        // Builds a log string such as "[{a : 1}]": each entry adds "{a : 1},\n", and the final
        // comma and newline are cut before the closing bracket. Extras always holds
        // activityBasedIntegration, so the loop runs at least once and the substring never goes
        // out of range.
        String fmtToPrint = "[";
        for (String key : extras.keySet()) {
            fmtToPrint = (fmtToPrint + "{") + key + " : " + extras.get(key) + "},\n";
        }
        fmtToPrint = (fmtToPrint.substring(0, fmtToPrint.length() - 2) + "]");
        DortarixLogger.logDebug(TAG, "webviewReady() called - " + fmtToPrint);
    }
}
