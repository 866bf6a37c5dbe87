/*
 * Holds the full state of a hotel search and moves it between three forms: query parameters of a
 * URI, an Android Parcel, and field-by-field copies. That state covers dates, micro-stay slot
 * times, room and guest setup, location, paging, sorting and filter choices. The Uri constructor
 * passes each query pair to setSearchParamsFor, which maps known keys onto fields and stores the
 * rest in additionalQueryParams. parse builds such a URI from config pairs so they take the same
 * path. writeToParcel and the Parcel constructor must handle the same fields in the same order,
 * and many helpers assume roomsConfig and the dates are non-null, which ensureDates and
 * setRoomsConfig restore.
 */
package com.lormevan.consumer.api.model;

import com.lormevan.consumer.search.calendar.CalendarData;
import android.net.Uri;
import android.net.UrlQuerySanitizer;
import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.R;
import com.lormevan.consumer.search_v2.domain.SearchData;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.SearchAnalytics;
import unnamed.AppUtils;
import unnamed.AppUtils2;
import unnamed.DateUtils;
import unnamed.ResourceUtils;
import unnamed.StringUtils;

/**
 * Public mutable fields are read and written directly as well as through the accessors, so a
 * setter is not the only way a value changes.
 */
public class SearchParams implements SearchData {

    /**
     * -200 lies outside any valid latitude or longitude, so it marks a coordinate that was never
     * set; the URI parser falls back to the same value when a coordinate cannot be parsed.
     */
    public double latitude = -200.0;
    public double longitude = -200.0;

    public SearchDate mCheckInDate;
    public SearchDate mCheckOutDate;
    /**
     * Recomputed by setDates(SearchDate, SearchDate) only when both dates are non-null; direct
     * assignments to the date fields leave it unchanged.
     */
    public int mNumberOfNights;
    public boolean isEarlyCheckIn;

    /**
     * Starts from the default RoomsConfig.get(); the room and guest getters call into it without a
     * null check.
     */
    public RoomsConfig roomsConfig = RoomsConfig.get();
    public String mCurrentNowLocality;
    public String deeplinkCoupon;
    public Integer minPrice;
    public Integer maxPrice;
    public Boolean postpaidAllowed;
    /**
     * These lists stay null until a URI key or a setter fills them.
     */
    public List<String> collections, categories, accommodationType, amenities, deals, hotelIdList;
    public String dealId;

    public String searchText, cityName;
    public boolean showCouponExpanded = true, requestSearchRedirection = true, isFiltersEnabled;
    /**
     * Stays -1 until set; a "city_id" value that cannot be parsed becomes 0, not -1.
     */
    public int cityId = -1;
    /**
     * Both start as empty lists because the Parcel constructor reads into them in place and needs
     * a non-null target.
     */
    public List<String> guestRating = new ArrayList<>(), oyoWizardIds = new ArrayList<>();
    /**
     * Receives every query key setSearchParamsFor does not recognise; for a repeated key the last
     * value wins.
     */
    public Map<String, String> additionalQueryParams = new HashMap<>();
    /**
     * Both stay at -1 until a batch count or offset is parsed or set; an unparseable value keeps
     * the current one.
     */
    public int perPageCount = -1;
    public int pageOffset = -1;
    /**
     * Full timestamps in the "yyyy-MM-dd'T'HH:mm:ss" form; when both are present and less than 24
     * hours apart the search counts as a micro stay.
     */
    public String checkInTime, checkOutTime;
    public String sortOn;
    /**
     * Three-state: null means no direction was given, which the parcel encodes as -1.
     */
    public Boolean sortAscending;
    public String slotName;
    public boolean showShortlisted;
    public Shortlist shortlist;

    public SearchParams() {
    }

    /**
     * Takes only dates and room setup from the source; a null room setup is stored as null here,
     * unlike in setRoomsConfig, so ensureDates may be needed before the room getters are used.
     */
    public SearchParams(SearchData searchData) {
        mCheckInDate = searchData.getCheckInDate();
        mCheckOutDate = searchData.getCheckOutDate();
        roomsConfig = searchData.getRoomsConfig();
    }

