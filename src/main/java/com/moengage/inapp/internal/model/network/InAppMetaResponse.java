/*
 * Result of a campaign meta sync: a success flag, the list of InAppCampaign entries, a sync
 * interval and a global delay. The one-argument constructor fills the rest with null and -1. For
 * example, new InAppMetaResponse(false) has a null list and both longs set to -1. equals compares
 * all four fields, and toString prints them one per line.
 */
package com.moengage.inapp.internal.model.network;

import com.moengage.inapp.internal.model.meta.InAppCampaign;

import java.util.List;

public class InAppMetaResponse {
    public final boolean isSyncSuccess;

    public final List<InAppCampaign> campaignMetaList;

    public final long syncInterval;

    public final long globalDelay;

    public InAppMetaResponse(boolean isSyncSuccess) {
        // -1 marks both longs as not supplied, and the list stays null.
        this(isSyncSuccess, null, -1, -1);
    }

    public InAppMetaResponse(boolean isSyncSuccess, List<InAppCampaign> campaignMetaList, long syncInterval, long globalDelay) {
        this.isSyncSuccess = isSyncSuccess;
        this.campaignMetaList = campaignMetaList;
        this.syncInterval = syncInterval;
        this.globalDelay = globalDelay;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        InAppMetaResponse that = (InAppMetaResponse) o;

        if (isSyncSuccess != that.isSyncSuccess) return false;
        if (syncInterval != that.syncInterval) return false;
        if (globalDelay != that.globalDelay) return false;
        // A null list equals only a null list; otherwise List.equals compares the elements in
        // order.
        return campaignMetaList != null ? campaignMetaList.equals(that.campaignMetaList) : that.campaignMetaList == null;
    }

    @Override
    public String toString() {
        return "InAppMetaResponse{\nisSyncSuccess= " + isSyncSuccess +
                ",\ncampaignMetaList= " + campaignMetaList +
                ",\nsyncInterval= " + syncInterval +
                ",\nglobalDelay= " + globalDelay +
                '}';
    }


}
