package unnamed;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.lormevan.consumer.AppController;
import com.lormevan.consumer.R;

/**
 * Sets up the app's notification channels and builds notifications on them.
 */
public class NotificationHelper {
    public static final String GENERAL_CHANNEL = "general";
    public final Context context;

    public NotificationHelper(Context context) {
        this.context = context;
    }

    /**
     * Creates the channels that the app's configuration names, so notifications can be shown from
     * the start.
     */
    public void initialize(Application app) {
        createNotificationChannels();
    }

    public void createNotificationChannels() {
        new NotificationChannelManager().createNotificationChannels();
    }

    /** The event's notification has served its purpose once the event happens, so it is cleared. */
    public void recordEvent(int notificationId) {
        NotificationManagerCompat.from(context).cancel(notificationId);
    }

    /**
     * A low-importance notification on the given channel, which is created first if missing; the
     * channel id also serves as its name.
     */
    public Notification createNotification(String channelId) {
        ensureChannel(channelId);
        return new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.drawable.ic_oyo_small)
                .setOngoing(true)
                .build();
    }

    public void ensureChannel(String channelId) {
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager.getNotificationChannel(channelId) == null) {
                manager.createNotificationChannel(new NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_LOW));
            }
        }
    }

    /** A builder on the app's general channel; the caller fills it in and hands it to show. */
    public static NotificationCompat.Builder createBuilder() {
        return new NotificationCompat.Builder(AppController.getInstance(), GENERAL_CHANNEL);
    }

    public void show(String tag, int id, NotificationCompat.Builder builder) {
        Notification notification = builder.build();
        if (Build.VERSION.SDK_INT >= 26) {
            ensureChannel(notification.getChannelId());
        }
        NotificationManagerCompat.from(context).notify(tag, id, notification);
    }

    public void cancel(String tag, int id) {
        NotificationManagerCompat.from(context).cancel(tag, id);
    }
}
