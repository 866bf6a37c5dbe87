/*
 * Int codes 1 to 4 for the payment widget's CTAs: the pay button, the offer button, other payment
 * methods and the pay mode choice. The values are consecutive and distinct, and Companion mirrors
 * them, so it must stay in step with the top-level constants.
 */
package com.lormevan.consumer.bookingconfirmation.model.widgets;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface BookingPaymentCtaType {

    int PAYMENT_BTN = 1;
    int OFFER_BTN = 2;
    int OTHER_PAYMENT_METHODS_BTN = 3;
    int PAY_MODE = 4;

    BookingPaymentCtaType.Companion COMPANION = Companion.$$INSTANCE;

    public static final class Companion {
        public static final int PAYMENT_BTN = 1;
        public static final int OFFER_BTN = 2;
        public static final int OTHER_PAYMENT_METHODS_BTN = 3;
        public static final int PAY_MODE = 4;

        public static final Companion $$INSTANCE;

        static {
            Companion companion = new Companion();
            $$INSTANCE = companion;
        }

        private Companion() {
        }
    }
}
