/*
 * Runtime-retained annotation holding the design strings "text_cta", "inline_text" and
 * "bordered_button". Companion repeats them, so a rename must change both copies.
 */
package com.lormevan.consumer.hotel_v2.model.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface DesignTypes {
    String TEXT_CTA = "text_cta";
    String INLINE_TEXT = "inline_text";
    String BORDERED_BUTTON = "bordered_button";
    Companion COMPANION = Companion.$$INSTANCE;

    public static final class Companion {
        public static final String TEXT_CTA = "text_cta";
        public static final String INLINE_TEXT = "inline_text";
        public static final String BORDERED_BUTTON = "bordered_button";
        public static final Companion $$INSTANCE = new Companion();

        /**
         * Private, so COMPANION always refers to the single $$INSTANCE.
         */
        private Companion() {
        }

    }
}
