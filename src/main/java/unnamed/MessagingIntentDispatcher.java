/*
 * Delivers an incoming messaging intent, either by starting a service or by handing it to one
 * shared messaging object, and returns a Task with an integer result. handleIntent first turns
 * base64 raw data into a byte-array extra. startIntentService then picks the route from the
 * platform version, the app's target SDK and the intent's flags. Every continuation runs inline on
 * the calling thread because both executors used are Runnable::run. The shared object is created
 * lazily under a static lock and reused for all later calls.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.util.Base64;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.util.PlatformVersion;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Executor;

@KeepForSdk
public class MessagingIntentDispatcher {
    public final Context context;
    public final Executor executor;
    public static com.google.firebase.messaging.g messagingInstance;
    public static final Object lock = new Object();

    public MessagingIntentDispatcher(Context context) {
        this.context = context;
        executor = Runnable::run;
    }

    @KeepForSdk
    public Task<Integer> handleIntent(Intent intent) {
        // The text is decoded with default flags and its extra is removed, so the receiver sees
        // only the bytes under rawData.
        String rawDataBase64 = intent.getStringExtra("gcm.rawData64");
        if (rawDataBase64 != null) {
            intent.putExtra("rawData", Base64.decode(rawDataBase64, 0));
            intent.removeExtra("gcm.rawData64");
        }
        return startIntentService(context, intent);
    }

    @SuppressLint({"InlinedApi"})
    public Task<Integer> startIntentService(Context context, Intent intent) {
        boolean targetsOOrHigher = PlatformVersion.isAtLeastO() && context.getApplicationInfo().targetSdkVersion >= 26;
        boolean barredByO = (intent.getFlags() & 268435456) == 0;
        // On O or later with target SDK 26 or higher, an intent with that flag bit clear skips the
        // service launch entirely.
        if (targetsOOrHigher && barredByO) {
            return dispatchIntent(context, intent);
        }
        return Tasks.call(this.executor, () -> ServiceLauncher.getInstance().startMessagingService(context, intent)).continueWithTask(executor, task1 -> {
            if (!PlatformVersion.isAtLeastO()) {
                return task1;
            }
            // Only a 402 from the launch on O or later triggers the fallback. The fallback's
            // result is then fixed at 403 whatever the hand-off yields; any other result passes
            // through unchanged.
            if ((int) task1.getResult() != 402) {
                return task1;
            }
            return dispatchIntent(context, intent).continueWith(Runnable::run, task2 -> 403);
        });
    }

    public static Task<Integer> dispatchIntent(Context context, Intent intent) {
        // The hand-off's own outcome is discarded: the continuation runs on success and on failure
        // alike, so the task completes with -1.
        return getInstance(context, "com.google.firebase.MESSAGING_EVENT").c(intent).continueWith(Runnable::run, task -> -1);
    }

    public static com.google.firebase.messaging.g getInstance(Context context, String str) {
        synchronized (lock) {
            if (messagingInstance == null) {
                messagingInstance = new com.google.firebase.messaging.g(context, "com.google.firebase.MESSAGING_EVENT");
            }
            return messagingInstance;
        }
    }
}
