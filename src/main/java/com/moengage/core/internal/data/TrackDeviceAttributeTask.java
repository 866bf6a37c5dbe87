/*
 * Sends a device attribute to the server only when it is new or has changed. The task checks that
 * the SDK is enabled and that the attribute is of DEVICE type, then compares its string form with
 * the copy cached in the repository. When they differ, it writes a device-attribute event data
 * point and then updates the cache. The cached copy is what stops later runs with the same value
 * from sending again.
 */
package com.moengage.core.internal.data;

import android.content.Context;

import com.moengage.core.SdkConfig;
import com.moengage.core.internal.InstanceManager;
import com.moengage.core.internal.executor.SDKTask;
import com.moengage.core.internal.executor.TaskResult;
import com.moengage.core.internal.logger.Logger;
import com.moengage.core.internal.model.Attribute;
import com.moengage.core.internal.model.AttributeType;
import com.moengage.core.internal.model.DeviceAttribute;
import com.moengage.core.internal.model.Event;
import com.moengage.core.internal.storage.StorageProvider;
import com.moengage.core.internal.storage.repository.CoreRepository;

import org.json.JSONObject;

/**
 * Task to track the device attributes. Sent only if the attribute differs from the stored one.
 *
 * @see DeviceAttribute
 */
public final class TrackDeviceAttributeTask extends SDKTask {

    private final String tag = "Core_TrackDeviceAttributeTask";

    private final Attribute deviceAttribute;

    public TrackDeviceAttributeTask(Context context, Attribute deviceAttribute) {
        super(context);
        this.deviceAttribute = deviceAttribute;
    }

    @Override
    public TaskResult execute() {
        try {
            Logger.v(tag + " execute() : Executing task.");
            if (!StorageProvider.INSTANCE.getRepository(context, SdkConfig.getConfig()).getFeatureStatus().isSdkEnabled()) {
                Logger.v(tag + " execute() : Sdk disabled.");
                return taskResult;
            }

            // An attribute of any other type ends the task with the result left untouched.
            if (deviceAttribute.getAttributeType() != AttributeType.DEVICE) {
                return taskResult;
            }

            // The value is kept in its toString form, so an Integer 5 is cached and compared as
            // the text "5", while the event below carries the original value.
            DeviceAttribute currentAttribute = new DeviceAttribute(deviceAttribute.getName(), deviceAttribute.getValue().toString());
            CoreRepository repository = StorageProvider.INSTANCE.getRepository(context, SdkConfig.getConfig());
            if (shouldSendAttribute(currentAttribute, repository.getDeviceAttributeByName(currentAttribute.name))) {
                Logger.v(tag + " execute() : Device attribute will be sent to server " + deviceAttribute);
                JSONObject attributeJson = new JSONObject();
                attributeJson.put(deviceAttribute.getName(), deviceAttribute.getValue());
                Event deviceAttributeEvent = new Event("EVENT_ACTION_DEVICE_ATTRIBUTE", attributeJson);
                // The event is written before the cache is updated, so if the write throws, the
                // cache keeps the old value and the next run tries again.
                InstanceManager.INSTANCE.getDataHandler(context).writeDataPointToStorage(deviceAttributeEvent);

                // update local cache
                repository.addOrUpdateDeviceAttribute(currentAttribute);
                taskResult.setIsSuccess(true);
            } else {
                Logger.v(tag + " execute() : Device attribute already sent once will not be sent again.");
                taskResult.setIsSuccess(false);
            }

            Logger.v(tag + " execute() : Completed Task.");
        } catch (Exception e) {
            Logger.e(tag + " execute() : ", e);
        }
        return taskResult;
    }

    @Override
    public String getTaskTag() {
        return "SET_DEVICE_ATTRIBUTES";
    }

    @Override
    public boolean isSynchronous() {
        return false;
    }

    /**
     * Returns true when there is no stored copy yet; otherwise it sends only when the two are not
     * equal.
     */
    private boolean shouldSendAttribute(DeviceAttribute deviceAttribute, DeviceAttribute storedAttribute) {
        if (deviceAttribute == null || storedAttribute == null) {
            return true;
        }
        return !storedAttribute.equals(deviceAttribute);
    }
}
