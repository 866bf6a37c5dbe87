/*
 * Holds fixed integer ids, one per named field: _all is 0 and the other fifteen names take each
 * value from 1 to 15 exactly once. The class has no methods or state, so callers only read these
 * constants.
 */
package net.calnero.paytm.nativesdk.data;

public class BR {
  /**
   * Zero sits outside the 1 to 15 range used by every other id, so it never collides with them.
   */
  public static final int _all = 0;

  public static final int data = 3;

  public static final int fullscreen = 8;

  public static final int hotelAmenitiesBindingModel = 9;

  public static final int hotelDescriptionBindingModel = 14;

  public static final int hotelDescriptionExpandedState = 6;

  public static final int hotelDescriptionHomeTagBindingModel = 1;

  public static final int hotelInformationBindingModel = 15;

  public static final int hotelInformationTagBindingModel = 2;

  public static final int hotelRestrictionBindingModel = 7;

  public static final int clickListener = 13;

  public static final int marqueeColorWidgetBindingModel = 11;

  public static final int subtitle = 10;

  public static final int title = 5;

  public static final int titleSubtitleImageInlineBindingModel = 4;

  public static final int value = 12;
}
