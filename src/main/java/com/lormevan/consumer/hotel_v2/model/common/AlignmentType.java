/*
 * Runtime-retained annotation holding three alignment strings. The nested Companion repeats the
 * same values behind a single instance reachable as COMPANION.
 */
package com.lormevan.consumer.hotel_v2.model.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface AlignmentType {
    String RIGHT_ALIGN = "right";
    String LEFT_ALIGN = "left";
    String CENTER_ALIGN = "center";
    Companion COMPANION = Companion.$$INSTANCE;

    public static final class Companion {
        public static final String RIGHT_ALIGN = "right";
        public static final String LEFT_ALIGN = "left";
        public static final String CENTER_ALIGN = "center";
        public static final Companion $$INSTANCE = new Companion();

        /**
         * A private constructor keeps $$INSTANCE the only Companion.
         */
        private Companion(){
        }
    }
}
