/*
 * Builds Intents that open the search screen. A static initializer chooses once between two sets
 * of builders, using the A/B search flag and the session's legacy override. That choice fixes both
 * the activity every base intent targets and the three builder objects that fill it. Each create
 * method makes a base intent and hands it, with its data, to one builder; some pass the source
 * through formatSource first and others pass it raw. createNotificationIntent instead extends an
 * existing intent according to the Notification it carries.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;

import com.lormevan.consumer.api.model.CitiesManager;
import com.lormevan.consumer.api.model.City;
import com.lormevan.consumer.api.model.Notification;
import com.lormevan.consumer.api.model.RouteResolverV2;
import com.lormevan.consumer.api.model.Shortlist;
import com.lormevan.consumer.core.api.model.LocationData;
import com.lormevan.consumer.search.calendar.CalendarData;
import com.lormevan.consumer.search.core.view.SearchActivity;
import com.lormevan.consumer.search_v2.presentation.ui.activity.SearchActivityV2;

import google.place.details.model.GoogleLocation;
import google.place.details.model.SearchLocation;

import java.util.List;

public class SearchIntentFactory {
    public static final SearchIntentFactory2 searchIntentFactory;
    public static final LandingIntentBuilder cityIntentFactory;
    public static final SearchIntentBuilder2 dealIntentFactory;
    public static final boolean useSearchV2;

    static {
        // Evaluated once when the class loads, so later flag or session changes do not switch
        // implementations while the class stays loaded.
        boolean userV2 = AbConfigManager.getInstance().isSearchV2Enabled() && !UserSession.getInstance().isLegacySearchForced();
        useSearchV2 = userV2;
        if (userV2) {
            cityIntentFactory = new SearchUriParser2();
            dealIntentFactory = new SearchUriParser3();
            searchIntentFactory = new SearchIntentFactoryImpl();
        } else {
            cityIntentFactory = new SearchUriParser();
            dealIntentFactory = new SearchParamsDataParser();
            searchIntentFactory = new SearchIntentBuilder();
        }
    }

    /**
     * An empty source gives "". "Deep Link" in any letter case is kept as it is, and anything else
     * gets " - List" appended. For example, "Home" becomes "Home - List" and "deep link" stays
     * "deep link".
     */
    public final String formatSource(String source) {
        if (StringUtils4.isEmpty(source)) {
            return "";
        }
        String result = source;
        if (!"Deep Link".equalsIgnoreCase(result)) {
            result = source + " - List";
        }
        return result;
    }

    /**
     * The City carries only the given id and name; its other fields keep their defaults.
     */
    public Intent createCityIntent(Context context, String cityName, int cityId, Uri searchParams, String source) {
        Intent intent = createBaseIntent(context);
        City city = new City();
        city.id = cityId;
        city.name = cityName;
        return searchIntentFactory.buildCityIntent(intent, city, searchParams, formatSource(source));
    }

    public Intent createNamedCityIntent(Context context, String cityName, Uri searchParams, String source) {
        Intent intent = createBaseIntent(context);
        String cityKey = StringUtils4.normalize(cityName);
        // Looks the city up by normalized name. An unknown name gets a new City with only the name
        // set, so its id keeps the field default.
        City city = CitiesManager.get().getCity(cityKey);
        if (city == null) {
            city = new City();
            city.name = cityName;
        }
        return searchIntentFactory.buildCityIntent(intent, city, searchParams, formatSource(source));
    }

    public Intent createDeepLinkIntent(Context context, Uri uri, String keyword, String source) {
        Intent intent = createBaseIntent(context);
        // The source is passed unformatted, and the builder receives it before the keyword.
        return searchIntentFactory.buildSearchTextIntent(intent, uri, source, keyword);
    }

    public Intent createNearbyIntent(Context context, Uri uri, double latitude, double longitude, String locationName, String searchSource) {
        Intent intent = createBaseIntent(context);
        return SearchIntentFactory.searchIntentFactory.buildCoordinatesIntent(intent, uri, latitude, longitude, locationName, formatSource(searchSource));
    }

    public Intent createDealIntent(Context context, String dealId, Uri searchParams, String source, List<Parcelable> parcelables) {
        Intent intent = createBaseIntent(context);
        return dealIntentFactory.buildDealSearchIntent(intent, dealId, searchParams, formatSource(source), parcelables);
    }

    public Intent createUriIntent(Context context, Uri uri, String searchQuery) {
        Intent intent = createBaseIntent(context);
        // searchQuery is formatted and passed in the source position.
        return searchIntentFactory.buildSearchParamsIntent(intent, uri, formatSource(searchQuery));
    }

    public Intent createTaggedIntent(Context context, String tag, Uri uri, String source) {
        Intent intent = createBaseIntent(context);
        return searchIntentFactory.buildLocationStringIntent(intent, tag, uri, formatSource(source));
    }

    public Intent createTextIntent(Context context, String searchText) {
        Intent intent = createBaseIntent(context);
        return searchIntentFactory.buildKeywordIntent(intent, searchText);
    }

    public Intent createLocationIntent(Context context, LocationData locationData, String source) {
        Intent intent = createBaseIntent(context);
        // The source is passed unformatted.
        return searchIntentFactory.buildLocationDataIntent(intent, locationData, source);
    }

    public Intent createBookingIntent(Context context, Uri uri, String source) {
        Intent intent = createBaseIntent(context);
        // -1 is the same value createNotificationIntent uses for a "list" target. The formatted
        // source is added as "booking_source".
        Intent bookingIntent = cityIntentFactory.addDeepLinkLanding(intent, uri, -1);
        bookingIntent.putExtra("booking_source", formatSource(source));
        return bookingIntent;
    }

    public Intent createCityOnlyIntent(Context context, String cityName) {
        Intent intent = createBaseIntent(context);
        return cityIntentFactory.addSearchLanding(intent, cityName);
    }

    public Intent createBookingSourceIntent(Context context, String source) {
        Intent intent = createBaseIntent(context);
        // No builder runs here; only the raw source extra is added.
        intent.putExtra("booking_source", source);
        return intent;
    }

    public Intent createLocationSearchIntent(Context context, SearchLocation location, String source) {
        Intent intent = createBaseIntent(context);
        return searchIntentFactory.buildSearchLocationIntent(intent, location, source);
    }

    public Intent createRouteIntent(Context context, Uri uri, RouteResolverV2 routeResolver, String source) {
        Intent intent = createBaseIntent(context);
        return searchIntentFactory.buildRouteResolverIntent(intent, routeResolver, source, uri);
    }

    public Intent createLocalityIntent(Context context, String cityName, String source) {
        String cityKey = StringUtils4.normalize(cityName);
        City city = CitiesManager.get().getCity(cityKey);
        // True when the city is unknown or has no popular locations, or when locality search is
        // disabled or not shown for the id (-1 for an unknown city). The non-short-circuit |
        // evaluates both halves every time. For example, a known city with popular locations and
        // locality search enabled and shown gives false, which leads to the city landing.
        boolean isLocality = (city == null || AppUtils2.isNullOrEmptyCollection(city.popularLocations)) | (AbConfigManager.getInstance().isLocalitySearchDisabled() || !CitiesManager.get().shouldShowLocalitiesSearch(city != null ? city.id : -1));
        // The flag is passed as fullCitySearch: true builds a direct city intent, and false takes
        // the city landing unless a landing flag wins first.
        return createSearchIntent(context, cityName, source, isLocality);
    }

    public Intent createDefaultSearchIntent(Context context, String source) {
        Intent intent = createBaseIntent(context);
        // No city id is passed.
        return cityIntentFactory.addBookingLanding(intent, source, null);
    }

    public Intent createCalendarIntent(Context context, CalendarData calendarData, int rooms, int guests, GoogleLocation location, String source) {
        Intent intent = createBaseIntent(context);
        return searchIntentFactory.buildCalendarIntent(intent, calendarData, rooms, guests, location, source);
    }

    /**
     * Landing flags are checked in order: booking landing, then direct city search, then
     * fullCitySearch. The first branch passes no city id for an unknown city.
     */
    public Intent createSearchIntent(Context context, String cityName, String source, boolean fullCitySearch) {
        Intent intent = createBaseIntent(context);
        String cityKey = StringUtils4.normalize(cityName);
        City city = CitiesManager.get().getCity(cityKey);
        if (AbConfigManager.getInstance().isSearchLandingEnabled() && AbConfigManager.getInstance().isBookingLandingEnabled()) {
            return cityIntentFactory.addBookingLanding(intent, source, city != null ? String.valueOf(city.id) : null);
        }
        if (AbConfigManager.getInstance().isSearchLandingEnabled() && AbConfigManager.getInstance().isDirectCitySearchEnabled()) {
            // Returns the base intent itself, not buildCityIntent's result, and city may be null
            // here.
            searchIntentFactory.buildCityIntent(intent, city, null, source);
            return intent;
        }
        if (!fullCitySearch) {
            // city may be null when the name is unknown.
            return cityIntentFactory.addCityLanding(intent, city, source);
        }
        searchIntentFactory.buildCityIntent(intent, city, null, source);
        return intent;
    }

    public ComponentName getSearchComponent(Context context) {
        // Uses the same activity choice as createBaseIntent.
        return new ComponentName(context, useSearchV2 ? SearchActivityV2.class : SearchActivity.class);
    }

    public final Intent createBaseIntent(Context context) {
        return new Intent(context, useSearchV2 ? SearchActivityV2.class : SearchActivity.class);
    }

    public Intent createShortlistIntent(Context context, Shortlist shortlist, String source) {
        Intent intent = createBaseIntent(context);
        return searchIntentFactory.buildShortlistIntent(intent, shortlist, formatSource(source));
    }

    public Intent createWizardIntent(Context context, boolean isWithoutOyo) {
        Intent intent = createBaseIntent(context);
        // Booking landing with no source and no city id, plus the wizard filter flag.
        Intent wizardIntent = cityIntentFactory.addBookingLanding(intent, null, null);
        wizardIntent.putExtra("filter_oyo_wizard", isWithoutOyo);
        return wizardIntent;
    }

    public Intent createNotificationIntent(Intent baseIntent, String source) {
        Intent searchIntent = baseIntent;
        // A missing notification returns the input intent unchanged.
        Notification notification = searchIntent.getParcelableExtra(Notification.TAG);

        if (notification != null) {
            if ("search_nearby".equalsIgnoreCase(notification.notificationType)) {
                String targetView = notification.targetView;
                if (targetView == null) {
                    // Defaults to map. Only a case-insensitive "list" gives -1; any other value
                    // gives 1.
                    targetView = "map";
                }
                int listOrMap = targetView.equalsIgnoreCase("list") ? -1 : 1;
                searchIntent = cityIntentFactory.addDeepLinkLanding(searchIntent, null, listOrMap);
            } else if ("search_deal".equalsIgnoreCase(notification.notificationType)) {
                // The deal id comes from the notification, and the source is passed unformatted.
                searchIntent = dealIntentFactory.buildDealSearchIntent(searchIntent, notification.dealId, null, source, null);
            } else {
                String cityName = notification.cityName;
                String tags = notification.tags;
                City cityObj = null;
                boolean hasLocalities = false;

                // The city lookup runs only for a non-empty name. hasLocalities is true only for a
                // known city with popular locations.
                if (!StringUtils4.isEmpty(cityName)) {
                    String cityKey = StringUtils4.normalize(cityName);
                    cityObj = CitiesManager.get().getCity(cityKey);
                    hasLocalities = (cityObj != null) && !AppUtils2.isNullOrEmptyCollection(cityObj.popularLocations);
                }

                // With tags present: a known city with localities uses the deal builder's city
                // search, a known city without localities uses tag-in-city, and an unknown city
                // uses a tag-only search.
                if (!StringUtils4.isEmpty(tags)) {
                    if (cityObj != null) {
                        searchIntent = hasLocalities
                                ? dealIntentFactory.buildCitySearchIntent(searchIntent, cityObj, tags, source)
                                : searchIntentFactory.buildTagInCityIntent(searchIntent, tags, cityObj.name, null, source);
                    } else {
                        searchIntent = searchIntentFactory.buildTagIntent(searchIntent, tags, source);
                    }
                } else if (cityObj != null) {
                    // Without tags, the opposite rule from createLocalityIntent applies: a city
                    // with localities gets the landing, and one without goes straight to city
                    // search.
                    searchIntent = hasLocalities
                            ? cityIntentFactory.addCityLanding(searchIntent, cityObj, source)
                            : searchIntentFactory.buildCityIntent(searchIntent, cityObj, null, source);
                } else if (!StringUtils4.isEmpty(notification.locationName)) {
                    // latLng must be non-null whenever locationName is set. "12.9, 77.6" yields
                    // latitude 12.9 and longitude 77.6. Any part count other than two leaves the
                    // intent unchanged, and a non-numeric part throws NumberFormatException.
                    String[] latLngParts = notification.latLng.split(",");
                    if (latLngParts.length == 2) {
                        double lat = Double.parseDouble(latLngParts[0].trim());
                        double lng = Double.parseDouble(latLngParts[1].trim());
                        searchIntent = searchIntentFactory.buildCoordinatesIntent(searchIntent, null, lat, lng, notification.locationName, source);
                    }
                }
            }
        }
        return searchIntent;
    }
}
