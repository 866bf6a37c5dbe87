/*
 * Immutable bundle of an event name, a JSONObject of its attributes, and a timestamp kept as a
 * String rather than a number.
 */
package com.moengage.inapp.internal.model;

import org.json.JSONObject;

/**
 * A TriggerRequestMeta defines the data model.
 */
public class TriggerRequestMeta {

    public final String eventName;
    public final JSONObject attributes;
    public final String timeStamp;

    public TriggerRequestMeta(String eventName, JSONObject attributes, String timeStamp) {
        this.eventName = eventName;
        this.attributes = attributes;
        this.timeStamp = timeStamp;
    }
}
