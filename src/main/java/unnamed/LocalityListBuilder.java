/*
 * Builds the item list of a city's locality search screen, plus the search URLs and query maps
 * behind recommended hotel widgets. buildListItems joins header, recent-search, popular-locality,
 * recommendation and locality sections in that order; each section comes from its own method and
 * may be empty. For each recommended hotel entry, buildRecommendedItems first completes the
 * entry's query list with date and room parameters through buildSearchUrl. It then adds default
 * search parameters through addDefaultQueryParams and turns the result into a widget config. The
 * builder has no mutable state; INSTANCE is a shared instance.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.google.android.gms.common.util.CollectionUtils;
import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.CitiesManager;
import com.lormevan.consumer.api.model.City;
import com.lormevan.consumer.api.model.CityListResponse;
import com.lormevan.consumer.api.model.ListingRecoHotel;
import com.lormevan.consumer.api.model.LocalityLandingResponse;
import com.lormevan.consumer.api.model.LocalityLandingResponseData;
import com.lormevan.consumer.api.model.RoomsConfig;
import com.lormevan.consumer.api.model.SearchLocalityRecommendationsResponse;
import com.lormevan.consumer.api.model.SearchLocalityRecommendationsResponseData;
import com.lormevan.consumer.api.model.SearchParamsConfig;
import com.lormevan.consumer.home.v2.model.configs.RecentSearchWidgetConfig;
import com.lormevan.consumer.home.v2.model.configs.RecommendedHotelWidgetConfig;
import com.lormevan.consumer.search.landing.models.LocalityHeaderItem;
import com.lormevan.consumer.search.landing.models.PopularLocalitiesItem;
import com.lormevan.consumer.search.landing.models.SearchListItem;
import com.lormevan.consumer.search.landing.models.SearchLocalityItem;
import com.lormevan.consumer.search.landing.models.SearchWidgetItem;

import google.place.details.model.GoogleLocation;
import google.place.details.model.SearchLocation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class LocalityListBuilder {
    /**
     * Upper bound for the batch count parameter: a missing item count, or one above 10, is
     * replaced by 10.
     */
    public static final int MAX_ITEM_COUNT = 10;

    public static final LocalityListBuilder INSTANCE = new LocalityListBuilder();

    /**
     * Wraps buildListItems' result in a landing response; the Kotlin null check rejects a null
     * city before any list is built.
     */
    public final LocalityLandingResponse createLandingResponse(City city, SearchLocalityRecommendationsResponse locationRecommendationsData, String checkInDate, String checkOutDate, RoomsConfig roomsData, boolean showLocality) {
        Intrinsics.checkNotNullParameter(city, "city");
        return new LocalityLandingResponse(new LocalityLandingResponseData(buildListItems(city, locationRecommendationsData, checkInDate, checkOutDate, roomsData, showLocality)));
    }

    // Adds every default search parameter that the hotel's query does not set yet.
    public final void addDefaultQueryParams(ListingRecoHotel listingRecoHotel, String checkInDate, String checkOutDate, RoomsConfig roomsConfig) {
        // With no query list nothing is added. Each addition below goes through getQueryParams()
        // again, so additions only stick if it returns the hotel's own list.
        List<SearchParamsConfig> queryParams = listingRecoHotel.getQueryParams();
        if (queryParams == null) {
            return;
        }
        // Holds the keys present before this call. Defaults added below are not put into the set,
        // so each check compares only against the caller's original keys.
        HashSet<String> existingKeys = new HashSet<>();
        Iterator<Integer> it = EmptyLists.indicesOf(listingRecoHotel.getQueryParams()).iterator();
        while (it.hasNext()) {
            int index = ((kotlin.collections.IntIterator) it).nextInt();
            String key = listingRecoHotel.getQueryParams().get(index).filterKey;
            existingKeys.add(key);
        }
        if (!existingKeys.contains("format_response[batch][count]")) {
            Integer itemCount = listingRecoHotel.getItemCount();
            // Example: an item count of 25 becomes "10", 4 stays "4", and null becomes "10".
            if (itemCount == null || itemCount.intValue() > MAX_ITEM_COUNT) {
                itemCount = Integer.valueOf(MAX_ITEM_COUNT);
            }
            listingRecoHotel.getQueryParams().add(new SearchParamsConfig("format_response[batch][count]", itemCount.toString()));
        }
        if (!existingKeys.contains("pre_apply_coupon_switch")) {
            listingRecoHotel.getQueryParams().add(new SearchParamsConfig("pre_apply_coupon_switch", "true"));
        }
        if (!existingKeys.contains("available_room_count[checkin]")) {
            listingRecoHotel.getQueryParams().add(new SearchParamsConfig("available_room_count[checkin]", checkInDate));
        }
        if (!existingKeys.contains("available_room_count[checkout]")) {
            listingRecoHotel.getQueryParams().add(new SearchParamsConfig("available_room_count[checkout]", checkOutDate));
        }
        if (!existingKeys.contains("available_room_count[min_count]")) {
            // roomsConfig is read only for the min-count and occupancy defaults, so it is
            // dereferenced only when one of those keys is missing.
            int roomCount = roomsConfig.getRoomCount();
            listingRecoHotel.getQueryParams().add(new SearchParamsConfig("available_room_count[min_count]", String.valueOf(roomCount)));
        }
        if (!existingKeys.contains("available_room_count[occupancy]")) {
            int guestCount = roomsConfig.getGuestCount();
            listingRecoHotel.getQueryParams().add(new SearchParamsConfig("available_room_count[occupancy]", String.valueOf(guestCount)));
        }
        if (!existingKeys.contains(HotelQueryParams.getFieldsKey())) {
            listingRecoHotel.getQueryParams().add(new SearchParamsConfig(HotelQueryParams.getFieldsKey(), HotelQueryParams.getNameFieldList()));
        }
        if (!existingKeys.contains(HotelQueryParams.getAdditionalFieldsKey())) {
            listingRecoHotel.getQueryParams().add(new SearchParamsConfig(HotelQueryParams.getAdditionalFieldsKey(), HotelQueryParams.getImageFieldList()));
        }
        if (!existingKeys.contains("services")) {
            listingRecoHotel.getQueryParams().add(new SearchParamsConfig("services", "meals"));
        }
        if (!existingKeys.contains(HotelQueryParams.getAvailableFilterKey())) {
            listingRecoHotel.getQueryParams().add(new SearchParamsConfig(HotelQueryParams.getAvailableFilterKey(), HotelQueryParams.getAvailableFilterValue()));
        }
        if (!existingKeys.contains(HotelQueryParams.getHotelStatusFilterKey())) {
            listingRecoHotel.getQueryParams().add(new SearchParamsConfig(HotelQueryParams.getHotelStatusFilterKey(), HotelQueryParams.getLiveStatusValue()));
        }
        if (!existingKeys.contains("filters[all_room_categories]")) {
            listingRecoHotel.getQueryParams().add(new SearchParamsConfig("filters[all_room_categories]", HotelQueryParams.getDefaultTrueValue()));
        }
    }

    /**
     * Appends each key=value pair in list order, with "?" before the first and "&" before the
     * rest. For example, [(city,5),(rooms,1)] gives "?city=5&rooms=1". A null or empty list
     * appends nothing, and keys and values are appended exactly as given.
     */
    public final void appendQueryString(StringBuilder sb, List<SearchParamsConfig> list) {
        if (list == null) {
            return;
        }
        Iterator<Integer> it = EmptyLists.indicesOf(list).iterator();
        while (it.hasNext()) {
            int index = ((kotlin.collections.IntIterator) it).nextInt();
            if (index == 0) {
                sb.append("?");
            } else {
                sb.append("&");
            }
            sb.append(list.get(index).filterKey);
            sb.append("=");
            sb.append(list.get(index).filterValue);
        }
    }

    /**
     * Returns the search endpoint URL with the list's pairs as its query string. Before that, it
     * adds checkin, checkout, rooms, guests and rooms_config to the caller's list when those keys
     * are absent, changing the list in place. A null list yields the base URL alone.
     */
    public final String buildSearchUrl(List<SearchParamsConfig> list, String checkInDate, String checkOutDate, RoomsConfig roomsConfig) {
        // The base URL is whatever ClosestBookingRequest resolves for "search_hotels";
        // appendQueryString supplies the "?" that follows it.
        StringBuilder sb = new StringBuilder(new ClosestBookingRequest("").resolveUrl("search_hotels"));
        HashSet<String> existingKeys = new HashSet<>();
        if (list != null) {
            Iterator<Integer> it = EmptyLists.indicesOf(list).iterator();
            while (it.hasNext()) {
                int index = ((kotlin.collections.IntIterator) it).nextInt();
                existingKeys.add(list.get(index).filterKey);
            }
            if (!existingKeys.contains("checkin")) {
                list.add(new SearchParamsConfig("checkin", checkInDate));
            }
            if (!existingKeys.contains("checkout")) {
                list.add(new SearchParamsConfig("checkout", checkOutDate));
            }
            if (!existingKeys.contains("rooms")) {
                list.add(new SearchParamsConfig("rooms", String.valueOf(roomsConfig.getRoomCount())));
            }
            if (!existingKeys.contains("guests")) {
                list.add(new SearchParamsConfig("guests", String.valueOf(roomsConfig.getGuestCount())));
            }
            if (!existingKeys.contains("rooms_config")) {
                list.add(new SearchParamsConfig("rooms_config", roomsConfig.getInApiFormat()));
            }
        }
        appendQueryString(sb, list);
        String url = sb.toString();
        Intrinsics.checkNotNullExpressionValue(url, "builder.toString()");
        return url;
    }

    /**
     * Returns one header item whose text is the all_of string formatted with the city name, or an
     * empty list for a null city.
     */
    public final List<SearchListItem> buildHeaderItems(City city) {
        ArrayList<SearchListItem> headerItems = new ArrayList<>();
        if (city == null) {
            return headerItems;
        }
        String formattedString = ResourceUtils.getFormattedString(R.string.all_of, city.name);
        headerItems.add(new LocalityHeaderItem(formattedString, city));
        return headerItems;
    }

    /**
     * Section order: an optional header when the AB flag is on, then recent searches, popular
     * localities and recommendations. Localities follow when showLocality is true, with another
     * header after them if the flag is on.
     */
    public final List<SearchListItem> buildListItems(City city, SearchLocalityRecommendationsResponse searchLocalityRecommendationsResponse, String checkInDate, String checkOutDate, RoomsConfig roomsConfig, boolean showLocality) {
        ArrayList<SearchListItem> listItems = new ArrayList<>();
        if (AbConfigManager.getInstance().isShowLocalitiesHeaderOnSearch2()) {
            listItems.addAll(buildHeaderItems(city));
        }
        listItems.addAll(buildRecentSearchItems(city));
        listItems.addAll(buildPopularItems(city));
        // Recommendations are added only when the response exists and DateUtils.isValidDateRange
        // (isChanged) returns false for the given dates.
        if (searchLocalityRecommendationsResponse != null && !DateUtils.isChanged(checkInDate, checkOutDate)) {
            listItems.addAll(buildRecommendedItems(searchLocalityRecommendationsResponse, checkInDate, checkOutDate, roomsConfig));
        }
        if (showLocality) {
            listItems.addAll(buildLocalityItems(city));
            if (AbConfigManager.getInstance().isShowLocalitiesHeaderOnSearch2()) {
                listItems.addAll(buildHeaderItems(city));
            }
        }
        return listItems;
    }

    /**
     * Prefers the city cached in CitiesManager under the same id. Its popularLocations are copied
     * first, so sorting leaves the city's own list untouched, and each location then becomes one
     * SearchLocalityItem.
     */
    public final List<SearchListItem> buildLocalityItems(City city) {
        City cityById = CitiesManager.get().getCityById(city.id);
        if (cityById != null) {
            city = cityById;
        }
        ArrayList<SearchListItem> localityItems = new ArrayList<>();
        ArrayList<GoogleLocation> locations = new ArrayList<>();
        Iterator<GoogleLocation> it = city.popularLocations.iterator();
        while (it.hasNext()) {
            locations.add(it.next());
        }
        CityListResponse.sortCityLocations(locations);
        Iterator it2 = locations.iterator();
        while (it2.hasNext()) {
            localityItems.add(new SearchLocalityItem((GoogleLocation) it2.next()));
        }
        return localityItems;
    }

    /**
     * Uses the same cached-city lookup as buildLocalityItems, but keeps only locations flagged
     * isPopular and groups them into a single PopularLocalitiesItem. When none are popular, the
     * returned list is empty.
     */
    public final List<SearchListItem> buildPopularItems(City city) {
        City cityById = CitiesManager.get().getCityById(city.id);
        if (cityById != null) {
            city = cityById;
        }
        ArrayList<SearchListItem> popularItems = new ArrayList<>();
        ArrayList<GoogleLocation> locations = new ArrayList<>();
        for (GoogleLocation googleLocation : city.popularLocations) {
            if (googleLocation.isPopular) {
                locations.add(googleLocation);
            }
        }
        if (!CollectionUtils.isEmpty(locations)) {
            CityListResponse.sortPopularLocalities(locations);
            popularItems.add(new PopularLocalitiesItem(locations));
        }
        return popularItems;
    }

    /**
     * A null city or no recent searches gives an empty list. Otherwise all recent searches go into
     * one widget item, built from the entries LocationUtils.toWidgetItems makes with " | " as the
     * separator.
     */
    public final List<SearchListItem> buildRecentSearchItems(City city) {
        ArrayList<SearchListItem> recentSearchItems = new ArrayList<>();
        if (city == null) {
            return recentSearchItems;
        }
        List<SearchLocation> recentSearches = LocationUtils.getRecentSearches(city);
        if (!AppUtils2.isNullOrEmptyCollection(recentSearches)) {
            RecentSearchWidgetConfig recentSearchWidgetConfig = new RecentSearchWidgetConfig();
            ArrayList joinLocations = LocationUtils.toWidgetItems(recentSearches, " | ");
            recentSearchWidgetConfig.setItemConfigs(new ArrayList<>(joinLocations));
            recentSearchItems.add(new SearchWidgetItem(recentSearchWidgetConfig));
        }
        return recentSearchItems;
    }

    /**
     * Produces one widget per content entry, in list order; if the data or its content list is
     * null, the list is empty.
     */
    public final List<SearchListItem> buildRecommendedItems(SearchLocalityRecommendationsResponse searchLocalityRecommendationsResponse, String checkInDate, String checkOutDate, RoomsConfig roomsConfig) {
        ArrayList<SearchListItem> recommendedItems = new ArrayList<>();
        SearchLocalityRecommendationsResponseData data = searchLocalityRecommendationsResponse.getData();
        if (data != null) {
            List<ListingRecoHotel> contentList = data.getContentList();
            if (contentList != null) {
                Iterator<Integer> it = EmptyLists.indicesOf(contentList).iterator();
                while (it.hasNext()) {
                    int index = ((kotlin.collections.IntIterator) it).nextInt();
                    // Re-reads the entry through getData() on each pass; this is the same entry as
                    // contentList.get(index).
                    ListingRecoHotel recoConfig = searchLocalityRecommendationsResponse.getData().getContentList().get(index);
                    LocalityListBuilder localityListBuilder = INSTANCE;
                    List<SearchParamsConfig> queryParams = recoConfig.getQueryParams();
                    // These Kotlin checks throw on a null date or rooms config, but they run only
                    // when there is at least one entry.
                    Intrinsics.checkNotNull(checkInDate);
                    Intrinsics.checkNotNull(checkOutDate);
                    Intrinsics.checkNotNull(roomsConfig);
                    // Order matters. The URL string is fixed before addDefaultQueryParams runs, so
                    // it holds the entry's own params and the date and room keys but none of the
                    // defaults. The map passed to searchHotelsQuery is read only after both calls.
                    String buildSearchUrl = localityListBuilder.buildSearchUrl(queryParams, checkInDate, checkOutDate, roomsConfig);
                    localityListBuilder.addDefaultQueryParams(recoConfig, checkInDate, checkOutDate, roomsConfig);
                    // Analytics is tracked once per recommended entry, not once per list.
                    SearchAnalytics.trackSearchAsync(18, checkInDate, checkOutDate, false);
                    // The widget id is index + 1000, so entry 0 gets 1000 and entry 2 gets 1002.
                    RecommendedHotelWidgetConfig recommendedHotelWidgetConfig = new RecommendedHotelWidgetConfig(index + 1000, recoConfig.getGaIdentifier(), null, recoConfig.getTitle(), true, "api", null, ApiQueryBuilder.searchHotelsQuery(localityListBuilder.toParamMap(recoConfig.getQueryParams())), buildSearchUrl);
                    recommendedItems.add(new SearchWidgetItem(recommendedHotelWidgetConfig));
                }
            }
        }
        return recommendedItems;
    }

    /**
     * A null list gives null, not an empty map. With duplicate keys the last value wins, so
     * [(a,1),(a,2)] maps a to 2.
     */
    public final Map<String, String> toParamMap(List<SearchParamsConfig> list) {
        if (list == null) {
            return null;
        }
        HashMap<String, String> paramMap = new HashMap<>();
        for (SearchParamsConfig searchParamsConfig : list) {
            paramMap.put(searchParamsConfig.filterKey, searchParamsConfig.filterValue);
        }
        return paramMap;
    }
}
