/*
 * String tags that name reason option kinds in JSON; ReasonOptionItemDeserializer reads them and
 * subclasses return them from getType. SOURCE retention drops the annotation after compilation,
 * while the constants stay usable. Companion repeats every value, so a tag change must be made in
 * both lists.
 */
package com.lormevan.consumer.bookingconfirmation.model.api;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ReasonOptionType {

    /**
     * Constant names and wire values differ: CHOICES is "option", and TITLE_SUBTITLE_IMG carries a
     * v2 suffix.
     */
    String CHOICES = "option";
    String TEXT_INPUT = "text_input";
    String IMAGE = "image";
    String CTA_LIST = "cta_list";
    String INFO = "info";
    String TITLE_SUBTITLE_IMG = "title_subtitle_img_v2";
    String PREPAID_DISCOUNT = "prepaid_discount";
    String OFFER = "offer";
    final ReasonOptionType.Companion COMPANION = Companion.$$INSTANCE;

    public static final class Companion {
        public static final String CHOICES = "option";
        public static final String TEXT_INPUT = "text_input";
        public static final String IMAGE = "image";
        public static final String CTA_LIST = "cta_list";
        public static final String INFO = "info";
        public static final String TITLE_SUBTITLE_IMG = "title_subtitle_img_v2";
        public static final String PREPAID_DISCOUNT = "prepaid_discount";
        public static final String OFFER = "offer";
        public static final Companion $$INSTANCE;

        static {
            final Companion companion = new Companion();
            $$INSTANCE = companion;
        }

        private Companion() {
        }
    }
}
