/*
 * Decides, after an event is tracked, whether a trigger-based in-app campaign should be shown, and
 * shows it. execute checks module and sync state, then confirms the event name is in the
 * repository's cached trigger set. It loads stored campaigns for that event and keeps those whose
 * primary condition matches the event attributes. The survivors pass the controller's config check
 * and the evaluator's selection against global state. The chosen campaign's payload is then
 * fetched with the triggering event attached, and is routed to the self-handled callback or built
 * and shown.
 */
package com.moengage.inapp.tasks;

import android.content.Context;

import com.moe.pushlibrary.MoEHelper;
import com.moe.pushlibrary.models.Event;
import com.moe.pushlibrary.utils.MoEHelperUtils;
import com.moengage.core.Logger;
import com.moengage.core.MoEUtils;
import com.moengage.core.executor.SDKTask;
import com.moengage.core.executor.TaskResult;
import com.moengage.evaluator.ConditionEvaluator;
import com.moengage.inapp.InAppController;
import com.moengage.inapp.InAppEvaluator;
import com.moengage.inapp.InAppInjector;
import com.moengage.inapp.InAppUtils;
import com.moengage.inapp.model.CampaignPayload;
import com.moengage.inapp.model.CampaignRequest;
import com.moengage.inapp.model.TriggerRequestMeta;
import com.moengage.inapp.model.meta.InAppCampaign;
import com.moengage.inapp.model.meta.Trigger;
import com.moengage.inapp.repository.InAppRepository;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

public class ShowTriggerInAppTask extends SDKTask {

	public static final String TAG = "InApp_4.2.02_ShowTriggerInAppTask";
	/**
	 * The tracked event whose name and attributes drive matching and the payload request.
	 */
	public Event event;
	/**
	 * Controller singleton captured at construction and used for the enabled, synced, config and
	 * display steps.
	 */
	public InAppController controller;

	public ShowTriggerInAppTask(Context context, Event event) {
		super(context);
		this.event = event;
		this.controller = InAppController.getInstance();
	}

	/**
	 * Checks whether the given event attributes match the given condition
	 * 
	 * @param trigger
	 *            In-app campaign trigger meta
	 * @param attribute_json
	 *            Event attributes to be checked
	 * @return Returns true if the conditions is match else false.
	 */
	private boolean evaluateCondition(Trigger trigger, JSONObject attribute_json) {

		// Starts false so that an exception during evaluation counts as no match.
		boolean conditionMatches = false;

		try {
			Logger.v(TAG + " execute() : Attribute JSON for evaluation" + attribute_json.toString());

			// A trigger with a null or empty attribute filter matches any attributes of the event.
			// For example, a filter of {} gives true without running ConditionEvaluator. Otherwise
			// the evaluator compares the filter with the event's attributes.
			if (trigger.primaryCondition.attributes == null || trigger.primaryCondition.attributes.length() == 0) {
				conditionMatches = true;
			} else {
				ConditionEvaluator eval = new ConditionEvaluator(trigger.primaryCondition.attributes, attribute_json);
				conditionMatches = eval.evaluate();
			}
		} catch (Exception e) {
			Logger.e(TAG + " evaluateCondition() : ", e);
			conditionMatches = false;
		}

		Logger.v(TAG + " evaluateCondition() : Evaluation result: " + conditionMatches);
		return conditionMatches;
	}

