/*
 * Picks one general in-app campaign from the cached list and displays it. The entry method returns
 * early when canShowInApp rejects the context or the cache holds no general campaigns. It also
 * returns when InAppEvaluator finds none eligible for the stored global state, the app context and
 * the current orientation. For the chosen campaign it builds a CampaignRequest from the
 * repository's base request, the current activity name and the campaign's meta. It then fetches
 * the payload and hands campaign and payload to the controller to build and show.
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
import com.moengage.inapp.internal.InAppUtils;
import com.moengage.inapp.internal.Injection;
import com.moengage.inapp.internal.UtilsKt;
import com.moengage.inapp.internal.model.CampaignContext;
import com.moengage.inapp.internal.model.CampaignPayload;
import com.moengage.inapp.internal.model.InAppGlobalState;
import com.moengage.inapp.internal.model.enums.InAppType;
import com.moengage.inapp.internal.model.meta.InAppCampaign;
import com.moengage.inapp.internal.model.network.CampaignRequest;
import com.moengage.inapp.internal.repository.InAppRepository;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * This class is responsible to display the general in-apps. This is stand-alone task:
 * <ul>
 * <li>Fetch general campaigns from cache</li>
 * <li>Filter the campaigns on the basis of global state, app context and orientation</li>
 * <li>Fetch the payload of the eligible campaign and show it</li>
 * </ul>
 */
public final class ShowGeneralInApp {
    /**
     * Source of the repository, the app context, orientation and device type for every run.
     */
    private final Context context;
    private final String tag;

    public ShowGeneralInApp(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.tag = "InApp_5.2.2_ShowInApp";
    }

    /**
     * This method execute the default task for general campaign
     */
    public final void show$inapp_release() {
        try {
            // Fetched once and reused for the current activity name and for the final display
            // call.
            final InAppController controller = InAppController.getInstance();
            Logger.v(tag + " show() : started execution");
            // The gate runs before the repository is looked up, so a rejected context returns
            // without touching it or logging state.
            if (!UtilsKt.canShowInApp(context)) return;
            final InAppRepository repository =
                    Injection.INSTANCE.getRepository(context, SdkConfig.getConfig());
            // Logs the current in-app state on every run that passes the gate, before any campaign
            // filtering.
            InAppUtils.logCurrentInAppState(context);
            final List<InAppCampaign> campaigns =
                    repository.getCache().getGeneralCampaign();
            // An empty general list ends the task before any evaluator or global state work.
            if (campaigns.isEmpty()) {
                Logger.v(tag + " show() : No active campaigns to show");
                return;
            }
            final InAppEvaluator evaluator = new InAppEvaluator();
            final InAppGlobalState globalState = repository.getGlobalState();
            // The evaluator returns at most one campaign; null means nothing passed the global
            // state, app context and orientation filters, and the task ends without a log line.
            final InAppCampaign campaign = evaluator.getEligibleCampaignFromList(campaigns,
                    globalState, MoEHelper.getInstance(context).getAppContext(),
                    com.moengage.inapp.internal.UtilsKt.getCurrentOrientation(context));
            if (campaign == null) return;
            Logger.v(tag + " show() : Eligible campaign found: " + campaign);

            final BaseRequest baseRequest = repository.baseRequest();
            final String campaignId = campaign.campaignMeta.campaignId;
            final String screenName = controller.getCurrentActivityName();
            // App context is read again from MoEHelper for the request rather than reusing the
            // value given to the evaluator.
            final List<String> appContext = MoEHelper.getInstance(context).getAppContext();
            final CampaignContext campaignContext = campaign.campaignMeta.campaignContext;
            DeviceType deviceType = com.moengage.core.internal.utils.UtilsKt.getDeviceType(context);
            final InAppType inAppType = campaign.campaignMeta.inAppType;
            final CampaignRequest campaignRequest = new CampaignRequest(baseRequest, campaignId, screenName,
                    appContext, campaignContext, deviceType, inAppType);
            // The campaign's deliveryControl.persistent value is forwarded unchanged as the second
            // argument.
            final CampaignPayload campaignPayload =
                    repository.fetchCampaignPayload(campaignRequest,
                            campaign.campaignMeta.deliveryControl.persistent);

            // Only this path logs a missing payload before returning.
            if (campaignPayload == null) {
                Logger.v(tag + " show() : Campaign Payload is empty. Cannot show campaign.");
                return;
            }
            // No template type check is made here; every fetched payload goes to buildAndShowInApp
            // together with the cached campaign.
            controller.buildAndShowInApp(context, campaign, campaignPayload);
            Logger.v(tag + " show() : execution complete");
        } catch (Exception e) {
            // Any failure in the chain above ends the run here and is logged with its stack.
            Logger.e(tag + " show() : Exception ", e);
        }
    }

}
