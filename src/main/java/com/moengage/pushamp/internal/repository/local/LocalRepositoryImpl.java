/*
 * Backs LocalRepository with the core SDK's storage. The sync timestamp lives under one
 * shared-preference key, and feature status and push opt-out come from the StorageProvider
 * repository. Remote config and the sync interval come from the RConfigManager singleton. Nothing
 * is cached, so each call reads the values currently stored.
 */
package com.moengage.pushamp.internal.repository.local;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

import androidx.annotation.NonNull;

import com.moengage.core.SdkConfig;
import com.moengage.core.internal.model.BaseRequest;
import com.moengage.core.internal.remoteconfig.RConfigManager;
import com.moengage.core.internal.remoteconfig.RemoteConfig;
import com.moengage.core.internal.storage.StorageProvider;
import com.moengage.core.internal.utils.RestUtils;
import com.moengage.core.model.FeatureStatus;

import org.json.JSONException;


/**
 * Local storage implementation of [LocalRepository].
 */

public final class LocalRepositoryImpl implements LocalRepository {

    private final Context context;

    private final SdkConfig config;

    public LocalRepositoryImpl(Context context, SdkConfig config) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(config, "config");
        this.context = context;
        this.config = config;
    }

    @Override
    public void clearData() {
        // Removing the key makes getLastSyncTime fall back to its default of 0.
        StorageProvider.INSTANCE.getSharedPreference(context, config).removeKey("last_message_sync");
    }

    @NonNull
    @Override
    public BaseRequest getBaseRequest() throws JSONException {
        BaseRequest baseRequest = RestUtils.getBaseRequest(context);
        Intrinsics.checkNotNullExpressionValue(baseRequest, "RestUtils.getBaseRequest(context)");
        return baseRequest;
    }

    @NonNull
    @Override
    public FeatureStatus getFeatureStatus() {
        return StorageProvider.INSTANCE.getRepository(context, config).getFeatureStatus();
    }

    @Override
    public long getLastSyncTime() {
        // 0 is returned when no sync has been stored yet or after clearData.
        return StorageProvider.INSTANCE.getSharedPreference(context, config).getLong("last_message_sync", 0);
    }

    @Override
    public long getMinimumSyncDelay() {
        // Read from the global remote config rather than from the config passed to this instance.
        return RConfigManager.INSTANCE.getConfig().getPushAmpSyncInterval();
    }

    @NonNull
    @Override
    public RemoteConfig getRemoteConfig() {
        return RConfigManager.INSTANCE.getConfig();
    }

    @Override
    public boolean isPushNotificationOptedOut() {
        return StorageProvider.INSTANCE.getRepository(context, config).getDevicePreferences().isPushOptedOut;
    }

    @Override
    public void storeLastSyncTime(long currentTime) {
        // Uses the same key that getLastSyncTime reads and clearData removes; a later write
        // replaces the earlier value.
        StorageProvider.INSTANCE.getSharedPreference(context,config).putLong("last_message_sync", currentTime);
    }
}
