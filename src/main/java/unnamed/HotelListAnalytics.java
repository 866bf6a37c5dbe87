/*
 * Turns search-results state into analytics events: numbered GA dimension maps sent through
 * GaEventTracker, Facebook events through FacebookHelper, Firebase and ViewItemTracker events, and
 * JSON or params payloads for Analytics. The constructor and initFromRequest seed search
 * parameters, filters, city and location from a SearchRequest. updateResponse stores a copy of
 * each response rebuilt from JSON and refreshes city and country from its first hotel.
 * onSearchResultsLoaded and the schedule* methods then queue most sends on BackgroundExecutor.
 * Shared fields are guarded by syncLock, which nested builders take again through Java's reentrant
 * monitors, and the anonymous HotelGaTracking provider exposes these builders to other code and to
 * several track methods here.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;

import com.lormevan.consumer.AppController;
import com.lormevan.consumer.api.model.BookingGuestsConfig;
import com.lormevan.consumer.api.model.Filters;
import com.lormevan.consumer.api.model.Hotel;
import com.lormevan.consumer.api.model.HotelBadge;
import com.lormevan.consumer.api.model.HotelListMessage;
import com.lormevan.consumer.api.model.HotelListMessageCTA;
import com.lormevan.consumer.api.model.HotelListResponse;
import com.lormevan.consumer.api.model.PriceInfo;
import com.lormevan.consumer.api.model.SearchCorrectionQuery;
import com.lormevan.consumer.api.model.SearchParams;
import com.lormevan.consumer.core.ga.models.GaDimensionMap;
import com.lormevan.consumer.search.results.core.logger.LogParamsForSearchRequest;
import com.lormevan.consumer.search.results.request.SearchRequest;
import com.lormevan.lib.util.json.model.OyoJSONObject;

import google.place.details.model.GoogleLocation;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;

/**
 * Tracks all google analytics on the search results pages.
 */

public class HotelListAnalytics {

    /**
     * Holds the view state behind labels and dimensions: title, subtitle, search text, source tag,
     * view mode, filter tag and extra data. The reference is final, but its fields are rewritten
     * by the constructor, copySearchContext and setViewMode. getTrackingAttributes calls reset()
     * on it before building list attributes.
     */
    public final ListViewState searchContext = new ListViewState();
    /**
     * Taken from the request's search object in initFromRequest. Almost every builder dereferences
     * it without a null check, so initFromRequest must have run before any tracking call; the
     * constructor runs it.
     */
    public SearchParams searchParams;
    public Filters filters;
    /**
     * This is the response stored by updateResponse, not the one passed to onSearchResultsLoaded.
     * It is null until updateResponse receives a non-null response, and builders then fall back to
     * defaults such as "NA" or "Zero Match".
     */
    public HotelListResponse response;
    /**
     * city is first set from the request and may later be replaced by updateResponse with the
     * first hotel's city. countryName and countryIsoCode are only assigned there.
     */
    public String city, countryName;
    public String countryIsoCode;
    /**
     * Read only by buildUrgencySummary, where null is written as "none".
     */
    public String defaultSorter;
    public GoogleLocation location;
    /**
     * pageOpenTracked makes schedulePageOpen queue "Page Open" once until onListViewed clears it.
     * collectionHop is written on the caller's thread in onSearchResultsLoaded and read later by
     * trackPageOpen on the background thread for dimension 49.
     */
    public boolean pageOpenTracked, collectionHop;
    /**
     * This is separate from searchContext.sourceTag. It is set through setSourceTag and goes only
     * into list dimension 107.
     */
    public String sourceTag;
    /**
     * Monitor around reads and writes of response, filters, searchParams, city and searchContext.
     * Builders that call each other take it again, which works because Java monitors are
     * reentrant. Some readers, such as getTrackingAttributesJson, do not take it themselves and
     * see the fields as they are when they run.
     */
    public final Object syncLock = new Object();
    /**
     * Adapter that exposes this class's builders through HotelGaTracking. Each callback forwards:
     * the page name is the toggle label, impressions use list attributes, clicks use search
     * attributes, the list name is the response request id and the source name is the context
     * source tag.
     */
    public HotelGaTracking trackingProvider = new HotelGaTracking() {
        @Override
        public String getPageName() {
            return searchContext.getToggleLabel();
        }

        @Override
        public GaDimensionMap getImpressionEvent() {
            // getTrackingAttributes resets searchContext before building, so asking for an
            // impression event has that side effect.
            return getTrackingAttributes();
        }

        @Override
        public GaDimensionMap getClickEvent() {
            return getSearchAttributes();
        }

        @Override
        public String getListName() {
            return getRequestId();
        }

        @Override
        public String getSourceName() {
            return getSearchType();
        }

        @Override
        public String getHotelLabel(Hotel hotel) {
            // A null base makes the label just the hotel's badge names joined with ", ", or ""
            // when it has none.
            return joinHotelBadges(hotel, null);
        }

        @Override
        public GaDimensionMap getHotelClickEvent(Hotel hotel, int position) {
            return getHotelAttributes(hotel, position);
        }
    };

    /**
     * Copies the optional log parameters into searchContext, forcing viewMode to 2 when they are
     * given, then loads request state. request must be non-null because initFromRequest
     * dereferences it straight away.
     */
    public HotelListAnalytics(SearchRequest request, LogParamsForSearchRequest logParams) {
        if (logParams != null) {
            searchContext.title = logParams.getTitle();
            searchContext.subtitle = logParams.getSubtitle();
            searchContext.searchText = logParams.getSearchText();
            searchContext.sourceTag = logParams.getSourceTag();
            searchContext.viewMode = 2;
            searchContext.filterTag = logParams.getFilterTag();
            searchContext.extraData = logParams.getExtraData();
        }
        // reset() runs whether or not logParams was given, and only after the copied values are in
        // place.
        searchContext.reset();
        initFromRequest(request);
    }

    public HotelGaTracking getTrackingProvider() {
        return trackingProvider;
    }

    /**
     * Entry point after a results page arrives: records the collection-hop state, queues a page
     * open if none is pending, then queues the Facebook, search-received, two view-results and
     * hotel-list-page events. Only the Facebook task uses the response argument; the other tasks
     * read the field set by updateResponse. The argument must be non-null because its hotels list
     * is read directly.
     */
    public void onSearchResultsLoaded(HotelListResponse response, boolean isCollectionHop) {
        collectionHop = isCollectionHop;
        schedulePageOpen();
        String city = this.city, countryName = this.countryName;
        // The local city falls back to the first hotel's city only when the stored city is null or
        // empty and AppUtils2.minOfList of that hotel's available_rooms is below the requested
        // room count.
        if (AppUtils2.isValidIndex(response.hotels, 0) && AppUtils2.minOfList(response.hotels.get(0).available_rooms) < searchParams.getRoomCount()
                && StringUtils4.isNullOrEmpty(city)) {
            city = response.hotels.get(0).city;
        }

        // Final copies are needed for capture by the lambdas below; the local city may differ from
        // the field.
        final String scheduleCity = city;
        final String scheduleCountryName = countryName;
        // The response argument itself is captured here, so this event does not depend on
        // updateResponse having run.
        BackgroundExecutor.getInstance().execute(() -> sendFacebookSearchEvent(response));

        scheduleSearchReceived();
        scheduleViewResults(scheduleCity, scheduleCountryName);
        scheduleSearchResultsView(scheduleCity, scheduleCountryName);
        BackgroundExecutor.getInstance().execute(() -> trackHotelListPage());
    }

    /**
     * The city and country are the values the caller resolved, captured now rather than read from
     * fields when the task runs.
     */
    public final void scheduleViewResults(String city, String countryName) {
        BackgroundExecutor.getInstance().execute(() -> trackViewSearchResults(city, countryName));
    }

    public final void scheduleSearchResultsView(String city, String countryName) {
        BackgroundExecutor.getInstance().execute(() -> sendSearchResultsView(city, countryName));
    }

    public final void scheduleSearchReceived() {
        BackgroundExecutor.getInstance().execute(() -> trackSearchReceived());
    }

    // Page open is tracked only once until the flag is cleared
    public final void schedulePageOpen() {
        if (pageOpenTracked) {
            return;
        }
        // The flag is set on the calling thread before queueing, so a second call before the task
        // runs still returns early.
        pageOpenTracked = true;
        BackgroundExecutor.getInstance().execute(() -> trackPageOpen());
    }

    /**
     * Builds impression dimensions, which resets searchContext, then adds the hop marker. The
     * category is the display label and the label is the context filter tag.
     */
    private void trackPageOpen() {
        GaDimensionMap attr = trackingProvider.getImpressionEvent();
        attr.put(49, collectionHop ? "Collection hop" : "Collection non hop");
        GaEventTracker.sendEventWithDimensions(searchContext.getDisplayLabel(),
                "Page Open", searchContext.filterTag, attr);
    }

