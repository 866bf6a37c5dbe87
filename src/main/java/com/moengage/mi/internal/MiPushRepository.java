/*
 * Reads and writes the Mi push state kept in the SDK storage for one context and config: the push
 * opt-out flag, the saved OEM token, the push service name and the feature status. Every method
 * asks StorageProvider for the storage repository on each call, using the stored context and
 * sdkConfig, and caches nothing itself. TokenHandler reads the saved token through this class and
 * writes the new token and the service name back through it.
 */
package com.moengage.mi.internal;

import android.content.Context;

import com.moengage.core.SdkConfig;
import com.moengage.core.internal.storage.StorageProvider;
import com.moengage.core.model.FeatureStatus;

import kotlin.jvm.internal.Intrinsics;

public final class MiPushRepository {
    private final Context context;

    private final SdkConfig sdkConfig;

    public MiPushRepository(Context context, SdkConfig sdkConfig) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(sdkConfig, "sdkConfig");
        this.context = context;
        this.sdkConfig = sdkConfig;
    }

    public final boolean isPushNotificationOptedOut$push_amp_plus_release() {
        return StorageProvider.INSTANCE.getRepository(context, sdkConfig).getDevicePreferences()
                .isPushOptedOut;
    }

    /**
     * TokenHandler passes this value to MiPushEvaluator.shouldSendTokenToServer, which rejects
     * null and treats an empty string as a token never sent.
     */
    public final String getSavedToken$push_amp_plus_release() {
        return StorageProvider.INSTANCE.getRepository(context, sdkConfig).getPushTokens()
                .oemToken;
    }

    public final void setPushService$push_amp_plus_release(String serviceName) {
        Intrinsics.checkNotNullParameter(serviceName, "serviceName");
        StorageProvider.INSTANCE.getRepository(context, sdkConfig).storePushService(serviceName);
    }

    public final void savePushToken$push_amp_plus_release(String pushToken) {
        Intrinsics.checkNotNullParameter(pushToken, "pushToken");
        // The token is stored under the "mi_push_token" key.
        StorageProvider.INSTANCE.getRepository(context, sdkConfig).storePushToken(
                "mi_push_token", pushToken);
    }

    public final FeatureStatus getFeatureStatus() {
        return StorageProvider.INSTANCE.getRepository(context, sdkConfig).getFeatureStatus();
    }
}
