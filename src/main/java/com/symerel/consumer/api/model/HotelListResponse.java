/*
 * Holds a hotel list response that Gson fills from JSON, as the SerializedName annotations show.
 * It adds static helpers that sort hotel lists in place, and methods that turn the server's
 * applicableFilters into filter UI sections. Most lookups go through getItemsForKey or
 * getRoomPriceFilter, which scan applicableFilters by serverKeyName and take the first match. Some
 * methods also change this object: getMinMaxRoomPrices writes mDisplayName, getAmenitiesDataList
 * caches its result in amenities, and updateRoomPricing copies price bounds onto the existing
 * room_pricing entry.
 */
package com.symerel.consumer.api.model;

import com.lormevan.consumer.api.model.CorporateWalletInfo;
import com.lormevan.consumer.api.model.CouponInfo;
import com.lormevan.consumer.api.model.FilterSectionHeader;
import com.lormevan.consumer.api.model.HotelListMessage;
import com.lormevan.consumer.api.model.PopularLocationRange;
import com.lormevan.consumer.api.model.RoomLimitInfo;
import com.lormevan.consumer.api.model.RoomsConfig;
import com.lormevan.consumer.api.model.Shortlist;
import com.lormevan.consumer.api.model.UrgencyInfo;

import com.lormevan.consumer.core.api.model.BaseModel;

import com.lormevan.consumer.api.model.Amenity;

import com.lormevan.consumer.api.model.Filters;

import android.text.TextUtils;

import com.lormevan.hotel.bizlibrary.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import unnamed.AppPreferences;
import unnamed.DistanceUtils;
import unnamed.HotelPriceUtils;
import unnamed.ResourceUtils;
import unnamed.CollectionUtils;
import unnamed.DebugLogger2;
import com.google.gson.annotations.SerializedName;

public class HotelListResponse extends BaseModel {

    /**
     * Loaded once when the class is initialised. setSectionHeader reads it in parallel with
     * SERVER_KEYS, so the icon at index i belongs to the key at index i. For example, "amenities"
     * at index 3 uses HEADER_ICONS[3].
     */
    private static final String[] HEADER_ICONS = ResourceUtils.getStringArray(R.array.filter_header_icons);

    /**
     * The position of each key selects its header icon. A key that is absent here gets no header,
     * and createFilterSection then drops that section.
     */
    private static final String[] SERVER_KEYS = {"room_pricing", "value_filters", "tags", "amenities", "property_type", "hotel_type", "localities", "guest_ratings"};

    public List<Hotel> hotels = new ArrayList<>();

    public List<ApiDataInfo> amenities;

    @SerializedName("within_corporate_limit_count")
    public int withinCorporateLimitCount;

    @SerializedName("outside_corporate_limit_count")
    public int outsideCorporateLimitCount;

    @SerializedName("corporate_check_message")
    public String corporateBookingErrorMessage;

    @SerializedName("corporate_wallet_details")
    public CorporateWalletInfo corporateWalletInfo;

    public boolean shouldFilterOnCorporateWallet;

    @SerializedName("guided_search_filters")
    public List<HotelListMessage> guidedFilter;

    @SerializedName("new_applicable_filters")
    public List<ApplicableFilter> applicableFilters;

    @SerializedName("ratings_enabled")
    public boolean ratingsEnabled;

    @SerializedName("generic_message")
    public HotelListMessage genericMessage;

    /**
     * Set only as a side effect of getMinMaxRoomPrices.
     */
    public String mDisplayName;
    public int count;

    @SerializedName("shortlist_count")
    public int shortListCount;

    @SerializedName("room_limit_info")
    public RoomLimitInfo roomLimitInfo;

    @SerializedName("shortlist_info")
    public Shortlist shortlistInfo;

    @SerializedName("slasher_percentage")
    public double slasherPercentage;

    @SerializedName("captains_list")
    public CaptainsInfo captainsInfo;

    @SerializedName("pre_apply_coupon_info")
    public CouponInfo appliedCouponInfo = null;

    /**
     * Values of zero or below count as off, because shouldHideBanner and shouldShowFullPercentage
     * test for greater than zero.
     */
    @SerializedName("banner_experiment")
    public int bannerExp = -1;

    @SerializedName("discount_experiment")
    public int discountExp = -1;

    @SerializedName("urgency_info")
    public UrgencyInfo urgencyInfo;

    @SerializedName("total_count_without_applicable_filters")
    public int totalCountWithoutApplicableFilters;

    @SerializedName("formatted_checkin_time")
    public String formattedCheckinTime;

