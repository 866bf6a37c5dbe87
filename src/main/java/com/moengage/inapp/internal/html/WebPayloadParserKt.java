/*
 * Holds two private string constants that name the latitude and longitude argument keys.
 */
package com.moengage.inapp.internal.html;

public final class WebPayloadParserKt {

  private static final String ARGUMENT_LATITUDE = "latitude";

  private static final String ARGUMENT_LONGITUDE = "longitude";
}
