/*
 * Turns an Android Intent's extras into SearchRequest objects and analytics log parameters for
 * search. buildSearchRequest reads the integer "search_intent_mode_subtype" extra and hands off to
 * one builder per mode. Each builder reads its own extras (search params, city, location, keyword,
 * tag, shortlist) and fills any missing check-in date, check-out date or rooms from defaults.
 * applyRouteResolverFilters puts route-resolver filters onto an existing request, or builds a
 * request from them and writes it back into the intent. createSearchLogParams uses the same mode
 * number to pick log labels and sends an analytics event as it goes. The class has no fields, and
 * every method is static.
 */
package unnamed;

import android.content.Intent;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.CitiesManager;
import com.lormevan.consumer.api.model.City;
import com.lormevan.consumer.api.model.Filters;
import com.lormevan.consumer.api.model.RRV2FilterCoordinates;
import com.lormevan.consumer.api.model.RRV2Filters;
import com.lormevan.consumer.api.model.RoomsConfig;
import com.lormevan.consumer.api.model.RouteResolverV2;
import com.lormevan.consumer.api.model.SearchDate;
import com.lormevan.consumer.api.model.SearchParams;
import com.lormevan.consumer.api.model.Shortlist;
import com.lormevan.consumer.core.api.model.LocationData;
import com.lormevan.consumer.search.calendar.CalendarData;
import com.lormevan.consumer.search.results.core.logger.LogParamsForSearchRequest;
import com.lormevan.consumer.search.results.request.CitySearchRequest;
import com.lormevan.consumer.search.results.request.CurrentLocationSearchRequest;
import com.lormevan.consumer.search.results.request.DeeplinkCitySearchRequest;
import com.lormevan.consumer.search.results.request.DeeplinkLocalitySearchRequest;
import com.lormevan.consumer.search.results.request.DeeplinkMapSearchRequest;
import com.lormevan.consumer.search.results.request.DeeplinkTagCitySearchRequest;
import com.lormevan.consumer.search.results.request.FilterSortValsSearchRequest;
import com.lormevan.consumer.search.results.request.HotelIdSearchRequest;
import com.lormevan.consumer.search.results.request.KeywordSearchRequest;
import com.lormevan.consumer.search.results.request.LocalitySearchRequest;
import com.lormevan.consumer.search.results.request.SearchRequest;
import com.lormevan.consumer.search.results.request.ShortlistHotelSearchRequest;
import com.lormevan.consumer.search.results.request.TagSearchRequest;

import google.place.details.model.GoogleLocation;
import google.place.details.model.SearchLocation;

public class SearchRequestFactory {

    /**
     * With no "search_params" extra, returns a plain CitySearchRequest on the default calendar
     * dates and rooms, or null when there is also no "city" extra. With search params, returns a
     * DeeplinkCitySearchRequest that carries them. Check-in, check-out and rooms each come from
     * the params, and only the null ones fall back to CalendarData defaults.
     */
    public static SearchRequest buildCitySearchRequest(
            Intent intent) {
        SearchParams searchParams = intent.getParcelableExtra("search_params");
        City city = intent.getParcelableExtra("city");

        // The defaults are created before the branch because both paths use them: the first for
        // every field, the second field by field.
        CalendarData defaultDate = CalendarData.createDefault();
        SearchDate checkInDate;
        SearchDate checkOutDate;
        RoomsConfig roomsConfig;

        if (searchParams == null) {

            checkInDate = defaultDate.getCheckInDate();
            checkOutDate = defaultDate.getCheckOutDate();
            roomsConfig = defaultDate.getRoomsConfig();

            // A null result here goes through buildSearchRequest to its caller unchanged.
            return city == null ? null : new CitySearchRequest(city.name, city.id, checkInDate,
                    checkOutDate,
                    roomsConfig);
        }

        checkInDate = searchParams.getCheckInDate() == null ? defaultDate.getCheckInDate()
                : searchParams.getCheckInDate();
        checkOutDate = searchParams.getCheckOutDate() == null ? defaultDate
                .getCheckOutDate() : searchParams.getCheckOutDate();
        // Rooms come from searchParams, falling back to the default calendar data when absent.
        roomsConfig = searchParams.getRoomsConfig() == null ? defaultDate.getRoomsConfig()
                : searchParams.getRoomsConfig();

        return new DeeplinkCitySearchRequest(city.name, city.id, searchParams, checkInDate, checkOutDate, roomsConfig);
    }

