/*
 * Turns a NotificationPayload into a notification builder for the push service.
 * buildTextNotification creates the base builder with channel, text, icons, color, big-text style,
 * sound and action buttons, and buildImageNotification can then add a big-picture style to that
 * same builder. Display text is prepared once in the constructor, and rich or HTML payloads are
 * passed through HtmlCompat.fromHtml. addClickAndClearCallbacks attaches the click and dismissal pending
 * intents, and addAutoDismissIfAny schedules an alarm that broadcasts an auto-dismiss action to
 * MoEPushReceiver. The payload is shared mutable state: channel selection rewrites its channelId,
 * so it must run before the builder is created.
 */
package com.moengage.pushbase.internal;

import android.R;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;

import com.moengage.core.SdkConfig;
import com.moengage.core.internal.logger.Logger;
import com.moengage.core.internal.utils.MoEUtils;
import com.moengage.pushbase.MoEPushReceiver;
import com.moengage.pushbase.internal.model.ActionButton;
import com.moengage.pushbase.internal.model.TextContent;
import com.moengage.pushbase.model.NotificationPayload;
import com.moengage.pushbase.push.MoEPushWorker;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import androidx.core.text.HtmlCompat;
import androidx.core.app.NotificationCompat;

/**
 * This class abstracts the notification construction logic from the push service.
 * This constructs different kinds of notifications and returns them to the caller.
 */
public class NotificationBuilder {
    private static final String TAG = "PushBase_5.4.0_NotificationBuilder";

    private final Context context;
    private final NotificationPayload notificationPayload;
    private final int notificationId;
    /**
     * Opened when the notification body is clicked; it is wrapped in an activity pending intent
     * whose request code is notificationId itself.
     */
    private final Intent actionIntent;
    /**
     * Computed once in the constructor from the payload, so later changes to
     * notificationPayload.text are not reflected here.
     */
    private final TextContent textContent;

    /**
     * Notification builder.
     * This is used for building notifications like plain text notifications as well as notifications with a large
     * image as content.
     *
     * @param context             to show notification
     * @param notificationPayload notification Payload
     * @param notificationId      notification id
     * @param actionIntent        intent to open when the notification is clicked
     */
    public NotificationBuilder(Context context, NotificationPayload notificationPayload, int notificationId,
                               Intent actionIntent) {
        this.context = context;
        this.notificationPayload = notificationPayload;
        this.notificationId = notificationId;
        this.actionIntent = actionIntent;
        // Runs last so that notificationPayload is already assigned; getTextContent dereferences
        // notificationPayload.text, so the payload's text must be non-null.
        this.textContent = getTextContent();
    }

    /**
     * Add action button to notification
     *
     * @param notification Notification Builder
     */
    private void addActionButtonToNotification(NotificationCompat.Builder notification) {
        // A null or empty button list means no actions; a button whose action JSON is null is
        // skipped on its own.
        if (notificationPayload.actionButtonList == null || notificationPayload.actionButtonList.isEmpty()) {
            return;
        }
        // A single try wraps the whole loop, so an exception on any button stops all later buttons
        // while earlier ones stay attached. For example, getString throws when the name key is
        // missing.
        try {
            for (int index = 0; index < notificationPayload.actionButtonList.size(); index++) {
                ActionButton actionButton = notificationPayload.actionButtonList.get(index);
                JSONObject actionPayload = actionButton.action;
                if (actionPayload != null) {
                    Intent intent;
                    // The remindLater action gets a snooze intent; every other action name goes
                    // through the redirect intent.
                    if ("remindLater".equals(actionPayload.getString("name"))) {
                        intent = MoEngageNotificationUtils.getIntentForSnooze(
                                context,
                                notificationPayload.payload,
                                notificationId
                        );
                    } else {
                        intent = MoEngageNotificationUtils.getRedirectIntent(
                                context,
                                notificationPayload.payload,
                                notificationId
                        );
                    }
                    intent.putExtra("moe_action_id", actionButton.actionId);
                    // The single action is wrapped into an actions array by getActionPayload and
                    // stored as a string extra.
                    intent.putExtra("moe_action", getActionPayload(actionButton.action).toString());
                    // The request code is offset per button so each button keeps its own pending
                    // intent apart from the body's, which uses notificationId. For example, id 5
                    // with button index 2 gives 5 + 1002 = 1007.
                    PendingIntent pendingIntent = com.moengage.core.internal.utils.UtilsKt.getPendingIntentActivity(
                            context,
                            notificationId + (1000 + index),
                            intent
                    );
                    // If the icon resolves to 0, the button is shown without an image.
                    NotificationCompat.Action action = new NotificationCompat.Action(getImageResourceId(actionButton.icon), actionButton.title, pendingIntent);
                    notification.addAction(action);
                }
            }
        } catch (Exception e) {
            Logger.e(TAG + " addActionButtonToNotification() : ", e);
        }
    }

