/*
 * Converts search state between a SearchResultInitData.Builder and its filterStore, the Filters
 * model, SearchParams, SearchLocation recent-search records and typed SearchRequest objects, and
 * also copies, compares and attaches plugins to widget configs. The apply methods write into the
 * builder and its filterStore, while toFilters, toSearchParams, toSearchLocation and
 * buildGuestSummary read filter values back by string keys such as "amenity_ids", "price" and
 * "coordinate". Both applySearchLocation and applySearchRequest run applyFilters first and then
 * their own type-specific setters, so the type-specific values are the last ones written. The
 * object holds no state, so its methods can be called in any order.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import com.lormevan.consumer.api.model.ApiDataInfo
import com.lormevan.consumer.api.model.Filters
import com.lormevan.consumer.api.model.RoomsConfig
import com.lormevan.consumer.api.model.SearchParams
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig
import com.lormevan.consumer.search.results.request.CitySearchRequest
import com.lormevan.consumer.search.results.request.KeywordSearchRequest
import com.lormevan.consumer.search.results.request.LocalitySearchRequest
import com.lormevan.consumer.search.results.request.SearchRequest
import com.lormevan.consumer.search_v2.domain.models.FilterStore
import com.lormevan.consumer.search_v2.domain.models.SearchResultInitData
import com.lormevan.consumer.search_v2.domain.models.SearchResultInitData.Builder
import com.lormevan.consumer.search_v2.network.model.HorizontalSelectiveFilterConfig
import com.lormevan.consumer.search_v2.network.model.RangeFilterConfig
import com.lormevan.consumer.search_v2.network.model.SearchRecoWidgetConfig
import com.lormevan.consumer.search_v2.network.model.SearchResultsHotelConfig
import com.lormevan.consumer.search_v2.network.model.VerticalSelectiveFilterConfig
import com.lormevan.consumer.wizardplus.model.pageConfig.AlertPopupConfig
import google.place.details.model.GoogleLocation
import google.place.details.model.SearchLocation
import java.util.UUID
import kotlin.Triple

/**
 * Holds no fields; each method works only on its arguments, apart from random UUIDs and the new
 * plugin objects created in attachPlugin.
 */
object SearchResultMapper {

    // Parses "(lat,lng)"; the flag tells whether both values are non-zero.
    fun parseCoordinate(list: List<String>): Triple<Double, Double, Boolean> {
        // A null or empty list gives (0.0, 0.0, false); when the list has several entries, only
        // the first is read.
        return if (list.isNullOrEmpty()) {
            Triple(0.0, 0.0, false)
        } else {
            var latitude = 0.0
            var longitude = 0.0
            try {
                // substringAfter and substringBefore return the whole string when the delimiter is
                // missing, so "12.9,77.6" without parentheses parses the same way as
                // "(12.9,77.6)": latitude "12.9" and longitude "77.6".
                val latStr = list[0]?.substringAfter("(")?.substringBefore(",")
                val lngStr = list[0]?.substringBefore(")")?.substringAfter(",")
                latitude = latStr?.toDouble() ?: 0.0
                longitude = lngStr?.toDouble() ?: 0.0
            } catch (e: NumberFormatException) {
                DebugLogger.reportThrowable(e)
            }
            // A value of exactly 0.0 in either position makes the flag false, even when it was
            // parsed from the text.
            Triple(latitude, longitude, !(longitude == 0.0 || latitude == 0.0))
        }
    }