    /**
     * Field initializers have already run when this body starts, so guestRating, oyoWizardIds and
     * additionalQueryParams exist and are filled in place. The read order mirrors writeToParcel
     * step by step; reordering either side shifts every later field.
     */
    public SearchParams(Parcel in) {
        latitude = in.readDouble();
        longitude = in.readDouble();
        mCheckInDate = in.readParcelable(SearchDate.class.getClassLoader());
        mCheckOutDate = in.readParcelable(SearchDate.class.getClassLoader());
        mNumberOfNights = in.readInt();
        isEarlyCheckIn = in.readByte() != 0;
        roomsConfig = in.readParcelable(RoomsConfig.class.getClassLoader());
        deeplinkCoupon = in.readString();
        // readValue restores null as well as numbers, so the nullable wrappers stay unset when
        // they were unset on the writing side.
        minPrice = (Integer) in.readValue(Integer.class.getClassLoader());
        maxPrice = (Integer) in.readValue(Integer.class.getClassLoader());
        postpaidAllowed = (Boolean) in.readValue(Boolean.class.getClassLoader());
        collections = in.createStringArrayList();
        deals = in.createStringArrayList();
        categories = in.createStringArrayList();
        accommodationType = in.createStringArrayList();
        amenities = in.createStringArrayList();
        hotelIdList = in.createStringArrayList();
        dealId = in.readString();
        searchText = in.readString();
        cityId = in.readInt();
        // readStringList adds into the existing list instead of replacing it.
        in.readStringList(guestRating);
        in.readStringList(oyoWizardIds);
        in.readMap(additionalQueryParams, String.class.getClassLoader());
        showCouponExpanded = in.readByte() != 0;
        shortlist = in.readParcelable(Shortlist.class.getClassLoader());
        showShortlisted = in.readByte() != 0;
        isFiltersEnabled = in.readByte() != 0;
        checkInTime = in.readString();
        checkOutTime = in.readString();
        slotName = in.readString();
        sortOn = in.readString();
        // Decodes the int written by writeToParcel: -1 gives null, 1 gives true, 0 gives false.
        int tmpSortAscending = in.readInt();
        sortAscending = tmpSortAscending == -1 ? null : tmpSortAscending == 1;
    }

    /**
     * Parcelable needs this static creator to rebuild instances from a Parcel, which it does
     * through the Parcel constructor.
     */
    public static final Parcelable.Creator<SearchParams> CREATOR = new Parcelable.Creator<SearchParams>() {
        @Override
        public SearchParams createFromParcel(Parcel in) {
            return new SearchParams(in);
        }

        @Override
        public SearchParams[] newArray(int size) {
            return new SearchParams[size];
        }
    };

    /**
     * Object identity is tried first; otherwise both own dates must be non-null and each must
     * equal the other's. A null argument gives false.
     */
    public boolean hasSameDates(SearchParams searchParams) {
        return equals(searchParams)
                || (searchParams != null && mCheckInDate != null && mCheckOutDate != null
                && hasSameDates(searchParams.mCheckInDate, searchParams.mCheckOutDate));
    }

    /**
     * Returns false when either own date is null; null arguments simply fail the equals checks.
     */
    public boolean hasSameDates(SearchDate checkIn, SearchDate checkOut) {
        return mCheckInDate != null && mCheckOutDate != null &&
                mCheckInDate.equals(checkIn) && mCheckOutDate.equals(checkOut);
    }

    /**
     * Identity first, then RoomsConfig.equals against the other search's setup; a null argument
     * gives false.
     */
    public boolean hasSameRoomConfig(SearchParams searchParams) {
        return equals(searchParams)
                || ((searchParams != null) && hasSameRoomConfig(searchParams.roomsConfig));
    }

    public boolean hasSameRoomConfig(RoomsConfig otherRoomsConfig) {
        // Needs roomsConfig to be non-null.
        return (roomsConfig.equals(otherRoomsConfig));
    }

    /**
     * Two searches that are both not micro stays always match here, since their slots do not
     * matter; two micro stays match only when both timestamps are equal as strings. A true
     * isMicroStay guarantees non-empty times, so the closing string comparison starts from
     * non-null values.
     */
    public boolean hasSameSlot(SearchParams searchParams) {
        if (searchParams == null) {
            return false;
        }
        boolean isMicroStay = isMicroStay();
        boolean otherIsMicroStay = searchParams.isMicroStay();
        if (isMicroStay != otherIsMicroStay) {
            return false;
        }
        if (!isMicroStay) {
            return true;
        }
        return checkInTime.equals(searchParams.checkInTime)
                && checkOutTime.equals(searchParams.checkOutTime);
    }

