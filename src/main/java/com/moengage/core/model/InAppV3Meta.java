/*
 * Immutable pair of JSON objects holding one campaign's meta and its state, fixed at construction.
 */
package com.moengage.core.model;

import org.json.JSONObject;

/**
 * holds the meta data related to inapp v3
 */
public class InAppV3Meta {

    public final JSONObject campaignMeta;
    public final JSONObject campaignState;

    public InAppV3Meta(JSONObject campaignMeta, JSONObject campaignState) {
        this.campaignMeta = campaignMeta;
        this.campaignState = campaignState;
    }
}