    /**
     * The location comes from the "location" extra, converted by SearchUtils.buildCurrentLocation.
     * This builder's defaults come from AppUtils' default check-in and check-out wrapped in
     * SearchDate, plus RoomsConfig.get(). It does not use CalendarData as the city builder does.
     */
    public static SearchRequest buildCurrentLocationSearchRequest(Intent intent) {
        SearchParams searchParams = intent.getParcelableExtra("search_params");
        GoogleLocation googleLocation;
        SearchDate checkInDate, checkOutDate;
        RoomsConfig appliedRoomsConfig;

        LocationData locationData = intent.getParcelableExtra("location");
        googleLocation = SearchUtils.buildCurrentLocation(locationData);

        if (searchParams == null) {
            checkInDate = SearchDate.getDefaultSearchDate(AppUtils.getDefaultCheckIn());
            checkOutDate = SearchDate.getDefaultSearchDate(AppUtils.getDefaultCheckOut());
            appliedRoomsConfig = RoomsConfig.get();
        } else {
            checkInDate = searchParams.getCheckInDate() == null ? SearchDate
                    .getDefaultSearchDate(AppUtils.getDefaultCheckIn()) : searchParams
                    .getCheckInDate();
            checkOutDate = searchParams.getCheckOutDate() == null ? SearchDate
                    .getDefaultSearchDate(AppUtils.getDefaultCheckOut()) : searchParams
                    .getCheckOutDate();
            appliedRoomsConfig = searchParams.getRoomsConfig() == null ? RoomsConfig
                    .get() : searchParams.getRoomsConfig();
        }

        // When a "selected_restrictions" list is present, its entries are copied into a fresh
        // Filters' selectedCollections and the constructor that takes filters is used. An empty
        // list still takes this path and gives Filters with no collections.
        if (intent.getStringArrayListExtra("selected_restrictions") != null) {
            Filters filters = new Filters();
            filters.selectedCollections.addAll(intent.getStringArrayListExtra("selected_restrictions"));
            return new CurrentLocationSearchRequest(googleLocation, checkInDate, checkOutDate,
                    appliedRoomsConfig, filters);
        }

        return new CurrentLocationSearchRequest(googleLocation, checkInDate, checkOutDate,
                appliedRoomsConfig);
    }
    // For filters and sort request
    public static SearchRequest buildFilterSortSearchRequest(Intent intent) {
        // Returns null without search params. Otherwise the request is built from the params
        // alone, and no date or room defaults are applied, unlike the other builders.
        SearchParams searchParams = intent.getParcelableExtra("search_params");
        if (searchParams == null) {
            return null;
        }
        return new FilterSortValsSearchRequest(null, searchParams);

    }

    /**
     * A missing "search_params" extra is replaced by an empty SearchParams so its getters can be
     * called. Dates fall back to defaults, but rooms are passed through as they are, so params
     * without rooms give the request a null rooms config.
     */
    public static SearchRequest buildLocalitySearchRequest(Intent intent) {
        SearchParams searchParams = intent.getParcelableExtra("search_params");
        GoogleLocation googleLocation = intent.getParcelableExtra("google_location");
        if (searchParams == null) {
            searchParams = new SearchParams();
        }
        SearchDate checkInDate, checkOutDate;
        checkInDate = searchParams.getCheckInDate() == null ? SearchDate
                .getDefaultSearchDate(AppUtils.getDefaultCheckIn()) : searchParams
                .getCheckInDate();
        checkOutDate = searchParams.getCheckOutDate() == null ? SearchDate
                .getDefaultSearchDate(AppUtils.getDefaultCheckOut()) : searchParams
                .getCheckOutDate();

        RoomsConfig appliedRoomsConfig = searchParams.getRoomsConfig();
        return new DeeplinkLocalitySearchRequest(googleLocation, searchParams, checkInDate, checkOutDate, appliedRoomsConfig);
    }

