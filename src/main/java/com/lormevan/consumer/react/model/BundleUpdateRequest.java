/*
 * Carries the app version code, OS version and list of installed bundle versions for the update
 * check; BundleUpdateWorker passes it to ApiQueryBuilder to build the request URL.
 */
package com.lormevan.consumer.react.model;

import java.util.List;

import unnamed.ConfigCopier;

/**
 * Request sent to server to check if bundles have any update
 */
public class BundleUpdateRequest {

    private final String platform = "Android";
    private final String reactEnvVer = "0.55.4";
    private final int osVersion;
    private int appVersionCode;
    private List<BundleInfo> bundleInfoList;

    public BundleUpdateRequest(int appVersionCode, int osVersion, List<BundleInfo> list) {
        this.appVersionCode = appVersionCode;
        this.osVersion = osVersion;
        this.bundleInfoList = list;
    }

    public int getAppVersionCode() {
        return appVersionCode;
    }

    /**
     * Returns the bundle list as the string ConfigCopier.toJson produces, not the list itself.
     */
    public String getBundleInfoString() {
        return ConfigCopier.toJson(bundleInfoList);
    }

    public int getOsVersion() {
        return osVersion;
    }

    public String getPlatform() {
        return "Android";
    }

    public String getReactEnvVer() {
        return "0.55.4";
    }
}
