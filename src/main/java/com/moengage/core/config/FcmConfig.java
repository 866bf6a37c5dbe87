/*
 * Holds the FCM registration flag and a sender id, both mutable. The one-argument constructor
 * stores an empty sender id.
 */
package com.moengage.core.config;

public final class FcmConfig {

    private boolean isRegistrationEnabled;
    private String senderId;

    public FcmConfig(boolean isRegistrationEnabled, String senderId) {
        this.isRegistrationEnabled = isRegistrationEnabled;
        this.senderId = senderId;
    }

    public FcmConfig(boolean isRegistrationEnabled) {
        // Stores an empty string rather than null, so getSenderId returns "" until setSenderId is
        // called.
        this(isRegistrationEnabled, "");
    }

    public final String getSenderId() {
        return this.senderId;
    }

    public final boolean isRegistrationEnabled() {
        return this.isRegistrationEnabled;
    }

    public final void setRegistrationEnabled(boolean isRegistrationEnabled) {
        this.isRegistrationEnabled = isRegistrationEnabled;
    }

    public final void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    @Override
    public String toString() {
        return "(senderId=" + senderId + ", isRegistrationEnabled=" + isRegistrationEnabled + ')';
    }
}
