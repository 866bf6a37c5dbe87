/*
 * Holds a process-wide remote config controller that is set up when the class loads, and offers
 * fetching and typed lookup of JSON values by key. Callers fetch with fetchRemoteConfig, whose
 * completed task triggers fetchAndActivate, and read values with getRemoteValue.
 */
package unnamed;

import com.google.firebase.FirebaseApp;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.tasks.Task;
import com.lormevan.consumer.AppController;

public final class RemoteConfigManager2 {
    public static RemoteConfigController remoteConfig;
    public static final RemoteConfigManager2 INSTANCE = new RemoteConfigManager2();
    public static final long cacheExpirationSeconds;

    static {
        // Runs on first use of the class; INSTANCE is declared above, so it already exists here.
        // If setup throws, the error is logged and remoteConfig stays null, which makes
        // fetchRemoteConfig do nothing and getRemoteValue return null.
        cacheExpirationSeconds = 720L;
        try {
            FirebaseApp.initializeApp(AppController.getInstance().getApplicationContext());
            RemoteConfigController controller = RemoteConfigController.getDefaultInstance();
            controller.addRealtimeListener(new ConfigSettings.Builder().setFetchIntervalSeconds(720L).build());
            INSTANCE.setRemoteConfig(controller);
        } catch (Exception e) {
            Logger2.INSTANCE.logException(e);
        }
    }

    public static final void onFetchComplete(Task task) {
        Intrinsics.checkNotNullParameter(task, "task");
        if (task.isSuccessful()) {
            RemoteConfigController controller = remoteConfig;
            if (controller != null) {
                controller.fetchAndActivate();
            }
        } else {
            Logger2 logger = Logger2.INSTANCE;
            Exception exception = task.getException();
            // A failed task without its own exception is logged with a generic one instead.
            logger.logException(exception == null ? new Exception("Not able to fetch remote Config") : exception);
        }
    }

    public final void fetchRemoteConfig() {
        RemoteConfigController controller = remoteConfig;
        if (controller != null) {
            Task task = controller.ensureInitialized();
            if (task != null) {
                task.addOnCompleteListener(completedTask -> onFetchComplete(completedTask));
            }
        }
    }

    /**
     * Reads the key's string, logs it under the RemoteConfig tag (as empty when null), and parses
     * it as JSON into cls through ConfigCopier.fromJson.
     */
    public final <T> T getRemoteValue(Class<T> cls, String configKey) {
        Intrinsics.checkNotNullParameter(cls, "cls");
        Intrinsics.checkNotNullParameter(configKey, "configKey");
        RemoteConfigController controller = remoteConfig;
        String value = null;
        if (controller == null) {
            return null;
        }
        if (controller != null) {
            value = controller.getString(configKey);
        }
        DebugLogger2.logWithTag("RemoteConfig", value == null ? "" : value);
        return ConfigCopier.fromJson(value, cls);
    }

    public final void setRemoteConfig(RemoteConfigController controller) {
        remoteConfig = controller;
    }
}
