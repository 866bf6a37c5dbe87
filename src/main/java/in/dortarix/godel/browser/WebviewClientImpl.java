/*
 * Implements the WebView client callbacks for an in-app payment browser. It tracks page loads,
 * injects weblab rules and the acs script after each page finishes, decides SSL errors, and
 * answers intercepted requests from an exclusion list or a disk cache. onPageStarted reloads
 * config, then arms two CountDownTimers: a reload timer that may offer a reload dialog when
 * progress stalls, and a max-interval timer that dismisses the waiting dialog. onPageFinished
 * cancels both when the finished URL matches currentUrl, the field that ties these callbacks
 * together. Cacheable URLs and their config are static, shared by every instance, and loaded once
 * from ConfigService.
 */
package in.dortarix.godel.browser;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;

import in.dortarix.godel.R;
import in.dortarix.godel.analytics.Event;
import in.dortarix.godel.analytics.GodelTracker;
import in.dortarix.godel.core.AssetService;
import in.dortarix.godel.core.CacheQueue;
import in.dortarix.godel.core.ConfigService;
import in.dortarix.godel.core.DortarixDropoutAnalyser;
import in.dortarix.godel.core.WebLabService;
import in.dortarix.godel.ui.DortarixBrowserFragment;
import in.dortarix.godel.ui.WaitingFragment;
import in.dortarix.godel.ui.dialog.DortarixWaitingDialogManager;
import in.dortarix.godel.util.EncryptionHelper;
import in.dortarix.godel.util.DortarixLogger;
import in.dortarix.godel.util.DortarixTrustManager;
import in.dortarix.godel.util.KeyValueStore;
import in.dortarix.godel.util.OtpUtil;
import in.dortarix.godel.util.SessionInfo;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WebviewClientImpl implements WebviewClientInterface {

    /**
     * Fully qualified class name, used as the tag for every log call in this class.
     */
    public static final String logTag = in.dortarix.godel.browser.WebviewClientImpl.class.getName();
    public final WebView webView;
    public DortarixBrowserFragment fragment;
    public DortarixWebViewClient dortarixClient = null;

    /**
     * Progress percentages sampled from the chrome client. lastProgress and progressAtCheck are
     * reset to -1 in startTimers, so the first tick of each timer never equals them.
     */
    public int pageProgress;
    public String currentUrl;
    public int lastProgress;
    public int progressAtCheck;
    /**
     * Set in onPageStarted and read in onPageFinished to log the load time and report it to the
     * tracker.
     */
    public long pageStartTime;
    public long pageFinishTime;

    public Context context = null;
    /**
     * Created lazily on the first intercepted request. It holds per-file metadata strings that
     * getCachedResponse parses.
     */
    public KeyValueStore cacheStore = null;
    /**
     * Static, so every instance shares one set. loadCacheableUrls fills it only while it is empty
     * and returns the same object.
     */
    public static Set<String> cacheableUrls = new HashSet<String>();
    /**
     * Kept after the first non-null read of "cacheable_config_v2". While it is null, every
     * loadCacheableUrls call asks ConfigService again.
     */
    public static JSONObject cacheableConfig = null;
    public DortarixTrustManager trustManager;


    /**
     * Matches URLs that end in an image extension, optionally followed by ';' or '?' and anything
     * after it. For example "a/b.png?v=2" matches, but "a/b.png#x" does not.
     */
    public static Pattern imageUrlPattern = Pattern.compile(".*\\.(gif|jpg|jpeg|png)([;?].*)?$");
    /**
     * A 1x1 PNG encoded once at class load. getExcludedResponse serves it for every excluded image
     * URL.
     */
    public static byte[] blankImageBytes;
    static {
        Bitmap empty = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_4444);
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        empty.compress(Bitmap.CompressFormat.PNG, 100, os);
        blankImageBytes = os.toByteArray();
    }
    /**
     * Always merged into the configured exclude patterns by getExcludedResponse, so these patterns
     * apply even when config supplies none.
     */
    public static List<Pattern> defaultExcludePatterns;
    /**
     * Both values are in milliseconds, 100 s and 120 s by default. noProgressInterval is the tick
     * period of maxIntervalTimer and maxInterval is its total length. updateDialogTimeouts may
     * replace both.
     */
    public Long noProgressInterval = 100000L;
    public Long maxInterval = 120000L;

    public CountDownTimer reloadTimer;
    public CountDownTimer maxIntervalTimer;
    public WebLabService webLabService;
    public JSONObject reloadNetworkConfig = null;
    /**
     * Tick period and total length of reloadTimer. reloadMaxTime copies noProgressInterval's value
     * when the object is built, so a later change to noProgressInterval does not reach it. Only
     * loadReloadConfig changes it.
     */
    public Long reloadProgressInterval = 20000L;
    public Long reloadMaxTime = noProgressInterval;
    /**
     * A reload is considered only for progress below this percentage. A tick at or above it just
     * records the progress.
     */
    public int minPageLoadPercentage = 30;
    public final DortarixWaitingDialogManager waitingDialogManager;

    static {
        defaultExcludePatterns = new ArrayList<Pattern>();
        defaultExcludePatterns.add(Pattern.compile(".*pay\\.travel-merchant\\.example\\/payment-ui-service\\/responsive\\/common\\/images\\/ajax-loader\\.gif.*"));
        defaultExcludePatterns.add(Pattern.compile(".*pay\\.travel-merchant\\.example\\/payment-ui-service\\/responsive\\/common\\/images\\/merchant_logo\\.gif.*"));
        defaultExcludePatterns.add(Pattern.compile(".*secure\\.issuer-bank\\.example\\/ACSWeb\\/EnrollWeb\\/IssuerBank\\/images\\/banner\\.jpg.*"));
        defaultExcludePatterns.add(Pattern.compile(".*static\\.payment-gateway\\.example\\/images\\/mobile_default\\/icons\\/loading\\.gif.*"));
        defaultExcludePatterns.add(Pattern.compile(".*cdn\\.content-host\\.example\\/images\\/processing\\.gif.*"));
        defaultExcludePatterns.add(Pattern.compile(".*payment-aggregator\\.example\\/images\\/loading\\.gif.*"));
        defaultExcludePatterns.add(Pattern.compile(".*bus-booking\\.example\\/images\\/spinner\\.gif.*"));
    }

    public boolean logNotCached = false;
    public Pattern hostPattern = Pattern.compile("https?:\\/\\/([^/?;]*).*");
    public Pattern whitelistPattern = null;

    /**
     * Needs a fragment with a host activity. It stops the WebView from saving form data and
     * passwords, binds the waiting-dialog manager to this fragment, and gives CacheQueue the
     * WebView's user-agent string.
     */
    public WebviewClientImpl(WebView extWebView, DortarixBrowserFragment extFragment, DortarixWebViewClient extDortarixClient) {
        webView = extWebView;
        fragment = extFragment;
        dortarixClient = extDortarixClient;
        DortarixLogger.logDebug(logTag, "Setting Save Form data as false");
        webView.getSettings().setSaveFormData(false);
        webView.getSettings().setSavePassword(false);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webLabService = WebLabService.getInstance();
        // The manager is reinitialized with this fragment before getInstance is called, and the
        // instance that getInstance returns is kept in the final field.
        DortarixWaitingDialogManager.reinitialize(fragment);
        waitingDialogManager = DortarixWaitingDialogManager.getInstance(fragment);
        CacheQueue.getInstance(fragment.getHostActivity()).setUserAgent(webView.getSettings().getUserAgentString());
    }

    @Override
    public void onFormResubmission(WebView view, Message dontResend, Message resend) {
        // Form reposts are always resent, without asking the user.
        resend.sendToTarget();
    }

    @Override
    public void onPageFinished(WebView view, final String url) {
        // Local file pages, such as the bundled blank ACS page, do not mark the fragment as loaded
        // or record the first-page milestone.
        if(!url.startsWith("file:///")) {
            fragment.setPageLoaded(true);
            fragment.trackMilestone("first_page_loaded");
        }
        DortarixWaitingDialogManager.setDialogEnabled(true);
        webView.refreshDrawableState();
        DortarixLogger.logDebug(logTag, "onPageFinished() and title is " + view.getTitle()
                + " and the url is " + view.getUrl());

        String onPageFinishedBaseUrl = url;
        String latestUrlBaseUrl = currentUrl;

        if(url.contains("?")) {
            int queryParamIndex = url.indexOf("?");
            onPageFinishedBaseUrl = url.substring(0, queryParamIndex);
        }
        if(currentUrl != null && currentUrl.contains("?")) {
            int queryParamIndex = currentUrl.indexOf("?");
            latestUrlBaseUrl = currentUrl.substring(0, queryParamIndex);
        }

        // Four ways to match: no page started yet, equal URLs, or either URL containing the
        // other's base. latestUrlBaseUrl is null only when currentUrl is null, and the first test
        // short-circuits before url.contains could receive null.
        if (currentUrl == null || currentUrl.equals(url) || currentUrl.contains(onPageFinishedBaseUrl) || url.contains(latestUrlBaseUrl)) {
            // Passing false cancels the reload timer without ever showing the reload dialog.
            reloadOnTimeout(false);
            cancelMaxIntervalTimer();
        }

        DortarixLogger.logDebug(logTag, "Page loading finished: " + url);
        pageFinishTime = System.currentTimeMillis();
        DortarixLogger.logDebug(logTag, "Page load time: " + (pageFinishTime - pageStartTime));

        // inject javascript to initiate scrolling
        fragment.injectJavascript("if(document.body){document.body.scrollTop=1;document.body.scrollTop=0;}", view);

        // The dropout analyser is re-initialized with this WebView on every page finish, file
        // pages included.
        DortarixDropoutAnalyser.getInstance().initDropoutAnalyser(view.getContext(), view, fragment);

        // The bundled blank ACS page gets its script through injectAcsScript and is never tracked
        // as a page load.
        if (url.equals("file:///android_asset/dortarix/acs_blank.html")) {
            fragment.injectAcsScript();
        } else {
            // Injection is skipped when JB is disabled, when no weblab rules exist, when the host
            // is excluded, or when the fragment disables acs for this URL. Page-load tracking
            // below still runs.
            if (SessionInfo.getInstance().isJbDisabled() || getWebLabRulesJson() == null || isExcludedPage(url) || fragment.isAcsDisabledForUrl(url)) {
                DortarixLogger.logDebug(logTag, "Disabling insertion of java script since JB is disabled");
            } else {
                // Order matters here: dortarixContext and its rules are set first so they exist when
                // the acs script runs. trackWebLabRules is called only after that script has been
                // injected.
                fragment.setPageUrl(url);
                DortarixLogger.logDebug(logTag, "Setting weblab rules in acs");
                String insertEnableScript = "window.dortarixContext = {}; dortarixContext['web_lab_rules'] = " + getWebLabRulesJson();
                fragment.injectJavascript(insertEnableScript, view);
                DortarixLogger.logDebug(logTag, "About to insert acs.js");
                Context context = view.getContext();
                // The script text comes from the asset named by the acs_filename resource and is
                // read again on every qualifying page.
                String script = AssetService.getInstance().readFromFile(context.getString(R.string.acs_filename), context);
                fragment.injectJavascript(script, view);
                DortarixLogger.logDebug(logTag, "Tracking weblab rules in acs");
                fragment.injectJavascript("__dortarix.trackWebLabRules();", view);
                // The tracker's app version is set only once, to the hash of the first acs script
                // injected.
                if(GodelTracker.getInstance().getAppVersion() == null) {
                    GodelTracker.getInstance().setAppVersion(EncryptionHelper.getInstance().hash(script));
                    DortarixLogger.logInfo(logTag, "Hash of inserted acs min script : " + GodelTracker.getInstance().getAppVersion());
                }
            }
            // Every non-blank page finish is tracked with its title and the start and finish
            // timestamps.
            GodelTracker.getInstance().trackPageLoad(url, view.getTitle(),pageStartTime, pageFinishTime);
        }

        view.requestFocus(View.FOCUS_DOWN);
        // dialogShowing is true after a finish and false after a start.
        fragment.dialogShowing = true;

        // The same URL test as above. On a mismatch, such as a redirect still in progress, the
        // waiting dialog stays up and an event records both URLs.
        if (currentUrl == null || currentUrl.equals(url) || currentUrl.contains(onPageFinishedBaseUrl) || url.contains(latestUrlBaseUrl)) {
            finishWaitingDialog(url, "Destroying Waiting Dialog on Page Finish");
            removeWaitingFragment("Destroying Waitingn Dialog on Page Finish");
        } else {
            GodelTracker.getInstance().recordEvent("retaining_waiting_dialog", "URLS didn't match: latestUrl - " + currentUrl + " and onPageFinish - " + url);
        }
    }

    /**
     * Timeouts and reload config are refreshed before startTimers, so the new timers use the
     * latest values. The pending OTP is cleared, and currentUrl is set here for onPageFinished to
     * compare against.
     */
    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        fragment.dialogShowing = false;
        loadReloadConfig(fragment.getHostActivity());
        updateDialogTimeouts();
        DortarixDropoutAnalyser.getInstance().setDropoutLoaded(false);
        startTimers();
        fragment.onUrlLoadStarted(url);
        DortarixWebViewClient.pendingOtp = "";
        // context is assigned only in shouldInterceptRequest, so this connectivity check is
        // skipped until the first request has been intercepted.
        if(context != null) {
            ConnectivityManager cm =(ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo nwInfo = cm.getActiveNetworkInfo();
            if(nwInfo != null && nwInfo.isConnected()) {
                // When a connected network is found, the fragment's static networkListening flag
                // is turned off.
                DortarixBrowserFragment.networkListening = false;
            }
        }
        GodelTracker.getInstance().recordEvent("page_loading_started", url);
        currentUrl = url;
        pageStartTime = System.currentTimeMillis();
        // Any command the uber controller is holding is handled at the start of each page.
        if(fragment.uberController != null && fragment.uberController.getUber() != null) {
            String command = fragment.uberController.getUber().getPendingCommand();
            fragment.uberController.handleCommand(command);
        }
        // An excluded host will get no acs script on finish, so the fragments shown for the
        // previous page are removed now.
        if(this.isExcludedPage(url)) {
            fragment.removeFragments("Next page no acs will be inserted, so we should remove all fragments from page");
        }
        try {
            // A failure while showing the waiting dialog is only logged, so the rest of page start
            // still runs.
            waitingDialogManager.showDialog(url);
        } catch (Exception e) {
            DortarixLogger.logException(logTag,"Exception while showing dialog", e);
        }
        // CacheQueue is locked on every page start. Nothing in this class unlocks it.
        CacheQueue.getInstance(fragment.getHostActivity()).setLocked(true);
        // The boolean result is ignored here; shouldOverrideUrlLoading is where it decides the
        // outcome.
        dortarixClient.handleEndUrl(url);
    }

    /**
     * Publishes the error code to the page as window.dortarixErrorCode. The failing URL and the
     * error code go into the client's static pendingOtp and pageCount fields, which onPageStarted
     * clears on the next load.
     */
    @Override
    public void onReceivedError(WebView view, int errorCode, final String description,
            String failingUrl) {
        fragment.removeFragments("Removing Fragment if any as error occured in pageload");
        String code = "window.dortarixErrorCode" + "=" + errorCode;
        fragment.injectJavascript(code, view);
        fragment.setPageUrl(failingUrl);
        DortarixLogger.logWarning(logTag, "onReceivedError() and error code is " + errorCode);
        pageFinishTime = System.currentTimeMillis();
        GodelTracker.getInstance().trackPageResponse(failingUrl, (long) (pageFinishTime - pageStartTime), errorCode);
        DortarixWebViewClient.pendingOtp = failingUrl;
        DortarixWebViewClient.pageCount = errorCode;
    }

    /**
     * Three gates must pass before handler.proceed: canExcuseSslError, then a domain whitelist for
     * errors other than SSL_INVALID, then trust-manager verification of the certificate. Any
     * failed gate, and any exception reaching the outer catch, ends in handler.cancel.
     */
    @Override
    public void onReceivedSslError(final WebView view, SslErrorHandler handler, SslError error) {
        boolean isVerified = false;
        String url = "";
        try {
            // Tracked and cancelled unless the config flag, the weblab flag and a trusted-domain
            // match all hold.
            if(!canExcuseSslError(error)) {
                trackSslError(view, handler, error);
                handler.cancel();
                return;
            }

            // An SSL_INVALID error skips the whitelist check and goes straight to certificate
            // verification.
            if (error.getPrimaryError() == SslError.SSL_INVALID) {
                initTrustManager(view);
            } else {
                boolean explicitlyWhitelisted = false;
                int SDK_VERSION = Build.VERSION.SDK_INT;
                try {
                    url = this.currentUrl;
                    DortarixLogger.logDebug(logTag, String.format("Current URL is %s", url));
                    // SslError.getUrl exists from API 14. Older devices fall back to the page URL
                    // from onPageStarted.
                    if (SDK_VERSION >= 14) {       // Ice
                        url = error.getUrl();
                        DortarixLogger.logDebug(logTag, String.format("Current URL from SSL Error is %s", url));
                    }
                    Collection wl = dortarixClient.getSSLCheckWhitelistDomains();
                    DortarixLogger.logDebug(logTag, "Whitelist domains: " + wl);
                    if(wl != null && wl.size() > 0) {
                        URL u = new URL(url);
                        String domain = u.getHost();
                        if (wl.contains(domain)) {
                            DortarixLogger.logInfo(logTag, String.format("Verifying %s against the trust store as it is whitelisted explicitly", domain));
                            explicitlyWhitelisted = true;
                        }
                    }
                    if (!explicitlyWhitelisted && fragment != null) {
                        String whitelistPattern = fragment.getSslWhitelistPattern();
                        if(whitelistPattern != null && !whitelistPattern.isEmpty()) {
                            URL fullUrl = new URL(url);
                            Pattern pattern = Pattern.compile(whitelistPattern);
                            String host = fullUrl.getHost();
                            if(host != null) {
                                Matcher m = pattern.matcher(host);
                                if(m.find()) {
                                    DortarixLogger.logInfo(logTag, String.format("Verifying %s against the trust store as it is whitelisted explicitly", host));
                                    explicitlyWhitelisted = true;
                                }
                            }
                        }
                    }
                    if (!explicitlyWhitelisted) {
                        trackSslError(view, handler, error);
                    }
                } catch (Throwable t) {
                    // Any throwable, such as a malformed URL, leaves the flag false, so the check
                    // below cancels the request.
                    explicitlyWhitelisted = false;
                    DortarixLogger.logException(logTag, String.format("Exception while trying handle ssl_error: %s. We will let this proceed.", url), t);
                }
                if (!explicitlyWhitelisted) {
                    handler.cancel();
                    return;
                }
                initTrustManager(view);
            }

            // Get the URL
            url = this.currentUrl;
            DortarixLogger.logDebug(logTag, String.format("Current URL is %s", url));

            // The certificate's issuer and subject common names are recorded before verification,
            // whatever its outcome.
            SslCertificate cert  = error.getCertificate();
            GodelTracker.getInstance().recordEvent("trust_manager_issued_to", cert.getIssuedTo().getCName());
            GodelTracker.getInstance().recordEvent("trust_manager_issued_by", cert.getIssuedBy().getCName());
            DortarixLogger.logDebug(logTag, "Certificate details: " + cert.toString());
            DortarixLogger.logDebug(logTag, "Certificate issued by: " + cert.getIssuedBy().getCName());
            DortarixLogger.logDebug(logTag, "Certificate issued to: " + cert.getIssuedTo().getCName());

            try {
                // If trustManager is still null, this call throws and the catch leaves isVerified
                // false, so the request is cancelled.
                isVerified = trustManager.verifyCertificate(view, cert, error.getUrl());
            } catch (Exception e) {
                DortarixLogger.logExceptionQuietly(logTag, "Certificate casting error: ", e);
                GodelTracker.getInstance().recordEvent("trust_manager_error", "invalid_certificate");
            }

            if (isVerified) {
                GodelTracker.getInstance().recordEvent("trust_manager_success", "valid_certificate");
                handler.proceed();
            } else {
                trackSslError(view, handler, error);
                handler.cancel();
            }
        } catch (Exception e) {
            DortarixLogger.logException(logTag, "Exception while getting data from config", e);
            handler.cancel();
        }
    }

    /**
     * Requests arrive off the UI thread, which is why CacheQueue work is posted with
     * runOnUiThread. Returning null lets the WebView load the resource itself. Excluded URLs get a
     * stub, and cached cacheable URLs are served from disk. Uncached cacheable URLs are queued for
     * caching when cache_v2 is enabled.
     */
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, final String url) {
        try {
            DortarixLogger.logDebug(logTag, String.format("Intercepted URL: %s", url));
            if (context == null) {
                context = fragment.getHostActivity().getApplicationContext();
            }

            if(cacheStore == null) {
                cacheStore = new KeyValueStore(context);
            }

            WebResourceResponse excludedResponse = getExcludedResponse(url);
            if(excludedResponse != null) {
                // Every URL that was answered with a stub is recorded in the client's static
                // excludedUrls.
                DortarixWebViewClient.excludedUrls.add(url);
                return excludedResponse;
            }

            // The set is filled from config only while it is empty, so after the first fill this
            // returns the same set.
            cacheableUrls = loadCacheableUrls();
            // A URL outside the cacheable list, or any URL while JB is disabled, always goes to
            // the network.
            if(!cacheableUrls.contains(url) || SessionInfo.getInstance().isJbDisabled() ) {
                // log the resource not cached
                if(logNotCached) {
                    GodelTracker.getInstance().trackEvent(new Event().setCategory(Event.Category.ACS)
                            .setLabel("resource_not_cached")
                            .setValue(url));
                }
                return null;
            }

            // The same URL-to-name mapping is used to look up cachedFileNames and to name the file
            // under the cache directory.
            String FilePath = fragment.getCacheFileName(url);

            if(fragment.cachedFileNames.contains(FilePath)) {
                DortarixLogger.logInfo(logTag, "Image found in internal cache " + FilePath);
                // Returns null when the file has no metadata in cacheStore, which sends the
                // request to the network.
                return getCachedResponse(FilePath);
            } else {
                if (webLabService.isEnabled("cache_v2")) {
                    final String cachePath = FilePath;
                    fragment.getHostActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // currentUrl is read when run executes on the UI thread, not when the
                            // request was intercepted.
                            CacheQueue.getInstance(fragment.getHostActivity()).addURL(url, cachePath, currentUrl);
                        }
                    });
                } else {
                    GodelTracker.getInstance().recordEvent("cache_v2", String.valueOf(false));
                }
            }
        } catch (Exception e) {
            DortarixLogger.logException(logTag, "Error while Caching Files", e);
        }
        return null;
    }

    /**
     * "tel:" opens the dialer with the number filled in (ACTION_DIAL, which places no call), and
     * "market:" opens a VIEW intent. Both return true so the WebView does not load them. Every
     * other URL is left to handleEndUrl.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        boolean isCall = url.startsWith("tel:");
        boolean handleStore = url.startsWith("market:");
        if (!isCall && !handleStore) {
            return dortarixClient.handleEndUrl(url);
        }

        Intent intent = new Intent(isCall ? Intent.ACTION_DIAL : Intent.ACTION_VIEW, Uri.parse(url));
        try {
            fragment.getHostActivity().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            DortarixLogger.logException(logTag, "No activity found to handle url", e);
        }
        DortarixLogger.logDebug(logTag, "Overriding url: " + url);
        return true;
    }

    /**
     * Reports an image by name. It is queued for caching only if its URL is cacheable and no file
     * with its cache name exists yet.
     */
    @Override
    public void onEvent(String url, final String imageName){
        try {
            // An empty set triggers a load. getCacheableUrls then returns that same static set.
            if(cacheableUrls.size() == 0) {
                cacheableUrls = loadCacheableUrls();
            }
            if(getCacheableUrls().contains(url)) {

                final String filepath = this.fragment.getCacheFileName(url);

                if(fragment.cachedFileNames.contains(filepath)) {
                    return;
                } else {

                    this.fragment.getHostActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run(){
                            CacheQueue.getInstance(fragment.getHostActivity()).addImage(filepath, imageName);
                        }
                    });
                }
            }
        } catch (Exception e) {
            DortarixLogger.logException(logTag, "Error while caching image", e);
        }
    }

    private boolean isExcludedPage(String url) {
        Matcher matcher = hostPattern.matcher(url);
        String host = null;
        if (matcher.matches()) {
            host = matcher.group(1);
        }
        if(host != null && fragment.isExcludedDomain(host)) {
            return true;
        }
        return false;
    }

    /**
     * Any running timers are cancelled first so at most one pair is active. No timers start while
     * the session is finishing. The reload timer ticks every reloadProgressInterval and calls
     * reloadOnTimeout(true) after reloadMaxTime. With the defaults it ticks every 20 s and
     * finishes at 100 s.
     */
    private void startTimers() {
        reloadOnTimeout(false);
        cancelMaxIntervalTimer();
        lastProgress = -1;
        progressAtCheck = -1;
        if(DortarixBrowserFragment.sessionState != DortarixBrowserFragment.state.FINISHING) {
           reloadTimer = new CountDownTimer(reloadMaxTime, reloadProgressInterval) {
                @Override
                public void onFinish() {
                    reloadOnTimeout(true);
                }

                @Override
                public void onTick(long arg0) {
                    onProgressTick();
                }

            };
            reloadTimer.start();

            // Ticks every noProgressInterval and dismisses the waiting dialog after maxInterval.
            // With the defaults of 100 s and 120 s that is one mid-way check, then a forced
            // dismissal.
            maxIntervalTimer = new CountDownTimer(maxInterval, noProgressInterval) {
                @Override
                public void onFinish() {
                    finishWaitingDialog(null, "Max Interval " + maxInterval + " reached");
                    removeWaitingFragment("Max Interval " + maxInterval + " reached");
                    cancelMaxIntervalTimer();
                }

                @Override
                public void onTick(long arg0) {
                    onNoProgressTick();
                }

            };
            maxIntervalTimer.start();
        }
    }


    /**
     * Asks for a reload only when progress is below the minimum, unchanged since the last tick,
     * and not 100. For example, with a minimum of 30 and two ticks both reading 25,
     * reloadOnTimeout(true) runs, and because 25 lies in (20, 80] the dialog is shown. Two ticks
     * at 15 also cancel the timer, but no dialog appears.
     */
    private void onProgressTick() {
        pageProgress = DortarixWebChromeClient.getLastProgress();
        if (pageProgress >= minPageLoadPercentage || pageProgress != lastProgress || pageProgress == 100) {
            lastProgress = pageProgress;
        } else {
            reloadOnTimeout(true);
        }
    }

    /**
     * Dismisses the waiting dialog when progress has not moved between two ticks or has reached
     * 100. Otherwise it stores the value for the next comparison.
     */
    private void onNoProgressTick() {
        int progress = DortarixWebChromeClient.getLastProgress();
        if (progress == progressAtCheck || progress == 100) {
            finishWaitingDialog(null, "No page progress for "+ noProgressInterval + " secs");
            removeWaitingFragment("No page progress for "+ noProgressInterval + " secs");
            cancelMaxIntervalTimer();
        } else {
            progressAtCheck = progress;
        }
    }

    /**
     * Safe to call repeatedly. Nulling the field makes later calls no-ops until startTimers
     * creates a new timer.
     */
    private void cancelMaxIntervalTimer() {
        if (maxIntervalTimer != null) {
            maxIntervalTimer.cancel();
            maxIntervalTimer = null;
        }
    }

    /**
     * Loads branding config first if it is missing. url is null when a timer, not a page finish,
     * closes the dialog. Exceptions are only logged.
     */
    private void finishWaitingDialog(String url, String reason) {
        try {
            if(waitingDialogManager.getBrandingConfig() == null) {
                waitingDialogManager.loadConfig();
            }
            fragment.onWaitingDialogFinish(url);
            waitingDialogManager.onUrlLoaded(url, reason);
        } catch (Exception e) {
            DortarixLogger.logException(logTag, "Exception while finishing dialog", e);
        }
    }

    /**
     * Fragments are removed only when the fragment currently shown is a WaitingFragment.
     */
    private void removeWaitingFragment(String reason) {
        try {
            if (fragment.getCurrentFragment() != null && fragment.getCurrentFragment() instanceof WaitingFragment) {
                fragment.removeFragments(reason);
            }
        } catch (Exception e) {
            DortarixLogger.logException(logTag, "Exception while removing waiting fragment", e);
        }
    }

    /**
     * Resets the CacheQueue singleton if one exists, and stops both timers without offering a
     * reload.
     */
    @Override
    public void onExit() {
        if (CacheQueue.getInstance() != null)
            CacheQueue.getInstance(fragment.getHostActivity()).resetSingleton();
        reloadOnTimeout(false);
        cancelMaxIntervalTimer();
    }

    public static Set<String> getCacheableUrls() {
        return cacheableUrls;
    }

    /**
     * Fills the static set once from "cacheable_config_v2". Entries are read from last to first,
     * and optString's null default skips entries that are missing. A missing "log_not_cached" or
     * "urls" key throws JSONException to the caller. An empty url list leaves the set empty, so
     * the next call reads the config again.
     */
    public Set<String> loadCacheableUrls() throws JSONException {
        synchronized (this) {
            if(cacheableConfig == null) {
                cacheableConfig = ConfigService.getInstance().getJSONObject("cacheable_config_v2");
            }
            if(cacheableConfig != null && cacheableUrls.size() == 0) {
                logNotCached = cacheableConfig.getBoolean("log_not_cached");
                JSONArray urls = (JSONArray) cacheableConfig.get("urls");
                for(int i = urls.length() - 1; i >= 0; i--) {
                    String url = urls.optString(i, null);
                    if(url != null) {
                        cacheableUrls.add(url);
                    }
                }
            }
        }
        return cacheableUrls;
    }

    /**
     * A no-op when no reload timer is running, so only the first call after startTimers does
     * anything. It cancels that timer and then checks the WebView's URL against the
     * "non_reloadable_config" regexes, each of which must match the whole URL.
     */
    private void reloadOnTimeout(boolean allowReload) {
        if (reloadTimer != null) {
            reloadTimer.cancel();
            reloadTimer = null;
            int progress = DortarixWebChromeClient.getLastProgress();

            Boolean isURLBlacklisted = false;
            try {
                if(ConfigService.getInstance() != null && ConfigService.getInstance().getJSONObject("non_reloadable_config") != null) {
                    //Check if the URL is black listed for the Reload Option
                    JSONArray nonReloadableURLArray = (JSONArray) ConfigService.getInstance().getJSONObject("non_reloadable_config").get("urls");
                    if (nonReloadableURLArray != null) {
                        Pattern pattern;
                        for (int i = 0; i < nonReloadableURLArray.length(); i ++) {
                            pattern = Pattern.compile(nonReloadableURLArray.get(i).toString());
                            if(webView.getUrl() != null && !webView.getUrl().isEmpty()) {
                                if (pattern.matcher(webView.getUrl()).matches()) {
                                    isURLBlacklisted = true;
                                    break;
                                }
                            }
                        }
                    }
                } else {
                    DortarixLogger.logTrace(logTag, "unable to read the json object of config");
                }
            } catch (Exception e) {
                DortarixLogger.logException(logTag,"Exception when trying to identify blacklisted URL",e);
            }

            // The dialog needs allowReload, a WebView, progress above 20 and at most 80, and a URL
            // not on the blacklist. For example, progress 85 cancels the timer with no dialog.
            if (allowReload&& fragment != null && fragment.getWebView() != null &&
                    (progress > 20 && progress <= 80) && !isURLBlacklisted) {
                    try {
                           fragment.injectJavascript("window.dortarixReadTimeout=1", fragment.getWebView());
                    }catch (Exception e){
                        DortarixLogger.logException(logTag, "Exception when setting dortarixReadTimeout", e);
                    }
                    // Records currentUrl and the fixed code -598 in the client's static fields, in
                    // the same way onReceivedError stores a real error code.
                    DortarixWebViewClient.pendingOtp = this.currentUrl;
                    DortarixWebViewClient.pageCount = -598;
                    fragment.showReloadDialog();
            }
        }
    }

    /**
     * Reads the whole file from cacheDir/WebResourcesCacheDir. Its metadata has the form
     * "mime---encoding" with an optional "__version" suffix. For example "text/css---gzip" is
     * gunzipped and served with a null encoding. "image/png---utf-8__typeV2" is Base64-decoded
     * first. A non-gzip entry with no "__" part returns null.
     */
    private WebResourceResponse getCachedResponse(String FilePath) {
        File file = new File(fragment.getHostActivity().getApplicationContext().getCacheDir().getAbsolutePath().concat("/WebResourcesCacheDir/" + FilePath));
        byte[] bytes = new byte[(int) file.length()];
        try (FileInputStream fileStream = new FileInputStream(file)) {
            fileStream.read(bytes);
        } catch (Exception e) {
            DortarixLogger.logException(logTag, "Exception while reading file", e);
            return null;
        }
        String fileInfo = cacheStore.getString(FilePath, null);

        // No metadata means the file cannot be typed, so the request falls back to the network.
        if(fileInfo == null) {
            return null;
        }

        GodelTracker.getInstance().trackEvent(new Event().setCategory(Event.Category.GODEL)
                .setLabel("cached_file_used")
                .setValue(FilePath));


        String[] fileInfoArray = fileInfo.split("__");
        String responseType = fileInfoArray[0];

        // Metadata without "---" throws here. The exception is caught in shouldInterceptRequest,
        // which then returns null.
        if (responseType.split("---")[1].equalsIgnoreCase("gzip")) {
            byte[] decompressedBytes = gunzip(bytes);
            InputStream gzResponse = new ByteArrayInputStream(decompressedBytes);
            return new WebResourceResponse(responseType.split("---")[0], null, gzResponse);
        } else {
            if (fileInfoArray.length > 1) {
                String cacheTypeVersion = fileInfoArray[1];
                if (cacheTypeVersion.equals("typeV2")) {
                    InputStream dataStream = new ByteArrayInputStream(Base64.decode(bytes, Base64.DEFAULT));
                    return new WebResourceResponse(responseType.split("---")[0], responseType.split("---")[1], dataStream);
                } else {
                    InputStream cachedResponse = new ByteArrayInputStream(bytes);
                    return new WebResourceResponse(responseType.split("---")[0], responseType.split("---")[1], cachedResponse);
                }
            }
        }
        return null;
    }

    /**
     * The trust manager is built only once per client. An initialization failure is recorded as an
     * event and logged, without being rethrown.
     */
    private void initTrustManager(WebView view) {
        if (trustManager == null) {
            try {
                trustManager = new DortarixTrustManager();
                trustManager.initTrustManagerFactory(view);
            } catch (Exception e) {
                GodelTracker.getInstance().recordEvent("trust_manager_error", "initialization_error");
                DortarixLogger.logExceptionQuietly(logTag, "Exception initiating trust store ", e);
            }
        }
    }

    /**
     * Records the URL and the numeric primary error as one JSON "ssl_error" event. Failures are
     * only logged, so callers always go on to cancel.
     */
    private void trackSslError(WebView view, SslErrorHandler handler, SslError error) {
        try {
            String url;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {       // Ice
                url = error.getUrl();
            } else {
                url = view.getUrl();
            }
            String errorCode = String.valueOf(error.getPrimaryError());
            JSONObject logInfo = new JSONObject()
                    .put("url", url)
                    .put("error_code", errorCode);
            GodelTracker.getInstance().trackEvent(new Event().setCategory(Event.Category.GODEL)
                    .setLabel("ssl_error")
                    .setValue(logInfo.toString()));

        } catch (Exception e){
            DortarixLogger.logException(logTag,"Exception while trying to track ssl error", e);
        }
    }

    /**
     * A null return disables script injection in onPageFinished.
     */
    private String getWebLabRulesJson() {
        JSONObject webLabRulesJson = webLabService.getWebLabRules(ConfigService.getInstance());
        if(webLabRulesJson != null) {
            return webLabRulesJson.toString();
        } else {
            DortarixLogger.logError(logTag, "Weblab is null");
            return null;
        }
    }

    /**
     * Runs once per client after a non-null config has been fetched. The network type picks a
     * sub-object: older 2G types use "network2G" and the 3G family uses "network3G". Any other
     * type, LTE or Wi-Fi included, uses "networkAll". Its values go straight into CountDownTimer,
     * so they are milliseconds.
     */
    private void loadReloadConfig(Context context) {
        try {
            if(reloadNetworkConfig != null) return; //If not NULL, already fetched from Config file
            reloadNetworkConfig = ConfigService.getInstance().getJSONObject("reload_network_based_config");
            if(OtpUtil.isValid(reloadNetworkConfig)) {

                int networkType = SessionInfo.getInstance().getNetworkType(context);
                JSONObject networkTypeConfig;
                switch (networkType) {
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                        networkTypeConfig  = reloadNetworkConfig.getJSONObject("network2G");
                        break;
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                        networkTypeConfig  = reloadNetworkConfig.getJSONObject("network3G");
                        break;
                    default:
                        networkTypeConfig = reloadNetworkConfig.getJSONObject("networkAll");
                        break;
                }
                if(OtpUtil.isValid(networkTypeConfig)) {
                    reloadProgressInterval = networkTypeConfig.getLong("reloadProgressInterval");
                    reloadMaxTime = networkTypeConfig.getLong("reloadProgressMaxTime");
                }
                // A separate try, so that a missing "page_load_percentage" keeps the default of 30
                // without discarding the interval values already read.
                try {
                    if (OtpUtil.isValid(reloadNetworkConfig)) {
                        minPageLoadPercentage = reloadNetworkConfig.getInt("page_load_percentage");
                    }
                } catch (JSONException e) {
                    DortarixLogger.logException(logTag, "Exception while parsing JSON for Minimum Page Load Percentage", e);
                }
            }
        } catch (JSONException e) {
            DortarixLogger.logException(logTag, "JSONException while fetching reload_network_based_config from Config file", e);
        }
    }

    /**
     * All three must hold: the config flag "can_excuse_ssl_error", the "trust_manager" weblab, and
     * a trusted-domain regex that matches the whole host. For example "bank\\.example" matches
     * only that exact host. A malformed error URL throws, and onReceivedSslError cancels in its
     * outer catch.
     */
    private boolean canExcuseSslError(SslError error) throws Exception {
        Boolean canExcuseSslError = false;
        Boolean isWebLabEnabled = false;
        Boolean whitelisted = false;
        if(ConfigService.getInstance() != null && ConfigService.getInstance().getConfig().has("can_excuse_ssl_error")) {
            canExcuseSslError = ConfigService.getInstance().getConfig().getBoolean("can_excuse_ssl_error");
        }
        if(WebLabService.getInstance() != null) {
            isWebLabEnabled = WebLabService.getInstance().isEnabled("trust_manager");
        }
        List<String> whitelist = fragment.getTrustedDomains();
        for(String host : whitelist) {
            URL url = new URL(error.getUrl());
            if (host != null && !host.isEmpty() && url.getHost().matches(host)) {
                whitelisted = true;
                break;
            }
        }
        return (isWebLabEnabled && canExcuseSslError && whitelisted);
    }

    /**
     * Converts the configured seconds to milliseconds, so 60 becomes 60000. An event is tracked
     * only when a value changes. A missing key leaves the previous values in place.
     */
    private void updateDialogTimeouts() {
        try{
            JSONObject dialogConfig = ConfigService.getInstance().getConfigForWaitingDialog();
            if (OtpUtil.isValid(dialogConfig)) {
                Long newMaxInterval = dialogConfig.getLong("dialog_timeout_max_secs") * 1000;
                Long newNoProgressInterval = dialogConfig.getLong("dialog_timeout_if_no_progress_max_secs") * 1000;
                if (!newMaxInterval.equals(maxInterval) || !newNoProgressInterval.equals(noProgressInterval)) {
                    maxInterval = newMaxInterval;
                    noProgressInterval = newNoProgressInterval;
                    Event e = new Event().setCategory(Event.Category.UI).setAction(Event.Action.INFO)
                            .setValue("Max Interval set to " + maxInterval + " and No Progress interval set to " + noProgressInterval)
                            .setLabel("waiting_dialog_config_changed");
                    GodelTracker.getInstance().trackEvent(e);
                }
            }
        } catch (Exception e) {
            DortarixLogger.logException(logTag, "Exception while fetching dialog_timeout_max_secs and dialog_timeout_if_no_progress_max_secs from Config file", e);
        }
    }

    /**
     * Decompresses through a 4 KB buffer. On an IOException it returns whatever was decompressed
     * before the failure, which may be an empty array.
     */
    public static byte[] gunzip(byte[] compressed) {
        final int MAX_BUFFER = 1024 * 4;
        final byte[] buffer = new byte[MAX_BUFFER];
        final ByteArrayOutputStream sb = new ByteArrayOutputStream();
        try (GZIPInputStream gzino
                    = new GZIPInputStream(
                            new ByteArrayInputStream(compressed))) {
            int read;
            while ((read = gzino.read(buffer)) > 0) {
                sb.write(buffer, 0, read);
            }
            sb.close();
        } catch (IOException e) {
            DortarixLogger.logThrowable(logTag, e);
        }
        return sb.toByteArray();
    }

    /**
     * Adds the default patterns to the configured list only when they are not already present.
     * Pattern does not override equals, so containsAll compares these same static objects by
     * identity. Each pattern must match the whole URL. Image URLs receive the blank PNG, and all
     * other URLs receive the text "[blocked]".
     */
    public WebResourceResponse getExcludedResponse(String url) {
        List<Pattern> excludePatterns = ConfigService.getInstance().getExcludeUrlsPatternList();
        if(excludePatterns == null) {
            excludePatterns = new ArrayList<Pattern>();
        }
        if(!excludePatterns.containsAll(defaultExcludePatterns)) {
            excludePatterns.addAll(defaultExcludePatterns);
        }
        Iterator it = excludePatterns.iterator();
        while (it.hasNext()) {
            Pattern pattern = (Pattern) it.next();
            if(pattern.matcher(url).matches()) {
                String mimeType;
                byte[] bytes;
                if(imageUrlPattern.matcher(url).matches()) {
                    mimeType = "text/html";
                    bytes = blankImageBytes;
                } else {
                    mimeType = "text/plain";
                    bytes = "[blocked]".getBytes();
                }
                InputStream data = new ByteArrayInputStream(bytes);
                return new WebResourceResponse(mimeType, "utf-8", data);
            }
        }
        return null;
    }
}
