/*
 * Pairs a native campaign payload with an Android View. Both are fixed at construction and
 * returned as given.
 */
package com.moengage.inapp.internal.model;

import android.view.View;

public final class Nudge {

  private final NativeCampaignPayload nativeCampaignPayload;

  private final View view;

  public Nudge(NativeCampaignPayload nativeCampaignPayload, View view) {
    this.nativeCampaignPayload = nativeCampaignPayload;
    this.view = view;
  }

  public final NativeCampaignPayload getNativeCampaignPayload() {
    return this.nativeCampaignPayload;
  }

  public final View getView() {
    return this.view;
  }
}