    /**
     * Returns intrapush-formatted action payload.
     */
    private JSONObject getActionPayload(JSONObject actionPayload) throws JSONException {
        // Produces an object shaped as {"actions":[actionPayload]} holding exactly one action.
        JSONArray actionArray = new JSONArray();
        actionArray.put(actionPayload);
        JSONObject payload = new JSONObject();
        payload.put("actions", actionArray);
        return payload;
    }

    /**
     * Returns ID for the button image.
     */
    private int getImageResourceId(String icon) {
        if (MoEUtils.isEmptyString(icon)) {
            //user doesn't want to show image
            return 0;
        }
        try {
            // Looks in the app's own drawables first; getIdentifier returns 0 when no such name
            // exists, which falls through to the platform lookup.
            int resId = this.context.getResources().getIdentifier(icon, "drawable", this.context.getPackageName());
            if (resId > 0) {
                return resId;
            }
            // Falls back to a platform drawable of the same name, read reflectively from
            // android.R.drawable; an unknown name throws, is logged and yields 0.
            resId = R.drawable.class.getField(icon).getInt(null);
            if (resId > 0) {
                return resId;
            }
        } catch (Exception e) {
            Logger.e(TAG + " getImageResourceId() : ", e);
        }
        return 0;
    }

    private TextContent getTextContent() {
        // For rich and HTML payloads, title, message and summary are each passed to HtmlCompat.fromHtml with 63,
        // and an empty summary becomes an empty string instead. Plain payloads keep the raw
        // strings.
        if (this.notificationPayload.isRichPush || this.notificationPayload.hasHtmlContent) {
            return new TextContent(
                    HtmlCompat.fromHtml(
                            notificationPayload.text.title,
                            63
                    ),
                    HtmlCompat.fromHtml(
                            notificationPayload.text.message,
                            63
                    ),
                    MoEUtils.isEmptyString(this.notificationPayload.text.summary) ? ""
                            : HtmlCompat.fromHtml(
                                    notificationPayload.text.summary,
                                    63
                            )
            );
        } else {
            return new TextContent(
                    notificationPayload.text.title,
                    notificationPayload.text.message,
                    notificationPayload.text.summary);
        }
    }

    /**
     * Set notification large icon.
     * The icon is downloaded from the payload's large icon url if present, otherwise the configured large icon is used.
     */
    private void setNotificationLargeIcon(NotificationCompat.Builder notification) {
        // Below API 21 no large icon is set at all, and the display flag in push config can also
        // switch it off.
        if (Build.VERSION.SDK_INT < 21) {
            return;
        }

        if (!SdkConfig.getConfig().push.getMeta().isLargeIconDisplayEnabled()) {
            return;
        }

        Bitmap largeIcon;
        // A payload URL takes priority and is downloaded synchronously on the calling thread;
        // otherwise the configured large icon resource is decoded.
        if (!MoEUtils.isEmptyString(notificationPayload.largeIconUrl)) {
            largeIcon = MoEUtils.downloadImageBitmap(notificationPayload.largeIconUrl);
        } else {
            largeIcon = BitmapFactory.decodeResource(
                    context.getResources(),
                    SdkConfig.getConfig().push.getMeta().getLargeIcon(),
                    null
            );
        }
        // A failed download or decode gives null, leaving the notification without a large icon.
        if (largeIcon != null) {
            notification.setLargeIcon(largeIcon);
        }
    }

