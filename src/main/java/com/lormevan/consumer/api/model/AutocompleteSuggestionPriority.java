/*
 * Runtime-retained marker for int priority levels 1 to 3, usable on types, fields, parameters and
 * type uses. The nested Companion repeats the same three values as static fields. It also exposes
 * one shared instance through the Companion field, so either access path yields equal numbers.
 */
package com.lormevan.consumer.api.model;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.FIELD, ElementType.PARAMETER, ElementType.TYPE_USE})
public @interface AutocompleteSuggestionPriority {
    int PRIORITY_ONE = 1;

    int PRIORITY_TWO = 2;

    int PRIORITY_THREE = 3;

    Companion Companion = AutocompleteSuggestionPriority.Companion.$$INSTANCE;

    final class Companion {
        public static final int PRIORITY_ONE = 1;
        public static final int PRIORITY_TWO = 2;
        public static final int PRIORITY_THREE = 3;
        public static final Companion $$INSTANCE = new Companion();

        private Companion() {
        }
    }
}
