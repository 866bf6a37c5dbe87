/*
 * Groups private string key constants for user attribute fields: name, value, rating, widget id
 * and the latitude and longitude coordinates.
 */
package com.moengage.inapp.internal.html;

/**
 * Declared final, so no subclass can add to these constants.
 */
public final class HtmlJavaScriptInterfaceKt {

  private static final String USER_ATTRIBUTE_NAME = "name";

  private static final String USER_ATTRIBUTE_VALUE = "value";

  private static final String USER_ATTRIBUTE_RATING = "rating";

  private static final String USER_ATTRIBUTE_WIDGET_ID = "widgetId";

  private static final String USER_ATTRIBUTE_LATITUDE = "latitude";

  private static final String USER_ATTRIBUTE_LONGITUDE = "longitude";
}
