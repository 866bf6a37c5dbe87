/*
 * Stand-in for the MoEngage SDK's AdvertisingIdClient (outside code that the tree holds only in part):
 * the SDK's client of Google Play's advertising id service. No such service can be bound here, so
 * getAdvertisingIdInfo always fails and callers take their own fallback. AdInfo holds an id and the
 * limit-ad-tracking flag (1 limited, 0 not, -1 unknown).
 */
package com.moengage.core.internal.ads;

import android.content.Context;
import android.text.TextUtils;

public class AdvertisingIdClient {

    public static AdInfo getAdvertisingIdInfo(Context context) {
        throw new IllegalStateException("No advertising id service");
    }

    public static class AdInfo {
        public final String advertisingId;
        public final int limitAdTrackingEnabled;

        public AdInfo(String advertisingId, int limitAdTrackingEnabled) {
            this.advertisingId = advertisingId;
            this.limitAdTrackingEnabled = limitAdTrackingEnabled;
        }

        public String getId() {
            return advertisingId;
        }

        public int isLimitAdTrackingEnabled() {
            return limitAdTrackingEnabled;
        }

        public boolean isEmpty() {
            return TextUtils.isEmpty(advertisingId);
        }
    }
}
