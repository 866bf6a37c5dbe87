/*
 * Public entry point for the in-app module: one shared instance holds the registered message
 * listener and forwards requests to InAppController and TaskManager. Display requests (showInApp,
 * getSelfHandledInApp) first require the module to be enabled and campaigns to be synced; when not
 * synced they only set a pending flag on InAppController and return. Self-handled callbacks
 * validate the campaign and then track shown, clicked or dismissed. For shown and primary click,
 * they also queue an UpdateCampaignStateTask with the matching StateUpdateType.
 */
package com.moengage.inapp;

import android.content.Context;

import com.moe.pushlibrary.MoEHelper;
import com.moengage.core.Logger;
import com.moengage.core.MoEConstants;
import com.moengage.core.MoEUtils;
import com.moengage.core.Properties;
import com.moengage.core.SdkConfig;
import com.moengage.core.executor.TaskManager;
import com.moengage.inapp.listeners.InAppMessageListener;
import com.moengage.inapp.model.MoEInAppCampaign;
import com.moengage.inapp.model.enums.StateUpdateType;
import com.moengage.inapp.tasks.UpdateCampaignStateTask;

/**
 * Helper class for the InApp module. The methods from this class are to be
 * exposed to the publisher to perform required actions on the InApp module.
 *
 */

public class MoEInAppHelper {

    public static final String TAG = "InApp_4.2.02_MoEInAppHelper";

    /**
     * Created lazily by getInstance; the field is public, so it can also be read or replaced
     * directly.
     */
    public static volatile MoEInAppHelper instance;
    /**
     * Starts as a plain InAppMessageListener, so getListener returns a non-null object before
     * registerListener is ever called.
     */
    public InAppMessageListener inAppMessageListener = new InAppMessageListener();

    /**
     * Returns the singleton instance of this class
     *
     * @return MoEInAppHelper
     */
    public static MoEInAppHelper getInstance() {
        // The outer test skips locking once the instance exists; the inner test, run under the
        // class lock, lets only the first thread that gets the lock create it.
        if (instance == null) {
            synchronized (MoEInAppHelper.class) {
                if (instance == null) {
                    instance = new MoEInAppHelper();
                }
            }
        }
        return instance;
    }

    public InAppMessageListener getListener() {
        return inAppMessageListener;
    }

    /**
     * Tries to get a self-handled in-app campaign. If sync is pending, marks the request as pending.
     * @param context the context for which it will try to get the in-app.
     */
    public void getSelfHandledInApp(Context context) {
        Logger.v(TAG + " getSelfHandledInApp() : Inside getSelfHandledInApp() will try to return in-app if possible.");

        if (!InAppController.getInstance().isModuleEnabled(context)) {
            Logger.v(TAG + " getSelfHandledInApp() : InApp Module is disabled. Cannot show in-app.");
            return;
        }

        // When not synced, nothing is shown from this call and the request is not queued; only the
        // self-handled pending flag on InAppController is set.
        if(!InAppController.getInstance().isInAppSynced()) {
            Logger.e(TAG + " getSelfHandledInApp() : Either campaign sync is pending or campaign cannot be shown because of global delay.");
            InAppController.getInstance().setSelfHandledInAppPending(true);
            return;
        }
        Logger.v(TAG + " getSelfHandledInApp() : Will try to return self handled in-app.");
        InAppController.getInstance().tryToShowSelfHandledInApp(context);
    }

    /**
     * Registers listener to receive callback on In-App message activity.
     *
     * @param inAppListener the listener to register
     */
    public void registerListener(InAppMessageListener inAppListener) {
        // Replaces the current listener outright; only one listener is held at a time.
        this.inAppMessageListener = inAppListener;
    }

    /**
     * Logs a click for the self handled in-app campaign.
     * @param inAppCampaign the in-app campaign object for which the click has to be sent
     * @param context context to log it to.
     */
    public void selfHandledClicked(Context context, MoEInAppCampaign inAppCampaign) {
        // Passes -1 as the widget id, which fails the widgetId > 0 test, so no widget attribute is
        // added.
        selfHandledClicked(context, inAppCampaign, -1);
    }

    /**
     * Marks the self handled in-app campaign as clicked.
     * @param inAppCampaign the in-app campaign object for which the primary action click has to be sent
     * @param context context to log it to.
     */
    public void selfHandledPrimaryClicked(Context context, MoEInAppCampaign inAppCampaign) {
        // Only a null campaign or an empty id is rejected here; unlike selfHandledClicked,
        // selfHandledCampaign is not checked.
        if(inAppCampaign == null || MoEUtils.isEmptyString(inAppCampaign.campaignId)) {
            Logger.e(TAG + " selfHandledPrimaryClicked() : Ignoring request, Reason - one of the following - \n"
                    + " 1. Campaign object is null \n" + " 2. Campaign is not of type self handled \n"
                    + " 3. Campaign is an empty string.");
            return;
        }
        // This path queues a CLICKED state update and tracks no click event, while
        // selfHandledClicked tracks the event and queues no state update.
        TaskManager.getInstance().addTaskToQueue(new UpdateCampaignStateTask(context, inAppCampaign.campaignId, StateUpdateType.CLICKED, true));
    }

