/*
 * String actions for the CTAs of a positive rating prompt: "play_store" and "dismiss". Code that
 * compares a received action must use these exact lowercase values. Companion repeats both, so
 * either access path gives the same strings.
 */
package com.lormevan.consumer.bookingconfirmation.model.widgets;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface PositiveRatingCtaType {

    String PLAY_STORE = "play_store";
    String DISMISS = "dismiss";

    PositiveRatingCtaType.Companion COMPANION = Companion.$$INSTANCE;

    public static final class Companion {

        public static final String PLAY_STORE = "play_store";
        public static final String DISMISS = "dismiss";

        public static final Companion $$INSTANCE;

        static {
            Companion companion = new Companion();
            $$INSTANCE = companion;
        }

        private Companion() {
        }
    }
}
