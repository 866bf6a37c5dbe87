/*
 * Holds one shared constant, a button height of 40.
 */
package com.moengage.richnotification.builder;

public final class ExpandedTemplateBuilderKt {

  public static final int BUTTON_HEIGHT = 40;

}
