/*
 * Turns app state and caller arguments into request URL strings for the backend API, mostly with
 * one static method per call. Each method starts a QueryBuilder on a named endpoint or on a given
 * URL, adds path segments and query parameters, and finishes with build or one of its option
 * variants. A few helpers return an unbuilt QueryBuilder or a plain map, so larger queries such as
 * the hotel search can merge them in. Many methods read global state when called, such as the user
 * mode, the user session and AbConfigManager flags, so one call can give different strings as that
 * state changes. imageUploadBody alone builds an OkHttp multipart body instead of a URL.
 */
package unnamed;

import android.location.Location;
import android.net.Uri;
import android.text.TextUtils;

import com.google.android.gms.common.util.ArrayUtils;
import com.google.android.gms.maps.model.LatLng;
import com.lormevan.consumer.AppController;
import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.BookingAvailabilityParams;
import com.lormevan.consumer.api.model.Filters;
import com.lormevan.consumer.api.model.HotelSearchObject;
import com.lormevan.consumer.api.model.SearchParams;
import com.lormevan.consumer.booking.model.api.BookingRequestParams;
import com.lormevan.consumer.react.model.BundleUpdateRequest;
import com.lormevan.consumer.referral.milestone.model.RewardsApiConfig;
import com.lormevan.consumer.search.calendar.CalendarData;
import com.lormevan.consumer.search_v2.domain.models.SearchResultInitData;

import google.place.details.model.SearchLocation;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

// Builds the query strings for the app's API calls.
public class ApiQueryBuilder {

  // base listing fields
  public static final String[] listingFields = new String[]{
      "name",
      "alternate_name",
      "longitude",
      "latitude",
      "category",
      "address",
      "oyo_id",
      "id",
      "formatted_checkin_time",
      "formatted_checkout_time",
      "city",
      "city_id",
      "country_name",
      "country",
      "currency_symbol",
      "short_address",
      "use_oyo_name",
      "padlock",
      "category_wise_pricing",
      "country_id",
  };

  // additional fields for the primary search listing
  public static final String[] searchListingFields = new String[]{
      "room_pricing", "best_image", "popular_location_range", "additional_charge_info", "captains_info",
      "social_rating", "shortlist_info", "guest_ratings", "guided_search_filters", "urgency_info",
      "category_info", "hotel_badge", "match_score", "oyo_wizard", "oyo_owner_discount", "showcase_info",
      "images", "hotel_name_without_category", "category_wise_media", "category_wise_pricing", "summed_price",
      "summed_slasher_price"
  };

  // extended additional fields for the search listing
  public static final String[] searchListingExtendedFields = new String[]{
      "room_pricing", "best_image", "popular_location_range", "additional_charge_info", "captains_info",
      "social_rating", "shortlist_info", "guest_ratings", "guided_search_filters", "urgency_info",
      "category_info", "hotel_badge", "match_score", "oyo_wizard", "oyo_owner_discount", "showcase_info",
      "images", "category_wise_pricing", "categorywise_images.best_image", "category_room_size",
      "hotel_name_without_category", "category_availability", "category_wise_media", "summed_price",
      "summed_slasher_price"
  };

  // additional search listing fields
  public static final String[] searchListingAdditionalFields = new String[]{
      "room_pricing",
      "best_image",
      "shortlist_info",
      "guest_ratings",
      "urgency_info",
      "social_rating",
      "category_info",
      "oyo_wizard",
      "oyo_owner_discount"
  };

  // minimal hotel fields
  public static final String[] minimalHotelFields = new String[]{
      "name",
      "oyo_id",
      "id"
  };

  // fields for hotel detail
  public static final String[] hotelDetailFields = new String[]{
      "room_pricing",
      "images",
      "amenity_list",
      "restrictions",
      "rich_amenities",
      "payment_methods",
      "cancellation_policies",
      "additional_charge_info",
      "captains_info",
      "service_tax_compliance_text",
      "pac_validate_info",
      "shortlist_info",
      "additional_info",
      "social_rating",
      "guest_ratings",
      "urgency_info",
      "mrc_compatible",
      "room_categories",
      "room_categories_with_data",
      "hotel_badge",
      "match_score",
      "base_amount_for_prepaid_discount",
      "oyo_wizard",
      "oyo_owner_discount",
  };

  // additional fields for availability
  public static final String[] availabilityAdditionalFields = new String[]{
      "room_pricing",
      "additional_charge_info",
      "captains_info",
      "pac_validate_info",
      "additional_info",
      "urgency_info",
      "mrc_compatible",
      "room_categories",
      "room_categories_with_data",
      "hotel_badge",
      "match_score",
      "base_amount_for_prepaid_discount",
      "oyo_wizard",
      "oyo_owner_discount",
  };

  /**
   * Extra fields for the navigation menu, offer zone and homepage calls. All three send this same
   * array under additional_fields, so a change here reaches every one of them.
   */
  public static final String[] navigationAdditionalFields = new String[]{
      "ab_service_data",
      "anonymous_user"
  };
  /**
   * Service extras that modifyBookingQuery and bookingUrlQuery send under additional_fields.
   */
  public static final String[] bookingServiceFields = new String[]{
      "services",
      "available_services",
      "foodmenu_tags"
  };
  /**
   * Wallet kinds that walletsInfoQuery sends as fields while AppFlags.enabled is off. With the
   * flag on, that call sends one wallet name as a plain string instead.
   */
  public static final String[] walletFields = new String[]{
      "oyo_money",
      "oyo_cash"
  };
  /**
   * Both autocompleteQuery and autocompleteRequestQuery send this array as additionalFields, so
   * the two calls ask for the same suggestion detail.
   */
  public static final String[] autocompleteFields = new String[]{
      "category",
      "rating",
      "supply",
      "trending",
      "tags",
      "sentenceIntents"
  };
  /**
   * Fields for roomCategoryInfoQuery, which also adds the service set for the hotels call name.
   */
  public static final String[] roomCategoryFields = new String[]{
      "one_liner",
      "category_info",
      "images",
      "restricted_amenities"
  };
  /**
   * Shared as additional_fields by the food order, the food order bill and the menu list queries.
   */
  public static final String[] foodOrderFields = new String[]{
      "tax_enabled",
  };
  /**
   * Both estimated pricing queries ask for these extras, so the plain call and the breakup call
   * request the same data.
   */
  public static final String[] pricingBreakupFields = new String[]{
     "price_breakup",
     "services",
  };
  /**
   * Base service list. addServiceFields copies it before appending online_food_order, so this
   * array itself is not changed.
   */
  public static final String[] mealsServices = new String[]{"meals"};
  /**
   * Sent as additional_fields by loginQuery and loginChatQuery.
   */
  public static final String[] gstnDetailFields = new String[]{"gstn_detail"};
  /**
   * searchFieldsForPage returns this for the fourth search call, whatever the page.
   */
  public static final String[] pointOfInterestServices = new String[]{"point_of_interests"};

  /**
   * Only the endpoint name is given; no parameter is added before build.
   */
  public static String fetchLanguageQuery() {
    return new QueryBuilder()
            .endpoint("fetch_language")
            .build();
  }

  /**
   * Starts from the caller's full URL instead of a named endpoint, so every parameter here is
   * added to that URL.
   */
  public static String ratePlanQuery(String ratePlanUrl, boolean showRatePlan) {
    QueryBuilder query = new QueryBuilder(ratePlanUrl);
    // show_rate_plan is sent only when true. False leaves the parameter out rather than sending
    // false.
    if(showRatePlan) {
      query.putBoolean("show_rate_plan", showRatePlan);
    }
    // The user mode is read from UserModeUtils when the method runs, so it follows the current
    // mode and not one fixed earlier.
    query.putString("user_mode", UserModeUtils.getUserMode());
    return query.build();
  }

  public static String rewardsPlatformQuery(RewardsApiConfig rewardsApiConfig) {
    // A config with no next page asks for page 1. Otherwise the stored page is sent as it is, so a
    // next page of 3 sends current_page 3.
    int currentPage = (rewardsApiConfig.getNextPage() == null) ? 1 : rewardsApiConfig.getNextPage();

    QueryBuilder query = new QueryBuilder().endpoint("rewards_platform");
    query.putInt("current_page", currentPage);
    // Each optional id or meta value is skipped only when null; an empty string still gets sent.
    if(rewardsApiConfig.getCategoryId() != null) {
      query.putString("category_id", rewardsApiConfig.getCategoryId());
    }
    if(rewardsApiConfig.getContestId() != null) {
      query.putString("contest_id", rewardsApiConfig.getContestId());
    }
    if(rewardsApiConfig.getApiMeta() != null) {
      query.putString("api_meta", rewardsApiConfig.getApiMeta());
    }
    // transaction_filters is added only when joinTransactionFilters returns a string. For no
    // selection it returns null and the key is left out.
    String filterQuery = joinTransactionFilters(rewardsApiConfig.getSelectedFilter());
    if(filterQuery != null) {
      query.putString("transaction_filters", filterQuery);
    }
    return query.build();
  }

  // Joins the filters with commas; null when there are none.
  public static String joinTransactionFilters(List<String> filters) {
    if (CommonUtils.isEmpty(filters)) {
      return null;
    }
    StringBuilder builder = new StringBuilder();
    for (String filter : filters) {
      builder.append(filter);
      builder.append(",");
    }
    // The loop puts a comma after each filter, so the string ends in one extra comma, which this
    // removes. For the filters a and b the builder holds a,b, and the result is a,b.
    builder.deleteCharAt(builder.length() - 1);
    return builder.toString();
  }

  public static String upsertQuery() {
    return new QueryBuilder()
            .endpoint("upsert")
            .build();
  }

  /**
   * The path is the endpoint, then the component id, then play; the action goes in the event
   * parameter.
   */
  public static String shakeDetectionQuery(String componentId , String action) {
    return new QueryBuilder().endpoint("fetch_shake_detection")
                    .addPathSegment(componentId)
                    .addPathSegment("play")
                    .putString("event", action)
                    .build();
  }

  public static String existingContactsQuery() {
    return new QueryBuilder()
            .endpoint("get_existing_contacts")
            .build();
  }

  /**
   * Always uses the modify_booking endpoint with the booking id and modify as path segments, plus
   * all guest role names. Unlike bookingsModifyQuery, it also asks for the booking service fields.
   */
  public static String modifyBookingQuery(String bookingId) {
    QueryBuilder query = new QueryBuilder()
            .endpoint("modify_booking");
    query.addPathSegment(bookingId)
            .addPathSegment("modify")
            .putUserModes(GuestRoles.roleNames)
            .putStringArray("additional_fields", bookingServiceFields);

    return query.build();
  }

  /**
   * Appends the component id, then rewards, as path segments.
   */
  public static String shakeWinRewardsQuery(String componentId) {
    return new QueryBuilder().endpoint("fetch_shake_win_rewards")
            .addPathSegment(componentId)
            .addPathSegment("rewards")
            .build();
  }

  /**
   * sms_auto_retrieval is sent whether true or false. getGenerateOtpByPhoneUrl builds the same
   * endpoint and parameter.
   */
  public static String generateByPhoneQuery(boolean smsAutoRetrieval) {
    QueryBuilder query = new QueryBuilder().endpoint("generate_by_phone");
    query.putBoolean("sms_auto_retrieval", smsAutoRetrieval);
    return query.build();
  }

  /**
   * The third argument gives source and the first gives destination, each joined as
   * latitude,longitude; a point at 12.5 and 77.25 becomes 12.5,77.25. Either point may be null and
   * is then left out. placeId is sent only when StringUtils4 says it is not empty.
   */
  public static String placeRoutePathQuery(LatLng startLatLng, String placeId,
      LatLng startLatLng1) {
    QueryBuilder query = new QueryBuilder().endpoint("place_route_path");
    if (startLatLng1 != null) {
      String source = "" + startLatLng1.latitude + "," + startLatLng1.longitude;
      query.putString("source", source);
    }
    if (startLatLng != null) {
      String geoDestination = "" + startLatLng.latitude + "," + startLatLng.longitude;
      query.putString("destination", geoDestination);
    }
    if (!StringUtils4.isEmpty(placeId)) {
      query.putString("placeId", placeId);
    }
    return query.build();
  }

  /**
   * The AbConfigManager migration flag picks the endpoint when the method runs. Both branches then
   * get the same path of booking id and modify, and all guest role names.
   */
  public static String bookingsModifyQuery(String bookingId) {

    QueryBuilder query;

    if (AbConfigManager.getInstance().isBffBookingModifyMigrationEnable()) {
      query = new QueryBuilder().endpoint("bff_bookings_modify");
    } else {
      query = new QueryBuilder().endpoint("modify_booking");
    }

    query.addPathSegment(bookingId)
        .addPathSegment("modify")
        .putUserModes(GuestRoles.roleNames);

    return query.build();
  }

  /**
   * Builds a multipart/form-data body with one part named image_name. The part carries the file
   * under its own file name, with the given media type, and OkHttp reads the file when the body is
   * written.
   */
  public static MultipartBody imageUploadBody(MediaType mediaType, File file) {
    return new MultipartBody.Builder()
        .setType(MultipartBody.FORM)
        .addFormDataPart("image_name", file.getName(), RequestBody.create(mediaType, file))
        .build();
  }

  /**
   * Same shape as generateByPhoneQuery on a different endpoint. getGenerateOtpByUserIDUrl builds
   * the same string.
   */
  public static String generateByUserIdQuery(boolean smsAutoRetrieval) {
    QueryBuilder query = new QueryBuilder().endpoint("generate_by_userId");
    query.putBoolean("sms_auto_retrieval", smsAutoRetrieval);
    return query.build();
  }

  /**
   * tax_info is added only while AbConfigManager says taxes should be shown.
   */
  public static String savedHotelQuery() {
    QueryBuilder query = new QueryBuilder().endpoint("saved_hotel_v2");
    query.putString("user_mode", UserModeUtils.getUserMode());
    if (AbConfigManager.getInstance().isShouldShowTax()) {
      query.putBoolean("tax_info", true);
    }
    return query.build();
  }

  /**
   * Names the client as the Android app and adds the user mode and the special-segment flag. Both
   * are read when the method runs.
   */
  public static String navigationMenuQuery() {
    QueryBuilder query = new QueryBuilder().endpoint("navigation_menu");
    query.putString("client_type", "Android App");
    query.putStringArray("additional_fields", navigationAdditionalFields);
    query.putString("user_mode", UserModeUtils.getUserMode());
    query.putBoolean("in_special_segment", SegmentUtils.isInSpecialSegment());
    return query.build();
  }

  /**
   * Differs from foodOrderBillQuery only in the endpoint name.
   */
  public static String foodOrderQuery() {
    QueryBuilder query = new QueryBuilder().endpoint("food_order");
    query.putStringArray("additional_fields", foodOrderFields);
    return query.build();
  }

  public static String foodOrderBillQuery() {
    QueryBuilder query = new QueryBuilder().endpoint("food_order_bill");
    query.putStringArray("additional_fields", foodOrderFields);
    return query.build();
  }

  public static String homePageOpenTriggerQuery() {
    return new QueryBuilder().endpoint("home_page_open_trigger").build();
  }

  /**
   * transactionMode goes in as the user mode. addPaymentModes then adds the page and card flags
   * for paymentPageType. verify_transactions is added only when it is asked for.
   */
  public static String ordersQuery(String transactionMode, int paymentPageType,
      boolean showStoredCards, boolean verifyTransactions) {
    QueryBuilder query = new QueryBuilder().endpoint("orders");
    query.putUserMode(transactionMode);
    addPaymentModes(query, paymentPageType, showStoredCards);
    if (verifyTransactions) {
      query.putBoolean("verify_transactions", true);
    }
    return query.build();
  }

  /**
   * The booking id and meal type are always sent. scheduled_delivery_time is left out when
   * TextUtils finds deliveryDateTime null or empty.
   */
  public static String foodOrderMenuListQuery(int bookingId, String mealType,
      String deliveryDateTime) {
    QueryBuilder query = new QueryBuilder().endpoint("food_order_menu_list");
    query.putInt("booking_id", bookingId).putString("meal_type", mealType);
    query.putStringArray("additional_fields", foodOrderFields);
    if (!TextUtils.isEmpty(deliveryDateTime)) {
      query.putString("scheduled_delivery_time", deliveryDateTime);
    }
    return query.build();
  }

