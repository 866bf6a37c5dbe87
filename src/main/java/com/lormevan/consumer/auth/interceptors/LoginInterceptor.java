/*
 * Runs the login flow for a BaseActivity. start() launches the social or classic auth screen under
 * a request code chosen from the auth mode, and onActivityResult routes the returned user into
 * handleAuthResult. For a full login (request code 1001) it stores the user in the session and
 * caches, clears search caches on a background thread and logs sign-in and referral analytics. It
 * then waits for a "version_api_response" local broadcast before rebroadcasting
 * ACTION_LOGIN_SUCCESS and calling the callback. The instance observes its activity's lifecycle
 * and, on destroy, drops its receiver and its observer registration. Builder checks that the
 * activity, callback, phone data and message the chosen mode needs are present before wiring them
 * in.
 */
package com.lormevan.consumer.auth.interceptors;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.lormevan.consumer.AppController;
import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.api.model.CitiesManager;
import com.lormevan.consumer.auth.model.AuthMessageModel;
import com.lormevan.consumer.auth.model.UserAnalyticsData;
import com.lormevan.consumer.auth.views.AuthActivity;
import com.lormevan.consumer.core.api.model.User;
import com.lormevan.consumer.search.city.model.SearchWidgetListResponseCache;
import com.lormevan.consumer.search_v2.sp1.data.source.SearchPage1ResponseCache;
import com.lormevan.consumer.social_login.views.AuthActivityV2;

import java.util.Objects;

import org.json.JSONObject;

import unnamed.AbConfigManager;
import unnamed.ActivityResultHandler;
import unnamed.AppUtils;
import unnamed.AuthCallback;
import unnamed.BackgroundExecutor;
import unnamed.BundleUpdateCallback;
import unnamed.CacheManager;
import unnamed.CacheRefreshEvent;
import unnamed.EventBusHolder;
import unnamed.ConfigCopier;
import unnamed.DebugLogger2;
import unnamed.FileStorage;
import unnamed.LifecycleAware;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import unnamed.NewUserTracker;
import unnamed.ReferralAttributionTracker;
import unnamed.SignUpAnalytics;
import unnamed.StringUtils4;
import unnamed.UserPrefs;
import unnamed.UserSession;
import unnamed.VersionInfoLoader;
import unnamed.WizardHelper;

@SuppressWarnings({"WeakerAccess"})
public class LoginInterceptor implements ActivityResultHandler, LifecycleAware {

    public final BaseActivity activity;
    public final AuthCallback callback;

    // Configuration read by createAuthIntent and start(); Builder.build() sets it once before
    // start() is called.
    public Uri intentData;
    public User user;
    public int authMode = 0;
    public AuthMessageModel authMessage;
    public SignUpAnalytics analyticsTracker;
    // Holds at most one version receiver at a time: registerVersionReceiver replaces it and
    // unregisterReceiver nulls it, so a repeated login or a later destroy never unregisters the
    // same receiver twice.
    public BroadcastReceiver receiver;

    // Registering as an observer here is what makes onStop run on ON_DESTROY; every new instance
    // adds one more observer, which is removed again only in onStop.
    public LoginInterceptor(final BaseActivity activity, final AuthCallback callback) {
        this.callback = callback;
        this.activity = activity;
        this.analyticsTracker = new SignUpAnalytics(activity.getSource());

        // register as lifecycle observer
        activity.getLifecycle().addObserver(this);
    }

    // Mode 4 maps to request code 1007 and every other mode maps to 1001. handleAuthResult
    // branches on these two values, so with authMode 4 the auth screen's result only forwards the
    // user to the callback.
    public final int getRequestCode(final int authMode) {
        return authMode == 4
                ? 1007
                : 1001;
    }

