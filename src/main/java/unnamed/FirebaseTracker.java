package unnamed;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.lormevan.consumer.AppController;

/**
 * Sends the app's e-commerce and account events to Firebase Analytics.
 */
public final class FirebaseTracker {
    private static final FirebaseTracker INSTANCE = new FirebaseTracker();

    private FirebaseTracker() {
    }

    public static FirebaseTracker getInstance() {
        return INSTANCE;
    }

    public void logEvent(String name, Bundle params) {
        FirebaseAnalytics.getInstance(AppController.getInstance()).logEvent(name, params);
    }
}
