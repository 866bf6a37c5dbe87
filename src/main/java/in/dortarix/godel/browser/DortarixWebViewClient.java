/*
 * Wraps the platform WebViewClient for the main browser. Each load callback first updates the
 * shared static isLoading flag and the tracker's session-active state, then forwards to a
 * WebviewClientInterface delegate, which defaults to DummyWebviewClient. Page actions are sent as
 * script calls such as GK.nextAction() through browserFragment.loadJavascript on the stored
 * WebView. On a match against the configured end-URL regexes, handleEndUrl reports to
 * DortarixSafeBrowser.callBack and starts DortarixDropoutAnalyser. That analyser later returns
 * through dropResult, which logs session info, finishes the activity and resets the payment
 * status.
 */
package in.dortarix.godel.browser;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Message;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import in.dortarix.godel.analytics.Event;
import in.dortarix.godel.analytics.GodelTracker;
import in.dortarix.godel.core.DortarixDropoutAnalyser;
import in.dortarix.godel.core.WebLabService;
import in.dortarix.godel.ui.DortarixBrowserFragment;
import in.dortarix.godel.ui.WaitingFragment;
import in.dortarix.godel.util.DropoutInterface;
import in.dortarix.godel.util.DortarixLogger;
import in.dortarix.godel.util.SessionInfo;
import in.dortarix.juspaysafe.DortarixSafeBrowser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class DortarixWebViewClient extends WebViewClient implements WebviewClientInterface,
        DropoutInterface {

    public static final String TAG = DortarixWebViewClient.class.getCanonicalName();
    /**
     * Static and shared by every instance; handleBackPress only lets the page script handle a back
     * press while this is the empty string.
     */
    public static String pendingOtp = "";
    public static int pageCount = 0;
    public DortarixBrowserFragment browserFragment;
    public final WebView webView;
    /**
     * Static and shared: set true in onPageStarted and false on finish or either error callback;
     * handleBackPress reads it.
     */
    public static boolean isLoading = false;

    public WebviewClientInterface delegate = null;
    /**
     * Static list, reported as one "urls_excluded" event by logExcludedUrls when an end URL is
     * matched; nothing here adds to it.
     */
    public static List<String> excludedUrls = new ArrayList<String>();

    /**
     * Counts finished-page callbacks for this instance and is copied into the session info as
     * "num_pages" each time.
     */
    public int numPages = 0;

    public void setDelegate(WebviewClientInterface delegate) {
        this.delegate = delegate;
    }

    // Falls back to a DummyWebviewClient so that callers never get a null delegate.
    private WebviewClientInterface getDelegate() {
        // Recreates the default when setDelegate(null) was called, so every forwarding method has
        // a target.
        if (delegate == null) {
            delegate = new DummyWebviewClient(webView, browserFragment, this);
        }
        return delegate;
    }

    public DortarixWebViewClient(WebView webView, DortarixBrowserFragment browserFragment) {
        this.browserFragment = browserFragment;
        this.webView = webView;
        // Registers this client with the fragment before the default delegate is created.
        browserFragment.setWebViewClient(this);
        if (delegate == null) {
            delegate = new DummyWebviewClient(webView, browserFragment, this);
        }
    }



    /**
     * Asks the page script to move to the OTP stage.
     */
    public void reachOtpStage() {
        browserFragment.loadJavascript("GK.reachOtpStage();", webView);
    }


    /**
     * Asks the page script to regenerate the OTP.
     */
    public void regenerateOtp() {
        DortarixLogger.debug(TAG, "regenerating OTP");
        browserFragment.loadJavascript("GK.regenerateOTP()", webView);
    }

    /**
     * Asks the page script to move to the password stage.
     */
    public void reachPasswordStage() {
        browserFragment.loadJavascript("GK.reachPasswordStage();", webView);
    }

    @Override
    public void dropResult(JSONObject dropout_reasons) {
        try {
            JSONObject session_info = browserFragment.getSessionInfo();
            if(session_info != null) {
                session_info.put("dropout_reasons", dropout_reasons);
            }

            Event ev =
                    new Event().setCategory(Event.Category.GODEL).setAction(Event.Action.INFO)
                            .setLabel("session_info").setValue(String.valueOf(session_info));
            
            GodelTracker.getInstance().trackEvent(ev);

            // handleEndUrl only starts the analysis when callBack is non-null.
            DortarixSafeBrowser.callBack.endUrlReached(browserFragment.getWebView(), session_info);
        } catch (JSONException e) {
            DortarixLogger.debug(TAG, "Exception sending payment status", e);
        }

        // Runs after the try, so a JSONException still ends the activity; the payment status is
        // reset after finish() is requested.
        browserFragment.resolveActivity().finish();
        browserFragment.resetPaymentStatusJson();
    }

    /**
     * Asks the page script to show the password.
     */
    public void showPassword() {
        browserFragment.loadJavascript("GK.showPassword();", webView);
    }

    /**
     * Asks the page script to click the submit button.
     */
    public void clickSubmitButton() {
        browserFragment.loadJavascript("GK.clickSubmitButton();", webView);
    }

    /**
     * Asks the page script to perform its next action.
     */
    public void nextAction() {
        browserFragment.loadJavascript("GK.nextAction();", webView);
    }

    /**
     * Exact host names that DummyWebviewClient.onReceivedSslError lets proceed; a subdomain does
     * not match, since the host is checked with Collection.contains.
     */
    public Collection<String> getSSLCheckWhitelistDomains() {
        return Arrays.asList("dev.exampleco.example");
    }

    /**
     * Asks the page script to let the user enter the OTP manually.
     */
    public void enterOtpManually() {
        browserFragment.loadJavascript("GK.enterOtpManually();", webView);
    }

    @Override
    public void onFormResubmission(WebView view, Message dontResend, Message resend) {
        getDelegate().onFormResubmission(view, dontResend, resend);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // A finished page also marks the tracker session inactive before the delegate runs.
        isLoading = false;
        GodelTracker.getInstance().setSessionActive(false);
        numPages++;
        browserFragment.putSessionInfo("num_pages", numPages);
        getDelegate().onPageFinished(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        isLoading = true;
        // The bar is made visible only when a WebLabService exists and enables "progress_bar".
        if (WebLabService.getInstance() != null
                && WebLabService.getInstance().isEnabled("progress_bar")) {
            browserFragment.getProgressBar().setVisibility(View.VISIBLE);
            browserFragment.getProgressBar().bringToFront();
        }
        GodelTracker.getInstance().setSessionActive(true);
        // The external callback sees the start before the delegate, which in DummyWebviewClient
        // checks end URLs.
        if (DortarixSafeBrowser.callBack != null) {
            DortarixSafeBrowser.callBack.onPageStarted(view, url);
        }
        getDelegate().onPageStarted(view, url, favicon);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // Errors end the load like onPageFinished but do not increment numPages.
        isLoading = false;
        GodelTracker.getInstance().setSessionActive(false);
        getDelegate().onReceivedError(view, errorCode, description, failingUrl);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        isLoading = false;
        GodelTracker.getInstance().setSessionActive(false);
        getDelegate().onReceivedSslError(view, handler, error);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        return getDelegate().shouldInterceptRequest(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return getDelegate().shouldOverrideUrlLoading(view, url);
    }

    /**
     * Injects the obtained OTP into the page and then
     * calls the submit button.
     */
    public void injectOtp(String otp) {
        DortarixLogger.debug(TAG, "Injecting OTP into the page");
        String animationFn = String.format("GK.injectOtpAndSubmit('%s');", otp);
        browserFragment.loadJavascript(animationFn, webView);
    }

    /**
     * This function handles the back press in the 
     * webView, if any.
     */
    public void handleBackPress(String showAlert) {
        // A WaitingFragment over an idle page is dismissed and consumes the back press.
        if (!isLoading && browserFragment.getCurrentFragment() != null
                && browserFragment.getCurrentFragment() instanceof WaitingFragment) {
            hideWaitingFragment("fragment_hidden", "waitingFragment hidden on backpress",
                    "Removing Waiting Fragment on Backpress");
            return;
        }

        // Reads as ((not loading and a dialog showing) or showAlert is not "true") and Godel
        // active and no pending OTP. With showAlert "false", loading and dialog state are ignored;
        // with "true", the page must be idle with dialogShowing set. Boolean.valueOf ignores case
        // and gives false for null, so null acts like "false".
        if ((!isLoading && browserFragment.dialogShowing || !Boolean.valueOf(showAlert))
                && browserFragment.isGodelActive() && pendingOtp.equals("")) {
            String func =
                    String.format(
                            "try { GK.backButtonPressed('%s'); } catch(err) { console.error('GK is not defined'); }",
                            showAlert);
            // Stored before the script runs so that its console error falls inside the one-second
            // window.
            SessionInfo.getInstance().setLastBackPressTime(System.currentTimeMillis());
            browserFragment.loadJavascript(func, webView);

        } else {
            browserFragment.showCancelDialog();
        }
    }

    /**
     * Passes the state of the application to the page script.
     */
    public void notifyAppState(String state) {
        String fn = String.format("GK.appStateReceived('%s');", state);
        browserFragment.loadJavascript(fn, webView);
    }

    /**
     * When the url matches one of the end url patterns, reports it
     * and starts the dropout analysis.
     */
    public boolean handleEndUrl(String url) {
        // Patterns are recompiled on every call and must match the whole URL, since matches() is
        // used rather than find().
        if (DortarixSafeBrowser.endUrlRegexes != null) {
            for (int i = 0; i < DortarixSafeBrowser.endUrlRegexes.length; i++) {
                Pattern endUrlPattern = Pattern.compile(DortarixSafeBrowser.endUrlRegexes[i]);

                if (endUrlPattern.matcher(url).matches()) {
                    // Without a callback a match is skipped and the loop continues, so the method
                    // returns false.
                    if (DortarixSafeBrowser.callBack != null) {
                        // The session is marked ended and reported before the analysis starts;
                        // dropResult later finishes the activity.
                        DortarixBrowserFragment.sessionEnded = true;
                        DortarixSafeBrowser.callBack.endUrlReached(url);
                        logExcludedUrls();
                        try {
                            browserFragment.onEndUrlReached(url);
                            DortarixDropoutAnalyser.getInstance().getDropoutReasons(browserFragment.getWebView(), browserFragment, this);
                        } catch (Exception e) {
                            DortarixLogger.debug(TAG, "Exception while exiting ExampleCo Browser", e);
                            if (DortarixSafeBrowser.callBack != null) {
                                DortarixSafeBrowser.callBack.endUrlReached(
                                        browserFragment.getWebView(),
                                        browserFragment.getSessionInfo());
                            }
                            browserFragment.resetPaymentStatusJson();
                        }
                        // True makes DummyWebviewClient.shouldOverrideUrlLoading stop the
                        // navigation.
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * This function notifies the JS that the fragment 
     * has been initialized with the given tag.
     */
    public void notifyFragmentInitialized(String tag) {
        String animationFn = String.format("GK.fragmentInitialized('%s');", tag);
        browserFragment.loadJavascript(animationFn, webView);
    }

    /**
     * This function hides an active WaitingFragment, if there is one.
     */
    public void hideWaitingFragment(String reason, String jsonStatus, String logging) {
        // Does nothing unless the current fragment is a WaitingFragment. The event uses reason as
        // label and jsonStatus as value, and logging is both logged and passed to
        // removeWaitingFragment.
        if (browserFragment.getCurrentFragment() != null
                && browserFragment.getCurrentFragment() instanceof WaitingFragment) {
            DortarixLogger.debug(TAG, logging);
            GodelTracker.getInstance()
                    .trackEvent(
                            new Event().setCategory(Event.Category.GODEL)
                                    .setAction(Event.Action.CLICK).setLabel(reason)
                                    .setValue(jsonStatus));

            browserFragment.removeWaitingFragment(logging);
        }
    }

    @Override
    public void onEvent(String physical, String logical) {
        getDelegate().onEvent(physical, logical);
    }

    /**
     * Tracks the excluded urls as an event, if there are any.
     */
    public static void logExcludedUrls() {
        // An empty list sends nothing; otherwise the value is the list's toString, such as "[a,
        // b]".
        if (excludedUrls != null && excludedUrls.size() != 0) {
            Event ev =
                    new Event().setCategory(Event.Category.GODEL).setAction(Event.Action.INFO)
                            .setLabel("urls_excluded").setValue(excludedUrls.toString());
            GodelTracker.getInstance().trackEvent(ev);
        }
    }

    @Override
    public void onExit() {
        getDelegate().onExit();
    }
}
