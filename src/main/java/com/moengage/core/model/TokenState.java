/*
 * Mutable pair of flags recording whether the FCM token and the secondary token are being sent.
 */
package com.moengage.core.model;

public class TokenState {

    public boolean isSendingFcmToken;
    public boolean isSendingSecondaryToken;

    public TokenState(boolean isSendingFcmToken, boolean isSendingSecondaryToken) {
        this.isSendingFcmToken = isSendingFcmToken;
        this.isSendingSecondaryToken = isSendingSecondaryToken;
    }

    /**
     * Both flags start false.
     */
    public TokenState() {
        this.isSendingFcmToken = false;
        this.isSendingSecondaryToken = false;
    }
}
