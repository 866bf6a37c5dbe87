/*
 * Registers the device with the server. When an app id is configured, it syncs device info through
 * the repository built from the given config, then passes the response to the device add manager
 * so pending requests can be processed.
 */
package com.moengage.core.internal.data.device;

import android.content.Context;

import com.moengage.core.SdkConfig;
import com.moengage.core.internal.MoEDispatcher;
import com.moengage.core.internal.executor.SDKTask;
import com.moengage.core.internal.executor.TaskResult;
import com.moengage.core.internal.logger.Logger;
import com.moengage.core.internal.model.network.DeviceAddResponse;
import com.moengage.core.internal.storage.StorageProvider;
import com.moengage.core.internal.storage.repository.CoreRepository;
import com.moengage.core.internal.utils.MoEUtils;

/**
 * Handle the device registration call to the server.
 */
public final class DeviceAddTask extends SDKTask {

    private final String tag = "Core_DeviceAddTask";

    private final SdkConfig sdkConfig;

    public DeviceAddTask(Context context, SdkConfig sdkConfig) {
        super(context);
        this.sdkConfig = sdkConfig;
    }

    @Override
    public String getTaskTag() {
        return "DEVICE_ADD";
    }

    @Override
    public TaskResult execute() {

        Logger.v(tag + " execution started");
        try {

            // The app id is read from the global config rather than from the config passed in; an
            // empty id ends the task before any sync.
            if (MoEUtils.isEmptyString(SdkConfig.getConfig().appId)) {
                Logger.v(tag + " execute: Cannot make device add call, app id not present.");
                return taskResult;
            }

            CoreRepository repository = StorageProvider.INSTANCE.getRepository(context, sdkConfig);
            // sync the device information
            DeviceAddResponse deviceAddResponse = repository.syncDeviceInfo(SdkConfig.getConfig());

            MoEDispatcher.getInstance(context)
                    .getDeviceAddManager()
                    .processPendingRequestIfRequired$core_release(context, deviceAddResponse);
        } catch (Exception e) {
            // Failures are only logged, and in every path the result is returned without being
            // marked as a success.
            Logger.e(tag + " execute() : ", e);
        }
        Logger.v(tag + " execution completed");
        return taskResult;
    }

    @Override
    public boolean isSynchronous() {
        return false;
    }
}
