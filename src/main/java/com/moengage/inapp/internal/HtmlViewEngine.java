package com.moengage.inapp.internal;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.moengage.core.SdkConfig;
import com.moengage.core.internal.logger.Logger;
import com.moengage.core.internal.utils.MoEUtils;
import com.moengage.inapp.internal.html.HtmlJavaScriptInterface;
import com.moengage.inapp.internal.html.InAppWebView;
import com.moengage.inapp.internal.html.InAppWebViewClient;
import com.moengage.inapp.internal.model.HtmlCampaignPayload;
import com.moengage.inapp.internal.model.ViewDimension;
import com.moengage.inapp.internal.model.actions.DismissAction;
import com.moengage.inapp.internal.repository.InAppFileManager;
import com.moengage.inapp.model.enums.ActionType;

import java.util.Map;

import androidx.core.view.ViewCompat;

public final class HtmlViewEngine extends BaseViewEngine {

    /**
     * Activity to create the in-app view.
     */
    private final Activity activity;

    /**
     * Parent container of the in-app view.
     */
    private View inAppView;

    /**
     * Height of StatusBar in pixels.
     */
    private final int statusBarHeight;

    /**
     * Dimensions of the device screen.
     */
    private final ViewDimension parentViewDimensions;

    /**
     * Html Campaign.
     */
    private final HtmlCampaignPayload htmlCampaignPayload;

    /**
     * Meta required for the creation of in-app ui.
     */
    private final ViewCreationMeta viewCreationMeta;

    private final String tag;

    public HtmlViewEngine(@NonNull Activity activity,
                          @NonNull HtmlCampaignPayload htmlCampaignPayload,
                          @NonNull ViewCreationMeta viewCreationMeta) {
        super(activity, htmlCampaignPayload, viewCreationMeta);
        tag = "InApp_5.2.2_HtmlViewEngine";
        this.activity = activity;
        this.htmlCampaignPayload = htmlCampaignPayload;
        this.viewCreationMeta = viewCreationMeta;
        // Both values are read through getViewCreationMeta(), which this class overrides to return
        // the field set on the line above. These two lines must stay after that assignment, or
        // they would dereference a null field.
        this.statusBarHeight = getViewCreationMeta().statusBarHeight;
        this.parentViewDimensions = getViewCreationMeta().deviceDimensions;
    }

    @Override
    public View createInApp() {
        Logger.v(tag + " createInApp() : Will try to create in-app view for campaign-id: "
                + htmlCampaignPayload.getCampaignId());
        Logger.v(tag + " createInApp() : Device Dimensions: " + parentViewDimensions
                + ", Status Bar statusBarHeight: " + statusBarHeight);
        // inAppView is replaced only when the download succeeds, so a failed download never
        // overwrites an earlier view.
        if (downloadAssets()) inAppView = createPrimaryContainer();
        return inAppView;
    }

    @NonNull
    @Override
    public Activity getActivity() {
        return activity;
    }

    @NonNull
    @Override
    public ViewCreationMeta getViewCreationMeta() {
        return viewCreationMeta;
    }

