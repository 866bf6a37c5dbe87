/*
 * Runtime-retained annotation holding the CTA kind strings "inline", "popup", "deeplink" and
 * "api". The nested Companion duplicates them, so either path gives identical values.
 */
package com.lormevan.consumer.hotel_v2.model.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface CtaType {
    String INLINE = "inline";
    String POPUP = "popup";
    String DEEPLINK = "deeplink";
    String API = "api";
    Companion COMPANION = Companion.$$INSTANCE;

    public static final class Companion {
        public static final String INLINE = "inline";
        public static final String POPUP = "popup";
        public static final String DEEPLINK = "deeplink";
        public static final String API = "api";
        public static final Companion $$INSTANCE = new Companion();

        /**
         * Private, so the only instance is $$INSTANCE, exposed as COMPANION.
         */
        private Companion() {
        }
    }
}