    @SerializedName("formatted_checkout_time")
    public String formattedCheckoutTime;

    /**
     * Sorts the given list in place and returns the same list. A null or empty list is returned
     * unchanged. A hotel with no available rooms gets MAX_VALUE when sorting ascending and
     * MIN_VALUE when sorting descending, so it always lands last. For example, ascending with an
     * available hotel at 500 and a sold-out hotel at 300, the sold-out one becomes MAX_VALUE and
     * sorts after 500. Collections.sort is stable, so hotels with equal prices keep their input
     * order.
     */
    public static List<Hotel> sortByPrice(final List<Hotel> hotels, final boolean lowToHigh,
                                          final RoomsConfig roomsConfig) {

        if (CollectionUtils.isEmpty(hotels)) {
            return hotels;
        }

        // A null roomsConfig throws a NullPointerException here when the list is non-empty.
        roomsConfig.getArray();

        Collections.sort(hotels, new Comparator<Hotel>() {
            @Override
            public int compare(Hotel lhs, Hotel rhs) {

                Integer p1 = HotelPriceUtils.getPrice(lhs, roomsConfig);
                if (CollectionUtils.toInt(lhs.available_rooms) <= 0) {
                    p1 = lowToHigh ? Integer.MAX_VALUE : Integer.MIN_VALUE;
                }

                Integer p2 = HotelPriceUtils.getPrice(rhs, roomsConfig);
                if (CollectionUtils.toInt(rhs.available_rooms) <= 0) {
                    p2 = lowToHigh ? Integer.MAX_VALUE : Integer.MIN_VALUE;
                }

                if (p1 < p2) {
                    return lowToHigh ? -1 : 1;
                } else if (p1 > p2) {
                    return lowToHigh ? 1 : -1;
                } else {
                    return 0;
                }
            }
        });

        return hotels;
    }

    /**
     * Sorts in place by distance, using the hotel's own distance when present and otherwise
     * computing it from its coordinates to the given position. Available hotels come first in
     * ascending distance. Sold-out hotels come after them and are also ordered by real distance,
     * because the first branch compares them directly. For example, an available hotel at 2.0
     * beats a sold-out hotel at 1.0, since the sold-out one is compared as Double.MAX_VALUE.
     */
    public static List<Hotel> sortByDistanceAndAvailability(final List<Hotel> hotels, final double currentLat,
                                                            final double currentLon) {
        if (CollectionUtils.isEmpty(hotels)) {
            return hotels;
        }

        Collections.sort(hotels, new Comparator<Hotel>() {

            @Override
            public int compare(Hotel lhs, Hotel rhs) {

                Double p1 = lhs.distance != null ? lhs.distance : DistanceUtils.calculateDistance(lhs.latitude, lhs.longitude,
                        currentLat, currentLon);

                Double p2 = rhs.distance != null ? rhs.distance : DistanceUtils.calculateDistance(rhs.latitude, rhs.longitude,
                        currentLat, currentLon);

                boolean isLhsAvailable = CollectionUtils.toInt(lhs.available_rooms) > 0;
                boolean isRhsAvailable = CollectionUtils.toInt(rhs.available_rooms) > 0;

                // When both hotels are sold out, their true distances are compared, so sold-out
                // hotels still appear nearest first.
                if (!isLhsAvailable && !isRhsAvailable) {
                    try {
                        return Double.compare(p1, p2);
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    }
                }

                try {
                    return Double.compare(!isLhsAvailable ? Double.MAX_VALUE : p1,
                            !isRhsAvailable ? Double.MAX_VALUE : p2);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }

                return 0;
            }
        });

        return hotels;
    }

    public static List<Hotel> sortByDistance(List<Hotel> hotels, final double currentLat,
                                             final double currentLon) {
        if (CollectionUtils.isEmpty(hotels)) {
            return hotels;
        }
        Collections.sort(hotels, new Comparator<Hotel>() {

            @Override
            public int compare(Hotel lhs, Hotel rhs) {

                return 0;
            }
        });

        return hotels;
    }

    /**
     * Returns the item list of the first filter whose serverKeyName equals key, as the filter's
     * own list rather than a copy. That list may be null, which is why callers check for null.
     * When nothing matches, or there are no filters, it returns a new empty list. The key must be
     * non-null.
     */
    public List<ApiDataInfo> getItemsForKey(String key) {

        if (!CollectionUtils.isEmpty(applicableFilters)) {

            for (ApplicableFilter filter : applicableFilters) {
                if (key.equals(filter.serverKeyName)) {
                    return filter.guidedFilterItemList;
                }
            }
        }

        return new ArrayList<>();
    }

