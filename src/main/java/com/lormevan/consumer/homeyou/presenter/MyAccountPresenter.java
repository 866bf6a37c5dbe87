/*
 * Drives the account screen. It builds a MyAccountState from the user session, AB config and
 * membership data, posts it through stateObservable, and turns each click into a ProfileNavigator
 * call plus a MyAccountTracker event. start reloads the state and stop stops the interactor.
 * Sign-out runs in two halves: signOut records analytics, tells the view to log out and sends the
 * request through the interactor with this presenter as listener. onSignOutSuccess or
 * onSignOutError then returns the view, and on a non-null response clearUserData clears the token,
 * session and caches. Sharing reads stored referral messages, fetching them first when none are
 * held.
 */
package com.lormevan.consumer.homeyou.presenter;

import com.lormevan.consumer.AppController;
import com.lormevan.consumer.R;
import com.lormevan.consumer.accountdetail.model.SignOutRequestModel;
import com.lormevan.consumer.api.model.ImMessage;
import com.lormevan.consumer.api.model.LogoutResponse;
import com.lormevan.consumer.api.model.ReferralData;
import com.lormevan.consumer.api.model.ReferralMessages;
import com.lormevan.consumer.api.model.ReferralResponse;
import com.lormevan.consumer.api.model.ServerErrorModel;
import com.lormevan.consumer.api.model.ShareMessage;
import com.lormevan.consumer.base.BasePresenter;
import com.lormevan.consumer.core.api.model.LocationData;
import com.lormevan.consumer.core.ga.models.GaDimensionMap;
import com.lormevan.consumer.home.v2.model.HomePageV2FileCache;
import com.lormevan.consumer.search.city.model.SearchWidgetListResponseCache;
import com.lormevan.consumer.search_v2.sp1.data.source.SearchPage1ResponseCache;
import com.lormevan.lib.util.json.model.OyoJSONObject;

import java.util.Map;

import unnamed.DateUtils;
import unnamed.MoeWrapper;
import unnamed.AbConfigManager;
import unnamed.WizardHelper;
import unnamed.AppPreferences;
import unnamed.BackgroundExecutor;
import unnamed.BundleUpdateCallback;
import unnamed.DeviceIdentifier;
import unnamed.DeviceInfo;
import unnamed.ErrorMapper;
import unnamed.EventManager;
import unnamed.FileStorage;
import unnamed.LiveEvent;
import unnamed.LocalDataCleaner;
import unnamed.LocationHelper;
import unnamed.MembershipInfo;
import unnamed.MyAccountInteractor;
import unnamed.MyAccountState;
import unnamed.MyAccountTracker;
import unnamed.ProfileNavigator;
import unnamed.ViewItemTracker;
import unnamed.ReferralService;
import unnamed.RequestHeaders;
import unnamed.ResourceUtils;
import unnamed.CacheManager;
import unnamed.SessionCleaner;
import unnamed.UserPrefs;
import unnamed.UserSession;

public class MyAccountPresenter extends BasePresenter implements MyAccountInteractor.SignOutListener {

    public ProfileNavigator view;
    public MyAccountInteractor interactor;
    /**
     * One instance for the presenter's life; the methods below change its fields in place instead
     * of replacing it.
     */
    public MyAccountState state;
    /**
     * Read by onInviteClicked to choose between the referral screen and plain app sharing.
     */
    public boolean inviteEnabled;

    public final String screenName = "MyAccount";
    public final LiveEvent<MyAccountState> stateObservable = new LiveEvent<>();
    public final GaDimensionMap ga = new GaDimensionMap().putNonNullValue(130, screenName);
    public MyAccountTracker tracker = new MyAccountTracker();

    public MyAccountPresenter(ProfileNavigator profileNavigator, MyAccountInteractor myAccountInteractor) {
        this.view = profileNavigator;
        this.interactor = myAccountInteractor;
        state = new MyAccountState();
    }

