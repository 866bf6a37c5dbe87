/*
 * Asynchronous SDK task, tagged "APP_OPEN", that runs the SDK's app-open work in a fixed order. It
 * tracks an activity-start event, updates geofences and location, syncs in-apps, push-amp and
 * device triggers, registers for push with each provider, notifies cards and purges expired stored
 * data. It finishes by syncing the advertising id into user attributes. Everything sits in one try
 * block, so an exception in any step skips all later steps, including the advertising id check.
 */
package com.moengage.core;

import android.content.Context;

import com.moe.pushlibrary.MoEHelper;
import com.moengage.core.cards.CardManager;
import com.moengage.core.executor.SDKTask;
import com.moengage.core.executor.TaskResult;
import com.moengage.core.internal.inapp.InAppManager;
import com.moengage.core.internal.pushamp.PushAmpManager;
import com.moengage.core.location.GeoManager;
import com.moengage.core.mipush.MiPushManager;
import com.moengage.push.PushManager;
import com.moengage.push.hms.puskit.PushKitManager;

public class AppOpenTask extends SDKTask {

    public static final String TAG = "Core_AppOpenTask";

    public AppOpenTask(Context context) {
        super(context);
    }

    @Override
    public TaskResult execute() {
        try {
            // The start event is tracked first, so it is recorded even when a later sync step
            // throws.
            MoEHelper.getInstance(context).trackEvent("EVENT_ACTION_ACTIVITY_START", new Properties());

            GeoManager.getInstance().updateFenceAndLocation(context);

            InAppManager.getInstance().syncInAppsIfRequired(context);
            PushAmpManager.getInstance().forceServerSync(context, true);
            PushManager.getInstance().registerForPush(context);
            PushManager.getInstance().onAppOpen(context);
            MoEDTManager.getInstance().forceSyncDeviceTriggers(context);
            MiPushManager.getInstance().initMiPush(context);
            PushKitManager.getInstance().onAppOpen(context);
            CardManager.getInstance().onAppOpen(context);
            // Expired data is removed only after the sync steps above have run.
            MoEDAO.getInstance(context).removeExpiredData();

            checkGoogleAdvertisementIDAndUpdate();

        } catch (Exception e) {
            Logger.e(TAG + " execute() : ", e);
        }
        return taskResult;
    }

    @Override
    public boolean isSynchronous() {
        return false;
    }

    @Override
    public String getTaskTag() {
        return "APP_OPEN";
    }

    /**
     * Pushes the advertising id and limit-ad-tracking flag as user attributes only when they
     * differ from the stored values, then stores the new values so later opens skip unchanged
     * data.
     */
    private void checkGoogleAdvertisementIDAndUpdate() {
        ConfigurationProvider configProvider = ConfigurationProvider.getInstance(context);

        // Opting out stops both the id and the limit-ad-tracking flag from being collected.
        if (SdkConfig.getConfig().isGaidTrackingOptedOut) {
            Logger.e(TAG + " : Opted out of GAID Collection");
            return;
        }

        String storedGAID = configProvider.getStoredGAID();
        int storedISLAT = configProvider.getStoredISLAT();
        AdvertisingIdClient.AdInfo adInfo = MoEUtils.getAdvertisementInfo(context);

        if (adInfo == null) {
            /*
             * No advertising info available
             */
            return;
        }

        // An empty id is never sent; a non-empty one is sent when nothing is stored or the stored
        // id differs.
        if (!MoEUtils.isEmptyString(adInfo.getId())) {
            if (MoEUtils.isEmptyString(storedGAID)
                    || !adInfo.getId().equals(storedGAID)) {
                MoEHelper.getInstance(context).setUserAttribute("MOE_GAID", adInfo.getId());
                configProvider.storeGAID(adInfo.getId());
            }
        }

        // The flag is compared as an int and sent as its decimal string, for example 1 becomes
        // "1", whether or not the id was updated.
        if (adInfo.isLimitAdTrackingEnabled() != storedISLAT) {
            MoEHelper.getInstance(context).setUserAttribute("MOE_ISLAT",
                    Integer.toString(adInfo.isLimitAdTrackingEnabled()));
            configProvider.storeISLAT(adInfo.isLimitAdTrackingEnabled());
        }
    }
}
