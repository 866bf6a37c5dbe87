/*
 * Stand-in for the MoEngage SDK's SdkConfig (outside code that the tree holds only in part): the one
 * settings object of the analytics SDK, set when MoEngage is initialised and read by every module. It
 * holds the values given and registers nothing.
 */
package com.moengage.core;

import com.moengage.core.config.CardConfig;
import com.moengage.core.config.FcmConfig;
import com.moengage.core.config.InAppConfig;
import com.moengage.core.config.MiPushConfig;
import com.moengage.core.config.NotificationConfig;
import com.moengage.core.config.PushConfig;
import com.moengage.core.config.RttConfig;

import java.util.ArrayList;

public class SdkConfig {

    private static SdkConfig config = new SdkConfig();

    public String appId;
    public int logLevel = LogLevel.INFO;
    public boolean isLogEnabledForSignedBuild;
    /** The data region the app chose, one of MoEngage.DATA_REGION. */
    public Enum<?> dataRegion;
    public boolean isSegmentIntegration;
    public long flushInterval = -1;
    public boolean isPeriodicFlushEnabled = true;
    public boolean isBackgroundSyncEnabled = true;
    public boolean isRealTimeTriggerBackgroundSyncEnabled = true;
    public boolean isEncryptionEnabled;
    public boolean isLocationServiceEnabled;
    public boolean isBackgroundLocationFetchEnabled;
    public boolean isGeofenceBackgroundSyncEnabled = true;
    public boolean isAndroidIdTrackingOptedOut;
    public boolean isCarrierTrackingOptedOut;
    public boolean isDeviceAttributeTrackingOptedOut;
    public boolean isGaidTrackingOptedOut;
    public boolean isGeofenceTrackingOptedOut;
    public boolean isLocationTrackingOptedOut;
    public boolean isLifecycleInAppOptedOut;
    public boolean isNavBarOptedOut;
    public ArrayList<String> inAppOptOutList;
    public ArrayList<String> activityTrackingOptOutList;
    public PushConfig pushConfig = new PushConfig();
    public CardConfig cardConfig = new CardConfig();
    public final Push push = new Push();
    public final TrackingOptOut trackingOptOut = new TrackingOptOut();
    public RttConfig rtt = new RttConfig();
    public InAppConfig inApp = new InAppConfig();

    public static SdkConfig getConfig() {
        return config;
    }

    public static void setSdkConfig(SdkConfig sdkConfig) {
        config = sdkConfig;
    }

    /** The push settings as the newer modules read them. */
    public static class Push {
        public NotificationConfig meta = new NotificationConfig();
        public MiPushConfig miPush = new MiPushConfig();
        public FcmConfig fcm = new FcmConfig(true);
        public long tokenRetryInterval = 20;

        public NotificationConfig getMeta() {
            return meta;
        }

        public MiPushConfig getMiPush() {
            return miPush;
        }

        public FcmConfig getFcm() {
            return fcm;
        }
    }

    /** What the app lets the SDK track; it follows the opt-out flags above. */
    public class TrackingOptOut {
        public boolean isGaidTrackingEnabled() {
            return !isGaidTrackingOptedOut;
        }

        public boolean isDeviceAttributeTrackingEnabled() {
            return !isDeviceAttributeTrackingOptedOut;
        }
    }
}
