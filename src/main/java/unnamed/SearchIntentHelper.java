/*
 * Reads search extras from an Intent: the mode subtype, the booking source and the search_data
 * parcelable. buildLogParams turns the subtype into log labels and sends a search-submit event for
 * each known subtype, while resolveSearchInitData fills in missing stay dates and writes the
 * result back into the intent for later getSearchInitData calls.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;

import com.lormevan.consumer.api.model.SearchDate;
import com.lormevan.consumer.search.results.core.logger.LogParamsForSearchRequest;
import com.lormevan.consumer.search_v2.domain.SearchData;
import com.lormevan.consumer.search_v2.domain.models.SearchResultInitData;

public final class SearchIntentHelper {

  public static final SearchIntentHelper INSTANCE = new SearchIntentHelper();
  /** The name the callers use for INSTANCE. */
  public static final SearchIntentHelper instance = INSTANCE;

  /**
   * Resolves the intent's search mode.
   *
   * @return int type of the intent.
   */
  public final int getIntentModeType(Intent intent) {
    Intrinsics.checkNotNullParameter(intent, "intent");
    // Only subtype 6 maps to 1; every other value, including a missing extra read as 0, gives -1.
    return intent.getIntExtra("search_intent_mode_subtype", 0) ==
            6 ? 1 : -1;
  }

  /**
   * @return LogParamsForSearchRequest data class that keep the log parameters.
   */
  public final LogParamsForSearchRequest buildLogParams(
          Intent intent,
          SearchResultInitData searchResultInitData) {
    Intrinsics.checkNotNullParameter(intent, "intent");
    Intrinsics.checkNotNullParameter(searchResultInitData, "searchResultInitData");

    // May be null, in which case concatenation produces details such as "null: City Search".
    String bookingSource = intent.getStringExtra("booking_source");
    String orignalSearchText = searchResultInitData.getSearchText();
    // These stay empty unless the subtype sets them; place id and search type are set only for
    // subtype 3.
    String placedId = "";
    String placeName = "";
    String searchType = "";
    String searchDetails = "";
    // Subtypes outside 2 to 10, including a missing extra, send no event and return empty strings
    // with the original search text.
    switch (intent.getIntExtra("search_intent_mode_subtype", 0)) {
      case 2: /* City Search */
        placeName = "City Search";
        searchDetails = bookingSource + ": City Search";
        sendSearchSubmitEvent(searchDetails);
        break;
      case 3: /* Locality Search */
        searchType = "Recent Search-Location Selected";
        placeName = "Locality Search";
        searchDetails = bookingSource + ": Locality";
        placedId = "Locality";
        sendSearchSubmitEvent(searchDetails);
        break;
      case 4: /* City Search */
        placeName = "City Search";
        searchDetails = bookingSource + ": City Search";
        sendSearchSubmitEvent(searchDetails);
        break;
      case 5: /* Tag Search */
        placeName = "Tag Search";
        searchDetails = bookingSource + ": Tag Search";
        sendSearchSubmitEvent(searchDetails);
        break;
      case 6: /* Map Location Opened */
        placeName = "Locality Search";
        searchDetails = bookingSource + ": Locality Search";
        sendSearchSubmitEvent(searchDetails);
        // Subtype 6 also logs an "App Launch" event on top of the search submit.
        GaEventTracker.sendEvent("App Launch", "External Map Location Opened");
        break;
      case 7: /* Current location Search */
        placeName = "Current location";
        searchDetails = bookingSource + ": Current location";
        sendSearchSubmitEvent(searchDetails);
        break;
      case 8: /* Locality Search */
        placeName = "Locality Search";
        searchDetails = bookingSource + ": Locality Search";
        sendSearchSubmitEvent(searchDetails);
        break;
      case 9: /* Keyword Search*/
        searchDetails = bookingSource + ": Keyword Search";
        String query = intent.getStringExtra("keyword");
        // A keyword extra replaces the search text when present, e.g. keyword "beach" makes
        // "beach" the logged search text.
        orignalSearchText = query != null ? query : orignalSearchText;
        sendSearchSubmitEvent(searchDetails);
        placeName = "Keyword Search";
        break;
      case 10: /* Tag Search */
        placeName = "Tag Search";
        // Subtype 10 pairs the "Tag Search" place name with the ": City Search" detail label.
        searchDetails = bookingSource + ": City Search";
        sendSearchSubmitEvent(searchDetails);
        break;
    }
    // Argument order: booking source, search type, search text, place name, place id, details.
    return new LogParamsForSearchRequest(
            bookingSource,
            searchType,
            orignalSearchText,
            placeName,
            placedId,
            searchDetails);
  }

  public final SearchResultInitData resolveSearchInitData(Intent intent) {
    Intrinsics.checkNotNullParameter(intent, "intent");
    SearchData searchData = intent.getParcelableExtra("search_data");
    SearchResultInitData searchResultInitData = null;
    if (searchData != null) {
      SearchDate checkIn = searchData.getCheckInDate();
      SearchDate checkOut = searchData.getCheckOutDate();
      // Missing dates fall back to the app's default check-in and check-out, wrapped as
      // SearchDate.
      checkIn = checkIn != null ? checkIn : SearchDate.getDefaultSearchDate(AppUtils.getDefaultCheckIn());
      checkOut = checkOut != null ? checkOut : SearchDate.getDefaultSearchDate(AppUtils.getDefaultCheckOut());
      // Casts SearchData to SearchResultInitData; a search_data extra of another SearchData type
      // would throw ClassCastException here.
      SearchResultInitData.Builder builder = SearchResultInitData.Builder.Companion.copyOf((SearchResultInitData) searchData);
      builder.checkIn = checkIn;
      builder.checkOut = checkOut;
      searchResultInitData = builder.build();
      // Overwrites the original search_data extra, so the caller's intent is changed in place.
      intent.putExtra("search_data", searchResultInitData);
    }
    return searchResultInitData;
  }

  public final SearchResultInitData getSearchInitData(Intent intent) {
    Intrinsics.checkNotNullParameter(intent, "intent");
    // Returns the extra as stored, without filling missing dates, or null if it is absent.
    return intent.getParcelableExtra("search_data");
  }

  public final void sendSearchSubmitEvent(String searchDetails) {
    // Creates a new EcommerceAnalytics for each event, with category "Search submit" and action
    // "Search initiated".
    new EcommerceAnalytics().sendEvent("Search submit", "Search initiated", searchDetails);
  }

}
