// Stand-in for com.google.firebase.messaging.RemoteMessage of Firebase Cloud Messaging, which no registry
// here serves: a push message, its data payload read from the Bundle it came in.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {

    private final Bundle bundle;
    private Map<String, String> data;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    /** The message's key-value payload: the Bundle's string entries, in a map the receiver may add to. */
    public Map<String, String> getData() {
        if (data == null) {
            Map<String, String> map = new HashMap<>();
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                if (value instanceof String) {
                    map.put(key, (String) value);
                }
            }
            data = map;
        }
        return data;
    }
}
