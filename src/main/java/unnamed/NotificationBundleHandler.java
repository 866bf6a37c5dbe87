package unnamed;

import android.os.Bundle;

/**
 * Handles the extras of a push notification that opened the app: the open is reported with the
 * notification's type and title.
 */
public class NotificationBundleHandler {

    public void handle(Bundle bundle) {
        if (bundle == null) {
            return;
        }
        String type = bundle.getString("notification_type", "no_type");
        String title = bundle.getString("notification_title", bundle.getString("title", ""));
        new NotificationAnalytics().trackNotificationClicked(type + ":" + title);
    }
}
