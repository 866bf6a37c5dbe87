/*
 * Pairs a campaign's metadata JSON with its separate state JSON.
 */
package com.moengage.core.internal.model;

import org.json.JSONObject;

public class InAppV3Meta {
  public final JSONObject campaignMeta;
  public final JSONObject campaignState;

  public InAppV3Meta(JSONObject campaignMeta, JSONObject campaignState) {
    this.campaignMeta = campaignMeta;
    this.campaignState = campaignState;
  }
}
