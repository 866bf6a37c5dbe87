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

/**
 * Each method combines an intent with search inputs and returns an Intent.
 */
public interface SearchIntentFactory2 {
    Intent withCity(Intent intent, City city, Uri uri, String value);

    Intent withCoordinates(Intent intent, Uri uri, double latitude, double longitude, String first, String second);

    Intent withDates(Intent intent, CalendarData calendarData, int first, int second, GoogleLocation googleLocation, String value);

    Intent withDeepLink(Intent intent, String first, String second, Uri uri, String third);

    Intent withExtras(Intent intent, String first, String second);

    Intent withImage(Intent intent, Uri uri, String first, String second);

    Intent withLink(Intent intent, String first, Uri uri, String second);

    Intent withLocation(Intent intent, LocationData locationData, String value);

    Intent withRoute(Intent intent, RouteResolverV2 routeResolverV2, String value, Uri uri);

    Intent withSearchLocation(Intent intent, SearchLocation searchLocation, String value);

    Intent withShortlist(Intent intent, Shortlist shortlist, String value);

    Intent withSource(Intent intent, String value);

    Intent withUri(Intent intent, Uri uri, String value);
}
