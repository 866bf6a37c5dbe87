/*
 * Holds the soft check-in notification channel id twice, as an interface constant and on a
 * singleton Companion, with the same literal; a change to one must be copied to the other.
 */
package com.lormevan.consumer.notification.channels.model;

public interface OyoNotificationChannelConstants {
    public String SOFT_CHECK_IN_NOTIFICATION_CHANNEL_ID = "check_in_vibrate";

    public static final Companion Companion = OyoNotificationChannelConstants.Companion.$$INSTANCE;

    final class Companion {

        public static final String SOFT_CHECK_IN_NOTIFICATION_CHANNEL_ID = "check_in_vibrate";
        public static final Companion $$INSTANCE = new Companion();

        private Companion() {
        }
    }

}
