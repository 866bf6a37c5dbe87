/*
 * Runtime-retained annotation holding the request strings "get" and "post", with the same two
 * values repeated in the Companion class.
 */
package com.lormevan.consumer.hotel_v2.model.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface RequestType {
    String GET = "get";
    String POST = "post";
    Companion COMPANION = Companion.$$INSTANCE;

    public final static class Companion {
        public static final String GET = "get";
        public static final String POST = "post";
        public static final Companion $$INSTANCE = new Companion();

        /**
         * Private, leaving $$INSTANCE as the only Companion.
         */
        private Companion() {
        }
    }
}
