/*
 * Holds whether a sync succeeded and the parsed campaigns, each one a map of strings.
 * ResponseParser uses the one-argument constructor for failures and for successes without
 * campaigns, which leaves campaignList null, so readers must check it before iterating.
 */
package com.moengage.pushamp.internal.repository.models;

import java.util.List;
import java.util.Map;

/**
 * Represents the result of sync campaigns API call.
 */
public class PushAmpSyncResponse {

    public final boolean isSuccessful;

    public final List<Map<String, String>> campaignList;

    public PushAmpSyncResponse(boolean isSuccessful) {
        this(isSuccessful, null);
    }

    public PushAmpSyncResponse(boolean isSuccessful, List<Map<String, String>> campaignList) {
        this.isSuccessful = isSuccessful;
        this.campaignList = campaignList;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || PushAmpSyncResponse.class != o.getClass()) {
            return false;
        }
        PushAmpSyncResponse that = (PushAmpSyncResponse) o;
        if (isSuccessful != that.isSuccessful) {
            return false;
        }
        // Two responses are equal when their flags match and their lists are both null or equal
        // element by element.
        return campaignList != null ? campaignList.equals(that.campaignList)
                : that.campaignList == null;
    }
}
