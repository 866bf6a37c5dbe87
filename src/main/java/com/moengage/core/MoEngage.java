/*
 * Collects SDK settings through a fluent Builder, then applies them once in initialise, which
 * checks the app id, normalises values (formatted app id, tone name, opt-out class names),
 * registers lifecycle callbacks and installs the result as the global SdkConfig. Every Builder
 * setter writes straight into the builder's own SdkConfig, so the object built up by chained calls
 * is the same one initialise later publishes. The static opt-out methods act after setup: they
 * persist the choice through ConfigurationProvider and notify the device-add manager only when the
 * stored value actually changes. Data-tracking opt-out also edits the live global config.
 */
package com.moengage.core;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.moe.pushlibrary.MoEHelper;
import com.moengage.core.config.MiPushConfig;
import com.moengage.core.executor.TaskManager;
import com.moengage.core.logger.LogManager;

import java.util.ArrayList;
import java.util.List;

public class MoEngage {
    /**
     * Only read in this class, by isAppForeground(); nothing here writes it, so its value depends
     * on code outside this class.
     */
    public static boolean isAppForeground;
    /**
     * The builder whose fields initialise reads; it is the same instance build() was called on,
     * not a copy, so builder changes made after build() but before initialise are still picked up.
     */
    public Builder builder;
    public static final String TAG = "Core_MoEngage";
    /**
     * Set by initialise from the application context and overwritable at any time by
     * setBuildStatus; the last write wins.
     */
    public static boolean isDebugBuild;

    private MoEngage(Builder builder) {
        this.builder = builder;
    }