    /**
     * Sent on the caller's thread, unlike the scheduled trackers.
     */
    public void trackGuidedFilterViewed() {
        GaEventTracker.sendEventWithDimensions("List View",
                "Guided Filter Viewed",
                "Full Night Nudge on Microstay", trackingProvider.getClickEvent());
    }

    /**
     * The GA send is queued, while the session data is written at once on the caller's thread.
     */
    public void onDynamicClick(String label) {
        BackgroundExecutor.getInstance().execute(() -> trackDynamicClick(label));
        AnalyticsEvents2.setSessionData(searchContext.getToggleLabel(), label + " clicked", "");
    }

    public void onSeeAllHotelsClick() {
        BackgroundExecutor.getInstance().execute(() -> trackSeeAllClick());
        AnalyticsEvents2.setSessionData(searchContext.getToggleLabel(), "See All Hotels Click",
                "");
    }

    /**
     * Both sends happen on the caller's thread: a GA label event and a separate
     * "corporate_toggle_clicked" Analytics event.
     */
    public void onModeToggled(boolean relMode) {
        GaEventTracker.sendEventWithLabel("List View", "Toggled Mode",
                relMode ? "Corporate" : "Personal");
        trackCorporateToggle(relMode);
    }

    /**
     * Clearing the flag first lets schedulePageOpen queue a fresh "Page Open" after the toggle
     * event is queued.
     */
    public void onListViewed() {
        pageOpenTracked = false;
        BackgroundExecutor.getInstance().execute(() -> trackMapListToggleClick());
        schedulePageOpen();
    }

    /**
     * Holds syncLock for the whole filter tracking run, so the filters and responses read inside
     * stay consistent. The filters argument shadows the field.
     */
    public void onFiltersApplied(Filters filters, HotelListResponse filteredResponse) {
        synchronized (syncLock) {
            trackFiltersApplied(filters, filteredResponse);
        }
    }

    /**
     * Loads request state under syncLock: searchParams via getCopy, and filters via cloneObject,
     * with a new Filters when the request returns null. city comes straight from the request.
     */
    public void initFromRequest(SearchRequest request) {
        synchronized (syncLock) {
            searchParams = request.buildSearchObject().searchParams.getCopy();
            filters = request.getFilters() != null ? request.getFilters().cloneObject() : new Filters();
            city = request.getCity();
            SearchRequestTypes types = new SearchRequestTypes();
            // Location is read only for requests that SearchRequestTypes accepts. The cast relies
            // on those requests implementing LocationProvider.
            if (types.supportsFilterSort(request)) {
                location = ((LocationProvider) request).getLocation();
            }

            // An empty search text leaves any text already in searchContext in place, such as one
            // copied from log params.
            String searchText = request.getSearchText();
            if (!StringUtils4.isNullOrEmpty(searchText)) {
                searchContext.searchText = searchText;
            }
        }
    }

    /**
     * Copies the values field by field into the existing final searchContext, so anything holding
     * that reference sees the change.
     */
    public void copySearchContext(ListViewState context) {
        synchronized (syncLock) {
            searchContext.title = context.title;
            searchContext.subtitle = context.subtitle;
            searchContext.searchText = context.searchText;
            searchContext.sourceTag = context.sourceTag;
            searchContext.viewMode = context.viewMode;
            searchContext.filterTag = context.filterTag;
            searchContext.extraData = context.extraData;
        }
    }

    public ListViewState getSearchContext() {
        return searchContext;
    }

    /**
     * Stores the response rebuilt from its JSON form through ConfigCopier, then takes city, ISO
     * code and country name from the first hotel if that hotel has a city. A null argument clears
     * the stored response; the city and country fields keep their previous values either way.
     */
    public void updateResponse(HotelListResponse response) {
        synchronized (syncLock) {
            if (response != null) {
                this.response = ConfigCopier.fromJson(response.toJson(), HotelListResponse.class);
                if (!AppUtils2.isNullOrEmptyCollection(this.response.hotels)) {
                    Hotel hotel = this.response.hotels.get(0);
                    // A first hotel without a city leaves city, country name and ISO code
                    // unchanged rather than blanking them.
                    if (hotel != null && !StringUtils4.isNullOrEmpty(hotel.city))
                    {
                        city = hotel.city;
                        countryIsoCode = hotel.getCountryIsoCode();
                        countryName = hotel.getCountryName();
                    }
                }
            } else {
                this.response = null;
            }
        }
    }

    /**
     * getScreenName reads 1 as "List" and any other value as "Map".
     */
    public void setViewMode(int position) {
        synchronized (syncLock) {
            searchContext.viewMode = position;
        }
    }

    /**
     * Locked wrapper for the builder below, which reads many shared fields and is also called from
     * other locked methods.
     */
    public GaDimensionMap getSearchAttributes() {
        synchronized (syncLock) {
            return buildSearchAttributes();
        }
    }

    /**
     * Builds the base search dimension map that most events start from. searchParams, its rooms
     * config and both dates must be non-null.
     */
    public final GaDimensionMap buildSearchAttributes() {
        GaDimensionMap dimMap = new GaDimensionMap();
        // City and city id are added only when city is non-empty; otherwise dimensions 1 and 197
        // are absent.
        if (!TextUtils.isEmpty(city)) {
            dimMap.put(1, city);
            dimMap.put(197, AppUtils.getCityId(city));
        }

        dimMap.putNonNullValue(2, searchParams.searchText);
        dimMap.put(6, searchParams.getCheckInDateString());
        dimMap.put(7, searchParams.getCheckOutDateString());
        dimMap.putNonNullValue(8, searchParams.getRoomsConfig()
                        .getTotalGuestsCount())
                .putNonNullValue(9, searchParams.getRoomCount());

        // Day count between check-in and check-out, used three ways: 86 and 10 hold it directly
        // and 108 holds it times the room count. For example, 3 days and 2 rooms give 108 = 6.
        int duration = DateUtils.daysBetween(searchParams.getCheckInDate().getCalendar(), searchParams.getCheckOutDate().getCalendar());
        dimMap.put(86, duration);
        dimMap.put(10, duration);
        dimMap.put(108, duration * searchParams.getRoomCount());
        // The label is "Voice Search Not Available" when the cached flag is 0 or corporate mode is
        // on, and "Voice Search Available" otherwise.
        dimMap.putNonNullValue(28, CacheManager.getInstance().getVoiceSearchEnabled() == 0 || (UserSession
                .getInstance().isCorporateMode() && UserSession.getInstance().isCorporateMode()) ? "Voice Search " +
                "Not Available" : "Voice Search Available");
        dimMap.put(41, searchContext.title);
        dimMap.putNonNullValue(80, getMatchType(response));
        dimMap.putNonNullValue(122, searchContext.sourceTag);
        dimMap.put(85, searchParams.isMicroStay());
        // Days from now until check-in, so the value depends on the device's current time.
        dimMap.put(128, DateUtils.daysBetween(Calendar.getInstance(),
                searchParams.getCheckInDate().getCalendar()));
        dimMap.putNonNullValue(94, searchParams.showShortlisted).putNonNullValue
                (96, searchParams.isOthersShortlist());
        dimMap.putNonNullValue(131, searchParams.getRoomsConfig()
                .getChildrenCount());
        // Occupancy string from getRoomOccupancySummary, for example "SO:1,DO:2,TO:0".
        dimMap.putNonNullValue(129, getRoomOccupancySummary(searchParams));
        // Dimension 43 holds the ISO code here; buildListAttributes may replace it with the first
        // hotel's country name.
        dimMap.put(43, countryIsoCode);
        return dimMap;
    }

    /**
     * Counts rooms by their adults value: exactly 1 counts as SO, exactly 2 as DO, and any other
     * value, 0 or 4 included, as TO. Rooms with 1, 2, 2 and 3 adults give "SO:1,DO:2,TO:1".
     * Returns "" when searchParams or its rooms config is null, and all zeros when the guest list
     * is null.
     */
    public final String getRoomOccupancySummary(SearchParams searchParams) {
        String occupancySummary = "";
        if (searchParams != null && searchParams.getRoomsConfig() != null) {
            int singleRoomCount = 0, twinRoomCount = 0, tripleRoomCount = 0;
            ArrayList<BookingGuestsConfig> bookingGuestsConfig = searchParams.getRoomsConfig().getBookingGuestsConfig();
            if (null != bookingGuestsConfig) {
                for (BookingGuestsConfig roomConfig : searchParams.getRoomsConfig().getBookingGuestsConfig()) {
                    switch (roomConfig.adults) {
                        case 1:
                            singleRoomCount++;
                            break;
                        case 2:
                            twinRoomCount++;
                            break;
                        default:
                            tripleRoomCount++;
                    }
                }
            }
            occupancySummary = "SO:" + singleRoomCount + ",DO:" + twinRoomCount + ",TO:" + tripleRoomCount;
        }
        return occupancySummary;
    }

