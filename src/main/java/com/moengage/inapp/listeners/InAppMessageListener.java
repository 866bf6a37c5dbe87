/*
 * Base callback class for in-app events: every method only logs the campaign it receives, so an
 * app subclasses it and overrides the events it cares about. Each callback rejects a null campaign
 * by throwing before it logs.
 */
package com.moengage.inapp.listeners;

import com.moengage.core.internal.logger.Logger;
import com.moengage.inapp.model.MoEInAppCampaign;

/**
 * This is an optional listener to inform developer about various
 * events like dismiss,shown etc
 */
public class InAppMessageListener {

    private final String tag = "InApp_5.2.2_InAppMessageListener";

    /**
     * Call back for in-app dialog dismiss.
     *
     * @param inAppCampaign description of the dismissed campaign.
     */
    public void onClosed(MoEInAppCampaign inAppCampaign) {
        // This throws on null, so an override that calls super must pass a non-null campaign.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inAppCampaign, "inAppCampaign");

        // The log uses the campaign's toString, which prints every field, including the action
        // objects.
        Logger.v(tag + " onClosed() : InApp Closed callback triggered. Campaign: " + inAppCampaign);
    }

    /**
     * Callback for custom actions.
     *
     * @param inAppCampaign description of the triggered campaign.
     */
    public void onCustomAction(MoEInAppCampaign inAppCampaign) {
        // This has the same null check as the other callbacks; the default never reads
        // customAction.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inAppCampaign, "inAppCampaign");

        Logger.v(tag + " onCustomAction() : InApp Click custom action triggered. " +
                "Campaign: " + inAppCampaign);
    }

    /**
     * Callback for navigation actions.
     *
     * @param inAppCampaign description of the triggered campaign.
     * @return {@code false} by default.
     */
    public boolean onNavigation(MoEInAppCampaign inAppCampaign) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inAppCampaign, "inAppCampaign");
        // Overrides decide the boolean; this default always answers false after logging.
        Logger.v(" onNavigation() : InApp Click navigation callback triggered. " +
                "Campaign: " + inAppCampaign);
        return false;
    }

    /**
     * Callback for Self Handled Campaign.
     *
     * @param inAppCampaign description of the triggered campaign.
     */
    public void onSelfHandledAvailable(MoEInAppCampaign inAppCampaign) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inAppCampaign, "inAppCampaign");
        // The default only logs, so the campaign's selfHandledCampaign is ignored unless this is
        // overridden.
        Logger.v(tag + " onSelfHandledAvailable() : Self-Handled InApp Callback triggered." +
                "Campaign: " + inAppCampaign);
    }

    /**
     * Call back for in-app dialog show.
     *
     * @param inAppCampaign description of triggered campaign.
     */
    public void onShown(MoEInAppCampaign inAppCampaign) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inAppCampaign, "inAppCampaign");

        Logger.v(tag + " onShown() : InApp Shown Callback triggered. " +
                "Campaign: " + inAppCampaign);
    }
}
