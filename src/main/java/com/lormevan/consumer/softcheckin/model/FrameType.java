/*
 * String constants for two frame types, kept both on the annotation and on a nested Companion
 * singleton with identical values, so either copy can be referenced.
 */
package com.lormevan.consumer.softcheckin.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Runtime retention keeps the annotation readable through reflection.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface FrameType {
    String SOFT_CHECK_IN_FRAME = "soft_check_in_frame";
    String WIZARD_PLUS_BASE_FRAME = "wizard_plus_base_frame";

    public static final Companion COMPANION = Companion.$$INSTANCE;

    public static final class Companion {
        public static final String SOFT_CHECK_IN_FRAME = "soft_check_in_frame";

        public static final String WIZARD_PLUS_BASE_FRAME = "wizard_plus_base_frame";

        public static final Companion $$INSTANCE = new Companion();

        private Companion() {}
    }
}
