/*
 * Stand-in for the MoEngage SDK's MoEDispatcher (outside code that the tree holds only in part): the
 * SDK's entry for running its tasks and reaching its managers. Tasks go to the TaskManager stand-in;
 * device attributes, in-app messages from a push and interaction data go nowhere, since this
 * analytics SDK delivers nothing.
 */
package com.moengage.core;

import android.content.Context;
import android.os.Bundle;

import com.moengage.core.executor.SDKTask;
import com.moengage.core.executor.TaskManager;

import org.json.JSONObject;

public class MoEDispatcher {

    private static MoEDispatcher instance;

    private MoEDispatcher() {
    }

    public static synchronized MoEDispatcher getInstance(Context context) {
        if (instance == null) {
            instance = new MoEDispatcher();
        }
        return instance;
    }

    public void addTaskToQueueBeginning(SDKTask task) {
        TaskManager.getInstance().addTaskToQueueBeginning(task);
    }

    public void startTask(SDKTask task) {
        TaskManager.getInstance().startTask(task);
    }

    /** Sends nothing: the attributes would go to the SDK's server. */
    public void setDeviceAttribute(JSONObject attributes) {
    }

    /** Shows nothing: the in-app campaign would come from the SDK's server. */
    public void showInAppFromPush(Bundle payload) {
    }

    /** Sends nothing: the interaction data would go to the SDK's server. */
    public void sendInteractionData() {
    }

    /** Sends nothing: the app-close data would go to the SDK's server. */
    public void onAppClose() {
    }

    public DeviceRegistration getDeviceAddManager() {
        return DeviceRegistration.INSTANCE;
    }

    /** The device's registration with the SDK's server, which this stand-in never reaches. */
    public static final class DeviceRegistration {
        static final DeviceRegistration INSTANCE = new DeviceRegistration();

        private DeviceRegistration() {
        }

        /** Sends nothing: the changed opt-out preferences would go to the SDK's server. */
        public void registerGdprOptOut(Context context) {
        }
    }
}
