/*
 * Ties a campaign's _id, type, status, deletion and last-received times to its parsed CampaignMeta
 * and its CampaignState. status and campaignState are the only non-final fields, so they are all
 * that can change after construction. equals and toString both delegate into the nested objects.
 */
package com.moengage.inapp.model.meta;

public class InAppCampaign {

    /**
     * The -1 initializer is always replaced, since the only constructor assigns _id.
     */
    public long _id = -1;
    public final String campaignType;
    public String status;
    public final long deletionTime;
    public final long lastReceivedTime;
    public final CampaignMeta campaignMeta;
    public CampaignState campaignState;

    public InAppCampaign(long _id, String campaignType, String status, long deletionTime, long lastReceivedTime, CampaignMeta campaignMeta, CampaignState campaignState) {
        this._id = _id;
        this.campaignType = campaignType;
        this.status = status;
        this.deletionTime = deletionTime;
        this.lastReceivedTime = lastReceivedTime;
        this.campaignMeta = campaignMeta;
        this.campaignState = campaignState;
    }

    /**
     * _id is left out, so two instances with different _id values but matching contents are equal.
     * Every other field is compared with equals, including the nested meta and state.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || obj.getClass() != InAppCampaign.class) return false;

        InAppCampaign other = (InAppCampaign) obj;
        if (this.deletionTime != other.deletionTime) return false;
        if (this.lastReceivedTime != other.lastReceivedTime) return false;

        if (!this.campaignType.equals(other.campaignType)) return false;
        if (!this.status.equals(other.status)) return false;
        if (!this.campaignMeta.equals(other.campaignMeta)) return false;
        return this.campaignState.equals(other.campaignState);
    }

    /**
     * Builds JSON-like text by hand. campaignMeta and campaignState are appended through their own
     * toString, so the meta shows as indented JSON and a null reference prints as null.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("{\n");
        sb.append("\"_id\": ").append(_id);
        sb.append(",\n");
        sb.append(" \"campaignType\": \"").append(campaignType).append("\" ");
        sb.append(",\n");
        sb.append(" \"status\": \"").append(status).append("\" ");
        sb.append(",\n");
        sb.append(" \"deletionTime\": ").append(deletionTime);
        sb.append(",\n");
        sb.append(" \"lastReceivedTime\": ").append(lastReceivedTime);
        sb.append(",\n");
        sb.append(" \"campaignMeta\": ").append(campaignMeta);
        sb.append(",\n");
        sb.append(" \"campaignState\": ").append(campaignState);
        sb.append(",\n");
        sb.append("}");
        return sb.toString();
    }
}