  /**
   * The hotel id becomes a path segment, and both source and channel name the Android app, as
   * sourceChannelQuery does for a given URL.
   */
  public static String hotelAvailabilityQuery(String hotelId) {
    return new QueryBuilder().endpoint("hotel_availability")
                    .addPathSegment(hotelId)
                    .putUserMode(UserModeUtils.getUserMode())
                    .putString("source", "Android App")
                    .putString("channel", "Android App")
                    .build();
  }

  /**
   * The filter variant of searchListingQuery, which adds the filter types for this endpoint name.
   */
  public static String searchListingFilterQuery(SearchResultInitData searchParams) {
    return searchListingQuery("search_listing_filter", searchParams);
  }

  /**
   * Keeps the caller's URL and adds every guest role name as a user mode.
   */
  public static String userModesQuery(String url) {
    return new QueryBuilder(url).putUserModes(GuestRoles.roleNames).build();
  }

  /**
   * Delegates with sms_auto_retrieval fixed at false.
   */
  public static String generateOtpQuery(String phone, String countryCode, String countryIso,
      String intent, int nod) {
    return generateOtpFullQuery(phone, countryCode, countryIso, intent, nod, false);
  }

  /**
   * The hotel id, dates and all-images flag are always sent. slot is optional. A room category id
   * of 0 or less counts as none, so only a positive rcId adds room_category_id.
   */
  public static String hotelImagesQuery(int hotelId, String checkin, String checkout, int rcId,
      String slot, boolean showAllRoomImages) {

    QueryBuilder query = new QueryBuilder().endpoint("hotel_images");
    query.putInt("hotel_id", hotelId).putString("checkin", checkin).putString("checkout", checkout)
        .putBoolean("show_all_room_images", showAllRoomImages);
    if (!StringUtils4.isEmpty(slot)) {
      query.putString("slot", slot);
    }
    if (rcId > 0) {
      query.putInt("room_category_id", rcId);
    }
    return query.build();
  }

  /**
   * Primary variant; searchListingQuery adds a correlation id for it.
   */
  public static String searchListingPrimaryQuery(SearchResultInitData searchParams) {
    return searchListingQuery("search_listing_primary", searchParams);
  }

  /**
   * Uses payment page type 1. paymentModeParams maps that type to an empty map, so no payment
   * flags are added.
   */
  public static String postBookingPaymentQuery(String invoiceNumber, String userMode) {
    return postBookingPaymentFullQuery(invoiceNumber, userMode, 1, false);
  }

  /**
   * country_code is skipped only when null, but countryIso is also skipped when empty. So an empty
   * country code is still sent, while an empty ISO code is not.
   */
  public static String generateOtpFullQuery(String phone, String countryCode, String countryIso,
      String intent, int nod, boolean smsAutoRetrieval) {
    QueryBuilder query = new QueryBuilder().endpoint("generate_otp");
    query.putString("phone", phone).putInt("nod", nod).putString("intent", intent)
        .putBoolean("sms_auto_retrieval", smsAutoRetrieval);
    if (countryCode != null) {
      query.putString("country_code", countryCode);
    }
    if (!StringUtils4.isEmpty(countryIso)) {
      query.putString("country_iso_code", countryIso);
    }
    return query.build();
  }

  /**
   * Picks additional_fields for one of up to four search calls. On the first page (pageIndex 0),
   * calls 1 and 2 get copies with new_applicable_filters appended. On later pages, or with a null
   * search object, they get the plain lists. Calls 3 and 4 get the same list on any page, and any
   * other count returns null. For example, apiCount 2 on page 0 gives the 25 extended fields plus
   * one, 26 in all.
   */
  public static String[] searchFieldsForPage(int apiCount, HotelSearchObject searchObject) {
    if (searchObject != null && searchObject.pageIndex == 0) {
      if (apiCount == 1) {
        return searchListingFieldsWithApplicableFilters();
      }
      if (apiCount == 2) {
        return secondaryFieldsWithApplicableFilters();
      }
      if (apiCount == 3) {
        return searchListingAdditionalFields;
      }
      if (apiCount == 4) {
        return pointOfInterestServices;
      }
    } else {
      if (apiCount == 1) {
        return searchListingFields;
      }
      if (apiCount == 2) {
        return searchListingExtendedFields;
      }
      if (apiCount == 3) {
        return searchListingAdditionalFields;
      }
      if (apiCount == 4) {
        return pointOfInterestServices;
      }
    }
    return null;
  }

  /**
   * Secondary variant; searchListingQuery adds both the filter types and a correlation id for it.
   */
  public static String searchListingSecondaryQuery(SearchResultInitData searchParams) {
    return searchListingQuery("search_listing_secondary", searchParams);
  }

  /**
   * The path is the invoice number followed by transactions. The user mode is then set, and the
   * payment flags follow paymentModeParams for paymentPageType.
   */
  public static String postBookingPaymentFullQuery(String invoiceNumber, String userMode,
      int paymentPageType, boolean showStoredCards) {
    QueryBuilder query = new QueryBuilder().endpoint("post_booking_payment");
    query.addPathSegment(invoiceNumber).addPathSegment("transactions").putUserMode(userMode);
    addPaymentModes(query, paymentPageType, showStoredCards);
    return query.build();
  }

  /**
   * Every value here is fixed: the client, one widget title and the country code. No argument or
   * session state is read.
   */
  public static String fetchWidgetsQuery() {
    QueryBuilder query = new QueryBuilder().endpoint("fetch_widgets");
    query.putString("app_client", "Android App");
    query.putString("widget_titles[]", "cancel_account_widget");
    query.putString("country_code", "CN");
    return query.build();
  }

  /**
   * The place id becomes a path segment. Finishes with buildWithFlag(false) instead of the plain
   * build used by most queries here.
   */
  public static String hotelSearchByPlaceIdQuery(String placeId) {
    return new QueryBuilder().endpoint("hotel_search_list_by_place_id")
        .addPathSegment(placeId)
        .buildWithFlag(false);
  }

  /**
   * Finishes with buildWithAllOptions(true, true, true), as searchPage1Query, offerZoneQuery and
   * homepageQuery do.
   */
  public static String localitiesRecommendationsQuery(int cityId) {
    QueryBuilder query = new QueryBuilder().endpoint("search_localities_recommendations");
    query.putInt("cityId", cityId);
    return query.buildWithAllOptions(true, true, true);
  }

  /**
   * Passes the ratings string on unchanged.
   */
  public static String postCheckoutReferralQuery(String ratings) {
    QueryBuilder query = new QueryBuilder().endpoint("post_checkout_referral");
    query.putString("ratings", ratings);
    return query.build();
  }

  /**
   * Shared by the primary, filter and secondary listing calls. endPoint names the endpoint and
   * also picks the extras in the switch below. apiCount is 2 when AbConfigManager's listing flag
   * is on and 1 otherwise, and it only chooses the listing field set through
   * searchListingFieldsFor.
   */
  public static String searchListingQuery(String endPoint, SearchResultInitData searchParams) {
    boolean mrcResponse = AbConfigManager.getInstance().isListingMrcEnabled();
    int apiCount = (mrcResponse) ? 2 : 1;

    QueryBuilder query = new QueryBuilder().endpoint(endPoint);

    // query params
    if (searchParams.getAdditionalParams() != null) {
      // Caller-supplied extras go in first, each key with its string value.
      Set<String> keys = searchParams.getAdditionalParams().keySet();
      if (!searchParams.getAdditionalParams().isEmpty()) {
        for (String key : keys) {
          query.putString(key, searchParams.getAdditionalParams().get(key));
        }
      }
    }

    // listing fields
    String[] fields = listingFields;
    // slot_info is requested only when the feature flag is on and this search is not itself a
    // micro-stay search.
    if (!searchParams.isMicroStay() && AbConfigManager.getInstance().isMicroStayEnabled()) {
      fields = concatFields(fields, "slot_info");
    }
    // concatFields returns a new array, so the static listingFields is left unchanged. With
    // slot_info added, the 20 base fields plus slot_info, mystery_deals and distance give 23.
    String[] mysteryDealFields = concatFields(fields, "mystery_deals", "distance");
    // The listing-specific fields come first, then the base set. For apiCount 1 on a later page
    // with slot_info, that is 22 plus 23, so 45 field names.
    String[] allFields = ArrayUtils.concat(
        new String[][]{searchListingFieldsFor(apiCount, searchParams), mysteryDealFields});
    query.putStringArray("fields", allFields);

    // addServiceFields adds the search service set; in corporate mode it sends only the food-order
    // service.
    if (apiCount != 4) {
      addServiceFields(query, "search");
    }

    // getNearbySearch returns a boxed Boolean, so it is null-checked before unboxing; null and
    // false both leave nearby_search out.
    if (searchParams.getNearbySearch() != null && searchParams.getNearbySearch()) {
      query.putBoolean("nearby_search", true);
    }

    // Tax-exclusive pricing is requested whenever AbConfigManager says taxes should be shown.
    if (AbConfigManager.getInstance().isShouldShowTax()) {
      query.putBoolean("tax_exclusive_pricing", true);
    }

    // for pre-applied coupon
    if (!TextUtils.isEmpty(searchParams.getCoupon())) {
      // A pre-applied coupon is sent only when TextUtils finds it non-empty.
      query.putString("requested_coupon", searchParams.getCoupon());
    }

    // Only the three listing endpoint names add extras here; any other endPoint string adds none
    // of them.
    switch (endPoint) {
      case "search_listing_primary":
        query.putString("correlation_id", searchParams.getCorrelationIdOrEmpty());
        break;
      case "search_listing_filter":
        // The filter types come from searchParams for this endpoint name, so the filter and
        // secondary calls can get different lists.
        query.putStringArray("type", searchParams.getFilterTypesForEndpoint(endPoint));
        break;
      case "search_listing_secondary":
        query.putStringArray("type", searchParams.getFilterTypesForEndpoint(endPoint));
        query.putString("correlation_id", searchParams.getCorrelationIdOrEmpty());
        break;
    }

    // other search params
    query.merge(searchListingParams(searchParams));

    // Set after the merge, from the user mode read when the method runs.
    query.putUserMode(UserModeUtils.getUserMode());

    // Proxy parameters are written last, after the merged search parameters and the user mode.
    if (searchParams.getProxyParams() != null) {
      Set<String> keys = searchParams.getProxyParams().keySet();
      for (String key : keys) {
        query.putString(key, searchParams.getProxyParams().get(key));
      }
    }

    return query.build();
  }

  /**
   * Returns an unbuilt QueryBuilder made by QueryBuilder.create, which searchHotelsFullQuery
   * merges into its own query. It fills in dates and times, paging, sorting, room and guest counts
   * and optional filters from SearchParams.
   */
  public static QueryBuilder searchParamsBuilder(SearchParams searchParams, String sortOn,
      Boolean isAscending, int batchIndex, int batchSize, Boolean filterCorporate) {
    QueryBuilder query = QueryBuilder.create();

    String checkin = searchParams.getCheckInDateString();
    String checkout = searchParams.getCheckOutDateString();
    String checkinTime = searchParams.getCheckInTime();
    String checkoutTime = searchParams.getCheckOutTime();

    // When no check-in time is stored, DateUtils.convertDateFormat derives one from the yyyy-MM-dd
    // date in the yyyy-MM-dd'T'HH:mm:ss pattern, with the argument 12. Check-out below is handled
    // the same way.
    if (StringUtils4.isEmpty(checkinTime)) {
      checkinTime = DateUtils.convertDateFormat(checkin, "yyyy-MM-dd",
          "yyyy-MM-dd'T'HH:mm:ss", 12);
    }

    if (StringUtils4.isEmpty(checkoutTime)) {
      checkoutTime = DateUtils.convertDateFormat(checkout, "yyyy-MM-dd",
          "yyyy-MM-dd'T'HH:mm:ss", 12);
    }

    query.putString("available_room_count[checkin]", checkin)
        .putString("available_room_count[checkout]", checkout)
        .putString("checkin_time", checkinTime)
        .putString("checkout_time", checkoutTime);

    // Paging is sent as an offset and a count, and batchIndex counts from zero. Batch 2 of size 20
    // sends offset 40 and count 20; batch 0 starts at 0.
    query.putInt("format_response[batch][offset]", batchIndex * batchSize)
        .putInt("format_response[batch][count]", batchSize);

    // The sort field and the sort direction are separate: either can be sent without the other. A
    // null isAscending leaves the direction out.
    if (!TextUtils.isEmpty(sortOn)) {
      query.putString("format_response[sort_params][sort_on]", sortOn);
    }

    if (isAscending != null) {
      query.putBoolean("format_response[sort_params][ascending]", isAscending);
    }

    // Counts below 1, including 0 or negative values, are raised to 1, so no request asks for zero
    // rooms or guests.
    int roomCount = Math.max(searchParams.getRoomCount(), 1);
    int guestCount = Math.max(searchParams.getGuestCount(), 1);

    query.putInt("available_room_count[min_count]", roomCount);
    query.putInt("available_room_count[occupancy]", guestCount);
    query.putString("rooms_config", searchParams.getRoomsConfig().getInApiFormat());
    // filterCorporate is boxed. Null leaves the corporate wallet filter out, while false sends it
    // as false.
    if (filterCorporate != null) {
      query.putBoolean("filters[filter_on_corporate_wallet]", filterCorporate);
    }
    if (searchParams.isEarlyCheckIn) {
      query.putBoolean("filters[early_checkin]", true);
    }
    // For the shortlist view, a shared shortlist id is added only when the shortlist is someone
    // else's. show_shortlisted is set either way.
    if (searchParams.showShortlisted) {
      if (searchParams.isOthersShortlist()) {
        query.putString("shared_shortlist_id", searchParams.shortlist.shareId);
      }
      query.putBoolean("show_shortlisted", true);
    }
    if (searchParams.requestSearchRedirection) {
      query.putBoolean("search_redirection_enabled", true);
    }
    // pre_apply_coupon_switch is sent as true on every call. source here carries the user mode
    // rather than the app name used elsewhere.
    query.putBoolean("pre_apply_coupon_switch", true);
    query.putString("source", UserModeUtils.getUserMode());
    return query;
  }

  /**
   * The listing counterpart of searchFieldsForPage for SearchResultInitData. A page offset of 0
   * picks the variants with new_applicable_filters. A null data object, a null offset or a
   * non-zero offset picks the plain lists. Any apiCount other than 1 or 2 returns null.
   */
  public static String[] searchListingFieldsFor(int apiCount, SearchResultInitData initData) {
    // getPageOffset is boxed, so it is null-checked before the comparison with 0.
    if (initData != null && initData.getPageOffset() != null && initData.getPageOffset() == 0) {
      if (apiCount == 1) {
        return searchListingFieldsWithApplicableFilters();
      }
      if (apiCount == 2) {
        return secondaryFieldsWithApplicableFilters();
      }
    } else {
      if (apiCount == 1) {
        return searchListingFields;
      }
      if (apiCount == 2) {
        return searchListingExtendedFields;
      }
    }
    return null;
  }

  /**
   * Builds the first search page request for the user's country, with recent searches switched on.
   */
  public static String searchPage1Query(String searchLocationId, CalendarData calendarData,
      String selectedCityId) {
    QueryBuilder query = new QueryBuilder().endpoint("search_page_1");

    // The user country id comes from CommonUtils, given the application instance.
    String userCountry = CommonUtils.getUserCountryId(AppController.getInstance());
    query.putString("country_id", userCountry)
        .putBoolean("recent_search_enabled", true);

    // deal_id carries the search location id and is left out when StringUtils4 finds it empty.
    if (!StringUtils4.isEmpty(searchLocationId)) {
      query.putString("deal_id", searchLocationId);
    }

    // Calendar data is optional. When present, addCalendarParams adds the dates, derived times,
    // counts, rooms config and user time.
    if (calendarData != null) {
      addCalendarParams(query, calendarData);
    }

    // city_id is skipped only when null, so an empty id is still sent.
    if (selectedCityId != null) {
      query.putString("city_id", selectedCityId);
    }

    return query.buildWithAllOptions(true, true, true);
  }

