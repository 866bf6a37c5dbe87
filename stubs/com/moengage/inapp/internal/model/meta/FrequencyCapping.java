/*
 * Stand-in for the MoEngage SDK's FrequencyCapping (outside code that the tree holds only in part): how
 * often an in-app campaign may show: whether it ignores the global delay, at most how many times (0 means
 * no limit), and the least delay between two shows, in seconds.
 */
package com.moengage.inapp.internal.model.meta;

public class FrequencyCapping {

    public final boolean ignoreGlobalDelay;
    public final long maxCount;
    public final long minimumDelay;

    public FrequencyCapping(boolean ignoreGlobalDelay, long maxCount, long minimumDelay) {
        this.ignoreGlobalDelay = ignoreGlobalDelay;
        this.maxCount = maxCount;
        this.minimumDelay = minimumDelay;
    }
}
