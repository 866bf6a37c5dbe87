/*
 * Hosts the home screen. It builds a HomePresenterV2 from shared collaborators, registers it as a
 * lifecycle observer, and feeds it launch intents, the user, booking broadcasts and deep links.
 * Deep links take one of two paths, chosen by AppFlags.enabled. When the flag is false, a Branch
 * session started in onStart resolves referral parameters into handleDeeplink. When it is true,
 * handleIntentPayload routes a "payload" extra and records campaign clicks. A payment presenter is
 * created lazily on first request, and new intents and activity results reach it only once it
 * exists. A user change sets pendingInit, which restarts to home at once if the activity is
 * resumed, or else at the next onResume.
 */
package com.lormevan.consumer.home.v2.view;

import androidx.core.content.ContextCompat;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.igexin.sdk.PushManager;
import com.moengage.widgets.NudgeView;
import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.AuthHandlerActivity;
import com.lormevan.consumer.core.api.model.User;
import com.lormevan.consumer.home.v2.presenters.HomePresenterV2;
import com.lormevan.consumer.payament.listeners.PaymentVerificationNotifier;
import com.lormevan.consumer.payament.v2.viewmodel.IAttachablePaymentPresenter;

import java.util.UUID;

import org.json.JSONObject;

import io.branch.referral.Branch;
import unnamed.AppDataInteractor;
import unnamed.AppFlags;
import unnamed.AppUtils;
import unnamed.AuthRedirectHandler;
import unnamed.ActivityNavigator;
import unnamed.BackgroundExecutor;
import io.branch.referral.BranchError;
import unnamed.DeepLinkRouter2;
import unnamed.DrawableUtils;
import unnamed.HomePageTracker;
import unnamed.HomeView;
import unnamed.AppUpdateHelper;
import unnamed.LaunchIntentData;
import com.google.gson.JsonObject;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import unnamed.LocationHelper;
import unnamed.NotificationRouter;
import unnamed.PaymentHost;
import unnamed.PaymentPresenterKt;
import unnamed.PaymentStatusDelegate;
import unnamed.PageLoadTracker;
import unnamed.PermissionUtils;
import unnamed.StringCallback;
import unnamed.StringUtils;
import unnamed.UserPrefs;
import unnamed.UserProfileTracker;
import unnamed.UserSession;
import unnamed.UserChangeListener;

