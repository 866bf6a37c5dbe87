package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.moengage.core.MoEngage;
import com.moengage.core.config.MiPushConfig;
import com.moengage.pushbase.MoEPushHelper;
import com.lormevan.consumer.core.SingletonGarbageCollectedException;

/**
 * Holds MoEngage state in static fields, so initialize must run before any getter that reads
 * moeEngageEnv.
 */
public final class MoeWrapper {
    public static boolean disabled;

    public static final MoeWrapper INSTANCE = new MoeWrapper();
    public static SessionDataSource moeEngageEnv;

    public final AnalyticsHelper getAnalyticsHelper() {
        MoEngageAnalyticsHelper analyticsHelper = MoEngageAnalyticsHelper.INSTANCE;
        // Reapplied on every call, so a later change to disabled takes effect the next time the
        // helper is fetched.
        analyticsHelper.setSuppressTracking(disabled);
        return analyticsHelper;
    }

    public final SessionDataSource getMoeEngageEnv() {
        SessionDataSource sessionDataSource = moeEngageEnv;
        if (sessionDataSource != null) {
            return sessionDataSource;
        }
        // Throws here when initialize has not run; the return below is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("moeEngageEnv");
        return null;
    }

    public final SessionDataSource getEnvIfInitialized() {
        // A null field is reported as a lost singleton, and callers get null instead of an
        // exception.
        if (moeEngageEnv == null) {
            reportGarbageCollected();
            return null;
        }

        return getMoeEngageEnv();
    }

    public final void initialize(AppKeyStoreProvider moEngageBuilder, SessionDataSource moeEngageEnv, boolean isDisabled) {
        Intrinsics.checkNotNullParameter(moEngageBuilder, "moEngageBuilder");
        Intrinsics.checkNotNullParameter(moeEngageEnv, "moeEngageEnv");
        setMoeEngageEnv(moeEngageEnv);
        // The flag is stored before the early return so the tracker getters suppress tracking even
        // when the SDK is never initialised.
        disabled = isDisabled;
        if (isDisabled) {
            return;
        }
        // Only reached when not disabled, so a disabled build never starts the SDK or registers
        // the push listener.
        MoEngage.initialise(new MoEngage.Builder(AppContextProvider.INSTANCE.getApplication(), moEngageBuilder.getAppId())
                .configureMiPush(new MiPushConfig(moEngageBuilder.getMiAppId(), moEngageBuilder.getMiAppKey(), true))
                .setSenderId(moEngageBuilder.getSenderId())
                .setNotificationSmallIcon(moEngageBuilder.getSmallIcon())
                .setNotificationLargeIcon(moEngageBuilder.getLargeIcon())
                .build());
        MoEPushHelper.Companion.getInstance().setMessageListener(new PushMessageListener());
    }

    public final InboxManager getPushHelper() {
        return MoEngageInboxManager.INSTANCE;
    }

    public final void reportGarbageCollected() {
        Logger2.reportThrowable(new SingletonGarbageCollectedException("MoeWrapper got garbage collected !!"));
    }

    public final void setMoeEngageEnv(SessionDataSource sessionDataSource) {
        Intrinsics.checkNotNullParameter(sessionDataSource, "<set-?>");
        moeEngageEnv = sessionDataSource;
    }

    public final TrackerHelper getTrackerHelper() {
        MoEngageTracker moEngageTracker = MoEngageTracker.INSTANCE;
        // Same suppression rule as getAnalyticsHelper, read from the flag on each call.
        moEngageTracker.setSuppressTracking(disabled);
        return moEngageTracker;
    }
}
