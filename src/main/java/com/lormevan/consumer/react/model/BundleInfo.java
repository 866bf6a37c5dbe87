package com.lormevan.consumer.react.model;

/**
 * Data class that is sent to server for bundle update check
 * There can be multiple bundles (React Apps) running in the app
 */
public class BundleInfo {

    private String bundleName;
    private int bundleVersion;

    public BundleInfo(String bundleName, int bundleVersion) {
        this.bundleName = bundleName;
        this.bundleVersion = bundleVersion;
    }

    public String getBundleName() {
        return bundleName;
    }

    public int getBundleVersion() {
        return bundleVersion;
    }

    public void setBundleName(String bundleName) {
        this.bundleName = bundleName;
    }

    public void setBundleVersion(int bundleVersion) {
        this.bundleVersion = bundleVersion;
    }
}
