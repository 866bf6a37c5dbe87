/*
 * Builds and routes local notifications. WorkManager Data is parsed into a NotificationContent and
 * a NotificationClock, and buildNotification turns the content into a NotificationCompat builder
 * on a resolved channel. buildPendingIntent decides what a tap opens from a Bundle that toBundle
 * fills with string values. The analytics object behind getManager is created on first use and
 * only receives reports. The show, cancel, update and log methods post events through it and never
 * touch the tray.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.work.Data;

import com.lormevan.consumer.AppController;
import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.LauncherActivity;
import com.lormevan.consumer.core.api.model.NotificationClock;
import com.lormevan.consumer.core.api.model.NotificationContent;

import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LocalNotificationHelper extends NotificationHelper {
    /**
     * The companion has no members; its marker constructor only delegates to the no-argument one.
     */
    public static final Companion companion = new Companion(null);
    public final Context context;
    /**
     * Holds the lazy analytics object. ManagerInitializer builds it on the first getManager call,
     * and later calls return the same instance.
     */
    public final Lazy managerLazy$delegate;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public LocalNotificationHelper(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.managerLazy$delegate = LazyKt.lazy(ManagerInitializer.INSTANCE);
    }

    /**
     * Reads the permission state from the application instance rather than the stored context; the
     * result goes into the viewed report sent by showNotificationWithState.
     */
    public final boolean areNotificationsEnabled() {
        NotificationManagerCompat from = NotificationManagerCompat.from(AppController.getInstance());
        Intrinsics.checkNotNullExpressionValue(from, "from(AppController.getInstance())");
        return from.areNotificationsEnabled();
    }

    /**
     * Creates the channels through a fresh NotificationHelper on the same context, once per
     * buildNotification call.
     */
    public final void createDefaultChannel() {
        new NotificationHelper(this.context).createNotificationChannels();
    }

    /**
     * Copies every entry as text. A value of 42 is stored as "42" and a null value stays null, so
     * readers must call getString and parse, as buildPendingIntent does for notification_id.
     */
    public final Bundle toBundle(Map<String, ? extends Object> map) {
        Intrinsics.checkNotNullParameter(map, "map");
        Bundle bundle = new Bundle();
        for (Map.Entry<String, ? extends Object> entry : map.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();
            bundle.putString(key, value == null ? null : value.toString());
        }
        return bundle;
    }

    /**
     * Falls back to the default channel when the API level is below 26, when the id is null, or
     * when no channel with that id exists. XOR with true negates channelExists, so an existing id
     * comes back unchanged.
     */
    public final String resolveChannelId(String channelId) {
        if (Build.VERSION.SDK_INT >= 26) {
            if (channelId == null) {
                return "moe_default_channel";
            }
            return new NotificationChannelManager().channelExists(channelId) ^ true ? "moe_default_channel" : channelId;
        }
        return "moe_default_channel";
    }

    /**
     * Returns null for an empty URL or when no bitmap comes back, which makes buildNotification
     * fall back to the big text style.
     */
    public final NotificationCompat.BigPictureStyle buildBigPictureStyle(String imageUrl, String title, String summary) {
        if (TextUtils.isEmpty(imageUrl)) {
            return null;
        }
        Bitmap bitmap = ImageLoader.with(context).url(imageUrl).getBitmap();
        if (bitmap == null) {
            return null;
        }
        return new NotificationCompat.BigPictureStyle().bigPicture(bitmap).setBigContentTitle(title).setSummaryText(summary);
    }

    public final NotificationCompat.BigTextStyle buildBigTextStyle(String text) {
        NotificationCompat.BigTextStyle bigText = new NotificationCompat.BigTextStyle().bigText(text);
        Intrinsics.checkNotNullExpressionValue(bigText, "BigTextStyle().bigText(text)");
        return bigText;
    }

    /**
     * Applies each optional field only when it is present; a null flag leaves the builder default.
     * A ttl of 0, the default from createContentFromData, sets no timeout, while 60000 would
     * remove the notification after 60000 ms.
     */
    public final NotificationCompat.Builder buildNotification(NotificationContent notificationContent) {
        Intrinsics.checkNotNullParameter(notificationContent, "notificationContent");
        // Runs before resolveChannelId, so channels created here already count when it checks for
        // the requested id.
        createDefaultChannel();
        String resolveChannelId = resolveChannelId(notificationContent.getChannelId());
        // The fallback channel belongs to the push SDK, which this build doesn't start.
        ensureChannel(resolveChannelId);
        // The large icon is decoded from the launcher resource again on every build.
        Bitmap decodeResource = BitmapFactory.decodeResource(AppController.getInstance().getResources(), R.drawable.ic_launcher);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this.context, resolveChannelId);
        builder.setLargeIcon(decodeResource);
        builder.setSmallIcon(R.drawable.ic_oyo_small);
        builder.setContentTitle(notificationContent.getTitle()).setContentText(notificationContent.getText());
        Boolean autoCancel = notificationContent.getAutoCancel();
        if (autoCancel != null) {
            builder.setAutoCancel(autoCancel.booleanValue());
        }
        Boolean sticky = notificationContent.isSticky();
        if (sticky != null) {
            builder.setOngoing(sticky.booleanValue());
        }
        Number ttl = notificationContent.getTtl();
        if (ttl != null) {
            long longValue = ttl.longValue();
            if (longValue > 0) {
                builder.setTimeoutAfter(longValue);
            }
        }
        Boolean playSound = notificationContent.getPlaySound();
        // Sound is set only when play_sound is true and the platform returns a default URI; a null
        // URI leaves the builder without a sound.
        if (playSound != null && playSound.booleanValue()) {
            Uri defaultUri = RingtoneManager.getDefaultUri(2);
            if (defaultUri != null) {
                builder.setSound(defaultUri);
            }
        }
        // The expanded view uses the image with the title and text when one loads, and otherwise
        // shows the full text.
        NotificationCompat.BigPictureStyle buildBigPictureStyle = buildBigPictureStyle(notificationContent.getImageUrl(), notificationContent.getTitle(), notificationContent.getText());
        if (buildBigPictureStyle != null) {
            builder.setStyle(buildBigPictureStyle);
        } else {
            builder.setStyle(buildBigTextStyle(notificationContent.getText()));
        }
        Intrinsics.checkNotNullExpressionValue(builder, "builder");
        return builder;
    }

    public final LocalNotificationAnalytics getManager() {
        return (LocalNotificationAnalytics) this.managerLazy$delegate.getValue();
    }

    /**
     * Absent string keys give null. A missing hour gives 0 and a missing validity gives the
     * default from the keys object. The expiry key is a literal here, while the other keys come
     * from NotificationDataKeys.KEYS.
     */
    public final NotificationClock createClockFromData(Data data) {
        Intrinsics.checkNotNullParameter(data, "data");
        NotificationClock notificationClock = new NotificationClock();
        NotificationDataKeys.ReminderKeys notificationDataKeys = NotificationDataKeys.KEYS;
        notificationClock.setRepeatType(data.getString(notificationDataKeys.getTypeKey()));
        notificationClock.setHour(data.getInt(notificationDataKeys.getHourKey(), 0));
        notificationClock.setDay(data.getString(notificationDataKeys.getDayKey()));
        notificationClock.setExpiryDate(data.getString("expiry_date"));
        notificationClock.setDate(data.getString(notificationDataKeys.getDateKey()));
        notificationClock.setValidityDays(data.getInt(notificationDataKeys.getValidityDaysKey(), notificationDataKeys.getDefaultValidityDays()));
        return notificationClock;
    }

    /**
     * Missing keys fall back to id 0, auto-cancel on, no sound, not sticky and ttl 0. The Boolean
     * and ttl fields are therefore never null, and buildNotification's null checks always pass for
     * content built here.
     */
    public final NotificationContent createContentFromData(Data data) {
        Intrinsics.checkNotNullParameter(data, "data");
        NotificationContent notificationContent = new NotificationContent();
        notificationContent.setId(data.getInt("notification_id", 0));
        notificationContent.setChannelId(data.getString("channel_id"));
        notificationContent.setTitle(data.getString("title"));
        notificationContent.setText(data.getString("text"));
        notificationContent.setImageUrl(data.getString("image_url"));
        notificationContent.setAutoCancel(Boolean.valueOf(data.getBoolean("auto_cancel", true)));
        notificationContent.setPlaySound(Boolean.valueOf(data.getBoolean("play_sound", false)));
        notificationContent.setSticky(Boolean.valueOf(data.getBoolean("sticky", false)));
        notificationContent.setTtl(Long.valueOf(data.getLong("ttl", 0L)));
        return notificationContent;
    }

    /**
     * Chooses between two targets: a VIEW intent on web_url, or the launcher activity carrying the
     * whole bundle as extras.
     */
    public final PendingIntent buildPendingIntent(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        String title = bundle.getString("title");
        String notificationType = bundle.getString("notification_type");
        String webUrl = bundle.getString("web_url");
        // The bundle holds every value as text (toBundle); without the key the notification opens in the app.
        String inAppValue = bundle.getString("in_app");
        // parseBoolean ignores case and treats any text other than "true" as false, so "TRUE"
        // opens in the app and "no" does not.
        boolean inApp = inAppValue == null || Boolean.parseBoolean(inAppValue);
        // Only rich_content with in_app false and a non-empty web_url opens the URL. For example,
        // rich_content with in_app missing still goes to the launcher.
        if (!TextUtils.isEmpty(notificationType) && Intrinsics.areEqual("rich_content", notificationType) && !inApp && !TextUtils.isEmpty(webUrl)) {
            Intent richIntent = new Intent("android.intent.action.VIEW", Uri.parse(webUrl));
            // Every rich intent shares request code 0. FLAG_IMMUTABLE is passed only from API 23,
            // where it exists.
            PendingIntent richPendingIntent = PendingIntent.getActivity(context.getApplicationContext(), 0, richIntent, Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0);
            Intrinsics.checkNotNullExpressionValue(richPendingIntent, "getActivity(applicationContext, 0, richIntent, 0)");
            return richPendingIntent;
        }
        Intent launcherIntent = new Intent(context.getApplicationContext(), LauncherActivity.class);
        // Clears the existing task so the launcher starts fresh with these extras.
        launcherIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        launcherIntent.setAction("com.google.android.c2dm.intent.RECEIVE");
        launcherIntent.putExtra("is_notification", true);
        launcherIntent.putExtra("notification_title", title);
        launcherIntent.putExtra("notification_type", notificationType);
        launcherIntent.putExtra("source", "local_notification");
        // The bundle is copied last, so any bundle key named like an extra set above, such as
        // notification_type, overwrites that extra.
        launcherIntent.putExtras(bundle);
        // Flag 134217728 is FLAG_UPDATE_CURRENT, so a pending intent with the same request code
        // gets the new extras: each notification's id is its own code, so its tap keeps its extras.
        String notificationId = bundle.getString("notification_id");
        // An empty id uses the shared request code from the keys object, and id "7" gives request
        // code 7. A non-numeric id makes Integer.parseInt throw NumberFormatException.
        int requestCode = TextUtils.isEmpty(notificationId) ? NotificationDataKeys.KEYS.getRequestCode() : Integer.parseInt(notificationId);
        PendingIntent launcherPendingIntent = PendingIntent.getActivity(context.getApplicationContext(), requestCode, launcherIntent, 134217728);
        Intrinsics.checkNotNullExpressionValue(launcherPendingIntent, "getActivity(applicationC\u2026tent.FLAG_UPDATE_CURRENT)");
        return launcherPendingIntent;
    }

    /**
     * Only reports the notification as invalid through the analytics object; nothing is posted.
     */
    public final void showNotification(Integer notificationId, String label, String detail) {
        getManager().postInvalidNotification(notificationId, label, detail);
    }

    /**
     * Adds the current enabled state from areNotificationsEnabled to the viewed report.
     */
    public final void showNotificationWithState(Integer notificationId, String label, String detail) {
        getManager().postViewedNotification(notificationId, label, areNotificationsEnabled(), detail);
    }

    /**
     * Reports expiry only and does not remove a posted notification.
     */
    public final void cancelNotification(Integer notificationId, String label, String detail) {
        getManager().postExpiredNotification(notificationId, label, detail);
    }

    /**
     * Reports that the worker ran.
     */
    public final void updateNotification(Integer notificationId, String label, String detail) {
        getManager().postWorkerExecuted(notificationId, label, detail);
    }

    // Names the callers use for the methods above.
    public final NotificationClock parseClock(Data data) { return createClockFromData(data); }

    public final NotificationContent parseNotificationContent(Data data) { return createContentFromData(data); }

    public final PendingIntent createContentIntent(Bundle bundle) { return buildPendingIntent(bundle); }

    /**
     * Reaches the analytics object as a worker-executed event.
     */
    public final void logNotificationReceived(Integer notificationId, String label, String detail) { updateNotification(notificationId, label, detail); }

    /**
     * Reaches the analytics object as a viewed event that carries the enabled state.
     */
    public final void logNotificationShown(Integer notificationId, String label, String detail) { showNotificationWithState(notificationId, label, detail); }

    /**
     * Reaches the analytics object as an invalid event.
     */
    public final void logNotificationSkipped(Integer notificationId, String label, String detail) { showNotification(notificationId, label, detail); }

    /**
     * Reaches the analytics object as an expired event.
     */
    public final void logNotificationExpired(Integer notificationId, String label, String detail) { cancelNotification(notificationId, label, detail); }
}
