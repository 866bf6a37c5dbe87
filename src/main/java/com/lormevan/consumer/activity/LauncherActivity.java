/*
 * Runs the app's launch screen, and first asks for privacy consent through a dialog when
 * shouldTrackScreen is false. init wires the login interceptor, registers a local receiver for the
 * version-config broadcast, starts config fetches, plays the logo animation and parses the launch
 * intent for campaign attribution. Two flags gate the next step: launchFinished is set once the
 * version response is handled, and splashDelayElapsed is set 150 ms after the animation ends or is
 * cancelled. Once both are set, proceedWhenReady posts runStartupSteps, which applies the locale
 * and sends the user either to the home screen or into the login interceptor. The login callbacks
 * then start home or finish.
 */
package com.lormevan.consumer.activity;

import androidx.core.content.ContextCompat;
import android.animation.Animator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.igexin.sdk.PushManager;
import com.moengage.core.model.AppStatus;
import com.lormevan.consumer.AppController;
import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.UtmParams;
import com.lormevan.consumer.auth.interceptors.LoginInterceptor;
import com.lormevan.consumer.core.api.model.Country;
import com.lormevan.consumer.core.api.model.PermissionDialogData;
import com.lormevan.consumer.core.api.model.User;
import com.lormevan.consumer.core.ga.models.GaDimensionMap;
import com.lormevan.consumer.home.v2.model.HomePageV2FileCache;
import com.lormevan.consumer.ui.view.OyoProgressBar;

import java.util.Locale;

