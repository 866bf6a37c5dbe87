/*
 * Two stay kinds as string constants, powerbreak and regular, under a runtime-retained annotation
 * that applies to type uses, with matching copies on a Companion singleton.
 */
package com.lormevan.consumer.hotel_v2.model;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE_USE)
public @interface StayType {
    public static final Companion COMPANION = Companion.$$INSTANCE;
    public static final String POWERBREAK = "powerbreak";
    public static final String REGULAR = "regular";

    public static final class Companion {
        public static final String POWERBREAK = "powerbreak";
        public static final String REGULAR = "regular";
        public static final Companion $$INSTANCE = new Companion();

        private Companion() {
        }
    }
}
