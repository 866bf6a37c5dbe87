/*
 * Contract for reading feature status, push token and push opt-out flag, and saving the token.
 */
package com.moengage.firebase.internal.repository;

import com.moengage.core.model.FeatureStatus;

public interface LocalRepository {

    FeatureStatus getFeatureStatus();

    String getPushToken();

    boolean isPushNotificationOptedOut();

    void savePushToken(String token);
}