    public final SignOutRequestModel buildSignOutRequest() {
        double latitude;
        double longitude;
        // With no known location the request carries 0.0 for both coordinates instead of failing.
        LocationData bestLocation = LocationHelper.getBestLocation();
        if (bestLocation != null) {
            latitude = bestLocation.getLatitude();
            longitude = bestLocation.getLongitude();
        } else {
            latitude = 0.0d;
            longitude = 0.0d;
        }
        // The version code is sent as a string, so a version code of 1234 becomes "1234".
        return new SignOutRequestModel(
                AppPreferences.getGoogleAdvertisementId(),
                latitude,
                longitude,
                DeviceIdentifier.getDeviceId(),
                true,
                String.valueOf(DeviceInfo.getVersionCode()));
    }

    /**
     * Static bridge that the anonymous referral callback uses to reach shareApp.
     */
    public static void invokeShareApp(MyAccountPresenter myAccountPresenter) {
        myAccountPresenter.shareApp();
    }

    public final void fetchReferralAndShare() {
        // The loader is shown before the request and hidden in both callbacks, each time after
        // shareApp has run.
        view.showLoader();
        interactor.getReferral((new ReferralService.ReferralCallback() {
            @Override
            public void onReferralLoaded(ReferralResponse referralResponse, boolean fromCache) {
                // Stored in DeviceInfo so shareApp, and later calls to onInviteClicked, find it
                // without another request.
                DeviceInfo.setReferralResponse(referralResponse);
                invokeShareApp(MyAccountPresenter.this);
                getView(MyAccountPresenter.this).hideLoader();
            }

            @Override
            public void onInviteError(int errorCode, ServerErrorModel serverErrorModel, Map<String, Object> map) {
                // On error nothing is stored, so shareApp falls back to the bundled share strings
                // unless an earlier response is still held in DeviceInfo.
                invokeShareApp(MyAccountPresenter.this);
                getView(MyAccountPresenter.this).hideLoader();
            }
        }));
    }

    /**
     * Static so the background task in clearUserData needs only the FileStorage it is given;
     * clears the search widget list cache and resets the search page 1 cache.
     */
    public static void clearCaches(FileStorage fileStorage) {
        SearchWidgetListResponseCache.get(fileStorage).clearCache();
        new SearchPage1ResponseCache(fileStorage).reset();
    }

    public final void loadAccountState() {
        // The profile is re-read on every load, and start calls this each time the presenter
        // starts.
        this.state.userProfile = UserSession.getInstance().getUser();
        boolean loggedIn = UserSession.isLoggedIn();
        // True on the first load and whenever inviteEnabled no longer equals !loggedIn. The result
        // keeps inviteEnabled equal to !loggedIn, so invite is on for logged-out users, and
        // inviteChanged is set on that transition.
        if (!this.state.inviteChanged || loggedIn == inviteEnabled) {
            this.state.loggedIn = loggedIn;
            this.state.inviteChanged = true;
            this.inviteEnabled = !loggedIn;
        }

        // Membership data is filled only for non-guest users with membership enabled; otherwise it
        // is set to null so a plan from an earlier load does not linger.
        if (AbConfigManager.getInstance().isMembershipEnabled() && !UserSession.getInstance().isGuestUser()) {
            this.state.membership = new MembershipInfo();
            WizardHelper renewal = WizardHelper.getInstance();
            this.state.membership.subscriptionStatus = renewal.getSubscriptionStatus();
            // Renewal is offered only when the plan is renewable and no subscription is still
            // pending.
            this.state.membership.renewable = renewal.isRenewable() && !renewal.isSubscriptionPending();
            this.state.membership.renewTitle = renewal.getRenewTitle();
            this.state.membership.mainPgCtaText = renewal.getMainPgCtaText();
            this.state.membership.renewCtaUrl = renewal.getRenewCtaUrl();
            this.state.membership.membershipId = renewal.getMembershipId();
            this.state.membership.planType = renewal.getPlanType();
            this.state.membership.theme = renewal.getTheme();
            String endDate = renewal.getEndDate();
            // Reformats the end date from a Date.toString-style pattern to day, short month and
            // year for display, while the tracker below still receives the raw string.
            this.state.membership.endDate = DateUtils.formatDate(endDate, "E MMM dd HH:mm:ss z yyyy", "dd MMM, yyyy");
            this.state.membership.currentPlan = renewal.getCurrentPlan();
            tracker.trackMembershipShown(endDate);
        } else {
            this.state.membership = null;
        }
        // Posts on every load, even when nothing changed, so each start emits the state again.
        notifyStateChanged();
    }

