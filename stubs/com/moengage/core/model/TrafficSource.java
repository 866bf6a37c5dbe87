/*
 * Stand-in for the MoEngage SDK's TrafficSource (outside code that the tree holds only in part): where a
 * session came from, as the UTM values of the link that opened the app. Two sources are equal when all
 * their values are; a missing source, or one with no values, is empty.
 */
package com.moengage.core.model;

import android.text.TextUtils;

import java.util.Arrays;

public class TrafficSource {

    public String source;
    public String medium;
    public String campaignName;
    public String campaignId;
    public String content;
    public String term;

    public static boolean isEmpty(TrafficSource trafficSource) {
        return trafficSource == null
                || (TextUtils.isEmpty(trafficSource.source) && TextUtils.isEmpty(trafficSource.medium)
                && TextUtils.isEmpty(trafficSource.campaignName) && TextUtils.isEmpty(trafficSource.campaignId)
                && TextUtils.isEmpty(trafficSource.content) && TextUtils.isEmpty(trafficSource.term));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TrafficSource that = (TrafficSource) o;
        return Arrays.equals(values(), that.values());
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(values());
    }

    private String[] values() {
        return new String[]{source, medium, campaignName, campaignId, content, term};
    }
}