    /**
     * Pass MoEngage object to initialise the SDK.
     *
     * @param moEngage MoEngage Object
     */
    public static void initialise(MoEngage moEngage) {
        // Added first, before any validation, so the adapter is attached even when initialise
        // returns early below.
        LogManager.getInstance().addLogcatAdapter();
        if (moEngage == null) {
            Logger.e(TAG + " Object instance is null cannot initialise");
            return;
        }

        // Only the builder and application are checked; the Builder constructor always creates an
        // sdkConfig, which the later steps rely on.
        if (moEngage.builder == null || moEngage.builder.application == null) {
            Logger.e(TAG + "initialise() Builder/Context/Application is null. Cannot initialise SDK.");
            return;
        }

        final Context context = moEngage.builder.application.getApplicationContext();
        isDebugBuild = MoEUtils.isDebugBuild(context);

        // The log level and RemoteConfig are set before the app-id check, so they take effect even
        // when initialise returns for a missing app id.
        Logger.setLogLevel(moEngage.builder.sdkConfig.logLevel);
        RemoteConfig.setRemoteConfig(new RemoteConfig());

        // Loading the configuration from disk is put at the beginning of the queue.
        TaskManager.getInstance().addTaskToQueueBeginning(new LoadConfigurationFromDiskTask(context));

        // The disk-configuration task has already been queued at this point, so it is queued even
        // when the app-id check below returns early. With isSegmentIntegration set, no app id is
        // required and sdkConfig.appId is left as it was.
        if (!moEngage.builder.sdkConfig.isSegmentIntegration) {
            if (TextUtils.isEmpty(moEngage.builder.appId)) {
                Logger.e(TAG + "initialise() : App-id not passed. Cannot use MoEngage Platform");
                return;
            }
            // The formatted id, not the raw builder value, is what the global config carries.
            moEngage.builder.sdkConfig.appId = MoEUtils.formatAppId(moEngage.builder.appId);
        } else {
            Logger.v(TAG + " initialise() : Segment integration enabled will not use app id");
        }

        // Check for icons.
        if (moEngage.builder.sdkConfig.pushConfig.largeIcon == -1) {
            // A value of -1 is treated as not set; a missing large icon is only logged and
            // initialisation continues.
            Logger.e(TAG + "initialise() : Large icon not set");
        }

        // Initialisation continues here as well; this check only logs.
        if (moEngage.builder.sdkConfig.pushConfig.smallIcon == -1) {
            Logger.e(TAG + " initialise() : Small icon not set will not show notification");
        }

        // Check for tone name
        if (!TextUtils.isEmpty(moEngage.builder.sdkConfig.pushConfig.tone)) {
            String[] tokens = new String[1];
            tokens[0] = moEngage.builder.sdkConfig.pushConfig.tone;
            String tone = tokens[0];

            // Remove extension name.
            if (tone.contains(".")) {
                // Only the text after the last dot is dropped: "alert.mp3" becomes "alert" and
                // "my.tone.wav" becomes "my.tone". A name without a dot is kept unchanged.
                tone = tone.substring(0, tone.lastIndexOf("."));
            }

            // Written back into the config, so later readers of pushConfig.tone see the name
            // without its extension.
            moEngage.builder.sdkConfig.pushConfig.tone = tone;
        }

        /**Add internal activities to the opt out list**/
        ArrayList<String> inAppOptOutList = new ArrayList<>();

        // Class objects from the builder are stored as fully qualified names via getName(). If an
        // exception interrupts the loop, the names added so far are kept.
        if (moEngage.builder.inAppOptOutList != null) {
            try {
                for (final Class classItem : moEngage.builder.inAppOptOutList) {
                    inAppOptOutList.add(classItem.getName());
                }
            } catch (Exception e) {
                Logger.e(TAG + "initialise() : Activity Opt out ", e);
            }
        }

        // These three internal activity names are appended on every call, even when the app
        // supplied no list, so they are always in the in-app opt-out list. Duplicates from the
        // app's list are not removed.
        inAppOptOutList.add("com.moengage.pushbase.activities.PushTracker");
        inAppOptOutList.add("com.moengage.pushbase.activities.SnoozeTracker");
        inAppOptOutList.add("com.moengage.integrationverifier.IntegrationVerificationActivity");

        // Replaces any inAppOptOutList already on sdkConfig.
        moEngage.builder.sdkConfig.inAppOptOutList = inAppOptOutList;

        // set activity tracking opt out
        if (moEngage.builder.activityTrackingOptOutList != null) {
            try {
                // Sized to the input list. Unlike the in-app list, nothing is appended here. If an
                // exception occurs, the config field is not assigned and keeps its prior value.
                ArrayList<String> activityOptOutList = new ArrayList<>(moEngage.builder.activityTrackingOptOutList.size());

                for (final Class classItem : moEngage.builder.activityTrackingOptOutList) {
                    activityOptOutList.add(classItem.getName());
                }

                moEngage.builder.sdkConfig.activityTrackingOptOutList = activityOptOutList;
            } catch (Exception e) {
                Logger.e(TAG + "initialise() : Activity Opt out ", e);
            }
        }

        // Setup lifecycle callbacks.
        MoEHelper.getInstance(context).setApplication(moEngage.builder.application);
        // With isSegmentIntegration set, activity lifecycle callbacks are not registered, and
        // neither is the process lifecycle observer below.
        if (moEngage.builder.application != null && !moEngage.builder.sdkConfig.isSegmentIntegration) {
            MoEHelper.getInstance(context).registerActivityLifecycle(moEngage.builder.application);
        } else {
            Logger.v(TAG + " initialise() : Segment integration is enabled. Will not register for lifecycle callbacks.");
        }
        // The config becomes global only after the app id, tone and opt-out lists above have been
        // normalised, so readers of SdkConfig.getConfig() see the processed values.
        SdkConfig.setSdkConfig(moEngage.builder.sdkConfig);

        if (!moEngage.builder.sdkConfig.isSegmentIntegration) {
            MoEHelper.getInstance(context).registerProcessLifecycleObserver(context);
        }

        try {
            // The full config is logged only when logging is allowed (signed-build logging
            // enabled, or a debug build) and the configured level is 5 or higher. Any exception
            // while building the message is logged and ignored.
            if (SdkConfig.getConfig().isLogEnabledForSignedBuild || isDebugBuild()) {
                if (SdkConfig.getConfig().logLevel >= 5)
                    Logger.v(TAG + " initialise() : Config: \n" + SdkConfig.getConfig());
            }
        } catch (Exception e) {
            Logger.e(TAG + " initialise() : ", e);
        }
    }

    /**
     * Returns true if the app is in foreground.
     *
     * @return true if the app is in Foreground else false.
     */
    public static boolean isAppForeground() {
        return isAppForeground;
    }

