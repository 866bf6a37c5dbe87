/*
 * Int states 1, 2 and 3 for a CTA's progress: loading, success and failure. No state uses 0, so a
 * default int field matches none of them. Companion mirrors the values.
 */
package com.lormevan.consumer.bookingconfirmation.model.widgets;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface CtaState {

    int LOADING = 1;
    int SUCCESS = 2;
    int FAILED = 3;

    CtaState.Companion COMPANION = Companion.$$INSTANCE;

    public static final class Companion {

        public static final int LOADING = 1;
        public static final int SUCCESS = 2;
        public static final int FAILED = 3;

        public static final Companion $$INSTANCE;

        static {
            Companion companion = new Companion();
            $$INSTANCE = companion;
        }

        private Companion() {
        }
    }
}
