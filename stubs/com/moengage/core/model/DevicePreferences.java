/*
 * Stand-in for the MoEngage SDK's DevicePreferences (outside code that the tree holds only in part): what
 * the user opted out of on this device: data tracking, push and in-app messages.
 */
package com.moengage.core.model;

public class DevicePreferences {

    public final boolean isDataTrackingOptedOut;
    public final boolean isPushOptedOut;
    public final boolean isInAppOptedOut;

    public DevicePreferences(boolean isDataTrackingOptedOut, boolean isPushOptedOut, boolean isInAppOptedOut) {
        this.isDataTrackingOptedOut = isDataTrackingOptedOut;
        this.isPushOptedOut = isPushOptedOut;
        this.isInAppOptedOut = isInAppOptedOut;
    }
}