    /**
     * "location_str" is read as "latitude,longitude". For example, "12.97, 77.59" splits into two
     * parts, which are trimmed and parsed to lat 12.97 and lon 77.59. Any other count of
     * comma-separated parts returns null. Text that is not a number makes Double.parseDouble throw
     * NumberFormatException.
     */
    public static SearchRequest buildMapSearchRequest(Intent intent) {
        SearchParams searchParams = intent.getParcelableExtra("search_params");
        String locationStr = intent.getStringExtra("location_str");
        if (searchParams == null) {
            searchParams = new SearchParams();
        }
        SearchDate checkInDate, checkOutDate;
        checkInDate = searchParams.getCheckInDate() == null ? SearchDate
                .getDefaultSearchDate(AppUtils.getDefaultCheckIn()) : searchParams
                .getCheckInDate();
        checkOutDate = searchParams.getCheckOutDate() == null ? SearchDate
                .getDefaultSearchDate(AppUtils.getDefaultCheckOut()) : searchParams
                .getCheckOutDate();
        RoomsConfig appliedRoomsConfig = searchParams.getRoomsConfig();
        // A string resource becomes the label of the map location built below.
        String searchText = ResourceUtils.getString(R.string.oyos_near_this_location);

        GoogleLocation googleLocation;

        String splits[] = locationStr.split(",");
        if (splits.length == 2) {
            double lat = Double.parseDouble(splits[0].trim());
            double lon = Double.parseDouble(splits[1].trim());
            // The GoogleLocation constructor takes longitude before latitude, the same order
            // applyRouteResolverFilters uses.
            googleLocation = new GoogleLocation(lon, lat, searchText);
            return new DeeplinkMapSearchRequest(googleLocation, searchParams, checkInDate, checkOutDate, appliedRoomsConfig);
        }
        return null;
    }

    /**
     * Returns null without search params. Otherwise dates fall back to defaults, while rooms come
     * only from the params and may be null.
     */
    public static SearchRequest buildHotelIdSearchRequest(Intent intent) {
        SearchParams searchParams = intent.getParcelableExtra("search_params");
        if (searchParams == null) {
            return null;
        }
        SearchDate checkInDate, checkOutDate;
        checkInDate = searchParams.getCheckInDate() == null ? SearchDate
                .getDefaultSearchDate(AppUtils.getDefaultCheckIn()) : searchParams
                .getCheckInDate();
        checkOutDate = searchParams.getCheckOutDate() == null ? SearchDate
                .getDefaultSearchDate(AppUtils.getDefaultCheckOut()) : searchParams
                .getCheckOutDate();
        RoomsConfig appliedRoomsConfig = searchParams.getRoomsConfig();
        return new HotelIdSearchRequest(searchParams, checkInDate, checkOutDate, appliedRoomsConfig);
    }

    /**
     * Search params are never read here; dates and rooms always come from CalendarData defaults.
     */
    public static SearchRequest buildKeywordSearchRequest(Intent intent) {
        CalendarData defaultDate = CalendarData.createDefault();

        SearchRequest searchRequest = new KeywordSearchRequest(
                intent.getStringExtra("keyword"), defaultDate.getCheckInDate
                (), defaultDate.getCheckOutDate(), defaultDate
                .getRoomsConfig());
        // The keyword also becomes the search text, which createSearchLogParams later reads as its
        // voucherCode value.
        searchRequest.setSearchText(intent.getStringExtra("keyword"));
        return searchRequest;

    }

    /**
     * Returns 1 only for mode 6, the map search in buildSearchRequest. Every other value returns
     * -1, including an absent extra, which reads as 0.
     */
    public static int getSearchModeFlag(Intent intent) {
        if (6 == intent.getIntExtra("search_intent_mode_subtype", 0)) {
            return 1;
        }
        return -1;
    }

