/*
 * Immutable holder for the three identifiers that a ReportBatch carries.
 */
package com.moengage.core.model;

/**
 * Holds data as SDK Identifiers
 */
public class SDKIdentifiers {
    //holder for the user attribute unique ID
    public final String userAttributeUniqueId;
    //holder for segment anonymous id
    public final String segmentAnonymousId;
    //holder for the anonymous ID used in the SDK
    public final String sdkUniqueId;

    /**
     * Arguments follow the field order: user attribute unique id, then segment anonymous id, then
     * sdk unique id.
     */
    public SDKIdentifiers(String userAttributeUniqueId, String segmentAnonymousId, String
            sdkUniqueId) {
        this.userAttributeUniqueId = userAttributeUniqueId;
        this.segmentAnonymousId = segmentAnonymousId;
        this.sdkUniqueId = sdkUniqueId;
    }
}
