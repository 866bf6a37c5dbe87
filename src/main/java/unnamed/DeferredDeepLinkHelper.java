/*
 * Runs a background check on the Facebook SDK executor that loads event rules from the app
 * settings, then starts view tracking on resumed activities once the check has run and rules
 * exist. scheduleCheck sets the shared pendingCheck flag before fetching, and onActivityResumed
 * reads it, so tracking cannot start until a scheduled check has passed the restriction test.
 */
package unnamed;

import android.app.Activity;

import com.facebook.FacebookSdk;

import java.util.concurrent.atomic.AtomicBoolean;

public final class DeferredDeepLinkHelper {
    public static final AtomicBoolean pendingCheck;
    public static final String TAG;

    public static AtomicBoolean getPendingCheck() {
        return pendingCheck;
    }

    public static void runDeferredCheck() {
        fetchDeferredLink();
    }

    public static void fetchDeferredLink() {
        // Stops without loading when no settings come back or they carry no events setting, which
        // leaves the current rules unchanged.
        AppSettings settings = AppSettingsManager.queryAppSettings(FacebookSdk.getApplicationId(), false);
        if (settings == null) {
            return;
        }
        String value = settings.getEventsSetting();
        if (value == null) {
            return;
        }
        EventRuleStore.loadRules(value);
    }

    static {
        TAG = "b34";
        pendingCheck = new AtomicBoolean(false);
    }

    public static void onActivityResumed(Activity activity) {
        try {
            // Exceptions are caught and dropped so they don't reach the lifecycle caller.
            if (!getPendingCheck().get() || EventRuleStore.getRules().isEmpty()) {
                return;
            }
            ViewTracker.startTracking(activity);
        } catch (Exception unused) {
        }
    }

    public static void scheduleCheck() {
        try {
            FacebookSdk.getExecutor().execute(new Runnable() {
                @Override // java.lang.Runnable
                public final void run() {
                    if (!RestrictionChecker.isRestricted(FacebookSdk.getApplicationContext())) {
                        DeferredDeepLinkHelper.getPendingCheck().set(true);
                        DeferredDeepLinkHelper.runDeferredCheck();
                    }
                }
            });
        } catch (Exception e) {
            LogUtils.logException(TAG, e);
        }
    }
}