    /**
     * Each known mode sets a category and sends logSearchEvent with "<booking_source>: <label>".
     * For example, source "home" with mode 9 gives "home: Keyword Search". An unknown mode leaves
     * category and event as empty strings and sends nothing. searchAction and searchType stay
     * empty except in mode 3.
     */
    public static LogParamsForSearchRequest createSearchLogParams(
            Intent intent, SearchRequest searchRequest) {
        SearchRequestTypes types = new SearchRequestTypes();
        String searchSource = intent.getStringExtra("booking_source");
        String logCategory = "";
        String logEvent = "";
        String voucherCode = searchRequest.getSearchText();
        String searchAction = "";
        String searchType = "";

        switch (intent.getIntExtra("search_intent_mode_subtype", 0)) {
            case 2:
                logCategory = "City Search";
                logEvent = searchSource + ": " + "City Search";
                logSearchEvent(logEvent);
                break;

            case 3:
                // In mode 3, SearchRequestTypes.hasFlagOne chooses between the city labels and the
                // locality labels for the category, type, action and event.
                boolean recentIsCity = types.hasFlagOne(searchRequest);
                logCategory = recentIsCity ? "City Search" : "Locality Search";
                searchType = recentIsCity ? "city" : "Locality";
                searchAction = recentIsCity ? "Recent Search-City Selected" : "Recent " +
                        "Search-Location Selected";
                logEvent = recentIsCity ? searchSource + ": All of city" : searchSource + ": Locality";
                logSearchEvent(logEvent);
                break;

            case 4:
                logCategory = "City Search";
                logEvent = searchSource + ": " + "City Search";
                logSearchEvent(logEvent);
                break;

            case 8:
                logCategory = "Locality Search";
                logEvent = searchSource + ": " + "Locality Search";
                logSearchEvent(logEvent);
                break;

            case 9:
                logCategory = "Keyword Search";
                logEvent = searchSource + ": " + "Keyword Search";
                logSearchEvent(logEvent);
                break;

            case 7:
                logCategory = "Current location";
                logEvent = searchSource + ": " + "Current location";
                logSearchEvent(logEvent);
                break;

            case 6:
                logCategory = "Locality Search";
                logEvent = searchSource + ": " + "Locality Search";
                logSearchEvent(logEvent);
                // Mode 6 is the only one that also sends a second event, through GaEventTracker.
                GaEventTracker.sendEvent("App Launch", "External Map Location Opened");
                break;

            case 5:
                logCategory = "Tag Search";
                logEvent = searchSource + ": " + "Tag Search";
                logSearchEvent(logEvent);
                break;

            case 10:
                logCategory = "Tag Search";
                logEvent = searchSource + ": " + "City Search";
                logSearchEvent(logEvent);
                break;
        }
        LogParamsForSearchRequest searchRequestLogger = new LogParamsForSearchRequest(
                searchSource,
                searchAction,
                voucherCode,
                logCategory,
                searchType,
                logEvent);
        return searchRequestLogger;
    }

    /**
     * Dates and rooms come from the stored SearchLocation in "recent_search_location", not from
     * search params. The switch values 7 and 6 are SearchLocation types, not intent modes. Type 7
     * builds a LocalitySearchRequest with its city and filters. Type 6 builds a CitySearchRequest
     * with cityId converted by StringUtils4.toInt. Any other type returns null.
     */
    public static SearchRequest buildRecentSearchRequest(Intent intent) {

        SearchLocation searchLocation = intent.getParcelableExtra("recent_search_location");
        SearchDate checkInDate, checkOutDate;
        SearchRequest searchRequest = null;

        checkInDate = SearchDate.getDefaultSearchDate(searchLocation.checkIn);
        checkOutDate = SearchDate.getDefaultSearchDate(searchLocation.checkOut);
        RoomsConfig appliedRoomsConfig = searchLocation.roomsConfig;

        switch (searchLocation.type) {
            case 7:
                searchRequest = new LocalitySearchRequest(searchLocation, checkInDate, checkOutDate, appliedRoomsConfig);
                searchRequest.setCity(searchLocation.localityCity);
                searchRequest.setFilters(searchLocation.filters);
                break;
            case 6:
                searchRequest = new CitySearchRequest(searchLocation.name,
                        StringUtils4.toInt(searchLocation.cityId),
                        checkInDate, checkOutDate, appliedRoomsConfig);
                searchRequest.setFilters(searchLocation.filters);
                break;
        }

        return searchRequest;
    }

    /**
     * Creates empty params when the extra is missing and fills only null dates; rooms are left
     * alone. The params are then put back under "search_params", so after this call the intent
     * always carries the extra, and later reads see the filled dates.
     */
    public static SearchParams applyDefaultDates(Intent intent) {
        SearchParams searchParams = intent.getParcelableExtra("search_params");
        if (searchParams == null) {
            searchParams = new SearchParams();
        }

        SearchDate checkInDate = searchParams.getCheckInDate();
        SearchDate checkOutDate = searchParams.getCheckOutDate();
        searchParams.setDates(checkInDate == null ? SearchDate
                        .getDefaultSearchDate(AppUtils.getDefaultCheckIn()) : checkInDate,
                checkOutDate == null ? SearchDate.getDefaultSearchDate(AppUtils
                        .getDefaultCheckOut()) : checkOutDate);
        intent.putExtra("search_params", searchParams);
        return searchParams;
    }