  /**
   * The review, image and reasons are always sent. other_input_reason is skipped when null or
   * exactly empty; a string of spaces is still sent.
   */
  public static String reportReasonsQuery(int reviewId, int imageId, String imageName,
      String[] reason, String otherInputReason) {
    QueryBuilder query = new QueryBuilder().endpoint("report_reasons");
    query.putInt("review_id", reviewId)
        .putInt("image_id", imageId)
        .putString("image_name", imageName)
        .putStringArray("reason", reason);
    if (otherInputReason != null && !otherInputReason.equals("")) {
      query.putString("other_input_reason", otherInputReason);
    }
    return query.build();
  }

  /** Reports a review of the hotel, of the given type, for the chosen reasons and the comment. */
  public static String reportReviewQuery(int hotelId, int reviewId, String reportType, String[] reasons,
      String comment) {
    // The same null-or-empty check as reportReasonsQuery decides whether the comment is sent.
    QueryBuilder query = new QueryBuilder().endpoint("report_review");
    query.putInt("hotel_id", hotelId)
        .putInt("review_id", reviewId)
        .putString("report_type", reportType)
        .putStringArray("reason", reasons);
    if (comment != null && !comment.equals("")) {
      query.putString("comment", comment);
    }
    return query.build();
  }

  /**
   * Sends the device id from DeviceIdentifier, with magik_ab_disable set to true.
   */
  public static String anonymousLoginQuery() {
    QueryBuilder query = new QueryBuilder().endpoint("anonymous_login");
    query.putString("device_id", DeviceIdentifier.getDeviceId());
    query.putBoolean("magik_ab_disable", true);

    return query.build();
  }

  /**
   * Requests the slot_guided_filter widget for the searched city, the user's country, and the
   * dates and times taken from searchParams. deal_id is added only when a deal item is set.
   */
  public static String searchResultWidgetsQuery(HotelSearchObject hotelSearchObject) {
    QueryBuilder query = new QueryBuilder().endpoint("search_result_widgets");
    query.putString("name", "slot_guided_filter");
    query.putString("city", hotelSearchObject.city);
    query.putString("user_country_id", CommonUtils.getUserCountryId(AppController.getInstance()));

    if (hotelSearchObject.dealItem != null) {
      query.putInt("deal_id", hotelSearchObject.dealItem.id);
    }

    SearchParams sp = hotelSearchObject.searchParams;
    query.putString("checkin", sp.getCheckInDateString())
        .putString("checkout", sp.getCheckOutDateString())
        .putString("checkin_time", sp.getCheckInTime())
        .putString("checkout_time", sp.getCheckOutTime());
    return query.build();
  }

  /**
   * Fills a query from the calendar selection; searchPage1Query uses it. Both times come from
   * DateUtils.convertDateFormat, but check-in passes 14 and check-out passes 12, so the two times
   * are not derived alike.
   */
  public static void addCalendarParams(QueryBuilder query, CalendarData calendarData) {
    String checkin = calendarData.getCheckInDate().getDate();
    String checkinTime = DateUtils.convertDateFormat(checkin, "yyyy-MM-dd",
        "yyyy-MM-dd'T'HH:mm:ss", 14);

    String checkout = calendarData.getCheckOutDate().getDate();
    String checkoutTime = DateUtils.convertDateFormat(checkout, "yyyy-MM-dd",
        "yyyy-MM-dd'T'HH:mm:ss", 12);

    // Each count is raised to at least 1, so a config that reports 0 guests sends 1.
    int roomCount = Math.max(calendarData.getRoomsConfig().getRoomCount(), 1);
    int guestCount = Math.max(calendarData.getRoomsConfig().getGuestCount(), 1);
    int totalGuests = Math.max(calendarData.getRoomsConfig().getTotalGuestsCount(), 1);

    String roomConfig = calendarData.getRoomsConfig().getInApiFormat();

    // user_time comes from DateUtils.getUserTime when the method runs.
    query.putString("checkin", checkin)
        .putString("checkout", checkout)
        .putString("checkin_time", checkinTime)
        .putString("checkout_time", checkoutTime)
        .putInt("available_room_count[min_count]", roomCount)
        .putInt("available_room_count[occupancy]", guestCount)
        .putString("rooms_config", roomConfig)
        .putInt("display_total_guests", totalGuests)
        .putString("user_time", DateUtils.getUserTime());
  }

  /**
   * on_boarding_flow is sent only while UserSession reports no logged-in user.
   */
  public static String appInitQuery(String countryIsoCode, List<String> requiredFields) {
    QueryBuilder query = new QueryBuilder().endpoint("app_init");
    query.putString("client_type", "Android App");
    if (!UserSession.isLoggedIn()) {
      query.putBoolean("on_boarding_flow", true);
    }
    // country_iso_code is left out when StringUtils4 finds it empty.
    if (!StringUtils4.isEmpty(countryIsoCode)) {
      query.putString("country_iso_code", countryIsoCode);
    }

    query.putBoolean("social_login_feature", true);
    query.putBoolean("social_ui_enabled", true);

    // A requiredFields list that CommonUtils does not find empty marks the response as partial and
    // sends those keys as an array. Otherwise neither key is sent.
    if(!CommonUtils.isEmpty(requiredFields)) {
      query.putBoolean("is_partial_response", true);
      query.putStringArray("partial_response_keys", requiredFields.toArray(new String[]{}));
    }

    return query.build();
  }

  /**
   * Collects the shared listing-search parameters in a separate builder from QueryBuilder.create,
   * which searchListingQuery merges after its field and endpoint extras.
   */
  public static QueryBuilder searchListingParams(SearchResultInitData searchParams) {

    QueryBuilder query = QueryBuilder.create();
    // The dates, times and rooms_config come from addSearchDates.
    addSearchDates(query, searchParams);
    query.putInt("batchOffset", searchParams.getPageOffsetInt());
    query.putBoolean("is_hop_deal", searchParams.isHopDeal());
    query.putBoolean("married", searchParams.isWalletActive());
    query.putBoolean("relationshipMode", searchParams.isWalletLinked());
    query.putString("searchText", searchParams.getSearchText());
    query.putBoolean("coupleDeal", searchParams.isCoupleDeal());
    query.putBoolean("coupleMode", UserModeUtils.isCoupleMode());
    query.putBoolean("microstay", searchParams.isMicroStay());
    query.putBoolean("relationship_view", !SegmentUtils.isRelationshipViewHidden());
    query.putBoolean("nearbySearch", searchParams.isCurrentLocationSearch());
    query.putBoolean("search_redirection_enabled", searchParams.isSearchRedirectionValue());
    query.putBoolean("filters.price.oyoWizard", searchParams.isOyoWizard());
    query.putBoolean("filters.price.oyoMoneyIncluded", searchParams.isOyoMoneyIncluded());
    query.putInt("searchCountryId", searchParams.getSearchCountryIdInt());
    query.putBoolean("is_deal_flow", searchParams.isDealFlow());
    query.putString("slot_name", searchParams.getSlotNameOrEmpty());

    // Sorting is sent only as a pair: both sortBy keys need a non-empty field and a non-null
    // descending flag.
    if (!StringUtils4.isEmpty(searchParams.getSortOnField()) &&
        searchParams.getSortTypeDescendingBoxed() != null) {
      query.putString("sortBy.sortOn", searchParams.getSortOnField());
      query.putBoolean("sortBy.descending", searchParams.getSortTypeDescendingBoxed());
    }
    query.putBoolean("showShortlistCount", searchParams.isShowShortlistEnabled());

    query.putBoolean("corporate", searchParams.isCorporateMode());

    // Counts are raised to at least 1, as in searchParamsBuilder. display_total_guests uses the
    // total guest count, apart from the occupancy guest count below.
    int roomCount = Math.max(searchParams.getRoomsConfig().getRoomCount(), 1);
    int guestCount = Math.max(searchParams.getRoomsConfig().getGuestCount(), 1);
    int totalGuestCount =
        Math.max(searchParams.getRoomsConfig().getTotalGuestsCount(), 1);

    query.putInt("display_total_guests", totalGuestCount);
    query.putInt("available_room_count[min_count]", roomCount);
    query.putInt("available_room_count[occupancy]", guestCount);
    query.putBoolean("is_slot_search", searchParams.isMicroStay());

    // getShowShortlist is boxed and null-checked. The shared id is optional, but show_shortlisted
    // is set whenever the shortlist is shown.
    if (searchParams.getShowShortlist() != null && searchParams.getShowShortlist()) {
      if (!StringUtils4.isEmpty(searchParams.getShortlistShareId())) {
        query.putString("shared_shortlist_id", searchParams.getShortlistShareId());
      }
      query.putBoolean("show_shortlisted", true);
    }

    // Wizard membership is read from WizardHelper when the method runs.
    query.putBoolean("is_wizard_mode", WizardHelper.getInstance().isActiveMember());
    query.putBoolean("pre_apply_coupon_switch", true);
    query.putString("source", UserModeUtils.getUserMode());
    query.putString("user_time", DateUtils.getUserTime());
    String userCountry = CommonUtils.getUserCountryId(AppController.getInstance());
    query.putString("user_country_id", userCountry);
    return query;
  }

  /**
   * Arrays.copyOf makes a copy one slot longer, so the shared static array stays unchanged. The
   * new last slot, null after the copy, is then filled: 22 fields become 23.
   */
  public static String[] searchListingFieldsWithApplicableFilters() {
    final String[] fields = Arrays.copyOf(searchListingFields, searchListingFields.length + 1);
    fields[fields.length - 1] = "new_applicable_filters";
    return fields;
  }

  /**
   * Same as the method above, for the extended list: 25 fields become 26, with
   * new_applicable_filters last.
   */
  public static String[] secondaryFieldsWithApplicableFilters() {
    final String[] fields = Arrays.copyOf(searchListingExtendedFields, searchListingExtendedFields.length + 1);
    fields[fields.length - 1] = "new_applicable_filters";
    return fields;
  }

  /**
   * Writes the check-in and check-out dates and times and rooms_config. A stored time is used as
   * it is. A null or empty time is derived from its date with DateUtils and the argument 12, as in
   * searchParamsBuilder.
   */
  public static void addSearchDates(QueryBuilder query, SearchResultInitData searchParams) {

    String checkin = searchParams.getCheckInDate().getDate();
    String checkout = searchParams.getCheckOutDate().getDate();
    String checkinTime = !StringUtils4.isEmpty(searchParams.getCheckInTime()) ?
        searchParams.getCheckInTime() : DateUtils.convertDateFormat(checkin, "yyyy-MM-dd",
        "yyyy-MM-dd'T'HH:mm:ss", 12);
    String checkoutTime = !StringUtils4.isEmpty(searchParams.getCheckOutTime()) ?
        searchParams.getCheckOutTime() : DateUtils.convertDateFormat(checkout, "yyyy-MM-dd",
        "yyyy-MM-dd'T'HH:mm:ss", 12);

    query.putString("checkin", checkin);
    query.putString("checkout", checkout);
    query.putString("checkin_time", checkinTime);
    query.putString("checkout_time", checkoutTime);
    query.putString("rooms_config", searchParams.getRoomsConfig().getInApiFormat());
  }

  /**
   * The hotel id is added with putHotelId, then room_category_info as a path segment. Only a
   * positive category id adds category_id.
   */
  public static String roomCategoryInfoQuery(int hotelId, String checkin, String checkout,
      String roomConfig, int roomCategoryId) {
    QueryBuilder query = new QueryBuilder().endpoint("room_category_info");
    query.putHotelId(hotelId).addPathSegment("room_category_info")
        .putStringArray("fields", roomCategoryFields)
        .putString("available_room_count[checkin]", checkin)
        .putString("available_room_count[checkout]", checkout)
        .putString("rooms_config", roomConfig);
    // The hotels call name makes addServiceFields add online_food_order next to meals, outside
    // corporate mode.
    addServiceFields(query, "hotels");
    if (roomCategoryId > 0) {
      query.putInt("category_id", roomCategoryId);
    }
    return query.build();
  }

  /**
   * The search term goes as query and the country id as region. filters.dealId uses a dotted key,
   * unlike the bracketed filter keys of the hotel search, and is sent only when StringUtils4 finds
   * it non-empty.
   */
  public static String autocompleteQuery(String term, String countryId, String placeId) {
    QueryBuilder query = new QueryBuilder().endpoint("autocomplete");
    query.putString("query", term).putString("region", countryId)
        .putStringArray("additionalFields", autocompleteFields);
    if (!StringUtils4.isEmpty(placeId)) {
      query.putString("filters.dealId", placeId);
    }
    return query.build();
  }

  /**
   * Fixed parameters for the Google account sign-in request: client id, account chooser prompt,
   * code response, email and profile scope, and the redirect. It finishes with
   * buildWithOptions(false, false) rather than build.
   */
  public static String googleOauthQuery() {
    QueryBuilder query = new QueryBuilder().endpoint("google_oauth");
    query.putString("client_id", "YOUR_GOOGLE_OAUTH_CLIENT_ID");
    query.putString("prompt", "select_account");
    query.putString("response_type", "code");
    query.putString("scope", "email profile");
    query.putString("redirect_uri", "https://www.app.example/android-deeplink/");
    return query.buildWithOptions(false, false);
  }

  /**
   * Each map entry becomes a string parameter. A null or empty map gives just the endpoint.
   */
  public static String searchHotelsQuery(Map<String, String> additionalFilters) {

    QueryBuilder query = new QueryBuilder().endpoint("search_hotels");

    if (additionalFilters != null && !additionalFilters.isEmpty()) {
      for (String key : additionalFilters.keySet()) {
        query.putString(key, additionalFilters.get(key));
      }
    }
    return query.build();
  }

  /**
   * The input text is sent unchanged.
   */
  public static String placeAutocompleteQuery(String input) {
    QueryBuilder query = new QueryBuilder().endpoint("place_autocomplete");
    query.putString("input", input);
    return query.build();
  }