    /**
     * Impression path: resets searchContext, then builds the list map, both under syncLock.
     */
    public GaDimensionMap getTrackingAttributes() {
        synchronized (syncLock) {
            searchContext.reset();
            return buildListAttributes();
        }

    }

    /**
     * Extends the search map with response-level data, filter selections, and device and network
     * info. Callers hold syncLock, and the nested getSearchAttributes call takes it again.
     */
    public final GaDimensionMap buildListAttributes() {
        GaDimensionMap dimMap = getSearchAttributes();
        if (null == dimMap) {
            dimMap = new GaDimensionMap();
        }

        // Coupon code, hotel count and the first hotel's country name are added only when a
        // response is stored.
        if (response != null) {
            if (null != response.appliedCouponInfo && null != response.appliedCouponInfo.code) {
                dimMap.put(81, response.appliedCouponInfo.code);
            }

            dimMap.putNonNullValue(110, response.hotels.size());
            if (!AppUtils2.isNullOrEmptyCollection(response.hotels)) {
                dimMap.putNonNullValue(43, response.hotels.get(0).getCountryName());
            }

        }

        // "NA" covers both a missing response and a response without urgency info.
        dimMap.putNonNullValue(134, response != null && response.urgencyInfo != null ?
                response.urgencyInfo.text : "NA");
        dimMap.put(42, String.valueOf(false));
        dimMap.putNonNullValue(72, DeviceInfo.getDeviceCategory());
        dimMap.putNonNullValue(130, searchContext.getToggleLabel());
        dimMap.putNonNullValue(101, GaEventTracker.yesNo(AbConfigManager
                .getInstance().isLastBookedHotelTop()));
        dimMap.putNonNullValue(109, UserSession.getInstance()
                .isRelationshipMode());
        dimMap.put(72, DeviceInfo.getDeviceCategory());
        // Adds the filter-selection dimensions 137, 136, 138, 65, 198 and 160 through the locked
        // wrapper.
        addSelectionAttrs(dimMap);
        dimMap.put(51, AppUtils2.getNetworkType());
        dimMap.put(107, sourceTag);
        dimMap.put(152, buildGuidedFilterSummary(response));
        dimMap.put(186, buildUrgencySummary(response));
        return dimMap;
    }

    /**
     * Returns "" with no response. Otherwise it returns a fixed-order string such as "List Urgency
     * Element -true, Default Sorter -none, RM Toggle Status-false, Corporate Toggle Status-true,
     * Offer Details-false".
     */
    public final String buildUrgencySummary(HotelListResponse response) {
        StringBuilder urgencySummaryBuilder = new StringBuilder();
        if (response != null) {
            urgencySummaryBuilder.append("List Urgency Element -").append(response.urgencyInfo != null);
            urgencySummaryBuilder.append(", ").append("Default Sorter -").append(defaultSorter == null ? "none" :
                    defaultSorter);
            urgencySummaryBuilder.append(", ").append("RM Toggle Status-").append(UserSession.getInstance()
                    .isRelationshipMode());
            urgencySummaryBuilder.append(", ").append("Corporate Toggle Status-").append(UserSession.getInstance()
                    .isCorporateMode());
            urgencySummaryBuilder.append(", ").append("Offer Details-").append(response.appliedCouponInfo != null);
        }

        return urgencySummaryBuilder.toString();
    }

    /**
     * Joins each guided message's filterType with ", ". The first pass creates the builder with no
     * separator, so types A and B give "A, B". Returns null, not "", when there is no response or
     * no guided filters, and dimension 152 is then put with null.
     */
    public final String buildGuidedFilterSummary(HotelListResponse response) {
        StringBuilder guidedFilterSummaryBuilder = null;
        if (response != null && !AppUtils2.isNullOrEmptyCollection(response.guidedFilter)) {
            for (HotelListMessage guidedMessage : response.guidedFilter) {
                guidedFilterSummaryBuilder = guidedFilterSummaryBuilder == null ? new StringBuilder() :
                        guidedFilterSummaryBuilder.append(", ");
                guidedFilterSummaryBuilder.append(guidedMessage.filterType);
            }
        }

        return guidedFilterSummaryBuilder == null ? null : guidedFilterSummaryBuilder.toString();
    }

    public final GaDimensionMap getHotelAttributes(Hotel hotel, int position) {
        synchronized (syncLock) {
            return buildHotelAttributes(hotel, position);
        }
    }

    /**
     * Per-hotel map layered on the search map; hotel must be non-null. Callers go through
     * getHotelAttributes, which holds syncLock.
     */
    public final GaDimensionMap buildHotelAttributes(Hotel hotel, int position) {
        GaDimensionMap hotelMap = getSearchAttributes();
        String couponLabel = hotel.preAppliedCoupon != null ? hotel.preAppliedCoupon.code : "N/A";
        hotelMap.putNonNullValue(134, response != null && response.urgencyInfo != null ?
                        response.urgencyInfo.text : "NA")
                .putNonNullValue(144, hotel.urgencyInfo != null ? hotel.urgencyInfo
                        .text : "NA")
                .put(17, hotel.isPrepaidHotel());
        // The price dimensions need the stored response for its slasher percentage; without one,
        // 87, 73, 89 and 26 are left out.
        if (response != null) {
            PriceInfo priceInfo = hotel.getCachedPriceInfo(searchParams.getRoomsConfig(), response.slasherPercentage);
            double slasherPercentage = priceInfo.getExtraPercentage(response.slasherPercentage);
            // 87 is true only when the extra percentage is above zero, so 0.0 and negative values
            // both give false.
            hotelMap.put(87, slasherPercentage > 0);
            hotelMap.put(73, slasherPercentage);
            hotelMap.put(89, priceInfo.getAverageReducedPrice());
            // 26 is the reduced percentage only when the price has a slasher, and 0.0 otherwise.
            hotelMap.put(26, priceInfo.hasSlasher() ? priceInfo.getPercentageReduced() : 0.0);
        }
        hotelMap.putNonNullValue(135, hotel.rating);
        hotelMap.put(100, position);
        hotelMap.put(13, hotel.getSingleBedHotelPrice());
        hotelMap.put(11, hotel.category);
        hotelMap.put(81, couponLabel);
        hotelMap.putNonNullValue(88, hotel.distance != null ? hotel.distance : "N/A")
                .putNonNullValue(161, hotel.isIncludesBreakfast());
        if (hotel.wizardInfo != null) {
            hotelMap.putNonNullValue(155, hotel.wizardInfo.type);
        }
        hotelMap.put(61, hotel.isSoldOut());
        hotelMap.put(3, hotel.id);
        hotelMap.put(4, hotel.name);
        hotelMap.put(5, UserSession.getInstance().isRegistered() ? "Guest" : UserSession.isLoggedIn() ? "Yes" : "No");
        hotelMap.put(41, searchContext.title);
        // For deal hotels, 107 is the badge list prefixed with "mystery offer": badges Top and New
        // give "mystery offer, Top, New". Other hotels leave 107 unset.
        if (hotel.dealsInfo != null)
            hotelMap.put(107, joinHotelBadges(hotel, "mystery offer"));

        return hotelMap;
    }

    private void sendFacebookSearchEvent(HotelListResponse response) {
        sendFacebookEvent("fb_mobile_search", response);
    }

    /**
     * Sends nothing when the response is null or has no hotels. The content id lists at most the
     * first five hotel ids, city and country come from the first hotel, and dates, guest counts
     * and region are added only when searchParams is set.
     */
    public void sendFacebookEvent(String eventName, HotelListResponse response) {
        if (response != null && !AppUtils2.isNullOrEmptyCollection(response.hotels)) {
            Bundle bundle = new Bundle();
            bundle.putString("fb_content_type", "hotel");
            List<String> hotelIds = new ArrayList<>();
            for (int i = 0; i < 5 && i < response.hotels.size(); i++) {
                hotelIds.add(String.valueOf(response.hotels.get(i).id));
            }
            bundle.putString("fb_content_id", FacebookHelper.joinStrings(hotelIds));
            bundle.putString("fb_city", response.hotels.get(0).city);
            bundle.putString("fb_country", response.hotels.get(0).getCountryName());
            if (searchParams != null) {
                bundle.putString("fb_checkin_date", DateUtils.formatDate(searchParams.getCheckInDateString(), "yyyy-MM-dd"));
                bundle.putString("fb_checkout_date", DateUtils.formatDate(searchParams.getCheckOutDateString(), "yyyy-MM-dd"));
                bundle.putInt("fb_num_adults", searchParams.getRoomsConfig().getAdultsCount());
                bundle.putInt("fb_num_children", searchParams.getRoomsConfig().getChildrenCount());
                bundle.putString("fb_region", searchParams.searchText);
            }
            FacebookHelper.logEventWithParams(eventName, bundle);
        }
    }

