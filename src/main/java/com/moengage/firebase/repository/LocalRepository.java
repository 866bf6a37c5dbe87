/*
 * Storage contract for the push opt-out flag and the saved push token.
 */
package com.moengage.firebase.repository;

public interface LocalRepository {

  boolean isPushNotificationOptedOut();

  String getPushToken();

  void savePushToken(String newToken);
}