    /**
     * Copies minPrice and maxPrice from the first room_pricing entry in list onto this response's
     * room_pricing entry. It does nothing if either side lacks one. The list must be non-null,
     * because the for-each loop dereferences it.
     */
    public void updateRoomPricing(List<ApplicableFilter> list) {
        // Fix min and max for room_pricing facet
        ApplicableFilter roomsPriceFilter = null;
        for (ApplicableFilter f : list) {
            if ("room_pricing".equals(f.serverKeyName)) {
                roomsPriceFilter = f;
                break;
            }
        }
        if (roomsPriceFilter == null) {
            return;
        }
        ApplicableFilter localRoomsPriceFilter = getRoomPriceFilter();
        if (localRoomsPriceFilter != null) {
            localRoomsPriceFilter.minPrice = roomsPriceFilter.minPrice;
            localRoomsPriceFilter.maxPrice = roomsPriceFilter.maxPrice;
        }
    }

    public ApplicableFilter getRoomPriceFilter() {
        if (applicableFilters != null) {
            for (ApplicableFilter filt : applicableFilters) {
                if ("room_pricing".equals(filt.serverKeyName)) {
                    return filt;
                }
            }
        }

        return null;
    }

    /**
     * Returns {min, max} from the room_pricing filter, or {0, 0} when there is none. As a side
     * effect it overwrites mDisplayName with that filter's display name.
     */
    public int[] getMinMaxRoomPrices() {
        int[] minMax = new int[2];
        ApplicableFilter roomPriceFilter = getRoomPriceFilter();
        if (roomPriceFilter != null) {
            mDisplayName = roomPriceFilter.displayName;
            minMax[0] = roomPriceFilter.minPrice;
            minMax[1] = roomPriceFilter.maxPrice;
        }
        return minMax;
    }

    /**
     * Fills amenities lazily and caches the result: once the list is non-empty, later calls return
     * the same list. If nothing qualifies, it is rebuilt on the next call.
     */
    public List<ApiDataInfo> getAmenitiesDataList() {
        if (CollectionUtils.isEmpty(amenities)) {

            amenities = new ArrayList<>();

            List<ApiDataInfo> apiDataInfos = getItemsForKey("amenities");
            if (apiDataInfos != null) {
                // Keep only amenities that resolve to an icon
                Amenity amenity = new Amenity();
                // One Amenity instance is reused for every item because only its id and the
                // resulting iconCode are read. An id that is not an integer throws
                // NumberFormatException, which the catch swallows, so that item is skipped.
                for (ApiDataInfo info : apiDataInfos) {
                    try {
                        amenity.id = Integer.parseInt(info.id);
                        amenity.updateIconCode();
                        if (amenity.iconCode > 0) {
                            amenities.add(info);
                        }
                    } catch (Exception e) {
                        // Do nothing
                    }
                }
            }
        }
        return amenities;
    }

    /**
     * Builds a new list on every call from the "localities" items. Integer.parseInt is not guarded
     * here, so a non-numeric id throws NumberFormatException to the caller.
     */
    public List<PopularLocationRange> getPopularLocationRangeList() {
        List<ApiDataInfo> apiDataInfos = getItemsForKey("localities");
        List<PopularLocationRange> ranges = new ArrayList<>();

        if (apiDataInfos != null) {
            for (ApiDataInfo info : apiDataInfos) {
                PopularLocationRange range = new PopularLocationRange();
                range.id = Integer.parseInt(info.id);
                range.name = info.name;
                range.lat = info.lat;
                range.lng = info.lng;
                range.hotelCount = info.hotelCount;

                ranges.add(range);
            }
        }

        return ranges;
    }