    /**
     * Checks if the current build is debug build or not.
     *
     * @return true if debug build
     */
    public static boolean isDebugBuild() {
        return isDebugBuild;
    }

    /**
     * Enable or disable tracking data using the SDK. When data tracking is opted out, the
     * identifier, location, geofence and device attribute tracking are opted out as well.
     *
     * @param context Context of the activity
     * @param value   true if data tracking has to be opted out
     */
    public static void optOutDataTracking(Context context, boolean value) {
        Logger.d(TAG + " optOutDataTracking() : Opt Out Called with value: " + value);
        ConfigurationProvider configurationProvider = ConfigurationProvider.getInstance(context);
        // The previous value is read before writing so that the device-add manager is notified
        // only on a real change. Calling twice with true registers only once.
        boolean oldValue = configurationProvider.isDataTrackingOptedOut();
        configurationProvider.optOutOfDataTracking(value);

        if (oldValue != value) {
            MoEDispatcher.getInstance(context).getDeviceAddManager().registerGdprOptOut(context);
        }

        // Runs on every call with true, even when already opted out. It forces each sub-tracking
        // flag on the live global config and queues DataTrackingOptOutTask each time. Passing
        // false changes only the stored preference and leaves these in-memory flags as they are.
        if (value) {
            SdkConfig.getConfig().isGaidTrackingOptedOut = true;
            SdkConfig.getConfig().isAndroidIdTrackingOptedOut = true;
            SdkConfig.getConfig().isLocationTrackingOptedOut = true;
            SdkConfig.getConfig().isGeofenceTrackingOptedOut = true;
            SdkConfig.getConfig().isDeviceAttributeTrackingOptedOut = true;
            // Location service is switched off here, in addition to location tracking being opted
            // out above.
            SdkConfig.getConfig().isLocationServiceEnabled = false;
            TaskManager.getInstance().addTaskToQueue(new DataTrackingOptOutTask(context));
        }
    }

    /**
     * Enable or disable in-app notifications using the SDK.
     *
     * @param context Context of the activity
     * @param value   true if in-app opt-out is required
     */
    public static void optOutInAppNotification(Context context, boolean value) {
        Logger.d(TAG + " optOutInAppNotification() : Opt out called with value: " + value);
        ConfigurationProvider configurationProvider = ConfigurationProvider.getInstance(context);
        // Same change detection as data tracking: going from false to true notifies the device-add
        // manager, while true followed by true does not.
        boolean oldValue = configurationProvider.isInAppOptedOut();
        configurationProvider.optOutOfInAppNotification(value);

        if (oldValue != value) {
            MoEDispatcher.getInstance(context).getDeviceAddManager().registerGdprOptOut(context);
        }
    }

    /**
     * Enable or disable push notifications using the SDK. Opting out clears the stored push token.
     *
     * @param context Context of the activity
     * @param value   true if push opt-out is required
     */
    public static void optOutPushNotification(Context context, boolean value) {
        Logger.d(TAG + "optOutPushNotification: Opt Out Called with value: " + value);
        ConfigurationProvider configurationProvider = ConfigurationProvider.getInstance(context);
        boolean oldValue = configurationProvider.isPushNotificationOptedOut();
        configurationProvider.optOutOfPushNotification(value);

        // The push token is cleared on every call with true, not only on a change, and before the
        // change check below.
        if (value) {
            configurationProvider.clearPushToken();
        }

        if (oldValue != value) {
            MoEDispatcher.getInstance(context).getDeviceAddManager().registerGdprOptOut(context);
        }
    }

    /**
     * Only for internal SDK use
     *
     * @param flag true if debug build
     */
    public static void setBuildStatus(boolean flag) {
        // Overwrites the value initialise derived from the application; a later initialise call
        // sets it again.
        isDebugBuild = flag;
    }

    /**
     * Builder Class.
     */
    public static class Builder {
        /**
         * All fields are public and mutable. The setters below write into sdkConfig and return
         * this for chaining, and a later call to the same setter replaces the earlier value.
         */
        public Application application;
        public String appId;
        public List<Class> inAppOptOutList;
        public List<Class> activityTrackingOptOutList;
        /**
         * Created fresh in the constructor, so two builders never share configuration.
         */
        public SdkConfig sdkConfig;

