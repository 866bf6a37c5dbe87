/*
 * String keys that name categories of payment data: offers, preferred payment, partial payment and
 * display amount. PARTIAL_PAYMENT is stored as "payment_mode", so the constant name and its string
 * differ. Companion holds identical copies of all four values, and RUNTIME retention keeps the
 * annotation available to reflection.
 */
package com.lormevan.consumer.bookingconfirmation.model.widgets;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface PaymentDataCategory {

    String OFFERS = "offers";
    String PREFERRED_PAYMENT = "preferred_payment";
    String PARTIAL_PAYMENT = "payment_mode";
    String DISPLAY_AMOUNT = "display_amount";

    PaymentDataCategory.Companion COMPANION = Companion.$$INSTANCE;

    public static final class Companion {
        public static final String OFFERS = "offers";
        public static final String PREFERRED_PAYMENT = "preferred_payment";
        public static final String PARTIAL_PAYMENT = "payment_mode";
        public static final String DISPLAY_AMOUNT = "display_amount";

        public static final Companion $$INSTANCE;

        static {
            Companion companion = new Companion();
            $$INSTANCE = companion;
        }

        private Companion() {
        }
    }
}