	@Override
	public TaskResult execute() {
		Logger.v(TAG + " execute() : started execution");

		try {
			if (!controller.isModuleEnabled(context)) {
				Logger.v(TAG + " execute() : InApp Module is disabled. Cannot show in-app.");
				return taskResult;
			}

			// Until the controller reports campaigns as synced, the task returns null rather than
			// taskResult. The same null is returned when the event is not a trigger or no
			// campaigns are stored for it.
			if (!controller.isInAppSynced()) {
				Logger.e(TAG + " execute() : Cannot show trigger in-app as sync is pending");
				return null;
			}
			InAppUtils.logCurrentInAppState(context);
			InAppRepository repository = InAppInjector.getInstance().getInAppRepository(context);
			InAppEvaluator selector = new InAppEvaluator();

			// The cached set of trigger event names is checked first, so events that trigger
			// nothing avoid a storage lookup.
			Set<String> triggerEvents = repository.cache.triggerEvents;

			if (triggerEvents != null && triggerEvents.contains(event.eventName)) {

				List<InAppCampaign> matchingCampaignList = repository.localRepository.getCampaignsForEvent(event.eventName);
				// Check and remove the campaigns that do not match the event attributes
				if (matchingCampaignList != null) {
					List<InAppCampaign> campaignsEligibleForShow = new ArrayList<InAppCampaign>();

					for (InAppCampaign campaign : matchingCampaignList) {
						// Event attributes are converted into the evaluation package's JSON form
						// before each campaign's condition check.
						JSONObject attrJsonObject = MoEHelperUtils.transformEventAttributesForEvaluationPackage(event.attributes);
						boolean stateSatisfied = evaluateCondition(campaign.campaignMeta.trigger, attrJsonObject);
						if (stateSatisfied)
							campaignsEligibleForShow.add(campaign);
					}

					// If no stored campaign survives the attribute filter, the task ends with its
					// result untouched.
					if (campaignsEligibleForShow.size() == 0) {
						Logger.e(TAG + " execute() : No campaign satisfies the filter condition.");
						return taskResult;
					}

					// The config check applies to the whole eligible list before one campaign is
					// picked, and a false result ends the task.
					if (controller.canShowInAppForConfig(context, campaignsEligibleForShow)) {
						// The evaluator picks a single campaign using the stored global state and
						// the app context; null means none qualifies.
						InAppCampaign selectedCampaign = selector.getEligibleCampaignFromList(campaignsEligibleForShow,
								repository.localRepository.getGlobalState(), MoEHelper.getInstance(context).getAppContext());

						if (selectedCampaign == null) {
							Logger.v(TAG + " execute() : Did not find any suitable in-app");
							return taskResult;
						} else {
							// request for campaign payload from server.

							CampaignRequest payloadRequest = new CampaignRequest(repository.localRepository.baseRequest(),
									selectedCampaign.campaignMeta.campaignId, controller
											.getCurrentActivityName(), MoEHelper.getInstance(context).getAppContext(),
									new TriggerRequestMeta(event.eventName, MoEHelperUtils
											.transformEventAttributesForEvaluationPackage(event.attributes),
											MoEUtils.currentISOTime()));

							// The request sent to the server carries the base request, the chosen
							// campaign id, the current activity name and the app context. It also
							// carries the trigger event name, its converted attributes and the
							// current ISO time, and the campaign's persistent delivery flag is
							// passed alongside.
							CampaignPayload campaignPayload = repository.fetchCampaignPayload(payloadRequest,
									selectedCampaign.campaignMeta.deliveryControl.persistent);

							if (campaignPayload == null) {
								Logger.v(TAG + " execute() : Campaign Payload is empty. Cannot show campaign.");
								return taskResult;
							} else {
								// Success is recorded as soon as a payload arrives, ahead of
								// either delivery branch.
								taskResult.setIsSuccess(true);
								if (campaignPayload.templateType.equals("SELF_HANDLED")) {
									InAppController.getInstance().onSelfHandledAvailable(campaignPayload);
								} else {
									controller.buildAndShowInApp(context, selectedCampaign, campaignPayload);
								}
							}
						}
					} else {
						return taskResult;
					}
				} else {
					Logger.e(TAG + " execute() : No campaign for given event, This is strange.");
					return null;
				}

			} else {
				Logger.v(TAG + " execute() : Given event is not a trigger event, event name: " + event.eventName);
				return null;
			}
			Logger.v(TAG + " execute() : execution completed");
		} catch (Exception e) {
			// Exceptions anywhere in the flow are logged and the current result is returned.
			Logger.e(TAG + " execute() : ", e);
		}
		return taskResult;
	}

	@Override
	public String getTaskTag() {
		return "CHECK_AND_SHOW_TRIGGER_BASED_IN_APP_TASK";
	}

	@Override
	public boolean isSynchronous() {
		return false;
	}
}
