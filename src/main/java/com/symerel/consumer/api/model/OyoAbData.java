/*
 * Turns an A/B config response into typed feature flags. getAbConfigDataMap splits the config
 * string after its first '|' into key:value pairs. parseMap then reads each known short key into a
 * boolean or int field, with false and 0 as defaults. parse always returns a model and also keeps
 * the raw config and the variants. getNewOnboardingMessage uses those variants to look up a
 * message.
 */
package com.symerel.consumer.api.model;

import com.lormevan.consumer.core.api.model.BaseModel;

import android.text.TextUtils;

import java.util.HashMap;

import unnamed.AbVariantUtils;
import unnamed.AbVariants;
import unnamed.CollectionUtils;

public class OyoAbData extends BaseModel {
  public static final String KEY_VARIANT_MSG = "message";
  private static final String KEY_NEW_ONBOARDING_SCREEN = "nob2";
  private static final String KEY_SAVED_HOTELS = "svh";
  private static final String KEY_SHARE_SAVED_HOTELS = "sls";
  private static final String KEY_LAST_BOOKED_HOTEL_TOP = "lbht";
  private static final String KEY_GENERAL_MSG_FOR_HOTEL = "gmfh";
  private static final String KEY_FILTER_FAB_LAYOUT = "ffab";
  private static final String KEY_WHERE_TO_STAY = "wtab";
  private static final String KEY_IMAGE_MANAGER = "aimg";
  private static final String KEY_OTP_COUNT = "otab";
  private static final String KEY_TRUE_CALLER = "trab";
  private static final String KEY_SINCH = "sinc";
  private static final String KEY_HOTEL_MAP_LOCATION = "hmpi";
  private static final String KEY_RECOVERY = "reca";
  private static final String KEY_HOME_BANNER = "hbca";
  private static final String KEY_GOA_LISTING_WEB = "gpwa";
  private static final String KEY_HOME_SIGNUP_REFERRAL_ACTIVE = "nrca";
  private static final String KEY_BOTTOM_NAVIGATION_ENABLED = "hbna";
  private static final String KEY_SIMILAR_HOTELS = "shla";

  public AbVariants mVariants;
  public boolean isSavedHotelsEnabled;
  public boolean isSharingSavedHotelsEnabled;
  public boolean isLastBookedHotelTop;
  public boolean isHotelGeneralMessagingEnabled;
  public boolean useFilterFabLayout;
  public boolean showTrueCaller;
  public boolean showSinch;
  public boolean showRecovery;
  public boolean hotelMapLocations;
  public boolean homePageBannerClickable;
  public boolean homeSignUpReferralCard;
  public boolean bottomNavigationEnabled;
  public boolean goaListingWeb;
  public boolean similarHotelsEnabled;
  public int whereToStay;
  public int imageManager;
  /**
   * The default of 6 holds when no map is parsed. parseMap overwrites it otherwise.
   */
  public int otpDigitsCount = 6;

  public String abServiceConfig;

  /**
   * This never returns null. A null response, or an empty config, gives a default model, and a
   * null response also leaves abServiceConfig and mVariants null.
   */
  public static OyoAbData parse(OyoAbResponse data) {
    OyoAbData model = parseMap(getAbConfigDataMap(data));
    if (model == null) {
      model = new OyoAbData();
    }
    // Add data to it
    if (data != null) {
      model.abServiceConfig = data.config;
      model.mVariants = data.variants;
    }
    return model;
  }

