/*
 * Implements LocalRepository on top of the core storage layer. Each method fetches the storage
 * repository from StorageProvider for the held context and SdkConfig, then reads or writes one
 * value there, with nothing cached in this class.
 */
package com.moengage.firebase.internal.repository;

import android.content.Context;

import com.moengage.core.SdkConfig;
import com.moengage.core.internal.storage.StorageProvider;
import com.moengage.core.model.FeatureStatus;

public final class LocalRepositoryImpl implements LocalRepository {

    private final Context context;

    private final SdkConfig sdkConfig;

    public LocalRepositoryImpl(final Context context, final SdkConfig sdkConfig) {
        this.context = context;
        this.sdkConfig = sdkConfig;
    }

    @Override
    public FeatureStatus getFeatureStatus() {
        return StorageProvider.INSTANCE.getRepository(context, sdkConfig).getFeatureStatus();
    }

    @Override
    public String getPushToken() {
        String fcmToken = StorageProvider.INSTANCE.getRepository(context, sdkConfig).getPushTokens()
                .fcmToken;
        return fcmToken;
    }

    @Override
    public boolean isPushNotificationOptedOut() {
        return StorageProvider.INSTANCE.getRepository(context, sdkConfig).getDevicePreferences()
                .isPushOptedOut;
    }

    @Override
    public void savePushToken(final String token) {
        // The token is written through storePushToken with a fixed key, while getPushToken reads
        // it back from the fcmToken field of getPushTokens.
        StorageProvider.INSTANCE.getRepository(context, sdkConfig)
                .storePushToken("registration_id", token);
    }
}
