/*
 * Gives each of 41 names a distinct int id, numbered consecutively from 0 to 40 in the
 * alphabetical order of the names, so other code can refer to each name by a stable integer
 * instead of a string.
 */
package net.calnero.paytm.nativesdk.data;

/**
 * Holds only compile-time constants and no state; because each value is a static final int, uses
 * elsewhere are inlined, so renumbering means recompiling every user.
 */
public class BR {
  /**
   * Id 0 goes to _all, which sorts before the lettered names; the others follow from 1.
   */
  public static final int _all = 0;

  public static final int bgColor = 1;

  public static final int bulletItem = 2;

  public static final int clickListener = 3;

  public static final int config = 4;

  public static final int coupon = 5;

  public static final int data = 6;

  public static final int details = 7;

  public static final int dividerVis = 8;

  public static final int faqData = 9;

  public static final int feedback = 10;

  public static final int firstItem = 11;

  public static final int fullscreen = 12;

  public static final int hotelAmenitiesBindingModel = 13;

  public static final int hotelDescriptionBindingModel = 14;

  public static final int hotelDescriptionExpandedState = 15;

  public static final int hotelDescriptionHomeTagBindingModel = 16;

  public static final int hotelInformationBindingModel = 17;

  public static final int hotelInformationTagBindingModel = 18;

  public static final int hotelInformationUrgencyBindingModel = 19;

  public static final int hotelRestrictionBindingModel = 20;

  public static final int imageTextItem = 21;

  public static final int item = 22;

  public static final int marqueeColorWidgetBindingModel = 23;

  public static final int offerItem = 24;

  public static final int primaryText = 25;

  public static final int promotion = 26;

  public static final int promotionDetail = 27;

  public static final int properties = 28;

  public static final int secondItem = 29;

  public static final int secondaryText = 30;

  public static final int subtitle = 31;

  public static final int subtitleItem = 32;

  public static final int tagData = 33;

  public static final int textColorRes = 34;

  public static final int title = 35;

  public static final int titleData = 36;

  public static final int titleSubtitleImageInlineBindingModel = 37;

  public static final int value = 38;

  public static final int viewAllCta = 39;

  /**
   * 40, the highest id, belongs to the name that sorts last.
   */
  public static final int widgetData = 40;
}