    fun toFilters(filterStore: FilterStore): Filters {
        val filters = Filters()
        // Each list is turned into a hash set, so duplicate ids collapse and their order is lost.
        filters.selectedAmenitiesId = filterStore.getList("amenity_ids").toHashSet()
        filters.selectedCategoriesId = filterStore.getList("property_type").toHashSet()
        filters.mSelectedAccommodationsId = filterStore.getList("hotel_type").toHashSet()
        filters.selectedCollections = filterStore.getList("tag_names").toHashSet()
        filters.selectedDeal = filterStore.getList("deal_id").toHashSet()

        // Only the literal text "true" in the list selects the postpaid value filter.
        if (filterStore.getList("postpaid_allowed").toHashSet()
                .contains(true.toString())
        ) {
            filters.selectedValueFiltersId = setOf("postpaid_allowed")
        }

        val priceRange = filterStore.getList("price")
        // Both bounds need a second list entry; text that does not parse becomes null, and
        // decimals are truncated, so "1499.9" becomes 1499.
        if (priceRange != null && priceRange.size >= 2) {
            filters.minPriceRange = priceRange[0]?.toDoubleOrNull()?.toInt()
            filters.maxPriceRange = priceRange[1]?.toDoubleOrNull()?.toInt()
        }
        // The locality object is attached even when no valid coordinate is found, and then its lat
        // and lng keep their ApiDataInfo defaults.
        val locality = ApiDataInfo()
        filters.selectedLocalityData = locality
        val extracted: Triple<Double, Double, Boolean> =
            parseCoordinate(filterStore.getList("coordinate"))
        val lat: Double = extracted.first
        val lng: Double = extracted.second
        val isValid: Boolean = extracted.third
        if (isValid) {
            locality.lat = lat
            locality.lng = lng
        }
        filters.selectedGuestRatingsIds =
            filterStore.getList("guest_rating").toHashSet()
        if (filterStore.getList("wizard").toHashSet()
                .contains(true.toString())
        ) {
            filters.selectedOyoWizardIds = setOf("oyo_wizard_filter")
        }
        return filters
    }

    fun applyFilters(builder: Builder, filters: Filters?) {
        // A null Filters leaves the builder unchanged.
        filters ?: return
        val filterStore = builder.filterStore
        filterStore.setAmenityIds(filters.selectedAmenitiesId.toList())
        filterStore.setPropertyTypes(filters.selectedCategoriesId.toList())
        filterStore.setHotelTypes(filters.mSelectedAccommodationsId.toList())
        filterStore.setTagNames(filters.selectedCollections.toList())
        filterStore.setDealIds(filters.selectedDeal.toList())
        // The postpaid flag is only ever set to true here, so a true value already in the store is
        // not cleared when the filter is deselected.
        if (filters.isPAHSelected) {
            filterStore.setPostpaidAllowed(filters.isPAHSelected)
        }
        // The price range is always written, using the Filters defaults when no price was
        // selected.
        filterStore.setPriceRange(
            filters.getMinSelectedPriceOrDefault(),
            filters.getMaxSelectedPriceOrDefault()
        )
        // The coordinate can be passed as nulls when there is no locality data.
        filterStore.setCoordinate(
            filters.selectedLocalityData?.lat,
            filters.selectedLocalityData?.lng
        )
        filterStore.setGuestRatings(filters.selectedGuestRatingsIds.toList())
        // Like postpaid, the wizard flag is only set here and never cleared.
        if (filters.isWizardFilterApplied("oyo_wizard_filter")) {
            filterStore.setWizard(true)
        }
        filterStore.setDealId(filters.dealId)
    }

    fun copyConfig(rawConfig: OyoWidgetConfig): OyoWidgetConfig {
        // A plugin that implements CopyWidgetProviderProperty copies its own config; any other
        // config goes through the generic ConfigCopier, keyed by OyoWidgetConfig's class.
        return if (rawConfig.widgetPlugin is CopyWidgetProviderProperty<*>) {
            // The type argument is erased at runtime, so this cast cannot be checked.
            @Suppress("UNCHECKED_CAST")
            (rawConfig.widgetPlugin as CopyWidgetProviderProperty<OyoWidgetConfig>).copyConfig(rawConfig)
        } else {
            ConfigCopier.getCopy(rawConfig, OyoWidgetConfig::class.java)
        }
    }

    /**
     * Joins the two parts with a literal "T", as in ISO 8601 date-time text.
     */
    fun combineDateTime(dateString: String, timeString: String): String = "${dateString}T$timeString"

    fun copyWidgetConfigs(srcConfigs: List<OyoWidgetConfig>?): ArrayList<OyoWidgetConfig> {
        val result = ArrayList<OyoWidgetConfig>()
        // A null list gives an empty result; null entries are skipped, and the order of the copies
        // follows the source.
        srcConfigs?.asIterable()?.forEach { raw ->
            if (raw != null) {
                val copy = copyConfig(raw)
                result.add(copy)
            }
        }
        return result
    }

    fun generateUuid(): String = UUID.randomUUID().toString()

