/*
 * Shows an in-app campaign in response to a tracked event. The entry method stops unless
 * canShowInApp passes and the event name is in the cached set of trigger events. It then loads the
 * campaigns registered for that event and keeps those whose trigger's primary condition accepts
 * the event attributes. From these, InAppEvaluator chooses one eligible by global state, app
 * context and orientation. The payload request also carries a TriggerRequestMeta with the event
 * name, the transformed attributes and the current ISO time. A SELF_HANDLED payload goes to the
 * self-handled callback, and any other payload goes to buildAndShowInApp.
 */
package com.moengage.inapp.internal.tasks;

import android.content.Context;

import com.moe.pushlibrary.MoEHelper;
import com.moengage.core.SdkConfig;
import com.moengage.core.internal.data.events.EventUtilKt;
import com.moengage.core.internal.logger.Logger;
import com.moengage.core.internal.model.BaseRequest;
import com.moengage.core.internal.model.DeviceType;
import com.moengage.core.internal.model.Event;
import com.moengage.core.internal.utils.MoEUtils;
import com.moengage.evaluator.ConditionEvaluator;
import com.moengage.inapp.internal.InAppController;
import com.moengage.inapp.internal.InAppEvaluator;
import com.moengage.inapp.internal.InAppUtils;
import com.moengage.inapp.internal.Injection;
import com.moengage.inapp.internal.UtilsKt;
import com.moengage.inapp.internal.model.CampaignContext;
import com.moengage.inapp.internal.model.CampaignPayload;
import com.moengage.inapp.internal.model.InAppGlobalState;
import com.moengage.inapp.internal.model.NativeCampaignPayload;
import com.moengage.inapp.internal.model.TriggerRequestMeta;
import com.moengage.inapp.internal.model.enums.InAppType;
import com.moengage.inapp.internal.model.meta.InAppCampaign;
import com.moengage.inapp.internal.model.meta.Trigger;
import com.moengage.inapp.internal.model.network.CampaignRequest;
import com.moengage.inapp.internal.repository.InAppRepository;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

/**
 * This class is responsible for showing trigger based in-app
 *
 * <ul>
 * <li>Check that the event is a trigger event</li>
 * <li>Filter the campaigns for the event on the basis of the trigger condition</li>
 * <li>Filter the campaigns on the basis of global state, app context and orientation</li>
 * <li>Fetch the payload of the eligible campaign and show it</li>
 * </ul>
 */
public final class ShowTriggerInApp {
    private final Context context;
    /**
     * Its name selects the trigger campaigns; its attributes are matched against conditions and
     * sent with the payload request.
     */
    private final Event event;
    private final String tag;

