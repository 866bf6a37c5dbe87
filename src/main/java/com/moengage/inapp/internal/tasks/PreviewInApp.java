/*
 * Fetches and displays a preview of one given in-app campaign on the current activity, without
 * running any eligibility filtering. The entry method measures the screen and status bar into a
 * ViewCreationMeta. It then builds a CampaignRequest from the repository's base request, the
 * campaign's meta, the current activity name and the app context, and fetches the payload. A
 * SELF_HANDLED payload goes to the controller's self-handled callback. Any other payload is built
 * into a View and added to the current activity's view hierarchy.
 */
package com.moengage.inapp.internal.tasks;

import android.content.Context;
import android.view.View;

import com.moe.pushlibrary.MoEHelper;
import com.moengage.core.SdkConfig;
import com.moengage.core.internal.logger.Logger;
import com.moengage.core.internal.model.BaseRequest;
import com.moengage.core.internal.model.DeviceType;
import com.moengage.core.internal.utils.UtilsKt;
import com.moengage.inapp.internal.InAppController;
import com.moengage.inapp.internal.InAppUtils;
import com.moengage.inapp.internal.Injection;
import com.moengage.inapp.internal.ViewCreationMeta;
import com.moengage.inapp.internal.model.CampaignContext;
import com.moengage.inapp.internal.model.CampaignPayload;
import com.moengage.inapp.internal.model.NativeCampaignPayload;
import com.moengage.inapp.internal.model.ViewDimension;
import com.moengage.inapp.internal.model.enums.InAppType;
import com.moengage.inapp.internal.model.meta.InAppCampaign;
import com.moengage.inapp.internal.model.network.CampaignRequest;
import com.moengage.inapp.internal.repository.InAppRepository;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * This class is responsible to create the in-app preview.
 * It builds view from the campaign and adds to the current activity.
 * This is standalone task.
 */
public final class PreviewInApp {
    /**
     * Used for the repository lookup, screen metrics, device type and the app context read from
     * MoEHelper.
     */
    private final Context context;
    /**
     * Only its campaignMeta is read: id, campaign context and in-app type feed the payload
     * request.
     */
    private final InAppCampaign campaign;
    private final String tag;

    public PreviewInApp(Context context, InAppCampaign campaign) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(campaign, "campaign");
        this.context = context;
        this.campaign = campaign;
        this.tag = "InApp_5.2.2_PreviewInAppTask";
    }

    /**
     * Fetches the {@link CampaignPayload} and shows the preview.
     */
    public final void show$inapp_release() {
        // One try wraps every step, so any exception ends the preview and is only logged; callers
        // never see it.
        try {
            Logger.v(tag + " execute() : will try creating preview");
            final InAppRepository repository =
                    Injection.INSTANCE.getRepository(context, SdkConfig.getConfig());
            // Screen size and status bar height are measured before the fetch so the built view
            // can be laid out against them.
            final ViewDimension screenDimension = InAppUtils.getScreenDimension(context);
            final int statusBarHeight = InAppUtils.getStatusBarHeight(context);

            final ViewCreationMeta viewCreationMeta =
                    new ViewCreationMeta(screenDimension, statusBarHeight);

            final BaseRequest baseRequest = repository.baseRequest();
            final String campaignId = campaign.campaignMeta.campaignId;
            final InAppController controller = InAppController.getInstance();
            final String screenName = controller.getCurrentActivityName();
            final List<String> appContext = MoEHelper.getInstance(context).getAppContext();
            final CampaignContext campaignContext = campaign.campaignMeta.campaignContext;
            DeviceType deviceType = UtilsKt.getDeviceType(context);
            final InAppType inAppType = campaign.campaignMeta.inAppType;
            final CampaignRequest campaignRequest = new CampaignRequest(baseRequest, campaignId, screenName,
                    appContext, campaignContext, deviceType, inAppType);
            // The second argument is always true here, whereas the show tasks pass the campaign's
            // deliveryControl.persistent value.
            final CampaignPayload campaignPayload =
                    repository.fetchCampaignPayload(campaignRequest, true);
            // A null payload ends the task silently, without a log line and without the completion
            // log.
            if (campaignPayload == null) return;

            // areEqual tolerates null, so a payload with no template type falls through to view
            // building.
            if (Intrinsics.areEqual(campaignPayload.getTemplateType(), "SELF_HANDLED")) {
                InAppController.getInstance()
                        .onSelfHandledAvailable((NativeCampaignPayload) campaignPayload);
                return;
            }
            // buildInApp may return null; then nothing is attached, yet completion is still
            // logged.
            View buildView =
                    InAppController.getInstance().buildInApp(campaignPayload, viewCreationMeta);
            if (buildView != null) {
                InAppController.getInstance()
                        .addInAppToViewHierarchy(InAppController.getInstance().getCurrentActivity(),
                                buildView, campaignPayload);

            }
            Logger.v(tag + " execute() : Preview creation completed.");
        } catch (Exception e) {
            Logger.e(tag + " execute() : ", e);
        }
    }
}
