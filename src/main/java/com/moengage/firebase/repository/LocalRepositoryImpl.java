/*
 * Reads and stores the push opt-out flag and the push token through ConfigurationProvider. The
 * provider is looked up from the held context on every call rather than cached.
 */
package com.moengage.firebase.repository;

import android.content.Context;

import com.moengage.core.ConfigurationProvider;

import kotlin.jvm.internal.Intrinsics;

public final class LocalRepositoryImpl implements LocalRepository {

  public final Context context;

  public LocalRepositoryImpl(Context context) {
    Intrinsics.checkParameterIsNotNull(context, "context");
    this.context = context;
  }

  @Override public boolean isPushNotificationOptedOut() {
    ConfigurationProvider provider = ConfigurationProvider.getInstance(context);
    Intrinsics.checkExpressionValueIsNotNull(provider, "ConfigurationProvider.getInstance(context)");
    return provider.isPushNotificationOptedOut();
  }

  @Override public String getPushToken() {
    ConfigurationProvider provider = ConfigurationProvider.getInstance(context);
    Intrinsics.checkExpressionValueIsNotNull(provider, "ConfigurationProvider.getInstance(context)");
    // The token is read from the provider's FCM token setting, which savePushToken writes, so a
    // saved token is what later reads return.
    return provider.getFcmToken();
  }

  @Override public void savePushToken(String newToken) {
    Intrinsics.checkParameterIsNotNull(newToken, "token");
    ConfigurationProvider provider = ConfigurationProvider.getInstance(context);
    Intrinsics.checkExpressionValueIsNotNull(provider, "ConfigurationProvider.getInstance(context)");
    provider.setFcmToken(newToken);
  }
}
