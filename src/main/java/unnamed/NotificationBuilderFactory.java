/*
 * Returns a platform Notification.Builder for callers to configure.
 */
package unnamed;

import android.app.Notification;

public interface NotificationBuilderFactory {

  Notification.Builder createBuilder();
}
