/*
 * Creates partial wake locks and records each one in a shared weak map. Logs a warning for each
 * recorded lock that is still held.
 */
package unnamed;

import android.content.Context;
import android.os.PowerManager;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public class WakeLockManager {
    public static final String TAG = TaggedLogger.buildTag("WakeLocks");

    /**
     * Weak keys let a lock's entry disappear once nothing else references the lock. Every access
     * synchronizes on this map.
     */
    public static final WeakHashMap<PowerManager.WakeLock, String> wakeLocks = new WeakHashMap<>();

    public static void logHeldWakeLocks() {
        Map<PowerManager.WakeLock, String> heldLocks = new HashMap<>();
        synchronized (wakeLocks) {
            // Copying under the lock lets the isHeld checks and logging run without blocking
            // newTrackedWakeLock.
            heldLocks.putAll(wakeLocks);
        }
        for (PowerManager.WakeLock lock : heldLocks.keySet()) {
            if (lock != null && lock.isHeld()) {
                final String tag = heldLocks.get(lock);
                TaggedLogger.getInstance().warn(TAG, String.format("WakeLock held for %s", tag));
            }
        }
    }

    public static PowerManager.WakeLock newTrackedWakeLock(Context context, String tag) {
        PowerManager powerManager = (PowerManager) context.getApplicationContext().getSystemService("power");
        String lockTag = "WorkManager: " + tag;
        // 1 is PowerManager.PARTIAL_WAKE_LOCK. The tag gets a "WorkManager: " prefix, so tag
        // "sync" is stored and logged as "WorkManager: sync".
        PowerManager.WakeLock newWakeLock = powerManager.newWakeLock(1, lockTag);
        synchronized (wakeLocks) {
            wakeLocks.put(newWakeLock, lockTag);
        }
        return newWakeLock;
    }
}
