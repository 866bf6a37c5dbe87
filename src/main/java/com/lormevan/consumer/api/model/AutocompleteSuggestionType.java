/*
 * Runtime-retained marker for the suggestion kinds 1001 to 1003, allowed on types, parameters and
 * type uses but not fields. The Companion class mirrors the constants and shares one instance
 * through the Companion field.
 */
package com.lormevan.consumer.api.model;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.PARAMETER, ElementType.TYPE_USE})
public @interface AutocompleteSuggestionType {

    int SENTENCE = 1001;

    int LOCATIONS = 1002;

    int HOTELS = 1003;

    Companion Companion = AutocompleteSuggestionType.Companion.$$INSTANCE;

    final class Companion {
        public static final int SENTENCE = 1001;
        public static final int LOCATIONS = 1002;
        public static final int HOTELS = 1003;
        public static final Companion $$INSTANCE = new Companion();

        private Companion() {
        }
    }
}
