/*
 * Routes device-trigger requests to a handler implementation that is loaded by class name when the
 * shared instance is built. If loading fails, the handler stays null and every public method does
 * nothing. Each public method first calls getTriggerHandler, which returns null while real-time
 * triggers are disabled in RemoteConfig or push notifications are opted out. Those checks run on
 * every call, so a change in config or opt-out takes effect at once, with no need to reload.
 */
package com.moengage.core;

import android.content.Context;

import org.json.JSONObject;

/**
 * Class Responsible to interact with Device Trigger Module
 */
public class MoEDTManager {

    public static final String TAG = "Core_MoEDTManager";
    public static volatile MoEDTManager instance;
    /**
     * Set once by the constructor and reused afterwards; it stays null if loading the
     * implementation failed.
     */
    public DTHandler triggerHandler;

    public interface DTHandler {

        void syncTriggersIfRequired(Context context);

        void forceSyncDeviceTriggers(Context context);

        void scheduleBackgroundSync(Context context);

        void showTriggerCampaignIfPossible(Context context, String event, JSONObject clickPayload);
    }

    public MoEDTManager() {
        loadHandler();
    }

    public static MoEDTManager getInstance() {
        if (instance == null) {
            synchronized (MoEDTManager.class) {
                if (instance == null) {
                    instance = new MoEDTManager();
                }
            }
        }
        return instance;
    }

    /**
     * Loads the {@link MoEDTManager.DTHandler} implementation for the current application
     */
    private void loadHandler() {
        try {
            // The class must be present under exactly this name, implement DTHandler and have an
            // accessible no-argument constructor. Otherwise the exception is caught below and the
            // handler stays null.
            triggerHandler = (DTHandler) Class.forName("com.moengage.addon.trigger.DTHandlerImpl").newInstance();
        } catch (Exception e) {
            // Only the message is logged; the exception itself is not passed on.
            Logger.e(TAG + "loadHandler() : ");
        }
    }

    /**
     * Forcefully syncs the device triggering campaigns
     */
    public void forceSyncDeviceTriggers(Context context) {
        DTHandler handler = getTriggerHandler(context);
        if (handler != null) {
            handler.forceSyncDeviceTriggers(context);
        }
    }

    /**
     * Method to get the current instance of {@link MoEDTManager.DTHandler}, or null if device
     * triggers are disabled or push notifications are opted out
     */
    public DTHandler getTriggerHandler(Context context) {
        // Checked on each call, before the loaded handler is returned.
        if (!RemoteConfig.getConfig().isRealTimeTriggerEnabled
                || ConfigurationProvider.getInstance(context).isPushNotificationOptedOut()) {
            return null;
        }
        return triggerHandler;
    }

    /**
     * Method to schedule a job in background that syncs the device triggering campaigns.
     * <br/>{@link DTHandler#syncTriggersIfRequired(Context)} for details.
     */
    public void scheduleBackgroundSync(Context context) {
        DTHandler handler = getTriggerHandler(context);
        if (handler != null) {
            handler.scheduleBackgroundSync(context);
        }
    }

    /**
     * Method to display the triggering campaigns if possible.
     * @param context
     * @param event  Name of the non-interactive event tracked.
     * @param properties  properties for the non-interactive event tracked.
     */
    public void showTriggerIfPossible(Context context, String event, JSONObject properties) {
        // Does nothing when the handler is unavailable, so the event and its properties are
        // neither queued nor retried.
        DTHandler handler = getTriggerHandler(context);
        if (handler != null) {
            handler.showTriggerCampaignIfPossible(context, event, properties);
        }
    }

    /**
     * Method to sync the device triggering campaigns based on some business logic.
     */
    public void syncDeviceTriggersIfRequired(Context context) {
        DTHandler handler = getTriggerHandler(context);
        if (handler != null) {
            handler.syncTriggersIfRequired(context);
        }
    }
}
