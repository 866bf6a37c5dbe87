/*
 * Holds one real-time trigger campaign. The id, status and raw payload are fixed at construction,
 * while the parsed parts (type, trigger condition, delivery controls, show state, expiry,
 * notification payload) start at placeholder defaults and are filled through setters or the full
 * constructor. RttRepository reads the trigger condition to evaluate events and changes the show
 * state in place when a campaign is displayed. One instance is therefore shared between campaign
 * selection and state persistence.
 */
package com.moengage.rtt.internal.model;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

/**
 * @description This class provides all the information about the campaign.
 */

public final class TriggerCampaign {

    private final String campaignId;
    private final String status;
    private final JSONObject campaignPayload;
    /**
     * Stays -1 until setId is called; neither constructor assigns it.
     */
    private long id = -1L;
    private String campaignType = "";
    /**
     * Placeholder with an empty condition, so a newly built campaign holds a condition object
     * rather than null.
     */
    private TriggerCondition triggerCondition = new TriggerCondition("", new JSONObject());
    /**
     * All-zero, all-false controls, used until real delivery controls are assigned.
     */
    private DeliveryControls deliveryControls = new DeliveryControls(0, 0, 0, false, 0, 0, false);
    private long lastUpdatedTime;
    /**
     * Both values start at zero; RttRepository.updateCampaignState(campaign, showTime) changes
     * this object in place through setLastShowTime and setShowCount.
     */
    private CampaignState state = new CampaignState(0, 0);
    /**
     * Stays -1 until setExpiry or the full constructor supplies a value.
     */
    private long expiry = -1;
    /**
     * Has no default and is never argument-checked, so it can be null and callers must allow for
     * that.
     */
    private JSONObject notificationPayload;
    public final String getCampaignId() {
        return this.campaignId;
    }

    public final String getStatus() {
        return this.status;
    }

    public final JSONObject getCampaignPayload() {
        return this.campaignPayload;
    }

    public final long getId() {
        return this.id;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final String getCampaignType() {
        return this.campaignType;
    }

    public final void setCampaignType(String campaignType) {
        Intrinsics.checkNotNullParameter(campaignType, "<set-?>");
        this.campaignType = campaignType;
    }

    public final TriggerCondition getTriggerCondition() {
        return this.triggerCondition;
    }

    public final void setTriggerCondition(TriggerCondition triggerCondition) {
        Intrinsics.checkNotNullParameter(triggerCondition, "<set-?>");
        this.triggerCondition = triggerCondition;
    }

    public final DeliveryControls getDeliveryControls() {
        return this.deliveryControls;
    }

    public final void setDeliveryControls(DeliveryControls deliveryControls) {
        Intrinsics.checkNotNullParameter(deliveryControls, "<set-?>");
        this.deliveryControls = deliveryControls;
    }

    public final long getLastUpdatedTime() {
        return this.lastUpdatedTime;
    }

    public final void setLastUpdatedTime(long lastUpdatedTime) {
        this.lastUpdatedTime = lastUpdatedTime;
    }

    public final CampaignState getState() {
        return this.state;
    }

    public final void setState(CampaignState state) {
        Intrinsics.checkNotNullParameter(state, "<set-?>");
        this.state = state;
    }

    public final long getExpiry() {
        return this.expiry;
    }

    public final void setExpiry(long expiry) {
        this.expiry = expiry;
    }

    public final JSONObject getNotificationPayload() {
        return this.notificationPayload;
    }

    public final void setNotificationPayload(JSONObject notificationPayload) {
        this.notificationPayload = notificationPayload;
    }

    @Override
    public String toString() {
        // Labels the state field as campaignState, so log output uses that name rather than the
        // field's own name.
        return "TriggerCampaign(campaignId='" + this.campaignId + "', status='" + this.status + "', campaignPayload=" + this.campaignPayload + ", id=" + this.id + ", campaignType='" + this.campaignType + "', triggerCondition=" + this.triggerCondition + ", deliveryControls=" + this.deliveryControls + ", lastUpdatedTime=" + this.lastUpdatedTime + ", campaignState=" + this.state + ", expiry=" + this.expiry + ", notificationPayload=" + this.notificationPayload + ")";
    }

    /**
     * Sets only the three final fields; every other field keeps its declared default (id -1,
     * expiry -1, lastUpdatedTime 0, empty type and condition).
     */
    public TriggerCampaign(String campaignId, String status, JSONObject campaignPayload) {
        Intrinsics.checkNotNullParameter(campaignId, "campaignId");
        Intrinsics.checkNotNullParameter(status, "status");
        Intrinsics.checkNotNullParameter(campaignPayload, "campaignPayload");

        this.campaignId = campaignId;
        this.status = status;
        this.campaignPayload = campaignPayload;
    }

    /**
     * Chains to the three-argument constructor, then overwrites each mutable field except id,
     * which stays -1. notificationPayload is the only object argument left unchecked, so it may be
     * null.
     */
    public TriggerCampaign(String campaignId, String status, JSONObject campaignPayload, String campaignType, TriggerCondition triggerCondition, DeliveryControls deliveryControls, long lastUpdatedTime, CampaignState state, long expiry, JSONObject notificationPayload) {
        this(campaignId, status, campaignPayload);
        Intrinsics.checkNotNullParameter(campaignType, "campaignType");
        Intrinsics.checkNotNullParameter(triggerCondition, "triggerCondition");
        Intrinsics.checkNotNullParameter(deliveryControls, "deliveryControls");
        Intrinsics.checkNotNullParameter(state, "state");
        this.campaignType = campaignType;
        this.triggerCondition = triggerCondition;
        this.deliveryControls = deliveryControls;
        this.lastUpdatedTime = lastUpdatedTime;
        this.state = state;
        this.expiry = expiry;
        this.notificationPayload = notificationPayload;
    }
}
