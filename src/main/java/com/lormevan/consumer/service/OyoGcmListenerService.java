/*
 * Receives Firebase Cloud Messaging pushes and token refreshes, and turns pushes into system
 * notifications or in-app refreshes. onMessageReceived drops empty payloads and routes inbox
 * payloads and location-tracking commands to their own handlers. It then copies the payload into
 * the instance fields with parseNotificationData, which must run first because showNotification,
 * attachImage, applySound, trackCurrentStay and the intent builders all read those fields. Whether
 * a notification is posted depends on the silent flag, foreground state, message type and refresh
 * flags. Token saving, extras processing and clear/TTL tracking run on BackgroundExecutor.
 */
package com.lormevan.consumer.service;

import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.lormevan.consumer.AppController;
import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.LauncherActivity;
import com.lormevan.consumer.api.model.LocationTrackingMeta;
import com.lormevan.consumer.api.model.UtmParams;
import com.lormevan.consumer.core.ga.models.GaDimensionMap;

import java.util.Map;

import unnamed.AppState;
import unnamed.AppUtils;
import unnamed.AppUtils2;
import unnamed.BackgroundExecutor;
import unnamed.DebugLogger2;
import unnamed.GaEventTracker;
import unnamed.GcmTokenManager;
import unnamed.ImageRequestBuilder;
import unnamed.InboxManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import unnamed.Logger2;
import unnamed.LocationSyncNotificationProcessor;
import unnamed.LocationTrackingLogger;
import unnamed.MoeWrapper;
import unnamed.NotificationEventTracker;
import unnamed.NotificationExtrasProcessor;
import androidx.core.app.NotificationCompat;
import unnamed.NotificationHelper;
import unnamed.SoftCheckInManager;
import unnamed.StringUtils4;
import unnamed.UserPrefs;
import unnamed.UserSession;
import unnamed.ViewItemTracker;

public class OyoGcmListenerService extends FirebaseMessagingService {

    /**
     * Payload values filled by parseNotificationData; a key missing from the payload leaves its
     * field null.
     */
    public String notificationType;
    public String bookingId;
    public String title;
    public String text;
    public String imageUrl;
    public String autoCancel;
    public String webUrl;
    public String subText;
    public String playSound;
    public String action1;
    public String action2;
    public String sticky;
    public boolean refreshDeal;
    public boolean refreshHeroImage;
    public boolean openNeedHelp;
    /**
     * Numeric value of the payload's "type" key; -1 means the key was absent or empty.
     */
    public int messageType = -1;
    /**
     * Posted, replaced or cancelled notification id; a value set by an earlier message on this
     * instance is kept when a later payload has no nonzero "notification_id".
     */
    public int notificationId;
    public Bundle extras;
    public UtmParams utmParams;
    public long ttl;

    public final NotificationEventTracker tracker = new NotificationEventTracker();
    /**
     * Changed only when the payload carries "in_app"; otherwise the current value stays, starting
     * at true.
     */
    public boolean inApp = true;

    private void trackClear() {
        tracker.sendCancelNotification(notificationId, utmParams);
    }

    private void trackTimeout() {
        tracker.sendTtlNotification(notificationId, utmParams);
    }

