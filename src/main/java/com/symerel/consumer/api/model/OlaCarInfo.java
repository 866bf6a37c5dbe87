/*
 * Describes one cab category by its lowercase id, with an ETA, distance and an optional ride
 * estimate. Static helpers map an id to an icon string, a category name and the id used for
 * estimates. The two Delhi region ids share the mini handling for categories and estimates, while
 * their icons split between mini and sedan.
 */
package com.symerel.consumer.api.model;

import com.lormevan.consumer.api.model.OlaRideEstimate;

import com.lormevan.hotel.bizlibrary.R;

import unnamed.ResourceUtils;

public class OlaCarInfo {
  public static final String ID_MINI = "mini";
  public static final String ID_PRIME = "prime";
  public static final String ID_SEDAN = "sedan";
  public static final String ID_MICRO = "micro";
  public static final String ID_DELHI_TO_NCR = "delhi to ncr";
  public static final String ID_WITHIN_DELHI = "within delhi";

  public String id;
  public String display_name;
  /**
   * -1 stands for an ETA that has not been set yet.
   */
  public int eta = -1;
  public float distance;

  public OlaRideEstimate rideEstimate;

  public OlaCarInfo() {
  }

  public OlaCarInfo(String id) {
    this.id = id;
  }

  /**
   * A switch on a String throws NullPointerException when id is null. Any id not listed returns
   * null.
   */
  public String getCarIcon() {
    String icon = null;
    switch (id) {
      case ID_MINI:
      case ID_WITHIN_DELHI:
        icon = ResourceUtils.getString(R.string.icon_cab_mini);
        break;
      case ID_SEDAN:
      case ID_DELHI_TO_NCR:
        icon = ResourceUtils.getString(R.string.icon_cab_sedan);
        break;
      case ID_PRIME:
        icon = ResourceUtils.getString(R.string.icon_cab_prime);
        break;
      case ID_MICRO:
        icon = ResourceUtils.getString(R.string.icon_cab_micro);
        break;
    }
    return icon;
  }

  /**
   * Both region ids map to "compact", and micro maps to its own id. A null id throws, and an
   * unlisted id returns null.
   */
  public static String getCarCategory(String id) {
    String cat = null;
    switch (id) {
      case ID_MINI:
      case ID_WITHIN_DELHI:
      case ID_DELHI_TO_NCR:
        cat = "compact";
        break;
      case ID_SEDAN:
        cat = "economy_sedan";
        break;
      case ID_PRIME:
        cat = "luxury_sedan";
        break;
      case ID_MICRO:
        cat = ID_MICRO;
        break;
    }
    return cat;
  }


  /**
   * Both region ids fall back to the mini estimate. Every other id is returned unchanged, even one
   * that is not listed.
   */
  public static String getCarEstimateId(String id) {
    switch (id) {
      case ID_MINI:
      case ID_WITHIN_DELHI:
      case ID_DELHI_TO_NCR:
        return ID_MINI;
      default:
        return id;
    }
  }

  /**
   * The match ignores case, and a null category gives false because equalsIgnoreCase returns false
   * for null.
   */
  public static boolean isAllowedCategory(String carCategory) {
    return ID_MINI.equalsIgnoreCase(carCategory) || ID_DELHI_TO_NCR.equalsIgnoreCase(carCategory) || ID_PRIME.equalsIgnoreCase(carCategory) ||
            ID_SEDAN.equalsIgnoreCase(carCategory) || ID_MICRO.equalsIgnoreCase(carCategory) || ID_WITHIN_DELHI.equalsIgnoreCase(carCategory);
  }
}
