/*
 * One React app's saved record: its name, a metadata string, the installed version and an in-use
 * flag; ReactAppsData holds a list of these.
 */
package com.lormevan.consumer.react.model;

/**
 * Data Model class for saving React App / Bundle metadata.
 */
public class ReactAppData {

    private String appName;
    /**
     * A plain string here, unlike the JsonObject metadata in BundleUpdateInfo.
     */
    private String metadata;
    private int version;
    private boolean inUse;

    public String getAppName() {
        return appName;
    }

    public String getMetadata() {
        return metadata;
    }

    public int getVersion() {
        return version;
    }

    public boolean isInUse() {
        return inUse;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setInUse(boolean inUse) {
        this.inUse = inUse;
    }

    public void setMetadata(String metadata) {
        this.metadata = metadata;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