        /**
         * Neither argument is checked here. A null application or empty appId is only caught in
         * initialise, and the app id check is skipped there when isSegmentIntegration is enabled.
         */
        public Builder(final Application application, String appId) {

            this.application = application;
            this.appId = appId;
            sdkConfig = new SdkConfig();
        }

        /**
         * Build MoEngage Object passed to initialise the SDK.
         *
         * @return an Object of MoEngage
         */
        public MoEngage build() {
            // Wraps this builder without copying it.
            return new MoEngage(this);
        }

        /**
         * Configure Mi-push credentials.
         *
         * @param miAppId
         * @param miAppKey
         * @param isRegistrationRequired
         * @return a Builder Object
         */
        public Builder configureMiPush(String miAppId, String miAppKey, boolean isRegistrationRequired) {
            // Writes into the miPushConfig object already held by pushConfig rather than creating
            // a new one. All three values are stored as given, without validation.
            MiPushConfig miPushConfig = sdkConfig.pushConfig.miPushConfig;
            miPushConfig.appId = miAppId;
            miPushConfig.appKey = miAppKey;
            miPushConfig.isRegistrationEnabled = isRegistrationRequired;
            return this;
        }

        /**
         * Enable background location fetch.
         *
         * @return a Builder Object
         */
        public Builder enableBackgroundLocationFetch() {
            sdkConfig.isBackgroundLocationFetchEnabled = true;
            return this;
        }

        /**
         * Enable Encryption flag in the SDK.
         *
         * @return a Builder Object
         */
        public Builder enableEncryption() {
            sdkConfig.isEncryptionEnabled = true;
            return this;
        }

        /**
         * Enable tracking user location using the SDK.
         *
         * @return a Builder Object
         */
        public Builder enableLocationServices() {
            // optOutDataTracking(true) later sets this back to false on the global config.
            sdkConfig.isLocationServiceEnabled = true;
            return this;
        }

        /**
         * Enable logs for signed build.
         *
         * @return a Builder Object
         */
        public Builder enableLogsForSignedBuild() {
            // Read in initialise together with the debug-build flag to decide whether the full
            // config is logged.
            sdkConfig.isLogEnabledForSignedBuild = true;
            return this;
        }

        /**
         * Enable multiple push notifications in notification drawer.
         *
         * @return a Builder Object
         */
        public Builder enableMultipleNotificationInDrawer() {
            // This is the same flag that setNotificationType sets when its resource value exceeds
            // 1.
            sdkConfig.pushConfig.shouldShowMultiplePushInDrawer = true;
            return this;
        }

        /**
         * Enable push kit token registration.
         *
         * @return a Builder Object
         */
        public Builder enablePushKitTokenRegistration() {
            sdkConfig.pushConfig.isPushKitRegistrationEnabled = true;
            return this;
        }

        /**
         * Segment Integration
         */
        public Builder enableSegmentIntegration() {
            // In initialise this skips the app-id requirement, activity lifecycle registration and
            // the process lifecycle observer.
            sdkConfig.isSegmentIntegration = true;
            return this;
        }

        /**
         * Opt out of Activity tracking for the given activity classes.
         *
         * @param activityClasses List of Activity Class name to opt out from activity tracking.
         * @return a Builder Object
         */
        public Builder optOutActivityTracking(List<Class> activityClasses) {
            // Keeps the list reference. The classes are converted to names only in initialise, so
            // changes to the list before then are seen.
            activityTrackingOptOutList = activityClasses;
            return this;
        }

        /**
         * Opt out of AndroidId collection.
         *
         * @return a Builder Object
         */
        public Builder optOutAndroidIdCollection() {
            // optOutDataTracking(true) sets this same flag on the global config, along with the
            // GAID, location, geofence and device-attribute flags.
            sdkConfig.isAndroidIdTrackingOptedOut = true;
            return this;
        }

        /**
         * Opt out of Back Stack builder for push click.
         *
         * @return a Builder Object
         */
        public Builder optOutBackStackBuilder() {
            sdkConfig.pushConfig.isBackStackBuilderOptedOut = true;
            return this;
        }

