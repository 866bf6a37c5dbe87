/*
 * Caches a user id read once from the default shared preferences of the FacebookSdk application
 * context. The volatile initialized flag is checked before and again after taking the write lock,
 * so concurrent first calls load the value only once. Readers then read the id under the read
 * lock. initializeInBackground queues the load on the SDK executor, while getUserId loads
 * synchronously if no load has finished yet.
 */
package unnamed;

import android.preference.PreferenceManager;

import com.facebook.FacebookSdk;

import java.util.concurrent.locks.ReentrantReadWriteLock;

public class FacebookUserIdCache {
    public static volatile boolean initialized = false;
    public static ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * Null both before loading and when the preference has no stored value. The initialized flag
     * tells the two cases apart.
     */
    public static String userId;

    public static void initialize() {
        loadUserId();
    }

    public static String getUserId() {
        if (!initialized) {
            loadUserId();
        }
        lock.readLock().lock();
        try {
            String loadedUserId = userId;
            return loadedUserId;
        } finally {
            lock.readLock().unlock();
        }
    }

    public static void loadUserId() {
        if (!initialized) {
            lock.writeLock().lock();
            try {
                // Checked again under the write lock, because another thread may have finished
                // loading while this one waited.
                if (!initialized) {
                    userId = PreferenceManager.getDefaultSharedPreferences(FacebookSdk.getApplicationContext())
                            .getString("com.facebook.appevents.AnalyticsUserIDStore.userID", null);
                    initialized = true;
                }
            } finally {
                lock.writeLock().unlock();
            }
        }
    }

    public static void initializeInBackground() {
        if (!initialized) {
            FacebookSdk.getExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    FacebookUserIdCache.initialize();
                }
            });
        }
    }
}
