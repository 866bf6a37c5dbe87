/*
 * Exposes three notification-channel importance levels as int constants through a singleton
 * Companion reachable from the interface: high is 0, default is 1 and low is 2. The values are
 * assigned in the Companion's static initializer and can be read only through its getters.
 */
package com.lormevan.consumer.notification.channels.model;

public interface OyoNotiChnlPriority {
    Companion Companion = OyoNotiChnlPriority.Companion.$$INSTANCE;

    final class Companion {
        public static final Companion $$INSTANCE;

        public final int getIMPORTANCE_LOW() {
            return IMPORTANCE_LOW;
        }

        public final int getIMPORTANCE_HIGH() {
            return IMPORTANCE_HIGH;
        }

        public final int getIMPORTANCE_DEFAULT() {
            return IMPORTANCE_DEFAULT;
        }

        private static final int IMPORTANCE_DEFAULT;
        private static final int IMPORTANCE_HIGH;
        private static final int IMPORTANCE_LOW;

        private Companion() {
        }

        static {
            IMPORTANCE_HIGH = 0;
            $$INSTANCE = new Companion();
            IMPORTANCE_DEFAULT = 1;
            IMPORTANCE_LOW = 2;
        }

    }
}