    /**
     * Skips all work when the stored token matches ignoring case. Saving to preferences runs on
     * the background executor, while the hand-off to the push helper, the view tracker and the
     * upload call happen on the calling thread.
     */
    public final void updateToken(final String token) {
        if (UserPrefs.getGcmToken().equalsIgnoreCase(token)) {
            return;
        }

        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                saveToken(token);
            }
        });
        MoeWrapper.INSTANCE.getPushHelper().passPushToken(getApplicationContext(), token);
        ViewItemTracker.INSTANCE.updatePushToken(token);
        GcmTokenManager.uploadGcmToken(token);
    }

    private void saveToken(final String token) {
        persistToken(token);
    }

    /**
     * Types 1, 2, 3, 4 and 12 suppress the system notification while the app is in the foreground,
     * and are the only ones whose booking status trackCurrentStay broadcasts.
     */
    public final boolean isVisibleType() {
        return messageType == 1 || messageType == 2 || messageType == 3 || messageType == 4 || messageType == 12;
    }

    public final boolean isCheckInType() {
        return messageType == 2;
    }

    public final boolean isCheckOutType() {
        return messageType == 3;
    }

    /**
     * Gets the bitmap from a call that returns it directly; a null result or any Exception or
     * Error falls back to showPlainNotification, so the notification is still posted without the
     * picture.
     */
    public final void attachImage(final NotificationCompat.Builder builder, final String imageUrl) {
        try {
            Bitmap bitmap = ImageRequestBuilder.with(this).load(imageUrl).getBitmap();
            if (bitmap != null) {
                NotificationCompat.BigPictureStyle style = new NotificationCompat.BigPictureStyle();
                style.bigPicture(bitmap);
                style.setBigContentTitle(title);
                // With a subtitle the builder carries it and the picture style has no summary;
                // without one the body text is used as the summary under the expanded image.
                if (!TextUtils.isEmpty(subText)) {
                    builder.setSubText(subText);
                } else {
                    style.setSummaryText(text);
                }
                builder.setStyle(style);
                applySound(builder);
                new NotificationHelper(OyoGcmListenerService.this).show(null, notificationId, builder);
            } else {
                showPlainNotification(builder);
            }
        } catch (Exception | Error ignored) {
            showPlainNotification(builder);
        }
    }

    /**
     * Posts the notification described by the parsed fields, except for type 4, which only
     * refreshes the booking, and type 12 with a usable booking id, which is handed to the
     * dedicated builder.
     */
    public final void showNotification() {
        int id = 0;
        try {
            // A digits-only id too large for an int, such as "12345678901", throws and leaves id
            // at 0, so no booking refresh or type 12 path is taken.
            if (!TextUtils.isEmpty(bookingId) && TextUtils.isDigitsOnly(bookingId)) {
                id = Integer.parseInt(bookingId);
            }
        } catch (NumberFormatException e) {
            // booking id does not fit in an int; keep 0
        }
        if (messageType == 4) {
            if (id != 0)
                AppUtils.refreshBooking(getApplicationContext(), id);
            return;
        }

        // Type 12 without a usable id falls through and is shown as an ordinary notification.
        if (messageType == 12) {
            if (id != 0) {
                AppUtils.showOyoNowNotification(getApplicationContext(), imageUrl, title, text, id, parseFlag(sticky), action1, action2);
                return;
            }
        } else if (messageType == 2) {
            if (id != 0) {
                AppUtils.refreshBooking(getApplicationContext(), id);
            }
        }
        Bitmap icon = BitmapFactory.decodeResource(getResources(),
                R.drawable.ic_launcher);
        NotificationCompat.Builder builder = NotificationHelper.createBuilder();
        builder.setLargeIcon(icon).setSmallIcon(R.drawable.ic_oyo_small).setContentTitle(title).setContentText(text).setAutoCancel(true);
        // The TTL event is queued as soon as the notification is built, not when the timeout later
        // removes it; setTimeoutAfter takes milliseconds.
        if (ttl > 0) {
            builder.setTimeoutAfter(ttl);
            BackgroundExecutor.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    trackTimeout();
                }
            });
        }

        PendingIntent pendingIntent = buildContentIntent();
        if (pendingIntent != null)
            builder.setContentIntent(pendingIntent);

        // Only the exact value "0" turns auto-cancel off; any other value keeps the true set
        // above.
        if (!TextUtils.isEmpty(autoCancel) && autoCancel.equals("0")) {
            builder.setAutoCancel(false);
        }

        // The call action is added only for check-in pushes with a numeric booking id whose
        // action1 asks for it.
        if (isCheckInType() && AppUtils2.isNumeric(bookingId) && "action_checked_in_call".equals(action1)) {
            AppUtils.addCheckedInCallAction(this, Integer.parseInt(bookingId), "action_checked_in_call", builder, title, parseFlag(sticky));
        }

        if (TextUtils.isEmpty(imageUrl)) {
            showPlainNotification(builder);
        } else {
            attachImage(builder, imageUrl);
        }
    }

    /**
     * Shows the full body in the expanded view; any failure while setting the subtitle, sound or
     * posting is logged, not rethrown.
     */
    public final void showPlainNotification(NotificationCompat.Builder builder) {
        NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle().bigText(text);
        builder.setStyle(style);
        try {
            if (!TextUtils.isEmpty(subText)) {
                builder.setSubText(subText);
            }
            applySound(builder);
            NotificationHelper notifier = new NotificationHelper(OyoGcmListenerService.this);
            notifier.show(null, notificationId, builder);
        } catch (Exception | Error e) {
            Logger2.INSTANCE.logException(e);
        }
    }

    public final boolean hasTitleAndText() {
        return !TextUtils.isEmpty(title) &&
                !TextUtils.isEmpty(text);
    }

    /**
     * Runs before the inbox check, so any payload carrying the flag triggers it, inbox payloads
     * included; a missing flag counts as false.
     */
    public final void handleSoftCheckIn(Map<String, String> extraParams) {
        if (StringUtils4.parseBoolean(extraParams.get("is_soft_checkin_notif"), Boolean.FALSE)) {
            LocalBroadcastManager.getInstance(AppController.getInstance()).sendBroadcast(new Intent("action_softcheck_in_notification"));
            SoftCheckInManager.INSTANCE.handleBookingDeepLink(extraParams.get("web_url"), true);
        }
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        DebugLogger2.logWithTag("OyoGcmListenerService", "Message received!!!");
        if (message == null || message.getData() == null || message.getData().isEmpty())
            return;

        // Channels are created before anything below can post a notification.
        new NotificationHelper(OyoGcmListenerService.this).createNotificationChannels();
        Map<String, String> extraParams = message.getData();
        this.extras = AppUtils2.mapToBundle(extraParams);
        DebugLogger2.logWithTag("OyoGcmListenerService", "Message data = " + extraParams);
        final InboxManager inboxAdapter = MoeWrapper.INSTANCE.getPushHelper();

        handleSoftCheckIn(extraParams);

        if (inboxAdapter.isInboxPayload(extraParams)) {
            inboxAdapter.handlePush(getApplicationContext(), extraParams);
            return;
        }

        // Captured in a final local so the background task uses this message's bundle.
        final Bundle messageExtras = this.extras;
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                processExtras(messageExtras);
            }
        });

        // Writes into the map returned by message.getData(); the local notificationType stays null
        // when the key was missing, which the checks below rely on.
        extraParams.put("is_notification", String.valueOf(true));
        String notificationType = extraParams.get("notification_type");
        extraParams.put("notification_type", notificationType == null ? "" : notificationType);

        // Location commands are matched ignoring case and returned before parsing, so they never
        // post a notification or change the parsed fields.
        if (isLocationAction(notificationType)) {
            new LocationSyncNotificationProcessor().handleNotification(extras);
            boolean foreground = AppUtils.isAppInForeground(OyoGcmListenerService.this);
            LocationTrackingLogger locationTrackingLogger = new LocationTrackingLogger();
            locationTrackingLogger.trackPushNotificationReceived(LocationTrackingMeta.fromBundle(extras), foreground, extraParams);
            return;
        }

        // Payloads with neither an "oyo_gcm" key nor a "notification_type" key are ignored.
        if (!hasOyoGcmKey(extraParams) && !hasNotificationType(notificationType)) {
            return;
        }

        parseNotificationData(extraParams);

        // A clear request cancels the notification whose id came from the payload or from the
        // fallback in parseNotificationData.
        if ("clr_notification".equals(this.notificationType)) {
            NotificationHelper notifier = new NotificationHelper(OyoGcmListenerService.this);
            notifier.cancel(null, notificationId);
            BackgroundExecutor.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    trackClear();
                }
            });
            return;
        }
        // Without both title and text nothing more happens, so no refresh, badge or tracking work
        // runs.
        if (!hasTitleAndText()) {
            return;
        }
        if (hasOyoGcmKey(extraParams)) {
            trackCurrentStay();
        }
        final String isSilentStr = extraParams.get("silent");
        boolean isOyoNow = "oyo_now".equals(extraParams.get("category"));
        boolean isRefreshDeal = "refresh_deal".equalsIgnoreCase(this.notificationType);
        boolean isRefreshHeroImage = "refresh_hero_image".equalsIgnoreCase(this.notificationType);
        String showBadgeOnYoStr = extraParams.get("show_badge_on_yo");
        boolean showBadgeOnYo = Boolean.parseBoolean(showBadgeOnYoStr);
        // oyo_now pushes are never treated as silent
        boolean isSilent = Boolean.valueOf(isSilentStr) && !isOyoNow;

        // The system notification is skipped when this is true. Example: silent "true" with
        // category other than "oyo_now" gives true; a type 2 push while the app is in the
        // background, not silent and with no badge or refresh type, gives false and is shown.
        boolean append = isSilent || ((AppController.getInstance().getAppState() instanceof AppState.Foreground) && (isVisibleType() || showBadgeOnYo)) || isRefreshDeal || isRefreshHeroImage;

        // A refresh runs whether requested by the notification type or by the separate boolean
        // key, and a payload-flag refresh still lets the notification be shown.
        if (isRefreshDeal || this.refreshDeal) {
            AppUtils.refreshDeals();
        }
        if (isRefreshHeroImage || this.refreshHeroImage) {
            AppUtils.refreshHeroImage();
        }

        if (showBadgeOnYo) {
            UserPrefs.setShowBadgeOnYo(true);
            AppUtils.notifyBadgeOnYo();
        }

        if (!append) {
            showNotification();
        }
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        updateToken(token);
        DebugLogger2.logWithTag("OyoGcmListenerService", "Token  updated:" + token);
    }

    /**
     * A null action matches none of the four commands and returns false.
     */
    public final boolean isLocationAction(String action) {
        return "FLUSH_LOC_TRACKING".equalsIgnoreCase(action) ||
                "START_LOC_TRACKING".equalsIgnoreCase(action) ||
                "STOP_LOC_TRACKING".equalsIgnoreCase(action) ||
                "SEND_LOC".equalsIgnoreCase(action);
    }

    /**
     * Only the key's presence matters; its value is never read.
     */
    public final boolean hasOyoGcmKey(Map<String, String> extraParams) {
        return extraParams != null && extraParams.get("oyo_gcm") != null;
    }

    /**
     * Overwrites every payload field from the map, so values from an earlier message on this
     * instance do not carry over, apart from notificationId and inApp.
     */
    public final void parseNotificationData(final Map<String, String> bundle) {
        if (bundle == null || bundle.isEmpty())
            return;

        notificationType = bundle.get("notification_type");
        bookingId = bundle.get("id");
        title = bundle.get("title");
        text = bundle.get("text");
        imageUrl = bundle.get("image_url");
        autoCancel = bundle.get("auto_cancel");
        webUrl = bundle.get("web_url");
        subText = bundle.get("sub_text");
        playSound = bundle.get("play_sound");
        action1 = bundle.get("action1");
        action2 = bundle.get("action2");
        sticky = bundle.get("sticky");
        refreshDeal = Boolean.parseBoolean(bundle.get("refresh_deal"));
        refreshHeroImage = Boolean.parseBoolean(bundle.get("refresh_hero_image"));
        openNeedHelp = "1".equalsIgnoreCase(bundle.get("open_need_help"));
        ttl = AppUtils2.parseLongSafe(bundle.get("ttl"));
        utmParams = UtmParams.parse(bundle);

        try {
            String notificationTypeStr = bundle.get("type");
            // If the conversion throws, the exception is logged and messageType keeps its earlier
            // value.
            this.messageType = !TextUtils.isEmpty(notificationTypeStr) ? StringUtils4.toInt(notificationTypeStr) : -1;
        } catch (Exception e) {
            Logger2.INSTANCE.logException(e);
        }
        try {
            int id = 0;
            if (!TextUtils.isEmpty(bundle.get("notification_id"))) {
                id = Integer.parseInt(bundle.get("notification_id"));
            }
            if (id != 0)
                notificationId = id;
        } catch (Exception e) {
            Logger2.INSTANCE.logException(e);
        }

        // When no id has been set, pushes with a notification type share id 2 and others share id
        // 1, so a later push of the same kind replaces the earlier one.
        if (notificationId == 0) {
            if (hasNotificationType(notificationType)) {
                notificationId = 2;
            } else {
                notificationId = 1;
            }
        }

        if (bundle.containsKey("in_app")) {
            inApp = Boolean.parseBoolean(bundle.get("in_app"));
        }
    }

    /**
     * Maps the message type to the level passed to broadcastBookingStatus: 1 and 12 give 0, 2
     * gives 1, 4 gives 3, and any other type, such as 3 or -1, gives 2.
     */
    public final int getPriorityLevel() {
        int priorityLevel;
        switch (messageType) {
            case 1:
                priorityLevel = 0;
                break;

            case 2:
                priorityLevel = 1;
                break;

            case 4:
                priorityLevel = 3;
                break;

            case 12:
                priorityLevel = 0;
                break;

            default:
                priorityLevel = 2;
        }
        return priorityLevel;
    }

    /**
     * Only the exact string "1" is true; "true" or "01" give false.
     */
    public final boolean parseFlag(String val) {
        return !TextUtils.isEmpty(val) && val.equals("1");
    }

    /**
     * Pushes with a notification type open the launcher or a web page; those without open the
     * booking flow.
     */
    public final PendingIntent buildContentIntent() {
        PendingIntent pendingIntent;
        if (hasNotificationType(notificationType)) {
            pendingIntent = buildLauncherIntent();
        } else {
            pendingIntent = buildBookingIntent();
        }
        return pendingIntent;
    }

    public final PendingIntent buildLauncherIntent() {
        // Rich content marked not in-app with a web URL opens the URL in an outside viewer instead
        // of the app.
        if ("rich_content".equalsIgnoreCase(notificationType) && !inApp && !TextUtils.isEmpty(webUrl)) {
            return buildWebIntent();
        }
        Intent intent = new Intent(getApplicationContext(), LauncherActivity.class);
        // The launch clears the existing task so the app starts fresh on the pushed content.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.setAction("com.google.android.c2dm.intent.RECEIVE");
        intent.putExtra("is_notification", true);
        intent.putExtra("notification_title", title);
        intent.putExtra("notification_type", notificationType);
        // putExtras runs last, so payload keys with the same names replace the extras set just
        // above.
        if (extras != null) {
            intent.putExtras(extras);
        }
        // The notification's id is the request code, so each notification shown keeps its own
        // extras; one that replaces a notification of the same id updates them.
        return PendingIntent.getActivity(getApplicationContext(), notificationId,
                intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    public final PendingIntent buildBookingIntent() {
        Intent intent = new Intent(getApplicationContext(), LauncherActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.setAction("com.google.android.c2dm.intent.RECEIVE");
        intent.putExtra("is_notification", true);
        intent.putExtra("notification_title", title);
        intent.putExtra("notification_type", notificationType);
        if (extras != null) {
            intent.putExtras(extras);
        }
        // Booking extras are read by the launcher: booking_id only when an id was sent,
        // open_expected_time only for type 12, and open_captain_activity_directly from
        // "open_need_help" being "1".
        if (bookingId != null) {
            intent.putExtra("booking_id", bookingId);
        }
        if (messageType == 12) {
            intent.putExtra("open_expected_time", true);
        }
        intent.putExtra("open_captain_activity_directly", openNeedHelp);
        return PendingIntent.getActivity(getApplicationContext(), notificationId,
                intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Uses a fixed request code 0, so every web notification shares one pending intent; on API 23
     * and up it is created immutable.
     */
    public final PendingIntent buildWebIntent() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(webUrl));
        TextUtils.isEmpty(webUrl);
        return PendingIntent.getActivity(getApplicationContext(), 0,
                intent, Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0);
    }

    /**
     * Called only for payloads with an "oyo_gcm" key. Check-in and check-out each send one
     * analytics event, the check-out event carrying the booking id, and logged-in users also get a
     * booking status broadcast for visible types.
     */
    public final void trackCurrentStay() {
        if (isCheckInType()) {
            GaEventTracker.sendEvent("Current Stay Page", "Checked In");
        } else if (isCheckOutType()) {
            GaDimensionMap dimensionMap = new GaDimensionMap().putNonNullValue(25, bookingId);
            GaEventTracker.sendEventWithDimensions("Current Stay Page", "Checked out", null, dimensionMap);
        }
        if (UserSession.isLoggedIn() && isVisibleType()) {
            AppUtils.broadcastBookingStatus(bookingId, getPriorityLevel());
        }
    }

    /**
     * Sound is added only when play_sound is exactly "1" and the device reports a default
     * notification ringtone.
     */
    public final void applySound(NotificationCompat.Builder builder) {
        if (!TextUtils.isEmpty(playSound) && playSound.equals("1")) {
            Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            if (soundUri != null) {
                builder.setSound(soundUri);
            }
        }
    }

    /**
     * Any non-null type counts, including the empty string.
     */
    public final boolean hasNotificationType(String notification) {
        return notification != null;
    }

    /**
     * Called on the background executor with the bundle built from this message.
     */
    private void processExtras(Bundle extras) {
        new NotificationExtrasProcessor().process(extras);
    }

    /**
     * Called through saveToken on the background executor after updateToken sees a changed token.
     */
    public final void persistToken(String token) {
        UserPrefs.setGcmToken(token);
    }
}
