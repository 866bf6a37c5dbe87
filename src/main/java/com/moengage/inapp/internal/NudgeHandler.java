/*
 * Produces an embedded in-app (nudge) view for the host app on request. getNudge checks sync and
 * module status, asks getSuitableNudge for the first eligible embedded campaign, fetches its
 * payload and builds the view through InAppController. The controller's visibleOrProcessingNudge
 * set is shared state. A campaign id is added when the campaign is selected and removed on each
 * handled failure after that, so the same nudge is not handed out twice at once.
 */
package com.moengage.inapp.internal;

import android.content.Context;
import android.view.View;

import com.moe.pushlibrary.MoEHelper;
import com.moengage.core.SdkConfig;
import com.moengage.core.internal.logger.Logger;
import com.moengage.inapp.internal.model.CampaignPayload;
import com.moengage.inapp.internal.model.InAppGlobalState;
import com.moengage.inapp.internal.model.NativeCampaignPayload;
import com.moengage.inapp.internal.model.Nudge;
import com.moengage.inapp.internal.model.NudgeResult;
import com.moengage.inapp.internal.model.ViewDimension;
import com.moengage.inapp.internal.model.enums.InAppType;
import com.moengage.inapp.internal.model.meta.InAppCampaign;
import com.moengage.inapp.internal.model.network.CampaignRequest;
import com.moengage.inapp.internal.repository.InAppRepository;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class NudgeHandler {
    private final String tag = "InApp_5.2.2_NudgeHandler";

    private final InAppCampaign getSuitableNudge(Context context) {
        // Filtering and reserving happen under one lock, so two concurrent callers cannot both
        // pick the same campaign.
        synchronized (NudgeHandlerKt.lock) {
            Logger.v(tag + " getSuitableNudge(): ");
            InAppRepository repository =
                    Injection.INSTANCE.getRepository(context, SdkConfig.getConfig());

            List<InAppCampaign> campaignList =
                    repository.getEmbeddedCampaigns();
            if (campaignList.isEmpty()) {
                return null;
            }

            // skip nudges that are already visible or being processed
            List<InAppCampaign> filteredList = new ArrayList<>();
            // Campaigns that are already reserved are dropped before evaluation, so the next
            // eligible one can be returned instead.
            for (InAppCampaign campaign : campaignList) {
                if (!InAppController.getInstance().visibleOrProcessingNudge
                        .contains(campaign.campaignMeta.campaignId)) {
                    filteredList.add(campaign);
                }
            }

            InAppGlobalState globalState = repository.getGlobalState();
            MoEHelper helper = MoEHelper.getInstance(context);

            // Orientation is read fresh and the app context comes from MoEHelper, so eligibility
            // reflects the current screen state.
            InAppCampaign suitableCampaign =
                    new InAppEvaluator().getEligibleCampaignFromList(
                            filteredList,
                            globalState, helper.getAppContext(), UtilsKt.getCurrentOrientation(context));

            if (suitableCampaign == null) {
                return null;
            }

            // Reserving the id here, still inside the lock, keeps the selection exclusive;
            // getNudge removes it when the nudge cannot be delivered.
            InAppController.getInstance().visibleOrProcessingNudge
                    .add(suitableCampaign.campaignMeta.campaignId);
            Logger.v(tag + " getSuitableNudge(): " + suitableCampaign.campaignMeta.campaignId);
            return suitableCampaign;
        }
    }


    public final NudgeResult getNudge(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        InAppCampaign campaign = null;
        try {
            InAppController controller = InAppController.getInstance();
            // Nothing is selected until campaigns have synced, and onLogout resets that flag.
            if (!controller.isInAppSynced()) {
                Logger.v(tag + " getNudge() : Cannot show nudge. Api Sync is pending.");
                return new NudgeResult(false, null);
            }

            SdkConfig sdkConfig = SdkConfig.getConfig();
            Intrinsics.checkNotNullExpressionValue(sdkConfig, "SdkConfig.getConfig()");
            InAppRepository repository = Injection.INSTANCE.getRepository(context, sdkConfig);
            if (!repository.isModuleEnabled()) {
                Logger.v(tag + " getNudge() : InApp Module is disabled. Cannot show " +
                        "in-app.");
                return new NudgeResult(false, null);
            }

            campaign =
                    getSuitableNudge(context);
            if (campaign == null) {
                Logger.v(tag + " getNudge() : No valid campaign found.");
                return new NudgeResult(false, null);
            }
            Logger.v(tag + " getNudge() : Suitable campaign: " + campaign);
            // The request carries the current activity name and app context. The campaign's
            // persistent delivery flag is passed to the repository along with it.
            CampaignPayload payload = repository.fetchCampaignPayload(new CampaignRequest(repository.baseRequest(),
                            campaign.campaignMeta.campaignId, controller.getCurrentActivityName(), MoEHelper.getInstance(context).getAppContext(),
                            campaign.campaignMeta.campaignContext, com.moengage.core.internal.utils.UtilsKt.getDeviceType(context),
                            campaign.campaignMeta.inAppType),
                    campaign.campaignMeta.deliveryControl.persistent);

            // HTML payloads are not turned into nudges. The reservation is released so the
            // campaign can be picked again later.
            if (payload == null || payload.getInAppType() == InAppType.HTML) {
                controller.visibleOrProcessingNudge.remove(campaign.campaignMeta.campaignId);
                return new NudgeResult(false, null);
            }

            ViewDimension screenDimension = InAppUtils.getScreenDimension(context);
            int statusBarHeight = InAppUtils.getStatusBarHeight(context);
            ViewCreationMeta viewCreationMeta = new ViewCreationMeta(screenDimension, statusBarHeight);
            // The view is built from the full screen size and the status bar height; a null view
            // also releases the reservation.
            View inAppView = controller.buildInApp(payload, viewCreationMeta);

            if (inAppView == null) {
                controller.visibleOrProcessingNudge.remove(campaign.campaignMeta.campaignId);
                return new NudgeResult(false, null);
            }

            // Any non-HTML payload is cast to the native type here. A failing cast or any other
            // exception is logged and ends in an empty result.
            Nudge nudge = new Nudge((NativeCampaignPayload) payload, inAppView);
            return new NudgeResult(true, nudge);
        } catch (Exception e) {
            Logger.e(tag + " getNudge() : ", e);
            if (campaign != null) {
                InAppController.getInstance().visibleOrProcessingNudge
                        .remove(campaign.campaignMeta.campaignId);
            }
        }

        return new NudgeResult(false, null);
    }
}
