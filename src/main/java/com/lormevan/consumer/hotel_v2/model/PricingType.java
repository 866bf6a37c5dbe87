/*
 * String constants for pricing kinds (coupon and several wallet or membership variants), grouped
 * under an annotation kept at runtime, with the same values repeated on a Companion singleton. The
 * values are plain strings, so callers comparing them must match case exactly.
 */
package com.lormevan.consumer.hotel_v2.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface PricingType {
    public static final Companion COMPANION = Companion.$$INSTANCE;
    public static final String COUPON = "coupon";
    public static final String OYO_MONEY = "oyo_money";
    public static final String OYO_RUPEE = "oyo_rupee";
    public static final String OYO_WIZARD = "oyo_wizard";
    public static final String OYO_WIZARD_RENEWAL = "oyo_wizard_renewal";

    public static final class Companion {
        public static final String COUPON = "coupon";
        public static final String OYO_MONEY = "oyo_money";
        public static final String OYO_RUPEE = "oyo_rupee";
        public static final String OYO_WIZARD = "oyo_wizard";
        public static final String OYO_WIZARD_RENEWAL = "oyo_wizard_renewal";
        public static final Companion $$INSTANCE = new Companion();

        private Companion() {
        }
    }
}
