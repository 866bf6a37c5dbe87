/*
 * Holds one private constant, a button height value of 40.
 */
package com.moengage.richnotification.internal.builder;

public final class ExpandedTemplateBuilderKt {

    private static final int BUTTON_HEIGHT = 40;
}
