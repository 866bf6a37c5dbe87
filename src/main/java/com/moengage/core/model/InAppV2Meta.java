/*
 * Immutable per-campaign record of expiry, priority, show count, last show time and a click flag
 * held as an int, all set once through the constructor.
 */
package com.moengage.core.model;

/**
 * InApp meta data related to InAppV2.0
 */
public class InAppV2Meta {

    public final String campaignId;
    public final long expiry;
    public final long priority;
    public final long showCount;
    public final long lastShowTime;
    public final int isClicked;

    public InAppV2Meta(String campaignId, long expiry, long priority, long showCount, long lastShowTime, int isClicked) {
        this.campaignId = campaignId;
        this.expiry = expiry;
        this.priority = priority;
        this.showCount = showCount;
        this.lastShowTime = lastShowTime;
        this.isClicked = isClicked;
    }
}
