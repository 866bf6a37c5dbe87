/*
 * Records search-screen analytics. It builds GA dimension maps from the current search state
 * (dates, rooms, source and the personalized flag) and sends them through the inherited sendEvent.
 * Deal and city selections are instead posted as app-exit events through AppController. The
 * constructor and updateSearch set the search state; addSearchParams reads it without null checks.
 */
package unnamed;

import android.text.TextUtils;

import com.lormevan.consumer.AppController;
import com.lormevan.consumer.api.model.BookingGuestsConfig;
import com.lormevan.consumer.api.model.City;
import com.lormevan.consumer.api.model.HomePageItem;
import com.lormevan.consumer.api.model.RoomsConfig;
import com.lormevan.consumer.api.model.SearchDate;
import com.lormevan.consumer.core.ga.models.GaDimensionMap;

import java.util.ArrayList;
import java.util.Calendar;

public class SearchAnalyticsTracker extends EcommerceAnalytics {

  public RoomsConfig rooms;
  public SearchDate checkIn;
  public SearchDate checkOut;
  public String searchSource;
  /**
   * Added as dimension 85 to most events this class sends.
   */
  public boolean personalized = false;
  public String screenName;

  public SearchAnalyticsTracker(SearchDate checkIn, SearchDate checkOut, RoomsConfig rooms, String source) {
    this.checkIn = checkIn;
    this.checkOut = checkOut;
    this.rooms = rooms;
    this.searchSource = source;
  }

  /**
   * Creates a map when given null, so callers may pass null or extend an existing map.
   */
  public final GaDimensionMap addSearchDimensions(GaDimensionMap map, String cityName, String cityId) {

    if(map == null)
      map = new GaDimensionMap();

    map.put(1, cityName);
    map.put(197, cityId);
    map.put(85, personalized);
    return map;
  }


  public final GaDimensionMap addSearchParams(String cityName, String cityId, String checkIn, GaDimensionMap map, String source) {
    if(map == null)
      map = new GaDimensionMap();

    // The city id is written only alongside a non-empty city name.
    if(!TextUtils.isEmpty(cityName)) {
      map.put(1, cityName);
      map.put(197, cityId);
    }

    if(!TextUtils.isEmpty(checkIn))
      map.putNonNullValue(2, checkIn);

    // checkIn, checkOut and rooms are dereferenced unchecked here, so they must be non-null before
    // any search-submit call.
    map.put(6, this.checkIn.getDate());
    map.put(7, this.checkOut.getDate());
    map.putNonNullValue(8, rooms.getTotalGuestsCount());
    map.putNonNullValue(9, rooms.getRoomCount());

    // Calculate other dimensions.
    int numNights = DateUtils.daysBetween(this.checkIn.getCalendar(), this.checkOut.getCalendar());
    // Room-nights is nights times rooms; for example, 3 nights with 2 rooms gives 6.
    map.put(108, numNights * rooms.getRoomCount());
    // Days from now until check-in, using the current time as the start.
    map.put(128, DateUtils.daysBetween(Calendar.getInstance(), this.checkIn.getCalendar()));
    map.put(86, numNights);

    map.putNonNullValue(131, rooms.getChildrenCount());

    map.put(41, source);
    map.putNonNullValue(129, guestBreakdown(rooms));
    map.putNonNullValue(85, personalized);
    return map;
  }

  /**
   * Counts rooms by adult count: 1 adult goes to SO, 2 to DO, and any other count, including 0 or
   * 3 or more, to TO. For example, rooms with 1, 2 and 3 adults give "SO:1,DO:1,TO:1". A null
   * config gives "", and a null guest list gives all zeros.
   */
  public final String guestBreakdown(RoomsConfig roomsConfig) {
    if(roomsConfig == null) {
      return "";
    }

    int SO = 0, DO = 0, TO = 0;
    ArrayList<BookingGuestsConfig> bookingGuestsConfig = roomsConfig.getBookingGuestsConfig();
    if(bookingGuestsConfig != null) {
      for(BookingGuestsConfig config : roomsConfig.getBookingGuestsConfig()) {
        switch(config.adults) {
          case 1: SO++; break;
          case 2: DO++; break;
          default: TO++;
        }
      }
    }
    return "SO:" + SO +",DO:"+DO+",TO:"+TO;
  }

