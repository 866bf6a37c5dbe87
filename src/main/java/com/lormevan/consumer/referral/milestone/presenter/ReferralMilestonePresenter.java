/*
 * Drives a referral milestone screen. start records a page view, reads the contacts permission
 * state from the router and asks the interactor for widgets, which reports back through
 * onMilestoneResponse or onError. A response is moved through the executor, filtered, given a
 * trailing spacer, and split into header, titled widget list and footer, each handed to the view
 * by a main-thread post. The widgets and options query parameters taken from a referral-offers
 * deep link are sent with every later load, so onDeepLinkReceived must run before start or onRetry
 * to affect it. Click callbacks go to the router and log analytics, most tagged with segmentId
 * from the last response.
 */
package com.lormevan.consumer.referral.milestone.presenter;

import android.annotation.SuppressLint;
import android.net.Uri;

import com.lormevan.consumer.api.model.ServerErrorModel;
import com.lormevan.consumer.api.model.inviteandearn.ShareAppsWidgetsConfig;
import com.lormevan.consumer.base.BasePresenter;
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.referral.milestone.model.ReferralMilestoneResponse;
import com.lormevan.consumer.referral.milestone.widgets.model.ReferralHeaderImageConfig;
import com.lormevan.consumer.referral.milestone.widgets.model.ReferralHeaderWalletConfig;
import com.lormevan.consumer.referral.milestone.widgets.model.ReferralMaskHeaderConfig;
import com.lormevan.consumer.referral.milestone.widgets.model.ReferralShareAppConfig;
import com.lormevan.consumer.referral.milestone.widgets.model.SpaceWidgetConfig;
import com.lormevan.consumer.ui.dialog.faq.model.FaqVm;

import java.util.List;

import unnamed.ReferralMilestoneInteractor;
import unnamed.MilestoneViewImpl;
import unnamed.ReferralWidgetListener;
import unnamed.TaskExecutor2;
import unnamed.ReferralMilestoneListener;
import unnamed.ReferralMilestoneView;
import unnamed.DebugLogger2;
import unnamed.UserPrefs;
import unnamed.ShareAppsWidgetProcessor;
import unnamed.StringUtils4;
import unnamed.BackgroundExecutor;
import unnamed.ReferralMilestoneHelper;
import unnamed.PermissionUtils;
import unnamed.DeepLinkRouter2;
import unnamed.ReferralTracker2;
import unnamed.FaqTncListener2;