    /**
     * Chooses the builder from the mode extra. An absent extra (0) or an unknown mode gives null,
     * and several builders can also return null.
     */
    public static SearchRequest buildSearchRequest(Intent intent) {
        SearchRequest searchRequest;
        switch (intent.getIntExtra("search_intent_mode_subtype", 0)) {
            case 1:
                searchRequest = buildHotelIdSearchRequest(intent);
                break;

            case 2:
                searchRequest = buildShortlistSearchRequest(intent);
                break;

            case 3:
                searchRequest = buildRecentSearchRequest(intent);
                break;

            case 4:
                searchRequest = buildCitySearchRequest(intent);
                break;

            case 11:
                // Mode 11 reads a request that may already be stored in
                // "route_resolver_search_request" (possibly null) and passes it on to have
                // route-resolver filters applied or to be built from them.
                searchRequest = applyRouteResolverFilters(
                        intent.getParcelableExtra("route_resolver_search_request"), intent);
                break;
            case 8:
                searchRequest = buildLocalitySearchRequest(intent);
                break;

            case 9:
                searchRequest = buildKeywordSearchRequest(intent);
                break;

            case 7:
                searchRequest = buildCurrentLocationSearchRequest(intent);
                break;

            case 6:
                searchRequest = buildMapSearchRequest(intent);
                break;

            case 5:
                searchRequest = buildTagSearchRequest(intent);
                break;

            case 10:
                searchRequest = buildTagCitySearchRequest(intent);
                break;
            case 12:
                searchRequest = buildFilterSortSearchRequest(intent);
                break;

            default:
                searchRequest = null;
        }
        return searchRequest;
    }


    /**
     * Ignores search params and always uses AppUtils default dates and RoomsConfig.get(); only the
     * "shortlist" extra comes from the intent.
     */
    public static SearchRequest buildShortlistSearchRequest(
            Intent intent) {
        SearchDate checkInDate, checkOutDate;

        checkInDate = SearchDate.getDefaultSearchDate(AppUtils.getDefaultCheckIn());
        checkOutDate = SearchDate.getDefaultSearchDate(AppUtils.getDefaultCheckOut());
        RoomsConfig appliedRoomsConfig = RoomsConfig.get();

        Shortlist shortlist = intent.getParcelableExtra("shortlist");

        return new ShortlistHotelSearchRequest(shortlist, checkInDate, checkOutDate,
                appliedRoomsConfig);
    }

    /**
     * The city name is normalized by StringUtils4.normalizeCity before the CitiesManager lookup.
     * The request gets the normalized name, not the raw extra. Dates fall back to defaults, and
     * rooms come from the params as they are.
     */
    public static SearchRequest buildTagCitySearchRequest(
            Intent intent) {
        SearchParams searchParams = intent.getParcelableExtra("search_params");
        String searchTag = intent.getStringExtra("search_tag");
        String cityName = intent.getStringExtra("city_name");

        if (searchParams == null) {
            searchParams = new SearchParams();
        }
        SearchDate checkInDate, checkOutDate;
        checkInDate = searchParams.getCheckInDate() == null ? SearchDate
                .getDefaultSearchDate(AppUtils.getDefaultCheckIn()) : searchParams
                .getCheckInDate();
        checkOutDate = searchParams.getCheckOutDate() == null ? SearchDate
                .getDefaultSearchDate(AppUtils.getDefaultCheckOut()) : searchParams
                .getCheckOutDate();
        RoomsConfig appliedRoomsConfig = searchParams.getRoomsConfig();

        String normalizedCityName = StringUtils4.normalizeCity(cityName);
        City city = CitiesManager.get()
                .getCity(normalizedCityName);

        return new DeeplinkTagCitySearchRequest(normalizedCityName, city.id, searchTag,
                searchParams, checkInDate, checkOutDate, appliedRoomsConfig);
    }

    /**
     * Uses only the "search_tag" extra, with AppUtils default dates and RoomsConfig.get().
     */
    public static SearchRequest buildTagSearchRequest(Intent intent) {
        String searchTag = intent.getStringExtra("search_tag");

        SearchDate checkInDate, checkOutDate;

        checkInDate = SearchDate.getDefaultSearchDate(AppUtils.getDefaultCheckIn());
        checkOutDate = SearchDate.getDefaultSearchDate(AppUtils.getDefaultCheckOut());
        RoomsConfig appliedRoomsConfig = RoomsConfig.get();

        TagSearchRequest searchRequest = new TagSearchRequest(checkInDate, checkOutDate, appliedRoomsConfig
                , searchTag);

        return searchRequest;
    }

