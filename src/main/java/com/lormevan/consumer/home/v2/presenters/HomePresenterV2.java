/*
 * Runs the home screen's start-up work and one-off prompts. start() refreshes app data, requests
 * the wizard subscription popup and either pending feedback or feedback collection, and starts
 * sync and navigation setup. It then opens any pending deep link and, unless start-up tasks are
 * skipped, creates notification channels and fetches home offers on the background executor.
 * Responses come back through the listener methods, which decide whether to show a subscription
 * dialog, a rating or feedback screen, or a feedback sheet. Deep links, referral codes and push
 * payloads go to a URL handler; stored one-shot values are cleared in the background after they
 * are read.
 */
package com.lormevan.consumer.home.v2.presenters;

import com.android.volley.VolleyError;
import com.lormevan.consumer.api.model.PendingFeedback;
import com.lormevan.consumer.api.model.WizardSubscriptionResponse;
import com.lormevan.consumer.base.BasePresenter;
import com.lormevan.consumer.bookingconfirmation.model.widgets.FeedbackCollectionData;
import com.lormevan.consumer.core.api.model.User;
import com.lormevan.consumer.hotel_v2.model.common.CTA;

import unnamed.UserPrefs;
import unnamed.HomePageTracker;
import unnamed.AbConfigManager;
import unnamed.FeedbackBottomSheetDialog;
import unnamed.LocationHelper;
import unnamed.StringCallback;
import unnamed.HomeOffersManager;
import unnamed.HomeView;
import unnamed.StringUtils;
import unnamed.BackgroundExecutor;
import unnamed.NotificationRouter;
import unnamed.LaunchIntentData;
import unnamed.NotificationChannelManager;
import unnamed.AppDataInteractor;
import unnamed.AppFlags;
import unnamed.ConsentListener;
import unnamed.ActivityNavigator;
import unnamed.AppUtils;

