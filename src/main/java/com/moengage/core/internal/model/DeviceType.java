/*
 * The device form factors the code recognises: mobile, tablet and TV.
 */
package com.moengage.core.internal.model;

public enum DeviceType {
  /**
   * A handheld Mobile device.
   */
  MOBILE,

  /**
   * A handheld Tablet device.
   */
  TABLET,

  /**
   * a smart TV device
   */
  TV
}
