/*
 * Int codes for the two CTA kinds of the booking info widget, 1001 and 1002, kept distinct so a
 * handler can switch on them. RUNTIME retention keeps the annotation readable by reflection, and
 * Companion duplicates both values.
 */
package com.lormevan.consumer.bookingconfirmation.model.widgets;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface BookingInfoWidgetCtaType {

    int WHATS_APP = 1001;
    int GSTN = 1002;

    BookingInfoWidgetCtaType.Companion COMPANION = Companion.$$INSTANCE;

    public static final class Companion {
        public static final int WHATS_APP = 1001;
        public static final int GSTN = 1002;

        public static final Companion $$INSTANCE;

        static {
            Companion companion = new Companion();
            $$INSTANCE = companion;
        }

        private Companion() {
        }
    }
}
