/*
 * Drives the rewards offers screen. start shows an empty page with only a title, then either asks
 * the navigator for login, for registered users, or loads offers on a background thread through
 * the interactor. The interactor reports back to onSuccess or onError. A successful response is
 * mapped widget by widget into a RewardOffersVM and posted to the main thread, and the server's
 * api meta is stored in UserPrefs to be sent with the next fetch. Click callbacks from the view
 * route to the navigator and log an analytics event, and the segment id from the latest response
 * is carried into share tracking.
 */
package com.lormevan.consumer.rewards.offers.presenter;

import android.content.Intent;
import android.net.Uri;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.ServerErrorModel;
import com.lormevan.consumer.api.model.inviteandearn.ShareAppsWidgetsConfig;
import com.lormevan.consumer.base.BasePresenter;
import com.lormevan.consumer.core.api.model.User;
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.referral.milestone.widgets.model.BaseReferralWidgetConfig;
import com.lormevan.consumer.referral.milestone.widgets.model.ReferralFullImageConfig;
import com.lormevan.consumer.referral.milestone.widgets.model.ReferralImgTextCtaConfig;
import com.lormevan.consumer.referral.milestone.widgets.model.ReferralTextWidgetConfig;
import com.lormevan.consumer.referral.milestone.widgets.model.SpaceWidgetConfig;
import com.lormevan.consumer.rewards.offers.model.RewardsOffersResponse;
import com.lormevan.consumer.rewards.offers.viewmodel.RewardOffersVM;
import com.lormevan.consumer.rewards.offers.widget.model.ReferralSummaryWidgetConfig;
import com.lormevan.consumer.rewards.offers.widget.model.RewardsContestWidgetConfig;
import com.lormevan.consumer.ui.dialog.faq.model.FaqVm;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.ReferralSummaryConfigMapper;
import unnamed.StringUtils;
import unnamed.UserPrefs;
import unnamed.RewardsOffersInteractor;
import unnamed.RewardsOffersContract;
import unnamed.TaskExecutor2;
import kotlin.jvm.internal.Intrinsics;
import unnamed.DebugLogger2;
import unnamed.BackgroundExecutor;
import unnamed.UserSession;
import unnamed.AuthCallback;
import unnamed.RewardsAnalyticsTracker;
import unnamed.RewardsOffersNavigator;
import unnamed.DeepLinkRouter2;
import unnamed.RewardOffersView;
import unnamed.FaqTncListener2;
import unnamed.ResourceUtils;
import unnamed.AppUtils2;

public final class RewardsOffersPresenter extends BasePresenter implements RewardsOffersContract, RewardsOffersInteractor.RewardsOffersListener, FaqTncListener2 {

    public final RewardOffersView view;
    public final RewardsOffersNavigator navigator;
    public final RewardsOffersInteractor interactor;
    public final RewardsAnalyticsTracker analyticsLogger;
    /**
     * Background loads, and the view updates that follow them, go through this executor's two
     * entry points.
     */
    public TaskExecutor2 executor;
    /**
     * Handed to navigator.requestLogin. Login success and closing are forwarded to the navigator,
     * and the in-progress event is ignored.
     */
    public AuthCallback userListener;
    /**
     * Null until the first non-null response; share tracking sends an empty string in that case.
     */
    public String segmentId;

    public RewardsOffersPresenter(RewardOffersView view, RewardsOffersNavigator navigator, RewardsOffersInteractor interactor, RewardsAnalyticsTracker analyticsLogger) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(navigator, "navigator");
        Intrinsics.checkNotNullParameter(interactor, "interactor");
        Intrinsics.checkNotNullParameter(analyticsLogger, "analyticsLogger");

