/*
 * Holds one stats record: a row id, a timestamp, a request id and a JSON body of stats.
 */
package com.moengage.inapp.internal.model;

import org.json.JSONObject;

/**
 * A StatModel defines the data model.
 */
public class StatModel {

    public final long _id;
    public final long timestamp;
    public final String requestId;
    public final JSONObject statsJson;

    public StatModel(long timestamp, String requestId, JSONObject statsJson) {
        // Delegates with _id set to -1; for example, new StatModel(t, r, json)._id is -1, while
        // the four-argument form sets it explicitly.
        this(-1, timestamp, requestId, statsJson);
    }

    public StatModel(long _id, long timestamp, String requestId, JSONObject statsJson) {
        this._id = _id;
        this.timestamp = timestamp;
        this.requestId = requestId;
        this.statsJson = statsJson;
    }
}
