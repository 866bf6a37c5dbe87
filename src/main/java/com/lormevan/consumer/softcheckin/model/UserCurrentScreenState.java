/*
 * Nine screen-name strings, kept both on the annotation and on a Companion singleton, with
 * readable values that contain spaces. Some values differ from their constant names; for example,
 * CONGRATULATIONS_SCREEN holds "Congratulation Screen" and LOCKED_REWARDS_SCREEN holds "Lock
 * Rewards Screen". Any comparison matches the value, not the name.
 */
package com.lormevan.consumer.softcheckin.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface UserCurrentScreenState {
    String CALL_CUSTOMER_CARE_SCREEN = "Call Customer Care Screen";
    String CONGRATULATIONS_SCREEN = "Congratulation Screen";
    String LOCATION_FETCH_SCREEN = "Location Fetch Screen";
    String LOCKED_REWARDS_SCREEN = "Lock Rewards Screen";
    String RETRY_SCREEN = "Retry Screen";
    String ROOM_NUMBER_SCREEN = "Room Number Screen";
    String TIMER_SCREEN = "Timer Screen";
    String VIEW_TERMS_SCREEN = "View Terms Screen";
    String WINNERS_SCREEN = "Winners Screen";

    public static final Companion COMPANION = Companion.$$INSTANCE;

    /**
     * Each value here repeats the matching annotation constant, so a change must be made in both
     * places.
     */
    public static final class Companion {
        public static final String CALL_CUSTOMER_CARE_SCREEN = "Call Customer Care Screen";

        public static final String CONGRATULATIONS_SCREEN = "Congratulation Screen";

        public static final String LOCATION_FETCH_SCREEN = "Location Fetch Screen";

        public static final String LOCKED_REWARDS_SCREEN = "Lock Rewards Screen";

        public static final String RETRY_SCREEN = "Retry Screen";

        public static final String ROOM_NUMBER_SCREEN = "Room Number Screen";

        public static final String TIMER_SCREEN = "Timer Screen";

        public static final String VIEW_TERMS_SCREEN = "View Terms Screen";

        public static final String WINNERS_SCREEN = "Winners Screen";

        /**
         * The single instance is created here, and the private constructor prevents any other
         * instances.
         */
        public static final Companion $$INSTANCE = new Companion();

        private Companion() {}
    }
}