    @Override
    public SearchDate getCheckInDate() {
        return mCheckInDate;
    }

    public void setCheckInDate(SearchDate checkInDate) {
        mCheckInDate = checkInDate;
    }

    /**
     * Empty string, not null, when no date is set; searchDateInvalid passes these strings on to
     * DateUtils.isChanged.
     */
    public String getCheckInDateString() {
        return (mCheckInDate == null) ? "" : mCheckInDate.getDate();
    }

    public String getCheckInDateText() {
        return (mCheckInDate == null) ? "" : mCheckInDate.getShowText();
    }

    @Override
    public SearchDate getCheckOutDate() {
        return mCheckOutDate;
    }

    public void setCheckOutDate(SearchDate checkOutDate) {
        mCheckOutDate = checkOutDate;
    }

    public String getCheckOutDateString() {
        return (mCheckOutDate == null) ? "" : mCheckOutDate.getDate();
    }

    public String getCheckOutDateText() {
        return (mCheckOutDate == null) ? "" : mCheckOutDate.getShowText();
    }

    public int getNumberOfNights() {
        return mNumberOfNights;
    }

    public void setNumberOfNights(int numberOfNights) {
        mNumberOfNights = numberOfNights;
    }

    @Override
    public String getSearchText() {
        return searchText;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    /**
     * Micro stays are never reported invalid here; for other stays the check is delegated to
     * DateUtils.isChanged on the two date strings.
     */
    public boolean searchDateInvalid() {
        return !isMicroStay() && DateUtils.isChanged(getCheckInDateString(),
                getCheckOutDateString());
    }

    /**
     * Clears early check-in and the shortlist view but keeps dates, rooms and filters.
     */
    public void resetValuesForNewSearch() {
        isEarlyCheckIn = false;
        showShortlisted = false;
        shortlist = null;
    }

    /**
     * Fills each missing piece with its default independently, so values already set are kept.
     */
    public void ensureDates() {
        if (mCheckInDate == null) {
            mCheckInDate = SearchDate.getDefaultSearchDate(AppUtils.getDefaultCheckIn());
        }

        if (mCheckOutDate == null) {
            mCheckOutDate = SearchDate.getDefaultSearchDate(AppUtils.getDefaultCheckOut());
        }

        if (roomsConfig == null) {
            roomsConfig = RoomsConfig.get();
        }
    }

    public void setCurrentNowLocality(String locality) {
        mCurrentNowLocality = locality;
    }


    /**
     * Converts each string through SearchDate.getDefaultSearchDate, then recomputes nights through
     * the SearchDate overload.
     */
    public void setDates(String checkInDate, String checkOutDate) {
        setDates(SearchDate.getDefaultSearchDate(checkInDate),
                SearchDate.getDefaultSearchDate(checkOutDate));
    }

    /**
     * When either date is null the stored night count is left as it was.
     */
    public void setDates(SearchDate checkInDate, SearchDate checkOutDate) {
        mCheckInDate = checkInDate;
        mCheckOutDate = checkOutDate;
        if ((mCheckInDate != null) && (mCheckOutDate != null)) {
            mNumberOfNights = DateUtils
                    .daysBetweenCalendars(mCheckInDate.getCalendar(), mCheckOutDate.getCalendar());
        }
    }

    /**
     * A null roomsConfig falls back to the default through setRoomsConfig.
     */
    @Override
    public void setCalendarData(SearchDate checkInDate, SearchDate checkOutDate,
            RoomsConfig roomsConfig) {
        setDates(checkInDate, checkOutDate);
        setRoomsConfig(roomsConfig);
    }

    @Override
    public CalendarData getCalendarData() {
        return new CalendarData(getCheckInDate(), getCheckOutDate(), getRoomsConfig());
    }

    /**
     * These count getters delegate to roomsConfig and need it non-null.
     */
    public int getAdultsCount() {
        return roomsConfig.getAdultsCount();
    }

    public int getChildrenCount() {
        return roomsConfig.getChildrenCount();
    }

    public int getRoomCount() {
        return roomsConfig.getRoomCount();
    }

    /**
     * Never stores null: a null argument is replaced with the default config.
     */
    public void setRoomsConfig(RoomsConfig roomsConfig) {
        if (roomsConfig == null) {
            this.roomsConfig = RoomsConfig.get();
        } else {
            this.roomsConfig = roomsConfig;
        }
    }

    @Override
    public RoomsConfig getRoomsConfig() {
        return roomsConfig;
    }

    /**
     * Both times must be non-empty and parse with the full timestamp pattern; a value that does
     * not parse gives null and so false. Example: a check-in at 10:00 and a check-out at 16:00 the
     * same day differ by 6 hours, under the 24-hour limit, so the search is a micro stay.
     */
    @Override
    public boolean isMicroStay() {
        Date checkIn = DateUtils.parseDateQuietly(checkInTime,
                "yyyy-MM-dd'T'HH:mm:ss");
        Date checkOut = DateUtils.parseDateQuietly(checkOutTime,
                "yyyy-MM-dd'T'HH:mm:ss");
        // TODO: 24 is sufficient for DST(Daylight-savings-time)?
        final long TOTAL_HOURS_IN_DAY = 24;
        // 24 × 60 × 60 × 1000 = 86,400,000 milliseconds.
        final long TOTAL_MILLI_SECONDS_IN_DAY = (TOTAL_HOURS_IN_DAY * 60 * 60 * 1000);
        return !StringUtils.isNullOrEmpty(checkInTime) && !StringUtils.isNullOrEmpty(checkOutTime)
                && checkIn != null && checkOut != null
                && (checkOut.getTime() - checkIn.getTime()) < TOTAL_MILLI_SECONDS_IN_DAY;
    }


    //search api specific functions

    public static RoomsConfig parseCompleteRoomConfig(String roomsConfig) {
        // Expects exactly three comma-separated integers: adults, children and infants, where the
        // second count includes the infants. For "2,3,1" the loop gives adults 2, kids 3 − 1 = 2
        // and infants 1, so five GuestConfig entries are built: two of kind 1, two of kind 2, one
        // of kind 3. A list of another size or any non-integer item returns null, and the
        // "rooms_config" caller then keeps its current config.
        List<String> roomConfigs = StringUtils.splitCommaList(roomsConfig);
        if (roomConfigs == null || roomConfigs.size() != 3) {
            return null;
        }

        ArrayList<GuestConfig> guestConfigs = new ArrayList<>();
        int adults = 0, kids = 0, infants = 0;
        // The index decides which counter a value goes to, so the order of the three values
        // matters.
        for (int i = 0; i < roomConfigs.size(); i++) {
            int data;
            try {
                data = Integer.parseInt(roomConfigs.get(i));
            } catch (Exception e) {
                return null;
            }
            switch (i) {
                case 0:
                    adults += data;
                    break;
                case 1:
                    kids += data;
                    break;
                case 2:
                    infants += data;
                    // Subtracting the infants from the children count keeps each infant from being
                    // counted twice.
                    kids -= data;
                    break;
            }
        }
        for (int i = 0; i < adults; i++) {
            guestConfigs.add(new GuestConfig(1, 0));
        }
        // If the infant count exceeds the second value, kids goes negative and this loop adds
        // nothing.
        for (int i = 0; i < kids; i++) {
            guestConfigs.add(new GuestConfig(2, 0));
        }
        for (int i = 0; i < infants; i++) {
            guestConfigs.add(new GuestConfig(3, 0));
        }

        return RoomsConfig.get(guestConfigs);
    }

    /**
     * Maps one query key onto fields; several keys have a plain form and a "filters[...]" alias
     * that write the same field. Because pairs are applied one after another, a later key
     * overwrites what an earlier one set, e.g. "checkin_time" after "checkin" replaces the
     * check-in date.
     */
    private void setSearchParamsFor(String key, String value) {
        // Fallback guest count when no room setup exists: 2 when AppUtils.isRelMode() is true,
        // otherwise 1.
        int guest = AppUtils.isRelMode() ? 2 : 1;
        switch (key) {
            case "city_name": {
                cityName = value;
                break;
            }
            case "city_id":
            case "filters[city_id]": {
                setCityId(StringUtils.toIntOr(value, 0));
                break;
            }
            case "filters[coordinates][latitude]": {
                latitude = StringUtils.parseDoubleOr(value, -200d);
                break;
            }
            case "filters[coordinates][longitude]": {
                longitude = StringUtils
                        .parseDoubleOr(value, -200d);
                break;
            }
            case "location": {
                // Underscores in the location value become spaces, so "new_town" is searched as
                // "new town"; "search_text" is taken as is.
                searchText = value.replace("_", " ");
                break;
            }
            case "search_text":
                searchText = value;
                break;
            case "checkin": {
                mCheckInDate = SearchDate.getDefaultSearchDate(value);
                break;
            }
            case "checkout": {
                mCheckOutDate = SearchDate.getDefaultSearchDate(value);
                break;
            }
            case "rooms": {
                int rooms = StringUtils.parseIntOrDefault(value, 1);
                // Rebuilds the room setup from the new room count while keeping the current guest
                // count; "guests" does the reverse, so the two keys combine in either order.
                roomsConfig = RoomsConfig.get(rooms,
                        roomsConfig != null ? roomsConfig.getGuestCount() : guest);
                break;
            }
            case "guests": {
                int guests = StringUtils.parseIntOrDefault(value,
                        AppUtils.isRelMode() ? 2 : 1);
                roomsConfig = RoomsConfig.get(roomsConfig != null ? roomsConfig.getRoomCount() : 1,
                        guests);
                break;
            }
            case "rooms_config": {
                // An unreadable value leaves the existing config in place instead of clearing it.
                RoomsConfig newConfig = parseCompleteRoomConfig(value);
                if (newConfig != null) {
                    roomsConfig = newConfig;
                }
                break;
            }
            case "checkin_time":
                // Keeps the full timestamp for the slot and also sets the check-in date from the
                // same value, parsed by DateUtils.parseDate with the day pattern; "checkout_time"
                // does the same for check-out.
                checkInTime = value;
                mCheckInDate = SearchDate.getDefaultSearchDate(DateUtils.parseDate(checkInTime,
                        "yyyy-MM-dd"));
                break;
            case "checkout_time":
                checkOutTime = value;
                mCheckOutDate = SearchDate.getDefaultSearchDate(DateUtils.parseDate(checkOutTime,
                        "yyyy-MM-dd"));
                break;
            case "format_response[batch][count]":
                // On an unparseable value the current count is passed as the default, so it stays
                // unchanged; the offset below works the same way.
                perPageCount = StringUtils.parseIntOrDefault(value, perPageCount);
                break;
            case "format_response[batch][offset]":
                pageOffset = StringUtils.parseIntOrDefault(value, pageOffset);
                break;
            case "format_response[sort_params][sort_on]":
                sortOn = value;
                break;
            case "format_response[sort_params][ascending]":
                // A null default keeps sortAscending unset when the value is not a boolean.
                sortAscending = StringUtils.parseBooleanOr(value, null);
                break;

            // Filters
            case "min_price":
            case "filters[room_pricing][min]": {
                minPrice = StringUtils.toInteger(value);
                break;
            }
            case "max_price":
            case "filters[room_pricing][max]": {
                maxPrice = StringUtils.toInteger(value);
                break;
            }
            case "postpaid_allowed":
            case "filters[restrictions][postpaid_allowed]": {
                // Boolean.valueOf gives true only for "true" in any letter case; anything else,
                // null included, gives false.
                postpaidAllowed = Boolean.valueOf(value);
                break;
            }
            case "hotel_ids":
            case "filters[hotel_ids]":
                hotelIdList = StringUtils.splitCommaList(value);
                break;
            case "tags":
            case "filters[tags][list]":
                collections = StringUtils.splitCommaList(value);
                break;
            // Accepted but dropped, so this key does not reach additionalQueryParams either.
            case "filters[tags][method]":
                break;
            case "property_type":
            case "filters[property_type]":
                categories = StringUtils.splitCommaList(value);
                break;
            case "hotel_type":
            case "filters[hotel_type]":
                accommodationType = StringUtils.splitCommaList(value);
                break;
            case "amenities":
            case "filters[amenities]":
                amenities = StringUtils.splitCommaList(value);
                break;
            case "deal_id":
            case "filters[deal_id]": {
                deals = StringUtils.splitCommaList(value);
                break;
            }
            case "coupon":
                deeplinkCoupon = value;
                break;
            case "filter_enabled":
                isFiltersEnabled = StringUtils.parseBooleanOr(value, false);
                break;
            case "filters[guest_ratings]":
                guestRating = StringUtils
                        .splitCommaList(String.valueOf(StringUtils
                                .parseBooleanOr(value, false) ? 1 : 0));
                break;

            case "filters[oyo_wizard]":
                // Either way a new list replaces the old one; a false or unreadable value gives an
                // empty list.
                if (StringUtils.parseBooleanOr(value, false)) {
                    oyoWizardIds = StringUtils.
                            splitCommaList("oyo_wizard_filter");
                } else {
                    oyoWizardIds = new ArrayList<>();
                }
                break;
            case "show_shortlisted":
                showShortlisted = StringUtils.isTrueString(value);
                break;
            // Filters ends

            default: {
                // Recreated when a setter stored null, so unknown keys still have a map to go
                // into; put overwrites an earlier value for the same key.
                if (additionalQueryParams == null) {
                    additionalQueryParams = new HashMap<>();
                }
                additionalQueryParams.put(key, value);
            }
            break;
        }
    }

    /**
     * Turns config pairs into a URI query string so they go through the same key mapping as a
     * link; pairs are applied in list order and only the query pairs reach the fields.
     */
    public static SearchParams parse(List<SearchParamsConfig> list) {
        Uri.Builder builder = new Uri.Builder();
        builder.scheme("https://").authority("www.stays.example");
        for (int i = 0; i < list.size(); i++) {
            SearchParamsConfig config = list.get(i);
            builder.appendQueryParameter(config.filterKey, config.filterValue);
        }
        return new SearchParams(builder.build());
    }

    /**
     * Both guest getters need roomsConfig to be non-null.
     */
    public int getTotalGuestsCount() {
        return roomsConfig.getTotalGuestsCount();
    }

    public int getGuestCount() {
        return roomsConfig.getGuestCount();
    }

    public int getPerPageCount() {
        return perPageCount;
    }

    public void setPerPageCount(int perPageCount) {
        this.perPageCount = perPageCount;
    }

    public int getPageOffset() {
        return pageOffset;
    }

    public void setPageOffset(int pageOffset) {
        this.pageOffset = pageOffset;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setEarlyCheckIn(boolean earlyCheckedIn) {
        isEarlyCheckIn = earlyCheckedIn;
    }

    public String getCheckInTime() {
        return checkInTime;
    }

    public void setCheckInTime(String checkInTime) {
        this.checkInTime = checkInTime;
    }

    public String getCheckOutTime() {
        return checkOutTime;
    }

    public void setCheckOutTime(String checkOutTime) {
        this.checkOutTime = checkOutTime;
    }

    /**
     * A negative day count means a check-in before today; mCheckInDate must be set.
     */
    public boolean isCheckInYesterday() {
        return mCheckInDate.getNumberOfDaysFromNow() < 0;
    }

    /**
     * With the "h" and "h aa" patterns, times of 14:00 and 18:00 render as "2" and "6 PM", which
     * the micro_stay_slot string resource combines with the check-in date text. Needs mCheckInDate
     * to be set.
     */
    public String getSlotDisplayText() {
        String slotCheckin = DateUtils
                .convertDateFormat(checkInTime, "yyyy-MM-dd'T'HH:mm:ss", "h");
        String slotCheckout = DateUtils
                .convertDateFormat(checkOutTime, "yyyy-MM-dd'T'HH:mm:ss", "h aa");
        return ResourceUtils.getString(R.string.micro_stay_slot, mCheckInDate.getShowText(),
                slotCheckin, slotCheckout);
    }

    public String getSlotName() {
        return slotName;
    }

    public void setSlotName(String slotName) {
        this.slotName = slotName;
    }

    // Moves the micro stay slot times onto the current check-in date
    public void setSlotTimeWithNewCheckinDate() {
        // Outside a micro stay the times are left as they are.
        if (!isMicroStay()) {
            return;
        }
        // Both timestamps take the check-in date while keeping their time of day, so the slot
        // stays within one day and isMicroStay still holds afterwards.
        checkInTime = DateUtils.replaceDate(checkInTime, "yyyy-MM-dd'T'HH:mm:ss",
                mCheckInDate.getDate(), "yyyy-MM-dd");
        checkOutTime = DateUtils.replaceDate(checkOutTime, "yyyy-MM-dd'T'HH:mm:ss",
                mCheckInDate.getDate(), "yyyy-MM-dd");
    }


    /**
     * A null flag counts as not allowed.
     */
    public Boolean isPostpaidAllowed() {
        return postpaidAllowed != null && postpaidAllowed;
    }

    public void setMinPrice(Integer minPrice) {
        this.minPrice = minPrice;
    }

    public void setMaxPrice(Integer maxPrice) {
        this.maxPrice = maxPrice;
    }

    public void setPostpaidAllowed(Boolean postpaidAllowed) {
        this.postpaidAllowed = postpaidAllowed;
    }

    public void setCollections(List<String> collections) {
        this.collections = collections;
    }

    public void setCategories(List<String> categories) {
        this.categories = categories;
    }

    public void setAccommodationType(List<String> accommodationType) {
        this.accommodationType = accommodationType;
    }

    public void setAmenities(List<String> amenities) {
        this.amenities = amenities;
    }

    public void setDeals(List<String> deals) {
        this.deals = deals;
    }

    public void setHotelIdList(List<String> hotelIdList) {
        this.hotelIdList = hotelIdList;
    }

    public void setDealId(String dealId) {
        this.dealId = dealId;
    }

    public void setDeeplinkCoupon(String deeplinkCoupon) {
        this.deeplinkCoupon = deeplinkCoupon;
    }

    public void setShowCouponExpanded(boolean showCouponExpanded) {
        this.showCouponExpanded = showCouponExpanded;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setGuestRating(List<String> guestRating) {
        this.guestRating = guestRating;
    }

    public void setAdditionalQueryParams(Map<String, String> additionalQueryParams) {
        this.additionalQueryParams = additionalQueryParams;
    }

    public void setRequestSearchRedirection(boolean requestSearchRedirection) {
        this.requestSearchRedirection = requestSearchRedirection;
    }

    public void setOyoWizardIds(List<String> oyoWizardIds) {
        this.oyoWizardIds = oyoWizardIds;
    }

    public void setFiltersEnabled(boolean filtersEnabled) {
        isFiltersEnabled = filtersEnabled;
    }

    /**
     * Dates, rooms config, shortlist, the extra-parameter map and the wizard and rating lists are
     * shared with the original, so changing them in place affects both; the six filter lists are
     * copied into new ArrayLists. mCurrentNowLocality, perPageCount and pageOffset are not carried
     * over and keep their defaults in the copy.
     */
    public SearchParams getCopy() {
        SearchParams searchParams = new SearchParams();
        searchParams.mCheckInDate = mCheckInDate;
        searchParams.mCheckOutDate = mCheckOutDate;
        searchParams.mNumberOfNights = mNumberOfNights;
        searchParams.setEarlyCheckIn(isEarlyCheckIn);
        searchParams.roomsConfig = roomsConfig;
        searchParams.setCheckInTime(checkInTime);
        searchParams.setCheckOutTime(checkOutTime);

        // Filters
        searchParams.setDeeplinkCoupon(deeplinkCoupon);
        searchParams.setMinPrice(minPrice);
        searchParams.setMaxPrice(maxPrice);
        searchParams.setPostpaidAllowed(postpaidAllowed);

        // An empty or null list is not copied, so the copy holds null for it rather than an empty
        // list.
        if (!AppUtils2.isEmptyCollection(collections)) {
            searchParams.setCollections(new ArrayList<>(collections));
        }
        if (!AppUtils2.isEmptyCollection(categories)) {
            searchParams.setCategories(new ArrayList<>(categories));
        }
        if (!AppUtils2.isEmptyCollection(accommodationType)) {
            searchParams.setAccommodationType(new ArrayList<>(accommodationType));
        }
        if (!AppUtils2.isEmptyCollection(amenities)) {
            searchParams.setAmenities(new ArrayList<>(amenities));
        }
        if (!AppUtils2.isEmptyCollection(hotelIdList)) {
            searchParams.setHotelIdList(new ArrayList<>(hotelIdList));
        }
        if (!AppUtils2.isEmptyCollection(deals)) {
            searchParams.setDeals(new ArrayList<>(deals));
        }

        searchParams.setDealId(dealId);

        searchParams.setSearchText(searchText);
        searchParams.setShowCouponExpanded(showCouponExpanded);
        searchParams.setShortlist(shortlist);
        searchParams.setShowShortlisted(showShortlisted);
        searchParams.setRequestSearchRedirection(requestSearchRedirection);
        searchParams.setFiltersEnabled(isFiltersEnabled);
        searchParams.setSlotName(slotName);
        searchParams.setCityId(getCityId());
        searchParams.setCityName(cityName);
        searchParams.setLatitude(latitude);
        searchParams.setLongitude(longitude);
        searchParams.setSortOn(sortOn);
        searchParams.setSortAscending(sortAscending);
        searchParams.setAdditionalQueryParams(additionalQueryParams);
        searchParams.setOyoWizardIds(oyoWizardIds);
        searchParams.setGuestRating(guestRating);
        return searchParams;
    }

    /**
     * A null URI leaves every field at its default. Otherwise the URI is first handed to
     * SearchAnalytics, then each query pair is passed in turn to setSearchParamsFor.
     */
    public SearchParams(Uri uri) {
        if (uri == null) {
            return;
        }

        SearchAnalytics.trackUri(uri);
        UrlQuerySanitizer sanitizer = new UrlQuerySanitizer(uri.toString());
        List<UrlQuerySanitizer.ParameterValuePair> parameterList = sanitizer.getParameterList();
        for (UrlQuerySanitizer.ParameterValuePair parameterValuePair : parameterList) {
            setSearchParamsFor(parameterValuePair.mParameter, parameterValuePair.mValue);
        }
    }

    /**
     * No file descriptors are written, so the flags are 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order must match the Parcel constructor exactly. cityName, mCurrentNowLocality,
     * perPageCount, pageOffset and requestSearchRedirection are not written, so they return to
     * their declared defaults after a round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeParcelable(mCheckInDate, flags);
        dest.writeParcelable(mCheckOutDate, flags);
        dest.writeInt(mNumberOfNights);
        dest.writeByte((byte) (isEarlyCheckIn ? 1 : 0));
        dest.writeParcelable(roomsConfig, flags);
        dest.writeString(deeplinkCoupon);
        dest.writeValue(minPrice);
        dest.writeValue(maxPrice);
        dest.writeValue(postpaidAllowed);
        dest.writeStringList(collections);
        dest.writeStringList(deals);
        dest.writeStringList(categories);
        dest.writeStringList(accommodationType);
        dest.writeStringList(amenities);
        dest.writeStringList(hotelIdList);
        dest.writeString(dealId);
        dest.writeString(searchText);
        dest.writeInt(cityId);
        dest.writeStringList(guestRating);
        dest.writeStringList(oyoWizardIds);
        dest.writeMap(additionalQueryParams);
        dest.writeByte((byte) (showCouponExpanded ? 1 : 0));
        dest.writeParcelable(shortlist, flags);
        dest.writeByte((byte) (showShortlisted ? 1 : 0));
        dest.writeByte((byte) (isFiltersEnabled ? 1 : 0));
        dest.writeString(checkInTime);
        dest.writeString(checkOutTime);
        dest.writeString(slotName);
        dest.writeString(sortOn);
        // Writes -1 for null, 1 for true, 0 for false.
        dest.writeInt(sortAscending == null ? -1 : sortAscending ? 1 : 0);
    }

    /** The flow the search link came from ("user_flow" of the link, kept with its other parameters). */
    public String getUserFlow() {
        // Also null when no "user_flow" key was parsed.
        return additionalQueryParams == null ? null : additionalQueryParams.get("user_flow");
    }

    public boolean isOthersShortlist() {
        // True only when the shortlist view is on, a shortlist exists and it is marked as another
        // person's list.
        return showShortlisted && shortlist != null && shortlist.othersList;
    }

    public void setShortlist(
            Shortlist shortlist) {
        this.shortlist = shortlist;
    }

    public void setShowShortlisted(boolean showShortlisted) {
        this.showShortlisted = showShortlisted;
    }

    public void setOthersShortlistInfo(Shortlist shortlist) {
        // Copies only the name and creator into the existing shortlist object, keeping its other
        // fields, and needs this.shortlist to be non-null; it also turns the shortlist view on.
        this.shortlist.name = shortlist.name;
        this.shortlist.creatorName = shortlist.creatorName;
        showShortlisted = true;
    }

    public void setSortOn(String sortOn) {
        this.sortOn = sortOn;
    }

    public void setSortAscending(Boolean sortAscending) {
        this.sortAscending = sortAscending;
    }
}
