/*
 * Holds one immutable flag saying whether Android ID tracking is enabled.
 */
package com.moengage.core.internal.model;

public final class DeviceIdentifierPreference {

  private final boolean isAndroidIdTrackingEnabled;

  public DeviceIdentifierPreference(boolean isAndroidIdTrackingEnabled) {
    this.isAndroidIdTrackingEnabled = isAndroidIdTrackingEnabled;
  }

  public final boolean isAndroidIdTrackingEnabled() {
    return isAndroidIdTrackingEnabled;
  }

  @Override
  public String toString() {
    // The text uses the label IdentifierTrackingPreference, not the class name.
    return "IdentifierTrackingPreference(isAndroidIdTrackingEnabled=" + isAndroidIdTrackingEnabled
        + ")";
  }
}
