/*
 * Turns a parsed NotificationPayload into a NotificationCompat.Builder for one notification id.
 * buildTextNotification must run first: it settles the channel and creates the builder with title,
 * text, icons, color, style, sound and action buttons. buildImageNotification can then replace
 * that style with a picture, keeping the channel.
 * addClickAndClearCallbacks attaches the tap and dismiss PendingIntents, and addAutoDismissIfAny
 * schedules an alarm that broadcasts to MoEPushReceiver. All methods share the public context,
 * payload, id and tap intent set in the constructor.
 */
package com.moengage.pushbase.push;

import android.R;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;

import com.moe.pushlibrary.utils.MoEHelperUtils;
import com.moengage.core.Logger;
import com.moengage.core.MoEUtils;
import com.moengage.core.SdkConfig;
import com.moengage.pushbase.MoEPushReceiver;
import com.moengage.pushbase.model.ActionButton;
import com.moengage.pushbase.model.NotificationPayload;
import com.moengage.pushbase.model.action.Action;

import androidx.core.app.NotificationCompat;
import androidx.core.text.HtmlCompat;

public class NotificationBuilder {
    public static final String TAG = "PushBase_4.2.02_NotificationBuilder";

    public Context context;
    public NotificationPayload notificationPayload;
    /**
     * Serves as the request code for the tap and auto-dismiss PendingIntents and as the base for
     * button request codes.
     */
    public int notificationId;
    /**
     * Launched when the notification body is tapped, through the PendingIntent made in
     * addClickAndClearCallbacks.
     */
    public Intent actionIntent;

    public NotificationBuilder(Context context, NotificationPayload notificationPayload, int notificationId, Intent actionIntent) {
        this.context = context;
        this.notificationPayload = notificationPayload;
        this.notificationId = notificationId;
        this.actionIntent = actionIntent;
    }

    private void addActionButtonToNotification(NotificationCompat.Builder builder) {
        // With no buttons there are no actions. Buttons without an action are skipped below but
        // still use up their index i.
        if (notificationPayload.actionButtonList == null
                || notificationPayload.actionButtonList.size() == 0) {
            return;
        }
        for (int i = 0; i < notificationPayload.actionButtonList.size(); i++) {
            ActionButton actionButton = notificationPayload.actionButtonList.get(i);
            Action action = actionButton.action;
            if (action == null) {
                continue;
            }
            Intent intent;
            // remindLater buttons open the snooze dialog; every other type goes through the
            // redirect tracker.
            if ("remindLater".equals(action.actionType)) {
                intent = MoEngageNotificationUtils.getIntentForSnooze(context, notificationPayload.payload, notificationId);
            } else {
                intent = MoEngageNotificationUtils.getRedirectIntent(context, notificationPayload.payload, notificationId);
            }
            intent.putExtra("moe_action_id", actionButton.actionId);
            // The button's action travels as a one-element Action array. Its id is what
            // logNotificationClick reports as gcm_action_id.
            intent.putExtra("moe_action", new Action[]{actionButton.action});
            // Each button gets its own request code so FLAG_UPDATE_CURRENT cannot overwrite
            // another button's extras. For id 7, buttons 0 and 1 use 1007 and 1008.
            int requestCode = notificationId + (i + 1000);
            PendingIntent actionPendingIntent = PendingIntent.getActivity(context, requestCode,
                    intent, PendingIntent.FLAG_UPDATE_CURRENT);
            // An empty or unknown icon name gives 0.
            NotificationCompat.Action mnAction = new NotificationCompat.Action(getImageResourceId(actionButton.icon),
                    actionButton.title, actionPendingIntent);
            builder.addAction(mnAction);
        }
    }

    /**
     * Retrieves the resource id of the drawable name passed in.
     *
     * @param drawableName Name of the drawable whose id is required. Do not specify the extension.
     * @return resource id of the drawable name passed. 0 in all other cases.
     */
    private int getImageResourceId(String drawableName) {
        if (MoEUtils.isEmptyString(drawableName)) {
            return 0;
        }
        int drawableId = 0;
        try {
            // App drawables take precedence over platform drawables with the same name.
            drawableId = context.getResources().getIdentifier(drawableName,
                    "drawable", context.getPackageName());

            if (drawableId > 0) {
                return drawableId;
            }

            // Falls back to the platform's drawables
            drawableId = R.drawable.class.getField(drawableName).getInt(null);
            if (drawableId > 0) {
                return drawableId;
            }
        } catch (Exception ex) {
            Logger.e(TAG + " getImageResourceId() : ", ex);
        }

        return 0;
    }