public class HomePresenterV2 extends BasePresenter implements
        HomeView,
        AppDataInteractor.ErrorListener,
        AppDataInteractor.PendingFeedbackListener,
        AppDataInteractor.FeedbackCollectionListener,
        AppDataInteractor.WizardSubscriptionListener {

    public final AppDataInteractor view;
    public final ActivityNavigator analytics;
    public final StringCallback homeService;
    public final HomePageTracker navigator;
    public final NotificationRouter dataSource;
    public final LocationHelper syncScheduler;
    /**
     * Holds the last deep link passed to the URL handler; openDeepLink skips a link equal to it.
     */
    public String searchText;

    public HomePresenterV2(final AppDataInteractor view,
                           final ActivityNavigator analytics,
                           final StringCallback homeService,
                           final HomePageTracker navigator,
                           final NotificationRouter dataSource,
                           final LocationHelper syncScheduler) {
        super();
        this.view = view;
        this.analytics = analytics;
        this.homeService = homeService;
        this.navigator = navigator;
        this.dataSource = dataSource;
        this.syncScheduler = syncScheduler;
    }

    @Override
    public void onWizardSubscription(WizardSubscriptionResponse response) {
        // The dialog needs non-empty benefits and the server's shouldShowPopup flag. The shown
        // event is posted only when the dialog is opened.
        if (response.wizardBenefits != null
                && !AppUtils.isNullOrEmptyCollection(response.wizardBenefits.wizardBenefit) && response.shouldShowPopup) {
            analytics.showSubscriptionDialog(response);
            navigator.postWizardPopupShown();
        }
    }

    @Override
    public void showLoader() {
        // An A/B flag picks which feedback source to query, and each source reports back through
        // its own listener method.
        if (!AbConfigManager.getInstance().hasHomeRatingReview()) {
            view.fetchPendingFeedback(this);
        } else {
            view.fetchFeedbackCollection(this);
        }
    }

    @Override
    public void showOffers(final LaunchIntentData offers) {
        // When GDPR questions are pending, the payload is handled only after consent is given; if
        // consent is denied, the screen is finished.
        if (!AppUtils.isNullOrEmptyCollection(view.getGdprQuestions())) {
            final ConsentListener consentListener = new ConsentListener() {
                @Override
                public void onConsentGiven() {
                    HomePresenterV2.this.dataSource.handlePushPayload(offers);
                }

                @Override
                public void onConsentDenied() {
                    HomePresenterV2.this.analytics.finish();
                }
            };
            analytics.showDialog(consentListener);
        } else {
            dataSource.handlePushPayload(offers);
        }

        // Runs immediately, without waiting for the consent answer.
        fetchReferralCode();
    }

    /** A failed optional fetch (feedback, wizard popup) leaves the home screen as it is. */
    @Override
    public void onErrorResponse(VolleyError error) {
    }

    @Override
    public void onPendingFeedback(final PendingFeedback feedback) {
        // Feedback without a booking or hotel is ignored. Otherwise an A/B flag picks the new
        // feedback screen or the rating screen.
        if (feedback != null && feedback.booking != null && feedback.booking.hotel != null) {
            if (AbConfigManager.getInstance().isFeedbackUiV2()) {
                analytics.openUserFeedback(feedback);
            } else {
                analytics.openUserRating(feedback);
            }
        }
    }

    @Override
    public void updateUser(final User user, final boolean isReturning) {
        navigator.postHomePageLaunch(user, isReturning, "Home Page");
    }

    @Override
    public void onBackPressed() {
        // The exit event is tracked on the background executor.
        BackgroundExecutor.getInstance().executeInBackground(navigator::trackAppPressBackExit);
    }

    public final void fetchReferralCode() {
        // The stored referral code is used once: it is cleared in the background and passed to the
        // URL handler straight away.
        final String referralCode = UserPrefs.getReferralCode();
        if (StringUtils.isEmpty(referralCode)) {
            return;
        }
        BackgroundExecutor.getInstance().executeInBackground(() -> UserPrefs.setReferralCode(null));
        dataSource.handleUrl(referralCode);
    }

    public final void refreshBookingStatus() {
        // A pending deep link follows the same one-shot pattern; openDeepLink then ignores an
        // empty value.
        final String deepLink = UserPrefs.getPendingDeepLink();
        BackgroundExecutor.getInstance().executeInBackground(UserPrefs::clearPendingDeepLink);
        openDeepLink(deepLink);
    }

    public FeedbackBottomSheetDialog.FeedbackListener feedbackCallback = new FeedbackBottomSheetDialog.FeedbackListener() {
        @Override
        public void onDismiss() {
            analytics.dismissSheet();
            navigator.postRemindMeLaterClicked();
        }

        @Override
        public void onRatingSubmitted(CTA source, int rating) {
            analytics.openUserFeedbackUrl(source, rating);
            navigator.postFeedbackClicked();
        }
    };

    @Override
    public void onFeedbackCollection(FeedbackCollectionData feedbackCollectionData) {
        if (!shouldShowFeedback(feedbackCollectionData)) {
            return;
        }
        analytics.showFeedbackSheet(feedbackCollectionData, feedbackCallback);
        // Stores the time the sheet was shown for this booking, so shouldShowFeedback waits the
        // configured delay before showing that booking's sheet again.
        UserPrefs.setFeedbackLastShown(feedbackCollectionData.getBookingId(), System.currentTimeMillis());
        navigator.postHomeFeedbackShown();
    }

    /**
     * Determine if Feedback should be shown based on the configuration for feedback-collection delay
     */
    public final boolean shouldShowFeedback(final FeedbackCollectionData data) {
        if (data == null || data.getCollectionCta() == null) {
            return false;
        }

        final long timeNow = System.currentTimeMillis();
        final long timeFeedbackShown = UserPrefs.getFeedbackLastShown(data.getBookingId());

        // A value of -1 from preferences means the sheet was never shown. The delay is in hours:
        // with a delay of 24, a sheet shown at time t can show again once now minus t is at least
        // 86,400,000 ms.
        return (timeFeedbackShown == -1 || (timeNow - timeFeedbackShown)
                >= data.getSettings().getDelay() * 60 * 60 * 1000);
    }

    public final void trackHomeScreen() {
        homeService.onResult("home");
    }

    @Override
    public void start() {
        super.start();
        view.updateBundle();
        view.fetchWizardSubscription(this);
        showLoader();
        analytics.startSync();
        analytics.initNavigation();
        analytics.checkPendingPayment();
        analytics.showDefaultSheet();
        syncScheduler.start();
        trackHomeScreen();
        refreshBookingStatus();
        // Notification channel creation and the offers fetch are both skipped when
        // AppFlags.skipStartupTasks is set.
        if (!AppFlags.skipStartupTasks) {
            scheduleStartupTasks();
            BackgroundExecutor.getInstance().executeInBackground(HomePresenterV2::refreshHomeOffers);
        }
    }

    @Override
    public void stop() {
        super.stop();
        // Stops the data interactor and the scheduler that start() started.
        view.stop();
        syncScheduler.stop();
    }

    public final void scheduleStartupTasks() {
        BackgroundExecutor.getInstance().executeInBackground(HomePresenterV2::trackHomeOpen);
    }


    /**
     * Creates the notification channels; it is called on the background executor from
     * scheduleStartupTasks.
     */
    public static void trackHomeOpen() {
        final NotificationChannelManager channelManager = new NotificationChannelManager();
        channelManager.createNotificationChannels();
    }

    /**
     * Triggers a fetch in the background
     * @see HomeOffersManager#fetchOffers()
     */
    public static void refreshHomeOffers() {
        final HomeOffersManager offersManager = new HomeOffersManager();
        offersManager.fetchOffers();
    }

    @Override
    public void openDeepLink(final String webUrl) {
        // Skips empty links and a link equal to the last one handled, so calling
        // refreshBookingStatus again does not reopen the same link.
        if (StringUtils.isEmpty(webUrl) || webUrl.equals(searchText)) {
            return;
        }
        searchText = webUrl;
        dataSource.handleUrl(webUrl);
    }

}