    /**
     * Starts the "search_page_load" trace and records its "stage_api" stage with the arguments 1
     * and 1.
     */
    public void trackSearchPageLoad() {
        PageLoadTracker.getInstance().startTrace("search_page_load");
        PageLoadTracker.getInstance().recordStage("search_page_load", "stage_api", 1, 1);
    }

    /**
     * Shared JSON attributes plus the recent search keyword from UserPrefs. Runs on the background
     * executor without taking syncLock.
     */
    private void trackHotelListPage() {
        TrackedJsonObject trackingJson = getTrackingAttributesJson();
        trackingJson.put("searchKeyword", UserPrefs.getRecentSearch());
        Analytics.getInstance().logEvent("hotel_list_page", trackingJson);
    }

    /**
     * Adds the context source tag as type and, when hotels are stored, the first hotel's social
     * rating type as status.
     */
    private void trackSearchReceived() {
        TrackedJsonObject trackingJson = getTrackingAttributesJson();
        trackingJson.put("type", searchContext.sourceTag);
        if (response != null && !AppUtils2.isNullOrEmptyCollection(response.hotels)) {
            trackingJson.put("status", response.hotels.get(0).getSocialRatingType());
        }
        Analytics.getInstance().logEvent("search_received", trackingJson);
    }

    /**
     * Background handler for a hotel tap. It builds the per-hotel map, sends an ecommerce "Product
     * Click" with product data, then logs "hotel_transaction".
     */
    private void trackHotelClick(Hotel hotel, int position) {
        GaDimensionMap dimensionMap = getHotelAttributes(hotel, position);
        dimensionMap.putNonNullValue(401, false);
        dimensionMap.put(49, trackingProvider.getPageName());
        ProductData productData = new ProductData();
        productData.id = String.valueOf(hotel.id);
        productData.name = hotel.name;
        productData.category = hotel.category;
        productData.position = position;
        // Price and quantity are read back from the map: 89 is the average reduced price and 108
        // is days times rooms, so 2 days and 2 rooms give quantity 4. String.valueOf lets
        // parseDouble take whatever number type was stored.
        productData.price = StringUtils4.parseDouble(String.valueOf(dimensionMap.get(89)));
        productData.quantity = (int) StringUtils4.parseDouble(String.valueOf(dimensionMap.get(108)));
        TransactionBuilder transaction = new TransactionBuilder();
        transaction.action = "click";
        transaction.currency = searchContext.searchText;
        new EcommerceAnalytics().measureTransaction(searchContext.getToggleLabel(), productData, transaction, dimensionMap,
                new EcommerceAction("Ecommerce", "Product Click"));

        sendHotelTransaction(hotel, position);

    }

    /**
     * Logs the Firebase "view_search_results" event with up to five hotel ids. It returns without
     * sending when no hotels are stored, and runs under syncLock so the response cannot be
     * replaced midway.
     */
    private void sendSearchResultsView(String city, String countryName) {
        synchronized (syncLock) {
            if (response == null || AppUtils2.isNullOrEmptyCollection(response.hotels)) {
                return;
            }
            List<Hotel> hotels = this.response.hotels;
            if (AppUtils2.isNullOrEmptyCollection(hotels)) {
                return;
            }
            JSONArray itemIds = new JSONArray();
            for (int i = 0; i < 5 && i < hotels.size(); i++) {
                itemIds.put(hotels.get(i).id);
            }
            // The city and country arguments are the ones resolved in onSearchResultsLoaded and
            // may differ from the fields.
            ItemDataProvider params = buildViewResultsParams(city, countryName);
            params.putString("item_id", itemIds.toString());
            FirebaseTracker.getInstance().logEvent("view_search_results", params.build());
        }
    }

    /**
     * Firebase parameter bundle; searchParams must be non-null.
     */
    public final ItemDataProvider buildViewResultsParams(String city, String countryName) {
        ItemDataProvider params = new ItemDataProvider();
        params.putString("destination", city);
        params.putString("country", countryName);
        params.putString("start_date", searchParams.getCheckInDateString());
        params.putString("end_date", searchParams.getCheckOutDateString());
        params.putInt("no_guests", searchParams.getGuestCount());
        params.putInt("no_rooms", searchParams.getRoomCount());
        return params;
    }


    /**
     * Same gate as the Firebase variant, but the id list is capped at three and sent through
     * ViewItemTracker. When a home or accommodation filter is selected, the same payload also goes
     * out as "view_search_results_home".
     */
    private void trackViewSearchResults(String city, String countryName) {
        synchronized (syncLock) {
            if (response == null || AppUtils2.isNullOrEmptyCollection(response.hotels)) {
                return;
            }
            List<Hotel> hotels = this.response.hotels;
            if (AppUtils2.isNullOrEmptyCollection(hotels)) {
                return;
            }
            JSONArray itemIds = new JSONArray();
            for (int i = 0; i < 3 && i < hotels.size(); i++) {
                itemIds.put(hotels.get(i).id);
            }
            OyoJSONObject jsonObject = buildSearchEventParams(city, countryName);
            jsonObject.put("item_id", itemIds);
            ViewItemTracker.INSTANCE.trackEvent("view_search_results", jsonObject, true);
            // hasHomeOrAccommodationFilter takes syncLock again, which works because this thread
            // already holds it.
            if (hasHomeOrAccommodationFilter()) {
                ViewItemTracker.INSTANCE.trackEvent("view_search_results_home", jsonObject,
                        true);
            }
        }
    }

    /**
     * Same data as the Firebase params under different keys (country_name, no_guest), plus the
     * recent search term from UserPrefs.
     */
    public final OyoJSONObject buildSearchEventParams(String city, String countryName) {
        OyoJSONObject params = new OyoJSONObject();
        params.put("destination", city);
        params.put("country_name", countryName);
        params.put("start_date", searchParams.getCheckInDateString());
        params.put("end_date", searchParams.getCheckOutDateString());
        params.put("search_term", UserPrefs.getRecentSearch());
        params.put("no_guest", searchParams.getGuestCount());
        params.put("no_rooms", searchParams.getRoomCount());
        return params;
    }

    /**
     * True when any selected category equals "Home" ignoring case, or any selected accommodation
     * id equals "10". False when filters is null or both lists are empty. The |= loops scan every
     * entry rather than stopping at a match.
     */
    public final boolean hasHomeOrAccommodationFilter() {
        synchronized (syncLock) {
            if (filters == null) return false;
            boolean hasHomeFilter = false, hasHomestayFilter = false;

            if (!AppUtils2.isNullOrEmptyCollection(filters.selectedCategoriesId)) {
                for (String item : filters.selectedCategoriesId) {
                    hasHomeFilter |= "Home".equalsIgnoreCase(item);
                }
            }

            if (!AppUtils2.isNullOrEmptyCollection(filters.mSelectedAccommodationsId)) {
                for (String item : filters.mSelectedAccommodationsId) {
                    hasHomestayFilter |= "10".equalsIgnoreCase(item);
                }
            }

            return hasHomeFilter || hasHomestayFilter;
        }
    }

    /**
     * The count comes from scheduleSaveCtaTrack. Both the label and the session data follow
     * showShortlisted: true gives "View Saved", false gives "View Normal".
     */
    private void trackSaveCtaClick(int shortlistCount) {
        GaDimensionMap dimensionMap = getSearchAttributes();
        dimensionMap.putNonNullValue(94, searchParams.showShortlisted).putNonNullValue
                (110, shortlistCount);
        dimensionMap.putNonNullValue(401, false);
        GaEventTracker.sendEventWithDimensions(searchContext.getDisplayLabel(),
                "Save CTA Clicked", searchParams.showShortlisted ? "View Saved" : "View Normal", dimensionMap);
        AnalyticsEvents2.setSessionData(searchContext.getToggleLabel(), "Save CTA Clicked",
                !searchParams.showShortlisted ? "View Normal" : "View Saved");
    }

    /**
     * Builds params under syncLock from the hotels of the current response, then sends outside the
     * lock, so the Analytics and event posts do not hold it.
     */
    private void sendSearchEvent() {
        AnalyticsParams params;
        synchronized (syncLock) {
            HotelListResponse existingResponse = response;
            params = buildHotelListParams(existingResponse != null ? existingResponse.hotels : null, null);
        }
        // sendEvent adds the "event" key to params before sendTrackingEvent wraps the same object,
        // so both carry it.
        sendEvent("search", params);
        sendTrackingEvent(params);
    }