  /**
   * Builds the hotel search for one of up to four calls per page. It reports, through
   * ExceptionLogger, any query that has nothing narrowing it. The one-element array
   * hasExtraFilters is set by each narrowing parameter here and inside filtersParams, and is read
   * once after build.
   */
  public static String searchHotelsFullQuery(HotelSearchObject hotelSearchObject, int apiCount,
      int authDataGcmListSize) {

    // Search dates are tracked only when searchParams is present.
    if (hotelSearchObject.searchParams != null) {
      SearchTracker.trackSearchDates(authDataGcmListSize,
          hotelSearchObject.searchParams.getCheckInDateString(),
          hotelSearchObject.searchParams.getCheckOutDateString(),
          hotelSearchObject.searchParams.isMicroStay());
    }

    // set once any parameter narrows the search
    final boolean[] hasExtraFilters = {false};

    QueryBuilder query = new QueryBuilder().endpoint("search_hotels");

    // Any caller-supplied parameter counts as narrowing, whatever its key.
    if (hotelSearchObject.additionalQueryParams != null && !hotelSearchObject.additionalQueryParams
        .isEmpty()) {
      for (String key : hotelSearchObject.additionalQueryParams.keySet()) {
        query.putString(key, hotelSearchObject.additionalQueryParams.get(key));
      }
      hasExtraFilters[0] = true;
    }

    // additional_fields depends on apiCount and the page; see searchFieldsForPage.
    query.putStringArray("additional_fields", searchFieldsForPage(apiCount, hotelSearchObject));

    String[] fields = listingFields;
    // slot_info follows the same flag rule as the listing query; a null searchParams skips the
    // check.
    if (hotelSearchObject.searchParams != null) {
      if (!hotelSearchObject.searchParams.isMicroStay()
          && AbConfigManager.getInstance().isMicroStayEnabled()) {
        fields = concatFields(fields, "slot_info");
      }
    }

    // Unlike searchListingQuery, this adds only mystery_deals and not distance, so 20 or 21 base
    // fields become 21 or 22.
    String[] mysteryDealFields = concatFields(fields, "mystery_deals");
    query.putStringArray("fields", mysteryDealFields);

    // The fourth call skips the service fields and, further down, the dates and paging from
    // searchParamsBuilder.
    if (apiCount != 4) {
      addServiceFields(query, "search");
    }

    // The third call counts as narrowed even when no filter is set.
    if (apiCount == 3) {
      hasExtraFilters[0] = true;
    }

    if (hotelSearchObject.isNearbySearch) {
      query.putBoolean("nearby_search", true);
    }

    query.putBoolean("filters[all_room_categories]", true);

    // A location id of 0 is treated as no locality.
    if (hotelSearchObject.location != null && hotelSearchObject.location.id != 0) {
      query.putInt("filters[localities]", hotelSearchObject.location.id);
      hasExtraFilters[0] = true;
    }

    // Coordinates are sent for any non-null location, even one with id 0, and they count as
    // narrowing. Each double becomes a string by concatenation.
    if (hotelSearchObject.location != null) {
      query.putString("filters[coordinates][longitude]", hotelSearchObject.location.lng + "");
      query.putString("filters[coordinates][latitude]", hotelSearchObject.location.lat + "");
      hasExtraFilters[0] = true;
    }

    String distanceFilter = null;
    // The distance comes only from filters and must be non-empty.
    if (hotelSearchObject.filters != null && !TextUtils.isEmpty(hotelSearchObject.filters.distance)) {
      distanceFilter = hotelSearchObject.filters.distance;
    }
    if (!TextUtils.isEmpty(distanceFilter)) {
      query.putString("filters[coordinates][distance]", distanceFilter);
      hasExtraFilters[0] = true;
    }

    // Search type 7 skips the city name. For any other type the object's city comes first, the
    // filters' selected city name is the fallback, and either one counts as narrowing.
    if (hotelSearchObject.searchType != 7) {
      if (!TextUtils.isEmpty(hotelSearchObject.city)) {
        query.putString("filters[coordinates][city]", hotelSearchObject.city);
        hasExtraFilters[0] = true;
      } else if (hotelSearchObject.filters != null && !TextUtils.isEmpty(hotelSearchObject.filters.selectedCityName)) {
        query.putString("filters[coordinates][city]", hotelSearchObject.filters.selectedCityName);
        hasExtraFilters[0] = true;
      }
    }

    // A non-empty city id is sent as its own filter and counts as narrowing.
    if (!TextUtils.isEmpty(hotelSearchObject.cityId)) {
      query.putString("filters[city_id]", hotelSearchObject.cityId);
      hasExtraFilters[0] = true;
    }

    // Only a positive cap is sent, and it does not mark the search as narrowed.
    if (hotelSearchObject.maxAllowedOyoMoney > 0) {
      query.putInt("filters[restrictions][max_oyo_money_allowed]",
          hotelSearchObject.maxAllowedOyoMoney);
    }

    if (AbConfigManager.getInstance().isShouldShowTax()) {
      query.putBoolean("tax_exclusive_pricing", true);
    }

    // A HashSet merges the three tag sources, so a tag given twice is sent once. Its order is not
    // defined, so the order of tags in the string can vary.
    Set<String> tags = new HashSet<>();

    if (!TextUtils.isEmpty(hotelSearchObject.tags)) {
      tags.add(hotelSearchObject.tags);
    }

    // couple collections tag
    if (hotelSearchObject.filterForCouple) {
      tags.add("android-app-couple-collection");
    }

    // selected collections
    if (hotelSearchObject.filters != null && !CommonUtils
        .isEmpty(hotelSearchObject.filters.selectedCollections)) {
      tags.addAll(hotelSearchObject.filters.selectedCollections);
    }
    // The tags go as one list with method ALL, and only when at least one tag was collected.
    if (!tags.isEmpty()) {
      query.putList("filters[tags][list]", tags);
      query.putString("filters[tags][method]", "ALL");
      hasExtraFilters[0] = true;
    }

    // requested_coupon is added only when TextUtils finds the coupon non-empty; it does not count
    // as narrowing.
    if (!TextUtils.isEmpty(hotelSearchObject.requestedCoupon)) {
      query.putString("requested_coupon", hotelSearchObject.requestedCoupon);
    }

    // searchParamsBuilder takes pageIndex and perPageCount as the batch index and size, so page 1
    // of 20 gives offset 20.
    if (apiCount != 4) {
      query.merge(
          searchParamsBuilder(hotelSearchObject.searchParams, hotelSearchObject.sortOn,
              hotelSearchObject.ascending, hotelSearchObject.pageIndex,
              hotelSearchObject.perPageCount, hotelSearchObject.shouldFilterOnCorporateWallet)
      );
    }

    // filtersParams gets the same array, so each filter it adds sets the flag read below. An array
    // is used because a plain boolean argument would be passed by value.
    if (hotelSearchObject.filters != null) {
      query.merge(filtersParams(hotelSearchObject.filters, hasExtraFilters));
    }

    // placeId is the deal id from filters, or null when there are no filters.
    String placeId = hotelSearchObject.filters != null ? hotelSearchObject.filters.getDealId() : null;

    // A selected deal list takes precedence over the single deal id, so only one of the two is
    // sent under filters[deal_id].
    if (hotelSearchObject.filters != null && !CommonUtils.isEmpty(hotelSearchObject.filters.selectedDeal)) {
      query.putList("filters[deal_id]", hotelSearchObject.filters.selectedDeal);
      hasExtraFilters[0] = true;
    } else if (!StringUtils4.isEmpty(placeId)) {
      query.putString("filters[deal_id]", placeId);
      hasExtraFilters[0] = true;
    }

    // The user mode is read when the method runs.
    query.putUserMode(UserModeUtils.getUserMode());

    // Built once, so the same string is both logged and returned.
    String queryString = query.build();

    // an unfiltered search is reported
    if (!hasExtraFilters[0]) {
      // The whole query string is wrapped in a new Exception and logged, and the query is still
      // returned for use.
      ExceptionLogger.logException(new Exception(queryString));
    }

    return queryString;
  }

  /**
   * The query text and region are sent, and maxSuggestionPerClass is fixed at 1.
   */
  public static String sentenceIntentResolverQuery(String region, String query) {
    QueryBuilder queryBuilder = new QueryBuilder().endpoint("sentence_intent_resolver");
    queryBuilder.putString("query", query);
    queryBuilder.putString("region", region);
    queryBuilder.putInt("maxSuggestionPerClass", 1);
    return queryBuilder.build();
  }

  /**
   * Returns a separate builder of filter parameters and sets filterCount[0] to true for each
   * filter it adds. Guest ratings are the exception: they are sent without marking the search as
   * narrowed. filterCount needs at least one element.
   */
  public static QueryBuilder filtersParams(Filters filters, boolean[] filterCount) {
    QueryBuilder query = QueryBuilder.create();
    // Each price bound is sent only when Filters reports it changed for the API call, so a changed
    // minimum alone sends just the minimum.
    if (filters.isMinPriceRangeChangedForApiCall()) {
      query.putInt("filters[room_pricing][min]", filters.getMinSelectedPrice());
      filterCount[0] = true;
    }
    if (filters.isMaxPriceRangeChangedForApiCall()) {
      query.putInt("filters[room_pricing][max]", filters.getMaxSelectedPrice());
      filterCount[0] = true;
    }

    // Amenity, hotel, category and accommodation lists are each sent only when CommonUtils does
    // not find them empty.
    if (!CommonUtils.isEmpty(filters.selectedAmenitiesId)) {
      query.putList("filters[amenities]", filters.selectedAmenitiesId);
      filterCount[0] = true;
    }

    if (!CommonUtils.isEmpty(filters.selectedHotelsList)) {
      query.putList("filters[hotel_ids]", filters.selectedHotelsList);
      filterCount[0] = true;
    }

    if (!CommonUtils.isEmpty(filters.selectedCategoriesId)) {
      query.putList("filters[property_type]", filters.selectedCategoriesId);
      filterCount[0] = true;
    }

    // Pay-at-hotel selection sends postpaid_allowed as true.
    if (filters.isPAHSelected()) {
      query.putBoolean("filters[restrictions][postpaid_allowed]", true);
      filterCount[0] = true;
    }

    if (!CommonUtils.isEmpty(filters.mSelectedAccommodationsId)) {
      query.putList("filters[hotel_type]", filters.mSelectedAccommodationsId);
      filterCount[0] = true;
    }

    if (!CommonUtils.isEmpty(filters.selectedGuestRatingsIds)) {
      query.putList("filters[guest_ratings]", filters.selectedGuestRatingsIds);
    }

    // A non-null place id is written to filters[place_id]; a non-zero selected city id below is
    // written under the same key.
    if (filters.placeId != null) {
      query.putString("filters[place_id]", filters.placeId);
      filterCount[0] = true;
    }

    // A county id of 0 counts as none, and so does a selected city id of 0 below.
    if (filters.selectedCountyId != 0) {
      query.putInt("filters[county_id]", filters.selectedCountyId);
      filterCount[0] = true;
    }

    if (!StringUtils4.isEmpty(filters.keyword)) {
      query.putString("filters[keywords]", filters.keyword);
      filterCount[0] = true;
    }

    if (filters.getSelectedCityId() != 0) {
      query.putInt("filters[place_id]", filters.getSelectedCityId());
      filterCount[0] = true;
    }

    // The query string is skipped only when null, so an empty one still counts as narrowing.
    if (filters.queryString != null) {
      query.putString("filters[query_string]", filters.queryString);
      filterCount[0] = true;
    }

    // Any selected wizard id sends a single true flag; the ids themselves are not sent.
    if (!CommonUtils.isEmpty(filters.selectedOyoWizardIds)) {
      query.putBoolean("filters[oyo_wizard]", true);
      filterCount[0] = true;
    }
    return query;
  }

  /**
   * The path is the booking id. It asks for the short bookingUrlFields set plus the service
   * extras, for all guest roles.
   */
  public static String bookingUrlQuery(String bookingId) {
    QueryBuilder query = new QueryBuilder().endpoint("booking_url");

    query.addPathSegment(bookingId)
        .putStringArray("fields", bookingUrlFields)
        .putStringArray("additional_fields", bookingServiceFields)
        .putUserModes(GuestRoles.roleNames);

    return query.build();
  }

  /**
   * Declared after the method that reads it. Static fields are set when the class is initialised,
   * before a static method can run, so this order causes no problem.
   */
  public static final String[] bookingUrlFields = new String[]{
      "payable_amount",
      "checkin",
      "checkout",
      "status",
  };

  /** Place typeahead for the search text, within the country, under the caller's places session. */
  public static String typeAheadQuery(String input, String countryCode, String sessionToken) {
    QueryBuilder query = new QueryBuilder().endpoint("type_ahead");
    query.putString("input", input).putString("country", countryCode).putString("sessiontoken", sessionToken);
    return query.build();
  }

  /**
   * Same parameters as autocompleteQuery, on the autocomplete_request endpoint.
   */
  public static String autocompleteRequestQuery(String term, String countryId, String placeId) {
    QueryBuilder query = new QueryBuilder().endpoint("autocomplete_request");
    query.putString("query", term).putString("region", countryId)
        .putStringArray("additionalFields", autocompleteFields);
    if (!StringUtils4.isEmpty(placeId)) {
      query.putString("filters.dealId", placeId);
    }
    return query.build();
  }

  /**
   * The path is the intent id, otp, send; paymentResendOtpQuery puts resend in the last place.
   */
  public static String submitOtpQuery(String intentId) {
    QueryBuilder query = new QueryBuilder().endpoint("submit_otp");
    query.addPathSegment(intentId).addPathSegment("otp").addPathSegment("send");
    return query.build();
  }

  /**
   * handset comes from CommonUtils.getHandset, next to magik_ab_disable set to true.
   */
  public static String signUpQuery() {
    QueryBuilder query = new QueryBuilder().endpoint("sign_up");
    query.putBoolean("magik_ab_disable", true);
    query.putString("handset", CommonUtils.getHandset());

    return query.build();
  }

  public static String paymentResendOtpQuery(String intentId) {
    QueryBuilder query = new QueryBuilder().endpoint("payment_resend_otp");
    query.addPathSegment(intentId).addPathSegment("otp").addPathSegment("resend");
    return query.build();
  }

  /**
   * Country code, phone and email are each sent only when non-empty, and the userId argument goes
   * out as email. The phone country ISO code from AppPreferences is optional too. country_iso_code
   * and mode are always added.
   */
  public static String createAccountOnboardingQuery(String userId, String phone, String departureCode, String logintype) {
    QueryBuilder query = new QueryBuilder().endpoint("create_account_onboarding");
    if (!StringUtils4.isEmpty(departureCode)) {
      query.putString("country_code", departureCode);
    }
    if (!StringUtils4.isEmpty(phone)) {
      query.putString("phone", phone);
    }
    if (!StringUtils4.isEmpty(userId)) {
      query.putString("email", userId);
    }
    query.putString("country_iso_code", CommonUtils.getCountryIso(true));

    String isoCode = AppPreferences.getPhoneCountryIso();
    if (!StringUtils4.isEmpty(isoCode)) {
      query.putString("phone_country_iso_code", isoCode);
    }
    query.putString("mode", logintype);
    return query.build();
  }

  /**
   * Both check_verify queries send devise_role as Consumer_Guest, the first name in
   * GuestRoles.roleNames. This one checks an email.
   */
  public static String checkVerifyEmailQuery(String email) {
    QueryBuilder query = new QueryBuilder().endpoint("check_verify");
    query.putString("email", email);
    query.putString("devise_role", "Consumer_Guest");
    return query.build();
  }

  /**
   * Phone variant of checkVerifyEmailQuery: the country code and phone replace the email.
   */
  public static String checkVerifyPhoneQuery(String countryCode, String phone) {
    QueryBuilder query = new QueryBuilder().endpoint("check_verify");
    query.putString("country_code", countryCode);
    query.putString("phone", phone);
    query.putString("devise_role", "Consumer_Guest");
    return query.build();
  }

  /**
   * Asks for the first 100 transactions of the hotel, starting at 0. cashIn 1 sends credited false
   * and 2 sends credited true. Any other value, such as 0, leaves credited out.
   */
  public static String oyoCashTransactionsInfoQuery(int hotelId, int cashIn) {
    QueryBuilder query = new QueryBuilder().endpoint("oyocash_transactions_info");

    query.putHotelId(hotelId);
    query.addPathSegment("transactions");

    query.putInt("start", 0);
    query.putInt("rows", 100);

    switch (cashIn) {
      case 1:
        query.putBoolean("credited", false);
        break;
      case 2:
        query.putBoolean("credited", true);
        break;
      default:
        break;
    }
    return query.build();
  }

  /**
   * The profile id from UserSession goes both in the path through addPathId and as
   * user_profile_id. All three transaction types are requested.
   */
  public static String oyoCoinTransactionsQuery() {
    QueryBuilder query = new QueryBuilder().endpoint("oyo_coin");
    query.addPathId(UserSession.getInstance().getUserProfileId());
    query.addPathSegment("transactions");
    query.putLong("user_profile_id", UserSession.getInstance().getUserProfileId());
    query.putStringArray("transaction_type", new String[]{"CREDIT", "DEBIT", "ALL"});
    return query.build();
  }

  /**
   * The contest id and support become path segments. The faqs and tnc flags are sent whether true
   * or false.
   */
  public static String contestFaqTncQuery(String contestId, boolean faqExists, boolean tncExists) {
    QueryBuilder query = new QueryBuilder().endpoint("contest_faq_tnc");
    query.addPathSegment(contestId).addPathSegment("support").putBoolean("faqs", faqExists)
        .putBoolean("tnc", tncExists);
    return query.build();
  }

  public static String rewardsOfferQuery() {
    QueryBuilder query = new QueryBuilder().endpoint("rewards_offer");
    query.putString("user_mode", UserModeUtils.getUserMode());
    return query.build();
  }

  /**
   * Sends the location-asked flag and the app location permission as given, with the current user
   * mode.
   */
  public static String unlockRewardsQuery(boolean isLocationAsked, boolean hasLocationPermission) {
    QueryBuilder query = new QueryBuilder().endpoint("unlock_rewards");
    query.putBoolean("is_location_asked", isLocationAsked)
        .putBoolean("appLocationPermission", hasLocationPermission)
        .putString("user_mode", UserModeUtils.getUserMode());
    return query.build();
  }