    @JvmStatic
    fun extractAlertPopupConfigs(extras: Bundle?): List<Parcelable> {
        val alertConfigs = mutableListOf<Parcelable>()
        extras?.let { bundle ->
            val alertPopupConfigKey = "listing_alert_popup_config"
            // The result holds at most one element, and a value stored under the key that is not
            // an AlertPopupConfig is ignored.
            bundle[alertPopupConfigKey]?.let { raw ->
                (raw as? AlertPopupConfig)?.let { alertPopupConfig ->
                    alertConfigs.add(alertPopupConfig)
                }
            }
        }
        return alertConfigs
    }

    fun applySearchLocation(builder: Builder, searchLocation: SearchLocation) {
        applyFilters(builder, searchLocation.filters)
        builder.searchText = searchLocation.name
        val filterStore = builder.filterStore
        // location types: 6 = city, 7 = locality, 8 = keyword
        when (searchLocation.type) {
            6 -> {
                // A city id that is missing or not numeric is stored as 0.
                filterStore.setCityId(searchLocation.cityId?.toIntOrNull() ?: 0)
                filterStore.setCityName(searchLocation.name)
            }

            7 -> {
                filterStore.setPlaceId(searchLocation.placeId)
                filterStore.setCoordinate(searchLocation.lat, searchLocation.lng)
            }

            8 -> filterStore.setKeywords(searchLocation.keyword)
            else -> {
            }
        }
    }

    /**
     * The recent search that a search stands for, read back as [applySearchLocation] writes it: keywords, a place (not the
     * device's own location, which is not kept) or a city, with the stay's dates and rooms; null for any other search.
     */
    fun toSearchLocation(data: SearchResultInitData?): SearchLocation? {
        val store = data?.filterStore ?: return null
        val point = store.getList("coordinate").firstOrNull()?.split(',')?.mapNotNull { it.toDoubleOrNull() }
        // The branch order sets precedence: keywords beat coordinates, and coordinates beat city,
        // so a store holding both a city_id and two parseable coordinate numbers becomes a place
        // search.
        val location = when {
            store.isKeyPresent("keywords") -> SearchLocation(store.getList("keywords")[0], 8)
            // The coordinate entry is split on commas, and the parts that parse are kept; exactly
            // two numbers are required, and a null currentLocationSearch counts as not current.
            point?.size == 2 && data.currentLocationSearch != true ->
                SearchLocation(GoogleLocation(point[1], point[0], data.searchText), 7, data.searchText)
                    .apply { placeId = store.getList("place_id").firstOrNull() }
            store.isKeyPresent("city_id") ->
                SearchLocation(store.getList("city_name").firstOrNull() ?: data.searchText, 6, false, store.getList("city_id")[0])
            else -> return null
        }
        // Dates and rooms are only copied after a branch has matched, because the else branch
        // returns before this point.
        location.checkIn = data.checkInDate?.date
        location.checkOut = data.checkOutDate?.date
        location.roomsConfig = data.roomsConfig
        return location
    }

    fun buildGuestSummary(data: SearchResultInitData?): String {
        // If the adult, child or room count is missing, the whole summary is an empty string.
        val adults = data?.roomsConfig?.adultsCount ?: return ""
        val children = data.roomsConfig?.childrenCount ?: return ""
        val rooms = data.roomsConfig?.roomCount ?: return ""

        var summary = ""

        if (data.checkInDate != null && data.checkOutDate != null) {
            val checkInText = data.checkInDate?.showText.orEmpty()
            val checkOutText = data.checkOutDate?.showText.orEmpty()
            // Matching date texts are shown once; otherwise check-in text "A" and check-out text
            // "B" give "A-B".
            summary = if (checkInText == checkOutText) {
                data.checkInDate?.showText.orEmpty()
            } else {
                "$checkInText-${data.checkOutDate?.showText.orEmpty()}"
            }
        }

        val guestInfo = RoomsConfig.toString(adults, children, rooms)

        // Without both dates the summary is empty, so the result starts with " | ".
        return "$summary | $guestInfo"
    }

