/*
 * Holds one batch of data: a fixed numeric id and a JSON payload.
 */
package com.moengage.core.internal.model;

import org.json.JSONObject;

public final class BatchData {
  private final long id;
  /**
   * The only mutable field, so the payload can be replaced while the id stays the same.
   */
  private JSONObject payload;

  public BatchData(long id, JSONObject payload) {
    this.id = id;
    this.payload = payload;
  }

  public final long getId() {
    return id;
  }

  public final JSONObject getPayload() {
    return payload;
  }

  public final void setPayload(JSONObject payload) {
    this.payload = payload;
  }
}