    public ShowTriggerInApp(Context context, Event event) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(event, "event");
        this.context = context;
        this.event = event;
        this.tag = "InApp_5.2.2_ShowTriggerInApp";
    }

    /**
     * Returns whether the trigger's primary condition accepts the given attributes. Missing or
     * empty condition attributes accept every event, so such a campaign passes on event name
     * alone. An exception inside leaves result false, so a failing evaluation drops that one
     * campaign instead of aborting the whole show.
     */
    private boolean evaluateCondition(final Trigger trigger, JSONObject eventAttributes) {
        boolean result = false;
        try {
            Logger.v(tag + " execute() : Attribute JSON for evaluation " + eventAttributes);
            // Both null and zero-length condition attributes count as no filter; length() is only
            // reached when attributes are non-null.
            if (trigger.primaryCondition.attributes == null
                    || trigger.primaryCondition.attributes.length() == 0) {
                // This early return skips the evaluation-result log at the end of the method.
                return true;
            } else {
                // The evaluator is given the condition JSON and the already transformed event
                // attributes; its boolean becomes the result.
                final ConditionEvaluator conditionEvaluator = new ConditionEvaluator
                        (trigger.primaryCondition.attributes, eventAttributes);
                result = conditionEvaluator.evaluate();
            }
        } catch (Exception e) {
            Logger.e(tag + " evaluateCondition() : ", e);
        }
        Logger.v(tag + " evaluateCondition() : Evaluation result: " + result);
        return result;
    }

    /**
     * This method will run the actions for the trigger based in-apps.
     */
    public final void show$inapp_release() {
        try {
            Logger.v(tag + " show() : " + event);
            // Repository is obtained before the canShowInApp gate, so it is looked up even when
            // the gate rejects the run.
            final InAppRepository repository =
                    Injection.INSTANCE.getRepository(context, SdkConfig.getConfig());
            final InAppController controller = InAppController.getInstance();
            // Returns before logging state or consulting any cache when in-apps cannot be shown.
            if (!UtilsKt.canShowInApp(context)) return;

            InAppUtils.logCurrentInAppState(context);
            // Created before the trigger check, though only used after condition filtering.
            final InAppEvaluator evaluator = new InAppEvaluator();
            //event name should be a trigger event
            if (!repository.getCache().getTriggerEvents().contains(event.name)) {
                Logger.v(tag + " show() : Given event is not a trigger event, event name: " +
                        event.name);
                return;
            }
            // The event name is already known to be a trigger event here; an empty campaign list
            // is still handled by logging and returning.
            final List<InAppCampaign> campaigns = repository.getCampaignsForEvent(event.name);
            if (campaigns.isEmpty()) {
                Logger.v(tag + " show() : No campaign for given event, This is strange.");
                return;
            }

            final List<InAppCampaign> filteredCampaigns = new ArrayList<>();
            // For example, with three campaigns for the event: one with a null trigger is dropped,
            // one with empty condition attributes is kept, and one whose evaluation throws is
            // dropped, leaving one campaign.
            for (InAppCampaign element : campaigns) {
                // The attributes are transformed inside the loop, so each campaign is evaluated
                // against its own freshly built JSONObject.
                JSONObject attributes =
                        EventUtilKt.transformEventAttributesForEvaluationPackage(event.attributes);
                final Trigger trigger = element.campaignMeta.trigger;
                // The null check short-circuits, so evaluateCondition never sees a null trigger.
                if (trigger != null && evaluateCondition(trigger, attributes)) {
                    filteredCampaigns.add(element);
                }
            }
            // When no campaign's condition holds, the task ends before the global state is read.
            if (filteredCampaigns.isEmpty()) {
                Logger.v(tag + " show() : No campaign satisfies the filter condition.");
                return;
            }

            final InAppGlobalState globalState = repository.getGlobalState();
            // Only condition-matching campaigns reach the evaluator, which returns one of them or
            // null.
            final InAppCampaign campaign = evaluator.getEligibleCampaignFromList(filteredCampaigns,
                    globalState, MoEHelper.getInstance(context).getAppContext(),
                    com.moengage.inapp.internal.UtilsKt.getCurrentOrientation(context));
            if (campaign == null) {
                Logger.v(tag + " show() : Did not find any suitable in-app");
                return;
            }
            Logger.v(tag + " show() : Suitable Campaign: " + campaign);

            final BaseRequest baseRequest = repository.baseRequest();
            final String campaignId = campaign.campaignMeta.campaignId;
            final String screenName = controller.getCurrentActivityName();
            final List<String> appContext = MoEHelper.getInstance(context).getAppContext();
            // The attributes are transformed again for the request, and the timestamp is taken
            // when the request is built, not when the event was tracked.
            final TriggerRequestMeta triggerRequestMeta = new TriggerRequestMeta
                    (event.name, EventUtilKt.transformEventAttributesForEvaluationPackage(event.attributes),
                            MoEUtils.currentISOTime());
            final CampaignContext campaignContext = campaign.campaignMeta.campaignContext;
            DeviceType deviceType = com.moengage.core.internal.utils.UtilsKt.getDeviceType(context);
            final InAppType inAppType = campaign.campaignMeta.inAppType;
            // This constructor overload adds triggerRequestMeta to the fields the other tasks
            // send.
            final CampaignRequest campaignRequest = new CampaignRequest(baseRequest, campaignId, screenName,
                    appContext, triggerRequestMeta, campaignContext, deviceType, inAppType);
            // Forwards the campaign's deliveryControl.persistent value as the fetch's second
            // argument.
            final CampaignPayload campaignPayload =
                    repository.fetchCampaignPayload(campaignRequest, campaign.campaignMeta.deliveryControl.persistent);
            // A null payload ends the run silently, with no log line.
            if (campaignPayload == null) return;
            Logger.v(tag + " show() : Found campaign eligible for display, will try and show " +
                    "campaignId: " + campaignPayload.getCampaignId());

            // The template type on the fetched payload, not the cached campaign, decides the path;
            // areEqual tolerates a null type, which goes to buildAndShowInApp.
            if (Intrinsics.areEqual(campaignPayload.getTemplateType(), "SELF_HANDLED")) {
                InAppController.getInstance()
                        .onSelfHandledAvailable((NativeCampaignPayload) campaignPayload);
            } else {
                controller.buildAndShowInApp(context, campaign, campaignPayload);
            }
        } catch (Exception e) {
            // Any exception from lookup, filtering, fetch or display is logged here and ends the
            // run.
            Logger.e(tag + " show() : ", e);
        }
    }
}
