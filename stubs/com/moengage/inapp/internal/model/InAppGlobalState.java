/*
 * Stand-in for the MoEngage SDK's InAppGlobalState (outside code that the tree holds only in part): the
 * values the in-app rules compare, in seconds: the delay between any two campaigns, when the last one was
 * shown, and the device's time now.
 */
package com.moengage.inapp.internal.model;

public class InAppGlobalState {

    public final long globalDelay;
    public final long lastShowTime;
    public final long currentDeviceTime;

    public InAppGlobalState(long globalDelay, long lastShowTime, long currentDeviceTime) {
        this.globalDelay = globalDelay;
        this.lastShowTime = lastShowTime;
        this.currentDeviceTime = currentDeviceTime;
    }
}
