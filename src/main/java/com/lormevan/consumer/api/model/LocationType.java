/*
 * A runtime-retained int-constant annotation naming three location kinds, 10001 to 10003, which
 * can mark types, parameters and type uses. The nested Companion repeats the same values and
 * exposes a single shared instance through COMPANION.
 */
package com.lormevan.consumer.api.model;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.PARAMETER, ElementType.TYPE_USE})
public @interface LocationType {

    int CITY = 10001;
    int LOCALITY = 10002;
    int COUNTY = 10003;

    Companion COMPANION = Companion.$$INSTANCE;

    // These values must stay equal to the annotation's own constants, since either set may be used
    // for comparison.
    final class Companion {
        public static final int CITY = 10001;
        public static final int LOCALITY = 10002;
        public static final int COUNTY = 10003;
        public static final Companion $$INSTANCE;

        private Companion() {
        }

        static {
            Companion companion = new Companion();
            $$INSTANCE = companion;
        }
    }
}
