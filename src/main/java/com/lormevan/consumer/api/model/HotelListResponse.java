/*
 * Holds one page of hotel search results, filled from JSON through its Gson field names and passed
 * between Android components as a Parcelable, and turns its server-sent filter groups into UI
 * filter sections. Most lookups walk applicableFilters, find a group by its serverKeyName string
 * and read that group's guidedFilterItemList; getItemsForKey, getRoomPriceFilter, hasTagCollection
 * and hasDiscoverId all work this way. getFilterSection builds one section per usable group
 * through createFilterSection or createPriceFilterSection, and both share the header setup in
 * setSectionObject. Static helpers sort a hotel list in place by distance, by distance with
 * availability, or by total price, and the amenities list is built lazily under amenitiesLock.
 */
package com.lormevan.consumer.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import com.lormevan.consumer.R;
import com.lormevan.consumer.core.api.model.BaseModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

import unnamed.AppUtils2;
import unnamed.MapUtils;
import unnamed.Logger2;
import unnamed.PriceUtils;
import unnamed.ResourceUtils;
import unnamed.StringUtils4;
import com.google.gson.annotations.SerializedName;

public class HotelListResponse extends BaseModel implements Parcelable {
    /**
     * Lets Parcel rebuild instances through the Parcel constructor below; newArray only allocates
     * the typed array.
     */
    public static final Creator<HotelListResponse> CREATOR = new Creator<HotelListResponse>() {
        @Override
        public HotelListResponse createFromParcel(Parcel in) {
            return new HotelListResponse(in);
        }

        @Override
        public HotelListResponse[] newArray(int size) {
            return new HotelListResponse[size];
        }
    };
    /**
     * Icon strings indexed in step with SERVER_KEYS: the icon at index i belongs to the key at
     * index i, so both arrays must keep the same order. The resource array also needs at least as
     * many entries as any matched key's index. Loaded once, when the class is first used.
     */
    private static final String[] HEADER_ICONS = ResourceUtils
            .getStringArray(R.array.filter_header_icons);
    /**
     * Server filter group keys that can get a section header. A group whose key is not listed here
     * gets no header, and createFilterSection then drops it.
     */
    private static final String[] SERVER_KEYS = {
            "room_pricing",
            "value_filters",
            "tags",
            "amenities",
            "property_type",
            "hotel_type",
            "localities",
            "guest_ratings",
            "oyo_wizard",
            "deal_id"
    };
    /**
     * Starts as an empty list; the Parcel constructor replaces it with whatever list was read from
     * the parcel.
     */
    public List<Hotel> hotels = new ArrayList<>();
    @SerializedName("keyword_query_info")
    public SearchCorrectionQuery searchCorrectionQuery;
    @SerializedName("request_id")
    public String requestId;
    @SerializedName("total_count_without_applicable_filters")
    public int totalCountWithoutApplicableFilters;
    public int count;
    @SerializedName("new_applicable_filters")
    public List<ApplicableFilter> applicableFilters;
    @SerializedName("corporate_wallet_details")
    public CorporateWalletInfo corporateWalletInfo;
    @SerializedName("outside_corporate_limit_count")
    public int outsideCorporateLimitCount;
    @SerializedName("within_corporate_limit_count")
    public int withinCorporateLimitCount;
    @SerializedName("corporate_check_message")
    public String corporateBookingErrorMessage;
    @SerializedName("slasher_percentage")
    public double slasherPercentage;
    @SerializedName("pre_apply_coupon_info")
    public CouponInfo appliedCouponInfo = null;
    @SerializedName("generic_message")
    public HotelListMessage genericMessage;
    @SerializedName("guided_search_filters")
    public List<HotelListMessage> guidedFilter;
    /**
     * Both experiment flags default to -1 when the JSON omits them; shouldHideBanner and
     * shouldShowFullPercentage count only values above zero as on.
     */
    @SerializedName("banner_experiment")
    public int bannerExp = -1;
    @SerializedName("discount_experiment")
    public int discountExp = -1;
    @SerializedName("shortlist_count")
    public int shortListCount;
    @SerializedName("shortlist_info")
    public Shortlist shortlistInfo;
    @SerializedName("ratings_enabled")
    public boolean ratingsEnabled;
    @SerializedName("room_limit_info")
    public RoomLimitInfo roomLimitInfo;
    @SerializedName("urgency_info")
    public UrgencyInfo urgencyInfo;
    @SerializedName("formatted_checkin_time")
    public String formattedCheckinTime;
    @SerializedName("formatted_checkout_time")
    public String formattedCheckoutTime;
    @SerializedName("corporate_detail_info")
    public CorporateDetailInfo corporateDetailInfo;
    /**
     * Filled lazily by getAmenitiesDataList and also carried through the parcel, so a restored
     * instance may already hold a list.
     */
    public List<ApiDataInfo> amenities;
    /**
     * Monitor guarding the check-and-build of amenities, so two threads cannot both rebuild the
     * list at the same time.
     */
    public final Object amenitiesLock = new Object();
    public boolean shouldFilterOnCorporateWallet;
    /**
     * Starts at -1 and is carried across parcelling as the last int written.
     */
    public int refreshPosition = -1;