    /**
     * Returns true when the id of any item under a "tags" filter contains the couple-collection
     * marker as a substring. Both applicableFilters and each tags filter's item list must be
     * non-null, because both are iterated directly.
     */
    public boolean hasCoupleFriendlyCollection() {
        for (ApplicableFilter filter : applicableFilters) {
            if ("tags".equals(filter.serverKeyName)) {
                for (ApiDataInfo dataInfo : filter.guidedFilterItemList) {
                    if (dataInfo.id.contains("android-app-couple-collection")) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Reads filters from the hotelListResponse argument, not from this object. It returns null
     * when that argument is null or has no filters. Entries with a blank key and room_pricing are
     * skipped. Amenities become a multi-select section, localities a single-select section, and
     * every other key goes through createFilterSection. A null result from createFilterSection is
     * dropped, so the output keeps the server's order minus the skipped entries.
     */
    public List<FilterSection> getFilterSection(Filters appliedFilters, HotelListResponse hotelListResponse, boolean isOrganic, int organicViewStatus) {
        if (hotelListResponse == null ||
                CollectionUtils.isEmpty(hotelListResponse.applicableFilters)) {
            return null;
        }

        FilterSection filterSection;
        List<FilterSection> filterSectionList = new ArrayList<>();
        for (int i = 0; i < hotelListResponse.applicableFilters.size(); i++) {
            ApplicableFilter applicableFilter = hotelListResponse.applicableFilters.get(i);

            if (TextUtils.isEmpty(applicableFilter.serverKeyName) ||
                    "room_pricing".equals(applicableFilter.serverKeyName)) {
                continue;
            }

            if ("amenities".equals(applicableFilter.serverKeyName)) {
                filterSection = createMulitAmenitesFilterSection(appliedFilters, applicableFilter);
            } else if ("localities".equals(applicableFilter.serverKeyName)) {
                filterSection = createSingleLocationFilterSection(appliedFilters, applicableFilter);
            } else {
                filterSection = createFilterSection(appliedFilters, applicableFilter, organicViewStatus);
            }

            if (filterSection != null) {
                filterSectionList.add(filterSection);
            }
        }
        return filterSectionList;
    }

    private FilterSection createPriceFilterSection(Filters appliedFilters, ApplicableFilter applicableFilter) {
        FilterSection filterSection = new PriceFilterSection();
        setSectionObject(filterSection, applicableFilter);
        FilterSectionItem item = new FilterSectionItem();
        filterSection.itemType = 1;
        item.itemType = filterSection.itemType;
        filterSection.setItems(Collections.singletonList(item));
        filterSection.setFilters(appliedFilters);
        return filterSection;
    }

    /**
     * Builds a multi-select section of item type 4. It keeps each item whose name or id is
     * non-empty, and yields an empty item list when the filter has no items.
     */
    private FilterSection createMulitAmenitesFilterSection(Filters appliedFilters, ApplicableFilter applicableFilter) {
        FilterSection filterSection = new MulitFilterSection();
        setSectionObject(filterSection, applicableFilter);
        filterSection.itemType = 4;
        List<ApiDataInfo> apiDataInfoList = applicableFilter.guidedFilterItemList;
        List<FilterSectionItem> sectionItems = new ArrayList<>();
        if ("amenities".equals(applicableFilter.serverKeyName)
                && apiDataInfoList != null && apiDataInfoList.size() > 0) {
            for (ApiDataInfo info : apiDataInfoList) {
                if ((!TextUtils.isEmpty(info.name) || !TextUtils.isEmpty(info.id))) {
                    FilterSectionItem item = new FilterSectionItem();
                    item.id = info.id;
                    item.name = info.name;
                    item.itemType = 4;
                    sectionItems.add(item);
                }
            }
        }
        DebugLogger2.log("createMulitAmenitesFilterSection:sectionItems" + sectionItems.toString());
        filterSection.setItems(sectionItems);
        filterSection.setFilters(appliedFilters);
        return filterSection;
    }

    /**
     * Same construction as the amenities section, but it builds a single-select section of item
     * type 7 for localities.
     */
    private FilterSection createSingleLocationFilterSection(Filters appliedFilters, ApplicableFilter applicableFilter) {
        FilterSection filterSection = new SingleFilterSection();
        setSectionObject(filterSection, applicableFilter);
        filterSection.itemType = 7;
        List<ApiDataInfo> apiDataInfoList = applicableFilter.guidedFilterItemList;
        List<FilterSectionItem> sectionItems = new ArrayList<>();
        if ("localities".equals(applicableFilter.serverKeyName)
                && apiDataInfoList != null && apiDataInfoList.size() > 0) {
            for (ApiDataInfo info : apiDataInfoList) {
                if ((!TextUtils.isEmpty(info.name) || !TextUtils.isEmpty(info.id))) {
                    FilterSectionItem item = new FilterSectionItem();
                    item.id = info.id;
                    item.name = info.name;
                    item.itemType = 7;
                    sectionItems.add(item);
                }
            }
        }
        DebugLogger2.log("createMulitAmenitesFilterSection:sectionItems" + sectionItems.toString());
        filterSection.setItems(sectionItems);
        filterSection.setFilters(appliedFilters);
        return filterSection;
    }

    /**
     * Walks SERVER_KEYS while counting, so a match at index i takes HEADER_ICONS[i]. For example,
     * "hotel_type" at index 5 uses icon 5. When no key matches, the header stays unset, and
     * createFilterSection treats that as "skip this section".
     */
    private void setSectionHeader(FilterSection filterSection, ApplicableFilter applicableFilter, int organicViewStatus) {
        int headerIconIndex = 0;
        for (String s : SERVER_KEYS) {
            if (s.equals(applicableFilter.serverKeyName)) {
                filterSection.header = new FilterSectionHeader(HEADER_ICONS[headerIconIndex], applicableFilter.displayName, organicViewStatus);
                break;
            }
            headerIconIndex++;
        }
    }

    /**
     * Returns null when the key has no header, which happens for any key absent from SERVER_KEYS.
     * appliedFilters and the filter's item list must be non-null, since both are used without
     * checks. Items with both name and id empty are left out.
     */
    private FilterSection createFilterSection(Filters appliedFilters, ApplicableFilter applicableFilter, int organicViewStatus) {
        FilterSection filterSection = new FilterSection();
        setSectionObject(filterSection, applicableFilter);

        if (filterSection.header == null) {
            return null;
        }

        filterSection.setSelectedIds(appliedFilters.getFilterBasedOnGuidedKey(applicableFilter.serverKeyName));

        List<FilterSectionItem> sectionItems = new ArrayList<>();
        filterSection.itemType = FilterSection.getFilterSectionItemType(applicableFilter.serverKeyName);
        for (ApiDataInfo info : applicableFilter.guidedFilterItemList) {
            if ((!TextUtils.isEmpty(info.name) || !TextUtils.isEmpty(info.id))) {
                FilterSectionItem item = new FilterSectionItem();
                item.displayname = applicableFilter.displayName;
                item.name = info.name;
                item.id = info.id;
                item.itemType = filterSection.itemType;
                item.tag = info.tag;
                item.description = applicableFilter.getDescription(info, organicViewStatus);
                item.enabled = applicableFilter.isApplicableFilterEnabled(info);
                sectionItems.add(item);
            }
        }
        filterSection.setItems(sectionItems);

        return filterSection;
    }

    /**
     * Sets the header before expandableLabel. createFilterSection relies on the header having been
     * assigned when this returns.
     */
    private void setSectionObject(FilterSection filterSection, ApplicableFilter applicableFilter) {
        setSectionHeader(filterSection, applicableFilter, FilterSection.getFilterSectionItemType(applicableFilter.serverKeyName));
        filterSection.expandableLabel = applicableFilter.expandableLabel;
    }

    /**
     * Returns the first "value_filters" item whose id is "early_checkin", or null. The null check
     * covers a matched filter whose item list is null.
     */
    public ApiDataInfo getEarlyCheckInData() {
        List<ApiDataInfo> apiDataInfoList = getItemsForKey("value_filters");
        ApiDataInfo earlyCheckInData = null;
        if (apiDataInfoList == null) {
            return null;
        }
        for (ApiDataInfo value_filter : apiDataInfoList) {
            if ("early_checkin".equals(value_filter.id)) {
                earlyCheckInData = value_filter;
                break;
            }
        }
        return earlyCheckInData;
    }

    /**
     * Returns true at most once across app runs: the first time the campaign is active and
     * available, it stores the shown flag in preferences. Every later call then returns false, so
     * call this only when the campaign is actually about to be displayed.
     */
    public boolean updateAndShouldShowEarlyCheckInCampaign() {

        ApiDataInfo earlyCheckInData = getEarlyCheckInData();

        boolean isShowing = (earlyCheckInData != null
                && earlyCheckInData.metaData != null
                && earlyCheckInData.metaData.campaignActive
                && earlyCheckInData.metaData.available);

        if (isShowing && !AppPreferences.isEarlyCheckInCampaignShown()) {
            AppPreferences.setEarlyCheckInCampaignShown(true);

            return true;
        }

        return false;
    }

    public static boolean hasCaptains(HotelListResponse model) {
        return (model != null && model.captainsInfo != null && !CollectionUtils.isEmpty(model.captainsInfo.captains));
    }

    public String getAppliedCouponCode() {
        if (null != appliedCouponInfo)
            return appliedCouponInfo.code;

        return null;
    }

    public boolean shouldHideBanner() {
        return bannerExp > 0 && discountExp > 0;
    }

    public boolean shouldShowFullPercentage() {
        return discountExp > 0;
    }

    /**
     * Caps the number of rooms at 3 and returns 0 when roomLimitInfo is null. For example, 5
     * allowed rooms gives 3, while 2 stays 2.
     */
    public int getAllowedRooms() {
        int roomsAllowed = roomLimitInfo == null ? 0 : roomLimitInfo.roomsAllowed;
        return Math.min(roomsAllowed, 3);
    }
}
