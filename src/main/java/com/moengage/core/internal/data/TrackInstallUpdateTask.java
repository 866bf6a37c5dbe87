/*
 * Tracks the INSTALL or UPDATE event for the version code reported by the app metadata, then
 * records that version code in the repository. Install is guarded by a stored install flag that is
 * set after the event is tracked. Update is guarded by comparing the current version code with the
 * one stored on the previous run, which is why the version is saved only after the switch. Nothing
 * is tracked or stored when the remote config has the app disabled.
 */
package com.moengage.core.internal.data;

import android.content.Context;

import com.moe.pushlibrary.MoEHelper;
import com.moengage.core.Properties;
import com.moengage.core.SdkConfig;
import com.moengage.core.internal.executor.SDKTask;
import com.moengage.core.internal.executor.TaskResult;
import com.moengage.core.internal.logger.Logger;
import com.moengage.core.internal.remoteconfig.RConfigManager;
import com.moengage.core.internal.storage.ConfigurationCache;
import com.moengage.core.internal.storage.StorageProvider;
import com.moengage.core.model.AppStatus;

import java.util.Date;

/**
 * Task to handle the install update event tracking.
 */
public class TrackInstallUpdateTask extends SDKTask {

    private final AppStatus appStatus;
    private static final String TAG = "Core_TrackInstallUpdateTask";

    public TrackInstallUpdateTask(Context context, AppStatus appStatus) {
        super(context);
        this.appStatus = appStatus;
    }

    @Override
    public TaskResult execute() {

        try {
            Logger.v(TAG + " execute() : executing task.");
            // Returning here also skips storing the version code, so the next enabled run still
            // compares against the old stored code.
            if (!RConfigManager.INSTANCE.getConfig().isAppEnabled()) {
                return taskResult;
            }

            Logger.v(TAG + " execute() : Tracked App Status: " + appStatus);

            int versionCode = ConfigurationCache.getInstance().getAppMeta(context).getVersionCode();

            switch (appStatus) {
                case UPDATE:
                    trackUpdateEventIfRequired(versionCode);
                    break;
                case INSTALL:
                    trackInstallEventIfRequired(versionCode);
                    break;
                // Any other status tracks nothing but still goes on to store the current version
                // code.
                default:
                    // do nothing
                    break;
            }

            // track the version information
            StorageProvider.INSTANCE.getRepository(context, SdkConfig.getConfig()).storeAppVersionCode(versionCode);
            Logger.v(TAG + " execute() : completed task.");
        } catch (Exception e) {
            Logger.e(TAG + " execute() : ", e);
        }

        return taskResult;
    }

    /**
     * Install event will be tracked only once, unless the stored install status is already set.
     */
    private void trackInstallEventIfRequired(int versionCode) {

        boolean isInstallTracked = StorageProvider.INSTANCE.getRepository(context, SdkConfig.getConfig()).getInstallStatus();
        if (isInstallTracked) {
            Logger.w(TAG + " execute() : Install event is already tracked will not track again.");
            return;
        }

        Logger.v(TAG + " execute() : Will track install.");
        Properties properties = new Properties();

        // The properties carry the current version code, an SDK version literal, the install time
        // in milliseconds and the platform name.
        properties.addAttribute("VERSION", versionCode)
                .addAttribute("sdk_ver", 11600)
                .addAttribute("INSTALLED_TIME", System.currentTimeMillis())
                .addAttribute("os", "ANDROID");
        MoEHelper.getInstance(context).trackEvent("INSTALL", properties);
        // The flag is stored after the event is handed off, so later runs hit the early return
        // above.
        StorageProvider.INSTANCE.getRepository(context, SdkConfig.getConfig()).storeInstallStatus(true);
        taskResult.setIsSuccess(true);
    }

    private void trackUpdateEventIfRequired(int currentVersionCode) {
        int storedVersionCode = StorageProvider.INSTANCE.getRepository(context, SdkConfig.getConfig()).getAppVersionCode();
        // Example: with 41 stored and 42 current, this tracks UPDATE from 41 to 42; execute then
        // stores 42, so a rerun on version 42 returns here.
        if (currentVersionCode == storedVersionCode) {
            Logger.w(TAG + " trackUpdateEventIfRequired() : Update is already tracked for this version.");
            return;
        }
        Logger.v(TAG + " trackUpdateEventIfRequired() : Will track update.");
        Properties updateProperties = new Properties()
                .addAttribute("VERSION_FROM", storedVersionCode)
                .addAttribute("VERSION_TO", currentVersionCode)
                .addAttribute("UPDATED_ON", new Date());
        MoEHelper.getInstance(context).trackEvent("UPDATE", updateProperties);
        taskResult.setIsSuccess(true);
    }

    @Override
    public String getTaskTag() {
        return "INSTALL_UPDATE_TASK";
    }

    @Override
    public boolean isSynchronous() {
        // Reported as synchronous, unlike the other tasks here, which return false.
        return true;
    }
}
