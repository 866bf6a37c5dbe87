/*
 * Groups a list of events with their batch meta and SDK identifiers so they travel together.
 */
package com.moengage.core.model;

import com.moe.pushlibrary.models.Event;

import java.util.List;

/**
 * A logical collection for batch meta and associated events.
 */
public class ReportBatch {
    public ReportBatchMeta batchMeta;
    public List<Event> eventList;
    public SDKIdentifiers sdkIdentifiers;

    /**
     * Takes events first, then meta, then identifiers. The getters return these same stored
     * references, so editing the returned list changes the batch.
     */
    public ReportBatch(List<Event> eventList, ReportBatchMeta batchMeta,
                       SDKIdentifiers sdkIdentifiers) {
        this.eventList = eventList;
        this.batchMeta = batchMeta;
        this.sdkIdentifiers = sdkIdentifiers;
    }

    public ReportBatchMeta getBatchMeta() {
        return batchMeta;
    }

    public List<Event> getEventList() {
        return eventList;
    }

    public SDKIdentifiers getSdkIdentifiers() {
        return sdkIdentifiers;
    }
}
