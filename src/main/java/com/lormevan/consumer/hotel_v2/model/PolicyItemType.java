/*
 * String constants that name policy item kinds, grouped under an annotation type, with the same
 * values repeated on a Companion singleton. Because retention is SOURCE, uses of the annotation
 * are checked only when compiling, though the constants are still compiled in.
 */
package com.lormevan.consumer.hotel_v2.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface PolicyItemType {
    public static final Companion COMPANION = Companion.$$INSTANCE;
    public static final String BULLET_LIST = "bullet_list";
    public static final String CICO = "checkin_checkout";
    public static final String CTA_LIST = "cta_list";
    public static final String LINK = "link";
    public static final String TREE_DISPLAY = "tree_display";

    public static final class Companion {
        public static final String BULLET_LIST = "bullet_list";
        public static final String CICO = "checkin_checkout";
        public static final String CTA_LIST = "cta_list";
        public static final String LINK = "link";
        public static final String TREE_DISPLAY = "tree_display";
        public static final Companion $$INSTANCE = new Companion();

        private Companion() {
        }
    }
}