    /**
     * No-arg constructor, so an instance created empty, for example by Gson, keeps the field
     * defaults set above.
     */
    public HotelListResponse() {
    }

    /**
     * Builds a list section for one non-price filter group, or returns null when the group's key
     * is not in SERVER_KEYS and so gets no header. Preselection comes from two sources: the ids
     * the Filters object already holds for this key, and items the server marked as selected.
     * position is only passed through to each item's description.
     */
    private FilterSection createFilterSection(Filters filters, ApplicableFilter appliedFilter, int position) {
        FilterSection result = new FilterSection();
        setSectionObject(result, appliedFilter);
        if (result.header == null) {
            return null;
        }
        // Client-side selection is seeded first; server flags are merged in afterwards through
        // addSelectedId.
        Set<String> selectedIds = filters.getFilterBasedOnGuidedKey(appliedFilter.serverKeyName);
        result.setSelectedIds(selectedIds);
        List<FilterSectionItem> items = new ArrayList<>();
        result.itemType = FilterSection.getFilterSectionItemType(appliedFilter.serverKeyName);
        for (ApiDataInfo item : appliedFilter.guidedFilterItemList) {
            // Items with neither a name nor an id are skipped. mId is the count of items kept so
            // far, so ids stay contiguous from 0 even when items are skipped.
            if (TextUtils.isEmpty(item.name) && TextUtils.isEmpty(item.id)) {
                continue;
            }
            FilterSectionItem sectionItem = new FilterSectionItem();
            sectionItem.mId = items.size();
            sectionItem.name = item.name;
            sectionItem.id = item.id;
            sectionItem.itemType = result.itemType;
            sectionItem.tag = item.tag;
            sectionItem.description = appliedFilter.getDescription(item, position);
            sectionItem.enabled = appliedFilter.isApplicableFilterEnabled(item);
            // Assigns the server flag and tests it in one step; a selected item also adds its id
            // to the section's selected set.
            if (sectionItem.isSelected = item.selected) {
                result.addSelectedId(item.id);
            }
            // A disabled early check-in item is left out of the list; the id is matched
            // case-insensitively.
            if ("early_checkin".equalsIgnoreCase(sectionItem.id) &&
                    !sectionItem.enabled) {
                continue;
            }
            // In the amenities group an item is kept only when, after updateIconCode runs on the
            // id and iconId set here, iconCode is above zero. That code becomes the item's icon.
            if ("amenities".equals(appliedFilter.serverKeyName)) {
                Amenity amenity = new Amenity();
                amenity.id = StringUtils4.toInt(item.id);
                amenity.iconId = item.iconId;
                amenity.updateIconCode();
                int resId = amenity.iconCode;
                if (resId <= 0) {
                    continue;
                }
                sectionItem.iconCode = resId;
            }
            items.add(sectionItem);
        }
        result.setItems(items);
        return result;
    }

