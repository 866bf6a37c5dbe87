/*
 * Wraps Android notification-channel calls. One method makes sure a channel exists and moves a
 * notification onto it unless the user has turned the channel off; the other reports whether a
 * channel is usable, treating a missing one as enabled.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

public class NotificationChannelHelper {

    public static Notification ensureChannelAndRebuild(Context context, NotificationManager nm, Notification notification, String channelId, String channelDescription) {
        // Creating a channel whose id already exists leaves its user-set importance unchanged, so
        // the importance read back below reflects the user's choice.
        nm.createNotificationChannel(new NotificationChannel(channelId, channelDescription, NotificationManager.IMPORTANCE_DEFAULT));
        NotificationChannel notificationChannel = nm.getNotificationChannel(channelId);
        if (notificationChannel.getImportance() == NotificationManager.IMPORTANCE_NONE) {
            return null;
        }
        Notification.Builder builder = Notification.Builder.recoverBuilder(context, notification);
        builder.setChannelId(channelId);
        return builder.build();
    }

    public static boolean isChannelEnabled(NotificationManager notification, String channelId) {
        NotificationChannel notificationChannel = notification.getNotificationChannel(channelId);
        return notificationChannel == null || notificationChannel.getImportance() != NotificationManager.IMPORTANCE_NONE;
    }

}
