/*
 * Reads and writes push-amp settings through ConfigurationProvider for the held context, and reads
 * the sync delay and remote config from RemoteConfig.getConfig(). Each call looks up
 * ConfigurationProvider again instead of keeping a reference.
 */
package com.moengage.pushamp.internal.repository.local;

import android.content.Context;

import com.moengage.core.ConfigurationProvider;
import com.moengage.core.RemoteConfig;
import com.moengage.core.RestUtils;
import com.moengage.core.model.BaseRequest;

import org.json.JSONException;

/**
 * This class is responsible for providing access to shared preferences and cached data. This class
 * is used by other components of the SDK to access and modify the local data.
 */
public class LocalRepository {

    public Context context;

    public LocalRepository(Context context) {
        this.context = context;
    }

    public long getLastSyncTime() {
        return ConfigurationProvider.getInstance(context).getLastPushAmpSyncTime();
    }

    public void setLastSyncTime(long time) {
        ConfigurationProvider.getInstance(context).setLastPushAmpSyncTime(time);
    }

    /**
     * The minimum delay comes from the remote config's pushAmpSyncDelay field, not from stored
     * preferences, so it follows whatever config RemoteConfig.getConfig() currently returns.
     */
    public long getMinimumSyncDelay() {
        return RemoteConfig.getConfig().pushAmpSyncDelay;
    }

    public boolean isPushNotificationOptedOut() {
        return ConfigurationProvider.getInstance(context).isPushNotificationOptedOut();
    }

    public RemoteConfig getRemoteConfig() {
        return RemoteConfig.getConfig();
    }

    public BaseRequest getBaseRequest() throws JSONException {
        return RestUtils.getBaseRequest(context);
    }
}
