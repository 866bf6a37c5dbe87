/*
 * Implements LocalRepository by delegating to the SDK storage repository that StorageProvider
 * returns for the held context and config, and to RestUtils for base request parameters.
 */
package com.moengage.integrationverifier.internal.repository;

import android.content.Context;

import com.moengage.core.SdkConfig;
import com.moengage.core.internal.model.BaseRequest;
import com.moengage.core.internal.storage.StorageProvider;
import com.moengage.core.internal.utils.RestUtils;
import com.moengage.core.model.FeatureStatus;

import org.json.JSONException;

public final class LocalRepositoryImpl implements LocalRepository {

    private final Context context;
    private final SdkConfig sdkConfig;

    public LocalRepositoryImpl(Context context, SdkConfig sdkConfig) {
        this.context = context;
        this.sdkConfig = sdkConfig;
    }

    @Override
    public FeatureStatus getFeatureStatus() {
        // Every method fetches the storage repository from StorageProvider on each call instead of
        // keeping one in a field, so it always works with whatever StorageProvider returns for
        // this context and config.
        return StorageProvider.INSTANCE.getRepository(context, sdkConfig).getFeatureStatus();
    }

    @Override
    public long getVerificationRegistrationTime() {
        return StorageProvider.INSTANCE.getRepository(context, sdkConfig).getVerificationRegistrationTime();
    }

    @Override
    public boolean isRegisteredForVerification() {
        return StorageProvider.INSTANCE.getRepository(context, sdkConfig).isDeviceRegisteredForVerification();
    }

    @Override
    public void setVerificationRegistration(boolean tag) {
        StorageProvider.INSTANCE.getRepository(context, sdkConfig).storeIsDeviceRegisteredForVerification(tag);
    }

    @Override
    public void setVerificationRegistrationTime(long tag) {
        StorageProvider.INSTANCE.getRepository(context, sdkConfig).storeVerificationRegistrationTime(tag);
    }

    @Override
    public String getFcmToken() {
        // Returns only the fcmToken field of the stored push tokens.
        return StorageProvider.INSTANCE.getRepository(context, sdkConfig).getPushTokens().fcmToken;
    }

    @Override
    public BaseRequest getBaseRequest() throws JSONException {
        // Needs only the context; sdkConfig plays no part here.
        return RestUtils.getBaseRequest(context);
    }
}