    fun toSearchParams(searchInitData: SearchResultInitData): SearchParams {
        val result = SearchParams()
        result.setDates(searchInitData.checkInDate, searchInitData.checkOutDate)
        result.setRoomsConfig(searchInitData.roomsConfig)
        result.checkInTime = searchInitData.checkInTimeString
        result.setCheckOutTime(searchInitData.checkOutTimeString)
        result.searchText = searchInitData.searchText
        result.setSlotName(searchInitData.slotNameOrEmpty)
        val cityId = searchInitData.getFirstIntValue("city_id")
        // A city id of 0 is treated as no city, so setCityId is skipped.
        if (cityId != 0) {
            result.setCityId(cityId)
        }
        result.showShortlisted = searchInitData.isShowShortlistEnabled
        result.setPageOffset(searchInitData.pageOffset.toIntOrZero())
        result.setPerPageCount(searchInitData.perPageCount.toIntOrZero())
        result.sortOn = searchInitData.sortOnField
        // Sorting is ascending unless the descending flag reads true.
        result.sortAscending =
            !searchInitData.sortTypeDescendingBoxed.isTrue

        result.deeplinkCoupon = searchInitData.coupon

        val priceRange = searchInitData.priceRange
        val minPrice = priceRange.first
        val maxPrice = priceRange.second

        result.setMinPrice(minPrice)
        result.setMaxPrice(maxPrice)


        val (lat, long) = searchInitData.coordinates
        result.setLatitude(lat)
        result.setLongitude(long)
        // Postpaid is passed as a presence check on the filter rather than as the stored list.
        result.setPostpaidAllowed(searchInitData.hasFilter("postpaid_allowed"))
        result.hotelIdList = searchInitData.filterStore.getList("hotel_ids")

        result.collections = searchInitData.filterStore.getList("tag_names")

        result.categories = searchInitData.filterStore.getList("property_type")

        result.accommodationType =
            searchInitData.filterStore.getList("hotel_type")

        result.amenities =
            searchInitData.filterStore.getList("amenity_ids")

        result.deals = searchInitData.filterStore.getList("deal_id")

        // The raw wizard list is copied here, while the apply methods only record the flag true.
        result.oyoWizardIds = searchInitData.filterStore.getList("wizard")

        result.guestRating = searchInitData.filterStore.getList("guest_rating")

        result.additionalQueryParams = searchInitData.additionalParams

        return result
    }


    fun applySearchParams(builder: Builder, searchParams: SearchParams) {
        val filterStore = builder.filterStore
        // Out-of-range values, such as latitude 95.0, leave the stored coordinate untouched; (0.0,
        // 0.0) passes this check.
        if (searchParams.latitude.isValidLatitude() && searchParams.longitude.isValidLongitude()) {
            filterStore.setCoordinate(searchParams.latitude, searchParams.longitude)
        }
        // An offset of 0 is accepted, while a per-page count of 0 is rejected, so the builder's
        // earlier value is kept.
        if (searchParams.pageOffset.isNonNegative()) {
            builder.pageOffset = searchParams.pageOffset
        }
        if (searchParams.perPageCount.isPositiveCount()) {
            builder.perPageCount = searchParams.perPageCount
        }
        // Sort field, slot name, price, postpaid and the filter lists are overwritten without any
        // check, unlike the guarded fields around them.
        builder.sortOn = searchParams.sortOn
        builder.sortTypeDescending = !searchParams.sortAscending.isTrue
        if (!searchParams.deeplinkCoupon.isNullOrEmpty()) {
            builder.coupon = searchParams.deeplinkCoupon
        }
        builder.slotName = searchParams.slotName
        filterStore.setPriceRange(searchParams.minPrice, searchParams.maxPrice)
        // Unlike applyFilters, this writes the postpaid value whether it is true or false.
        filterStore.setPostpaidAllowed(searchParams.isPostpaidAllowed)
        filterStore.setHotelIds(searchParams.hotelIdList)
        filterStore.setTagNames(searchParams.collections)
        filterStore.setPropertyTypes(searchParams.categories)
        filterStore.setHotelTypes(searchParams.accommodationType)
        filterStore.setAmenityIds(searchParams.amenities)
        filterStore.setDealIds(searchParams.deals)
        if (!searchParams.searchText.isNullOrEmpty()) {
            builder.searchText = searchParams.searchText
        }
        if (!searchParams.getCheckInTime().isNullOrEmpty()) {
            builder.checkInTime = searchParams.getCheckInTime()
        }
        if (!searchParams.getCheckOutTime().isNullOrEmpty()) {
            builder.checkOutTime = searchParams.getCheckOutTime()
        }
        // Only positive city ids are written.
        if (searchParams.getCityId().isValidCityId()) {
            filterStore.setCityId(searchParams.getCityId())
        }
        filterStore.setGuestRatings(searchParams.guestRating)
        if (!searchParams.oyoWizardIds.isNullOrEmpty()) {
            filterStore.setWizard(true)
        }
        // showShortlist is only ever set to true here, never cleared.
        if (searchParams.showShortlisted) {
            builder.showShortlist = searchParams.showShortlisted
        }
        // A null or empty map keeps the builder's existing additional params.
        if (searchParams.additionalQueryParams?.isNotEmpty() == true) {
            builder.additionalParams = searchParams.additionalQueryParams
        }
        if (!searchParams.userFlow.isNullOrEmpty()) {
            builder.userFlow = searchParams.userFlow
        }
    }

