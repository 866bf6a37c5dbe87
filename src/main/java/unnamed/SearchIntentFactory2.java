/*
 * Declares builders that fill a search Intent from different starting points: a city, a route
 * resolver, a location string or LocationData, a keyword, a tag with or without a city, raw URI
 * search parameters, coordinates, free text, a SearchLocation, a shortlist or calendar data. Each
 * takes the Intent to fill and returns an Intent. All but buildKeywordIntent also take a booking
 * source, and several take the scheme URI.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import com.lormevan.consumer.api.model.City;
import com.lormevan.consumer.api.model.RouteResolverV2;
import com.lormevan.consumer.api.model.Shortlist;
import com.lormevan.consumer.core.api.model.LocationData;
import com.lormevan.consumer.search.calendar.CalendarData;

import google.place.details.model.GoogleLocation;
import google.place.details.model.SearchLocation;

public interface SearchIntentFactory2 {
    Intent buildCityIntent(Intent intent, City city, Uri schemeData, String bookingSource);

    /**
     * Here bookingSource comes before schemeData, the reverse of buildCityIntent.
     */
    Intent buildRouteResolverIntent(Intent intent, RouteResolverV2 routeResolverV2, String bookingSource, Uri schemeData);

    Intent buildLocationStringIntent(Intent intent, String init, Uri schemeData, String bookingSource);

    Intent buildLocationDataIntent(Intent intent, LocationData init, String bookingSource);

    Intent buildKeywordIntent(Intent intent, String keyword);

    Intent buildTagInCityIntent(Intent intent, String tag, String cityName, Uri schemeData, String bookingSource);

    Intent buildSearchParamsIntent(Intent intent, Uri schemeData, String bookingSource);

    /**
     * Note the order: lnt is passed before lat.
     */
    Intent buildCoordinatesIntent(Intent intent, Uri schemeData, double lnt, double lat, String shortName, String bookingSource);

    Intent buildSearchTextIntent(Intent intent, Uri schemeData, String bookingSource, String searchText);

    Intent buildSearchLocationIntent(Intent intent, SearchLocation searchLocation, String bookingSource);

    Intent buildShortlistIntent(Intent intent, Shortlist shortlist, String bookingSource);

    Intent buildCalendarIntent(Intent intent, CalendarData init, int calendarOpeningMode, int calendarOpeningFrom,
                               GoogleLocation googleLocation, String bookingSource);

    Intent buildTagIntent(Intent intent, String tag, String bookingSource);
}
