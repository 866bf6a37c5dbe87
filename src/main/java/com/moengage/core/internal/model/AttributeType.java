/*
 * Kinds of user attribute, split into general values, dates, locations and internal device values.
 */
package com.moengage.core.internal.model;

public enum AttributeType {
  /**
   * regular attributes that can be sent with user
   */
  GENERAL,

  /**
   * date attributes that can be sent with user
   */
  TIMESTAMP,

  /**
   * Location attributes that can be sent with user
   */
  LOCATION,


  /**
   * internal attributes used by sdk
   */
  DEVICE
}
