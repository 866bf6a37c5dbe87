/*
 * Holds notification and token-registration settings, including a nested MiPushConfig, and prints
 * them all as JSON-like text. The constructor sets the defaults that differ from Java's: icons and
 * color at -1, FCM registration on, a retry interval of 20, and a fresh MiPushConfig.
 */
package com.moengage.core.config;

/**
 * Configuration related to Push.
 */

public class PushConfig {

    /**
     * Large icon id to be used for notification
     */
    public int largeIcon;

    /**
     * Small icon to be used for notification
     */
    public int smallIcon;

    /**
     * Custom notification color
     */
    public int notificationColor;

    /**
     * FCM Sender ID
     */
    public String senderId;

    /**
     * Default notification tone
     */
    public String tone;

    /**
     * If false, only latest push will be shown in notification drawer.
     */
    public boolean shouldShowMultiplePushInDrawer;

    /**
     * Enabling this flag will opt out push manager from back stack builder
     */
    public boolean isBackStackBuilderOptedOut;

    /**
     * controls whether token registration to MoEngage should happen or not
     */
    public boolean isFcmPushRegistrationEnabled;

    /**
     * opts out of the large icon for notifications
     */
    public boolean isLargeIconOptedOut;

    /**
     * controls whether push kit token registration to MoEngage should happen or not
     */
    public boolean isPushKitRegistrationEnabled;

    public long tokenRetryInterval;

    public MiPushConfig miPushConfig;

    public PushConfig() {
        // Every boolean other than FCM registration is left false, so multiple-push display,
        // back-stack opt-out, large-icon opt-out and push kit registration are all off by default.
        largeIcon = -1;
        smallIcon = -1;
        notificationColor = -1;
        isFcmPushRegistrationEnabled = true;
        tokenRetryInterval = 20;
        // Creating it here means miPushConfig is not null right after construction, so toString
        // embeds its fields rather than the text null.
        miPushConfig = new MiPushConfig();
    }

    @Override
    public String toString() {
        // The nested miPushConfig is concatenated through its own toString, which produces an
        // embedded object.
        return "{\n" +
                "\"largeIcon\": " + largeIcon + ",\n " +
                "\"smallIcon\": " + smallIcon + ",\n " +
                "\"senderId\": \"" + senderId + "\" ,\n " +
                "\"notificationColor\": " + notificationColor + ",\n " +
                "\"tone\": \"" + tone + "\" ,\n " +
                "\"shouldShowMultiplePushInDrawer\": " + shouldShowMultiplePushInDrawer + ",\n " +
                "\"isBackStackBuilderOptedOut\": " + isBackStackBuilderOptedOut + ",\n " +
                "\"isFcmPushRegistrationEnabled\": " + isFcmPushRegistrationEnabled + ",\n " +
                "\"isLargeIconOptedOut\": " + isLargeIconOptedOut + ",\n " +
                "\"isPushKitRegistrationEnabled\": " + isPushKitRegistrationEnabled + ",\n " +
                "\"tokenRetryInterval\": " + tokenRetryInterval + ",\n " +
                "\"miPushConfig\": " + miPushConfig + ",\n" +
                "}";
    }
}