  /**
   * Sends the week number as given, with the current user mode.
   */
  public static String viewWinnersQuery(int week) {
    QueryBuilder query = new QueryBuilder().endpoint("view_winners");
    query.putInt("week", week).putString("user_mode", UserModeUtils.getUserMode());
    return query.build();
  }

  /**
   * The contest id is the only path segment added.
   */
  public static String contestWidgetsQuery(String contestId) {
    QueryBuilder query = new QueryBuilder().endpoint("fetch_contest_widgets");
    query.addPathSegment(contestId);
    return query.build();
  }

  public static String detailBookingAnimationQuery() {
    QueryBuilder query = new QueryBuilder().endpoint("detail_booking_animation");
    return query.build();
  }

  /**
   * Names the client as the Android app and adds nothing else.
   */
  public static String lazyAppInitQuery() {
    QueryBuilder query = new QueryBuilder().endpoint("lazy_app_init");
    query.putString("client_type", "Android App");
    return query.build();
  }

  public static String memberEventLogsQuery() {
    QueryBuilder query = new QueryBuilder().endpoint("memberEventLogs");
    return query.build();
  }

  /**
   * The country code and number are joined with no separator, so code 12 and phone 345 give 12345.
   * waRedirect is always true.
   */
  public static String whatsappOptInQuery(String code, String phone) {
    QueryBuilder query = new QueryBuilder().endpoint("whatsapp_opt_in");
    query.putString("phone", code + phone);
    query.putBoolean("waRedirect", true);
    return query.build();
  }

  /**
   * Keeps the caller's URL and adds source and user mode through addSourceAndUserMode.
   */
  public static String baseQueryWithSource(String url) {
    QueryBuilder query = new QueryBuilder(url);
    addSourceAndUserMode(query);
    return query.build();
  }

  /**
   * Shared by baseQueryWithSource and hotelUpdateInfoQuery. source is the fixed app name, and
   * user_mode is the current mode.
   */
  public static void addSourceAndUserMode(QueryBuilder query) {
    query.putString("source", "Android App");
    query.putString("user_mode", UserModeUtils.getUserMode());
  }

  /**
   * Unlike addSourceAndUserMode, this sets the mode through putUserMode and adds channel as well.
   */
  public static String sourceChannelQuery(String url) {
    QueryBuilder query = new QueryBuilder(url);
    query.putUserMode(UserModeUtils.getUserMode());
    query.putString("source", "Android App");
    query.putString("channel", "Android App");
    return query.build();
  }

  /**
   * A given chat URI becomes the base URL; null falls back to the chat endpoint.
   */
  public static String chatQuery(Uri oyoChatUri) {
    QueryBuilder query = (oyoChatUri != null) ? new QueryBuilder(oyoChatUri.toString()) :
        new QueryBuilder().endpoint("chat");
    return query.build();
  }

  /**
   * loginChatQuery sends the same parameters to a different endpoint.
   */
  public static String loginQuery() {
    QueryBuilder query = new QueryBuilder().endpoint("login");
    query.putStringArray("additional_fields", gstnDetailFields);
    query.putBoolean("magik_ab_disable", true);
    query.putString("handset", CommonUtils.getHandset());
    return query.build();
  }

  public static String loginChatQuery() {
    QueryBuilder query = new QueryBuilder().endpoint("login_chat");
    query.putStringArray("additional_fields", gstnDetailFields);
    query.putBoolean("magik_ab_disable", true);
    query.putString("handset", CommonUtils.getHandset());
    return query.build();
  }

  /**
   * Like generateOtpFullQuery, but it also sends the Android version from CommonUtils. The same
   * null-only check applies to the country code.
   */
  public static String initiateLoginQuery(String phone, String countryCode, String countryIso,
      String intent, int nod, boolean smsAutoRetrieval) {
    QueryBuilder query = new QueryBuilder().endpoint("initiate_login");
    query.putString("phone", phone).putInt("nod", nod).putString("intent", intent)
        .putBoolean("sms_auto_retrieval", smsAutoRetrieval)
        .putString("android_version", CommonUtils.getAndroidVersion());
    if (countryCode != null) {
      query.putString("country_code", countryCode);
    }
    if (!StringUtils4.isEmpty(countryIso)) {
      query.putString("country_iso_code", countryIso);
    }
    return query.build();
  }

  /**
   * The country ISO code is optional and left out when StringUtils4 finds it empty.
   */
  public static String loginOptionListQuery(String countryIsoCode) {
    QueryBuilder query = new QueryBuilder().endpoint("login_option_list");
    if (!StringUtils4.isEmpty(countryIsoCode)) {
      query.putString("country_iso_code", countryIsoCode);
    }
    return query.build();
  }

  /**
   * authenticate, user_signup and verification each send only magik_ab_disable set to true.
   */
  public static String authenticateQuery() {
    QueryBuilder query = new QueryBuilder().endpoint("authenticate");
    query.putBoolean("magik_ab_disable", true);
    return query.build();
  }

  public static String userSignupQuery() {
    QueryBuilder query = new QueryBuilder().endpoint("user_signup");
    query.putBoolean("magik_ab_disable", true);
    return query.build();
  }

  public static String verificationQuery() {
    QueryBuilder query = new QueryBuilder().endpoint("verification");
    query.putBoolean("magik_ab_disable", true);
    return query.build();
  }

  public static String logOutQuery() {
    return new QueryBuilder().endpoint("log_out").build();
  }

  public static String pushNotificationCallbackQuery() {
    QueryBuilder query = new QueryBuilder().endpoint("push_notification_callback");
    return query.build();
  }

  public static String registerDeviceTokenQuery() {
    return new QueryBuilder().endpoint("register_device_token").build();
  }

  /**
   * Builds the given path with no parameters added; rawQuery does the same.
   */
  public static String plainQuery(String path) {
    return new QueryBuilder(path)
        .build();
  }

  public static String checkOtpQuery() {
    QueryBuilder query = new QueryBuilder().endpoint("check_otp");
    return query.build();
  }

  public static String rawQuery(String url) {
    QueryBuilder query = new QueryBuilder(url);
    return query.build();
  }

  /**
   * Keeps the caller's URL and adds only the current user mode.
   */
  public static String userModeQuery(String url) {
    QueryBuilder query = new QueryBuilder(url);
    query.putString("user_mode", UserModeUtils.getUserMode());
    return query.build();
  }

  /**
   * translation is added only while AppFlags.enabled is set.
   */
  public static String translationQuery(String url) {
    QueryBuilder query = new QueryBuilder(url);
    if (AppFlags.enabled) {
      query.putBoolean("translation", true);
    }
    return query.build();
  }

  public static String bindCIdQuery() {
    QueryBuilder query = new QueryBuilder().endpoint("bindCId");
    return query.build();
  }

  /**
   * submitOtpWithOAuth2 builds the same endpoint and parameter.
   */
  public static String validateTokenQuery(String accessToken) {
    return new QueryBuilder().endpoint("validate_token").putString("access_token", accessToken).build();
  }

  /**
   * The hotel id is added with putHotelId, followed by the rating_breakup_details path segment.
   */
  public static String hotelServiceRatingQuery(int hotelId) {
    QueryBuilder query = new QueryBuilder().endpoint("hotel_service_rating");
    query.putHotelId(hotelId).addPathSegment("rating_breakup_details");
    return query.build();
  }

  /**
   * The hotel id goes as a query parameter here, not through putHotelId.
   */
  public static String hotelShareLinkQuery(int hotelId) {
    return new QueryBuilder().endpoint("hotel_share_link").putInt("hotel_id", hotelId).build();
  }

  /**
   * timestamp is the current wall-clock time in milliseconds, so each call gives a new string. The
   * country comes from the session's ISO code.
   */
  public static String syncPhonebookQuery() {
    QueryBuilder query = new QueryBuilder().endpoint("sync_phonebook");
    query.putLong("timestamp", System.currentTimeMillis());
    query.putString("device_id", DeviceIdentifier.getDeviceId());
    query.putString("user_country_id", UserSession.getInstance().getCountryIsoCode());
    query.putString("currency_code", "");
    return query.build();
  }

  public static String purgeDataQuery() {
    QueryBuilder query = new QueryBuilder().endpoint("purge_data");
    return query.build();
  }

  public static String gzipAnalyticsQuery() {
    QueryBuilder query = new QueryBuilder().endpoint("gzip_analytics");
    return query.build();
  }

  public static String analyticsQuery() {
    QueryBuilder query = new QueryBuilder().endpoint("analytics");
    return query.build();
  }

  /**
   * The form flag picks which path segment is added. feedbacktype is always in-stay, and bookingId
   * is sent only when positive.
   */
  public static String inStayFeedbackQuery(int bookingId, boolean isFeedbackForm) {
    QueryBuilder query = new QueryBuilder().endpoint("in_stay_feedback");
    if (isFeedbackForm) {
      query.addPathSegment("getFeedbackForm");
    } else {
      query.addPathSegment("get-feedback-form-listing");
    }
    query.putString("feedbacktype", "in-stay");
    if (bookingId > 0) {
      query.putInt("bookingId", bookingId);
    }
    return query.build();
  }

  public static String submitInstayFeedbackQuery() {
    QueryBuilder query = new QueryBuilder().endpoint("submit_instay_feedback");
    query.putString("feedback_type", "in-stay");
    return query.build();
  }

  /**
   * is_booking_modification_on follows the AbConfigManager payment-page modify flag, read when the
   * method runs.
   */
  public static String hotelInfoV2Query(int hotelId) {
    QueryBuilder query = new QueryBuilder().endpoint("hotel_info_v2");
    query.putHotelId(hotelId).putBoolean("is_booking_modification_on",
        AbConfigManager.getInstance().isPaymentPageModifyEnabled()).putUserMode(UserModeUtils.getUserMode());
    return query.build();
  }

  /**
   * The booking id becomes a path segment with all guest roles. verify_transactions is sent only
   * when confirmBookingOnFailure is true.
   */
  public static String ordersUrlQuery(String bookingId, boolean confirmBookingOnFailure) {
    QueryBuilder query = new QueryBuilder().endpoint("orders_url");
    query.addPathSegment(bookingId).putUserModes(GuestRoles.roleNames);
    if (confirmBookingOnFailure) {
      query.putBoolean("verify_transactions", true);
    }
    return query.build();
  }

  /**
   * transactionMode goes in as the user mode.
   */
  public static String validateCouponQuery(String transactionMode) {
    QueryBuilder query = new QueryBuilder().endpoint("validate_coupon");
    query.putUserMode(transactionMode);
    return query.build();
  }
  public static String inviteEarnQuery() {
    QueryBuilder query = new QueryBuilder().endpoint("invite_earn");
    return query.build();
  }

  public static String inviteContactsQuery() {
    QueryBuilder query = new QueryBuilder().endpoint("invite_contacts");
    return query.build();
  }

  /**
   * Delegates with only confirmPaymentFailure set, which adds the confirm_payment_failure_bookings
   * path segment.
   */
  public static String bookingUrlWithFailedPaymentsQuery(String bookingId) {
    return bookingUrlFullQuery(bookingId, false, false, false, true);
  }

  /**
   * Delegates without the pre-check-in extra or the failed-payment path.
   */
  public static String bookingUrlWithOptionsQuery(String bookingId, boolean checkLocation,
      boolean confirmBookingOnFailure) {
    return bookingUrlFullQuery(bookingId, checkLocation, confirmBookingOnFailure, false, false);
  }

  /**
   * The path is the booking id, plus confirm_payment_failure_bookings when confirmPaymentFailure
   * is set. It asks for the full booking fields for all guest roles, optionally adds
   * pre_login_diff to the extras, and reports whether location permission is held.
   */
  public static String bookingUrlFullQuery(String bookingId, boolean checkLocation,
      boolean confirmBookingOnFailure, boolean preCheckinNotification, boolean confirmPaymentFailure) {
    QueryBuilder query = new QueryBuilder().endpoint("booking_url");

    query.addPathSegment(bookingId);

    if (confirmPaymentFailure) {
      query.addPathSegment("confirm_payment_failure_bookings");
    }

    query.putStringArray("fields", BookingFields.fullFields)
        .putUserModes(GuestRoles.roleNames);

    String[] additionalFields = BookingFields.additionalFields;
    // A copy one slot longer is made, so the shared BookingFields.additionalFields stays
    // unchanged: 22 names become 23, with pre_login_diff last.
    if(preCheckinNotification) {
        int length = additionalFields.length;
        additionalFields = Arrays.copyOf(BookingFields.additionalFields, length + 1);
        additionalFields[length] = "pre_login_diff";
    }

    query.putStringArray("additional_fields", additionalFields);

    // checkin_gcm_received and verify_transactions are each sent only when true.
    if (checkLocation) {
      query.putBoolean("checkin_gcm_received", checkLocation);
    }
    if (confirmBookingOnFailure) {
      query.putBoolean("verify_transactions", confirmBookingOnFailure);
    }
    // track_location is true when PermissionUtils reports the location permission as not missing,
    // checked against the application instance when the method runs.
    query.putBoolean("track_location", !PermissionUtils
        .hasNoPermissions(PermissionUtils.locationPermission,
            AppController.getInstance()));
    return query.build();
  }

  /**
   * AbConfigManager picks the v2 endpoint when the new bookings screen is on.
   * include_saved_bookings is always true.
   */
  public static String bookingMetadataQuery(String[] userModes) {
    QueryBuilder query = new QueryBuilder().endpoint(AbConfigManager.getInstance().isNewMyBookingsActivity() ?
        "booking_metadata_v2" : "booking_metadata");

    query.putUserModes(userModes).putBoolean("include_saved_bookings", true);
    return query.build();
  }

  /**
   * Passes null for the requested status, so status goes out empty of a value from the caller.
   */
  public static String bookingsByStatusQuery(int batchIndex, int batchSize, String status,
      boolean isAscending, String[] userModes, String filterKey, String filterValue) {
    return bookingsByStatusFullQuery(null, batchIndex, batchSize, status, isAscending, userModes,
        filterKey, filterValue);
  }

  /**
   * Unpacks BookingRequestParams into bookingsByStatusFullQuery; the page index and count become
   * the batch index and size.
   */
  public static String bookingsByStatusFromParams(BookingRequestParams params) {
    return bookingsByStatusFullQuery(params.getRequestedBookingStatus(), params.getPageIndex(),
        params.getPageCount(), params.getStatus(), params.isAscending(), params.getUserModes(),
        params.getFilterKey(), params.getFilterValue());
  }

  /**
   * Builds one page of the booking history, sorted on checkin_date. requestedStatus goes as
   * status, and addStatusFilter builds the status filter. The offset is batchIndex times
   * batchSize, so page 3 of 10 starts at 30.
   */
  public static String bookingsByStatusFullQuery(String requestedStatus, int batchIndex,
      int batchSize, String status, boolean isAscending, String[] userModes, String filterKey,
      String filterValue) {
    QueryBuilder query = new QueryBuilder().endpoint(AbConfigManager.getInstance().isNewMyBookingsActivity() ?
        "bookings_by_status_v2" : "bookings_by_status");
    query.putStringArray("fields", BookingFields.historyFields)
        .putStringArray("additional_fields", BookingFields.summaryFields)
        .putInt("format_response[batch][offset]", batchIndex * batchSize)
        .putInt("format_response[batch][count]", batchSize)
        .putString("format_response[sort_params][sort_on]", "checkin_date")
        .putBoolean("format_response[sort_params][ascending]", isAscending)
        .putString("status", requestedStatus);
    addStatusFilter(query, requestedStatus, status);
    // For status 0 or 18, unprocessed bookings are included unless AbConfigManager hides them.
    if (!AbConfigManager.getInstance().isHideUnprocessedBookings() && status != null
        && (status.equals(String.valueOf(0)) || status.equals(String.valueOf(18)))) {
      query.putBoolean("add_unprocessed_booking", true);
    }
    // A caller-chosen filter key and value are added only when both are non-empty.
    if (!TextUtils.isEmpty(filterKey) && !TextUtils.isEmpty(filterValue)) {
      query.putString(filterKey, filterValue);
    }
    // When the first user mode is CorporateGuest, the corporate sub_source filter is added.
    // CommonUtils.isValidIndex is checked before the first element is read.
    if (CommonUtils.isValidIndex(userModes, 0) && userModes[0].equals("CorporateGuest")) {
      query.putString("filters[sub_source]", "corporate");
    }
    query.putUserModes(userModes);
    return query.build();
  }