    @NonNull
    private View createPrimaryContainer() {
        @SuppressLint("ResourceType")
        RelativeLayout primaryContainer = new RelativeLayout(getActivity());
        // Gives the root a fixed id, 20001 from InAppConstants.
        primaryContainer.setId(InAppConstants.HTML_CONTAINER_ID);
        // Sized to the stored device dimensions rather than MATCH_PARENT, so the container covers
        // the screen size recorded when the engine was built.
        primaryContainer.setLayoutParams(new RelativeLayout.LayoutParams(parentViewDimensions.width, parentViewDimensions.height));

        String htmlAssetPath = new InAppFileManager(getActivity()).getHtmlAssetsPath(htmlCampaignPayload.getCampaignId());
        createWebView(primaryContainer, htmlAssetPath);
        handleBackPress(primaryContainer);
        return primaryContainer;
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void createWebView(@NonNull final ViewGroup containerLayout, @NonNull final String htmlAppPath) {
        // runOnUiThread runs the setup at once when called on the UI thread. On any other thread
        // it posts the setup, so the container is returned before the WebView has been added to
        // it.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {

                Logger.v(tag + " createWebView() : will create webview.");

                WebView webView = new InAppWebView(getActivity());
                //noinspection ResourceType
                webView.setId(ViewCompat.generateViewId());
                WebSettings webSettings = webView.getSettings();

                // Script support follows the SDK in-app config; when it is off, page scripts
                // cannot reach the moengageInternal bridge added below.
                webSettings.setJavaScriptEnabled(SdkConfig.getConfig().inApp.isJavascriptEnabled());
                // A wide viewport with overview mode makes the page honour its viewport meta tag
                // and start zoomed out to fit the screen width.
                webSettings.setUseWideViewPort(true);
                webSettings.setLoadWithOverviewMode(true);
                webSettings.setDisplayZoomControls(false);
                webSettings.setDomStorageEnabled(true);
                webSettings.setAllowFileAccess(true);

                webView.setWebViewClient(new InAppWebViewClient(htmlCampaignPayload));
                // Exposed to page scripts under the name moengageInternal, sharing the activity,
                // the payload and the current inAppView with the bridge.
                webView.addJavascriptInterface(new HtmlJavaScriptInterface(
                        getActivity(),
                        htmlCampaignPayload,
                        inAppView), "moengageInternal");

                webView.loadDataWithBaseURL(
                        getBaseUrlPath(htmlAppPath),
                        htmlCampaignPayload.getHtmlPayload(),
                        "text/html",
                        "utf-8",
                        null);

                RelativeLayout.LayoutParams webViewLayoutParams = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

                webView.setLayoutParams(webViewLayoutParams);
                // Transparent, so any part the HTML does not paint shows the activity beneath.
                webView.setBackgroundColor(Color.TRANSPARENT);

                containerLayout.addView(webView);
            }
        });
    }

    @NonNull
    private String getBaseUrlPath(@NonNull String htmlAppPath) {
        return "file://" + htmlAppPath + "/";
    }

    private boolean downloadAssets() {
        // A payload without an assets object has nothing to fetch and counts as success.
        if (htmlCampaignPayload.getHtmlAssets() == null) return true;
        Map<String, String> assets = htmlCampaignPayload.getHtmlAssets().getAssets();
        // Success needs the count returned by the file manager to equal the map size. For example,
        // 3 assets with 2 saved gives 2 != 3, so the campaign is not shown and IMP_FILE_DWNLD_FLR
        // is recorded against it.
        if (new InAppFileManager(getActivity()).downloadAndSaveHtmlAssets(htmlCampaignPayload.getCampaignId(), assets) != assets.size()) {

            // update statistics
            InAppDelegator.INSTANCE.getStatsLoggerForInstance().updateStatForCampaign(getCampaignPayload(),
                    MoEUtils.currentISOTime(), "IMP_FILE_DWNLD_FLR"
            );

            Logger.e(tag + " downloadAssets() : can't create in-app, download assets failed.");
            return false;
        }
        return true;
    }

    private void handleBackPress(@NonNull final View inAppView) {
        // Key events go only to the focused view, so the container must be focusable, including in
        // touch mode, and must request focus for the back-key listener below to fire.
        inAppView.setClickable(true);
        inAppView.setFocusable(true);
        inAppView.setFocusableInTouchMode(true);
        inAppView.requestFocus();
        // This listener only logs focus changes; it does not take focus back.
        inAppView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                View focused = v.findFocus();
                Logger.v(tag + " onFocusChanged() : " + v.getId() + " : " + hasFocus + " "
                        + (focused != null ? focused.getId() : null));
            }
        });
        inAppView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                try {
                    Logger.v(tag + " inAppView() : onKey() : " + keyCode + " " + event.getAction());
                    // Only the ACTION_DOWN of the back key dismisses and consumes the event. The
                    // matching ACTION_UP and every other key return false and pass on, so one
                    // press dismisses once.
                    if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                        Logger.v(tag + " handleBackPress() : on back button pressed");
                        dismissInApp();
                        return true;
                    }
                } catch (Exception e) {
                    Logger.e(tag + " onKey() : ", e);
                }
                return false;
            }
        });
    }

    /**
     * Dismiss the current in-app
     */
    private void dismissInApp() {
        // The dismissal uses the inAppView field set by createInApp, not the view handed to the
        // key listener.
        ActionManager actionManager = new ActionManager();
        actionManager.onActionPerformed(
                getActivity(),
                inAppView,
                new DismissAction(ActionType.DISMISS),
                htmlCampaignPayload);
    }
}
