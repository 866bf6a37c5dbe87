/*
 * Stand-in for the Tingyun (networkbench) performance agent's NBSAppAgent (no registry serves the SDK).
 * Monitoring is not rebuilt: starting the agent keeps its settings and reports nothing.
 */
package com.networkbench.agent.impl;

import android.content.Context;

public class NBSAppAgent {
    private static String userIdentifier;

    private final String licenseKey;
    private boolean locationServiceEnabled;
    private boolean started;

    private NBSAppAgent(String licenseKey) {
        this.licenseKey = licenseKey;
    }

    public static NBSAppAgent setLicenseKey(String licenseKey) {
        return new NBSAppAgent(licenseKey);
    }

    public NBSAppAgent withLocationServiceEnabled(boolean enabled) {
        locationServiceEnabled = enabled;
        return this;
    }

    public void start(Context context) {
        started = true;
    }

    public static void setUserIdentifier(String identifier) {
        userIdentifier = identifier;
    }
}