import unnamed.AbConfigManager;
import unnamed.AppPreferences;
import unnamed.AppShortcutManager;
import unnamed.AppUtils;
import unnamed.AppUtils2;
import unnamed.AuthCallback;
import unnamed.AuthUrlParser;
import unnamed.BaseInjectedActivity;
import unnamed.BookingFlowCallbacks;
import unnamed.BooleanWrapper;
import unnamed.BuildConfig;
import unnamed.BundleUpdateCallback;
import unnamed.LazyInitInteractor;
import unnamed.CacheManager;
import unnamed.CommonParamsInjector;
import unnamed.ConfigCopier;
import unnamed.CrashReporter;
import unnamed.DeepLinkRouter2;
import unnamed.DeviceIdentifier;
import unnamed.DeviceInfo;
import unnamed.DeviceSpecs;
import unnamed.DebugLogger2;
import unnamed.DevOptions;
import unnamed.DrawableUtils;
import unnamed.FacebookHelper;
import unnamed.GaEventHelper;
import unnamed.GaEventTracker;
import unnamed.AuthRedirectHandler;
import unnamed.LaunchIntentData;
import unnamed.LaunchIntentHelper;
import unnamed.LaunchState;
import unnamed.WidgetConfigMapper;
import unnamed.LanguageTracker;
import unnamed.LocaleUtils;
import unnamed.LocationHelper;
import unnamed.MoeWrapper;
import unnamed.NotificationBundleHandler;
import unnamed.PermissionChinaDialog;
import unnamed.PermissionDialogDataProvider;
import unnamed.RemoteConfigManager2;
import unnamed.StartupDialogs;
import unnamed.StartupInitializer;
import unnamed.StringUtils4;
import unnamed.TaskExecutor2;
import unnamed.SessionManager;
import unnamed.TrackedJsonObject;
import unnamed.UserPrefs;
import unnamed.UserProfileTracker;
import unnamed.UserSession;
import unnamed.UtmUtils;
import unnamed.VersionInfoLoader;
import unnamed.ViewItemTracker;
import unnamed.AnalyticsParams;
import unnamed.Analytics;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class LauncherActivity extends BaseInjectedActivity implements AuthCallback {

    /**
     * These four collaborators are not assigned in this class; they must be non-null before
     * onCreate reaches init or the consent dialog.
     */
    public CrashReporter errorReporter;
    public TaskExecutor2 taskScheduler;
    public BookingFlowCallbacks appLoadTracker;
    public BooleanWrapper permissionResponseStore;

    public OyoProgressBar progressBar;
    public View progressBarContainer;
    /**
     * Set only by versionReceiver, just before it calls onVersionConfigReceived;
     * isVersionCheckRequired makes this flag mandatory.
     */
    public boolean configReceived;
    /**
     * Set once, when the version config is first handled; it blocks repeat handling, gates
     * proceedWhenReady and is checked in onStop.
     */
    public boolean launchFinished;
    public String utmSource;
    public String utmCampaign;
    public LoginInterceptor loginInterceptor;
    public Handler handler;
    /**
     * Assigned in init, so proceedWhenReady must not run before init.
     */
    public Runnable proceedRunnable;
    /**
     * Becomes true 150 ms after the logo animation ends or is cancelled.
     */
    public boolean splashDelayElapsed;
    public final String pageName = "Launcher Activity";

    public LauncherActivity() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launcher);
        applyStatusBarStyleLegacy(ContextCompat.getColor(this, R.color.login_gradient_dark), false);
        initOrRequestPermissions();
    }

    public final void initOrRequestPermissions() {
        // When this is true, startup begins at once; otherwise nothing starts until the consent
        // dialog is answered.
        if (shouldTrackScreen()) {
            init();
            sendLaunchEvent();
        } else {
            PermissionChinaDialog.PermissionDialogListener listener = new PermissionChinaDialog.PermissionDialogListener() {
                @Override
                public void onPositive() {
                    // On consent, the order is: record the permission, store the answer,
                    // initialize the app controller, then run the same startup as the direct path.
                    // The push client is initialized only after consent.
                    UserPrefs.setHasPrivacyPermissionGiven();
                    permissionResponseStore.setValue(true);
                    releaseAppController();
                    init();
                    openLoginScreen();
                    sendLaunchEvent();
                    PushManager.getInstance().initialize(LauncherActivity.this);
                }

                @Override
                public void onNegative() {
                    // Declining stores false and leaves the screen as a back press would.
                    permissionResponseStore.setValue(false);
                    onBackPressed();
                }
            };
            PermissionDialogData data = PermissionDialogDataProvider.INSTANCE.getDialogData(this);
            PermissionChinaDialog permissionDialog = PermissionChinaDialog
                    .Companion
                    .newInstance(data, listener);
            // The dialog is added as a fragment with no container or tag.
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(permissionDialog, null)
                    .commit();
        }
    }

    public final void releaseAppController() {
        AppController.getInstance().initializeApp();
    }

    public final void init() {
        appLoadTracker.onErrorShown("oyo_app_load");
        appLoadTracker.onErrorShown("oyo_app_load_v2");
        // Created here, before playLogoAnimation posts to it and before any delayed step uses it.
        handler = new Handler();
        progressBar = (OyoProgressBar) findViewById(R.id.progress_bar);
        progressBarContainer = findViewById(R.id.progress_bar_container);
        Uri accountIntentUri = getIntent().getData();
        Uri launchUri = null;
        // Only auth-verification URIs are passed to the interceptor; any other launch URI leaves
        // its intent data null.
        if (DeepLinkRouter2.isAuthVerificationUri(accountIntentUri)) {
            launchUri = accountIntentUri;
        }
        loginInterceptor = new LoginInterceptor.Builder()
                .setActivity(this)
                .setCallback(this)
                .setAuthMode(1)
                .setIntentData(launchUri)
                .build();

        proceedRunnable = this::runStartupSteps;
        // The remote config fetch here and intent attribution below are skipped in debug builds.
        if (!BuildConfig.DEBUG) {
            RemoteConfigManager2.INSTANCE.fetchRemoteConfig();
        }
        // Registered before fetchVersionInfo starts, so a quick "version_api_response" broadcast
        // has a receiver.
        registerVersionReceiver();
        StartupInitializer.INSTANCE.initialize();
        LaunchState.initialize();

        AbConfigManager.getInstance().fetchVersionInfo(8000L, new VersionInfoLoader());
        CacheManager.getInstance().register(new LazyInitInteractor());
        playLogoAnimation();
        // Queued through taskScheduler instead of being called inline, like the launch tracking
        // below.
        taskScheduler.runOnMainThread(this::loadCachedConfigs);


        if (!BuildConfig.DEBUG) {
            trackIntentAttribution();
        }
        // Runs before trackAppLaunch is queued, so utmSource and utmCampaign are already filled
        // when the launch event reads them.
        parseLaunchIntent();
        taskScheduler.runOnMainThread(this::trackAppLaunch);
        showWelcomeScreen();
    }

    public final void trackAppLaunch() {
        // isAppDownloaded is read before it is set below, so a first launch reports "First App".
        trackLaunchEvent("Started", true, UserPrefs.isAppDownloaded());
        AppUtils.trackAppLaunch();
        if (!BuildConfig.DEBUG) {
            MoeWrapper moeWrapper = MoeWrapper.INSTANCE;
            // update moe with app update
            if (!UserPrefs.isAppDownloaded()) {
                UserPrefs.setAppDownloaded();
                moeWrapper.getTrackerHelper().setAppStatus(AppStatus.INSTALL);
            } else {
                moeWrapper.getTrackerHelper().setAppStatus(AppStatus.UPDATE);
            }
            // A separate flag makes "first_app_launch" fire only once, while "app_launch" below
            // fires on every non-debug launch.
            if (!UserPrefs.isAppDownloadedBs()) {
                AnalyticsParams analyticsParams = new AnalyticsParams();
                if (AppPreferences.getGoogleAdvertisementId() != null) {
                    analyticsParams.putString("google_advertising_id",
                            AppPreferences.getGoogleAdvertisementId());
                }
                moeWrapper.getAnalyticsHelper().trackEvent("first_app_launch", analyticsParams);
                UserPrefs.setAppDownloadedBs();
            }

            AnalyticsParams analyticsParams = new AnalyticsParams();
            if (AppPreferences.getGoogleAdvertisementId() != null) {
                analyticsParams.putString("google_advertising_id",
                        AppPreferences.getGoogleAdvertisementId());
            }
            moeWrapper.getAnalyticsHelper().trackEvent("app_launch", analyticsParams);
            FacebookHelper.logEvent("App Launch");
            // On a version update, the new version is saved and any stored push registration id is
            // passed again.
            if (AppUtils.isUpdateAvailable()) {
                AppPreferences.setAppVersion(DeviceInfo.getAppVersion());
                if (!TextUtils.isEmpty(UserPrefs.getGcmRegId())) {
                    moeWrapper.getPushHelper().passPushToken(getApplicationContext(), UserPrefs.getGcmRegId());
                }
            }
            trackPermissionStatus();
            trackNotificationPermission();
        }
    }

    private void loadCachedConfigs() {
        HomePageV2FileCache homePageFileCache = HomePageV2FileCache.get(
                new BundleUpdateCallback(this));
        homePageFileCache.getCachedRawConfigs();
        UserPrefs.setBookingDeleteAnimationShowed(false);
    }

    @Override
    public void onLoginInProgress() {
        // The spinner appears only 400 ms after login starts.
        taskScheduler.postDelayed(this::showProgressBar, 400);
    }

    public final void showProgressBar() {
        progressBarContainer.setVisibility(View.VISIBLE);
        progressBar.show();
    }

    private void hideProgressBar() {
        progressBar.hide();
        progressBarContainer.setVisibility(View.GONE);
    }


    public final void startLoginInterceptor() {
        loginInterceptor.start();
    }

    @Override
    public void onLoginSuccess(User user) {
        // Callbacks that arrive after the activity is finishing or destroyed are dropped.
        if (isFinishingOrDestroyed()) {
            return;
        }
        Intent startIntent = new AuthRedirectHandler().createHomeIntent(this);
        String launchDeepLink = UserPrefs.getLaunchDeepLink();
        // A deep link saved before login is attached to the home intent and then cleared, so it is
        // replayed once; auth-verification links are never replayed.
        if (!TextUtils.isEmpty(launchDeepLink) && !DeepLinkRouter2.isAuthVerificationUri(Uri.parse(launchDeepLink))) {
            UserPrefs.setLaunchDeepLink("");
            startIntent.setData(Uri.parse(launchDeepLink));
        }
        startActivity(startIntent);
        // The 300 ms delayed hide is scheduled before finish.
        scheduleHideProgress();
        finish();
    }


    @Override
    public void onLoginClosed() {
        scheduleHideProgress();
        finish();
    }

    private void runStartupSteps() {
        // The locale is applied before routing, so the next screen starts in the chosen language.
        applyLocale();
        sendAppSessionInfo();
        routeToNextScreen();
        dismissProgressDialog();
    }

    public final void applyLocale() {
        LocaleUtils.applyLanguage(this, AbConfigManager.getInstance().getLocale());
    }

    public final void sendAppSessionInfo() {
        String lang = AbConfigManager.getInstance().getLocale();
        String country = AppUtils2.getCountryCode(AppController.getInstance());
        new LanguageTracker(getSource()).logAppOpenLocale(lang, country);
    }


    public final void playLogoAnimation() {
        LottieAnimationView animationView = findViewById(R.id.lottie_anim_view);
        animationView.setAnimation(R.raw.vaccine_logo);
        animationView.addAnimatorListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Both the end and the cancel callbacks start the splash delay, so a cancelled
                // animation still lets startup continue.
                scheduleStartupCompletion();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                scheduleStartupCompletion();
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        // Posted so that playback starts after the current message, once the listener is attached.
        handler.post(animationView::playAnimation);
    }

    public final void routeToNextScreen() {
        if (UserSession.isLoggedIn()) {
            appLoadTracker.onSelectionChanged("oyo_app_load", "stage_home_page", 1, 1);
            appLoadTracker.onSelectionChanged("oyo_app_load_v2", "stage_home_page", 1, 1);
            Intent intent = getIntent();
            // The launch intent's action and extras, or the intent itself, are kept so that the
            // home screen receives the original launch data.
            if (LaunchIntentHelper.shouldRebuildIntent(intent)) {
                Intent startIntent = new AuthRedirectHandler().createHomeIntent(this);
                startIntent.setAction(intent.getAction());
                Bundle bundle = intent.getExtras();
                if (bundle != null) {
                    startIntent.putExtras(bundle);
                }
                intent = startIntent;
            } else {
                intent.setComponent(new AuthRedirectHandler().createHomeIntent(this).getComponent());
            }
            startActivity(intent);
            finish();
        } else {
            Uri data = getIntent().getData();
            if (data != null) {
                // Saved so that onLoginSuccess can replay the link after login.
                taskScheduler.runOnMainThread(() -> saveLaunchUri(data));
            }
            storeDeepLinkIfValid(data);
            appLoadTracker.onSelectionChanged("oyo_app_load", "stage_get_started", 1, 2);
            appLoadTracker.onSelectionChanged("oyo_app_load_v2", "stage_get_started", 1, 2);
            startLoginInterceptor();
        }
    }

    public final boolean hasDeepLinkExtras() {
        LaunchIntentData launchData = new LaunchIntentData(getIntent());
        // True when the launch intent carries a deep link, an app link or a deep-link URL.
        return launchData.hasDeepLink() || launchData.hasAppLink() ||
                launchData.getDeepLinkUrl() != null;
    }

    public final void storeDeepLinkIfValid(final Uri data) {
        if (DeepLinkRouter2.isReferCodeUri(data)) {
            taskScheduler.runOnMainThread(() -> storeDeepLink(data));
        }
    }

    public static void storeDeepLink(final Uri data) {
        // Stores as the referral code the path segment at index 1 after the locale.
        UserPrefs.setReferralCode(DeepLinkRouter2.getPathSegmentAfterLocale(data, 1));
    }

    public static void saveLaunchUri(final Uri uri) {
        final String data = uri.toString();
        UserPrefs.setLaunchDeepLink(data);
    }


    public static void handleNotificationBundle(final Bundle bundle) {
        new NotificationBundleHandler().handle(bundle);
    }

    public final void sendLaunchEvent() {
        if (UserProfileTracker.getInstance().isTrackingEnabled()) {
            UserProfileTracker.getInstance().syncUserProfile();
            final String payload = ConfigCopier.toJson(UserProfileTracker.getInstance().buildCommonParams());
            UserProfileTracker.getInstance().trackEvent("c_app_android_launch", payload);
        }
    }

    public final void trackIntentAttribution() {
        ViewItemTracker.INSTANCE.trackIntent(getIntent());
    }

    public final void parseLaunchIntent() {
        String source = "launch";
        String campaign = "launch";
        // check for notifications
        if (getIntent() != null && getIntent().getBooleanExtra("is_notification", false)) {
            source = "notification";
            campaign = "title";
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                String type = "no_type";
                if (bundle.containsKey("notification_type")) {
                    type = bundle.getString("notification_type");
                }
                String id = "no_id";
                if (bundle.containsKey("type")) {
                    id = bundle.getString("type");
                }
                String title = "";
                if (bundle.containsKey("title")) {
                    title = bundle.getString("title");
                }

                // An empty title falls back to "notification_title": type "offer", id "x", an
                // empty title and notification_title "Hi" give "offer:x:Hi".
                if (TextUtils.isEmpty(title)) {
                    title = "title";
                    if (bundle.containsKey("notification_title")) {
                        title = bundle.getString("notification_title");
                    }
                }
                campaign = type + ":" + id + ":" + title;
            } else if (getIntent().getStringExtra("notification_title") != null) {
                campaign = getIntent().getStringExtra("notification_title");
            }
            final Bundle extras = bundle;
            // extras may be null when the notification intent has no bundle.
            taskScheduler.runOnMainThread(() -> handleNotificationBundle(extras));
        } else if (getIntent().getData() != null) {
            source = "deeplink";
            campaign = getIntent().getData().toString();
            // Also stored in LaunchState for later use.
            LaunchState.getInstance().deepLink = getIntent().getData().toString();
        }
        GaEventTracker.setCampaign(source, campaign);
        handlePushNotificationClick();
        UtmParams params = parseUtmParams(getIntent());
        // A URI that already carries UTM parameters is sent as a screen event with the full URI;
        // otherwise a UTM pixel is sent with the parsed params.
        if (UtmParams.uriContainsUtmParams(getIntent().getData())) {
            GaEventHelper.sendScreenEvent(getSource(), getIntent().getData().toString());
        } else {
            UtmUtils.sendUtmPixel(getSource(), params);
        }
        // Only valid params are stored; otherwise utmSource and utmCampaign stay unset and are
        // reported as "N/A".
        if (params != null && params.isValid()) {
            UtmUtils.trackUtmAnalytics(params);
            CommonParamsInjector.getInstance().setUtmParams(params);
            utmSource = params.utmSource;
            utmCampaign = UtmUtils.buildUtmQuery(params);
        }
    }

    public final void trackLaunchEvent(String action, boolean track_launches, boolean isRepeatedUser) {
        final boolean loggedIn = UserSession.isLoggedIn();
        // The caller decides what counts as a returning user: the first-launch tracking passes
        // isAppDownloaded, and the success event passes isOnboardingScreenShown.
        final String userType = isRepeatedUser ? "Existing App" :
                "First App";
        final String countryCode = AbConfigManager.getInstance().getUserPreferredCountryCode();
        Country country = new AuthUrlParser().getCountryByIso(countryCode);
        String countryName = country != null ? country.getCountryName() : null;
        String language = Locale.getDefault().getDisplayLanguage(LocaleUtils.getCurrentLocale());

        GaDimensionMap params = new GaDimensionMap();
        // The values are keyed by numeric dimension index; the putNonNullValue and
        // putOptionalValue helpers decide how missing values are handled.
        params.put(22, AppUtils.isNotificationEnabled() ? "enabled" : "disabled");
        params.put(123, DeviceIdentifier.getDeviceId());
        params.put(124, AppPreferences.getGoogleAdvertisementId());

        params.put(111, AppUtils2.getAppVersionName());
        params.put(132, TextUtils.isEmpty(utmSource) ? "N/A" : utmSource);
        params.put(133, TextUtils.isEmpty(utmCampaign) ? "N/A" : utmCampaign);

        params.putNonNullValue(130, getSource());
        params.putOptionalValue(194, countryName);
        params.putNonNullValue(102, GaEventTracker.getSessionKey());
        // Falls back to "launch" when parseLaunchIntent left no campaign source or medium.
        params.putNonNullValue(125, StringUtils4.isNullOrEmpty(GaEventTracker.campaignSource) ? "launch" : GaEventTracker.campaignSource);
        params.putNonNullValue(126, StringUtils4.isNullOrEmpty(GaEventTracker.campaignMedium) ?
                "launch" : GaEventTracker.campaignMedium);

        params.putNonNullValue(51, AppUtils2.getNetworkType());
        params.putNonNullValue(49, userType);
        params.putNonNullValue(107, LocaleUtils.getLanguageCode());
        params.putNonNullValue(152, language);

        GaEventTracker.addCommonDimensions(params, true);
        // Device details are added only for the "Started" event, which passes true.
        if (track_launches) {
            addDeviceInfo(params);
        }

        // Deep-link extras take priority; otherwise the landing page depends on the login state.
        String launchActivity = hasDeepLinkExtras() ?
                "Deeplink" :
                (loggedIn ? "Home Page" : "On Boarding Page");
        params.putNonNullValue(30, launchActivity);
        GaEventTracker.sendEventWithDimensions("App Launch", action, loggedIn ?
                "Home" : "On boarding", params);
    }

    public final void addDeviceInfo(GaDimensionMap params) {
        // Any failure is reported; params keep whatever was put before the exception.
        try {
            DeviceSpecs deviceInfo = new DeviceSpecs();
            params.putNonNullValue(52, deviceInfo.getOsVersion());
            params.putNonNullValue(104, deviceInfo.getChipset());
            params.putNonNullValue(105, deviceInfo.getModel());
            params.putNonNullValue(106, deviceInfo.getRam());

            DeviceSpecs.AdvertisingInfo advertisingInfo = deviceInfo.getAdvertisingInfo();
            // When there is no advertising info, both values are "Not Available".
            String adId = advertisingInfo != null ? advertisingInfo.getId() : "Not Available";
            String lat = advertisingInfo != null ? advertisingInfo.getLimitAdTracking() : "Not Available";

            params.putNonNullValue(23, adId);
            params.putNonNullValue(24, lat);
        } catch (Exception e) {
            DebugLogger2.reportThrowable(e);
        }
    }

    public final void openLoginScreen() {
        StartupDialogs.show(this, false, null);
    }

    @Override
    public void onStart() {
        super.onStart();
        // On the consent path, onPositive calls openLoginScreen instead.
        if (!shouldTrackScreen()) {
            return;
        }
        openLoginScreen();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        loginInterceptor.onActivityResult(resultCode, requestCode, data);
    }

    @Override
    public void onStop() {
        if (shouldTrackScreen()) {
            // If the version config has not been handled by the time the screen stops, both load
            // keys are reported as opened here.
            if (!launchFinished) {
                SessionManager.getInstance().onScreenOpened("oyo_app_load");
                SessionManager.getInstance().onScreenOpened("oyo_app_load_v2");
            }
            scheduleAppLoadEvent();
        }
        super.onStop();
    }

    @Override
    public void onDestroy() {
        if (versionReceiver != null) {
            // Failures to unregister are reported rather than thrown.
            unregisterVersionReceiver();
        }
        if (handler != null) {
            // Clears pending posts such as the startup runnable, so they do not run after destroy.
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    public String getSource() {
        return pageName;
    }

    public final boolean isVersionCheckRequired() {
       // Always true, so onVersionConfigReceived continues only after the receiver has set
       // configReceived.
       return true;
    }

    private void markSplashDelayElapsed() {
        splashDelayElapsed = true;
        proceedWhenReady();
    }

    // Continues only after both the version config and the splash delay have completed.
    public final void proceedWhenReady() {
        // Whichever of the two events finishes second triggers the run: if the animation ends
        // first, this returns, and the later config response posts the runnable.
        if (!launchFinished || !splashDelayElapsed) {
            return;
        }
        handler.postDelayed(proceedRunnable, 200L);
    }

    public static void markLaunchCompleted() {
        UserPrefs.setOnboardingScreenShown(true);
    }

    public final void scheduleHideProgress() {
        taskScheduler.postDelayed(this::hideProgressBar, 300L);
    }

    public final BroadcastReceiver versionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The receiver is registered only for "version_api_response", and this case handles
            // that action.
            switch (action) {
                case "version_api_response":
                    DevOptions.onKeyChanged();
                    // After launch has finished, later responses only update dev options.
                    if (launchFinished) {
                        return;
                    }
                    // A missing status defaults to 3, which the switch in onVersionConfigReceived
                    // reports as "NO".
                    int status = intent.getIntExtra("status", 3);
                    long duration = intent.getLongExtra("time", 0);
                    configReceived = true;
                    onVersionConfigReceived(status, duration);
            }
        }
    };

    public final void onVersionConfigReceived(int status, long showDelay) {
        if (launchFinished) {
            return;
        }
        if (isVersionCheckRequired() && !configReceived) {
            return;
        }
        launchFinished = true;
        proceedWhenReady();
        String timedOut = "NO";
        // Status 1 is logged as "Timed out" and 2 as "YES"; any other value is logged as "NO".
        switch (status) {
            case 1:
                timedOut = "Timed out";
                break;
            case 2:
                timedOut = "YES";
                break;

        }
        // The onboarding flag is read before the queued markLaunchCompleted sets it.
        trackLaunchEvent("Success", false, UserPrefs.isOnboardingScreenShown());
        taskScheduler.runOnMainThread(LauncherActivity::markLaunchCompleted);
        TrackedJsonObject data = new TrackedJsonObject();
        data.put("index", showDelay);
        data.put("status", timedOut);
        data.put("reason", AbConfigManager.getInstance().getAbConfigString());

        Analytics.getInstance().logEvent("config_received", data);
        AnalyticsParams analyticsParams = new AnalyticsParams();
        MoeWrapper.INSTANCE.getAnalyticsHelper().trackEvent("launcher_page_finished", analyticsParams);
    }
    public final void scheduleAppLoadEvent() {
        taskScheduler.runOnMainThread(LauncherActivity::logAppLoadEvent);
    }

    public static void logAppLoadEvent() {
        // Only one of the two load keys is reported, depending on WidgetConfigMapper.isAvailable.
        if (WidgetConfigMapper.isAvailable()) {
            SessionManager.getInstance()
                    .onScreenOpened("oyo_app_load");
        } else {
            SessionManager.getInstance()
                    .onScreenOpened("oyo_app_load_v2");
        }
    }

    public final void registerVersionReceiver() {
        LocalBroadcastManager.getInstance(this).registerReceiver(versionReceiver, new IntentFilter("version_api_response"));
    }

    public final void unregisterVersionReceiver() {
        try {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(versionReceiver);
        } catch (Exception e) {
            errorReporter.logException(e);
        }
    }

    public final void scheduleStartupCompletion() {
        // Adds 150 ms after the animation, then marks the splash as done.
        handler.postDelayed(this::markSplashDelayElapsed, 150L);
    }
    public void showWelcomeScreen() {
        AppShortcutManager shortcutManager = new AppShortcutManager();
        // Shortcuts are published when logged in and removed otherwise.
        if (UserSession.isLoggedIn()) {
            shortcutManager.publish(this);
        } else {
            shortcutManager.removeShortcuts(this);
        }
    }

    public final void trackPermissionStatus() {
        String permission;
        String status;
        if (AppUtils.hasLocationPermission(this)) {
            permission = "Permission Granted";
        } else {
            permission = "Permission Denied";
        }
        if (LocationHelper.isLocationEnabled()) {
            status = "Location On";
        } else {
            status = "Location Off";
        }
        TrackedJsonObject data = new TrackedJsonObject();
        // Combined status, for example "Permission Granted, Location Off".
        data.put("status", permission + ", " + status);
        Analytics.getInstance().logEvent("Location permission status", data);
    }

    public final void trackNotificationPermission() {
        TrackedJsonObject data = new TrackedJsonObject();
        // Reports the same notification check that trackLaunchEvent stores as enabled or disabled.
        data.put("notification_status",
                AppUtils.isNotificationEnabled() ? "Permission Granted"
                        : "Permission Denied");
        Analytics.getInstance().logEvent("Permissions status", data);

    }
}
