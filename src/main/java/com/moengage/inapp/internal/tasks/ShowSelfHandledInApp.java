/*
 * Selects one self-handled in-app campaign from the cache and passes its payload to the
 * controller, leaving display to the app. Execution returns early when canShowInApp rejects the
 * context, when no self-handled campaigns are cached, or when InAppEvaluator finds none eligible.
 * Eligibility uses the global state, app context and current orientation. The chosen campaign's
 * meta, the current activity name and the repository's base request form a CampaignRequest. The
 * fetched payload goes to onSelfHandledAvailable and is never built into a view here.
 */
package com.moengage.inapp.internal.tasks;

import android.content.Context;

import com.moe.pushlibrary.MoEHelper;
import com.moengage.core.SdkConfig;
import com.moengage.core.internal.logger.Logger;
import com.moengage.core.internal.model.BaseRequest;
import com.moengage.core.internal.model.DeviceType;
import com.moengage.inapp.internal.InAppController;
import com.moengage.inapp.internal.InAppEvaluator;
import com.moengage.inapp.internal.Injection;
import com.moengage.inapp.internal.UtilsKt;
import com.moengage.inapp.internal.model.CampaignContext;
import com.moengage.inapp.internal.model.CampaignPayload;
import com.moengage.inapp.internal.model.InAppGlobalState;
import com.moengage.inapp.internal.model.NativeCampaignPayload;
import com.moengage.inapp.internal.model.enums.InAppType;
import com.moengage.inapp.internal.model.meta.InAppCampaign;
import com.moengage.inapp.internal.model.network.CampaignRequest;
import com.moengage.inapp.internal.repository.InAppRepository;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * This class is responsible for showing self handled {@link InAppCampaign}.
 * This is stand-alone task.
 * <ul>
 * <li>Fetch self handled campaigns from cache</li>
 * <li>Filter the campaigns using global state app context and current orientation</li>
 * <li>Fetch the payload of the eligible campaign and pass it to the controller</li>
 * </ul>
 */
public final class ShowSelfHandledInApp {
    /**
     * Used for the repository, the gate check, app context, orientation and device type.
     */
    private final Context context;
    private final String tag;

    public ShowSelfHandledInApp(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.tag = "InApp_5.2.2_ShowSelfHandledInApp";
    }

    /**
     * Execute the task for Self Handled campaign.
     */
    public final void show$inapp_release() {
        try {
            Logger.v(tag + " show() : started execution");
            // Controller is fetched once, for the current activity name and the final callback.
            final InAppController controller = InAppController.getInstance();
            // Unlike the general task, the repository is obtained before the canShowInApp gate is
            // checked.
            final InAppRepository repository =
                    Injection.INSTANCE.getRepository(context, SdkConfig.getConfig());
            if (!UtilsKt.canShowInApp(context)) return;
            // Reads the cache's self-handled list; no current in-app state is logged in this task.
            final List<InAppCampaign> campaigns =
                    repository.getCache().getSelfHandledCampaign();
            // An empty list ends the run with a log line before the evaluator is created.
            if (campaigns.isEmpty()) {
                Logger.v(tag + " show() : No active campaigns to show");
                return;
            }
            final InAppEvaluator evaluator = new InAppEvaluator();
            final InAppGlobalState globalState = repository.getGlobalState();
            // Returns one campaign or null; null ends the task silently.
            final InAppCampaign campaign = evaluator.getEligibleCampaignFromList(campaigns,
                    globalState, MoEHelper.getInstance(context).getAppContext(),
                    com.moengage.inapp.internal.UtilsKt.getCurrentOrientation(context));
            if (campaign == null) return;
            Logger.v(tag + " show() : Eligible campaign found: " + campaign);

            final BaseRequest baseRequest = repository.baseRequest();
            final String campaignId = campaign.campaignMeta.campaignId;
            final String screenName = controller.getCurrentActivityName();
            // The request's app context is read afresh from MoEHelper, the same source the
            // evaluator was given.
            final List<String> appContext = MoEHelper.getInstance(context).getAppContext();
            final CampaignContext campaignContext = campaign.campaignMeta.campaignContext;
            DeviceType deviceType = com.moengage.core.internal.utils.UtilsKt.getDeviceType(context);
            final InAppType inAppType = campaign.campaignMeta.inAppType;
            final CampaignRequest campaignRequest = new CampaignRequest(baseRequest, campaignId, screenName,
                    appContext, campaignContext, deviceType, inAppType);
            // Passes the campaign's deliveryControl.persistent value as the fetch's second
            // argument.
            final CampaignPayload campaignPayload =
                    repository.fetchCampaignPayload(campaignRequest, campaign.campaignMeta.deliveryControl.persistent);

            // A null payload is logged and the callback is never invoked.
            if (campaignPayload == null) {
                Logger.v(tag + " show() : Campaign Payload is empty. Cannot show campaign.");
                return;
            }
            // The cast assumes a payload fetched for a self-handled campaign is a
            // NativeCampaignPayload; if not, the ClassCastException is caught and logged below.
            controller.onSelfHandledAvailable((NativeCampaignPayload) campaignPayload);
            Logger.v(tag + " show() : execution completion");
        } catch (Exception e) {
            // Logs any exception from the gate, cache, evaluator, fetch or cast and ends the run.
            Logger.e(tag + " show() : ", e);
        }
    }
}
