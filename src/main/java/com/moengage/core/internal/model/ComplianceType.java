/*
 * Which data-compliance regime applies, based on region.
 */
package com.moengage.core.internal.model;

public enum ComplianceType {
  /**
   * Required by only EU region
   */
  GDPR,

  /**
   * Required by any other region except EU
   */
  OTHER
}
