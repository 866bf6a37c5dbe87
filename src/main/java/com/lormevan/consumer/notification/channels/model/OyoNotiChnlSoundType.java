/*
 * Exposes three notification sound-type keys as String constants through a singleton Companion
 * reachable from the interface: "alert_generic", "alert_offer" and "alert_sale". They are assigned
 * in the Companion's static initializer and can be read only through its getters.
 */
package com.lormevan.consumer.notification.channels.model;

public interface OyoNotiChnlSoundType {
    Companion Companion = OyoNotiChnlSoundType.Companion.$$INSTANCE;

    final class Companion {
        public static final Companion $$INSTANCE = new Companion();

        public final String getALERT_GENERIC() {
            return ALERT_GENERIC;
        }

        public final String getALERT_OFFER() {
            return ALERT_OFFER;
        }

        public final String getALERT_SALE() {
            return ALERT_SALE;
        }

        private static final String ALERT_GENERIC;
        private static final String ALERT_OFFER;
        private static final String ALERT_SALE;

        private Companion() {
        }


        static {
            ALERT_GENERIC = "alert_generic";
            ALERT_OFFER = "alert_offer";
            ALERT_SALE = "alert_sale";
        }
    }
}
