/*
 * Holds MiPush credentials and a registration switch. The strings default to null and the switch
 * to false, and toString prints a null string as the quoted text "null".
 */
package com.moengage.core.config;

/**
 * Configuration related to MiPush registration.
 */

public class MiPushConfig {

    public String appKey;

    public String appId;

    /**
     * controls whether token registration to MoEngage should happen or not
     */
    public boolean isRegistrationEnabled;

    public String getAppKey() {
        return appKey;
    }

    public String getAppId() {
        return appId;
    }

    @Override
    public String toString() {
        return "{\n" +
                "\"appKey\": \"" + appKey + "\" ,\n " +
                "\"appId\": \"" + appId + "\" ,\n " +
                "\"isRegistrationEnabled\": " + isRegistrationEnabled + ",\n" +
                "}";
    }
}
