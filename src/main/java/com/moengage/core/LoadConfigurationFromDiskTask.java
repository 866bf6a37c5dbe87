/*
 * Restores saved settings into in-memory singletons. It parses the stored remote configuration and
 * falls back to a default RemoteConfig when nothing is saved or parsing yields null. It also seeds
 * ConfigurationCache with the screen names already sent, and turns on verbose logging for signed
 * builds when debug logging was enabled. Exceptions are logged, and the unchanged taskResult is
 * returned.
 */
package com.moengage.core;

import android.content.Context;

import com.moengage.core.executor.SDKTask;
import com.moengage.core.executor.TaskResult;

import java.util.Set;

import org.json.JSONObject;

public class LoadConfigurationFromDiskTask extends SDKTask {

    public static final String TAG = "Core_LoadConfigurationFromDiskTask";

    public LoadConfigurationFromDiskTask(Context context) {
        super(context);
    }

    @Override
    public boolean isSynchronous() {
        return true;
    }

    @Override
    public TaskResult execute() {
        try {
            loadRemoteConfigFromDisk();
        } catch (Exception e) {
            Logger.e(TAG + " execute() : ", e);
        }
        return taskResult;
    }

    @Override
    public String getTaskTag() {
        return "LOAD_CONFIGURATION_FROM_DISK";
    }

    private void loadRemoteConfigFromDisk() {
        try {
            String configString = ConfigurationProvider.getInstance(context).getRemoteConfiguration();
            RemoteConfig config = new RemoteConfig();
            // A null string keeps the defaults. Malformed JSON throws and is caught below, so
            // setRemoteConfig and the later steps are skipped.
            if (null != configString) {
                RemoteConfig tempConfig = RemoteConfig.fromJson(new JSONObject(configString));
                if (null != tempConfig) {
                    config = tempConfig;
                }
            }
            RemoteConfig.setRemoteConfig(config);

            Set<String> sentScreens = ConfigurationProvider.getInstance(context).getSentScreenNames();
            if (sentScreens != null) {
                ConfigurationCache.getInstance().initialiseSentScreens(sentScreens);
            }

            if (ConfigurationProvider.getInstance(context).isDebugLogEnabled()) {
                SdkConfig.getConfig().isLogEnabledForSignedBuild = true;
                SdkConfig.getConfig().logLevel = Logger.VERBOSE;
            }

            Logger.v(TAG + " loadRemoteConfigFromDisk() : Config: " + RemoteConfig.getConfig().toString());
        } catch (Exception e) {
            Logger.e(TAG + " loadRemoteConfigFromDisk() : Exception ", e);
        }
    }

}
