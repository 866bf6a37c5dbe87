/*
 * Holds one bundle's entry from the update-check reply: the update flag, download URL, offered
 * version, a message, a reason code and a JSON metadata object. BundleUpdateWorker reads the name,
 * flag, version and URL to decide whether to download and where to install.
 */
package com.lormevan.consumer.react.model;

import com.google.gson.annotations.SerializedName;
import com.google.gson.JsonObject;

/**
 * Data class received from server for each Bundle (React App)
 */
public class BundleUpdateInfo {

    private String bundleName;
    private boolean updateBundle;
    /**
     * Gson fills bundleUrl from the JSON key "url"; the other fields use their own names.
     */
    @SerializedName("url")
    private String bundleUrl;
    private int bundleVersion;
    private String message;
    private int reasonCode;
    /**
     * Kept as a raw Gson JsonObject, so its shape is not fixed here.
     */
    private JsonObject metadata;

    public String getBundleName() {
        return bundleName;
    }

    public String getBundleUrl() {
        return bundleUrl;
    }

    public int getBundleVersion() {
        return bundleVersion;
    }

    public String getMessage() {
        return message;
    }

    public JsonObject getMetadata() {
        return metadata;
    }

    public int getReasonCode() {
        return reasonCode;
    }

    public boolean isUpdateBundle() {
        return updateBundle;
    }

    public void setBundleName(String bundleName) {
        this.bundleName = bundleName;
    }

    public void setBundleUrl(String bundleUrl) {
        this.bundleUrl = bundleUrl;
    }

    public void setBundleVersion(int bundleVersion) {
        this.bundleVersion = bundleVersion;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMetadata(JsonObject metadata) {
        this.metadata = metadata;
    }

    public void setReasonCode(int reasonCode) {
        this.reasonCode = reasonCode;
    }

    public void setUpdateBundle(boolean updateBundle) {
        this.updateBundle = updateBundle;
    }
}
