package com.moengage.mi.internal;

import com.moengage.core.SdkConfig;
import com.moengage.core.internal.utils.MoEUtils;

import kotlin.jvm.internal.Intrinsics;

public final class MiPushEvaluator {

    /**
     * Enabled only when the given app id is non-empty, the SDK is enabled, and the configured Mi
     * push app id and app key are both non-empty.
     */
    public final boolean canEnableModule(String appId, SdkConfig sdkConfig, boolean sdkEnabled) {
        Intrinsics.checkNotNullParameter(sdkConfig, "sdkConfig");
        /*
         * The following are the prerequisites to enable the Mi Push module. If each of the
         * following fulfilled the OEM module will be enabled. Otherwise it will be disabled.
         *
         * 1. MI app id should available i.e not empty.
         * 2. MI app key should available i.e should not be empty.
         */
        if (MoEUtils.isEmptyString(appId) || !sdkEnabled) {
            return false;
        }
        return !MoEUtils.isEmptyString(sdkConfig.push.getMiPush().getAppId())
                && !MoEUtils.isEmptyString(sdkConfig.push.getMiPush().getAppKey());
    }

    /**
     * An empty saved token always means send; otherwise send only when the token changed.
     */
    public final boolean shouldSendTokenToServer(String savedToken, String currentToken) {
        Intrinsics.checkNotNullParameter(savedToken, "savedToken");
        Intrinsics.checkNotNullParameter(currentToken, "currentToken");
        if (MoEUtils.isEmptyString(savedToken)) {
            return true;
        }

        return !Intrinsics.areEqual(savedToken, currentToken);
    }
}
