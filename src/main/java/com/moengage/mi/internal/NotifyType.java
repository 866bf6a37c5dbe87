/*
 * Tags which callback a non-MoEngage Mi push message came from.
 */
package com.moengage.mi.internal;

/**
 * Kinds of non moengage payloads that are passed on.
 */
public enum NotifyType {
  PASS_THROUGH_MESSAGE,
  NOTIFICATION_CLICK
}