    /**
     * Each call makes a new EcommerceAnalytics and sends a fixed action and label, with the
     * argument as the third value.
     */
    public static void logSearchEvent(String category) {
        EcommerceAnalytics analytics = new EcommerceAnalytics();
        analytics.sendEvent("Search submit", "Search initiated", category);
    }

    /**
     * Returns the input unchanged when the intent is null, has no "intent_extras" bundle, or that
     * bundle has no "route_resolver_intent" or it has no filters. A non-null request just gets the
     * converted filters. A null request is first built from a city id, or else from coordinates;
     * if neither is usable, or the dates are still missing, the result is null.
     */
    public static SearchRequest applyRouteResolverFilters(SearchRequest searchRequest, Intent intent) {
        if (intent == null) {
            return searchRequest;
        }
        if (intent.getBundleExtra("intent_extras") == null) {
            return searchRequest;
        }
        RouteResolverV2 response = intent.getBundleExtra("intent_extras").getParcelable("route_resolver_intent");
        if (response == null || response.getFilters() == null) {
            return searchRequest;
        }
        RRV2Filters rrV2Filters = response.getFilters();
        SearchParams searchParams = intent.getParcelableExtra("search_params");

        if (searchRequest == null) {
            //when search request is null, create with search params
            if (searchParams == null) {
                searchParams = new SearchParams();
            }

            // ensureDates runs before the null check, so null is returned only if dates are still
            // missing after it.
            searchParams.ensureDates();

            SearchDate checkInDate = searchParams.getCheckInDate();
            SearchDate checkOutDate = searchParams.getCheckOutDate();
            RoomsConfig appliedRoomsConfig = searchParams.getRoomsConfig();

            if (checkInDate == null || checkOutDate == null) {
                return searchRequest;
            }
            if (rrV2Filters.getCityId() != null) {
                City city = CitiesManager.get().getCityById(rrV2Filters.getCityId());
                // When the city lookup fails or the name is empty, the name becomes "" while the
                // id from the filters is still used.
                String cityName = city != null && !StringUtils4.isEmpty(city.name) ? city.name : "";
                searchRequest = new DeeplinkCitySearchRequest(cityName, rrV2Filters.getCityId().intValue(), checkInDate, checkOutDate, appliedRoomsConfig);
            } else if (rrV2Filters.getCoordinates() != null && !StringUtils4.isEmpty(rrV2Filters.getCoordinates().getLatitude()) &&
                    !StringUtils4.isEmpty(rrV2Filters.getCoordinates().getLongitude())) {
                RRV2FilterCoordinates filterCoordinates = rrV2Filters.getCoordinates();
                // Coordinates that cannot be parsed become -200.0, which lies outside both the
                // latitude and longitude ranges. The params' search text labels the location.
                GoogleLocation googleLocation = new GoogleLocation(
                        StringUtils4.parseToDouble(filterCoordinates.getLongitude(), -200.0).doubleValue(),
                        StringUtils4.parseToDouble(filterCoordinates.getLatitude(), -200.0).doubleValue(),
                        searchParams.getSearchText());
                searchRequest = new DeeplinkLocalitySearchRequest(googleLocation, checkInDate, checkOutDate,
                        appliedRoomsConfig);
            } else {
                return searchRequest;
            }

            // The new request is stored under the same key that mode 11 of buildSearchRequest
            // reads, so a later dispatch starts from it and only reapplies filters.
            intent.putExtra("route_resolver_search_request", searchRequest);
        }
        // Filters from the route resolver are converted by SearchUtils.toFilters and set on either
        // the passed-in request or the newly built one.
        searchRequest.setFilters(SearchUtils.toFilters(rrV2Filters));

        return searchRequest;
    }

    // Names the callers use for the methods above.
    public static LogParamsForSearchRequest getLogParams(Intent intent, SearchRequest searchRequest) { return createSearchLogParams(intent, searchRequest); }

    public static SearchParams getSearchParams(Intent intent) { return applyDefaultDates(intent); }

    public static SearchRequest getSearchRequest(Intent intent) { return buildSearchRequest(intent); }

    public static SearchRequest fromIntent(Intent intent) { return buildSearchRequest(intent); }

    /**
     * All three wrappers go through the full mode dispatch, so they reach
     * applyRouteResolverFilters only when the mode extra is 11.
     */
    public static SearchRequest createRouteResolverRequest(Intent intent) { return buildSearchRequest(intent); }

    public static int getLandingMode(Intent intent) { return getSearchModeFlag(intent); }
}
