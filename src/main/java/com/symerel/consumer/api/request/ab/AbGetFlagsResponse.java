package com.symerel.consumer.api.request.ab;

import com.google.gson.JsonObject;

import java.util.Map;

/**
 * The flags a client is sampled into, by flag key, and the experiment each flag belongs to.
 */
public class AbGetFlagsResponse {

    private JsonObject flags = new JsonObject();

    private Map<String, String> experiment_ids;

    public JsonObject getFlags() {
        return flags;
    }

    /** The experiment of the flag, or "" when the response names none. */
    public String getExperimentId(String flagKey) {
        String id = experiment_ids == null ? null : experiment_ids.get(flagKey);
        return id == null ? "" : id;
    }
}