    /**
     * Tracks the self handled in-app campaign as shown and updates its state.
     * @param inAppCampaign the in-app campaign object for which the shown has to be sent out
     * @param context context to log it to.
     */
    public void selfHandledShown(Context context, MoEInAppCampaign inAppCampaign) {
        if(inAppCampaign == null || MoEUtils.isEmptyString(inAppCampaign.campaignId)) {
            Logger.e(TAG + " selfHandledCampaignShown() : Campaign object or Id is null. Ignoring request.");
            return;
        }
        // Shown is tracked through InAppController first, then a SHOWN state update is queued for
        // the same campaign id.
        InAppController.getInstance().trackInAppShown(context, inAppCampaign.campaignId, inAppCampaign.campaignName);
        TaskManager.getInstance().addTaskToQueue(new UpdateCampaignStateTask(context, inAppCampaign.campaignId, StateUpdateType.SHOWN, true));
    }

    /**
     * Logs clicks for the corresponding Self handled in-app placeholder clicks.
     *
     * @param context
     * @param inAppCampaign
     * @param widgetId Resource ID for the native clicked element. -1 incase of image/html based.
     */
    public void selfHandledClicked(Context context, MoEInAppCampaign inAppCampaign, int widgetId) {
        Logger.v(TAG + " selfHandledClicked() : Will log self handled click. " + inAppCampaign);

        // All three are required: a non-null campaign, a non-null selfHandledCampaign and a
        // non-empty id.
        if(inAppCampaign == null || inAppCampaign.selfHandledCampaign == null || MoEUtils.isEmptyString(inAppCampaign.campaignId)) {
            Logger.e(TAG + " selfHandledClicked() : Ignoring request, Reason - one of the following - \n"
                    + " 1. Campaign object is null \n" + " 2. Campaign is not of type self handled \n"
                    + " 3. Campaign is an empty string.");
            return;
        }

        Properties properties = new Properties();
        // The event carries the campaign id and name. The widget id is added only when positive,
        // so both 0 and -1 leave it out.
        properties.addAttribute("campaign_id", inAppCampaign.campaignId).addAttribute("campaign_name", inAppCampaign.campaignName);

        if (widgetId > 0) {
            properties.addAttribute(MoEConstants.ATTRIBUTE_WIDGET_ID, widgetId);
        }

        // Only the clicked event is tracked; no campaign state update is queued here.
        MoEHelper.getInstance(context).trackEvent(MoEConstants.EVENT_IN_APP_CLICKED, properties);
    }

    /**
     * Logs dismiss for the corresponding Self handled in-app placeholder
     * @param context
     * @param inAppCampaign
     */
    public void selfHandledDismissed(Context context, MoEInAppCampaign inAppCampaign) {
        Logger.v(TAG + " selfHandledDismissed() : Will log self-handled dismissed. " + inAppCampaign);

        if(inAppCampaign == null || inAppCampaign.selfHandledCampaign == null || MoEUtils.isEmptyString(inAppCampaign.campaignId)) {
            Logger.e(TAG + " selfHandledDismissed() : Campaign object or Id is null. Ignoring request, Reason - one of the following - \n"
                    + " 1. Campaign object is null \n" + " 2. Campaign is not of type self handled \n"
                    + " 3. Campaign is an empty string.");
            return;
        }

        // Same attributes as a click, minus any widget id, sent as the dismissed event.
        Properties properties = new Properties();
        properties.addAttribute("campaign_id", inAppCampaign.campaignId).addAttribute("campaign_name", inAppCampaign.campaignName);
        MoEHelper.getInstance(context).trackEvent(MoEConstants.EVENT_IN_APP_DISMISSED, properties);
    }

    /**
     * Show an in-app if there is an eligible campaign in the in-app list.
     * @param context context to try to show it for
     */
    public void showInApp(Context context) {

        Logger.v(TAG + " showInApp() : Inside showInApp() will try to show in-app if possible.");

        if (!InAppController.getInstance().isModuleEnabled(context)) {
            Logger.v(TAG + " showInApp() : InApp Module is disabled. Cannot show in-app.");
            return;
        }

        // Refused unless lifecycle in-app display is opted out in SdkConfig. This runs before the
        // sync check, so no pending flag is set when it fails.
        if (!SdkConfig.getConfig().isLifecycleInAppOptedOut){
            Logger.e(TAG + " showInApp() : Hasn't opted out of lifecycle campaign. Cannot show campaigns using this method. " +
                    "Opt out of default display in the MoEngage.Builder to use this API");
            return;
        }

        // Uses a different pending setter from getSelfHandledInApp, so a pending showInApp request
        // and a pending self-handled request are recorded separately.
        if(!InAppController.getInstance().isInAppSynced()) {
            Logger.e(TAG + " showInApp() : Either campaign sync is pending or campaign cannot be shown because of global delay.");
            InAppController.getInstance().setShowInAppPending(true);
            return;
        }
        Logger.v(TAG + " showInApp() : Will try to show in-app");
        InAppController.getInstance().tryToShowInApp(context);
    }

}