        /**
         * Opt out of background sync.
         *
         * @return a Builder Object
         */
        public Builder optOutBackgroundSync() {
            // Unlike the other opt-outs, this clears an enabled flag rather than setting an
            // opted-out flag. Periodic flush, geofence and real-time trigger background sync, and
            // token registration below work the same way.
            sdkConfig.isBackgroundSyncEnabled = false;
            return this;
        }

        /**
         * Opt out from collection of carrier name.
         *
         * @return a Builder Object
         */
        public Builder optOutCarrierNameCollection() {
            sdkConfig.isCarrierTrackingOptedOut = true;
            return this;
        }

        /**
         * Opt out of default in-app notification display.
         *
         * @return a Builder Object
         */
        public Builder optOutDefaultInAppDisplay() {
            sdkConfig.isLifecycleInAppOptedOut = true;
            return this;
        }

        /**
         * Opt out of collection of Device Attributes.
         *
         * @return a Builder Object
         */
        public Builder optOutDeviceAttributeCollection() {
            sdkConfig.isDeviceAttributeTrackingOptedOut = true;
            return this;
        }

        /**
         * Opt out of Google advertisement ID collection.
         *
         * @return a Builder Object
         */
        public Builder optOutGAIDCollection() {
            sdkConfig.isGaidTrackingOptedOut = true;
            return this;
        }

        /**
         * Opt out of GeoFence tracking.
         *
         * @return a Builder Object
         */
        public Builder optOutGeoFence() {
            sdkConfig.isGeofenceTrackingOptedOut = true;
            return this;
        }

        /**
         * Opt out of background geofence sync.
         *
         * @return a Builder Object
         */
        public Builder optOutGeofenceBackgroundSync() {
            sdkConfig.isGeofenceBackgroundSyncEnabled = false;
            return this;
        }

        /**
         * Opt out of In-App notification being displayed on the given activity. Pass list of
         * activity class.
         *
         * @param activityClasses List of Activity Class name to opt out of in-app.
         * @return a Builder Object
         */
        public Builder optOutInAppOnActivity(List<Class> activityClasses) {
            // The internal activities are appended to this list in initialise; passing null leaves
            // only those internal entries.
            inAppOptOutList = activityClasses;
            return this;
        }

        /**
         * Opt out of location collection using the SDK.
         *
         * @return a Builder Object
         */
        public Builder optOutLocationTracking() {
            sdkConfig.isLocationTrackingOptedOut = true;
            return this;
        }

        /**
         * Opt out of navigation bar usage.
         *
         * @return a Builder Object
         */
        public Builder optOutNavBar() {
            sdkConfig.isNavBarOptedOut = true;
            return this;
        }

        /**
         * Opt out of Large icon for push.
         *
         * @return a Builder Object
         */
        public Builder optOutNotificationLargeIcon() {
            sdkConfig.pushConfig.isLargeIconOptedOut = true;
            return this;
        }

        /**
         * Opt out of Periodic data syncing.
         *
         * @return a Builder Object
         */
        public Builder optOutPeriodicFlush() {
            sdkConfig.isPeriodicFlushEnabled = false;
            return this;
        }

        /**
         * Opt out of Background Sync of real-time triggers.
         *
         * @return a Builder Object
         */
        public Builder optOutRealTimeTriggerBackgroundSync() {
            sdkConfig.isRealTimeTriggerBackgroundSyncEnabled = false;
            return this;
        }

        /**
         * Opt out of Fcm Token registration.
         *
         * @return a Builder Object
         */
        public Builder optOutTokenRegistration() {
            sdkConfig.pushConfig.isFcmPushRegistrationEnabled = false;
            return this;
        }

        /**
         * Redirect data to the given region.
         *
         * @param region Region to which the data will be sent.
         * @return a Builder Object
         */
        public Builder redirectDataToRegion(DATA_REGION region) {
            // Stored as given; null is not rejected here.
            sdkConfig.dataRegion = region;
            return this;
        }

        /**
         * Set the date format used for cards.
         *
         * @return a Builder Object
         */
        public Builder setDateFormatForCard(String format) {
            sdkConfig.cardConfig.cardsDateFormat = format;
            return this;
        }

