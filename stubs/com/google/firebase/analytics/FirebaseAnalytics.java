// Stand-in for com.google.firebase.analytics.FirebaseAnalytics (Firebase Analytics, which no
// registry here serves and whose collection server can't be reached): events go to the device log
// under the tag FirebaseAnalytics instead of being uploaded.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {
    private static final String TAG = "FirebaseAnalytics";
    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        Log.d(TAG, name + " " + (params == null ? "{}" : params.toString()));
    }
}