public class HomeActivityV2 extends AuthHandlerActivity implements StringCallback, PaymentHost, UserChangeListener {
    public HomeView presenter;
    /**
     * Set by onUserReady and cleared by processPendingInit, so a user change that arrives while
     * paused is applied once, on the next resume.
     */
    public boolean pendingInit;
    /**
     * Time in milliseconds of the last back press that showed the exit toast. Starting at 0 makes
     * the first press always show the toast.
     */
    public long lastBackPressTime = 0;
    /**
     * Null until ensurePaymentPresenter runs. hasPendingPayment, onNewIntent and onActivityResult
     * check for null, so none of them creates it.
     */
    public IAttachablePaymentPresenter paymentPresenter;
    public HomeFragmentV2 homeFragment;
    public AppUpdateHelper resultHandler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The app-load trace ends and the home-page trace starts before super.onCreate, so the
        // setup of this screen falls under the home-page trace.
        PageLoadTracker.getInstance().endTrace("oyo_app_load_v2");
        PageLoadTracker.getInstance().addStage(
                "oyo_app_load_v2", "stage_home_page",
                1, 1);
        PageLoadTracker.getInstance().startTrace("oyo_home_page_load_v2");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_v2_layout);
        resultHandler = new AppUpdateHelper(this);
        applyStatusBarStyleLegacy(ContextCompat.getColor(context, R.color.transparent), true);
        ColorDrawable colorDrawable = new ColorDrawable();
        colorDrawable.setColor(getResources().getColor(R.color.white));
        setWindowBackground(colorDrawable);
        // A push alias is bound only when the flag is on and the session is logged in but not
        // registered. The user id is turned into a string by concatenation and paired with a fresh
        // random UUID.
        if (AppFlags.enabled && UserSession.isLoggedIn() &&!UserSession.getInstance().isRegistered()) {
            PushManager.getInstance().bindAlias(this,
                    UserSession.getInstance().getUserId() + "",
                    UUID.randomUUID().toString());
        }

        handleIntentPayload(getIntent());
        NudgeView nudgeView = findViewById(R.id.nudge);
        nudgeView.initialiseNudgeView(this);
        homeFragment = (HomeFragmentV2) getSupportFragmentManager().findFragmentById(R.id.home_page_fragment);
        // An auth verification URI in the launch intent is kept in pendingUri; onNewIntent does
        // the same for later intents.
        if (DeepLinkRouter2.isAuthVerificationUri(getIntent().getData())) {
            pendingUri = getIntent().getData();
        }
        // The presenter must exist before the receiver is registered and before updateUser, since
        // both the receiver and the next lines call into it.
        initPresenter();
        registerBookingReceiver();
        boolean hasLocPermission = PermissionUtils.checkPermissions(PermissionUtils.LOCATION_PERMISSION, this);
        // The current user is passed along with whether location permission is already held.
        presenter.updateUser(UserSession.getInstance().getUser(), hasLocPermission);
    }

    @Override
    public void onDestroy() {
        // Undoes the receiver registration and observer addition made during onCreate, so neither
        // outlives the activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(bookingReceiver);
        getLifecycle().removeObserver(presenter);
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent == null) {
            return;
        }
        if (DeepLinkRouter2.isAuthVerificationUri(intent.getData())) {
            pendingUri = intent.getData();
        }
        // Each new intent goes to the presenter for offers, then to the payment delegate if a
        // payment presenter already exists, then through the payload routing.
        presenter.showOffers(new LaunchIntentData(intent));
        if (paymentPresenter != null) {
            paymentPresenter.getPaymentStatusDelegate().handleNewIntent(intent);
        }
        handleIntentPayload(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // Request code 133 is consumed here without calling super. Location is broadcast only when
        // every requested permission was granted; a partial grant does nothing.
        if (requestCode == 133) {
            if (PermissionUtils.isAllGranted(grantResults) ) {
                onPermissionGranted();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        processPendingInit();
    }

    /**
     * Reached through onUserChanged. It restarts to home immediately when the activity is resumed,
     * and otherwise leaves pendingInit set for onResume.
     */
    public void onUserReady() {
        pendingInit = true;
        if (!isActivityResumed()) {
            return;
        }
        processPendingInit();
    }

    @Override
    public void onResult(String tag) {
        loadPopup(tag);
    }

    public final BroadcastReceiver bookingReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts that arrive while the activity is finishing or destroyed are dropped, so
            // the presenter is not touched.
            if(isFinishingOrDestroyed()) return;
            if (intent == null || intent.getAction() == null) {
                return;
            }

            switch (intent.getAction()) {
                case "action_booking_update":
                    // Only status 2 shows the loader. A missing status extra reads as -1 and, like
                    // every other value, does nothing; other registered actions fall through the
                    // switch untouched.
                    int bookingStatus = intent.getIntExtra("status_key", -1);
                    if (2 == bookingStatus) {
                        presenter.showLoader();
                    }
                    break;
            }
        }
    };

    public final void ensurePaymentPresenter() {
        if(paymentPresenter == null) {
            paymentPresenter = PaymentPresenterKt.createDefaultPaymentPresenter(this);
        }
    }

    @Override
    public IAttachablePaymentPresenter getPaymentPresenter() {
        ensurePaymentPresenter();
        return paymentPresenter;
    }

    @Override
    public PaymentVerificationNotifier getPaymentVerificationNotifier() {
        // The payment presenter itself serves as the verification notifier, so this call also
        // forces its creation.
        return getPaymentPresenter();
    }

    @Override
    public PaymentStatusDelegate getPaymentStatusDelegate() {
        return getPaymentPresenter().getPaymentStatusDelegate();
    }

    @Override
    public void onUserChanged(User user) {
        onUserReady();
    }

    @Override
    public void onNavigationAssist() {
        if (homeFragment != null) {
            homeFragment.updateBottomNav();
        }
    }

    @Override
    public String getSource() {
        return "Home Page";
    }

    /**
     * Clearing the flag before restarting means a second call, for example from onResume right
     * after onUserReady, does not restart twice.
     */
    public final void processPendingInit() {
        if (pendingInit) {
            pendingInit = false;
            new AuthRedirectHandler().restartToHome(this);
        }
    }

    private void registerBookingReceiver() {
        final LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(this);
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("instay_feedback_submitted");
        intentFilter.addAction("action_booking_update");
        localBroadcastManager.registerReceiver(bookingReceiver, intentFilter);
    }

    public boolean hasPendingPayment() {
        // With no payment presenter there is no payment in progress.
        return paymentPresenter == null ? false : paymentPresenter.isPaymentInProgress();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 103 reports true to the update helper and closes the activity. Code 102 reports
        // false unless the result is RESULT_OK, which calls handleSuccess instead. Every result,
        // these included, is then passed to the payment delegate if one exists.
        if (requestCode == 103) {
            resultHandler.handleResult(true);
            finish();
        }else if(requestCode == 102) {
            if(resultCode != Activity.RESULT_OK)
                resultHandler.handleResult(false);
            else
                resultHandler.handleSuccess();
        }
        if (paymentPresenter != null) {
            paymentPresenter.getPaymentStatusDelegate().handleActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // The fragment gets first claim on back; a press it handles neither exits nor resets the
        // timer.
        if (homeFragment.shouldHandleBack()) {
            return;
        }

        // A second press within 3700 ms exits. A press at 10000 ms sets the time, and one at 12000
        // ms exits because 13700 is later. One at 14000 ms only shows the toast again and restarts
        // the window.
        if ((lastBackPressTime + 3700) > System.currentTimeMillis()) {
            super.onBackPressed();
            return;
        }
        lastBackPressTime = System.currentTimeMillis();
        Toast.makeText(this, R.string.msg_double_back_press, Toast.LENGTH_LONG).show();
        presenter.onBackPressed();
    }

    public final void initPresenter() {
        final AppDataInteractor dataInteractor = new AppDataInteractor(this);
        final ActivityNavigator navigator = new ActivityNavigator(this);
        HomePageTracker tracker = new HomePageTracker();
        final LocationHelper locationHelper = new LocationHelper(this, getSource());
        // The router and the presenter share the same interactor, navigator and tracker instances,
        // and getSource labels both the router and the location helper with the same source.
        NotificationRouter deepLinkRouter = new NotificationRouter(getSource(), dataInteractor, navigator, tracker);
        presenter = new HomePresenterV2(dataInteractor, navigator, this, tracker, deepLinkRouter, locationHelper);
        getLifecycle().addObserver(presenter);

        // The launch intent is passed for offers here; onNewIntent repeats this for later intents.
        final Intent intent = getIntent();
        if(intent != null) {
            presenter.showOffers(new LaunchIntentData(intent));
        }
    }

    public static void enableFeature() {
        // Run on the background executor from handleDeeplink, so the first referring parameters
        // are used for only one deep link.
        UserPrefs.setBranchFirstReferringDeeplinkUsed(true);
    }



    /**
     * Callback for the Branch session started in onStart; nothing happens on error. Paths in the
     * current params are preferred, with the Android-specific key first and the generic key as
     * fallback. Without either key, the first referring params are read once and marked used.
     * Otherwise deepLink stays null, and the presenter still receives it.
     */
    public final void handleDeeplink(JSONObject referringParams, BranchError error) {
        if(isFinishingOrDestroyed()) return;
        if (error == null) {
            String deepLink = null;
            if(referringParams.has("$android_deeplink_path")
                    || referringParams.has("$deeplink_path")) {
                deepLink = referringParams.optString("$android_deeplink_path");
                if(StringUtils.isEmpty(deepLink)) {
                    deepLink = referringParams.optString("$deeplink_path");
                }
                // Clearing the params skips the second lookup, which exists only for the first
                // referring params.
                referringParams = null;

            } else if (!UserPrefs.isBranchFirstReferringDeeplinkUsed()) {
                BackgroundExecutor.getInstance().execute(HomeActivityV2::enableFeature);
                referringParams = Branch.getInstance().getFirstReferringParams();
            } else {
                referringParams = null;
            }
            if (referringParams != null) {
                deepLink = referringParams.optString("$android_deeplink_path");
                if(StringUtils.isEmpty(deepLink)) {
                    deepLink = referringParams.optString("$deeplink_path");
                }
            }
            presenter.openDeepLink(deepLink);
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // Runs only when the flag is off, the mirror of handleIntentPayload, which returns early
        // in that case.
        if (!AppFlags.enabled) {
            if(getIntent() != null) {
                Branch.getInstance().initSession(this::handleDeeplink, getIntent().getData(), this);
            }
        }
    }

    public final void onPermissionGranted() {
        AppUtils.broadcastLocationReceived();
    }

    public final void handleIntentPayload(Intent intent) {
        if(!AppFlags.enabled|| intent == null) return;
        String payload = intent.getStringExtra("payload");
        // A non-empty payload is parsed as a URI, routed and tracked as a push click. Otherwise
        // the intent's data URI is tracked as an SMS click, without routing.
        if(!StringUtils.isEmpty(payload)) {
            final Uri uri = Uri.parse(payload);
            DeepLinkRouter2.routeUri(this,uri);
            trackMarketoCampaign(uri, "c_click_push");
        }else {
            trackMarketoCampaign(intent.getData(), "c_click_SMS");
        }
    }

    public final void trackMarketoCampaign(Uri data, String eventName) {
        // Nothing is tracked without a URI, when tracking is off, or when templateId or
        // marketoName is empty.
        if(data == null || !UserProfileTracker.getInstance().isTrackingEnabled()) return;
        String templateId = data.getQueryParameter("templateId");
        String campaignName = data.getQueryParameter("marketoName");
        if(TextUtils.isEmpty(templateId)|| TextUtils.isEmpty(campaignName)) return;

        // The four utm query values are stored on the tracker before the common parameters are
        // built. The two campaign keys are then added to that object before it is sent as a JSON
        // string under eventName.
        UserProfileTracker.getInstance().setUtmSource(data.getQueryParameter("utm_source"));
        UserProfileTracker.getInstance().setUtmContent(data.getQueryParameter("utm_content"));
        UserProfileTracker.getInstance().setUtmMedium(data.getQueryParameter("utm_medium"));
        UserProfileTracker.getInstance().setUtmCampaign(data.getQueryParameter("utm_campaign"));
        JsonObject commonTrackMap = UserProfileTracker.getInstance().buildCommonParams();
        commonTrackMap.addProperty("templateId", templateId);
        commonTrackMap.addProperty("marketoName", campaignName);
        String trackedParamJson = commonTrackMap.toString();
        UserProfileTracker.getInstance().trackEvent(eventName, trackedParamJson);

    }

}