public class ReferralMilestonePresenter extends BasePresenter implements ReferralWidgetListener,
        ReferralMilestoneListener, FaqTncListener2 {

    private static final String TAG = "referral_milestone";

    public ReferralTracker2 analytics;
    public MilestoneViewImpl router;
    public ReferralMilestoneInteractor widgetLoader;
    public ReferralMilestoneView view;
    public ShareAppsWidgetProcessor widgetProcessor;
    /**
     * Set in start from the router, then replaced by the result for request code 135; read through
     * isContactsPermissionGranted.
     */
    public boolean hasContactsPermission;
    public TaskExecutor2 executor;
    /**
     * widgetsParam and optionsParam stay null until a referral-offers deep link sets them;
     * segmentId is null until a response is processed, so click events before that send null.
     */
    public String widgetsParam, optionsParam, segmentId;

    /**
     * The interactor gets this presenter as its listener, so its results return through
     * onMilestoneResponse and onError.
     */
    public ReferralMilestonePresenter(ReferralMilestoneView referralView,
                                      MilestoneViewImpl referralRouter) {
        view = referralView;
        router = referralRouter;
        widgetLoader = new ReferralMilestoneInteractor(this);
        analytics = new ReferralTracker2();
        widgetProcessor = new ShareAppsWidgetProcessor();
        executor = BackgroundExecutor.getInstance();
    }

    @Override
    public void start() {
        super.start();
        analytics.onReferralPageViewed();
        // Read on every start, so a permission changed outside the app is picked up when the
        // screen starts again.
        hasContactsPermission = router.checkContactsPermission();
        loadWidgets();
    }

    @Override
    public void stop() {
        super.stop();
        // Halts the interactor; responses that still arrive are dropped by the isStopped check in
        // processMilestoneResponse.
        widgetLoader.stop();
    }

    @Override
    public void onDetach() {

    }

    /**
     * The loader is shown before the fetch; with no deep link seen both parameters go out as null.
     */
    public void loadWidgets() {
        view.showLoader();
        widgetLoader.fetchReferralMilestone(widgetsParam, optionsParam);
    }

    @Override
    public void onMilestoneResponse(ReferralMilestoneResponse response) {
        // The response is posted to the executor's main-thread runner rather than processed on the
        // calling thread.
        executor.runOnMainThread(() -> onMilestoneReady(response));
    }

    @Override
    public void onError(ServerErrorModel error) {
        // Unlike a response, the error is handled on the calling thread; error must be non-null,
        // since its message is read directly.
        view.showError(error.message);
        analytics.postPageLoadFailed(error.message);
    }

    @Override
    public void onRetry() {
        loadWidgets();
    }

    @Override
    public void onRequestPermissionsResult(int reqCode, int[] grantResults) {
        // contacts permission request code
        if (reqCode == 135) {
            // The flag is updated first, so the tracked event and the following check both see the
            // new result.
            hasContactsPermission = PermissionUtils.isGranted(grantResults);
            analytics.onContactsPermissionGiven(view.getPageName(), isContactsPermissionGranted());
            if (isContactsPermissionGranted()) {
                router.requestContactsPermission();
            }
        }
    }

    private void onMilestoneReady(ReferralMilestoneResponse data) {
        processMilestoneResponse(data);
    }

    /**
     * Returns early once stopped, so nothing is tracked or shown. A null segment id becomes "N/A",
     * which later click events then carry.
     */
    public void processMilestoneResponse(ReferralMilestoneResponse response) {
        if (isStopped()) {
            return;
        }
        segmentId = response.getSegmentId() == null ? "N/A" : response.getSegmentId();
        analytics.postPageLoaded(view.getPageName(), segmentId);
        List<OyoWidgetConfig> widgets = widgetProcessor.filterWidgets(
                response.getWidgets());
        // addSpaceWidget calls add on the list returned by filterWidgets, so that list must accept
        // additions.
        addSpaceWidget(widgets);
        showHeaderWidget(response.getHeader());
        // Header, widgets and footer are posted in that order; the header posts come from
        // showHeaderWidget.
        executor.runOnMainThread(() -> showWidgetsWithTitle(response, widgets));
        handleFooter(response.getFooter());
        // Home is refreshed only when the response flag and the signup-referral preference are
        // both true; the flag is logged either way.
        if (response.shouldRefreshHomeInSignupSession() && UserPrefs.isSignUpReferralActive()) {
            DebugLogger2.logWithTag(TAG, "home page is made dirty");
            router.refreshHome();
            analytics.refreshHomeAfterInvite(response.shouldRefreshHomeInSignupSession());
        }
        DebugLogger2.logWithTag(TAG, "home page flag : " + response.shouldRefreshHomeInSignupSession());
    }

    private void showWidgetsWithTitle(ReferralMilestoneResponse response,
                                      List<OyoWidgetConfig> widgets) {
        showPageTitleAndWidgets(response.getPageTitle(), widgets);
    }

    /**
     * Appended after the filtered server widgets, so the spacer of 72 dp is always the last item
     * shown.
     */
    public void addSpaceWidget(List<OyoWidgetConfig> widgets) {
        SpaceWidgetConfig config = new SpaceWidgetConfig();
        config.setSpaceOrientation(0);
        config.setSpaceInDp(72);
        widgets.add(config);
    }

    @SuppressLint("SwitchIntDef")
    public void showHeaderWidget(OyoWidgetConfig headerWidget) {
        if (headerWidget == null) {
            return;
        }
        switch (headerWidget.getTypeInt()) {
            // wallet header
            case 143:
                executor.runOnMainThread(() -> showWalletHeader(headerWidget));
                break;
            // image header
            case 142:
                executor.runOnMainThread(() -> showImageHeader(headerWidget));
                break;
            // mask header
            case 158:
                executor.runOnMainThread(() -> showMaskHeader(headerWidget));
                break;
        }
    }

    private void showWalletHeader(OyoWidgetConfig headerWidget) {
        showHeaderWallet((ReferralHeaderWalletConfig) headerWidget);
    }

    private void showImageHeader(OyoWidgetConfig headerWidget) {
        showHeaderImage((ReferralHeaderImageConfig) headerWidget);
    }

    private void showMaskHeader(OyoWidgetConfig widgetConfig) {
        view.setMaskHeader((ReferralMaskHeaderConfig) widgetConfig);
    }

    /**
     * instanceof is false for null, so a null footer or any other footer type is ignored. The
     * share config is processed on the calling thread before the view update is posted.
     */
    public void handleFooter(OyoWidgetConfig widget) {
        if (widget instanceof ReferralShareAppConfig) {
            ReferralShareAppConfig appConfig = (ReferralShareAppConfig) widget;
            widgetProcessor.processShareAppConfig(appConfig);
            executor.runOnMainThread(() -> onShareAppConfigReady(appConfig));
        }
    }

    private void onShareAppConfigReady(ReferralShareAppConfig appConfig) {
        showShareAppWidget(appConfig);
    }

    @Override
    public void onLinkClicked(String link) {
        if (StringUtils4.isEmpty(link)) {
            return;
        }
        router.openPage(link);
    }

    /**
     * Only referral-offers URIs change the parameters. getQueryParameter returns null for an
     * absent key, so a link with only widgets=a clears an earlier options value.
     */
    @Override
    public void onDeepLinkReceived(String deeplink) {
        if (StringUtils4.isEmpty(deeplink)) {
            return;
        }
        Uri uri = Uri.parse(deeplink);
        if (DeepLinkRouter2.isReferralOffersUri(uri)) {
            widgetsParam = uri.getQueryParameter("widgets");
            optionsParam = uri.getQueryParameter("options");
        }
    }

    @Override
    public void onReferralCodeCopied(String referralCode) {
        if (StringUtils4.isEmpty(referralCode)) {
            return;
        }
        router.openPage(referralCode);
        analytics.postMaskHeaderClick();
    }

    /**
     * A non-empty native name wins over the referral code; both paths log the same click event
     * with deeplink.
     */
    @Override
    public void onSchemeClicked(String referralCode, String deepLinkNativeName, String deeplink) {
        if (StringUtils4.isEmpty(referralCode) && StringUtils4.isEmpty(deepLinkNativeName)) {
            return;
        }
        if (!StringUtils4.isEmpty(deepLinkNativeName)) {
            // The first argument is an empty string and the native name is passed twice.
            router.openLink("", deepLinkNativeName, deepLinkNativeName);
            analytics.postReferMilestoneClick(view.getPageName(), segmentId, deeplink);
            return;
        }
        router.openPage(referralCode);
        analytics.postReferMilestoneClick(view.getPageName(), segmentId, deeplink);
    }

    /**
     * Same priority as onSchemeClicked: the native name first, then the plain deeplink; the click
     * is logged once after either route.
     */
    @Override
    public void onIconTextCtaClick(String deeplink, String deepLinkNativeName, String imageUrl) {
        if (StringUtils4.isEmpty(deeplink) && StringUtils4.isEmpty(deepLinkNativeName)) {
            return;
        }
        if (!StringUtils4.isEmpty(deepLinkNativeName)) {
            router.openLink("", deepLinkNativeName, deepLinkNativeName);
        } else {
            router.openPage(deeplink);
        }
        analytics.onIconTextCtaClicked(view.getPageName(), segmentId, imageUrl);
    }

    /**
     * The page opened is the imageUrl argument; deeplink is only sent to analytics.
     */
    @Override
    public void onMilestoneClick(String imageUrl, String deeplink) {
        if (StringUtils4.isEmpty(imageUrl)) {
            return;
        }
        router.openPage(imageUrl);
        analytics.postMilestoneClick(view.getPageName(), segmentId, deeplink);
    }

    /**
     * appId is compared ignoring case with "default" and "contact"; any other id goes to shareApp.
     * getAppId must not return null. The share-button tap is tracked on all three paths.
     */
    @Override
    public void onShareAppSelected(ShareAppsWidgetsConfig shareAppWidgetsConfig) {
        if (shareAppWidgetsConfig == null) {
            return;
        }
        if (shareAppWidgetsConfig.getAppId().equalsIgnoreCase("default")) {
            // The invite description is passed twice, as the second and third arguments.
            router.shareDefault(shareAppWidgetsConfig.getInviteTitle(),
                                shareAppWidgetsConfig.getInviteDescription(),
                                shareAppWidgetsConfig.getInviteDescription(),
                                shareAppWidgetsConfig.getShareableMedia());
            analytics.shareReferralWithSource(view.getPageName(), segmentId);
        } else if (shareAppWidgetsConfig.getAppId().equalsIgnoreCase("contact")) {
            router.requestContactsPermission();
            analytics.inviteViaContactsWithSource(view.getPageName(), false, segmentId);
        } else {
            shareApp(shareAppWidgetsConfig);
        }
        analytics.trackShareButtonTap(shareAppWidgetsConfig.getAppName(),
                                     shareAppWidgetsConfig.getInviteDescription());
    }

    public boolean isContactsPermissionGranted() {
        return hasContactsPermission;
    }

    /**
     * One specific app id takes the link-based share, where a null link is replaced by ""; every
     * other id gets id, title, description twice and media. The social-share event is logged after
     * both branches.
     */
    public void shareApp(ShareAppsWidgetsConfig shareAppWidgetsConfig) {
        String appName = shareAppWidgetsConfig.getAppName();
        String appId = shareAppWidgetsConfig.getAppId();
        if ("com.facebook.katana".equals(appId)) {
            String link = shareAppWidgetsConfig.getLink();
            router.shareFacebook(link == null ? "" : link,
                                 shareAppWidgetsConfig.getInviteTitle(),
                                 shareAppWidgetsConfig.getInviteDescription());

        } else {
            router.shareToApp(appId,
                              shareAppWidgetsConfig.getInviteTitle(),
                              shareAppWidgetsConfig.getInviteDescription(),
                              shareAppWidgetsConfig.getInviteDescription(),
                              shareAppWidgetsConfig.getShareableMedia());
        }
        analytics.trackSocialShareWithMedium(appName, view.getPageName(), segmentId);
    }

    public void showShareAppWidget(ReferralShareAppConfig config) {
        view.addShareAppWidget(config);
    }

    public void showHeaderImage(ReferralHeaderImageConfig config) {
        view.showHeaderImageWidget(config);
    }

    public void showHeaderWallet(ReferralHeaderWalletConfig config) {
        view.showHeaderWalletWidget(config);
    }

    /**
     * The title is set before the widgets are handed over.
     */
    public void showPageTitleAndWidgets(String title, List<OyoWidgetConfig> widgets) {
        view.setPageTitle(title);
        view.showWidgets(widgets);
    }

    @Override
    public void onSchemesClick(String imageUrl, String deeplink) {
        if (StringUtils4.isEmpty(imageUrl)) {
            return;
        }
        router.openPage(imageUrl);
        analytics.postSchemesClick(view.getPageName(), segmentId, deeplink);
    }

    @Override
    public void onCampaignDetails(String imageUrl, String deeplink) {
        if (StringUtils4.isEmpty(imageUrl)) {
            return;
        }
        router.openPage(imageUrl);
        analytics.postCampaignDetails(view.getPageName(), segmentId, deeplink);
    }

    @Override
    public void onFaqSelected(FaqVm faqs) {
        router.openFaq(faqs);
        analytics.onFaqClicked();
    }

    @Override
    public void onTermsClicked() {
        router.openTerms();
        analytics.onTermsClicked(view.getPageName());
    }

    @Override
    public void onBackClicked() {
        router.navigateBack(this);
        analytics.onFaqClicked();
    }

    /**
     * Unlike the other handlers, an empty link clears the router's selection and still goes on to
     * openDeepLink.
     */
    @Override
    public void onShareLinkChanged(String link) {
        if (StringUtils4.isEmpty(link)) {
            router.clearSelection();
        }
        router.openDeepLink(link);
        analytics.onTermsClicked(segmentId);
    }

    /**
     * The benefit id for analytics is the second path segment of the deeplink, taken by
     * ReferralMilestoneHelper after the page is opened.
     */
    @Override
    public void onBenefitClicked(String deeplink) {
        if (StringUtils4.isEmpty(deeplink)) {
            return;
        }
        router.openPage(deeplink);
        String benefitId = new ReferralMilestoneHelper().extractSecondPathSegment(deeplink);
        analytics.postBenefitClick(benefitId);
    }

}