    // Sets up a one-shot listener for "version_api_response". Any previous receiver is
    // unregistered first so at most one is live, and the new one unregisters itself after its
    // first matching broadcast.
    public final void registerVersionReceiver() {
        final LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(activity);
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("version_api_response");
        unregisterReceiver(broadcastManager);
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(final Context context, final Intent intent) {

                // Broadcasts that arrive while the activity is finishing are dropped, and the
                // receiver stays registered until onStop removes it.
                if (activity.isFinishingOrDestroyed()) {
                    return;
                }
                if (intent == null || intent.getAction() == null) {
                    return;
                }
                switch (intent.getAction()) {
                    case "version_api_response":
                        final LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(activity);
                        // The user is taken from UserSession, not from the auth result, so it is
                        // whatever handleAuthResult stored there via setUser.
                        final User user = UserSession.getInstance().getUser();
                        broadcastLoginSuccess(broadcastManager, user);
                        callback.onLoginSuccess(user);
                        unregisterReceiver(broadcastManager);
                        break;
                }
            }
        };
        broadcastManager.registerReceiver(receiver, intentFilter);
    }

    public final void unregisterReceiver(@NonNull final LocalBroadcastManager broadcastManager) {
        if (receiver != null) {
            broadcastManager.unregisterReceiver(receiver);
            receiver = null;
        }
    }

    // Other listeners get the logged-in user under the "user" extra of an ACTION_LOGIN_SUCCESS
    // intent, delivered within the app through LocalBroadcastManager.
    public final void broadcastLoginSuccess(@NonNull final LocalBroadcastManager broadcastManager,
                                            final User user) {

        Intent successIntent = new Intent("ACTION_LOGIN_SUCCESS");
        successIntent.putExtra("user", user);
        broadcastManager.sendBroadcast(successIntent);
    }

    // Both branches build the same extras and differ only in the target screen: AuthActivityV2
    // when social login is enabled, AuthActivity otherwise. A null user is replaced with an empty
    // User, so "AUTH_MODEL" is always present.
    public final Intent createAuthIntent(User user) {

        Intent i;
        if (user == null) {
            user = new User();
        }

        if (AbConfigManager.getInstance().isSocialLoginEnabled()) {
            i = new Intent(activity, AuthActivityV2.class);
            // The auth message is attached only for modes outside 0, 1, 3, 4 and 5, such as mode
            // 2, which is the mode Builder requires a message for.
            if (authMode != 0
                    && authMode != 1
                    && authMode != 3
                    && authMode != 4
                    && authMode != 5) {

                i.putExtra("auth_message_data", authMessage);
            }
            i.putExtra("AUTH_MODEL", user);
            i.putExtra("guest_mode_available", AbConfigManager.getInstance().isGuestLoginEnabled());
            i.putExtra("auth_mode", authMode);
            i.setData(intentData);
        } else {
            i = new Intent(activity, AuthActivity.class);
            if (authMode != 0
                    && authMode != 1
                    && authMode != 3
                    && authMode != 4
                    && authMode != 5) {

                i.putExtra("auth_message_data", authMessage);
            }
            i.putExtra("AUTH_MODEL", user);
            i.putExtra("guest_mode_available", AbConfigManager.getInstance().isGuestLoginEnabled());
            i.putExtra("auth_mode", authMode);
            i.setData(intentData);
        }

        return i;
    }

    public void setAuthMessage(AuthMessageModel authMessage) {
        this.authMessage = authMessage;
    }

    public final void setAuthMode(int authMode) {
        this.authMode = authMode;
    }

    public final void setIntentData(Uri intentData) {
        this.intentData = intentData;
    }

    public void setUser(User user) {
        this.user = user;
    }

    // Returns the stored referral parameter parsed as JSON, or null when nothing is stored;
    // logSignInEvents2 uses it only for referral attribution.
    @Nullable
    public final JSONObject getStoredJsonConfig() {
        final String jsonConfigString = UserPrefs.getReferralParam();
        if (StringUtils4.isNullOrEmpty(jsonConfigString)) {
            return null;
        }
        return ConfigCopier.toJsonObject(jsonConfigString);
    }

    // The result code comes first here, the request code second.
    @Override
    public void onActivityResult(int resultCode, int requestCode, Intent finishIntent) {

        // A result that arrives after the activity has started finishing is ignored, so neither
        // onLoginClosed nor onLoginSuccess fires.
        if (activity.isFinishingOrDestroyed()) {
            return;
        }

        // A cancelled auth screen and a missing result intent are both reported as onLoginClosed.
        if (resultCode != Activity.RESULT_OK || finishIntent == null) {
            callback.onLoginClosed();
            return;
        }

        final User user = finishIntent.getParcelableExtra("user");
        final UserAnalyticsData userAnalyticsData = finishIntent.getParcelableExtra("user_analytics_data");

        handleAuthResult(requestCode, user, userAnalyticsData);
    }

    // The first argument holds the request code from getRequestCode, not an Activity result code;
    // any value other than 1007 or 1001 is ignored.
    public final void handleAuthResult(final int resultCode,
                                       final User user, final UserAnalyticsData userAnalyticsData) {
        switch (resultCode) {
            case 1007:
                // Mode 4 only hands the user back, without changing any session, cache or
                // analytics state.
                callback.onLoginSuccess(user);
                break;

            case 1001:
                // The session user is replaced before isRegistered is queried below, so that check
                // runs against the user just stored.
                UserPrefs.setGcmTokenSavedToServer(true);
                CacheManager.getInstance().cacheUser(user);
                UserSession.getInstance().setUser(user, "login_interceptor");
                CitiesManager.get().expireData();
                WizardHelper.getInstance().fetchSubscriptionFor(activity);
                // The referral values and the stored token are cleared only when the session
                // reports an unregistered user.
                if (!UserSession.getInstance().isRegistered()) {
                    UserPrefs.setReferralCode("");
                    UserPrefs.setReferralString("");
                    UserPrefs.setSafetynetJwsToken("");
                }
                UserPrefs.setHomePageClosestBooking("");
                AppUtils.logLong(user.id);

                // Mode 1 is the only mode that marks a first session and the discover segment;
                // mode 0, for example, stores false for both.
                UserPrefs.setFirstUserSession(authMode == 1);
                UserPrefs.setInDiscoverSegment(authMode == 1);
                UserPrefs.setHomeDiscoverOyoStickyShimmerClosed(0);
                // The storage is built from the application context on the calling thread, and
                // only the cache clearing runs in the background, so the login flow does not wait
                // for it.
                final FileStorage storage = new BundleUpdateCallback(AppController.getInstance().getApplicationContext());
                BackgroundExecutor.getInstance().execute(() -> clearSearchCaches(storage));

                // userAnalyticsData may be missing; logSignInEvents2 reports that case.
                if (userAnalyticsData != null && userAnalyticsData.isNewUser()) {
                    NewUserTracker.getInstance().trackNewUser();
                }

                logSignInEvents2(user, userAnalyticsData);
                // The receiver is registered before the version fetch starts, so it is already
                // listening when its broadcast arrives; on this path onLoginSuccess is called from
                // that receiver, not here.
                registerVersionReceiver();
                AbConfigManager.getInstance().fetchVersionInfo(10000L, new VersionInfoLoader());
                EventBusHolder.bus.post(new CacheRefreshEvent());
                break;

            default:
                break;
        }
    }

    // Touches only the given storage and UserPrefs, which is why it can run on the background
    // executor without the activity.
    public static void clearSearchCaches(@NonNull final FileStorage storage) {
        SearchWidgetListResponseCache.get(storage).clearCache();

        // reset search page cache
        new SearchPage1ResponseCache(storage).reset();

        // reset recent searches
        UserPrefs.clearRecentSearches();
    }

    /*
     * Log and send tracking events
     */
    public final void logSignInEvents2(@Nullable final User user, @Nullable final UserAnalyticsData userAnalyticsData) {
        // Missing data is reported through DebugLogger2 instead of being thrown, and no events are
        // logged.
        if (user == null || userAnalyticsData == null) {
            final String message = "User or userAnalyticsData can not null in logSignInEvents()";
            DebugLogger2.reportThrowable(new IllegalArgumentException(message));
            return;
        }

        analyticsTracker.setSignUp(userAnalyticsData.isNewUser());
        analyticsTracker.setPhone(userAnalyticsData.getScreenName());
        analyticsTracker.logSignIn();
        analyticsTracker.logSignUpWithUser(user, userAnalyticsData.getReferralCode(),
                userAnalyticsData.isReferralCodeAutoDetected());
        analyticsTracker.logReferralSignUpEvent(userAnalyticsData.getReferralCode(),
                userAnalyticsData.isReferralCodeAutoDetected());
        analyticsTracker.trackSignInSuccess(user.countryCode, userAnalyticsData);

        // The referral sign-up event fires for any user with a referral code, while the
        // attribution below also requires a new user.
        if (!StringUtils4.isNullOrEmpty(userAnalyticsData.getReferralCode())) {
            analyticsTracker.logReferralSignUp(userAnalyticsData.getReferralCode(),
                    userAnalyticsData.isReferralCodeAutoDetected());
        }

        // Attribution runs only for a new user with a non-empty referral code; a null
        // auto-detected flag counts as false.
        if (userAnalyticsData.isNewUser() && !StringUtils4.isNullOrEmpty(userAnalyticsData.getReferralCode())) {
            //attribution tracker
            final boolean isReferralCodeAutoDetected = userAnalyticsData.isReferralCodeAutoDetected() == null ? false
                    : userAnalyticsData.isReferralCodeAutoDetected();
            // The three values stay empty strings when no referral JSON is stored; otherwise the
            // whole JSON text is sent as the origin link, together with its "$og_url" and "sp"
            // values.
            String appReferLink = "", originReferLink = "", referralProgramName = "";
            JSONObject jsonObject = getStoredJsonConfig();
            if (jsonObject != null) {
                appReferLink = jsonObject.optString("$og_url");
                originReferLink = jsonObject.toString();
                referralProgramName = jsonObject.optString("sp");
            }
            new ReferralAttributionTracker().track(appReferLink, originReferLink, isReferralCodeAutoDetected, referralProgramName);
        }
    }

    // Despite its name this runs on ON_DESTROY. It unregisters any pending version receiver and
    // detaches from the lifecycle, so a later broadcast no longer reaches this interceptor.
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onStop() {
        unregisterReceiver(LocalBroadcastManager.getInstance(activity));
        activity.getLifecycle().removeObserver(this);
    }

    // stop, pause and resume do nothing; only start acts.
    @Override
    public void stop() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    // Reports progress before launching, then starts the auth screen for a result that returns
    // through onActivityResult under the request code from getRequestCode.
    @Override
    public void start() {
        callback.onLoginInProgress();
        activity.startActivityForResult(createAuthIntent(user), getRequestCode(authMode));
    }

    /**
     * Builds a configured {@link LoginInterceptor}.
     */
    public static class Builder {

        /**
         * These fields mirror the interceptor's configuration; authMode stays 0 when setAuthMode
         * is never called.
         */
        public int authMode;
        public BaseActivity activity;
        public AuthCallback callback;
        public AuthMessageModel authMessage;
        public User user;
        public Uri intentData;
        /**
         * Holds the instance produced by the latest build() call.
         */
        public LoginInterceptor interceptor;

        public Builder setActivity(BaseActivity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setCallback(AuthCallback callback) {
            this.callback = callback;
            return this;
        }

        public Builder setAuthMode(int authMode) {
            this.authMode = authMode;
            return this;
        }

        public Builder setAuthMessage(AuthMessageModel authMessage) {
            this.authMessage = authMessage;
            return this;
        }

        public Builder setUser(User user) {
            this.user = user;
            return this;
        }

        public Builder setIntentData(Uri intentData) {
            this.intentData = intentData;
            return this;
        }

        /**
         * Modes 0, 1 and 2 need no phone data. Any other mode needs a non-null user with a phone
         * and a country code, so mode 4 with an empty phone throws NullPointerException, and a
         * null user fails on the field read itself. Mode 2 also needs an auth message.
         */
        public final void validate() {
            Objects.requireNonNull(activity, "activity must not be null");
            Objects.requireNonNull(callback, "callback must not be null");

            final boolean authModeLoginOrSignUp = authMode == 0
                    || authMode == 1
                    || authMode == 2;
            final boolean phoneNumberRequired = !authModeLoginOrSignUp;

            if (phoneNumberRequired && StringUtils4.isNullOrEmpty(user.phone)) {
                throw new NullPointerException("Phone number cannot be null for auth mode = " + authMode);
            }
            if (phoneNumberRequired && StringUtils4.isNullOrEmpty(user.countryCode)) {
                throw new NullPointerException("Country code cannot be null for auth mode = " + authMode);
            }

            final boolean messageRequired = authMode == 2;

            if (messageRequired && authMessage == null) {
                throw new NullPointerException("Auth message cannot be null for auth mode = " + authMode);
            }
        }

        /**
         * Validation runs before construction, so a failed check leaves no lifecycle observer
         * registered on the activity.
         */
        public LoginInterceptor build() {
            validate();
            interceptor = new LoginInterceptor(activity, callback);
            interceptor.setUser(user);
            interceptor.setAuthMode(authMode);
            interceptor.setAuthMessage(authMessage);
            interceptor.setIntentData(intentData);
            return interceptor;
        }
    }

}