        this.view = view;
        this.navigator = navigator;
        this.interactor = interactor;
        this.analyticsLogger = analyticsLogger;
        TaskExecutor2 taskExecutor = BackgroundExecutor.get();
        Intrinsics.checkNotNullExpressionValue(taskExecutor, "get()");
        this.executor = taskExecutor;
        this.userListener = new AuthCallback() {
            @Override
            public void onLoginInProgress() {

            }

            @Override
            public void onLoginSuccess(User user) {
                Intrinsics.checkNotNullParameter(user, "user");
                getNavigator().onLoginSuccess();
            }

            @Override
            public void onLoginClosed() {
                getNavigator().onLoginFailure();
            }
        };
    }

    public final String getSegmentId() {
        return this.segmentId;
    }

    public final void setSegmentId(String segmentId) {
        this.segmentId = segmentId;
    }

    public final RewardsAnalyticsTracker getAnalyticsLogger() {
        return this.analyticsLogger;
    }

    public final RewardOffersView getView() {
        return this.view;
    }

    public final RewardsOffersNavigator getNavigator() {
        return this.navigator;
    }

    public final TaskExecutor2 getExecutor() {
        return this.executor;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        this.navigator.handleActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onDismiss() {

    }

    @Override
    public void onBackClick() {
        this.navigator.finish();
        this.analyticsLogger.trackBackClick();
    }

    @Override
    public void onRetry() {
        // retryLoad fetches on a background thread and logs the retry click once the fetch call
        // returns.
        executor.runInBackground((Runnable) () -> retryLoad(this));
    }

    public final RewardOffersVM createEmptyVm() {
        // Null title and nav CTA with an empty widget list; start fills in only the title.
        return new RewardOffersVM(null, null, new ArrayList());
    }

    @Override
    public void onLinkClick(String url) {
        if (url == null) {
            return;
        }
        this.navigator.openReferralUrl(url, this);
        analyticsLogger.trackLinkClick(url);

    }

    @Override
    public void onReferralMessageClick(String referralMessage, String url, String actionUrl) {
        if (referralMessage == null) {
            return;
        }
        // The message is shared together with the url, while analytics gets the message and
        // actionUrl.
        this.navigator.shareMessage(referralMessage, url);
        analyticsLogger.trackCtaClick(referralMessage, actionUrl);
    }

    @Override
    public void onDeeplinkClick(String url, String actionUrl) {
        if (url == null) {
            return;
        }
        // A null Uri is reported through DebugLogger2, and the click is dropped without tracking.
        Uri uri = Uri.parse(url);
        if (null == uri) {
            DebugLogger2.reportThrowable(new IllegalArgumentException("Uri created null from the url : " + url));
            return;
        }
        // Tracked before routing, so every parsed link is logged whichever branch follows.
        this.analyticsLogger.trackDeeplinkClick(url, actionUrl);
        // FAQ links open the FAQ list with this presenter as its listener, close links finish the
        // screen, and any other link opens as a referral url.
        if (DeepLinkRouter2.isFaqUriAt(uri, 1)) {
            this.navigator.openFaqList(this);
        } else if (DeepLinkRouter2.isCloseLink(uri, 1)) {
            this.navigator.finish();
        } else {
            this.navigator.openReferralUrl(url, this);
        }
    }

    @Override
    public void onShareAppClick(ShareAppsWidgetsConfig shareAppsWidgetsConfig) {
        if (null == shareAppsWidgetsConfig) {
            return;
        }
        // The app id picks the route: default opens a share chooser, contact opens the phone
        // contacts, and any other id is treated by shareApp as a target app. Both tracking calls
        // below run for all three routes.
        if (StringUtils.equals("default", shareAppsWidgetsConfig.getAppId(), true)) {
            this.navigator.openShareChooser(shareAppsWidgetsConfig.getInviteTitle(),
                    shareAppsWidgetsConfig.getInviteDescription(), shareAppsWidgetsConfig.getInviteDescription(), shareAppsWidgetsConfig.getShareableMedia());
        } else if (StringUtils.equals("contact", shareAppsWidgetsConfig.getAppId(), true)) {
            this.navigator.openPhoneContacts();
        } else {
            shareApp(shareAppsWidgetsConfig);
        }

        RewardsAnalyticsTracker rewardsAnalyticsTracker = this.analyticsLogger;
        String appName = shareAppsWidgetsConfig.getAppName();
        // Throws if the config has no app name, and this happens after the share has already been
        // started.
        Intrinsics.checkNotNullExpressionValue(appName, "config.appName");
        String screenName = getView().getSource();
        String segmentId = getSegmentId();
        if (segmentId == null) {
            segmentId = "";
        }
        rewardsAnalyticsTracker.trackSocialShare(appName, screenName, segmentId);
        this.analyticsLogger.trackShareButtonTapped(shareAppsWidgetsConfig.getAppName(), shareAppsWidgetsConfig.getInviteDescription());
    }

    public final void shareApp(ShareAppsWidgetsConfig shareAppsWidgetsConfig) {
        String appId = shareAppsWidgetsConfig.getAppId();
        // One package id gets a link-based share through shareViaApp, with a null link sent as an
        // empty string; every other id gets shareWithImage with the shareable media.
        if (Intrinsics.areEqual("com.facebook.katana", appId)) {
            RewardsOffersNavigator navigator = this.navigator;
            String link = shareAppsWidgetsConfig.getLink();
            navigator.shareViaApp(link == null ? "" : link, shareAppsWidgetsConfig.getInviteTitle(), shareAppsWidgetsConfig.getInviteDescription());
        } else {
            this.navigator.shareWithImage(appId, shareAppsWidgetsConfig.getInviteTitle(), shareAppsWidgetsConfig.getInviteDescription(),
                    shareAppsWidgetsConfig.getInviteDescription(), shareAppsWidgetsConfig.getShareableMedia());
        }
    }

    @Override
    public void onSuccess(RewardsOffersResponse rewardsOffersResponse) {

        // For any non-null response, the segment id and api meta are stored and the page load is
        // tracked, even when the view model is skipped.
        if (null != rewardsOffersResponse) {
            setSegmentId(rewardsOffersResponse.getSegmentId());
            // The view model is built only when both the page title and the widget list are
            // present. Building happens on the calling thread, and only showOffers is posted to
            // the main thread.
            if (null != rewardsOffersResponse.getPageTitle() && null != rewardsOffersResponse.getWidgetList()) {
                RewardOffersVM rewardOffersVM = buildOffersVm(rewardsOffersResponse);
                executor.runOnMainThread((Runnable) () -> showRewards(this, rewardOffersVM));
            }
            // loadOffers sends this stored value with the next fetch.
            UserPrefs.setRewardOffersApiMeta(rewardsOffersResponse.getApiMeta());
            analyticsLogger.trackPageLoad();
        }

        if (null == rewardsOffersResponse) {
            // A null response is turned into a generic error and shown through onError.
            ServerErrorModel serverErrorModel = new ServerErrorModel();
            serverErrorModel.message = ResourceUtils.getString(R.string.error_occurred);
            onError(serverErrorModel);
        }

    }

    @Override
    public void onUrlClick(String url, String actionUrl) {
        if (null == url) return;
        navigator.openReferralUrl(url, this);
        analyticsLogger.trackCtaClick(url, actionUrl);
    }

    @Override
    public void onReferralLinkClick(String referralMessage, String url) {
        if (null == referralMessage) return;
        // The referral message itself is opened as the url; url is only passed to analytics.
        navigator.openReferralUrl(referralMessage, this);
        analyticsLogger.trackReferralLinkClick(referralMessage, url);
    }

    @Override
    public void onUrlActionClick(String url, String actionTitle) {
        if (null == url) return;
        navigator.openReferralUrl(url, this);
        analyticsLogger.trackActionClick(actionTitle);
    }

    @Override
    public void onTermsClicked() {
        this.navigator.openTermsPage(null);
    }

    @Override
    public void onFaqSelected(FaqVm faqVm) {
        if (faqVm == null)
            return;
        this.navigator.showFaq(faqVm);
        analyticsLogger.trackFaqClick(faqVm.title);
    }

    @Override
    public void onMessageClick(String referralMessage, String actionTitle, String url) {
        if (referralMessage == null)
            return;
        // The message text is opened as the url, and it is the only value tracked.
        this.navigator.openReferralUrl(referralMessage, this);
        analyticsLogger.trackMessageClick(referralMessage);
    }

    // Maps the server widget type to its referral widget config; unknown types are skipped
    public final BaseReferralWidgetConfig toWidgetConfig(OyoWidgetConfig oyoWidgetConfig) {

        if (oyoWidgetConfig == null) {
            return null;
        }
        // Types 159, 160, 148, 184 and 182 return the same object cast to its config class, which
        // throws ClassCastException if the server type and the object's class disagree. Type 185
        // alone builds a new config through ReferralSummaryConfigMapper.
        switch (oyoWidgetConfig.getTypeInt()) {
            case 159:
                return (ReferralFullImageConfig) oyoWidgetConfig;
            case 160:
                return (ReferralTextWidgetConfig) oyoWidgetConfig;
            case 148:
                return (SpaceWidgetConfig) oyoWidgetConfig;
            case 184:
                return (RewardsContestWidgetConfig) oyoWidgetConfig;
            case 185:
                return new ReferralSummaryConfigMapper((ReferralSummaryWidgetConfig) oyoWidgetConfig).map();
            case 182:
                return (ReferralImgTextCtaConfig) oyoWidgetConfig;
            default:
                return null;
        }

    }

    @Override
    public void start() {
        super.start();
        analyticsLogger.trackPageOpen();
        // The empty page with just the title is shown on the calling thread before any load
        // starts.
        RewardOffersVM rewardOffersVM = createEmptyVm();
        rewardOffersVM.setPageTitle(ResourceUtils.getString(R.string.reward_offer_title));
        this.view.showOffers(rewardOffersVM);
        // Registered users go to the navigator's login request instead of loading here; only other
        // users trigger reloadOffers on a background thread.
        if (UserSession.getInstance().isRegistered()) {
            registerUserListener();
        } else {
            executor.runInBackground((Runnable) () -> reloadOffers(this));
        }

    }

    @Override
    public void stop() {
        super.stop();
        this.interactor.stop();
    }

    public void registerUserListener() {
        this.navigator.requestLogin(this.userListener);
    }

    public final void loadOffers() {

        // hideLoading is queued on the main thread before the fetch starts, not after it
        // completes. The fetch itself runs on the caller's thread, which is the background thread
        // for retryLoad and reloadOffers, and reports to onSuccess or onError.
        executor.runOnMainThread(() -> RewardsOffersPresenter.this.hideLoading(this));
        this.interactor.fetchRewardsOffers(UserPrefs.getRewardOffersApiMeta(), this);

    }

    /**
     * The static helpers below are the bodies of the lambdas posted to the executor, taking the
     * presenter explicitly.
     */
    public static final void retryLoad(RewardsOffersPresenter presenter) {
        presenter.loadOffers();
        presenter.analyticsLogger.trackRetryClick();
    }

    public static final void showRewards(RewardsOffersPresenter presenter, RewardOffersVM rewardsVm) {
        presenter.view.showOffers(rewardsVm);
    }

    public static final void reloadOffers(RewardsOffersPresenter presenter) {
        presenter.loadOffers();
    }

    public static final void showError(RewardsOffersPresenter presenter, ServerErrorModel serverErrorModel) {
        // Only the error's message is shown, as a toast.
        presenter.view.showToast(serverErrorModel.message);
    }

    public static final void hideLoading(RewardsOffersPresenter presenter) {
        presenter.view.hideLoading();
    }

    public final RewardOffersVM buildOffersVm(RewardsOffersResponse offersResponse) {
        ArrayList<BaseReferralWidgetConfig> widgets = new ArrayList<>();
        // A null or empty list yields a view model with no widgets. Items keep their server order
        // and those mapped to null are dropped, so types 159, 999 and 148 give two widgets.
        if (!AppUtils2.isNullOrEmpty(offersResponse.getWidgetList())) {
            List<OyoWidgetConfig> widgetList = offersResponse.getWidgetList();
            Intrinsics.checkNotNull(widgetList);
            Iterator it = widgetList.listIterator();
            while (it.hasNext()) {
                BaseReferralWidgetConfig widgetConfig = toWidgetConfig((OyoWidgetConfig) it.next());
                if (null == widgetConfig) {
                } else {
                    widgets.add(widgetConfig);
                }
            }
        }
        return (new RewardOffersVM(offersResponse.getPageTitle(), offersResponse.getNavCta(), widgets));
    }

    @Override
    public void onError(ServerErrorModel serverErrorModel) {
        Intrinsics.checkNotNullParameter(serverErrorModel, "error");
        // A null error fails the check above before anything is posted; otherwise the toast is
        // shown on the main thread.
        executor.runOnMainThread((Runnable) () -> showError(this, serverErrorModel));
    }


}
