/*
 * Runs in the background after an event is tracked and decides whether a device-trigger campaign
 * should be followed up for it. It first applies the global cool-down from DTController's last
 * show time and global minimum delay. Next it checks the event against the controller's
 * trigger-event set, and only then asks the controller for a matching campaign. A found campaign
 * is not shown here; instead a USER_IN_SEGMENT DTNetworkTask carrying the event and campaign is
 * queued.
 */
package com.moengage.addon.trigger;

import android.content.Context;

import com.moe.pushlibrary.models.Event;
import com.moengage.core.Logger;
import com.moengage.core.MoEDispatcher;
import com.moengage.core.executor.SDKTask;
import com.moengage.core.executor.TaskResult;

import org.json.JSONObject;

public class CheckAndShowDTCampaignTask extends SDKTask {
    public static final String TAG = DTConstants.MODULE_TAG + "CheckAndShowDTCampaignTask";

    /**
     * Must be non-null once a campaign is found, because trim is called on it when the Event is
     * built.
     */
    public String eventName;
    public JSONObject eventAttributes;

    public CheckAndShowDTCampaignTask(Context context, String eventName, JSONObject eventAttributes) {
        super(context);
        this.eventName = eventName;
        this.eventAttributes = eventAttributes;
    }

    @Override
    public String getTaskTag() {
        return "CHECK_AND_SHOW_DT";
    }

    @Override
    public boolean isSynchronous() {
        return false;
    }

    @Override
    public TaskResult execute() {
        Logger.v(TAG + "executing :");
        try {
            DTConditionEvaluator dtConditionEvaluator = new DTConditionEvaluator();
            DTController dtController = DTController.getInstance(context);
            // The cheap global cool-down check runs before any campaign lookup, so recently shown
            // triggers skip the trigger-set and campaign work entirely.
            if (!dtConditionEvaluator.shouldShowTrigger(dtController.getLastShowTime(),
                    dtController.getGlobalMinimumDelay(), System.currentTimeMillis())) {
                Logger.v(TAG
                        + "execute() : device trigger was shown recently cannot show now.");
                // Every path returns null; the task never produces a TaskResult.
                return null;
            }
            if (dtConditionEvaluator.isDTEvent(dtController.getTriggerEvents(), eventName)) {
                Logger.v(TAG + "execute() : " + eventName
                        + " is a device trigger");
                TriggerMessage triggerMessage = DTController.getInstance(context).getCampaignToShown(eventName,
                        eventAttributes);
                if (triggerMessage != null) {
                    Logger.v(TAG + "execute() : Will try to show campaign, id: "
                            + triggerMessage.campaignId);
                    triggerMessage.dump();
                    // The task goes to the front of the dispatcher queue so the segment check runs
                    // ahead of already queued work. The event name is trimmed here, although the
                    // lookup above used it untrimmed.
                    MoEDispatcher.getInstance(context).addTaskToQueueBeginning(
                            new DTNetworkTask(context, DTController.NETWORK_CALL_TYPE.USER_IN_SEGMENT, new Event(eventName.trim(), eventAttributes), triggerMessage));

                } else {
                    Logger.e(TAG
                            + "execute() : Did not find any suitable device trigger campaign to show");
                }
            } else {
                Logger.v(TAG + " execute() : Tracked event is not a device trigger, event: " + eventName);
            }
        } catch (Exception e) {
            // Any exception is caught and logged, so a failed lookup still ends with the
            // completion log and a null result.
            Logger.e(TAG + "execute() : ", e);
        }
        Logger.v(TAG + "completed execution : ");
        return null;
    }
}