    /**
     * Used to set small icon of notification  on notification builder instance.
     *
     * @param notificationBuilder Notification builder instance
     */
    private void setNotificationSmallIcon(NotificationCompat.Builder notificationBuilder) {
        int icon;
        // Before Lollipop the configured large icon resource is used as the small icon. A value of
        // -1 marks an unset icon, and then no icon is applied.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            icon = SdkConfig.getConfig().push.getMeta().getLargeIcon();
        } else {
            icon = SdkConfig.getConfig().push.getMeta().getSmallIcon();
        }
        if (icon != -1) {
            notificationBuilder.setSmallIcon(icon);
        }
    }

    private void setUpNotificationChannel() {
        // Mutates notificationPayload.channelId, which buildTextNotification reads right after
        // this to create the builder.
        if (MoEngageNotificationUtils.isReNotification(notificationPayload.payload)) {
            // re-notifications are posted on the rich content channel
            notificationPayload.channelId = "moe_rich_content";
            return;
        }
        // A channel id that already exists on the device is kept; otherwise it is replaced with
        // the default channel.
        if (MoEngageNotificationUtils.isNotificationChannelExists(context, notificationPayload.channelId)) {
            return;
        }
        notificationPayload.channelId = "moe_default_channel";
    }

    /**
     * This method sets an alarm which is executed at specified time and clears the notification
     */
    public void addAutoDismissIfAny() {
        // A value of -1 means no auto dismissal was requested.
        if (this.notificationPayload.autoDismissTime == -1) {
            return;
        }
        Logger.v(TAG + " addAutoDismissIfAny() : Dismiss time: " + this.notificationPayload.autoDismissTime);
        AlarmManager alarmManager;
        PendingIntent pendingIntent;
        // The notification id is both the extra value and the request code, so each notification
        // gets its own alarm and a later call for the same id replaces it.
        Intent broadcastIntent = new Intent(this.context, MoEPushReceiver.class);
        broadcastIntent.putExtra("MOE_ACTION_NOTIFICATION_AUTO_DISMISS", notificationId);
        broadcastIntent.setAction("MOE_ACTION_NOTIFICATION_AUTO_DISMISS");
        pendingIntent = com.moengage.core.internal.utils.UtilsKt.getPendingIntentBroadcast(
                context,
                notificationId,
                broadcastIntent
        );
        alarmManager = (AlarmManager) this.context.getSystemService(Context.ALARM_SERVICE);
        // autoDismissTime is read as seconds since the epoch and multiplied into milliseconds in
        // long arithmetic; 120 becomes 120000. RTC_WAKEUP fires at that wall-clock time, waking
        // the device if needed.
        alarmManager.set(
                AlarmManager.RTC_WAKEUP,
                notificationPayload.autoDismissTime * 1000L,
                pendingIntent
        );
    }

    /**
     * Must be given the builder before it is built; both pending intents use notificationId as the
     * request code, one for dismissal and one for clicks.
     */
    public void addClickAndClearCallbacks(NotificationCompat.Builder builder) {
        //handle button click.
        //handle notification clear as well
        Intent clearIntent = new Intent(this.context, MoEPushWorker.class);
        // The full payload bundle goes into the clear intent, so MoEPushWorker receives the same
        // data the notification was built from.
        clearIntent.putExtras(this.notificationPayload.payload);
        clearIntent.setAction("ACTION_NOTIFICATION_CLEARED");
        // This unqualified UtilsKt resolves to the class in this package, not the core utils class
        // used for the click intent below.
        builder.setDeleteIntent(
                UtilsKt.getClearPendingIntent(
                        context,
                        notificationId,
                        clearIntent
                )
        );

        builder.setContentIntent(
                com.moengage.core.internal.utils.UtilsKt.getPendingIntentActivity(
                        context,
                        notificationId,
                        actionIntent
                )
        );
    }

    /**
     * This is used to build notification with Big Picture as content.
     * <p>
     * If the image cannot be loaded, the given builder is returned unchanged.
     * </p>
     */
    public NotificationCompat.Builder buildImageNotification(NotificationCompat.Builder builder) {
        // The download runs on the calling thread. If the download or scaling fails, the result is
        // null and the builder passed in comes back untouched, keeping its text style.
        Bitmap downloadImageBitmap = MoEUtils.downloadImageBitmap(notificationPayload.imageUrl);
        Bitmap scaledImage = MoEngageNotificationUtils.scaleLandscapeBitmap(context, downloadImageBitmap);
        if (scaledImage == null) {
            //should use text notification
            return builder;
        }
        NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle().bigPicture(scaledImage);
        bigPictureStyle.setBigContentTitle(this.textContent.getTitle());
        // On Nougat and later the message is always the expanded summary line; older versions
        // prefer the payload summary and fall back to the message when it is empty.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            bigPictureStyle.setSummaryText(this.textContent.getMessage());
        } else if (!com.moengage.core.internal.utils.UtilsKt.isNullOrEmpty(this.textContent.getSummary())) {
            bigPictureStyle.setSummaryText(this.textContent.getSummary());
        } else {
            bigPictureStyle.setSummaryText(this.textContent.getMessage());
        }
        builder.setStyle(bigPictureStyle);
        // Passes the channel id that setUpNotificationChannel chose earlier to the builder.
        builder.setChannelId(notificationPayload.channelId);
        return builder;
    }

    /**
     * Return a builder for simple text notification, this is also used for building fallback notification in case all rich push notification fails.
     */
    public NotificationCompat.Builder buildTextNotification() {
        // Must run before the builder is constructed, because the channel id passed to it may be
        // rewritten here.
        setUpNotificationChannel();
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(
                this.context,
                this.notificationPayload.channelId);
        notificationBuilder.setContentTitle(textContent.getTitle()).setContentText(textContent.getMessage());
        //summary text
        if (!com.moengage.core.internal.utils.UtilsKt.isNullOrEmpty(textContent.getSummary())) {
            notificationBuilder.setSubText(textContent.getSummary());
        }
        setNotificationSmallIcon(notificationBuilder);
        setNotificationLargeIcon(notificationBuilder);

        // A value of -1 means no color is configured; any other value is treated as a color
        // resource id and resolved through the app resources.
        if (SdkConfig.getConfig().push.getMeta().getNotificationColor() != -1) {
            notificationBuilder.setColor(
                    context.getResources().getColor(SdkConfig.getConfig().push.getMeta().getNotificationColor()));
        }

        // The expanded text style repeats title and message, and adds the summary only when one is
        // present.
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle().setBigContentTitle(textContent.getTitle()).bigText(textContent.getMessage());
        if (!com.moengage.core.internal.utils.UtilsKt.isNullOrEmpty(textContent.getSummary())) {
            bigTextStyle.setSummaryText(textContent.getSummary());
        }
        notificationBuilder.setStyle(bigTextStyle);

        // The custom sound is looked up by name in the app's res/raw, so a sound named chime
        // resolves to raw/chime in the app package. Re-notifications never get a sound set.
        if (!MoEUtils.isEmptyString(notificationPayload.sound) && !MoEngageNotificationUtils.isReNotification(notificationPayload.payload)) {
            Uri sound = Uri.parse("android.resource://" + context.getPackageName() + "/raw/" + notificationPayload.sound);
            if (sound != null) {
                notificationBuilder.setSound(sound);
            }
        }
        // Buttons are added last, after all text, icon and style setup.
        addActionButtonToNotification(notificationBuilder);
        return notificationBuilder;
    }
}