    private void setNotificationLargeIcon(NotificationCompat.Builder builder) {
        // Below Lollipop no large icon is set; setNotificationSmallIcon uses the configured large
        // icon as the small icon there instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) return;
        if (SdkConfig.getConfig().pushConfig.isLargeIconOptedOut) {
            return;
        }

        Bitmap largeIcon = null;

        // A payload URL wins over the configured icon. If the download returns null, no large icon
        // is set.
        if (!MoEUtils.isEmptyString(notificationPayload.largeIconUrl)) {
            largeIcon = MoEHelperUtils.downloadImageBitmap(notificationPayload.largeIconUrl);
        } else {
            largeIcon = BitmapFactory.decodeResource(context.getResources(), SdkConfig.getConfig().pushConfig.largeIcon, null);
        }
        if (largeIcon != null) {
            builder.setLargeIcon(largeIcon);
        }
    }

    private void setNotificationSmallIcon(NotificationCompat.Builder builder) {
        int smallIconId;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            smallIconId = SdkConfig.getConfig().pushConfig.largeIcon;
        } else {
            smallIconId = SdkConfig.getConfig().pushConfig.smallIcon;
        }
        // -1 means no icon is configured, so no small icon is set.
        if (smallIconId != -1) {
            builder.setSmallIcon(smallIconId);
        }
    }

    public void addAutoDismissIfAny() {
        // -1 means the payload has no auto-dismiss time.
        if (notificationPayload.autoDismissTime == -1) {
            return;
        }

        Logger.v(TAG + " addAutoDismissIfAny() : Dismiss time: " + notificationPayload.autoDismissTime);

        Intent dismissIntent = new Intent(context, MoEPushReceiver.class);
        // The notification id travels both as an extra and as the request code. Each notification
        // gets its own alarm, and posting again with the same id replaces the earlier alarm.
        dismissIntent.putExtra("MOE_ACTION_NOTIFICATION_AUTO_DISMISS", notificationId);
        dismissIntent.setAction("MOE_ACTION_NOTIFICATION_AUTO_DISMISS");

        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, notificationId, dismissIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // RTC_WAKEUP takes wall-clock milliseconds, so autoDismissTime is an absolute time in
        // seconds and is converted by multiplying by 1000. The alarm wakes the device to broadcast
        // the dismiss action.
        alarmMgr.set(AlarmManager.RTC_WAKEUP, notificationPayload.autoDismissTime * 1000, pendingIntent);
    }

    public void addClickAndClearCallbacks(NotificationCompat.Builder builder) {
        Intent deleteIntent = new Intent(context, MoEPushWorker.class);
        // The full payload goes with the clear action to MoEPushWorker through getService.
        deleteIntent.putExtras(notificationPayload.payload);
        deleteIntent.setAction("ACTION_NOTIFICATION_CLEARED");
        int requestCode = (int) (notificationId | 0x1f5);
        PendingIntent deletePendingIntent = PendingIntent.getService(context, requestCode, deleteIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setDeleteIntent(deletePendingIntent);
        // The tap intent uses notificationId as its request code. FLAG_UPDATE_CURRENT replaces the
        // extras of an existing matching PendingIntent with this intent's.
        PendingIntent intent = PendingIntent.getActivity(context, notificationId,
                actionIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(intent);
    }

    public NotificationCompat.Builder buildImageNotification(NotificationCompat.Builder builder) {
        // The rich channel is created before the download, so it exists even when no image ends up
        // shown.
        createRichNotificationChannelIfRequired();
        Bitmap bitmap = MoEHelperUtils.downloadImageBitmap(notificationPayload.imageUrl);
        bitmap = MoEngageNotificationUtils.scaleLandscapeBitmap(context, bitmap);
        // With no image, the text builder is returned untouched, keeping its big-text style and
        // its original channel.
        if (bitmap == null) return builder;
        NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
        /* Provide the bitmap, typically used in {@link NotificationCompat.BigPictureStyle} */
        bigPictureStyle.bigPicture(bitmap);
        bigPictureStyle.setBigContentTitle(HtmlCompat.fromHtml(notificationPayload.text.title, 63));
        // From Android N the message is always the summary line. Earlier versions prefer the
        // payload summary and fall back to the message.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            bigPictureStyle.setSummaryText(HtmlCompat.fromHtml(notificationPayload.text.message, 63));
        } else if (!MoEUtils.isEmptyString(notificationPayload.text.summary)) {
            bigPictureStyle.setSummaryText(HtmlCompat.fromHtml(notificationPayload.text.summary, 63));
        } else {
            bigPictureStyle.setSummaryText(HtmlCompat.fromHtml(notificationPayload.text.message, 63));
        }
        // This replaces the big-text style and keeps the channel that setUpNotificationChannel chose.
        builder.setStyle(bigPictureStyle);
        builder.setChannelId(notificationPayload.channelId);
        return builder;
    }

    public NotificationCompat.Builder buildTextNotification() {
        // Must run before the builder is created, because it may rewrite
        // notificationPayload.channelId, which the next line uses.
        setUpNotificationChannel();
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, notificationPayload.channelId);
        builder.setContentTitle(HtmlCompat.fromHtml(notificationPayload.text.title, 63));
        builder.setContentText(HtmlCompat.fromHtml(notificationPayload.text.message, 63));
        if (!MoEUtils.isEmptyString(notificationPayload.text.summary)) {
            builder.setSubText(HtmlCompat.fromHtml(notificationPayload.text.summary, 63));
        }
        setNotificationSmallIcon(builder);
        setNotificationLargeIcon(builder);
        if (SdkConfig.getConfig().pushConfig.notificationColor != -1) {
            // notificationColor is a color resource id resolved here; -1 leaves the color unset.
            builder.setColor(context.getResources().getColor(SdkConfig.getConfig().pushConfig.notificationColor));
        }
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.setBigContentTitle(HtmlCompat.fromHtml(notificationPayload.text.title, 63));
        bigTextStyle.bigText(HtmlCompat.fromHtml(notificationPayload.text.message, 63));
        if (!MoEUtils.isEmptyString(notificationPayload.text.summary)) {
            bigTextStyle.setSummaryText(HtmlCompat.fromHtml(notificationPayload.text.summary, 63));
        }
        builder.setStyle(bigTextStyle);
        if (!MoEUtils.isEmptyString(notificationPayload.sound)) {
            // The sound is a raw resource name inside the app; for example, "chime" resolves to
            // the app's res/raw/chime file.
            Uri soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/raw/" + notificationPayload.sound);
            if (soundUri != null) {
                builder.setSound(soundUri);
            }
        }
        // Buttons are added last, after the style and sound are set.
        addActionButtonToNotification(builder);
        return builder;
    }

    /**
     * Creates a {@link android.app.NotificationChannel} for {@link android.os.Build.VERSION_CODES#O}
     * to display image notifications.
     */
    public void createRichNotificationChannelIfRequired() {
        // The rich channel has no sound and no vibration.
        MoEngageNotificationUtils.createChannelIfRequired(context, "moe_rich_content", "Rich Notification", false, true);
    }

    /**
     * Sets up the channel for the current notification.
     * If Re-notification flag is present then use Silent channel.
     * If the requested channel id is not found then use Default channel id
     */
    private void setUpNotificationChannel() {
        // Re-notifications go to the silent rich channel so they do not sound again. Otherwise, a
        // channel id with no existing channel falls back to the default one. Before O every id
        // counts as existing and is kept.
        if (MoEngageNotificationUtils.isReNotification(notificationPayload.payload)) {
            notificationPayload.channelId = "moe_rich_content";
        } else if (!MoEngageNotificationUtils.isNotificationChannelExists(context,
                notificationPayload.channelId)) {
            notificationPayload.channelId = "moe_default_channel";
        }
    }
}
