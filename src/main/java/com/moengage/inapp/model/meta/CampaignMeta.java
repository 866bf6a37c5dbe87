/*
 * Holds the metadata of one in-app campaign and converts it to and from JSON using the key
 * constants below. fromJson reads the required fields strictly and the display and trigger blocks
 * leniently, handing nested objects to DisplayControl, DeliveryControl and Trigger. toJson writes
 * the same keys back and uses the reverse time helper. equals compares every field, though only
 * trigger is checked null-safely, and toString reuses toJson for readable output.
 */
package com.moengage.inapp.model.meta;

import com.moengage.core.Logger;
import com.moengage.core.MoEUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class CampaignMeta {
    /**
     * Prefix for the log message written when toJson fails.
     */
    public static final String TAG = "CampaignMeta";

    /**
     * JSON keys shared by fromJson and toJson, so renaming one changes both the read and the
     * written format.
     */
    public static final String CAMPAIGN_ID = "campaign_id";
    public static final String CAMPAIGN_NAME = "campaign_name";
    public static final String EXPIRY_TIME = "expiry_time";
    public static final String LAST_UPDATED_TIME = "updated_time";
    public static final String DISPLAY_CONTROL = "display";
    public static final String TEMPLATE_TYPE = "template_type";
    public static final String DELIVERY_CONTROL = "delivery";
    public static final String TRIGGER = "trigger";

    public final String campaignId;
    public final String campaignName;
    public final long expiryTime;          // seconds from epoch
    public final long lastUpdatedTime;     // seconds from epoch
    public final DisplayControl displayControl;
    public final String templateType;
    public final DeliveryControl deliveryControl;
    public final Trigger trigger;

    public CampaignMeta(String campaignId, String campaignName, long expiryTime, long lastUpdatedTime, DisplayControl displayControl, String templateType, DeliveryControl deliveryControl, Trigger trigger) {
        this.campaignId = campaignId;
        this.campaignName = campaignName;
        this.expiryTime = expiryTime;
        this.lastUpdatedTime = lastUpdatedTime;
        this.displayControl = displayControl;
        this.templateType = templateType;
        this.deliveryControl = deliveryControl;
        this.trigger = trigger;
    }

    /**
     * getString and getJSONObject throw JSONException when campaign_id, campaign_name, either
     * time, template_type or delivery is absent, so one missing required key fails the whole
     * parse. Display and trigger are read with optJSONObject, which yields null when the key is
     * absent, and that null is passed on to the nested fromJson.
     */
    public static CampaignMeta fromJson(JSONObject jsonObject) throws JSONException {
        return new CampaignMeta(
                jsonObject.getString(CAMPAIGN_ID),
                jsonObject.getString(CAMPAIGN_NAME),
                MoEUtils.secondsFromIsoString(jsonObject.getString(EXPIRY_TIME)),
                MoEUtils.secondsFromIsoString(jsonObject.getString(LAST_UPDATED_TIME)),
                DisplayControl.fromJson(jsonObject.optJSONObject(DISPLAY_CONTROL)),
                jsonObject.getString(TEMPLATE_TYPE),
                DeliveryControl.fromJson(jsonObject.getJSONObject(DELIVERY_CONTROL)),
                Trigger.fromJson(jsonObject.optJSONObject(TRIGGER)));
    }

    /**
     * Returns null instead of throwing: any exception, including a null argument dereferenced at
     * campaignMeta.campaignId, is logged with the tag and swallowed. org.json's put drops a key
     * whose value is null, so a null nested result just leaves that key out.
     */
    public static JSONObject toJson(CampaignMeta campaignMeta) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(CAMPAIGN_ID, campaignMeta.campaignId)
                    .put(CAMPAIGN_NAME, campaignMeta.campaignName)
                    .put(EXPIRY_TIME, MoEUtils.isoStringFromSeconds(campaignMeta.expiryTime))
                    .put(LAST_UPDATED_TIME, MoEUtils.isoStringFromSeconds(campaignMeta.lastUpdatedTime))
                    .put(DISPLAY_CONTROL, DisplayControl.toJson(campaignMeta.displayControl))
                    .put(TEMPLATE_TYPE, campaignMeta.templateType)
                    .put(DELIVERY_CONTROL, DeliveryControl.toJson(campaignMeta.deliveryControl))
                    .put(TRIGGER, Trigger.toJson(campaignMeta.trigger));
            return jsonObject;
        } catch (Exception e) {
            Logger.e(TAG + " toJson() : ", e);
        }
        return null;
    }

    /**
     * Requires the exact CampaignMeta class, so subclass instances never compare equal. The
     * numeric times are checked first, then the strings and nested controls, and two null triggers
     * count as equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || obj.getClass() != CampaignMeta.class)
            return false;

        CampaignMeta other = (CampaignMeta) obj;
        if (this.expiryTime != other.expiryTime)
            return false;
        if (this.lastUpdatedTime != other.lastUpdatedTime)
            return false;
        if (!this.campaignId.equals(other.campaignId))
            return false;
        if (!this.campaignName.equals(other.campaignName))
            return false;
        if (!this.displayControl.equals(other.displayControl))
            return false;
        if (!this.templateType.equals(other.templateType))
            return false;
        if (!this.deliveryControl.equals(other.deliveryControl))
            return false;

        return this.trigger != null ?
                this.trigger.equals(other.trigger) : other.trigger == null;
    }

    /**
     * Prints toJson's result indented by four spaces, falling back to Object.toString when toJson
     * returns null.
     */
    @Override
    public String toString() {
        try {
            JSONObject jsonObject = toJson(this);
            if (jsonObject != null)
                return jsonObject.toString(4);
        } catch (JSONException e) {
            // no-op
        }
        return super.toString();
    }
}
