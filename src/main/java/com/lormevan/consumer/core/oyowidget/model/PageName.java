/*
 * Runtime-retained annotation whose constants name the pages a widget can belong to. It marks
 * String fields, parameters and return values that are meant to hold one of these values. A nested
 * Companion repeats every constant as a static field and has a single INSTANCE. COMPANION exposes
 * that instance, so callers can reach the same strings through an object.
 */
package com.lormevan.consumer.core.oyowidget.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * RUNTIME retention keeps the annotation visible to reflection, not just to the compiler.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface PageName {
    String HOME_PAGE = "Home Page";
    String BCP = "Bcp";
    String HDP = "Hotel Details Page";
    String SP1 = "Search Page 1";
    String WIZARD_PLUS_HOME_PAGE = "Wizard Plus Home";
    String WIZARD_PLUS_PLANS_PAGE = "Wizard Plus Plans";
    String WIZARD_PLUS_SETTINGS_PAGE = "Wizard Plus Setting";
    String WIZARD_PLUS_REFERRAL_PAGE = "Wizard Plus Referral";
    String POST_BOOKING_HOME_PAGE = "Post Booking Home Page";
    String SOFT_CHECK_IN_PAGE = "Soft check in page";

    final class Companion {
        private Companion() {
        }

        /**
         * Each field copies the matching constant above, so a value changed there changes here as
         * well.
         */
        public static final String HOME_PAGE = PageName.HOME_PAGE;
        public static final String BCP = PageName.BCP;
        public static final String HDP = PageName.HDP;
        public static final String SP1 = PageName.SP1;
        public static final String WIZARD_PLUS_HOME_PAGE = PageName.WIZARD_PLUS_HOME_PAGE;
        public static final String WIZARD_PLUS_PLANS_PAGE = PageName.WIZARD_PLUS_PLANS_PAGE;
        public static final String WIZARD_PLUS_SETTINGS_PAGE = PageName.WIZARD_PLUS_SETTINGS_PAGE;
        public static final String WIZARD_PLUS_REFERRAL_PAGE = PageName.WIZARD_PLUS_REFERRAL_PAGE;
        public static final String POST_BOOKING_HOME_PAGE = PageName.POST_BOOKING_HOME_PAGE;
        public static final String SOFT_CHECK_IN_PAGE = PageName.SOFT_CHECK_IN_PAGE;
        public static final Companion INSTANCE = new Companion();
    }

    PageName.Companion COMPANION = PageName.Companion.INSTANCE;
}
