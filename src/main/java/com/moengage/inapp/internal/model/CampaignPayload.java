/*
 * Immutable holder for a campaign's id, name, template type, cancellable flag, dismiss interval,
 * raw JSON payload, context, in-app type and supported orientations. Every value is set once in
 * the constructor and only read through getters. Subclasses may override those getters to return
 * their own fields.
 */
package com.moengage.inapp.internal.model;

import com.moengage.inapp.internal.model.enums.InAppType;
import com.moengage.inapp.internal.model.enums.ScreenOrientation;

import java.util.Set;

import org.json.JSONObject;

/**
 * A CampaignPayload defines the data model.
 */
public class CampaignPayload {

    private final String campaignId;
    private final String campaignName;
    private final String templateType;
    private final boolean isCancellable;
    private final long dismissInterval;
    private final JSONObject payload;
    private final CampaignContext campaignContext;
    private final InAppType inAppType;
    private final Set<ScreenOrientation> supportedOrientations;

    /**
     * Accepts Set<? extends ScreenOrientation> and stores it as Set<ScreenOrientation> through an
     * unchecked cast, which the annotation silences.
     */
    @SuppressWarnings("unchecked")
    public CampaignPayload(String campaignId, String campaignName, String templateType, boolean isCancellable, long dismissInterval, JSONObject payload, CampaignContext campaignContext, InAppType inAppType, Set<? extends ScreenOrientation> supportedOrientations) {
        this.campaignId = campaignId;
        this.campaignName = campaignName;
        this.templateType = templateType;
        this.isCancellable = isCancellable;
        this.dismissInterval = dismissInterval;
        // The JSONObject is stored by reference, so later edits made through the caller's
        // reference are visible through getPayload.
        this.payload = payload;
        this.campaignContext = campaignContext;
        this.inAppType = inAppType;
        // The same set object is kept rather than copied, so changes the caller makes to it
        // afterwards show through getSupportedOrientations.
        this.supportedOrientations = (Set<ScreenOrientation>) supportedOrientations;
    }

    public CampaignContext getCampaignContext() {
        return campaignContext;
    }

    public String getCampaignId() {
        return campaignId;
    }

    public String getCampaignName() {
        return campaignName;
    }

    public long getDismissInterval() {
        return dismissInterval;
    }

    public InAppType getInAppType() {
        return inAppType;
    }

    /**
     * Returns the stored JSONObject itself, so callers that modify it change this payload's state
     * too.
     */
    public JSONObject getPayload() {
        return payload;
    }

    public Set<ScreenOrientation> getSupportedOrientations() {
        return supportedOrientations;
    }

    public String getTemplateType() {
        return templateType;
    }

    public boolean isCancellable() {
        return isCancellable;
    }
}
