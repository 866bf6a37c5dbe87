/*
 * Thin wrapper that forwards badge updates and notification-config updates, each with a cart id,
 * to its own LocalNotificationScheduler.
 */
package unnamed;

import com.lormevan.consumer.core.api.model.NotificationConfig;

import java.util.List;

public final class NotificationConfigManager {


    public final LocalNotificationScheduler delegate = new LocalNotificationScheduler();

    /**
     * The count and cart id go to the scheduler's cancelNotification.
     */
    public void updateBadge(int cartItemCount, Integer cartId) {
        delegate.cancelNotification(cartItemCount, cartId);
    }

    public void updateConfigs(List<NotificationConfig> notifications, Integer cartId) {
        delegate.scheduleWorkRequests(notifications, cartId);
    }
}
