/*
 * Adapts the core SDK's in-app hooks to this module. App and activity lifecycle callbacks are
 * forwarded to InAppController, ConfigurationChangeHandler and the stats and repository
 * singletons. Legacy V2 campaign data is rewritten into V3 meta and state JSON.
 */
package com.moengage.inapp.internal;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.moengage.core.SdkConfig;
import com.moengage.core.internal.executor.TaskManager;
import com.moengage.core.internal.inapp.InAppHandler;
import com.moengage.core.internal.model.Event;
import com.moengage.core.internal.model.InAppV2Meta;
import com.moengage.core.internal.model.InAppV3Meta;
import com.moengage.inapp.internal.model.meta.CampaignMeta;
import com.moengage.inapp.internal.model.meta.CampaignState;
import com.moengage.inapp.internal.model.meta.DeliveryControl;
import com.moengage.inapp.internal.model.meta.DisplayControl;
import com.moengage.inapp.internal.model.meta.FrequencyCapping;
import com.moengage.inapp.internal.model.meta.Rules;

public class InAppHandlerImpl implements InAppHandler {

    private static final String TAG = "InApp_5.2.3_InAppHandlerImpl";

    @Override
    public void onAppOpen(Context context) {
        InAppController.getInstance().syncInApps(context);
    }

    @Override
    public void onAppClose(Context context) {
        // Configuration-change data is cleared before the controller closes, and the stats upload
        // job is handed to TaskManager.
        ConfigurationChangeHandler.getInstance().clearData();
        InAppController.getInstance().onAppClose(context);
        TaskManager.getInstance().execute(InAppBuilderKt.getUploadStatsJob(context));
    }

    /**
     * Marking campaigns unsynced first makes getNudge refuse to show anything until the next sync.
     * Pending stats are written before the repository's logout handling runs.
     */
    @Override
    public void onLogout(Context context) {
        // mark in-apps as not synced
        InAppController.getInstance().setInAppSynced(false);
        // try to log stats if any are pending
        InAppDelegator.INSTANCE.getStatsLoggerForInstance().writeStatsToStorage(context,
                SdkConfig.getConfig());
        // notify repository of logout
        Injection.INSTANCE.getRepository(context, SdkConfig.getConfig()).onLogout();
    }

    @Override
    public void onStart(Activity activity) {
        InAppController.getInstance().registerActivity(activity);
        ConfigurationChangeHandler.getInstance().onConfigurationChanged(false);
    }

    @Override
    public void onStop(Activity activity) {
        InAppController.getInstance().unRegisterActivity(activity);
    }

    @Override
    public InAppV3Meta generateMetaForV2Campaign(InAppV2Meta meta) {
        // Legacy campaigns get a frequency capping with its flag false and both numbers zero.
        // Under the evaluator's checks this means no show limit and no per-campaign delay.
        DeliveryControl deliveryControl =
                new DeliveryControl(meta.priority,
                        new FrequencyCapping(false, 0L, 0L), true);
        // general controls
        DisplayControl displayControl = new DisplayControl(new Rules(null, null));
        CampaignMeta metaV3 = new CampaignMeta(meta.campaignId, "",
                meta.expiry, 0L, displayControl, "", deliveryControl, null, null,
                null, null);
        // campaign state
        CampaignState state =
                new CampaignState(meta.showCount, meta.lastShowTime / 1000L,
                        meta.isClicked == 1);
        return new InAppV3Meta(CampaignMeta.toJson(metaV3), CampaignState.toJson(state));
    }

    @Override
    public void showInAppFromPush(Context context, Bundle payload) {
        InAppController.getInstance().showInAppFromPush(context, payload);
    }

    @Override
    public void showTriggerInAppIfPossible(Context context, Event event) {
        InAppController.getInstance().tryToShowTriggerInAppIfPossible(context, event);
    }

}