  // Statuses 18 and 0 are sent together with each other.
  public static void addStatusFilter(QueryBuilder query, String requestedStatus, String status) {
    // Status 18 sends 0,18 and status 0 sends 18,0. Any other non-null status is sent alone, and
    // null sends no status filter.
    if (status != null) {
      if (status.equals(String.valueOf(18))) {
        prependStatusFilter(query, status, 0);
      } else if (status.equals(String.valueOf(0))) {
        prependStatusFilter(query, status, 18);
      } else {
        query.putString("filters[status]", status);
      }
    }
  }

  /**
   * Inserts prefixStatus and a comma before status, so status 18 with prefix 0 gives 0,18.
   */
  public static void prependStatusFilter(QueryBuilder query, String status, int prefixStatus) {
    StringBuilder builder = new StringBuilder(status);
    builder.insert(0, prefixStatus + ",");
    query.putString("filters[status]", builder.toString());
  }

  /**
   * An rcId of -1 means no category is selected; any other value, including 0, is sent as
   * selected_rcid.
   */
  public static String detailedAmenitiesQuery(int hotelId, String checkin, String checkout,
      int rcId) {
    QueryBuilder query = new QueryBuilder().endpoint("detailed_amenities");
    query.putHotelId(hotelId);
    if (rcId != -1) {
      query.putInt("selected_rcid", rcId);
    }
    query.putString("available_room_count[checkin]", checkin);
    query.putString("available_room_count[checkout]", checkout);
    return query.build();
  }

  /**
   * reviewType reviewGmb picks the hotels_review_gmb endpoint, and any other type uses
   * hotels_review. offset is batchIndex as passed, not multiplied by batchSize as in the booking
   * history. sort_option is sent only when StringUtils4 finds it non-empty.
   */
  public static String hotelsReviewQuery(int hotelId, int batchIndex, int batchSize,
      String sortBy, int feedbackSource, String reviewType) {

    final String queryName = reviewType.equals("reviewGmb") ? "hotels_review_gmb" : "hotels_review";

    QueryBuilder query = new QueryBuilder().endpoint(queryName)
        .putInt("hotel_id", hotelId)
        .putInt("offset", batchIndex)
        .putInt("limit", batchSize)
        .putInt("feedbackSources", feedbackSource);
    if (!StringUtils4.isEmpty(sortBy)) {
      query.putString("sort_option", sortBy);
    }
    return query.build();
  }

  /**
   * pay_now_price is sent only for a positive amount. Both build options take the value of
   * isWizardUpgradeFailed.
   */
  public static String payNowQuery(String url, double partPayAmount, boolean isWizardUpgradeFailed) {
    QueryBuilder query = new QueryBuilder(url);
    if (partPayAmount > 0) {
      query.putDouble("pay_now_price", partPayAmount);
    }
    return query.buildWithOptions(isWizardUpgradeFailed, isWizardUpgradeFailed);
  }

  /**
   * The argument is sent under the fields key.
   */
  public static String locTrackingMetadataQuery(String androidUrl) {
    QueryBuilder query = new QueryBuilder().endpoint("loc_tracking_metadata");
    query.putString("fields", androidUrl);
    return query.build();
  }

  public static String shareShortlistQuery() {
    QueryBuilder query = new QueryBuilder().endpoint("share_shortlist");
    return query.build();
  }

  /**
   * The hotel id is added with putHotelId, along with the current user mode.
   */
  public static String shortlistHotelQuery(int hotelId) {
    QueryBuilder query = new QueryBuilder().endpoint("shortlist_hotel");
    query.putHotelId(hotelId).putUserMode(UserModeUtils.getUserMode());
    return query.build();
  }

  public static String referralQuery() {
    QueryBuilder query = new QueryBuilder().endpoint("referral");
    return query.build();
  }

  /**
   * Both the faq and tnc flags are sent whether true or false; rewardOfferPageSupportQuery does
   * the same on its own endpoint.
   */
  public static String referralMilestoneFaqTncQuery(boolean faqExists, boolean tncExists) {
    QueryBuilder query = new QueryBuilder().endpoint("referral_milestone_faq_tnc");
    query.putBoolean("faq", faqExists).putBoolean("tnc", tncExists);
    return query.build();
  }

  public static String rewardOfferPageSupportQuery(boolean faqExists, boolean tncExists) {
    QueryBuilder query = new QueryBuilder().endpoint("reward_api_offer_page_support");
    query.putBoolean("faq", faqExists).putBoolean("tnc", tncExists);
    return query.build();
  }

  /**
   * The path is the first argument, then estimate. The single, double and extra counts, the dates
   * and the category ids follow. estimatedPricingQuery sends the same to another endpoint.
   */
  public static String estimatedPricingWithBreakupQuery(String variable, int single, int doubles, int extra, String fromDate, String dateTo,
                                           String[] filteredList) {
    QueryBuilder query = new QueryBuilder().endpoint("estimated_pricing_with_breakup");
    query.addPathSegment(variable)
        .addPathSegment("estimate")
        .putInt("single", single)
        .putInt("double", doubles)
        .putInt("extra", extra)
        .putString("checkin", fromDate)
        .putString("checkout", dateTo)
        .putStringArray("room_category_id", filteredList)
        .putStringArray("additional_fields", pricingBreakupFields);

    return query.build();
  }

  /**
   * All parameters come from addAvailablePaymentFields.
   */
  public static String availablePaymentModesQuery(int bookingId, int hotelId, String couponCode,
      boolean isWizard, boolean lazyData) {
    QueryBuilder query = new QueryBuilder().endpoint("available_payment_modes_v2");
    addAvailablePaymentFields(query, bookingId, hotelId, couponCode, isWizard, lazyData);
    return query.build();
  }

  public static String estimatedPricingQuery(String variable, int single, int doubles, int extra, String fromDate, String dateTo,
      String[] filteredList) {
    QueryBuilder query = new QueryBuilder().endpoint("estimated_pricing");
    query.addPathSegment(variable)
         .addPathSegment("estimate")
         .putInt("single", single)
         .putInt("double", doubles)
         .putInt("extra", extra)
         .putString("checkin", fromDate)
         .putString("checkout", dateTo)
         .putStringArray("room_category_id", filteredList)
        .putStringArray("additional_fields", pricingBreakupFields);

    return query.build();
  }

  public static String verifyPaymentQuery() {
    QueryBuilder query = new QueryBuilder().endpoint("verify_payment");
    return query.build();
  }

  public static String wizardReferralQuery() {
    return new QueryBuilder().endpoint("wizard_referral").build();
  }

  /**
   * Location and store review go as 1 or 0 strings, while the opt-in goes as a boolean. Source and
   * channel both name the Android app.
   */
  public static String bcpQuery(String bookingId, boolean toEnableLocation, String displayMode,
      boolean isWriteReviewViaPlayStore, boolean isWhatsappOptIn) {
    return new QueryBuilder().endpoint("bcp")
        .addPathSegment(bookingId)
        .putString("location_enabled", toEnableLocation ? "1" : "0")
        .putString("display_mode", displayMode)
        .putString("reviewed_on_playstore", isWriteReviewViaPlayStore ? "1" : "0")
        .putString("user_mode", UserModeUtils.getUserMode())
        .putString("source", "Android App")
        .putString("channel", "Android App")
        .putBoolean("whatsapp_opt_in", isWhatsappOptIn)
        .build();
  }

  /**
   * bcp_nearby, bcp_referral, bcp_cancel_discount_acceptance and bcp_wizard each send only the
   * booking id as bookingId.
   */
  public static String bcpNearbyQuery(String bookingId) {
    return new QueryBuilder().endpoint("bcp_nearby")
        .putString("bookingId", bookingId)
        .build();
  }

  public static String bcpReferralQuery(String bookingId) {
    return new QueryBuilder().endpoint("bcp_referral")
        .putString("bookingId", bookingId)
        .build();
  }

  public static String cancelDiscountAcceptanceUrl(String bookingId) {
    return new QueryBuilder().endpoint("bcp_cancel_discount_acceptance")
        .putString("bookingId", bookingId)
        .build();
  }

  public static String bcpWizardQuery(String bookingId) {
    return new QueryBuilder().endpoint("bcp_wizard")
        .putString("bookingId", bookingId)
        .build();
  }

  /**
   * Uses booking_id, with source set to the Android app.
   */
  public static String sosQuery(String bookingId) {
    return new QueryBuilder().endpoint("sos")
        .putString("booking_id", bookingId)
        .putString("source", "Android App")
        .build();
  }

  public static String bffBookingsPriceEstimateQuery(String bookingId) {
    QueryBuilder query = new QueryBuilder().endpoint("bff_bookings_price_estimate");
    query.addPathSegment(bookingId).addPathSegment("estimate");
    return query.build();
  }

  /**
   * source is fixed at 0 next to the hotel and booking ids.
   */
  public static String uploadFileBookingFeedbackQuery(Integer hotelId, Integer bookingId) {
    return new QueryBuilder().endpoint("upload_file_booking_feedback")
        .putInt("hotel_id", hotelId)
        .putInt("booking_id", bookingId)
        .putInt("source", 0)
        .build();
  }

  public static String submitBookingFeedbackQuery() {
    return new QueryBuilder().endpoint("submit_booking_feedback")
        .build();
  }

  /**
   * The booking id becomes a path segment, with all guest roles.
   */
  public static String updateBookingQuery(String bookingId) {
    QueryBuilder query = new QueryBuilder().endpoint("update_booking");
    query.addPathSegment(bookingId).putUserModes(GuestRoles.roleNames);
    return query.build();
  }

  /**
   * The user id becomes a path segment through String.valueOf, and all guest roles and
   * magik_ab_disable are added.
   */
  public static String updateUserProfileQuery(long userId) {
    QueryBuilder query = new QueryBuilder().endpoint("update_user_profile");
    query.addPathSegment(String.valueOf(userId)).putUserModes(GuestRoles.roleNames);
    query.putBoolean("magik_ab_disable", true);
    return query.build();
  }

  /**
   * Same path as updateUserProfileQuery, without the user modes.
   */
  public static String updateUserProfileV2Query(long userId) {
    QueryBuilder query = new QueryBuilder().endpoint("update_user_profile_v2");
    query.addPathSegment(String.valueOf(userId));
    query.putBoolean("magik_ab_disable", true);
    return query.build();
  }

  /** The code's body is sent as JSON; the URL carries only the SMS auto-retrieval flag. */
  public static String getGenerateOtpByPhoneUrl(boolean smsAutoRetrieval) {
    return new QueryBuilder().endpoint("generate_by_phone")
        .putBoolean("sms_auto_retrieval", smsAutoRetrieval).build();
  }

  public static String getGenerateOtpByUserIDUrl(boolean smsAutoRetrieval) {
    return new QueryBuilder().endpoint("generate_by_userId")
        .putBoolean("sms_auto_retrieval", smsAutoRetrieval).build();
  }

  /**
   * Returns exactly what otpVerifyQuery builds.
   */
  public static String getVerifyOtpUrl() {
    return otpVerifyQuery();
  }

  public static String otpVerifyQuery() {
    return new QueryBuilder().endpoint("otp_verify")
        .build();
  }

  public static String referralFingerprintQuery() {
    return new QueryBuilder().endpoint("referral_fingerprint")
        .build();
  }

  public static String validateScannedReferralCodeQuery() {
    return new QueryBuilder().endpoint("validate_scanned_referral_code")
        .build();
  }

  /**
   * The selected filter is sent as widgets and the meta as options, each only when non-empty.
   */
  public static String referralMilestoneQuery(String selectedFilter, String apiMeta) {
    QueryBuilder query = new QueryBuilder().endpoint("referral_milestone");
    if (!StringUtils4.isEmpty(selectedFilter)) {
      query.putString("widgets", selectedFilter);
    }
    if (!StringUtils4.isEmpty(apiMeta)) {
      query.putString("options", apiMeta);
    }
    return query.build();
  }

  /**
   * Gathers the booking's cancellation context into one request: ids, amounts, currency, dates,
   * counts and flags, with the current user mode.
   */
  public static String cancellationDataQuery(String bookingId, String invoiceNumber,
      String countryId, int hotelId, String paymentType, double payableAmount, double paidAmount,
      String currencySymbol, String checkIn, String checkOut, int guestCount, int roomCount,
      boolean modifiable, List<String> hotelBadgeIds, boolean isNewRefundedEnabled) {
    QueryBuilder query = new QueryBuilder().endpoint("cancellation_data");
    query.putHotelId(hotelId)
        .putString("booking_id", bookingId)
        .putString("numeric_booking_id", invoiceNumber)
        .putString("hotel_country_id", countryId)
        .putString("payment_type", paymentType)
        .putString("type", "cancel_booking")
        .putDouble("payable_amount", payableAmount)
        .putDouble("get_amount_paid", paidAmount)
        .putString("currency_symbol", currencySymbol)
        .putString("app_client", "Android App")
        .putString("user_mode", UserModeUtils.getUserMode())
        .putString("checkin", checkIn)
        .putString("checkout", checkOut)
        .putInt("no_of_guest", guestCount)
        .putInt("room_count", roomCount)
        .putBoolean("is_booking_modifiable", modifiable)
        .putBoolean("new_cancel_flow", isNewRefundedEnabled);
    // lat and lon are added only when LocationHelper has a cached last location; none is fetched
    // here.
    Location lastKnownLocation = LocationHelper.getLastCachedLocation();
    if (lastKnownLocation != null) {
      query.putDouble("lat", lastKnownLocation.getLatitude());
      query.putDouble("lon", lastKnownLocation.getLongitude());
    }
    // Badge ids are sent only for a non-null, non-empty list.
    if (hotelBadgeIds != null && !hotelBadgeIds.isEmpty()) {
      query.putList("hotel_badge_ids", hotelBadgeIds);
    }
    return query.build();
  }

  /**
   * The id becomes a path segment, followed by charge.
   */
  public static String cardUpdateRequestQuery(String id) {
    QueryBuilder query = new QueryBuilder().endpoint("card_update_request");
    query.addPathSegment(id).addPathSegment("charge");
    return query.build();
  }

  public static String submitOtpWithOAuth2(String accessToken) {
    QueryBuilder query = new QueryBuilder().endpoint("validate_token");
    query.putString("access_token", accessToken);
    return query.build();
  }

  /**
   * The argument is sent as meta_string.
   */
  public static String rewardsOffersQuery(String mStatString) {
    QueryBuilder query = new QueryBuilder().endpoint("rewards_offers");
    query.putString("meta_string", mStatString);
    return query.build();
  }

  /**
   * Delegates with checkLocation set to false.
   */
  public static String bookingWithFaqDefaultQuery(String bookingId) {
    return bookingWithFaqQuery(bookingId, false);
  }

  /**
   * Interface fields are implicitly public, static and final. Several booking and profile queries
   * send these roles as user modes, and bookingsByStatusFullQuery checks for CorporateGuest in
   * first place.
   */
  public interface GuestRoles {
    String[] roleNames = {
      "Consumer_Guest", "CorporateGuest"
    };
  }

  /**
   * Groups the booking field lists used as fields and additional_fields: full and additional for
   * single bookings, history and summary for the history list, minimal feedback and image fields
   * for the last checkout feedback, and extended for the FAQ booking call.
   */
  public interface BookingFields {
    String[] fullFields = {
        "payable_amount",
        "id",
        "no_of_guest",
        "booking_no",
        "checkin",
        "checkout",
        "guest_count",
        "created_at",
        "status",
        "amount",
        "final_amount",
        "discount",
        "source",
        "expected_checkin_time",
        "get_payment_status",
        "get_amount_paid",
        "invoice_no",
        "guest_name",
        "payable_amount_prepaid",
        "guest_id",
        "no_prepaid",
        "country_name",
        "country",
        "currency_symbol",
        "auto_upgrade",
        "bills_hash",
        "payments_hash",
        "oyo_goodwill_discount",
        "amount_refunded",
        "oyo_money_refunded",
        "coupon_code",
        "meal_price",
        "refunds_hash",
        "cancellation_charges_breakup_hash",
        "total_amount_including_extra_cost",
        "short_address",
        "use_oyo_name",
        "is_corporate",
        "discounts_hash",
    };

