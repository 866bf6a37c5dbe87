/*
 * Stand-in for the MoEngage SDK's FeatureStatus (the tree's SDK parts read it): whether the SDK is enabled.
 */
package com.moengage.core.model;

public class FeatureStatus {
    private final boolean isSdkEnabled;

    public FeatureStatus(boolean isSdkEnabled) {
        this.isSdkEnabled = isSdkEnabled;
    }

    public boolean isSdkEnabled() {
        return isSdkEnabled;
    }
}