    public final void trackSignOut() {
        EventManager.getInstance().trackEvent("sign_out", null);
    }

    /**
     * The access token and the session are cleared before the caches, and view.rateApp is called
     * last, after all clearing has been started.
     */
    public final void clearUserData() {
        ErrorMapper.onLogoutSucceeded();
        RequestHeaders.clearAccessToken();
        MoeWrapper.INSTANCE.getTrackerHelper().reset();
        UserSession.getInstance().logout();
        CacheManager.getInstance().clear();
        // Local data and the search caches are cleared on the background executor and may still be
        // in progress when this method returns; the home page cache is cleared on the calling
        // thread.
        BackgroundExecutor.getInstance().execute(LocalDataCleaner.INSTANCE::clear);


        // A contact update time of 0 makes the next session send the contacts again.
        UserPrefs.setLastContactUpdateTime(0L);
        // One FileStorage over the application context, shared by the home page cache and the
        // background search-cache clear.
        FileStorage applicationLevelFileCache = new BundleUpdateCallback(AppController.getInstance().getApplicationContext());
        HomePageV2FileCache.get(applicationLevelFileCache).clearCache();
        BackgroundExecutor.getInstance().execute(() ->
                clearCaches(applicationLevelFileCache)
        );
        SessionCleaner.clear();

        view.rateApp();
    }

    public void openMyAccount() {
        view.openAccountDetails();
        tracker.trackClick("My Account");
    }

    public final void postSignOutEvent() {
        // Runs on the background executor, so subscribers learn of the sign-out asynchronously.
        BackgroundExecutor.getInstance().execute(() -> EventManager.getInstance().publish("sign_out", null));
    }

    public final void logSignOutEvent() {
        OyoJSONObject oyoJSONObject = new OyoJSONObject();
        // Age and gender are read from the session here, which is why signOut calls this before
        // sending the request whose success path logs the session out.
        oyoJSONObject.put("age", DateUtils.calculateAge(UserSession.getInstance().getDob()));
        oyoJSONObject.put("gender", ViewItemTracker.INSTANCE.getGenderValue(UserSession.getInstance().getGender()));
        ViewItemTracker profileTracker = ViewItemTracker.INSTANCE;
        profileTracker.trackEvent("sign_out", oyoJSONObject, true);
        profileTracker.flush();
    }

    public final void shareApp() {
        String title;
        String description;
        String imText;
        ReferralData referralData;
        ReferralMessages referralMessages;
        ReferralResponse referralResponse = DeviceInfo.getReferralResponse();
        // A null anywhere along the chain from the response down to inviteMessages leaves all
        // three texts null.
        if (referralResponse == null || (referralData = referralResponse.referralData) == null
                || (referralMessages = referralData.inviteMessages) == null) {
            title = null;
            description = null;
            imText = null;
        } else {
            ShareMessage emailMessage = referralMessages.emailMessage;
            if (emailMessage != null) {
                description = emailMessage.description;
                title = emailMessage.title;
            } else {
                title = null;
                description = null;
            }
            ImMessage imMessage = referralMessages.imMessage;
            imText = imMessage != null ? imMessage.message : null;
        }
        // All three texts are replaced together if any one is missing, so a share never mixes
        // server and bundled text. For example, an email message with no im message still falls
        // back entirely to the resource strings.
        if (description == null || imText == null || title == null) {
            description = ResourceUtils.getString(R.string.share_app_email_msg, "https://play.google.com/store/apps/details?id=com.lormevan.consumer");
            title = ResourceUtils.getString(R.string.share_app_email_title);
            imText = ResourceUtils.getString(R.string.share_app_im_msg, "https://play.google.com/store/apps/details?id=com.lormevan.consumer");
        }

        view.shareContent(title, description, imText);
        tracker.trackEvent("app_shared");
    }

