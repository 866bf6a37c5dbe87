/*
 * Gives callers read access to stored campaigns and to the global in-app state. Each method
 * fetches the shared repository from Injection with the current SDK config on every call.
 */
package com.moengage.inapp.internal;

import android.content.Context;

import com.moengage.core.SdkConfig;
import com.moengage.inapp.internal.model.InAppGlobalState;
import com.moengage.inapp.internal.model.meta.InAppCampaign;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class InAppInternalHelper {

    public final List<InAppCampaign> getAllActiveCampaigns(Context context) {
        // Each method fails fast with a Kotlin null-check exception when a parameter is null,
        // before the repository is touched.
        Intrinsics.checkNotNullParameter(context, "context");
        return Injection.INSTANCE.getRepository(context, SdkConfig.getConfig())
                .getAllActiveCampaigns();
    }

    public final InAppCampaign getCampaignById(Context context,
            String campaignId) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(campaignId, "campaignId");
        return Injection.INSTANCE.getRepository(context, SdkConfig.getConfig())
                .getCampaignById(campaignId);
    }

    public final InAppGlobalState inAppGlobalState(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return Injection.INSTANCE.getRepository(context, SdkConfig.getConfig())
                .getGlobalState();
    }
}