    // booking history fields
    String[] historyFields = {
        "id",
        "booking_no",
        "checkin",
        "checkout",
        "created_at",
        "status",
        "source",
        "expected_checkin_time",
        "invoice_no",
        "guest_id",
        "payable_amount",
        "payable_amount_prepaid",
        "no_of_guest",
        "amount_refundable",
        "total_amount_refunded",
    };

    // minimal booking fields required for feedback
    String[] feedbackMinimalFields = {
        "id",
        "checkin",
        "checkout",
        "status",
        "final_amount",
        "hotel_id",
        "guest_name",
    };

    // additional booking fields
    String[] additionalFields = {
        "city",
        "hotel",
        "booking_rooms",
        "restrictions",
        "hotel_image",
        "images",
        "tags",
        "pg_json",
        "wifi_details",
        "additional_charge_info",
        "total_amount_including_extra_cost",
        "captains_info",
        "hotel_policy",
        "foodmenu_tags",
        "booking_referral_info",
        "is_corporate",
        "guest",
        "wizard_discount_amount",
        "mrc_upsell",
        "services",
        "available_services",
        "should_confirm_booking_on_payment_failure",
    };

    /**
     * Built from additionalFields with faq_items appended, so 23 names. It must stay below
     * additionalFields, because Java rejects a forward reference by simple name in a field
     * initializer.
     */
    String[] extendedAdditionalFields = ApiQueryBuilder.concatArrays(additionalFields, new String[]{"faq_items"});

    /**
     * Sent as additional_fields by bookingsByStatusFullQuery.
     */
    String[] summaryFields = {
        "hotel",
        "city",
        "hotel_image",
        "booking_rooms",
        "is_corporate",
        "captains_info",
        "mor_flag",
    };

    String[] detailFields = {
        "hotel",
        "city",
        "hotel_image",
        "captains_info",
        "wifi_details",
        "hotel_policy",
        "booking_referral_info",
        "is_corporate",
        "guest",
    };

    /**
     * Sent as additional_fields by lastCheckoutFeedbackQuery.
     */
    String[] imageFields = {
        "hotel",
        "hotel_image",
    };
  }

  /**
   * Maps paymentPageType to flags. 2 gives payment_page and stored_card, 3 gives stored_card and
   * collect_card, and 4 gives all three. stored_card takes showStoredCards. Any other type, such
   * as 1, gives an empty map.
   */
  public static Map<String, Object> paymentModeParams(int paymentPageType,
      boolean showStoredCards) {
    Map<String, Object> paymentModes = new HashMap<>();
    switch (paymentPageType) {
      case 2:
        paymentModes.put("payment_page", true);
        paymentModes.put("stored_card", showStoredCards);
        break;
      case 3:
        paymentModes.put("stored_card", showStoredCards);
        paymentModes.put("collect_card", true);
        break;
      case 4:
        paymentModes.put("payment_page", true);
        paymentModes.put("stored_card", showStoredCards);
        paymentModes.put("collect_card", true);
        break;
    }
    return paymentModes;
  }

  /**
   * Each flag is sent as a string through String.valueOf, so true becomes true. HashMap order
   * means the parameters can appear in any order.
   */
  public static void addPaymentModes(QueryBuilder query, int paymentPageType, boolean showStoredCards) {
    Map<String, Object> paymentModes = paymentModeParams(paymentPageType, showStoredCards);
    Set<String> paramKeys = paymentModes.keySet();
    for (String key : paramKeys) {
      query.putString(key, String.valueOf(paymentModes.get(key)));
    }
  }

  /**
   * Delegates without the pending-payment flag.
   */
  public static String bookingWithFaqQuery(String bookingId, boolean checkLocation) {
    return bookingWithFaqFullQuery(bookingId, checkLocation, false);
  }

  /**
   * Always asks for the four base payment extras, plus LAZY_DATA when lazyData is set. The booking
   * and hotel ids are sent only when positive, and the coupon only when non-null. The wizard flag
   * and the current user mode are always set.
   */
  public static void addAvailablePaymentFields(QueryBuilder query, int bookingId, int hotelId,
      String couponCode, boolean isWizard, boolean lazyData) {
    List<String> additionalFields = new ArrayList<>();
    additionalFields.add("nb_list");
    additionalFields.add("offer_desc");
    additionalFields.add("paylater_widget");
    additionalFields.add("upi_widget");
    if (lazyData) {
      additionalFields.add("LAZY_DATA");
    }
    query.putList("additional_fields", additionalFields);
    if (bookingId > 0) {
      query.putInt("booking_id", bookingId);
    }
    if (hotelId > 0) {
      query.putInt("hotel_id", hotelId);
    }
    if (couponCode != null) {
      query.putString("coupon_code", couponCode);
    }
    query.putBoolean("is_wizard_mode", isWizard);
    query.putUserMode(UserModeUtils.getUserMode());
  }

  /**
   * Asks for the full booking with the extended extras, which include faq_items. checkLocation and
   * removePendingPaymentFilter add their flags only when true, the second as verify_transactions.
   */
  public static String bookingWithFaqFullQuery(String bookingId, boolean checkLocation,
      boolean removePendingPaymentFilter) {
    QueryBuilder query = new QueryBuilder().endpoint("booking_with_faq");

    query.addPathSegment(bookingId)
        .putStringArray("fields", BookingFields.fullFields)
        .putStringArray("additional_fields", BookingFields.extendedAdditionalFields)
        .putUserModes(GuestRoles.roleNames);
    if (checkLocation) {
      query.putBoolean("checkin_gcm_received", checkLocation);
    }

    if (removePendingPaymentFilter) {
      query.putBoolean("verify_transactions", removePendingPaymentFilter);
    }

    return query.build();
  }

  /**
   * The hotel id is sent only when positive; defaultWalletBalanceQuery passes 0 to leave it out.
   */
  public static String walletBalanceQuery(int hotelId) {
    QueryBuilder query = new QueryBuilder().endpoint("wallet_balance");
    if (hotelId > 0) {
      query.putInt("hotel_id", hotelId);
    }
    return query.build();
  }

  public static String defaultWalletBalanceQuery() {
    return walletBalanceQuery(0);
  }

  /**
   * The type id becomes a path segment. location_enabled goes as the string 1 or 0.
   */
  public static String hceQuery(String typeId, boolean locationPermissionGranted) {
    QueryBuilder query = new QueryBuilder().endpoint("hce")
        .addPathSegment(typeId)
        .putString("user_mode", UserModeUtils.getUserMode())
        .putString("source", "Android App")
        .putString("channel", "Android App")
        .putString("location_enabled", locationPermissionGranted ? "1" : "0");
    return query.build();
  }

  /**
   * The country code and phone come from UserSession when the method runs.
   */
  public static String wizardMembershipDetailQuery() {
    QueryBuilder query = new QueryBuilder().endpoint("wizard_membership_detail");
    query.putString("country_code", UserSession.getInstance().getCountryCode());
    query.putString("phone", UserSession.getInstance().getPhone());
    return query.build();
  }

  /**
   * recent_search_enabled is 0 when CommonUtils finds the history empty, and 1 otherwise.
   */
  public static String searchCityQuery(List<SearchLocation> oldSearchedLocations) {
    QueryBuilder query = new QueryBuilder().endpoint("search_city");
    query.putString("recent_search_enabled", CommonUtils.isEmpty(oldSearchedLocations) ? "0" : "1");
    return query.build();
  }

  /**
   * Asks for fixed city fields, filtered to the user's country, plus is_popular.
   */
  public static String citiesQuery() {
    QueryBuilder query = new QueryBuilder().endpoint("cities");
    query.putStringArray("fields", new String[]{"id", "name", "popular_location", "image_url", "widgets_enabled"})
        .putString("filters[country]", CommonUtils.getUserCountryId(AppController.getInstance()))
        .putStringArray("additional_fields", new String[]{"is_popular"});
    return query.build();
  }

  public static String placeFetchQuery(String placeId) {
    QueryBuilder query = new QueryBuilder().endpoint("place_fetch");
    query.addPathSegment(placeId);
    return query.build();
  }

  /**
   * Passes all four values on unchanged, under ak, output, coordtype and location.
   */
  public static String reverseGeocodeQuery(String ak, String output, String coordType,
      String location) {
    QueryBuilder query = new QueryBuilder().endpoint("reverseGeocode");
    query.putString("ak", ak).putString("output", output).putString("coordtype", coordType)
        .putString("location", location);
    return query.build();
  }

  // Sends the part of the link after its host.
  public static String routeResolverQuery(Uri uri) {
    QueryBuilder query = new QueryBuilder().endpoint("route_resolver");
    // The host is found by a plain text search in the full link, so its first occurrence counts.
    // For a link whose host is followed by /a?b=1, url is sent as /a?b=1.
    String url = uri.toString();
    String host = uri.getHost();
    int hostIndex = url.indexOf(host);
    // When nothing follows the host, or the host text is not found, url is left out and only
    // client is sent.
    if (hostIndex >= 0 && url.length() > host.length() + hostIndex) {
      query.putString("url", url.substring(hostIndex + host.length()));
    }
    query.putString("client", "Android App");
    return query.buildWithOptions(false, false);
  }

  public static String validateReferralCodeQuery() {
    return new QueryBuilder().endpoint("validate_referral_code")
        .build();
  }

  /**
   * Sends the stay dates, hotel, guest count and booking id with the availability extras. The
   * coupon and rooms config are optional, and the category and bundle are sent only when positive.
   * all_room_categories and upgrade_only are set on every call.
   */
  public static String availabilityQuery(BookingAvailabilityParams params) {
    QueryBuilder query = new QueryBuilder().endpoint("availability");
    query.putStringArray("additional_fields", availabilityAdditionalFields)
        .putString("checkin", params.getCheckIn())
        .putString("checkout", params.getCheckOut())
        .putInt("hotel_id", params.getHotelId())
        .putBoolean("pre_apply_coupon_switch", true)
        .putInt("total_guest_count", params.getTotalGuestCount())
        .putString("booking_id", params.getInvoiceNumber())
        .putUserMode(params.getUserMode());

    addServiceFields(query, "availability");

    if (!TextUtils.isEmpty(params.getCouponCode())) {
      query.putString("requested_coupon", params.getCouponCode());
    }

    if (!TextUtils.isEmpty(params.getRoomsConfig())) {
      query.putString("rooms_config", params.getRoomsConfig());
    }

    if (params.getSelectedCategoryId() > 0) {
      query.putInt("selected_rcid", params.getSelectedCategoryId());
    }

    if (params.getBundleId() > 0) {
      query.putInt("bundle_id", params.getBundleId());
    }

    query.putBoolean("filters[all_room_categories]", true);
    query.putBoolean("upgrade_only", true);

    return query.build();
  }

  /**
   * Every value is sent as given, zero ids included.
   */
  public static String calendarAvailabilityQuery(String startDate, String endDate,
      String bookingId, int hotelId, int roomCategoryId, int bundleId) {
    QueryBuilder query = new QueryBuilder().endpoint("calendar_availability");
    query.putString("start_date", startDate)
        .putString("end_date", endDate)
        .putString("booking_id", bookingId)
        .putInt("room_category_id", roomCategoryId)
        .putInt("bundle_id", bundleId)
        .putInt("hotel_id", hotelId);
    return query.build();
  }

  public static String grantTokenForAuthAccessTokenQuery() {
    return new QueryBuilder().endpoint("oauth").build();
  }

  public static String wizardPromoCodeValidateQuery(String promoCode) {
    QueryBuilder query = new QueryBuilder().endpoint("wizard_promo_code_validate");
    query.putUserMode(promoCode);
    return query.build();
  }

  /**
   * Sets services for a named call. In corporate mode only online_food_order is sent, and the
   * method returns. Otherwise hotels and availability get meals plus online_food_order, and any
   * other name gets meals alone. Names other than search then go through
   * CommonUtils.appendIfAbsent with meals. So hotels sends meals and online_food_order, and search
   * sends meals.
   */
  public static void addServiceFields(QueryBuilder query, String apiCallName) {
    boolean isHotels = apiCallName.equals("hotels");
    boolean isAvailability = apiCallName.equals("availability");
    boolean isSearch = apiCallName.equals("search");

    boolean shouldAddServiceField = isHotels || isAvailability;

    if (UserSession.getInstance().isCorporateMode()) {
      query.putStringArray("services", new String[]{"online_food_order"});
      return;
    }

    String[] services;
    if (shouldAddServiceField) {
      // A copy one slot longer is made, so mealsServices is not changed.
      services = Arrays.copyOf(mealsServices, mealsServices.length + 1);
      services[services.length - 1] = "online_food_order";
    } else {
      services = mealsServices;
    }

    if (services == null) {
      return;
    }

    query.putStringArray("services", !isSearch ? CommonUtils.appendIfAbsent(services, "meals") : services);
  }

  /**
   * Passes the second array as the varargs of concatFields.
   */
  public static String[] concatArrays(String[] first, String[] second) {
    return concatFields(first, second);
  }

  // Returns a new array with the given fields appended.
  public static String[] concatFields(String[] shadowField, String... fields) {
    // Copies shadowField to the front and fields after it, so a followed by b and c gives a, b, c.
    // With no extra fields the result is a copy with the same content.
    String[] temp = new String[shadowField.length + fields.length];
    int i = 0;
    for (String field : shadowField) {
      temp[i] = field;
      i++;
    }
    int shadowFieldLength = shadowField.length;
    i = 0;
    for (String field : fields) {
      temp[shadowFieldLength + i] = field;
      i++;
    }
    return temp;
  }

  /**
   * Spaces become hyphens and .png is appended to the fixed base path, so New Zealand gives
   * New-Zealand.png. Other characters are kept as they are.
   */
  public static String countryFlagUrl(String countryName) {
    String s3URL = "https://s3-eu-west-1.amazonaws.com/app-production/countryflags/";
    String name = countryName.replaceAll(" ", "-");
    String url = s3URL + name;
    url += ".png";
    return url;
  }

  /**
   * The city argument is sent as wizard_page. The session's residence city is sent as city only
   * when non-null, and config-key is fixed at 1.
   */
  public static String wizardLandingQuery(boolean isWizard, String city) {
    QueryBuilder query = new QueryBuilder().endpoint("wizard_landing");
    if (UserSession.getInstance().getAddressResidence() != null) {
      query.putString("city", UserSession.getInstance().getAddressResidence());
    }
    query.putString("wizard_page", city);
    query.putBoolean("is_upgrade", isWizard);
    query.putInt("config-key", 1);
    query.putString("country_code", UserSession.getInstance().getCountryCode());
    query.putString("phone", UserSession.getInstance().getPhone());
    query.putString("channel", "Android App");
    return query.build();
  }

  /**
   * With AppFlags.enabled, one wallet name is sent as a string; otherwise walletFields goes as an
   * array. The hotel id is sent only when positive, and defaultWalletsInfoQuery passes 0.
   */
  public static String walletsInfoQuery(int hotelId) {
    QueryBuilder query = new QueryBuilder().endpoint("wallets_info");
    if (AppFlags.enabled) {
      query.putString("fields", "oyo_money");
    } else {
      query.putStringArray("fields", walletFields);
    }
    if (hotelId > 0) {
      query.putInt("hotel_id", hotelId);
    }
    return query.build();
  }

  /**
   * lazyData is sent as the integer 1 or 0.
   */
  public static String walletLazyPaymentOptionsQuery(double amount, String countryId,
      boolean lazyData) {
    QueryBuilder query = new QueryBuilder().endpoint("wallet_lazy_payment_options");
    query.putDouble("amount", amount);
    query.putString("country_id", countryId);
    query.putInt("lazyData", lazyData ? 1 : 0);
    query.putString("client", "Android App");
    query.putString("user_mode", UserModeUtils.getUserMode());
    return query.build();
  }

