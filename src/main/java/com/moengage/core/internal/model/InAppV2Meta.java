/*
 * Immutable record of stored state for one in-app campaign: its id, expiry, priority, show count
 * and last show time.
 */
package com.moengage.core.internal.model;

public class InAppV2Meta {
  public final String campaignId;
  public final long   expiry;
  public final long   priority;
  public final long   showCount;
  public final long   lastShowTime;
  /**
   * Stored as an int, not a boolean; the shown code gives no meaning to its values.
   */
  public final int    isClicked;

  public InAppV2Meta(
      String campaignId,
      long expiry,
      long priority,
      long showCount,
      long lastShowTime,
      int isClicked) {
    this.campaignId = campaignId;
    this.expiry = expiry;
    this.priority = priority;
    this.showCount = showCount;
    this.lastShowTime = lastShowTime;
    this.isClicked = isClicked;
  }
}