    fun applySearchRequest(searchRequest: SearchRequest, builder: Builder) {
        // request types: 1 = city, 2 = locality, 128 = keyword
        when (searchRequest.type) {
            1 -> {
                // Each branch casts by its type code, so a request whose type code does not match
                // its class throws ClassCastException.
                val cityRequest = searchRequest as CitySearchRequest
                applyFilters(builder, cityRequest.filters)
                builder.filterStore.setCityId(cityRequest.getCityId())
                builder.filterStore.setCityName(cityRequest.city)
                builder.searchText = cityRequest.city
            }

            2 -> {
                applyFilters(builder, searchRequest.filters)
                val localityRequest = searchRequest as LocalitySearchRequest
                val location = localityRequest.location
                // Written after applyFilters, so the request's own location replaces any
                // coordinate taken from its filters.
                builder.filterStore.setCoordinate(location.lat, location.lng)
                builder.filterStore.setPlaceId(location.placeId)
                builder.searchText = localityRequest.searchText
            }

            128 -> {
                applyFilters(builder, searchRequest.filters)
                val keywordSearch = searchRequest as KeywordSearchRequest
                builder.filterStore.setKeywords(keywordSearch.keyword)
                builder.filterStore.setCityName(keywordSearch.city)
                // For keyword searches the keyword itself becomes the display text.
                builder.searchText = keywordSearch.keyword
            }

            else -> {
            }
        }
    }

    fun areContentsSame(oldItem: OyoWidgetConfig, newItem: OyoWidgetConfig): Boolean {
        // Returns true only when the items are equal and their type is one of the three filter
        // types whose typed equality also holds; any other type, or a null type, gives false.
        if (oldItem == newItem) {
            oldItem.type?.let { type ->
                when (type) {
                    "range_filter" -> return (oldItem as RangeFilterConfig) ==
                        (newItem as RangeFilterConfig)

                    "selective_horizontal_filter" -> return (oldItem as HorizontalSelectiveFilterConfig) ==
                        (newItem as HorizontalSelectiveFilterConfig)

                    "selective_vertical_filter" -> return (oldItem as VerticalSelectiveFilterConfig) ==
                        (newItem as VerticalSelectiveFilterConfig)
                    else -> {}
                }
            }
            return false
        }
        return false
    }

    fun attachPlugin(widgetConfig: OyoWidgetConfig) {
        // widget types: 242 = hotel result, 253 = search recommendation
        val widgetPlugin = when (widgetConfig.typeInt) {
            242 -> {
                SearchHotelWidget(widgetConfig as SearchResultsHotelConfig)
            }

            253 -> {
                // Each call creates a new tracker on the shared BackgroundExecutor instance.
                SearchRecoWidgetPlugin(widgetConfig as SearchRecoWidgetConfig, GaTracker3(BackgroundExecutor.getInstance())).apply {
                    viewType = "List View"
                }
            }

            else -> null
        }
        widgetConfig.setPlugin(widgetPlugin)
    }


    fun Int.isValidCityId(): Boolean = this > 0

    /**
     * The bounds are inclusive, so exactly ±90 latitude and ±180 longitude pass.
     */
    fun Double.isValidLatitude(): Boolean = this in -90.0..90.0

    fun Double.isValidLongitude(): Boolean = this in -180.0..180.0

    fun Int.isNonNegative(): Boolean = this >= 0

    fun Int.isPositiveCount(): Boolean = this > 0
}