  /**
   * Same endpoint as walletLazyPaymentOptionsQuery, but with a token in place of amount and
   * country, and lazyData fixed at 1.
   */
  public static String lazyWalletsQuery(String token) {
    QueryBuilder query = new QueryBuilder().endpoint("wallet_lazy_payment_options");
    query.putString("token", token);
    query.putInt("lazyData", 1);
    query.putString("client", "Android App");
    return query.build();
  }

  /**
   * The payment method id goes in the path, with check_balance asked as an extra.
   */
  public static String paymentMethodBalanceByIdQuery(long paymentMethodId) {
    QueryBuilder query = new QueryBuilder().endpoint("user_payment_method_balance_by_id");
    query.addPathId(paymentMethodId).putStringArray("additional_fields", new String[]{"check_balance"});
    return query.build();
  }

  public static String userPaymentMethodByIdQuery(long paymentMethodId) {
    QueryBuilder query = new QueryBuilder().endpoint("user_payment_method_by_id");
    query.addPathId(paymentMethodId);
    return query.build();
  }

  public static String userPaymentMethodsQuery() {
    return new QueryBuilder().endpoint("user_payment_methods").build();
  }

  public static String userPaymentMethodsWithBalanceQuery(double amount) {
    QueryBuilder query = new QueryBuilder().endpoint("user_payment_methods_with_balance");
    query.putStringArray("additional_fields", new String[]{"check_balance"});
    query.putDouble("amount", amount);
    return query.build();
  }

  /**
   * The CMS page id is read from an integer resource, then cmsUrlQuery makes it a path segment.
   */
  public static String oyoCashFaqUrl() {
    int oyoCashFaqCmsId = ResourceUtils.getInteger(R.integer.oyo_cash_cms_faq_id);
    return cmsUrlQuery(Integer.toString(oyoCashFaqCmsId));
  }

  public static String oyoCashReferralQuery() {
    QueryBuilder query = new QueryBuilder().endpoint("oyo_cash_referral");
    return query.build();
  }

  public static String linkingProfileQuery() {
    QueryBuilder query = new QueryBuilder().endpoint("linking_profile");
    return query.build();
  }

  /**
   * The page id becomes a path segment only when non-empty; otherwise just the endpoint is built.
   */
  public static String cmsUrlQuery(String pageId) {
    QueryBuilder query = new QueryBuilder().endpoint("cms_url");
    if (!TextUtils.isEmpty(pageId)) {
      query.addPathSegment(pageId);
    }
    return query.build();
  }

  /**
   * Finishes with buildWithOptions(false, false), like the sign-in and route resolver queries.
   */
  public static String bffBaseQuery() {
    return new QueryBuilder().endpoint("base_bff").buildWithOptions(false, false);
  }

  public static String defaultWalletsInfoQuery() {
    return walletsInfoQuery(0);
  }

  /**
   * The card key timestamp is sent as ts.
   */
  public static String cardValidatorDataQuery(long cardKeyTimestamp) {
    QueryBuilder query = new QueryBuilder().endpoint("card_validator_data");
    query.putLong("ts", cardKeyTimestamp);
    return query.build();
  }

  /**
   * The booking id is sent as a query parameter, not a path segment.
   */
  public static String bookingDeleteHistoryQuery(int bookingId) {
    QueryBuilder query = new QueryBuilder().endpoint("booking_delete_history");
    query.putInt("booking_id", bookingId);
    return query.build();
  }

  /**
   * Fixed parameters for the external account sign-in, with scope email and auth_type rerequest.
   * It finishes with buildWithOptions(false, false).
   */
  public static String fbOauthQuery() {
    QueryBuilder query = new QueryBuilder().endpoint("fb_oauth");
    query.putString("client_id", "YOUR_FACEBOOK_APP_ID");
    query.putString("scope", "email");
    query.putString("redirect_uri", "https://www.app.example/android-deeplink/fb_redirect");
    query.putString("auth_type", "rerequest");
    return query.buildWithOptions(false, false);
  }

  public static String deleteCollectCardQuery() {
    QueryBuilder query = new QueryBuilder().endpoint("delete_collect_card");
    return query.build();
  }

  public static String feedbackQuery() {
    QueryBuilder query = new QueryBuilder().endpoint("feedback");
    return query.build();
  }

  public static String searchResultFeedbackQuery() {
    return new QueryBuilder().endpoint("search_result_feedback").build();
  }

  public static String voiceSearchQuery() {
    return new QueryBuilder().endpoint("voice_search").build();
  }

  /**
   * Like postBookingPaymentFullQuery, with a resource id in the path and transactionMode as the
   * user mode.
   */
  public static String postOrderPaymentQuery(String resourceId, String transactionMode,
      int paymentPageType, boolean showStoredCards) {
    QueryBuilder query = new QueryBuilder().endpoint("post_order_payment");
    query.addPathSegment(resourceId).addPathSegment("transactions").putUserMode(transactionMode);
    addPaymentModes(query, paymentPageType, showStoredCards);
    return query.build();
  }

  public static String paymentCallbackQuery() {
    QueryBuilder query = new QueryBuilder().endpoint("payment_callback");
    return query.build();
  }

  public static String paymentCardDetailsQuery(String cardId) {
    QueryBuilder query = new QueryBuilder().endpoint("payment_card_details");
    query.addPathSegment(cardId);
    return query.build();
  }

  /**
   * The path is the booking id, then paymentpagedata, followed by two query values.
   */
  public static String paymentPageNavigationQuery(String bookingId, String naviMode,
      String modeOfPayment) {
    QueryBuilder query = new QueryBuilder().endpoint("payment_page_navigation");
    query.addPathSegment(bookingId)
        .addPathSegment("paymentpagedata")
        .putString("hotelId", naviMode)
        .putString("prepaid_payment_type", modeOfPayment);
    return query.build();
  }

  /**
   * Dates and rooms come from CalendarData.createDefault, formatted yyyy-MM-dd, and go under
   * room_config, as in homepageQuery, rather than rooms_config. The logged-in flag is added only
   * for signed-in users, and tax_info only while taxes are shown.
   */
  public static String offerZoneQuery(List<SearchLocation> oldSearchedLocations,
      boolean isGpsOn, boolean isSignedIn, String countryId) {
    QueryBuilder query = new QueryBuilder().endpoint("offer_zone");
    query.putString("client_type", "Android App");
    query.putString("recent_search_enabled", CommonUtils.isEmpty(oldSearchedLocations) ? "0" : "1");
    query.putString("location_enabled", isGpsOn ? "1" : "0");
    query.putStringArray("additional_fields", navigationAdditionalFields);
    query.putString("user_mode", UserModeUtils.getUserMode());
    CalendarData calendarData = CalendarData.createDefault();
    query.putString("checkin", calendarData.getCheckInDate().getDate("yyyy-MM-dd"));
    query.putString("checkout", calendarData.getCheckOutDate().getDate("yyyy-MM-dd"));
    query.putString("room_config", calendarData.getRoomsConfig().getInApiFormat());
    if (isSignedIn) {
      query.putBoolean("is_logged_in_user", true);
    }
    if (!StringUtils4.isEmpty(countryId)) {
      query.putString("user_country_id", countryId);
    }
    if (AbConfigManager.getInstance().isShouldShowTax()) {
      query.putBoolean("tax_info", true);
    }
    return query.buildWithAllOptions(true, true, true);
  }

  /**
   * The hotel id and offset are both sent as given.
   */
  public static String hotelsGalleryReviewImagesQuery(int hotelId, int offset) {
    QueryBuilder query = new QueryBuilder().endpoint("hotels_gallery_review_images");
    query.putInt("hotel_id", hotelId);
    query.putInt("offset", offset);
    return query.build();
  }

  /**
   * The location is latitude,longitude joined as a string, so 12.5 and 77.25 give 12.5,77.25.
   */
  public static String nearbySearchQuery(String keyword, double latitude, double longitude,
      long radius) {
    QueryBuilder query = new QueryBuilder().endpoint("nearby_search");
    query.putString("input", keyword)
        .putString("location", latitude + "," + longitude)
        .putLong("radius", radius);
    return query.build();
  }

  /**
   * Every argument is sent unchanged under its own key, with no optional parts.
   */
  public static String cancellationReasonDetailsQuery(int reasonId, String bookingId,
      String invoiceNo, String hotelCountryId, String paymentType, double payableAmount,
      double getAmountPaid, String currencySymbol, String hotelPhone, String hotelLandmark,
      String checkin, boolean isBookingModifiable, boolean showOffer) {
    return new QueryBuilder().endpoint("cancellation_reason_details")
           .putInt("reason_id", reasonId)
           .putString("booking_id", bookingId)
           .putString("invoice_no", invoiceNo)
           .putString("hotel_country_id", hotelCountryId)
           .putString("payment_type", paymentType)
           .putDouble("payable_amount", payableAmount)
           .putDouble("get_amount_paid", getAmountPaid)
           .putString("currency_symbol", currencySymbol)
           .putString("hotel_phone", hotelPhone)
           .putString("hotel_landmark", hotelLandmark)
           .putString("checkin", checkin)
           .putBoolean("is_booking_modifiable", isBookingModifiable)
           .putBoolean("show_offer",showOffer)
           .build();
  }

  /**
   * Asks for the minimal feedback fields and image extras for all guest roles, and excludes
   * bookings of other guests.
   */
  public static String lastCheckoutFeedbackQuery() {
    QueryBuilder query = new QueryBuilder().endpoint("last_checkout_feedback");
    query.putStringArray("fields", BookingFields.feedbackMinimalFields)
        .putBoolean("filters[exclude_other_guest_booking]", true)
        .putStringArray("additional_fields", BookingFields.imageFields)
        .putUserModes(GuestRoles.roleNames);
    return query.build();
  }

  /**
   * Same endpoint, but with a booking id and review flag in place of the field lists.
   */
  public static String lastCheckoutFeedbackForBookingQuery(Integer bookingId,
      boolean reviewMandatory) {
    return new QueryBuilder().endpoint("last_checkout_feedback")
        .putInt("bookingId", bookingId)
        .putBoolean("review_mandatory", reviewMandatory)
        .build();
  }

  /**
   * Sends only the guest role names.
   */
  public static String lastCheckoutFeedbackV2Query() {
    QueryBuilder query = new QueryBuilder().endpoint("last_checkout_feedback_v2");
    query.putUserModes(GuestRoles.roleNames);
    return query.build();
  }

  /**
   * The session country, app version, user mode and device id are read when the method runs; page
   * is sent as given.
   */
  public static String fetchPhonebookQuery(int page) {
    QueryBuilder query = new QueryBuilder().endpoint("fetch_phonebook")
        .putString("user_country_id", UserSession.getInstance().getCountryIsoCode())
        .putInt("version", DeviceInfo.getVersion())
        .putString("app_client", "Android App")
        .putString("user_mode", UserModeUtils.getUserMode())
        .putString("client_type", "Android App")
        .putInt("page", page)
        .putString("device_id", DeviceIdentifier.getDeviceId());
    return query.build();
  }

  /**
   * Same base as offerZoneQuery, plus contact sync, referral info, device id and the personalised
   * opt-in flag.
   */
  public static String homepageQuery(List<SearchLocation> oldSearchedLocations, boolean isGpsOn,
      boolean isSignedIn, String countryId, boolean contactSync, boolean isReferralInfoAllowed,
      boolean isEKYCOptedIn) {
    QueryBuilder query = new QueryBuilder().endpoint("homepage");
    query.putString("client_type", "Android App");
    query.putString("recent_search_enabled", CommonUtils.isEmpty(oldSearchedLocations) ? "0" : "1");
    query.putString("location_enabled", isGpsOn ? "1" : "0");
    query.putBoolean("contact_sync", contactSync);
    query.putBoolean("referral_info", isReferralInfoAllowed);
    query.putString("device_id", DeviceIdentifier.getDeviceId());
    query.putStringArray("additional_fields", navigationAdditionalFields);
    query.putString("user_mode", UserModeUtils.getUserMode());
    CalendarData calendarData = CalendarData.createDefault();
    query.putString("checkin", calendarData.getCheckInDate().getDate("yyyy-MM-dd"));
    query.putString("checkout", calendarData.getCheckOutDate().getDate("yyyy-MM-dd"));
    query.putString("room_config", calendarData.getRoomsConfig().getInApiFormat());
    if (isSignedIn) {
      query.putBoolean("is_logged_in_user", true);
    }
    if (!StringUtils4.isEmpty(countryId)) {
      query.putString("user_country_id", countryId);
    }
    if (AbConfigManager.getInstance().isShouldShowTax()) {
      query.putBoolean("tax_info", true);
    }

    query.putBoolean("personalized_opt_in", isEKYCOptedIn);
    return query.buildWithAllOptions(true, true, true);
  }

  /**
   * Asks for full booking fields with a fixed status filter and sort on status. The payment flags
   * follow paymentPageType, and confirmation on payment failure is always requested.
   */
  public static String bookingsQuery(String transactionMode, int paymentPageType,
      boolean showStoredCards) {
    QueryBuilder query = new QueryBuilder().endpoint("bookings");
    query.putStringArray("fields", BookingFields.fullFields)
           .putStringArray("additional_fields", BookingFields.additionalFields)
           .putString("format_response[sort_params][sort_on]", "status")
           .putString("filters[status]", "1,0,7,2,4,3")
           .putUserMode(transactionMode);
    addPaymentModes(query, paymentPageType, showStoredCards);
    query.putBoolean("should_confirm_booking_on_payment_failure", true);
    return query.build();
  }

  /**
   * Content-Type and Accept-Encoding are put here as query parameters, not as request headers.
   */
  public static String phonebookReferralQuery(boolean contactSync) {
    QueryBuilder query = new QueryBuilder().endpoint("phonebook_referral");
    query.putString("user_country_id", UserSession.getInstance().getCountryIsoCode())
        .putInt("version", DeviceInfo.getVersion())
        .putString("app_client", "Android App")
        .putString("user_mode", UserModeUtils.getUserMode())
        .putString("client_type", "Android App")
        .putString("Content-Type", "application/json")
        .putString("Accept-Encoding", "gzip")
        .putBoolean("contact_sync", contactSync)
        .putString("device_id", DeviceIdentifier.getDeviceId());
    return query.build();
  }

  public static String rmShareDataQuery() {
    QueryBuilder query = new QueryBuilder().endpoint("rm_share_data");
    query.putUserMode(UserModeUtils.getUserMode());
    return query.build();
  }

  /**
   * Copies each field of BundleUpdateRequest into its own parameter; the bundle list goes as a
   * single string.
   */
  public static String reactBundlesInfoQuery(BundleUpdateRequest request) {
    QueryBuilder query = new QueryBuilder().endpoint("react_bundles_info");
    query.putInt("osVersion", request.getOsVersion());
    query.putString("reactEnvVer", request.getReactEnvVer());
    query.putInt("appVersionCode", request.getAppVersionCode());
    query.putString("platform", request.getPlatform());
    query.putString("bundleInfoList", request.getBundleInfoString());
    return query.build();
  }

  /**
   * resource is sent only when non-empty, and page only when 0 or more, so -1 leaves it out.
   */
  public static String brandLandingQuery(String resource, int page) {
    QueryBuilder query = new QueryBuilder().endpoint("brand_landing");
    if (!TextUtils.isEmpty(resource)) {
      query.putString("resource", resource);
    }
    if (page >= 0) {
      query.putInt("page", page);
    }
    query.putString("country", AbConfigManager.getInstance().getCountry());
    query.putString("platform", "android");
    query.putString("source", UserModeUtils.getUserMode());
    return query.build();
  }

  /**
   * The deal id becomes a path segment, and slot_info is set to true.
   */
  public static String dealsQuery(String dealId) {
    QueryBuilder query = new QueryBuilder().endpoint("deals");
    query.addPathSegment(dealId);
    query.putBoolean("slot_info", true);
    return query.build();
  }

  /**
   * Only source and user mode are added, through addSourceAndUserMode.
   */
  public static String hotelUpdateInfoQuery() {
    QueryBuilder query = new QueryBuilder().endpoint("hotel_update_info");
    addSourceAndUserMode(query);
    return query.build();
  }

}
