/*
 * String constants for a button's locked and unlocked states, kept both on the annotation and on a
 * Companion singleton.
 */
package com.lormevan.consumer.softcheckin.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface LockUnlockButtonState {
    String LOCKED_STATE = "lock_state";
    String UNLOCK_STATE = "unlock_state";

    public static final Companion COMPANION = Companion.$$INSTANCE;

    public static final class Companion {
        /**
         * These values must match the annotation's constants.
         */
        public static final String LOCKED_STATE = "lock_state";

        public static final String UNLOCK_STATE = "unlock_state";

        public static final Companion $$INSTANCE = new Companion();

        private Companion() {}
    }
}
