package com.moengage.inapp.internal.model;

import java.util.Map;

/**
 * The HtmlMeta is used internally to retrieve the Map of assets.
 */
public final class HtmlMeta {

  private final Map<String, String> assets;

  public HtmlMeta(Map<String, String> assets) {
    this.assets = assets;
  }

  public final Map<String, String> getAssets() {
    return assets;
  }
}
