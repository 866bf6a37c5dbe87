/*
 * Performs the work needed when the app comes to the front: it tracks an
 * EVENT_ACTION_ACTIVITY_START event and forwards onAppOpen to the geo, in-app, push-amp, push, RTT
 * and card managers. It then removes expired stored data and reconciles the advertising id and
 * limit-ad-tracking flag with the values saved in the core repository. All steps share one try
 * block, so an exception in any step skips every step after it and is only logged.
 */
package com.moengage.core.internal.lifecycle;

import android.content.Context;

import com.moe.pushlibrary.MoEHelper;
import com.moengage.core.Properties;
import com.moengage.core.SdkConfig;
import com.moengage.core.internal.ads.AdUtils;
import com.moengage.core.internal.ads.AdvertisingIdClient;
import com.moengage.core.internal.cards.CardManager;
import com.moengage.core.internal.executor.SDKTask;
import com.moengage.core.internal.executor.TaskResult;
import com.moengage.core.internal.inapp.InAppManager;
import com.moengage.core.internal.location.GeoManager;
import com.moengage.core.internal.logger.Logger;
import com.moengage.core.internal.push.PushManager;
import com.moengage.core.internal.push.pushamp.PushAmpManager;
import com.moengage.core.internal.rtt.RttManager;
import com.moengage.core.internal.storage.StorageProvider;
import com.moengage.core.internal.storage.repository.CoreRepository;
import com.moengage.core.internal.utils.MoEUtils;

/**
 * Task for dealing with app foreground state.
 *
 * <p> This class tracks the app open event, notifies the feature modules of the app open,
 * removes expired data and updates the advertising id if it has changed.
 */
public class AppOpenTask extends SDKTask {

  private static final String TAG = "Core_AppOpenTask";

  public AppOpenTask(Context context) {
    super(context);
  }

  @Override
  public boolean isSynchronous() {
    return false;
  }

  @Override
  public String getTaskTag() {
    return "APP_OPEN";
  }

  @Override
  public TaskResult execute() {
    // The event is tracked first, so it is still recorded if a later manager call throws.
    try {
      MoEHelper.getInstance(context).trackEvent("EVENT_ACTION_ACTIVITY_START",
          new Properties());
      GeoManager.getInstance().updateFenceAndLocation(context);
      InAppManager.getInstance().onAppOpen(context);
      PushAmpManager.getInstance().onAppOpen(context);
      PushManager.getInstance().onAppOpen(context);
      RttManager.getInstance().onAppOpen(context);
      CardManager.getInstance().onAppOpen(context);
      CoreRepository coreRepo = StorageProvider.INSTANCE.getRepository(context, SdkConfig.getConfig());
      coreRepo.removeExpiredData();

      // Runs last, so it is skipped whenever any earlier step throws.
      checkGoogleAdvertisementIDAndUpdate();
    } catch (Exception e) {
      Logger.e(TAG + " execute() : ", e);
    }
    return taskResult;
  }

  /**
   * Checks if the GAID has already been stored in DB, and if it has changed or not
   * In case it has changed, sets the new value in the DB and updates value in MoEngage
   * Goal here is to make sure we update new GAID in all cases (change, first time addition etc)
   * while ensuring we do not update anything if no change in GAID since it would generally be the same.
   */
  private void checkGoogleAdvertisementIDAndUpdate() {
    CoreRepository coreRepo = StorageProvider.INSTANCE.getRepository(context, SdkConfig.getConfig());
    // With GAID tracking disabled nothing is read or written, including the limit-ad-tracking
    // status further down.
    if (!SdkConfig.getConfig().trackingOptOut.isGaidTrackingEnabled()) {
      Logger.i(TAG + " : Opted out of GAID Collection");
      return;
    }
    String storedGaid = coreRepo.getGaid();
    int adTrackingEnabled = coreRepo.getAdTrackingStatus();
    AdvertisingIdClient.AdInfo adInfo = AdUtils.getAdvertisementInfo(context);

    // An empty AdInfo ends the method before both the id comparison and the limit-ad-tracking
    // check.
    if(adInfo.isEmpty()){
      return;
    }

    if (!MoEUtils.isEmptyString(adInfo.advertisingId)) {
      /**
       * If google advertisement ID exists in DB then check whether it is same or not
       */
      if (!MoEUtils.isEmptyString(storedGaid) && adInfo.advertisingId.equals(storedGaid)) {
        /**
         * If ids are matching then do nothing
         */
      } else {
        /**
         * If id is not there in database then add the id to the database
         */
        MoEHelper.getInstance(context).setUserAttribute("MOE_GAID", adInfo.advertisingId);
        // Reached when no id is stored or the stored id differs from the fetched one; the user
        // attribute and the repository value are then written together, while a matching id skips
        // both writes.
        coreRepo.storeGaid(adInfo.getId());
      }
    } else {
      /**
       * If the database doesn't have the key and SDK can't get GAID then don't add Custom Attribute
       */
    }

    // check for LAT
    if(adInfo.limitAdTrackingEnabled != adTrackingEnabled){
      // Runs whenever AdInfo is non-empty, even if its advertising id was empty; for example, a
      // stored status of 0 and a fetched 1 sets MOE_ISLAT to "1" and stores 1, while equal values
      // write nothing.
      MoEHelper.getInstance(context).setUserAttribute("MOE_ISLAT", Integer.toString(adInfo.limitAdTrackingEnabled));
      coreRepo.storeAdTrackingStatus(adInfo.limitAdTrackingEnabled);
    }
  }
}