  /**
   * A null map returns null so that parse falls back to a default model.
   */
  private static OyoAbData parseMap(HashMap<String, String> map) {
    if (map == null) {
      return null;
    }

    OyoAbData model = new OyoAbData();
    model.isSavedHotelsEnabled = parseBoolean(map, KEY_SAVED_HOTELS);
    model.isLastBookedHotelTop = parseBoolean(map, KEY_LAST_BOOKED_HOTEL_TOP);
    model.isSharingSavedHotelsEnabled = parseBoolean(map, KEY_SHARE_SAVED_HOTELS);
    model.isHotelGeneralMessagingEnabled = parseBoolean(map, KEY_GENERAL_MSG_FOR_HOTEL);
    model.useFilterFabLayout = parseBoolean(map, KEY_FILTER_FAB_LAYOUT);
    model.whereToStay = parseInt(map, KEY_WHERE_TO_STAY);
    model.imageManager = parseInt(map, KEY_IMAGE_MANAGER);
    // A true flag picks 4 digits, and a missing or false flag picks 6.
    model.otpDigitsCount = parseBoolean(map, KEY_OTP_COUNT) ? 4 : 6;
    model.showTrueCaller = parseBoolean(map, KEY_TRUE_CALLER);
    model.showSinch = parseBoolean(map, KEY_SINCH);
    model.hotelMapLocations = parseBoolean(map, KEY_HOTEL_MAP_LOCATION);
    model.showRecovery = parseBoolean(map, KEY_RECOVERY);
    model.homePageBannerClickable = parseBoolean(map, KEY_HOME_BANNER);
    model.goaListingWeb = parseBoolean(map, KEY_GOA_LISTING_WEB);
    model.homeSignUpReferralCard = parseBoolean(map, KEY_HOME_SIGNUP_REFERRAL_ACTIVE);
    model.bottomNavigationEnabled = parseBoolean(map, KEY_BOTTOM_NAVIGATION_ENABLED);
    model.similarHotelsEnabled = parseBoolean(map, KEY_SIMILAR_HOTELS);
    return model;
  }

  /**
   * A missing key gives false. Otherwise CollectionUtils.toBoolean decides from the stored string.
   */
  private static boolean parseBoolean(HashMap<String, String> map, String key) {
    return map != null && map.containsKey(key)
        && CollectionUtils.toBoolean(map.get(key));
  }

  /**
   * A missing key gives 0. Otherwise CollectionUtils.toInt converts the stored string.
   */
  private static int parseInt(HashMap<String, String> map, String key) {
    return map != null && map.containsKey(key)
        ? CollectionUtils.toInt((Object) map.get(key)) : 0;
  }

  /**
   * Text before the first '|' is dropped, the rest is split on '|', and each piece is split at its
   * first ':'. For example, "x|svh:1|wtab:2" gives {svh=1, wtab=2}. Returns null for a null
   * response or empty config, and an empty map when there is nothing after the first '|'. Pieces
   * with an empty key or empty value are skipped, and a repeated key keeps its last value.
   */
  public static HashMap<String, String> getAbConfigDataMap(OyoAbResponse response) {
    if (response == null) {
      return null;
    }
    String data = response.config;
    if (TextUtils.isEmpty(data)) {
      return null;
    }
    HashMap<String, String> map = new HashMap<>();
    String config = response.config;
    int index = config.indexOf('|');
    // For example, "abc" or "abc|" gives an empty map.
    if (index < 0 || index + 1 >= config.length()) return map;
    // The pipe is escaped because split takes a regex, and trailing empty pieces are dropped by
    // String.split.
    String[] split = config.substring(index + 1).split("\\|");
    if (split.length <= 0) return map;
    map = new HashMap<>();
    for (String s : split) {
      index = s.indexOf(':');
      // A piece with no ':' or ending in ':' is skipped. Splitting at the first ':' means "a:b:c"
      // stores key a with value "b:c".
      if (index < 0 || index + 1 >= s.length()) continue;
      String key = s.substring(0, index);
      String value = s.substring(index + 1, s.length());
      if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) continue;
      map.put(key, value);
    }
    return map;
  }

  /**
   * Finds the variant stored under the onboarding key in mVariants, then reads its message value.
   */
  public String getNewOnboardingMessage() {
    return AbVariantUtils.getValue(KEY_VARIANT_MSG,
        AbVariantUtils.getVariant(KEY_NEW_ONBOARDING_SCREEN, mVariants));
  }
}
