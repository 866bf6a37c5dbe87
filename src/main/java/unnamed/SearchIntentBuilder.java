/*
 * Fills a caller-supplied Intent with extras that describe one kind of search and returns that
 * same Intent. Every builder writes search_intent_mode_type (1003 for searches, 1004 for the
 * calendar) and a search_intent_mode_subtype that tells which inputs were given. All builders
 * except the keyword one also write booking_source, along with their type-specific extras. Most
 * builders call logSearchIntent last, so the logged event carries every extra they wrote; the
 * route-resolver, search-text and calendar builders return without logging.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.lormevan.consumer.api.model.City;
import com.lormevan.consumer.api.model.RouteResolverV2;
import com.lormevan.consumer.api.model.SearchParams;
import com.lormevan.consumer.api.model.Shortlist;
import com.lormevan.consumer.core.api.model.LocationData;
import com.lormevan.consumer.search.calendar.CalendarData;
import com.lormevan.consumer.search.results.request.CurrentLocationSearchRequest;

import google.place.details.model.GoogleLocation;
import google.place.details.model.SearchLocation;

public class SearchIntentBuilder implements SearchIntentFactory2 {

    @Override
    public Intent buildCityIntent(Intent intent, City city, Uri schemeData, String bookingSource) {
        intent.putExtra("search_intent_mode_type", 1003);
        intent.putExtra("search_intent_mode_subtype", 4);
        intent.putExtra("city", city);
        intent.putExtra("booking_source", bookingSource);
        // Only this builder skips search_params when schemeData is null; the other builders that
        // add search_params always build it from schemeData.
        if (schemeData != null) {
            intent.putExtra("search_params", new SearchParams(schemeData));
        }
        logSearchIntent(intent);
        return intent;
    }

    @Override
    public Intent buildRouteResolverIntent(Intent intent, RouteResolverV2 routeResolverV2, String bookingSource, Uri schemeData) {
        intent.putExtra("search_intent_mode_type", 1003);
        intent.putExtra("booking_source", bookingSource);
        intent.putExtra("search_intent_mode_subtype", 11);
        SearchParams params = new SearchParams(schemeData);
        // ensureDates runs before the params go into the intent and before the route-resolver
        // request is built.
        params.ensureDates();
        intent.putExtra("search_params", params);
        // createRouteResolverRequest is given the intent after the mode, booking source and params
        // extras are already in place.
        intent.putExtra("route_resolver_search_request", SearchRequestFactory.createRouteResolverRequest(intent));
        return intent;
    }

    @Override
    public Intent buildLocationStringIntent(Intent intent, String init, Uri schemeData, String bookingSource) {
        intent.putExtra("search_intent_mode_type", 1003);
        // Subtype 6 carries the location as raw text under location_str, while subtype 7 below
        // carries a LocationData object under location.
        intent.putExtra("search_intent_mode_subtype", 6);
        intent.putExtra("location_str", init);
        intent.putExtra("search_params", new SearchParams(schemeData));
        intent.putExtra("booking_source", bookingSource);

        logSearchIntent(intent);
        return intent;
    }

    @Override
    public Intent buildLocationDataIntent(Intent intent, LocationData init, String bookingSource) {
        intent.putExtra("search_intent_mode_type", 1003);
        intent.putExtra("search_intent_mode_subtype", 7);
        intent.putExtra("location", init);
        intent.putExtra("booking_source", bookingSource);

        logSearchIntent(intent);
        return intent;
    }

    @Override
    public Intent buildKeywordIntent(Intent intent, String keyword) {
        intent.putExtra("keyword", keyword);
        intent.putExtra("search_intent_mode_type", 1003);
        intent.putExtra("search_intent_mode_subtype", 9);
        logSearchIntent(intent);
        return intent;
    }

    @Override
    public Intent buildTagInCityIntent(Intent intent, String tag, String cityName, Uri schemeData, String bookingSource) {
        intent.putExtra("search_intent_mode_type", 1003);
        intent.putExtra("search_intent_mode_subtype", 10);
        intent.putExtra("search_tag", tag);
        // When StringUtils4.isEmpty reports cityName empty, the city name is taken from the tag
        // through DeepLinkRouter2 instead.
        intent.putExtra("city_name", StringUtils4.isEmpty(cityName) ? DeepLinkRouter2.getCityName(tag) : cityName);
        intent.putExtra("search_params", new SearchParams(schemeData));
        intent.putExtra("booking_source", bookingSource);

        logSearchIntent(intent);
        return intent;
    }

    @Override
    public Intent buildSearchParamsIntent(Intent intent, Uri schemeData, String bookingSource) {
        intent.putExtra("search_intent_mode_type", 1003);
        intent.putExtra("search_intent_mode_subtype", 1);
        intent.putExtra("search_params", new SearchParams(schemeData));
        intent.putExtra("booking_source", bookingSource);

        logSearchIntent(intent);
        return intent;
    }

    @Override
    public Intent buildCoordinatesIntent(Intent intent, Uri schemeData, double lnt, double lat, String shortName, String bookingSource) {
        intent.putExtra("search_intent_mode_type", 1003);
        intent.putExtra("search_intent_mode_subtype", 8);
        intent.putExtra("search_params", new SearchParams(schemeData));
        // Parameters arrive as lnt then lat, but GoogleLocation receives lat first and then lnt;
        // an empty shortName becomes the label Near by Location.
        GoogleLocation location = new GoogleLocation(
                lat,
                lnt,
                StringUtils4.isEmpty(shortName) ? "Near by Location" : shortName,
                0);
        intent.putExtra("google_location", location);
        intent.putExtra("booking_source", bookingSource);

        logSearchIntent(intent);
        return intent;
    }

    @Override
    public Intent buildSearchTextIntent(Intent intent, Uri schemeData, String bookingSource, String searchText) {
        SearchParams searchParams = new SearchParams(schemeData);
        // The text is set on the params before they are stored in the intent.
        searchParams.setSearchText(searchText);
        intent.putExtra("search_params", searchParams);
        intent.putExtra("search_intent_mode_type", 1003);
        intent.putExtra("search_intent_mode_subtype", 12);
        intent.putExtra("booking_source", bookingSource);
        return intent;
    }

    @Override
    public Intent buildSearchLocationIntent(Intent intent, SearchLocation searchLocation, String bookingSource) {
        intent.putExtra("search_intent_mode_type", 1003);
        // Subtypes 3 and 2 carry a recent SearchLocation and a Shortlist respectively, each with
        // only the booking source besides.
        intent.putExtra("search_intent_mode_subtype", 3);
        intent.putExtra("recent_search_location", searchLocation);
        intent.putExtra("booking_source", bookingSource);

        logSearchIntent(intent);
        return intent;
    }

    @Override
    public Intent buildShortlistIntent(Intent intent, Shortlist shortlist, String bookingSource) {
        intent.putExtra("search_intent_mode_type", 1003);
        intent.putExtra("search_intent_mode_subtype", 2);
        intent.putExtra("shortlist", shortlist);
        intent.putExtra("booking_source", bookingSource);

        logSearchIntent(intent);
        return intent;
    }

    @Override
    public Intent buildCalendarIntent(Intent intent, CalendarData init, int calendarOpeningMode,
                    int calendarOpeningFrom, GoogleLocation googleLocation, String bookingSource) {

        // Mode type 1004 marks a calendar request; its subtype 7 repeats the location-data
        // builder's number, but under a different type.
        intent.putExtra("search_intent_mode_type", 1004);
        intent.putExtra("check_in_date", init.getCheckInDate());
        intent.putExtra("check_out_date", init.getCheckOutDate());
        intent.putExtra("rooms_config", init.getRoomsConfig());
        intent.putExtra("calendar_opening_mode", calendarOpeningMode);
        intent.putExtra("calendar_opening_from", calendarOpeningFrom);
        intent.putExtra("booking_source", bookingSource);

        // The same check-in, check-out and rooms values also go into a
        // CurrentLocationSearchRequest built around googleLocation, which is stored as
        // search_request.
        CurrentLocationSearchRequest req = new CurrentLocationSearchRequest(googleLocation,
                init.getCheckInDate(), init.getCheckOutDate(),
                init.getRoomsConfig());

        intent.putExtra("search_request", req);
        intent.putExtra("search_intent_mode_subtype", 7);

        return intent;
    }

    @Override
    public Intent buildTagIntent(Intent intent, String tag, String bookingSource) {
        // Subtype 5 carries only the tag; buildTagInCityIntent (subtype 10) adds a city name and
        // search params to the same search_tag extra.
        intent.putExtra("search_intent_mode_type", 1003);
        intent.putExtra("search_intent_mode_subtype", 5);
        intent.putExtra("search_tag", tag);
        intent.putExtra("booking_source", bookingSource);

        logSearchIntent(intent);
        return intent;
    }

    /**
     * Builds a Bundle from the intent's current extras and logs it through FacebookHelper as the
     * search_intent event.
     */
    public final void logSearchIntent(Intent intent) {
        Bundle bundle = new Bundle(intent.getExtras());
        FacebookHelper.logEventWithParams("search_intent", bundle);
    }
}
