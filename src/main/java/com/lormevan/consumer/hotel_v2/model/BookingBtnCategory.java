/*
 * Runtime-retained annotation type used as a namespace of thirteen string constants that name
 * booking-button categories, such as booking, pay later, prepay, login, sold out and deeplink. The
 * same constants are repeated in the nested Companion, which is reached through COMPANION, so both
 * access paths give identical values.
 */
package com.lormevan.consumer.hotel_v2.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface BookingBtnCategory {
    public static final String BOOK_NOW = "booking";
    public static final String CONTINUE_TO_BOOK = "continue_to_book";
    public static final String CORPORATE = "corporate";
    public static final String DEEP_LINK = "deeplink";
    public static final String LOGIN = "login";
    public static final String PARTIAL_PREPAY = "partial_prepay";
    public static final String PARTIAL_PREPAY_BOOKING = "partial_prepay_booking";
    public static final String PAY_LATER = "pay_later";
    public static final String PAY_NOW = "pay_now";
    public static final String PREPAY = "prepay";
    public static final String PREPAY_BOOKING = "prepay_booking";
    public static final String SELECT_PLAN = "select_plan";
    public static final String SOLD_OUT = "soldout";
    /**
     * COMPANION holds the single Companion instance; fields of an annotation type are implicitly
     * public, static and final.
     */
    Companion COMPANION = Companion.$$INSTANCE;

    /**
     * Each value here must stay equal to its counterpart above; changing only one copy makes the
     * two access paths disagree.
     */
    final class Companion {
        public static final String BOOK_NOW = "booking";
        public static final String CONTINUE_TO_BOOK = "continue_to_book";
        public static final String CORPORATE = "corporate";
        public static final String DEEP_LINK = "deeplink";
        public static final String LOGIN = "login";
        public static final String PARTIAL_PREPAY = "partial_prepay";
        public static final String PARTIAL_PREPAY_BOOKING = "partial_prepay_booking";
        public static final String PAY_LATER = "pay_later";
        public static final String PAY_NOW = "pay_now";
        public static final String PREPAY = "prepay";
        public static final String PREPAY_BOOKING = "prepay_booking";
        public static final String SELECT_PLAN = "select_plan";
        public static final String SOLD_OUT = "soldout";
        public static final Companion $$INSTANCE = new Companion();

        /**
         * The private constructor keeps $$INSTANCE the only Companion.
         */
        private Companion() {}
    }
}