    /**
     * Fills a new params object when none is passed. Hotel-derived keys need a non-empty list; the
     * date, guest and room keys need searchParams in every case.
     */
    public final AnalyticsParams buildHotelListParams(List<Hotel> hotels, AnalyticsParams params) {
        if (params == null) {
            params = new AnalyticsParams();
        }
        params.putString("query", UserPrefs.getRecentSearch());
        params.putString("city", city);
        Hotel firstHotel = firstHotelOf(hotels);
        if (firstHotel != null) {
            params.putNumber("city_id", firstHotel.cityId);
            params.putString("top_image_url", firstHotel.getHotelImageUrl());
            if ("Locality Search".equalsIgnoreCase(searchContext.sourceTag)) {
                params.putString("locality", searchContext.searchText);
            }
        }
        // Check-in is converted to yyyyMMdd once, for the checkin_pid values below.
        String checkin = DateUtils.convertFormat(searchParams.getCheckInDateString(),
                searchParams.getCheckInDate().getFormat(), "yyyyMMdd");
        // Lists at most the first ten hotels. Each checkin_pid is the eight-digit check-in string
        // followed directly by the hotel id, so hotel 42 yields those digits then "42".
        if (!AppUtils2.isNullOrEmptyCollection(hotels)) {
            JSONArray ids = new JSONArray(), checkinPid = new JSONArray();
            int k = 0;
            for (Hotel hotel : hotels) {
                ids.put(String.valueOf(hotel.id));
                checkinPid.put(checkin + hotel.id);
                k++;
                if (k >= 10) {
                    break;
                }
            }
            params.putArray("product_ids", ids);
            params.putArray("checkin_pid", checkinPid);
            params.putString("top_product_id", String.valueOf(firstHotel.id));
            params.putString("top_product_sold_out_status", String.valueOf(firstHotel.isSoldOut()));

            String hotelCountry = firstHotel.getCountryName();
            // A missing country is reported to DebugLogger2 and the key is left out rather than
            // sent empty.
            if (TextUtils.isEmpty(hotelCountry)) {
                DebugLogger2.reportThrowable(new IllegalArgumentException("Country can not be null. Country is null for Hotel ID :" + firstHotel.id));
            } else {
                params.putString("country", hotelCountry);
            }
        }
        params.putString("screen", getScreenName());
        params.putDate("checkin", searchParams.getCheckInDateString(), searchParams
                .getCheckInDate().getFormat());
        params.putDate("checkout", searchParams.getCheckOutDateString(), searchParams
                .getCheckOutDate().getFormat());
        params.putNumber("days_to_check_in", DateUtils.daysBetween(Calendar.getInstance(),
                searchParams.getCheckInDate().getCalendar()));
        params.putNumber("length_of_stay", DateUtils.daysBetween(searchParams.getCheckInDate().getCalendar(),
                searchParams.getCheckOutDate().getCalendar()));
        params.putNumber("guests", searchParams.getTotalGuestsCount());
        params.putNumber("children", searchParams.getChildrenCount());
        params.putNumber("adults", searchParams.getAdultsCount());
        params.putNumber("rooms", searchParams.getRoomCount());
        params.putBoolean("is_couple_mode_on", AppUtils.isRelMode());
        params.putBoolean("is_shortlist", searchParams.showShortlisted);

        // Filter keys are added only when a response is stored, because names are resolved against
        // its filter items; addFilterParams checks this again.
        if (filters != null && response != null) {
            addFilterParams(params, filters);
        }
        // Source page, action and label come from AnalyticsEvents2.session, with "direct" when the
        // session name is empty. AnalyticsEvents2.reset() is called after these are read.
        if (AnalyticsEvents2.session != null) {
            if (!TextUtils.isEmpty(AnalyticsEvents2.session.name)) {
                params.putString("source_page", AnalyticsEvents2.session.name);
            } else {
                params.putString("source_page", "direct");
            }
            if (!TextUtils.isEmpty(AnalyticsEvents2.session.region)) {
                params.putString("action", AnalyticsEvents2.session.region);
            }
            if (!TextUtils.isEmpty(AnalyticsEvents2.session.code)) {
                params.putString("label", AnalyticsEvents2.session.code);
            }
            AnalyticsEvents2.reset();
        }
        return params;
    }

    /**
     * viewMode 1 means "List"; any other value, including the 2 set by the constructor, reports
     * "Map".
     */
    public final String getScreenName() {
        return searchContext.viewMode == 1 ? "List" : "Map";
    }

    /**
     * Returns null for a null list, an empty list or a null first entry.
     */
    public final Hotel firstHotelOf(List<Hotel> hotels) {
        return hotels != null && AppUtils2.isValidIndex(hotels, 0) && hotels.get(0) != null ? hotels
                .get(0) : null;
    }

    /**
     * Price bounds are sent only when changed. see_all_oyos is true when the couple collection
     * filter is not applied. Category, purpose, accommodation and amenity names are resolved from
     * the response's items for each key, and empty results are left out.
     */
    public final void addFilterParams(AnalyticsParams params, Filters filters) {
        if (response == null) {
            return;
        }
        if (filters.isMinPriceRangeChanged()) {
            params.putNumber("price_min", filters.minSelectedPrice);
        }
        if (filters.isMaxPriceRangeChanged()) {
            params.putNumber("price_max", filters.maxSelectedPrice);
        }

        params.putBoolean("see_all_oyos", !filters.isCollectionFilterApplied
                ("android-app-couple-collection"));

        params.putBoolean("is_pay_at_hotel_selected", filters.isPAHSelected());
        params.putBoolean("is_sunrise_check_in_selected", filters.isEarlyCheckInSelected());
        String categories = AppUtils.joinNames(response.getItemsForKey("property_type"),
                filters.selectedCategoriesId);
        String purpose = AppUtils.joinNames(response.getItemsForKey("tags"),
                filters.selectedCollections);
        String accTypes = AppUtils.joinNames(response.getItemsForKey("hotel_type"),
                filters.mSelectedAccommodationsId);
        String amenities = filters.getSelectedAmenities(response);
        if (!TextUtils.isEmpty(categories)) {
            params.putString("category", categories);
        }
        if (!TextUtils.isEmpty(purpose)) {
            params.putString("purpose", purpose);
        }
        if (!TextUtils.isEmpty(amenities)) {
            params.putString("amenities", amenities);
        }
        if (!TextUtils.isEmpty(accTypes)) {
            params.putString("accommodation_type", accTypes);
        }
    }

    /**
     * Builds the "hotel_transaction" payload through trackingProvider: meta is the badge list,
     * requestId is the stored response's id ("" if none), and lastJourneyPath is the context
     * source tag.
     */
    public final void sendHotelTransaction(Hotel hotel, int position) {
        TrackedJsonObject params = new TrackedJsonObject();
        params.put("hotelId", hotel.id);
        params.put("city", hotel.city);
        params.put("hotelSaved", hotel.showAsShortlisted());
        params.put("index", position);
        params.put("status", hotel.isSoldOut() ? "Sold Out" : "Available");
        params.put("reason", "Listing");
        params.put("meta", trackingProvider.getHotelLabel(hotel));
        params.put("requestId", trackingProvider.getListName());
        params.put("lastJourneyPath", trackingProvider.getSourceName());
        Analytics.getInstance().logEvent("hotel_transaction", params);
    }

    /**
     * Sent on the caller's thread with toggle_status "ON" or "OFF".
     */
    public final void trackCorporateToggle(boolean corporate) {
        AnalyticsParams params = new AnalyticsParams();
        params.putString("toggle_status", corporate ? "ON" : "OFF");
        Analytics.getInstance().logEvent("corporate_toggle_clicked", params);
    }

    /**
     * block true sends the within-limit action and false the outside-limit one. Both carry the
     * search dimensions with 401 set to false.
     */
    private void trackCorporateLimitClick(boolean block) {
        GaDimensionMap dimensionMap = getSearchAttributes().putNonNullValue(401, false);
        if (block) {
            GaEventTracker.sendEventWithDimensions("List View", "Within Corporate Limit Clicked", null,
                    dimensionMap);
        } else {
            GaEventTracker.sendEventWithDimensions("List View", "Outside Corporate Limit Clicked",
                    null, dimensionMap);
        }

    }

    /**
     * Dimension 130 is replaced with "Filters page" after the search map is built.
     */
    private void trackFilterFloatingClick(String type) {
        GaDimensionMap attrs = getSearchAttributes().putNonNullValue(401, false);
        GaEventTracker.sendEventWithDimensions(searchContext.getDisplayLabel(),
                "Filter Floating List Clicked", type, attrs.putNonNullValue(130, "Filters page"));
    }


    private void trackFiltersPageOpen() {
        GaEventTracker.sendEventWithDimensions("Filters page",
                "Page Open", null, getSearchAttributes().putNonNullValue(130, "Filters page"));
    }

