/*
 * String values for a booking's payment category: "pay_at_hotel", "full_pay" and "partial_pay".
 * Comparisons must use these exact strings. Companion mirrors all three constants, so both must
 * change together, and RUNTIME retention keeps the annotation visible at run time.
 */
package com.lormevan.consumer.bookingconfirmation.model.widgets;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface BookingPaymentCategory {

    String PAH = "pay_at_hotel";
    String PAY_FULL = "full_pay";
    String PAY_PARTIAL = "partial_pay";

    BookingPaymentCategory.Companion COMPANION = Companion.$$INSTANCE;

    public static final class Companion {

        public static final String PAH = "pay_at_hotel";
        public static final String PAY_FULL = "full_pay";
        public static final String PAY_PARTIAL = "partial_pay";

        public static final Companion $$INSTANCE;

        static {
            Companion companion = new Companion();
            $$INSTANCE = companion;
        }

        private Companion() {
        }
    }
}
