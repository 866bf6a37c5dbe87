/*
 * Top-level reply to the bundle update check: an overall reason code and message plus one
 * BundleUpdateInfo per bundle.
 */
package com.lormevan.consumer.react.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class BundleUpdateResponse {

    /**
     * Filled from the JSON key bundleInfoList.
     */
    @SerializedName("bundleInfoList")
    private List<BundleUpdateInfo> bundleUpdateInfoList;

    private String message;
    private int reasonCode;

    public List<BundleUpdateInfo> getBundleUpdateInfoList() {
        return bundleUpdateInfoList;
    }

    public String getMessage() {
        return message;
    }

    public int getReasonCode() {
        return reasonCode;
    }

    public void setBundleUpdateInfoList(List<BundleUpdateInfo> bundleUpdateInfoList) {
        this.bundleUpdateInfoList = bundleUpdateInfoList;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setReasonCode(int reasonCode) {
        this.reasonCode = reasonCode;
    }

    /**
     * Constants compared against reasonCode; BundleUpdateWorker stops at NO_UPDATE_AVAILABLE and
     * goes on to examine the list for 3 or any other code.
     */
    public @interface ReasonCode {
        int NO_UPDATE_AVAILABLE = 2;
        int UPDATE_AVAILABLE = 3;
    }
}
