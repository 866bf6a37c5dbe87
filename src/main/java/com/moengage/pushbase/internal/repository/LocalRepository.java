/*
 * Storage contract for push state on the device: feature status, log flag, seen campaign ids, the
 * last notification id, click updates for a payload bundle, and whole campaigns. clearData removes
 * all of it.
 */
package com.moengage.pushbase.internal.repository;

import android.os.Bundle;

import com.moengage.core.model.FeatureStatus;
import com.moengage.pushbase.model.NotificationPayload;

public interface LocalRepository {

    FeatureStatus getFeatureStatus();

    void storeLogStatus(boolean status);

    long storeCampaignId(String campaignId);

    boolean doesCampaignExists(String campaignId);

    int getNotificationId();

    void storeNotificationId(int notificationId);

    int updateNotificationClick(Bundle payload);

    long storeCampaign(NotificationPayload campaignPayload);

    void clearData();
}