    private void trackTncClick(String couponCode) {
        GaEventTracker.sendEventWithDimensions("List View",
                "T&C On Offer Details Clicked", couponCode,
                getSearchAttributes().putNonNullValue(401, false));
    }

    private void trackErrorPage(String label) {
        GaEventTracker.sendEventWithDimensions("List View",
                "Error Page Served", label,
                getSearchAttributes().putNonNullValue(401, false));
    }

    /**
     * Goes through the click provider, so the dimensions are the search map built under syncLock.
     */
    private void trackEmptyData() {
        GaEventTracker.sendEventWithDimensions(searchContext.getDisplayLabel(),
                "Empty Data", "No Data", trackingProvider.getClickEvent());
    }

    private void trackDynamicClick(String label) {
        GaEventTracker.sendEventWithDimensions(searchContext.getDisplayLabel(), label + " clicked", null,
                getSearchAttributes());
    }

    private void trackSeeAllClick() {
        GaEventTracker.sendEventWithDimensions(searchContext.getDisplayLabel(),
                "See All Hotels Click", null, getSearchAttributes());
    }

    /**
     * The action names the view being switched to: viewMode 1 sends "Map View Clicked" and any
     * other value "List View Clicked". The category comes from the alternate label.
     */
    private void trackMapListToggleClick() {
        GaDimensionMap dimensionMap = getSearchAttributes().putNonNullValue(401, false);
        GaEventTracker.sendEventWithDimensions(searchContext.getAlternateLabel(),
                searchContext.viewMode == 1 ? "Map View Clicked" : "List View Clicked",
                null, dimensionMap);
    }

    /**
     * Static, so scheduleListViewClick can pass in a map built earlier; it reads no instance
     * state.
     */
    public static void trackListViewClicked(GaDimensionMap dimensionMap) {
        GaEventTracker.sendEventWithDimensions("List View", "List View Clicked",
                null, dimensionMap);
    }

    /**
     * The hotel's rating and id and 401=false are laid over the search map; the hotel id is also
     * the event label.
     */
    private void trackRatingCardExpanded(Hotel hotel) {
        GaDimensionMap dimensionMap = getSearchAttributes();
        dimensionMap.put(135, hotel.rating);
        dimensionMap.put(3, hotel.id);
        dimensionMap.put(401, false);
        GaEventTracker.sendEventWithDimensions("List View", "Rating Card Expanded", String.valueOf(hotel.id), dimensionMap);
    }

    /**
     * Holds syncLock while building and sending, and the click provider takes it again. 107
     * carries the filter type and 100 the position.
     */
    public void trackGuidedFilterApplied(String filterType, int position, String displayText) {
        synchronized (syncLock) {
            GaDimensionMap dimensionMap = trackingProvider.getClickEvent();
            if (dimensionMap == null) {
                dimensionMap = new GaDimensionMap();
            }
            dimensionMap.putNonNullValue(107, filterType);
            dimensionMap.putNonNullValue(100, position);
            dimensionMap.putNonNullValue(401, false);
            GaEventTracker.sendEventWithDimensions("List View", "Guided Filter Applied",
                    displayText, dimensionMap);
        }
    }

    private void trackSaverRoomInfoClick() {
        GaEventTracker.sendEventWithDimensions("List View",
                "Saver room info element clicked", null, getSearchAttributes().putNonNullValue(401, false));
    }

    private void trackInfoIconClick() {
        GaEventTracker.sendEventWithDimensions("List View", "Info icon clicked", null,
                getSearchAttributes().putNonNullValue(401, false));
    }

    private void trackCoupleFriendlyPrompt() {
        GaEventTracker.sendEventWithDimensions("List View", "Couple Friendly OYOs Prompt Viewed", null, trackingProvider.getClickEvent());
    }

    private void trackEndOfListClick(String type) {
        GaEventTracker.sendEventWithDimensions("List View", "End of list card Clicked", type, trackingProvider.getClickEvent());
    }

    public void scheduleEndOfListTrack(String type) {
        BackgroundExecutor.getInstance().execute(() -> trackEndOfListClick(type));
    }

    public void onSaverRoomInfoClick() {
        BackgroundExecutor.getInstance().execute(() -> trackSaverRoomInfoClick());
    }

    public void scheduleInfoIconTrack() {
        BackgroundExecutor.getInstance().execute(() -> trackInfoIconClick());
    }

    public void scheduleCouplePromptTrack() {
        BackgroundExecutor.getInstance().execute(() -> trackCoupleFriendlyPrompt());
    }

    public void scheduleErrorTrack(String label) {
        BackgroundExecutor.getInstance().execute(() -> trackErrorPage(label));
    }

    public void scheduleEmptyDataTrack() {
        BackgroundExecutor.getInstance().execute(() -> trackEmptyData());
    }

    public void scheduleGuidedFilterNudge() {
        BackgroundExecutor.getInstance().execute(() -> trackGuidedFilterNudge());
    }

    private void trackGuidedFilterNudge() {
        GaEventTracker.sendEventWithDimensions("List View",
                "Guided Filter Clicked",
                "Full Night Nudge on Microstay", trackingProvider.getClickEvent());
    }

    public void scheduleSortTrack(String type) {
        BackgroundExecutor.getInstance().execute(() -> trackSortApplied(type));
    }

    /**
     * Sends the GA sort event, records session data, then logs "sort_applied" with the shared JSON
     * attributes plus sortType.
     */
    private void trackSortApplied(String type) {
        GaDimensionMap dimensionMap = trackingProvider.getClickEvent();
        dimensionMap = dimensionMap != null ? dimensionMap : new GaDimensionMap();
        dimensionMap.putNonNullValue(130, "Sort");
        dimensionMap.putNonNullValue(401, false);
        GaEventTracker.sendEventWithDimensions("List View", "Sort Applied", type, dimensionMap);

        AnalyticsEvents2.setSessionData("List View", "Sort Applied", type);

        TrackedJsonObject params = getTrackingAttributesJson();
        params.put("sortType", type);
        Analytics.getInstance().logEvent("sort_applied", params);
    }

    /**
     * Runs on the caller's thread. displayText, the fixed "Listing Calendar" source and the reason
     * are laid over the click map before sending under the display label.
     */
    public void trackCalendarPopupClick(String name, String displayText, String reason) {
        GaDimensionMap dimensionMap = trackingProvider.getClickEvent();
        if (dimensionMap == null) {
            dimensionMap = new GaDimensionMap();
        }
        dimensionMap.putNonNullValue(49, displayText);
        dimensionMap.putNonNullValue(107, "Listing Calendar");
        dimensionMap.putNonNullValue(152, reason);
        dimensionMap.putNonNullValue(401, false);

        GaEventTracker.sendEventWithDimensions(searchContext.getDisplayLabel(),
                "Popup Clicked", name, dimensionMap);
    }

    public void trackListingCalendarPopup(String label) {
        GaDimensionMap dimensionMap = trackingProvider.getClickEvent();
        if (dimensionMap == null) {
            dimensionMap = new GaDimensionMap();
        }
        dimensionMap.putNonNullValue(107, "Listing Calendar");
        GaEventTracker.sendEventWithDimensions(searchContext.getDisplayLabel(),
                "Popup Viewed", label, dimensionMap);
    }

    /**
     * Sends only the page name and a fixed action, with no dimensions.
     */
    public void trackMicClicked(String pageName) {
        GaEventTracker.sendEvent(pageName, "Mic Clicked");
    }

    public void scheduleHotelClickTrack(Hotel hotel, int position) {
        BackgroundExecutor.getInstance().execute(() -> trackHotelClick(hotel, position));
    }


    /**
     * Returns the context source tag under syncLock; the provider uses it as the source name.
     */
    public final String getSearchType() {
        synchronized (syncLock) {
            return (searchContext != null) ? searchContext.sourceTag : "";
        }
    }

    /**
     * Returns "" when no response is stored; hotel transactions use it as the list name.
     */
    public final String getRequestId() {
        synchronized (syncLock) {
            return (response != null) ? response.requestId : "";
        }
    }

    public void scheduleRatingCardTrack(Hotel hotel) {
        BackgroundExecutor.getInstance().execute(() -> trackRatingCardExpanded(hotel));
    }

    /**
     * The map is built on the caller's thread, so it reflects state at click time; only the send
     * runs in the background.
     */
    public void scheduleListViewClick() {
        // Track on background thread
        GaDimensionMap dimensionMap = getSearchAttributes().putNonNullValue(401, false);
        BackgroundExecutor.getInstance().execute(() -> trackListViewClicked(dimensionMap));
    }

