/*
 * Forwards every LocalRepository call unchanged to the instance given at construction, so its
 * behaviour depends entirely on that delegate.
 */
package com.moengage.firebase.repository;

import kotlin.jvm.internal.Intrinsics;

public final class FirebaseRepository implements LocalRepository {

  public final LocalRepository localRepository;

  /**
   * The delegate is required and stays fixed for the object's lifetime.
   */
  public FirebaseRepository(LocalRepository localRepository) {
    Intrinsics.checkParameterIsNotNull(localRepository, "localRepository");
    this.localRepository = localRepository;
  }

  @Override
  public boolean isPushNotificationOptedOut() {
    return this.localRepository.isPushNotificationOptedOut();
  }

  @Override
  public String getPushToken() {
    return localRepository.getPushToken();
  }

  @Override
  public void savePushToken(String token) {
    Intrinsics.checkParameterIsNotNull(token, "token");
    localRepository.savePushToken(token);
  }
}
