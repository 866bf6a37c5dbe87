/*
 * Shows a web page in a WebView, set up from intent extras. onCreate either starts a login
 * interceptor first, whose successful login recreates the activity, or configures the WebView, its
 * client, the chrome client and a JavaScript bridge, and loads a URL taken from a notification or
 * the "url" extra. loadLink hands URIs to in-app routing when it can. Otherwise it appends user
 * and utm_source parameters and loads the page, wrapped in a weblink redirect when asked. Camera
 * uploads run from ChromeFileChooser through onRequestPermissionsResult and onActivityResult back
 * to the page's callback, and webClient's redirected flag stops repeated bridge navigation.
 */
package com.lormevan.consumer.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.Notification;
import com.lormevan.consumer.auth.interceptors.LoginInterceptor;
import com.lormevan.consumer.auth.model.AuthMessageModel;
import com.lormevan.consumer.core.api.model.BaseUser;
import com.lormevan.consumer.core.api.model.User;
import com.lormevan.consumer.core.ga.models.GaDimensionMap;
import com.lormevan.consumer.core.ga.models.GaDimensionParcel;
import com.lormevan.consumer.ui.view.OyoToolbar;
import com.lormevan.consumer.ui.view.OyoWebView;
import com.lormevan.consumer.webview.BaseWebClient;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.AppPreferences;
import unnamed.AppUtils;
import unnamed.AppUtils2;
import unnamed.AuthCallback;
import unnamed.AuthMessageFactory;
import unnamed.DeepLinkRouter2;
import unnamed.HotelDetailsIntentBuilder;
import unnamed.Logger2;
import unnamed.NotificationUtils;
import unnamed.PermissionUtils;
import unnamed.RefreshListener;
import unnamed.StringUtils4;
import unnamed.UserSession;

public class WebviewActivity extends BaseActivity implements AuthCallback {

    /**
     * Found and shown only when the "toolbar_title" extra is non-empty.
     */
    public OyoToolbar toolbar4;
    /**
     * Stays null when onCreate takes the login path, which is why onKeyDown, onPause and onResume
     * check it.
     */
    public OyoWebView webView;
    /**
     * Taken from the "screen_name" extra. When it is null, getSource reports "Web View".
     */
    public String screenName = null;
    public LoginInterceptor loginInterceptor;
    public BaseWebClient webClient;
    public ChromeFileChooser chromeClient;
    public HashMap<String, String> additionalHeaders;
    /**
     * Result strings pushed by the page through updateToResultList. Being a set, duplicates
     * collapse to one entry.
     */
    public Set<String> resultSet;

    /**
     * Answers any pending page callback with null so the page's file input is released, then drops
     * it.
     */
    public final void clearFileCallback() {
        if (chromeClient.getFileCallback() != null) {
            chromeClient.getFileCallback().onReceiveValue(null);
        }
        chromeClient.setFileCallback(null);
    }