    /**
     * 107 is cta:ctaType, with ":ctaInfo" appended only when the info is non-empty: cta "Book",
     * type "deeplink" and no info give "Book:deeplink". The generic message title and position are
     * added only when the stored response has one.
     */
    public void trackHotelListCta(HotelListMessageCTA messageCta) {
        synchronized (syncLock) {
            GaDimensionMap dimensionMap = trackingProvider.getClickEvent();
            if (dimensionMap == null) {
                dimensionMap = new GaDimensionMap();
            }
            dimensionMap.putNonNullValue(107,
                    messageCta.cta + ":" + messageCta.ctaType + (StringUtils4.isNullOrEmpty(messageCta.ctaInfo) ? "" : ":" + messageCta.ctaInfo));
            if (response != null && response.genericMessage != null) {
                dimensionMap.putNonNullValue(49, response.genericMessage.title)
                        .putNonNullValue(100, response.genericMessage.uiPosition);
            }
            GaEventTracker.sendEventWithDimensions(searchContext.getDisplayLabel(),
                    "Hotels list CTA clicked", null, dimensionMap);
        }

    }

    /**
     * The arguments are swapped to match trackChangeCity's (toCity, fromCity) order: 49 gets the
     * new city and the event label the old one.
     */
    public void scheduleChangeCityTrack(String fromCity, String toCity) {
        BackgroundExecutor.getInstance().execute(() -> trackChangeCity(toCity, fromCity));
    }

    /**
     * blocked true maps to "show_hotels_inside_limit" and false to "show_hotels_outside_limit";
     * sent at once.
     */
    public void trackCorporateInfoViewed(boolean blocked) {
        AnalyticsParams params = new AnalyticsParams();
        params.putString("corporate_limit_info", blocked ? "show_hotels_inside_limit" :
                "show_hotels_outside_limit");
        Analytics.getInstance().logEvent("corporate_info_viewed", params);
    }

    public void scheduleCorporateLimitTrack(boolean block) {
        BackgroundExecutor.getInstance().execute(() -> trackCorporateLimitClick(block));
    }

    public void scheduleTncClick(String couponCode) {
        BackgroundExecutor.getInstance().execute(() -> trackTncClick(couponCode));
    }

    public String getSearchSource() {
        synchronized (syncLock) {
            return searchContext.getDisplayLabel();
        }
    }

    public String getSearchCategory() {
        synchronized (syncLock) {
            return searchContext.getToggleLabel();
        }
    }

    /**
     * Not locked; buildUrgencySummary reads this value.
     */
    public void setDefaultSorter(String defaultSorter) {
        this.defaultSorter = defaultSorter;
    }

    /**
     * The shortlist count is read under syncLock on the caller's thread, 0 when no response is
     * stored. It is passed by value, so the background task never reads response.
     */
    public void scheduleSaveCtaTrack() {
        final int shortlistCount;
        synchronized (syncLock) {
            shortlistCount = response != null ? response.shortListCount : 0;
        }

        BackgroundExecutor.getInstance().execute(() -> trackSaveCtaClick(shortlistCount));
    }

    public void scheduleFilterFloatingTrack(String type) {
        BackgroundExecutor.getInstance().execute(() -> trackFilterFloatingClick(type));
    }

    /**
     * The label is "RM Turned " followed by GaEventTracker.onOff of relationship mode, built under
     * syncLock.
     */
    public void trackRmPopup() {
        synchronized (syncLock) {
            GaEventTracker.sendEventWithLabel(searchContext.getDisplayLabel(), "RM Popup",
                    "RM Turned " + GaEventTracker.onOff(UserSession.getInstance().isRelationshipMode()));
        }

    }

    public void scheduleFiltersPageOpen() {
        BackgroundExecutor.getInstance().execute(() -> trackFiltersPageOpen());
    }

    public void setSourceTag(String sourceTag) {
        this.sourceTag = sourceTag;
    }

    public void addSelectionAttrs(GaDimensionMap dimensionMap) {
        synchronized (syncLock) {
            addSelectionAttributes(dimensionMap);
        }
    }

    /**
     * Defaults describe "nothing selected" when no response is stored. With a response, filters
     * must be non-null because its selections are read without a check. placeId is read in both
     * cases, so filters must be set whenever this runs.
     */
    public final void addSelectionAttributes(GaDimensionMap dimensionMap) {
        boolean isPAHSelected = false;
        final String NA = "N/A";
        String amenities = "No amenities selected", location = "No Location selected",
                restrictions = "No restrictions selected", specialDeal = "No deal selected";
        if (response != null) {
            isPAHSelected = filters.isPAHSelected();
            amenities = filters.getSelectedAmenities(response);
            // An empty amenity string becomes the default text, so 136 is never sent empty.
            amenities = TextUtils.isEmpty(amenities) ? "No amenities selected" : amenities;
            location = filters.selectedLocalityData != null ? filters.selectedLocalityData.name : "No Location " +
                    "selected";
            restrictions = AppUtils.joinNames(response.getItemsForKey("tags"), filters.selectedCollections);
            specialDeal = AppUtils.joinNames(response.getItemsForKey("deal_id"), filters.selectedDeal);
        }

        dimensionMap.putNonNullValue(137, isPAHSelected).putNonNullValue(136, amenities).putNonNullValue(138, location)
                .putNonNullValue(65, restrictions)
                .putNonNullValue(198, specialDeal);

        String placeID = filters.placeId == null ? NA : filters.placeId;
        dimensionMap.putNonNullValue(160, placeID);
    }

    /**
     * The label is the number of days from now until check-in as a string, for example "3".
     * searchParams is read under syncLock.
     */
    public final void trackSunriseFilter(String filterName, GaDimensionMap dimensionMap) {
        synchronized (syncLock) {
            GaEventTracker.sendEventWithDimensions("filters",
                    filterName, "" + DateUtils.daysBetween(Calendar.getInstance(),
                            searchParams.getCheckInDate().getCalendar()), dimensionMap);
        }
    }