  public void trackDealLandingPageOpen() {
    sendEvent("Deal Landing Page", "Page Open");
  }

  public void trackLocationSelected(String cityName) {
    GaDimensionMap map = new GaDimensionMap();
    map.putNonNullValue(130, cityName);
    map.putNonNullValue(85, personalized);
    sendEvent(cityName, "Current Location Selected", null, map);
  }

  public void trackDealClick(HomePageItem secondaryItem) {
    // A null item sends nothing. A null city id list is counted as 0 cities.
    if (secondaryItem == null) {
      return;
    }

    AnalyticsParams analyticsParams = new AnalyticsParams();
    analyticsParams.putInt("deal_id", secondaryItem.id);
    analyticsParams.putString("deal_description", secondaryItem.description);
    analyticsParams.putString("deal_coupon", secondaryItem.getCouponCode());
    analyticsParams.putInt("no_of_cities", secondaryItem.getCityIds() == null ? 0 : secondaryItem.getCityIds().size());

    AppController.getInstance().postEvent(new AppExitSearchDealEvent(analyticsParams));
  }

  public void trackSearchPage2(String category, String label, String cityName, String cityId) {
    sendEvent("Search Page 2", category, label, addSearchDimensions(null, cityName, cityId));
  }

  public void trackMicClicked(String search_key) {
    sendEvent(search_key, "Mic Clicked", null, new GaDimensionMap()
        .putNonNullValue(85, Boolean.valueOf(personalized)));
  }

  public void trackCitySelected(City city) {
    // A null city sends nothing. Dates and room counts are added only when set, so this works
    // before any search state exists.
    if (city == null) {
      return;
    }

    AnalyticsParams analyticsParams = new AnalyticsParams();
    analyticsParams.putString("city", city.getName());
    analyticsParams.putInt("city_id", city.id);
    if (checkIn != null) {
      analyticsParams.putString("checkin", checkIn.getDate());
    }
    if (checkOut != null) {
      analyticsParams.putString("checkout", checkOut.getDate());
    }
    if (rooms != null) {
      analyticsParams.putInt("rooms", rooms.getRoomCount());
      analyticsParams.putInt("guests", rooms.getGuestCount());
    }
    AppController.getInstance().postEvent(new AppExitSearchCityEvent(analyticsParams));
  }

  public void trackSearchSubmit(String cityName, String cityId) {
    // The city name and id are passed so the city dimensions are set.
    GaDimensionMap map = addSearchParams(cityName, cityId, null, null, searchSource);
    sendEvent("Search submit", "Search initiated", searchSource +": "+ cityName, map);
  }

  public void trackSearchSubmitWithCounts(String label, String cityName, String cityId) {
    GaDimensionMap map = addSearchParams(cityName, cityId, null, null, searchSource);
    // Same as trackSearchSubmit, but the caller-supplied label replaces the city name in the event
    // label.
    sendEvent("Search submit", "Search initiated", searchSource+": "+label, map);
  }

  public void setPersonalized(boolean personalized) {
    this.personalized = personalized;
  }

  /**
   * All three values are replaced together, and later addSearchParams calls compute nights and
   * room-nights from the new ones.
   */
  public void updateSearch(SearchDate checkIn, SearchDate checkOut, RoomsConfig rooms) {
    this.checkIn = checkIn;
    this.checkOut = checkOut;
    this.rooms = rooms;
  }

  public void setScreenName(String screenName) {
    this.screenName = screenName;
  }

  // Names the callers use for the methods above.
  public void updateSearchDates(SearchDate checkIn, SearchDate checkOut, RoomsConfig rooms) { updateSearch(checkIn, checkOut, rooms); }
}
