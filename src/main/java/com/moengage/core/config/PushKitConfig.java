/*
 * Holds one mutable registration flag, which is off unless the constructor or setter turns it on.
 */
package com.moengage.core.config;

public final class PushKitConfig {

    private boolean isRegistrationEnabled;

    public PushKitConfig(boolean isRegistrationEnabled) {
        this.isRegistrationEnabled = isRegistrationEnabled;
    }

    public PushKitConfig() {
        this(false);
    }

    public final boolean isRegistrationEnabled() {
        return this.isRegistrationEnabled;
    }

    public final void setRegistrationEnabled(boolean isRegistrationEnabled) {
        this.isRegistrationEnabled = isRegistrationEnabled;
    }

    @Override
    public String toString() {
        // The label printed is isTokenRegistrationEnabled, not the field name, so searching logs
        // by field name will not find it.
        return "(isTokenRegistrationEnabled=" + isRegistrationEnabled + ')';
    }
}