    /**
     * Sends one GA event per active filter, a summary "Apply Filter Clicked" event and a
     * "filter_applied" Analytics event. A null filters argument returns after preparing the map
     * and sends nothing. Callers reach this through onFiltersApplied, which holds syncLock.
     */
    public final void trackFiltersApplied(Filters filters, HotelListResponse filteredResponse) {
        StringBuilder filterDetailsBuilder = null;
        GaDimensionMap dimensionMap = trackingProvider.getClickEvent();
        if (dimensionMap == null) dimensionMap = new GaDimensionMap();
        dimensionMap.putNonNullValue(401, false);
        // Returns before any send, session update or Analytics event.
        if (filters == null) return;

        dimensionMap.putNonNullValue(107, "Filter Page");
        if (filters.isMinPriceRangeChanged() || filters.isMaxPriceRangeChanged()) {
            GaEventTracker.sendEventWithDimensions("filters",
                    "Price Filter Applied", "Min-Price : " + filters.getMinSelectedPrice() + ", " +
                            "Max-Price : " + filters.getMaxSelectedPrice(),
                    dimensionMap);
            // filterDetailsBuilder collects the applied filter names for the final event label,
            // for example "Price Filter, Postpaid Filter".
            filterDetailsBuilder = appendFilterName(filterDetailsBuilder, "Price Filter");
        }

        if (filters.isWizardFilterApplied("oyo_wizard_filter")) {
            GaEventTracker.sendEventWithDimensions("filters", "Oyo wizard Filter Applied", null, dimensionMap);
            filterDetailsBuilder = appendFilterName(filterDetailsBuilder, "Oyo Wizard Filter");
        }

        boolean isPAHSelected = filters.isPAHSelected();
        if (isPAHSelected) {
            GaEventTracker.sendEventWithDimensions("filters", "Postpaid Filter Applied",
                    String.valueOf(isPAHSelected), dimensionMap);
            filterDetailsBuilder = appendFilterName(filterDetailsBuilder, "Postpaid Filter");
        }

        // selectedLocalityData.name is read whenever isLocalityChanged returns true.
        if (filters.isLocalityChanged()) {
            GaEventTracker.sendEventWithDimensions("filters", "Location Filter Applied",
                    filters.selectedLocalityData.name, dimensionMap);
            filterDetailsBuilder = appendFilterName(filterDetailsBuilder, "Location Filter");
        }

        if (filters.isEarlyCheckInSelected()) {
            trackSunriseFilter("Sunrise Checkin Filter Applied", dimensionMap);
            filterDetailsBuilder = appendFilterName(filterDetailsBuilder, "Sunrise Checkin Filter");
        }

        // Set on every run with non-null filters, even when no filter event was sent.
        AnalyticsEvents2.setSessionData(searchContext.getToggleLabel(), "filter applied", "");

        StringBuilder joinCommaStringsBuilder = null;
        // Name-based filters are resolved against filteredResponse; without it none of these
        // events are sent and selCat is left out.
        if (filteredResponse != null) {
            String categories = AppUtils.joinNames(filteredResponse.getItemsForKey("property_type"), filters.selectedCategoriesId);
            String purpose = AppUtils.joinNames(filteredResponse.getItemsForKey("tags"), filters.selectedCollections);
            String homestays = AppUtils.joinNames(filteredResponse.getItemsForKey("hotel_type"), filters.mSelectedAccommodationsId);
            String amenities = filters.getSelectedAmenities(filteredResponse);
            String guestRatings = AppUtils.joinNames(filteredResponse.getItemsForKey(
                    "guest_ratings"), filters.selectedGuestRatingsIds
            );
            String specialDeal = AppUtils.joinNames(filteredResponse.getItemsForKey(
                    "deal_id"), filters.selectedDeal);

            // Collects the comma list for the selCat property, writing each entry with a leading
            // comma.
            joinCommaStringsBuilder = new StringBuilder();
            if (!TextUtils.isEmpty(purpose)) {
                GaEventTracker.sendEventWithDimensions("filters", "Collection Filter Applied", purpose, dimensionMap);
                filterDetailsBuilder = appendFilterName(filterDetailsBuilder, "Collection Filter");
                joinCommaStringsBuilder.append(",").append(purpose);
            }

            if (!TextUtils.isEmpty(specialDeal)) {
                GaEventTracker.sendEventWithDimensions("filters", "Deal Filter Applied", specialDeal, dimensionMap);
                filterDetailsBuilder = appendFilterName(filterDetailsBuilder, "Deal Filter");
                joinCommaStringsBuilder.append(",").append(specialDeal);
            }

            if (!TextUtils.isEmpty(categories)) {
                GaEventTracker.sendEventWithDimensions("filters", "Hotel Category Type Filter Applied", categories, dimensionMap);
                filterDetailsBuilder = appendFilterName(filterDetailsBuilder, "Hotel Category Type Filter");
                joinCommaStringsBuilder.append(",").append(categories);
            }

            if (!TextUtils.isEmpty(amenities)) {
                GaEventTracker.sendEventWithDimensions("filters", "Amenities Filter Applied", amenities, dimensionMap);
                filterDetailsBuilder = appendFilterName(filterDetailsBuilder, "Amenities Filter");
                joinCommaStringsBuilder.append(",").append(amenities);
            }

            if (!TextUtils.isEmpty(homestays)) {
                GaEventTracker.sendEventWithDimensions("filters", "Accomodation Type Filter Applied", homestays, dimensionMap);
                filterDetailsBuilder = appendFilterName(filterDetailsBuilder, "Accomodation Type Filter");
                joinCommaStringsBuilder.append(",").append(homestays);
            }

            if (!TextUtils.isEmpty(guestRatings)) {
                filterDetailsBuilder = appendFilterName(filterDetailsBuilder, "Highest Rated Filter");
                GaEventTracker.sendEventWithDimensions("filters", "Highest Rated Filter Applied", guestRatings, dimensionMap);
                joinCommaStringsBuilder.append(",").append(guestRatings);
            }

            // Early check-in and pay-at-hotel add fixed tokens rather than resolved names.
            if (filters.isEarlyCheckInSelected()) {
                joinCommaStringsBuilder.append(",").append("EarlyCheckIn");
            }

            if (filters.isPAHSelected()) {
                joinCommaStringsBuilder.append(",").append("PayAtHotel");
            }

            // Removes the leading comma from the first append: purpose "Couple" and amenities
            // "WiFi" build ",Couple,WiFi", which becomes "Couple,WiFi".
            if (joinCommaStringsBuilder.length() > 0)
                joinCommaStringsBuilder.deleteCharAt(0);


        }

        TrackedJsonObject filterPropObj = getTrackingAttributesJson();
        // selCat is added only when at least one entry was collected.
        if (joinCommaStringsBuilder != null && !TextUtils.isEmpty(joinCommaStringsBuilder.toString()))
            filterPropObj.put("selCat", joinCommaStringsBuilder.toString());
        Analytics.getInstance().logEvent("filter_applied", filterPropObj);

        // An exception from this last send is caught and dropped, so the method still returns
        // normally after the Analytics event has gone out.
        try {
            GaEventTracker.sendEventWithDimensions("Filters page",
                    "Apply Filter Clicked", filterDetailsBuilder == null ? null : filterDetailsBuilder.toString(), dimensionMap);
        } catch (Exception e) {
        }
    }

    /**
     * A null builder starts a new one with no separator; otherwise ", " is appended first. The
     * caller reassigns the returned builder.
     */
    public final StringBuilder appendFilterName(StringBuilder filterNameBuilder, String filterName) {
        filterNameBuilder = filterNameBuilder == null ? new StringBuilder() : filterNameBuilder.append(", ");
        return filterNameBuilder.append(filterName);
    }

    /**
     * Called from scheduleChangeCityTrack. 49 holds the destination city and the event label the
     * city being left.
     */
    private void trackChangeCity(String toCity, String fromCity) {
        GaDimensionMap dimensionMap = trackingProvider.getClickEvent();
        if (dimensionMap == null) {
            dimensionMap = new GaDimensionMap();
        }

        dimensionMap.put(49, toCity);
        GaEventTracker.sendEventWithDimensions("List View",
                "Change city clicked", fromCity, dimensionMap);
    }

    /**
     * "Zero Match" when there is no response or no hotels. "Partial Match" only when the
     * correction query carries a partial results query. Otherwise "Complete Match", including when
     * there is no correction query.
     */
    public final String getMatchType(HotelListResponse response) {
        String matchType = "Zero Match";
        if (response != null && !AppUtils2.isNullOrEmptyCollection(response.hotels)) {
            SearchCorrectionQuery query = response.searchCorrectionQuery;
            if (query == null) {
                matchType = "Complete Match";
            } else if (query.getPartialResultsQuery() != null) {
                matchType = "Partial Match";
            } else {
                matchType = "Complete Match";
            }
        }

        return matchType;
    }

    /**
     * Wraps the finished params in AppExitSearchEvent and posts it through AppController.
     */
    public final void sendTrackingEvent(AnalyticsParams params) {
        AppExitSearchEvent event = new AppExitSearchEvent(params);
        AppController.getInstance().postEvent(event);
    }

    /**
     * With a base string, each badge, the first included, is preceded by ", "; without one, the
     * first badge starts the string. Null badges add "" but keep their separator, so no base and
     * badges [A, null, B] give "A, , B". No base and no badges give "".
     */
    public final String joinHotelBadges(Hotel hotel, String baseString) {
        List<HotelBadge> badges = hotel.badges;
        StringBuilder badgeName = baseString == null ? null : new StringBuilder(baseString);
        if (!AppUtils2.isNullOrEmptyCollection(hotel.badges)) {
            for (HotelBadge badge : badges) {
                badgeName = badgeName == null ? new StringBuilder() : badgeName.append(", ");
                badgeName = badgeName.append(badge == null ? "" : badge.name);
            }
        }

        return badgeName == null ? "" : badgeName.toString();
    }

    /**
     * Queues sendSearchEvent, which logs the "search" Analytics event and posts the exit-search
     * event.
     */
    public void scheduleSearchEvent() {
        BackgroundExecutor.getInstance().execute(() -> sendSearchEvent());
    }

    /**
     * Shared JSON base for hotel_list_page, search_received, sort_applied and filter_applied. City
     * and coordinates are added only when set, relMode is true only for user type 2, and up to ten
     * hotel ids come from the stored list. It does not take syncLock itself.
     */
    public final TrackedJsonObject getTrackingAttributesJson() {
        TrackedJsonObject params = new TrackedJsonObject();
        if (city != null)
            params.put("city", city);
        if (location != null) {
            params.put("locLat", location.lat);
            params.put("locLng", location.lng);
        }

        params.put("guests", searchParams.getGuestCount());
        params.put("rooms", searchParams.getRoomCount());

        params.put("checkIn", DateUtils.formatDate(searchParams.getCheckInDateString(),
                "yyyy-MM-dd"));
        params.put("checkOut", DateUtils.formatDate(searchParams.getCheckOutDateString(),
                "yyyy-MM-dd"));
        int userType = UserPrefs.getUserType();
        params.put("relMode", userType == 2);
        if (response != null) {
            // Iterates over a new list copied from the stored hotels, so response.hotels must be
            // non-null whenever a response is stored.
            List<Hotel> hotelList = new ArrayList<>(response.hotels);
            if (!AppUtils2.isNullOrEmptyCollection(hotelList)) {
                JSONArray list = new JSONArray();
                int k = 0;
                for (Hotel item : hotelList) {
                    list.put(item.id);
                    k++;
                    if (k >= 10) {
                        break;
                    }
                }
                params.put("hotelId", list);
            }
        }
        return params;
    }

    /**
     * Adds the event name to the passed params, changing the caller's object, before logging.
     */
    public final void sendEvent(String event, AnalyticsParams params) {
        params.putString("event", event);
        Analytics.getInstance().logEvent(event, params);
    }

}
