/*
 * Groups the events for one report batch with that batch's metadata and the SDK identifiers.
 */
package com.moengage.core.internal.model;

import java.util.List;

/**
 * All three references are set once in the constructor, and no setters exist.
 */
public class ReportBatch {

    private ReportBatchMeta batchMeta;

    private List<DataPoint> eventList;

    private SdkIdentifiers sdkIdentifiers;


    public ReportBatch(List<DataPoint> eventList, ReportBatchMeta batchMeta,
                       SdkIdentifiers sdkIdentifiers) {
        this.eventList = eventList;
        this.batchMeta = batchMeta;
        this.sdkIdentifiers = sdkIdentifiers;
    }

    public ReportBatchMeta getBatchMeta() {
        return batchMeta;
    }

    /**
     * Returns the same list that was passed in, so changes to it show through this object.
     */
    public List<DataPoint> getEventList() {
        return eventList;
    }

    public SdkIdentifiers getSdkIdentifiers() {
        return sdkIdentifiers;
    }

}
