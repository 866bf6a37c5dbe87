/*
 * Immutable description of an in-app campaign that is passed to the listener callbacks. The id,
 * name and context are required, while the custom, self-handled and navigation payloads are
 * optional and null when absent. Several convenience constructors fill the optional fields, and
 * all of them end in the six-argument constructor; some go through a bitmask constructor that
 * forces chosen fields to null.
 */
package com.moengage.inapp.model;

import com.moengage.inapp.internal.model.CampaignContext;
import com.moengage.inapp.model.actions.CustomAction;
import com.moengage.inapp.model.actions.NavigationAction;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * This holds information about an in-app campaign.
 */
public final class MoEInAppCampaign {
    public final String campaignId;
    public final String campaignName;
    public final CustomAction customAction;
    public final SelfHandledCampaign selfHandledCampaign;
    public final NavigationAction navigationAction;
    public final CampaignContext campaignContext;

    public MoEInAppCampaign(String campaignId, String campaignName, CustomAction customAction,
                             SelfHandledCampaign selfHandledCampaign,
                             NavigationAction navigationAction, CampaignContext campaignContext) {
        // Only these three arguments are checked; the action fields accept null freely.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(campaignId, "campaignId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(campaignName, "campaignName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(campaignContext, "campaignContext");
        this.campaignId = campaignId;
        this.campaignName = campaignName;
        this.customAction = customAction;
        this.selfHandledCampaign = selfHandledCampaign;
        this.navigationAction = navigationAction;
        this.campaignContext = campaignContext;
    }

    @NotNull
    public String toString() {
        // Includes every field, so the action objects' own toString output appears in logs.
        return "MoEInAppCampaign(campaignId='" + this.campaignId + "', " +
                "campaignName='" + this.campaignName + "', customAction=" + this.customAction + ", " +
                "selfHandledCampaign=" + this.selfHandledCampaign + ", navigationAction=" + this.navigationAction + ", " +
                "campaignContext=" + this.campaignContext + ")";
    }

    public MoEInAppCampaign(String campaignId, String campaignName, CampaignContext campaignContext) {
        // Mask 28 is 4+8+16, so all three optional fields end up null.
        this(campaignId, campaignName, (CustomAction) null, (SelfHandledCampaign) null,
                (NavigationAction) null, campaignContext, 28, (DefaultConstructorMarker) null);
    }

    public MoEInAppCampaign(String campaignId, String campaignName,
                            CustomAction customAction, CampaignContext campaignContext) {
        // Mask 24 is 8+16: customAction is kept, while selfHandledCampaign and navigationAction
        // are nulled.
        this(campaignId, campaignName, customAction, (SelfHandledCampaign) null,
                (NavigationAction) null, campaignContext, 24, (DefaultConstructorMarker) null);
    }

    public MoEInAppCampaign(String campaignId, String campaignName,
                            CustomAction customAction, SelfHandledCampaign selfHandledCampaign,
                            CampaignContext campaignContext) {
        // Mask 16 nulls only navigationAction and keeps the given custom action and self-handled
        // campaign.
        this(campaignId, campaignName, customAction, selfHandledCampaign,
                (NavigationAction) null, campaignContext, 16, (DefaultConstructorMarker) null);
    }

    public MoEInAppCampaign(String campaignId, String campaignName,
                            SelfHandledCampaign selfHandledCampaign, CampaignContext campaignContext) {
        // Goes straight to the primary constructor with explicit nulls instead of a mask. Three
        // four-argument overloads differ only in the type of the third parameter, so a bare null
        // there needs a cast to pick one.
        this(campaignId, campaignName, (CustomAction) null, selfHandledCampaign,
                (NavigationAction) null, campaignContext);
    }

    public MoEInAppCampaign(String campaignId, String campaignName,
                            NavigationAction navigationAction, CampaignContext campaignContext) {
        this(campaignId, campaignName, (CustomAction) null, (SelfHandledCampaign) null,
                navigationAction, campaignContext);
    }

    public MoEInAppCampaign(String campaignId, String campaignName, CustomAction customAction,
                            SelfHandledCampaign selfHandledCampaign, NavigationAction navigationAction,
                            CampaignContext campaignContext, int mask, DefaultConstructorMarker marker) {
        // Each set bit replaces its argument with null: 4 for customAction, 8 for
        // selfHandledCampaign and 16 for navigationAction, while clear bits keep the passed value.
        // For example, mask 12 would null customAction and selfHandledCampaign but keep
        // navigationAction.
        this(campaignId,
                campaignName,
                (mask & 4) != 0 ? (CustomAction) null : customAction,
                (mask & 8) != 0 ? (SelfHandledCampaign) null : selfHandledCampaign,
                (mask & 16) != 0 ? (NavigationAction) null : navigationAction,
                campaignContext);
    }
}