    /**
     * Builds the price section. It holds exactly one item, with item type 1 on both the section
     * and the item, and it has the Filters object attached. Unlike createFilterSection, a missing
     * header does not drop this section.
     */
    private FilterSection createPriceFilterSection(Filters filters, ApplicableFilter appliedFilter) {
        PriceFilterSection result = new PriceFilterSection();
        setSectionObject(result, appliedFilter);
        FilterSectionItem item = new FilterSectionItem();
        result.itemType = item.itemType = 1;
        result.setItems(Collections.singletonList(item));
        result.setFilters(filters);
        PriceFilterRange filterRange = appliedFilter.selectedRange;
        // The server's selected range is pushed into filters only when both ends are present; a
        // range with one end missing is ignored.
        if (filterRange != null && filterRange.getMin() != null && appliedFilter.selectedRange.getMax() != null) {
            filters.updateSelectedMinMaxPrices(appliedFilter.selectedRange.getMin(),
                    appliedFilter.selectedRange.getMax());
        }
        return result;
    }

    /**
     * True when any item in a deal_id group has an id that contains discoverDealId as a substring,
     * so id "3,12" matches "12". Null or empty ids are skipped.
     */
    private boolean hasDiscoverId(String discoverDealId) {
        if (AppUtils2.isNullOrEmptyCollection(applicableFilters)) {
            return false;
        }
        for (ApplicableFilter appliedFilter : applicableFilters) {
            if ("deal_id".equals(appliedFilter.serverKeyName)) {
                for (ApiDataInfo data : appliedFilter.guidedFilterItemList) {
                    String id = data.id;
                    if (!StringUtils4.isNullOrEmpty(id) && id.contains(discoverDealId)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Same substring scan as hasDiscoverId, but over groups keyed tags; returns false when there
     * are no filter groups.
     */
    private boolean hasTagCollection(String tag) {
        if (AppUtils2.isNullOrEmptyCollection(applicableFilters)) {
            return false;
        }
        for (ApplicableFilter appliedFilter : applicableFilters) {
            if ("tags".equals(appliedFilter.serverKeyName)) {
                for (ApiDataInfo data : appliedFilter.guidedFilterItemList) {
                    if (data.id.contains(tag)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Finds the group's key in SERVER_KEYS and builds the header from the icon at the same index
     * plus the group's display name. For example, key "tags" sits at index 2 and takes
     * HEADER_ICONS[2]. An unknown key leaves section.header untouched.
     */
    private void setSectionHeader(FilterSection section, ApplicableFilter appliedFilter, int position) {
        int i = 0;
        for (String key : SERVER_KEYS) {
            if (key.equals(appliedFilter.serverKeyName)) {
                section.header = new FilterSectionHeader(HEADER_ICONS[i], appliedFilter.displayName, position);
                break;
            }
            i++;
        }
    }

    /**
     * Shared setup for both section kinds. The header's position argument receives the item type
     * computed for the key, and the group's expandable label is copied onto the section.
     */
    private void setSectionObject(FilterSection section, ApplicableFilter appliedFilter) {
        int itemType = FilterSection.getFilterSectionItemType(appliedFilter.serverKeyName);
        setSectionHeader(section, appliedFilter, itemType);
        section.expandableLabel = appliedFilter.expandableLabel;
    }

    /**
     * Sorts the given list in place by straight-line distance from each hotel's coordinates to the
     * given point, nearest first, and returns the same list. Null or empty input is returned as
     * is. Distances are recomputed on every comparison.
     */
    public static List<Hotel> sortByDistance(List<Hotel> hotelList, final double latitude, final double longitude) {
        if (AppUtils2.isNullOrEmptyCollection(hotelList)) {
            return hotelList;
        }
        Collections.sort(hotelList, new Comparator<Hotel>() {
            @Override
            public int compare(Hotel lhs, Hotel rhs) {
                Double distance1 = MapUtils.distanceMeters(lhs.latitude,
                        lhs.longitude, latitude, longitude);
                Double distance2 = MapUtils.distanceMeters(rhs.latitude,
                        rhs.longitude, latitude, longitude);
                try {
                    return Double.compare(distance1, distance2);
                } catch (IllegalArgumentException exp) {
                    Logger2.INSTANCE.logException(exp);
                }
                return 0;
            }
        });
        return hotelList;
    }

    /*
     * Sort consider the availability of rooms.
     *
     * if any hotel is unavailable then push these hotels to last.
     */
    public static List<Hotel> sortByDistanceAndAvailability(List<Hotel> hotelList, final double latitude, final double longitude) {
        if (AppUtils2.isNullOrEmptyCollection(hotelList)) {
            return hotelList;
        }
        Collections.sort(hotelList, new Comparator<Hotel>() {
            @Override
            public int compare(Hotel lhs, Hotel rhs) {
                // A distance supplied with the hotel takes precedence over one computed from its
                // coordinates.
                Double distance1 = lhs.distance != null ? lhs.distance.doubleValue() :
                        MapUtils.distanceMeters(lhs.latitude, lhs.longitude, latitude, longitude);
                Double distance2 = rhs.distance != null ? rhs.distance.doubleValue() :
                        MapUtils.distanceMeters(rhs.latitude, rhs.longitude, latitude, longitude);
                // A hotel counts as unavailable when the smallest entry in its available_rooms is
                // zero or less.
                boolean isLHSUnavailable = AppUtils2.minOfList(lhs.available_rooms) <= 0;
                boolean isRHSUnavailable = AppUtils2.minOfList(rhs.available_rooms) <= 0;
                // Two unavailable hotels are ordered by their real distances.
                if (isLHSUnavailable && isRHSUnavailable) {
                    try {
                        return Double.compare(distance1, distance2);
                    } catch (IllegalArgumentException exp) {
                        Logger2.INSTANCE.logException(exp);
                    }
                }
                // Otherwise, an unavailable side is set to Double.MAX_VALUE so it sorts after
                // every available hotel. For example, an unavailable hotel at 500 m compared with
                // an available one at 2000 m compares MAX_VALUE against 2000, so it goes second.
                if (isLHSUnavailable) {
                    distance1 = Double.MAX_VALUE;
                }
                if (isRHSUnavailable) {
                    distance2 = Double.MAX_VALUE;
                }
                try {
                    return Double.compare(distance1, distance2);
                } catch (IllegalArgumentException exp) {
                    Logger2.INSTANCE.logException(exp);
                }
                return 0;
            }
        });
        return hotelList;
    }

    /**
     * Sorts in place by the PriceUtils total price for roomsConfig, ascending when lowPriceFirst
     * is true and descending otherwise, and returns the same list. roomsConfig must be non-null
     * whenever the list has hotels.
     */
    public static List<Hotel> sortByPrice(List<Hotel> hotels,
                                          final boolean lowPriceFirst, final RoomsConfig roomsConfig) {
        if (AppUtils2.isNullOrEmptyCollection(hotels)) {
            return hotels;
        }
        roomsConfig.getArray();
        Collections.sort(hotels, new Comparator<Hotel>() {
            @Override
            public int compare(Hotel hotel1, Hotel hotel2) {
                double rATotalPrice1, rATotalPrice2;
                rATotalPrice1 = PriceUtils.getTotalPrice(hotel1, roomsConfig);
                // An unavailable hotel gets a value that places it at the end in either direction.
                // Ascending uses MAX_VALUE. Descending uses Double.MIN_VALUE, the smallest
                // positive double, which sorts after any hotel with a positive price.
                if (AppUtils2.minOfList(hotel1.available_rooms) <= 0) {
                    rATotalPrice1 = lowPriceFirst ? Double.MAX_VALUE : Double.MIN_VALUE;

                }
                rATotalPrice2 = PriceUtils.getTotalPrice(hotel2, roomsConfig);
                if (AppUtils2.minOfList(hotel2.available_rooms) <= 0) {
                    rATotalPrice2 = lowPriceFirst ? Double.MAX_VALUE : Double.MIN_VALUE;
                }
                // Flipping the sign of the result turns the same price comparison into a
                // descending order.
                if (rATotalPrice1 < rATotalPrice2) {
                    return lowPriceFirst ? -1 : 1;
                } else if (rATotalPrice1 > rATotalPrice2) {
                    return lowPriceFirst ? 1 : -1;
                } else {
                    return 0;
                }
            }
        });
        return hotels;
    }

    public int getAllowedRooms() {
        // Uses the server's room limit but never returns less than 2: a limit of 1, or a missing
        // roomLimitInfo, gives 2, while a limit of 4 gives 4.
        int roomsAllowed = roomLimitInfo == null ? 0 : roomLimitInfo.roomsAllowed;
        return Math.max(roomsAllowed, 2);
    }

    /**
     * Builds amenities once from the amenities filter group and returns the cached list
     * afterwards. Only items whose numeric id gives a positive icon code are kept. An empty cached
     * list counts as not built, so it is rebuilt on each call. The returned list is the field
     * itself, not a copy.
     */
    public List<ApiDataInfo> getAmenitiesDataList() {
        synchronized (amenitiesLock) {
            if (AppUtils2.isNullOrEmptyCollection(amenities)) {
                amenities = new ArrayList<>();
                List<ApiDataInfo> amenityList = getItemsForKey("amenities");
                if (amenityList == null) {
                    return amenities;
                }
                Amenity amenity = new Amenity();
                // A single Amenity instance serves every item, with only its id changed before
                // updateIconCode. An item whose id is not numeric throws in parseInt and is
                // skipped by the catch.
                for (ApiDataInfo info : amenityList) {
                    try {
                        amenity.id = Integer.parseInt(info.id);
                        amenity.updateIconCode();
                        if (amenity.iconCode > 0) {
                            amenities.add(info);
                        }
                    } catch (Exception e) {
                    }
                }
            }

        }
        return amenities;
    }

    public String getAppliedCouponCode() {
        // Returns null when no coupon was pre-applied.
        return appliedCouponInfo != null ? appliedCouponInfo.code : null;
    }

    /**
     * Returns the early_checkin item of the value_filters group, or null if it is absent. The id
     * is matched case-sensitively here, unlike in createFilterSection.
     */
    public ApiDataInfo getEarlyCheckInData() {
        List<ApiDataInfo> items = getItemsForKey("value_filters");
        if (items == null) {
            return null;
        }
        for (ApiDataInfo info : items) {
            if ("early_checkin".equals(info.id)) {
                return info;
            }
        }
        return null;
    }

    /**
     * Returns the display name of the first item in the serverKey group whose id contains filterId
     * as a substring, or null if none does. serverKey must be non-null.
     */
    public String getFilterName(String filterId, String serverKey) {
        if (AppUtils2.isNullOrEmptyCollection(applicableFilters)) {
            return null;
        }
        for (ApplicableFilter appliedFilter : applicableFilters) {
            if (serverKey.equals(appliedFilter.serverKeyName)) {
                for (ApiDataInfo data : appliedFilter.guidedFilterItemList) {
                    String id = data.id;
                    if (!StringUtils4.isNullOrEmpty(id) && id.contains(filterId)) {
                        return data.name;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Turns each filter group with a non-empty key into a section, skips localities when exclude
     * is true, and drops any null section. sectionPositions records where three groups land in the
     * result: key 0 for room_pricing, 1 for tags and 2 for property_type. Example: groups
     * room_pricing, localities and tags with exclude true give two sections, with 0 mapped to 0
     * and 1 mapped to 1. Returns null, not an empty list, when there are no groups.
     */
    public List<FilterSection> getFilterSection(Filters filters, boolean exclude, int position,
                                                SparseIntArray sectionPositions) {
        if (AppUtils2.isNullOrEmptyCollection(applicableFilters)) {
            return null;
        }
        List<FilterSection> result = new ArrayList<>();
        for (int i = 0; i < applicableFilters.size(); i++) {
            ApplicableFilter appliedFilter = applicableFilters.get(i);
            if (!TextUtils.isEmpty(appliedFilter.serverKeyName) &&
                    (!exclude || !"localities".equals(appliedFilter.serverKeyName))) {
                FilterSection section;
                if ("room_pricing".equals(appliedFilter.serverKeyName)) {
                    section = createPriceFilterSection(filters, appliedFilter);
                } else {
                    section = createFilterSection(filters, appliedFilter, position);
                }
                if (section != null) {
                    if ("room_pricing".equals(appliedFilter.serverKeyName)) {
                        // The index is read before the add, so it equals the position the section
                        // is about to take.
                        sectionPositions.put(0, result.size());

                    } else if ("tags".equals(appliedFilter.serverKeyName)) {
                        sectionPositions.put(1, result.size());
                    } else if ("property_type".equals(appliedFilter.serverKeyName)) {
                        sectionPositions.put(2, result.size());
                    }
                    result.add(section);
                }
            }

        }
        return result;
    }

    /**
     * Returns the first matching group's own item list, so changing that list changes this
     * response. With no match, a new empty list is returned instead of null.
     */
    public List<ApiDataInfo> getItemsForKey(String serverKey) {
        if (!AppUtils2.isNullOrEmptyCollection(applicableFilters)) {
            for (ApplicableFilter appliedFilter : applicableFilters) {
                if (serverKey.equals(appliedFilter.serverKeyName)) {
                    return appliedFilter.guidedFilterItemList;
                }
            }
        }
        return new ArrayList<ApiDataInfo>();
    }

    public int[] getMinMaxRoomPrices() {
        // Returns {min, max} from the room_pricing group, or {0, 0} when there is none.
        int[] result = new int[2];
        ApplicableFilter filterPrice = getRoomPriceFilter();
        if (filterPrice != null) {
            result[0] = filterPrice.minPrice;
            result[1] = filterPrice.maxPrice;
        }
        return result;
    }

    /**
     * Maps each localities item to a PopularLocationRange. Integer.parseInt throws
     * NumberFormatException for an id that is not a plain integer, and that aborts the whole call.
     */
    public List<PopularLocationRange> getPopularLocationRangeList() {
        List<ApiDataInfo> localityList = getItemsForKey("localities");
        List<PopularLocationRange> popularLocationRangeList = new ArrayList<>();
        if (localityList != null) {
            for (ApiDataInfo data : localityList) {
                PopularLocationRange popularLocationRange = new PopularLocationRange();
                popularLocationRange.id = Integer.parseInt(data.id);
                popularLocationRange.name = data.name;
                popularLocationRange.lat = data.lat;
                popularLocationRange.lng = data.lng;
                popularLocationRange.hotelCount = data.hotelCount;
                popularLocationRangeList.add(popularLocationRange);
            }
        }
        return popularLocationRangeList;
    }

    /**
     * First group keyed room_pricing, or null when there is no such group or no filter list at
     * all.
     */
    public ApplicableFilter getRoomPriceFilter() {
        if (applicableFilters != null) {
            for (ApplicableFilter filter : applicableFilters) {
                if ("room_pricing".equals(filter.serverKeyName)) {
                    return filter;
                }
            }
        }
        return null;
    }

    /**
     * Looks for a fixed tag in the tags group through hasTagCollection's substring match; the
     * other tag checks below work the same way.
     */
    public boolean hasCoupleFriendlyCollection() {
        return hasTagCollection("android-app-couple-collection");
    }

    /**
     * Looks for a fixed id in the deal_id group through hasDiscoverId.
     */
    public boolean hasDiscoverDeal() {
        return hasDiscoverId("4751");
    }

    public boolean hasOyoRecommendedCollection() {
        return hasTagCollection("android-app-oyo-recommend-collection");
    }

    public boolean hasSanitizedBYECollection() {
        return hasTagCollection("sanitised_b4_ur_eyes");
    }

    public boolean hasSanitizedStayCollection() {
        return hasTagCollection("sanitized_stays");
    }

    public boolean hasVaccineAidCollection() {
        return hasTagCollection("oyo_vaccinaid");
    }

    /**
     * Clears server selection on the given response, not on this one: every item's selected flag
     * becomes false, and the room_pricing group loses its selectedRange. A later
     * createPriceFilterSection on that response then pushes no old range into Filters.
     */
    public void resetServerSelectedFilters(HotelListResponse response) {
        if (response == null || AppUtils2.isNullOrEmptyCollection(response.applicableFilters)) {
            return;
        }
        for (ApplicableFilter appliedFilter : response.applicableFilters) {
            if (!AppUtils2.isNullOrEmptyCollection(appliedFilter.guidedFilterItemList)) {
                for (ApiDataInfo info : appliedFilter.guidedFilterItemList) {
                    info.selected = false;
                }
            }
            if ("room_pricing".equals(appliedFilter.serverKeyName)) {
                appliedFilter.selectedRange = null;
            }
        }
    }

    public boolean shouldHideBanner() {
        // Both experiment flags must be positive; with their -1 defaults, the banner stays
        // visible.
        return bannerExp > 0 && discountExp > 0;
    }

    public boolean shouldShowCorporateBanner() {
        // False when no corporate details were sent.
        return corporateDetailInfo != null && corporateDetailInfo.shouldShowBanner();
    }

    public boolean shouldShowFullPercentage() {
        return discountExp > 0;
    }

    /**
     * Copies min and max price from the first room_pricing group in filters onto this response's
     * own room_pricing group and leaves its selection alone. Nothing changes if either side lacks
     * that group. filters must be non-null.
     */
    public void updateRoomPricing(List<ApplicableFilter> filters) {
        ApplicableFilter applicableThis = null;
        for (ApplicableFilter filter : filters) {
            if ("room_pricing".equals(filter.serverKeyName)) {
                applicableThis = filter;
                break;
            }
        }
        if (applicableThis == null) {
            return;
        }
        ApplicableFilter applicableOld = getRoomPriceFilter();
        if (applicableOld != null) {
            applicableOld.minPrice = applicableThis.minPrice;
            applicableOld.maxPrice = applicableThis.maxPrice;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here must match the Parcel constructor read for read, so adding or moving a
     * field means changing both methods together. Booleans are written as a single byte, 1 for
     * true.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.searchCorrectionQuery, flags);
        dest.writeString(this.requestId);
        dest.writeInt(this.totalCountWithoutApplicableFilters);
        dest.writeInt(this.count);
        dest.writeTypedList(this.hotels);
        dest.writeTypedList(this.applicableFilters);
        dest.writeParcelable(this.corporateWalletInfo, flags);
        dest.writeInt(this.outsideCorporateLimitCount);
        dest.writeInt(this.withinCorporateLimitCount);
        dest.writeString(this.corporateBookingErrorMessage);
        dest.writeDouble(this.slasherPercentage);
        dest.writeParcelable(this.appliedCouponInfo, flags);
        dest.writeParcelable(this.genericMessage, flags);
        dest.writeTypedList(this.guidedFilter);
        dest.writeInt(this.bannerExp);
        dest.writeInt(this.discountExp);
        dest.writeInt(this.shortListCount);
        dest.writeParcelable(this.shortlistInfo, flags);
        dest.writeByte(this.ratingsEnabled ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.roomLimitInfo, flags);
        dest.writeParcelable(this.urgencyInfo, flags);
        dest.writeString(this.formattedCheckinTime);
        dest.writeString(this.formattedCheckoutTime);
        dest.writeParcelable(this.corporateDetailInfo, flags);
        dest.writeTypedList(this.amenities);
        dest.writeByte(this.shouldFilterOnCorporateWallet ? (byte) 1 : (byte) 0);
        dest.writeInt(this.refreshPosition);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. Nested parcelables use their own
     * class's loader, and typed lists are rebuilt with each element type's CREATOR.
     */
    public HotelListResponse(Parcel in) {
        this.searchCorrectionQuery = in.readParcelable(SearchCorrectionQuery.class.getClassLoader());
        this.requestId = in.readString();
        this.totalCountWithoutApplicableFilters = in.readInt();
        this.count = in.readInt();
        this.hotels = in.createTypedArrayList(Hotel.CREATOR);
        this.applicableFilters = in.createTypedArrayList(ApplicableFilter.CREATOR);
        this.corporateWalletInfo = in.readParcelable(CorporateWalletInfo.class.getClassLoader());
        this.outsideCorporateLimitCount = in.readInt();
        this.withinCorporateLimitCount = in.readInt();
        this.corporateBookingErrorMessage = in.readString();
        this.slasherPercentage = in.readDouble();
        this.appliedCouponInfo = in.readParcelable(CouponInfo.class.getClassLoader());
        this.genericMessage = in.readParcelable(HotelListMessage.class.getClassLoader());
        this.guidedFilter = in.createTypedArrayList(HotelListMessage.CREATOR);
        this.bannerExp = in.readInt();
        this.discountExp = in.readInt();
        this.shortListCount = in.readInt();
        this.shortlistInfo = in.readParcelable(Shortlist.class.getClassLoader());
        this.ratingsEnabled = in.readByte() != 0;
        this.roomLimitInfo = in.readParcelable(RoomLimitInfo.class.getClassLoader());
        this.urgencyInfo = in.readParcelable(UrgencyInfo.class.getClassLoader());
        this.formattedCheckinTime = in.readString();
        this.formattedCheckoutTime = in.readString();
        this.corporateDetailInfo = in.readParcelable(CorporateDetailInfo.class.getClassLoader());
        this.amenities = in.createTypedArrayList(ApiDataInfo.CREATOR);
        this.shouldFilterOnCorporateWallet = in.readByte() != 0;
        this.refreshPosition = in.readInt();
    }
}
