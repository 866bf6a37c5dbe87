/*
 * Fills an Intent supplied by the caller with the extras a search results screen reads, with one
 * builder method for each way a search can start. Every method first calls withSearchMode to set a
 * mode type, a subtype and the booking source. It then sets up a SearchResultInitData.Builder,
 * starting from a Uri, a SearchLocation, calendar data or nothing, and stores the built result
 * under "search_data". In every method the subtype matches the intentMode given to the builder, so
 * the two must change together. Each method changes and returns the same Intent instance.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import com.lormevan.consumer.api.model.City
import com.lormevan.consumer.api.model.RouteResolverV2
import com.lormevan.consumer.api.model.Shortlist
import com.lormevan.consumer.core.api.model.LocationData
import com.lormevan.consumer.search.calendar.CalendarData
import com.lormevan.consumer.search_v2.domain.models.SearchResultInitData
import google.place.details.model.GoogleLocation
import google.place.details.model.SearchLocation

class SearchIntentFactoryImpl : SearchIntentFactory2 {

    override fun buildCoordinatesIntent(
        intent: Intent,
        uri: Uri?,
        latitude: Double,
        longitude: Double,
        guestHouseLabel: String?,
        bookingSource: String?
    ): Intent {
        // Subtype 8 marks a coordinate search. The builder starts from whatever the Uri carries,
        // and the label and point are then set on top of it.
        withSearchMode(intent, 1003, 8, bookingSource)
        val searchBuilder = SearchResultInitData.Builder.fromUri(uri)
        // A null or empty label falls back to the fixed text: null gives "Near by Location", while
        // "Sea View" is used as is.
        searchBuilder.searchText = guestHouseLabel?.takeIf {
            !StringUtils.isEmpty(guestHouseLabel)
        } ?: "Near by Location"
        searchBuilder.filterStore.setCoordinate(latitude, longitude)
        searchBuilder.intentMode = 8
        intent.putExtra("search_data", searchBuilder.build())
        return intent
    }

    /**
     * Builds the search data from the given uri
     *
     * @param intent :Intent object
     * @param uri :Has the info for searching
     */
    override fun buildSearchParamsIntent(intent: Intent, uri: Uri, bookingSource: String): Intent {
        // Only the Uri shapes this search; apart from the mode, nothing is added to what fromUri
        // produces.
        withSearchMode(intent, 1003, 1, bookingSource)
        val searchBuilder = SearchResultInitData.Builder.fromUri(uri)
        searchBuilder.intentMode = 1
        intent.putExtra("search_data", searchBuilder.build())
        return intent
    }

    /**
     * Searches the hotels of a saved shortlist
     *
     * @param intent     :Intent object
     * @param shortlistInfo: shortlist item
     */
    override fun buildShortlistIntent(intent: Intent, shortlistInfo: Shortlist, bookingSource: String?): Intent {
        withSearchMode(intent, 1003, 2, bookingSource)
        val searchBuilder = SearchResultInitData.Builder()
        // A share id is set only when othersList is true; otherwise the search rests on the
        // shortlist flag and the city id alone.
        if (shortlistInfo.othersList) {
            searchBuilder.shortlistShareId = shortlistInfo.shareId
        }
        searchBuilder.showShortlist = true
        searchBuilder.filterStore.setCityId(shortlistInfo.cityId)
        searchBuilder.searchText = shortlistInfo.city
        searchBuilder.intentMode = 2
        intent.putExtra("search_data", searchBuilder.build())
        return intent
    }

    /**
     * Searches around the given coordinates as a current location search
     *
     * @param intent :Intent object
     * @param locationData: data for lat long
     */
    override fun buildLocationDataIntent(intent: Intent, locationData: LocationData, bookingSource: String): Intent {
        // Starting from an empty builder means no Uri filters apply. The currentLocationSearch
        // flag sets this apart from the coordinate search, which uses subtype 8.
        withSearchMode(intent, 1003, 7, bookingSource)
        val searchBuilder = SearchResultInitData.Builder()
        searchBuilder.filterStore.setCoordinate(locationData.latitude, locationData.longitude)
        searchBuilder.currentLocationSearch = true
        searchBuilder.intentMode = 7
        intent.putExtra("search_data", searchBuilder.build())
        return intent
    }

    /**
     * Searches by keyword
     *
     * @param intent  :Intent object
     * @param keyword :the search keyword
     */
    override fun buildKeywordIntent(intent: Intent, keyword: String): Intent {
        // No booking source is passed, so the booking_source extra is written as null.
        withSearchMode(intent, 1003, 9, null)
        val searchBuilder = SearchResultInitData.Builder()
        searchBuilder.filterStore.setKeywords(keyword)
        searchBuilder.intentMode = 9
        intent.putExtra("search_data", searchBuilder.build())
        return intent
    }

    /**
     * Searches in the given city
     *
     * @param intent :Intent object
     * @param city :Has the city id and city name to render
     */
    override fun buildCityIntent(intent: Intent, city: City, uri: Uri?, bookingSource: String?): Intent {
        withSearchMode(intent, 1003, 4, bookingSource)
        // The city name is stored both as a filter and as the search text.
        val searchBuilder = SearchResultInitData.Builder.fromUri(uri)
        searchBuilder.filterStore.setCityId(city.id)
        searchBuilder.filterStore.setCityName(city.name)
        searchBuilder.searchText = city.name
        searchBuilder.intentMode = 4
        intent.putExtra("search_data", searchBuilder.build())
        return intent
    }

    /**
     * Searches around a cluster location
     *
     * @param intent     :Intent object
     * @param clusterLocationString :location string : Latitude and Longitude separated by comma
     */
    override fun buildLocationStringIntent(
            intent: Intent,
            clusterLocationString: String,
            uri: Uri,
            bookingSource: String
    ): Intent {
        withSearchMode(intent, 1003, 6, bookingSource)
        val searchBuilder = SearchResultInitData.Builder.fromUri(uri)
        // Expects exactly two comma-separated parts. " 12.9, 77.6" splits into two parts, and each
        // is trimmed of spaces and control characters, giving 12.9 and 77.6. A string with one
        // part or three parts leaves the coordinate unset.
        val latLngStrList = clusterLocationString.split(",")
        var latitude: Double? = null
        var longitude: Double? = null
        if (latLngStrList.size == 2) {
            try {
                latitude = latLngStrList[0].trim { it <= ' ' }.toDouble()
                longitude = latLngStrList[1].trim { it <= ' ' }.toDouble()
            } catch (e: NumberFormatException) {
                // If either part fails to parse, both values are reset, because latitude may
                // already hold a number when only the longitude is bad. setCoordinate is then
                // still called with two nulls.
                longitude = null
                latitude = longitude
            }
            searchBuilder.filterStore.setCoordinate(latitude, longitude)
        }

        searchBuilder.intentMode = 6
        intent.putExtra("search_data", searchBuilder.build())
        return intent
    }

    /**
     * Searches by the given search text
     *
     * @param intent     :Intent object
     * @param tappedName :the search text
     */
    override fun buildSearchTextIntent(intent: Intent, uri: Uri?, bookingSource: String, tappedName: String?): Intent {
        withSearchMode(intent, 1003, 12, bookingSource)
        val searchBuilder = SearchResultInitData.Builder.fromUri(uri)
        // A null tappedName is passed through, which leaves searchText null.
        searchBuilder.searchText = tappedName
        searchBuilder.intentMode = 12
        intent.putExtra("search_data", searchBuilder.build())
        return intent
    }

    /**
     * Builds the search data from a selected location
     *
     * @param intent :Intent object
     * @param searchLocation: data for location
     * @return: intent data for search api
     */
    override fun buildSearchLocationIntent(intent: Intent, searchLocation: SearchLocation, bookingSource: String): Intent {
        withSearchMode(intent, 1003, 3, bookingSource)
        // The builder comes entirely from the chosen location rather than from a Uri.
        val searchBuilder = SearchResultInitData.Builder.fromSearchLocation(searchLocation)
        searchBuilder.intentMode = 3
        intent.putExtra("search_data", searchBuilder.build())
        return intent
    }

    override fun buildTagInCityIntent(
            intent: Intent,
            tag: String,
            categoryName: String?,
            uri: Uri?,
            bookingSource: String
    ): Intent {
        withSearchMode(intent, 1003, 10, bookingSource)
        val searchBuilder = SearchResultInitData.Builder.fromUri(uri)
        // The tag goes into the filter store. When a category name is given, it is used as the
        // city name filter.
        searchBuilder.filterStore.setTagName(tag)
        // With no category name, the display name is taken from the tag itself: its part before
        // the first underscore.
        searchBuilder.filterStore.setCityName(if (StringUtils.isEmpty(categoryName)) DeepLinkRouter2.getCityName(tag) else categoryName)
        searchBuilder.intentMode = 10
        intent.putExtra("search_data", searchBuilder.build())
        return intent
    }

    /**
     * Searches by tag name
     *
     * @param intent     :Intent object
     * @param searchTerm :the tag name
     */
    override fun buildTagIntent(intent: Intent, searchTerm: String?, bookingSource: String?): Intent {
        withSearchMode(intent, 1003, 5, bookingSource)
        // A fresh builder means only the tag name filters this search; a null term is passed on
        // unchanged.
        val searchBuilder = SearchResultInitData.Builder()
        searchBuilder.filterStore.setTagName(searchTerm)
        searchBuilder.intentMode = 5
        intent.putExtra("search_data", searchBuilder.build())
        return intent
    }

    override fun buildCalendarIntent(
            intent: Intent,
            data: CalendarData?,
            mode: Int,
            openingMode: Int,
            selectedLocation: GoogleLocation?,
            bookingSource: String
    ): Intent {
        // Uses type 1004 instead of the 1003 shared by every other method, with subtype 7.
        withSearchMode(intent, 1004, 7, bookingSource)
        // With null calendar data, the check-in, check-out and rooms arguments are all null.
        val searchBuilder = SearchResultInitData.Builder(
                data?.getCheckInDate(),
                data?.getCheckOutDate(),
                data?.getRoomsConfig()
        )

        searchBuilder.filterStore.apply {
            // A null location passes a null latitude, longitude and place id to the filter store.
            setCoordinate(
                    selectedLocation?.lat,
                    selectedLocation?.lng
            )
            setPlaceId(selectedLocation?.placeId)
        }

        searchBuilder.intentMode = 7


        intent.apply {
            // The two calendar extras carry the caller's mode and opening mode as given.
            // booking_source is written again here with the same value withSearchMode already
            // stored.
            putExtra("calendar_opening_mode", mode)
            putExtra("calendar_opening_from", openingMode)
            putExtra("booking_source", bookingSource)
            putExtra("search_data", searchBuilder.build())
        }
        return intent
    }

    override fun buildRouteResolverIntent(
        intent: Intent,
        routeResolverData: RouteResolverV2,
        bookingSource: String?,
        deeplinkUri: Uri?
    ): Intent {
        withSearchMode(intent, 1003, 11, bookingSource)
        val searchBuilder = SearchResultInitData.Builder.fromUri(deeplinkUri)
        // The resolver's filters are mapped and applied over the state taken from the Uri, and the
        // city id is then read from the same filter object. Without filters, only the Uri shapes
        // the search.
        routeResolverData.filters?.let {
            SearchResultMapper.applyFilters(searchBuilder, SearchUtils.toFilters(it))
            searchBuilder.filterStore.setCityId(it.cityId)
        }
        searchBuilder.intentMode = 11
        intent.putExtra("search_data", searchBuilder.build())
        return intent
    }

    /**
     * Called first by each builder method. It writes the mode type, subtype and booking source
     * extras, and a null booking source is still written as a null extra.
     */
    fun withSearchMode(intent: Intent, type: Int, mode: Int, bookingSource: String?):Intent {
        intent.putExtra("search_intent_mode_type", type)
        intent.putExtra("search_intent_mode_subtype", mode)
        intent.putExtra("booking_source", bookingSource)
        return intent
    }
}
