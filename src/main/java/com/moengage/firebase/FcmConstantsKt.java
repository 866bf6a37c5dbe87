/*
 * Holds the prefix that the push classes put before their log tags.
 */
package com.moengage.firebase;

public final class FcmConstantsKt {
  public static final String MODULE_TAG = "FCM_4.1.02_";
}