    public void openHelpCentre() {
        view.openWizard();
        tracker.trackMembershipClick(WizardHelper.getInstance().getEndDate());
    }

    public void openPaymentOptions() {
        view.openPaymentList();
        tracker.trackClick("Payment Options");
    }

    public void onCouponsClicked() {
        tracker.trackRenewClick();
        view.openLink(state.membership.renewCtaUrl);
    }

    public void onInviteClicked() {
        ProfileNavigator view = this.view;
        if (view != null) {
            // Sharing the app fetches referral messages first only when none are stored.
            // invite_friends_clicked is tracked in both branches, and nothing at all happens
            // without a view.
            if (this.inviteEnabled) {
                view.openReferral();
                tracker.trackClick("Invite & Earn");
            } else {
                if (DeviceInfo.getReferralResponse() == null) {
                    fetchReferralAndShare();
                } else {
                    shareApp();
                }
                tracker.trackClick("Share App");
            }
            tracker.trackEvent("invite_friends_clicked");
        }
    }

    public void onOptIn() {
        tracker.trackClick("Opt In");
    }

    public void openChat() {
        ProfileNavigator view = this.view;
        // Support opens only when there is a view, but both tracking calls run regardless.
        if (view != null) {
            view.openSupport();
        }
        tracker.trackClick("Chat With Us");
        tracker.trackEvent("chat_with_us_clicked");
    }

    public void openGlobalAssist() {
        view.openPartnerPortal();
        tracker.trackClick("Global Assist");
    }

    public void openListProperty() {
        view.openPartnerWebsite();
        tracker.trackClick("List Your Property");
    }

    public void openPrivacyPolicy() {
        view.openPrivacyPolicy();
        tracker.trackClick("Privacy Policy");
    }

    public final void notifyStateChanged() {
        // Posts the shared state object itself rather than a snapshot, so later field changes are
        // visible to observers that keep it.
        stateObservable.postValue(state);
    }

    public void resetLoading() {
        // Unlike setLoading, this does not post, so observers see the cleared flag only at the
        // next notifyStateChanged.
        state.loading = false;
    }

    public static ProfileNavigator getView(MyAccountPresenter myAccountPresenter) {
        return myAccountPresenter.view;
    }

    @Override
    public void onSignOutSuccess(LogoutResponse logoutResponse) {
        // The loading flag is cleared without posting before the view goes back.
        MyAccountState state = this.state;
        if (state != null) {
            state.loading = false;
        }
        view.goBack();
        // A null response counts as a failed logout and leaves local user data in place; only a
        // non-null response clears it.
        if (logoutResponse == null) {
            ErrorMapper.onLogoutFailed();
        } else {
            clearUserData();
        }
    }

    @Override
    public void onSignOutError(int errorCode, ServerErrorModel serverErrorModel) {
        // Only error code 1 reports a logout failure, but every error still returns the view.
        if (errorCode == 1) {
            ErrorMapper.onLogoutFailed();
        }
        view.goBack();
    }

    @Override
    public void start() {
        super.start();
        tracker.trackScreenOpen();
        // The state is rebuilt on every start, so login changes made elsewhere show up.
        loadAccountState();
    }

    @Override
    public void stop() {
        super.stop();
        interactor.stop();
    }

    public void setLoading() {
        state.loading = true;
        notifyStateChanged();
    }

    public void signOut() {
        // Analytics run first, while the session still holds the user's details. The request is
        // then sent with this presenter as listener, and local data is cleared only later in
        // onSignOutSuccess.
        logSignOutEvent();
        trackSignOut();
        postSignOutEvent();

        this.view.logout();
        SignOutRequestModel buildSignOutRequest = buildSignOutRequest();
        interactor.signOut(buildSignOutRequest, this);
        tracker.trackSignOut();
    }
}