        /**
         * Set the image shown when the card inbox is empty.
         *
         * @param drawableId The drawable ID of the empty inbox image.
         * @return a Builder Object
         */
        public Builder setEmptyInboxImageForCard(int drawableId) {
            sdkConfig.cardConfig.inboxEmptyImage = drawableId;
            return this;
        }

        /**
         * Set the interval for flushing data.
         *
         * @param interval The flush interval.
         * @return a Builder Object
         */
        public Builder setFlushInterval(long interval) {
            sdkConfig.flushInterval = interval;
            return this;
        }

        /**
         * Set the log level of the SDK.
         *
         * @param logLevel Log level.
         * @return a Builder Object
         */
        public Builder setLogLevel(int logLevel) {
            // Passed to Logger in initialise. At 5 or above, the full configuration is also logged
            // when logging is allowed.
            sdkConfig.logLevel = logLevel;
            return this;
        }

        /**
         * Push notification accent color.
         *
         * @param notificationColor Color of push notification.
         * @return a Builder Object
         */
        public Builder setNotificationColor(int notificationColor) {
            sdkConfig.pushConfig.notificationColor = notificationColor;
            return this;
        }

        /**
         * Set large icon to use for push using the drawable ID.
         *
         * @param drawableId Drawable ID for large icon.
         * @return a Builder Object
         */
        public Builder setNotificationLargeIcon(int drawableId) {
            // A value of -1 is treated by initialise as not set and is logged.
            sdkConfig.pushConfig.largeIcon = drawableId;
            return this;
        }

        /**
         * Set small icon to use for push notification using the drawable ID.
         *
         * @param drawableId Drawable ID for small icon.
         * @return a Builder Object
         */
        public Builder setNotificationSmallIcon(int drawableId) {
            // As with the large icon, -1 makes initialise log that no small icon is set.
            sdkConfig.pushConfig.smallIcon = drawableId;
            return this;
        }

        /**
         * Set default notification tone. The extension of the name is removed on initialisation.
         *
         * @param name Name of notification tone.
         * @return a Builder Object
         */
        public Builder setNotificationTone(String name) {
            // A null or empty name is skipped by the tone handling in initialise.
            sdkConfig.pushConfig.tone = name;
            return this;
        }

        /**
         * Show multiple push notifications in the notification drawer if the integer resource
         * with the given ID is greater than 1.
         *
         * @param drawableId integer resource ID
         * @return a Builder Object
         */
        @Deprecated
        public Builder setNotificationType(int drawableId) {

            // Without an application there are no Resources to read, so the call does nothing.
            if (application == null) {
                return this;
            }

            // getInteger throws if the id is not an integer resource. A resource value of 2
            // enables multiple notifications, while 1 leaves the flag as it was; this never sets
            // it to false.
            if (application.getApplicationContext().getResources().getInteger(drawableId) > 1) {
                sdkConfig.pushConfig.shouldShowMultiplePushInDrawer = true;
            }

            return this;
        }

        /**
         * Set placeholder image for cards.
         *
         * @param drawableId The drawable ID of the placeholder image.
         * @return a Builder Object
         */
        public Builder setPlaceHolderImageForCard(int drawableId) {
            sdkConfig.cardConfig.cardPlaceHolderImage = drawableId;
            return this;
        }

        /**
         * Set Sender Id for Fcm.
         *
         * @param senderId Project number as Sender Id.
         * @return a Builder Object
         */
        public Builder setSenderId(String senderId) {
            sdkConfig.pushConfig.senderId = senderId;
            return this;
        }

        /**
         * Set token retry interval. Values of 5 or less are ignored.
         *
         * @param tokenRetryInterval token retry interval.
         * @return a Builder Object
         */
        public Builder setTokenRetryInterval(long tokenRetryInterval) {

            // For example, 6 is stored, while 5 or 0 keep whatever value pushConfig already had.
            if (tokenRetryInterval > 5) {
                sdkConfig.pushConfig.tokenRetryInterval = tokenRetryInterval;
            }

            return this;
        }
    }

    /**
     * Values accepted by redirectDataToRegion and stored in sdkConfig.dataRegion.
     */
    public enum DATA_REGION {
        REGION_SERV3, REGION_EU, REGION_DEFAULT
    }
}
