/*
 * Mutable holder for an FCM token and an OEM push token.
 */
package com.moengage.core.model;

public class PushTokens {

    public PushTokens(String fcmToken, String oemPushToken) {
        this.fcmToken = fcmToken;
        this.oemToken = oemPushToken;
    }

    /**
     * Leaves both tokens null.
     */
    public PushTokens() {

    }

    public String fcmToken;
    public String oemToken;

}
