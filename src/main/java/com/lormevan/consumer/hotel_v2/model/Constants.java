/*
 * Runtime-retained annotation type holding one string key, total_no_of_items, which is repeated in
 * a Companion singleton; the two copies must stay equal.
 */
package com.lormevan.consumer.hotel_v2.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Constants {
    public static final String TOTAL_NO_OF_ITEMS = "total_no_of_items";
    Companion COMPANION = Companion.$$INSTANCE;

    final class Companion {
        public static final String TOTAL_NO_OF_ITEMS = "total_no_of_items";
        public static final Companion $$INSTANCE = new Companion();

        private Companion() {}
    }
}