    public final void applyFullscreenMode(String sourceUri) {
        // Acts only when the "uri" extra is exactly "playandwin".
        if (!StringUtils4.isEmpty(sourceUri) && sourceUri.equals("playandwin")) {
            // requestWindowFeature must run before setContentView, which is why onCreate calls
            // this method first.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow()
                    .setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams
                            .FLAG_FULLSCREEN);
            applyImmersiveMode(sourceUri);
        }
    }

    public final void applyImmersiveMode(String sourceUri) {
        if (!StringUtils4.isEmpty(sourceUri) && sourceUri.equals("playandwin")) {
            // Hides the navigation bar. With the sticky flag a swipe shows the bars briefly, and
            // they hide again afterwards. onResume applies it again.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                getWindow()
                        .getDecorView()
                        .setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            }
        }
    }

    /**
     * The anonymous subclass adds progress display. Progress 85 hides the bar, while 80 leaves it
     * visible.
     */
    public final ChromeFileChooser createChromeClient(final ProgressBar progressBar) {
        return new ChromeFileChooser(this) {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);

                if (newProgress > 80) {
                    progressBar.setVisibility(View.GONE);
                }
            }
        };

    }

    public final boolean isHttpUrl(String uri) {
        return !StringUtils4.isEmpty(uri) && (uri.startsWith("http:") || uri.startsWith("https:"));
    }

    public final void loadLink(String uri, boolean deepLinkHandled, boolean isWeblink) {
        if (!TextUtils.isEmpty(uri)) {
            Uri webUri = Uri.parse(uri);
            boolean uriHandledInApp = false;
            // When the caller has already routed the link, in-app routing is skipped and the page
            // is always loaded.
            if (!deepLinkHandled) {
                uriHandledInApp = DeepLinkRouter2.routeUri(context, webUri);
            }

            if (!uriHandledInApp) {
                try {
                    // utm_source is read from the original URI before any rewriting.
                    String utmSource = webUri.getQueryParameter("utm_source");
                    if (needsLoginParams(webUri)) {
                        webUri = appendUserParams(webUri);
                        uri = webUri.toString();
                    }
                    // Added only when the URI lacks it. For example, "...?a=1" becomes
                    // "...?a=1&utm_source=android_app", built on top of any user parameters
                    // already added.
                    if (TextUtils.isEmpty(utmSource)) {
                        uri = webUri
                                .buildUpon()
                                .appendQueryParameter("utm_source", "android_app")
                                .build()
                                .toString();
                    }
                } catch (Exception e) {
                    // ignore
                }

                // The extra headers are registered on the view and also sent with this first load.
                if (additionalHeaders != null && additionalHeaders.size() > 0) {
                    for (Map.Entry<String, String> entry : additionalHeaders.entrySet()) {
                        webView.addHeader(entry.getKey(), entry.getValue());
                    }
                    loadWithDeeplink(uri, isWeblink, additionalHeaders);
                } else {
                    loadWithDeeplink(uri, isWeblink, null);
                }
            } else {
                // The link was handled by an in-app screen, so this web screen closes.
                finish();
            }
        } else {
            finish();
        }
    }

    public final void loadWithDeeplink(String uri,boolean isWeblink, HashMap<String, String> additionalHeaders) {
        String finalUri = uri;
        if(isWeblink ){
            // The whole original URI is percent-encoded into the url parameter of the fixed
            // redirect endpoint.
            finalUri = "https://deeplink.stays.example/weblink?url=" + Uri.encode(uri);
        }
        webView.loadUrl(finalUri, additionalHeaders);
    }

    public final void setupGaData(Intent intent) {
        String screen = intent.getStringExtra("ga_category");
        String section = intent.getStringExtra("ga_action");
        String subsection = intent.getStringExtra("ga_url");
        // The analytics category, action, URL and dimensions from the intent are handed to
        // webClient together.
        GaDimensionMap dimensionMap = GaDimensionParcel.fromIntent(intent);
        webClient.setGaData(screen, section, subsection, dimensionMap);
    }

    public final void setupToolbar(String toolbarTitle) {
        if (!StringUtils4.isEmpty(toolbarTitle)) {
            toolbar4 = findViewById(R.id.oyo_toolbar);
            toolbar4.setVisibility(View.VISIBLE);
            // Pushes the web view down by the action bar height so the toolbar does not cover it.
            // The cast needs the view's parent to be a FrameLayout.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) webView.getLayoutParams();
            layoutParams.setMargins(0, AppUtils.getActionBarHeight(this), 0, 0);
            toolbar4.setTitle(toolbarTitle);
            // The toolbar's navigation button behaves like the back key.
            toolbar4.setNavigationClickListener(new RefreshListener() {
                @Override
                public void onRefresh() {
                    onBackPressed();
                }
            });
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    public final void configureWebSettings(WebSettings webSettings) {
        // JavaScript is required for the JsBridge interface and the page's own scripts, while the
        // next two lines keep file URLs from reaching other origins.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setDomStorageEnabled(true);
        // Every load is fetched from the network rather than the cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }

    public final boolean needsLoginParams(Uri uri) {
        boolean isOwnHost = false;
        String host = uri.getHost();
        // Matches only a host that equals the app's own domain or is one of its subdomains.
        if (!StringUtils4.isEmpty(host) && host.matches(".*[.]stays\\.example$|^stays\\.example$")) {
            isOwnHost = true;
        }
        boolean userLoggedIn = UserSession.isLoggedIn();
        boolean loginDetails = uri.getBooleanQueryParameter("login_details", false);
        boolean isSecure = "https".equalsIgnoreCase(uri.getScheme());
        // User details are appended only for a secure own-domain URL that asks for them with
        // login_details=true while a user is logged in.
        return isOwnHost && isSecure && userLoggedIn && loginDetails;
    }

    public final void startLoginInterceptor(AuthCallback authCallback, String uri) {
        loginInterceptor = new LoginInterceptor.Builder()
                .setActivity(this)
                .setAuthMessage(buildAuthMessage(uri))
                .setAuthMode(2)
                .setCallback(authCallback)
                .build();
        // The interceptor's results arrive through onActivityResult, which forwards them to it.
        loginInterceptor.start();
    }

    @Override
    public void onLoginInProgress() {
    }

    @Override
    public void onLoginSuccess(User user) {
        // Refresh the activity if user logs in successfully
        recreate();
    }

    @Override
    public void onLoginClosed() {
        // Closing the login also closes this screen, since no page was loaded.
        finish();
    }

    @Override
    public String getSource() {
        if (screenName == null) {
            return "Web View";
        }
        return screenName;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // This is request code 1, the code used by ChromeFileChooser's camera launch.
        if (requestCode == ChromeFileChooser.Companion.getRequestCode()) {
            Uri[] results = null;
            // Check that the response is a good one
            if (resultCode == RESULT_OK) {
                // On cancel or when no photo file was prepared, results stays null and the page's
                // input is reset. The data intent is not read, because the photo is in the
                // prepared file.
                if (chromeClient.getCameraPath() != null) {
                    // A photo was taken into the prepared file
                    results = new Uri[]{Uri.parse(chromeClient.getCameraPath())};
                }
            }
            if (chromeClient.getFileCallback() != null) {
                chromeClient.getFileCallback().onReceiveValue(results);
            }
            // Cleared so the same callback cannot be answered twice.
            chromeClient.setFileCallback(null);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
            if (loginInterceptor == null) {
                return;
            }
            loginInterceptor.onActivityResult(resultCode, requestCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Created before super.onCreate so the set exists before any bridge call.
        resultSet = new HashSet<>();
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String uri = intent.getStringExtra("uri");
        // Must come before setContentView, because it may call requestWindowFeature.
        applyFullscreenMode(uri);
        setContentView(R.layout.activity_webview);
        this.additionalHeaders = (HashMap<String, String>) intent.
                getSerializableExtra("additional_http_headers");

        ProgressBar progressBar = findViewById(R.id.progress_bar);
        progressBar.setVisibility(View.VISIBLE);
        boolean deepLinkHandled = intent.getBooleanExtra("deep_link_handled", false);
        boolean isWeblink = intent.getBooleanExtra("is_weblink", false);

        boolean fromLaunch = intent.getBooleanExtra("in_app_launch", false);
        boolean isLoginReq = intent.getBooleanExtra("is_login_req", false);

        String uriStr = intent.getStringExtra("uri");

        // The page needs a login first; a successful login recreates the activity.
        if (isLoginReq && UserSession.getInstance().isRegistered()) {
            startLoginInterceptor(this, uriStr);
            return;
        } else {
            screenName = intent.getStringExtra("screen_name");
            webView = findViewById(R.id.webview);
            configureWebSettings(webView.getSettings());
            // Page scripts reach JsBridge as window.Android.
            webView.addJavascriptInterface(new JsBridge(), "Android");
            webClient = new BaseWebClient(this, progressBar, deepLinkHandled, fromLaunch);
            webView.setWebViewClient(webClient);
            // Hardware layer on KitKat and later, software layer on older versions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            } else {
                webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            }

            String bookingSource = intent.getStringExtra("booking_source");
            webClient.setBookingSource(bookingSource);
            String url = null;
            // The URL comes from the notification's webUrl for notification launches, otherwise
            // from the "url" extra.
            if (NotificationUtils.isFromNotification(intent)) {
                Notification notification = intent.getParcelableExtra(Notification.TAG);
                if (notification != null) {
                    url = notification.webUrl;
                }
            } else {
                url = intent.getStringExtra("url");
            }
            if (isHttpUrl(url)) {
                loadLink(url, deepLinkHandled, isWeblink);
            } else {
                // finish only schedules closing, so the rest of onCreate still runs.
                finish();
            }

            chromeClient = createChromeClient(progressBar);
            webView.setWebChromeClient(chromeClient);
        }
        // Downloads are handed to any app that can view the URL. If none can, the download is
        // silently dropped.
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(uri);
                PackageManager packageManager = getPackageManager();
                List<ResolveInfo> activities = packageManager.queryIntentActivities(intent, 0);
                if (activities.size() > 0) {
                    startActivity(intent);
                }
            }
        });
        setupToolbar(intent.getStringExtra("toolbar_title"));
        setupGaData(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back moves through the web history first and only leaves the screen when there is none.
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && (webView != null)
                && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Errors from the WebView's pause are logged, not rethrown.
        try {
            if (webView != null) {
                webView.onPause();
            }
        } catch (Throwable t) {
            Logger2.INSTANCE.logError(t);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        switch (requestCode) {
            // 138 is the request code that ChromeFileChooser uses for the camera permission.
            case 138: {
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    chromeClient.launchCamera();
                } else {
                    // On denial the page's callback is answered with null so its file input does
                    // not hang.
                    clearFileCallback();
                    showCameraPermissionDenied();
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getIntent() != null) {
            applyImmersiveMode(getIntent().getStringExtra("uri"));
        }
        if (webClient != null) {
            // Resets the guard so JsBridge openHotel and exitWebView work again after returning to
            // this screen.
            webClient.setRedirected(false);
        }
        try {
            if (webView != null) {
                webView.onResume();
            }
        } catch (Throwable t) {
            Logger2.INSTANCE.logError(t);
        }
    }

    @Override
    public void recreate() {
        super.recreate();
    }

    /**
     * Appends email, mobile and user_id. An exception here, for example with no user, is caught in
     * loadLink, and the URI then loads without these parameters or utm_source.
     */
    public final Uri appendUserParams(Uri webUri) {
        BaseUser user = UserSession.getInstance().getUser();
        return webUri.buildUpon()
                .appendQueryParameter("email", user.email)
                .appendQueryParameter("mobile", user.phone)
                .appendQueryParameter("user_id", String.valueOf(user.id))
                .build();
    }

    public final void showCameraPermissionDenied() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The toast appears only when the system says no rationale should be shown, for
            // example after the user chose not to be asked again.
            if (!shouldShowRequestPermissionRationale(android.Manifest.permission.CAMERA)) {
                AppUtils.showToastWithGravity(getResources().getString(R.string.camera_permission_denied), true);
            }
        }
    }

    public final AuthMessageModel buildAuthMessage(String uriStr) {
        // The "playandwin" launch gets its own login message. Every other launch gets the generic
        // screen message.
        if (!StringUtils4.isEmpty(uriStr) && "playandwin".equals(uriStr)) {
            return AuthMessageFactory.INSTANCE.createPlayAndWinModel();
        }
        return AuthMessageFactory.INSTANCE.createScreenModel("Stays");
    }

    public void onSessionInvalid() {
        // No-op
    }

    public class JsBridge {

        @JavascriptInterface
        public void changeWebOrientation(String orientation) {
            // Any value other than "landscape", in any case, selects portrait.
            if (orientation.equalsIgnoreCase("LANDSCAPE")) {
                WebviewActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            } else {
                WebviewActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }

        @JavascriptInterface
        public void shareLink(String sharedMessage, String shareUrl) {
            if (!StringUtils4.isEmpty(shareUrl)) {
                Bundle sharedData = new Bundle();
                sharedData.putString("shared_message", sharedMessage);
                // The share URL is routed in-app, with the message carried in the bundle as
                // "shared_message".
                DeepLinkRouter2.routeUriWithBundle(WebviewActivity.this, Uri.parse(shareUrl), sharedData);
            }
        }

        @JavascriptInterface
        public void openHotel(int hotelId) {
            // The first call wins. Later calls are ignored until onResume clears the flag.
            if (webClient.isRedirected()) {
                return;
            }
            webClient.setRedirected(true);
            final Intent intent = new HotelDetailsIntentBuilder(context)
                    .setHotelId(hotelId)
                    .setScreenName(getSource())
                    .setSearchImpression("Web Page")
                    .getIntent();
            startActivity(intent);
        }

        @JavascriptInterface
        public void exitWebView() {
            // Broadcast the collected results before closing
            for (String result : resultSet) {
                switch (result) {
                    case "bookingChangedSuccessfully":
                        AppUtils2.broadcastBookingChanged(result);
                        break;

                }
            }

            if (webClient.isRedirected()) {
                return;
            }

            webClient.setRedirected(true);
            finish();
        }

        @JavascriptInterface
        public void updateToResultList(String result) {
            // Called from the bridge thread. It only grows the set, which exitWebView reads later.
            resultSet.add(result);
        }
    }

}
