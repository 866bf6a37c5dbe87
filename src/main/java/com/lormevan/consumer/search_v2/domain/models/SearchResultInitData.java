/*
 * Carries the parameters of one search-results request: check-in and check-out dates and times, a
 * rooms config, a FilterStore of filter values, paging, sorting, proxy and extra query maps, and
 * many optional flags. From these it derives answers such as price ranges, coordinates, micro
 * versus multi-day stays, and whether two requests share dates or scope. Instances normally come
 * from the nested Builder, whose companion factories start from an existing instance, a
 * SearchParams with an optional Uri, or a SearchLocation, before build() is called. The object
 * travels as a Parcelable, so writeToParcel and CREATOR.createFromParcel must handle the same
 * fields in the same order. Most fields are final, but the dates, rooms config, search text and
 * search-redirection flag can be reassigned through setters, and that also changes the equals and
 * hashCode results.
 */
package com.lormevan.consumer.search_v2.domain.models;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.DealsMetaData;
import com.lormevan.consumer.api.model.HomePageItem;
import com.lormevan.consumer.api.model.RoomsConfig;
import com.lormevan.consumer.api.model.SearchDate;
import com.lormevan.consumer.api.model.SearchParams;
import com.lormevan.consumer.core.api.model.BaseModel;
import com.lormevan.consumer.search.calendar.CalendarData;
import com.lormevan.consumer.search_v2.domain.SearchData;
import com.lormevan.consumer.wizardplus.model.pageConfig.AlertPopupConfig;

import google.place.details.model.SearchLocation;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.AppUtils;
import unnamed.BooleanUtils;
import unnamed.DateUtils;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.Pair;
import unnamed.ResourceUtils;
import unnamed.SearchFilterBuilder;
import unnamed.SearchResultMapper;
import unnamed.StringPathUtils;
import unnamed.StringUtils;
import kotlin.Triple;
import kotlin.Unit;
import unnamed.UserSession;
import unnamed.CollectionUtils;

public final class SearchResultInitData implements SearchData {

    /**
     * Rebuilds an instance by reading each value in writeToParcel's order; reading one field too
     * many or too few shifts every later read. Nested parcelables are read with this class's class
     * loader. filterStore is read straight through FilterStore.CREATOR without a presence flag,
     * because the constructor rejects a null store.
     */
    public static final Parcelable.Creator<SearchResultInitData> CREATOR = new Parcelable.Creator<SearchResultInitData>() {
        @Override
        public SearchResultInitData createFromParcel(Parcel in) {
            Intrinsics.checkParameterIsNotNull(in, "parcel");
            // Nullable values are preceded by a presence flag (0 = null)
            SearchDate checkInDate = (SearchDate) in.readParcelable(SearchResultInitData.class.getClassLoader());
            SearchDate checkOutDate = (SearchDate) in.readParcelable(SearchResultInitData.class.getClassLoader());
            RoomsConfig roomsConfig = (RoomsConfig) in.readParcelable(SearchResultInitData.class.getClassLoader());
            FilterStore filterStore = FilterStore.CREATOR.createFromParcel(in);
            String checkInTime = in.readString();
            String checkOutTime = in.readString();
            String searchText = in.readString();
            // The second readInt runs only when the flag is non-zero, which keeps the stream
            // aligned. Boolean.FALSE was written as 1 then 0 and reads back as false. A null was
            // written as a single 0, reads back as null and consumes no further int.
            Boolean showShortlist = in.readInt() == 0 ? null : in.readInt() != 0;
            Boolean showShortlistCount = in.readInt() == 0 ? null : in.readInt() != 0;
            String coupon = in.readString();
            // Integers use the same flag scheme: an offset of 20 is stored as 1, 20, and a missing
            // offset as a lone 0.
            Integer pageOffset = in.readInt() == 0 ? null : in.readInt();
            Integer perPageCount = in.readInt() == 0 ? null : in.readInt();
            Map<String, String> additionalParams;
            // Maps are stored as a flag, the entry count, then alternating key and value strings,
            // so {a=1, b=2} arrives as 1, 2, a, 1, b, 2. The LinkedHashMap keeps that written
            // order. An empty map (1, 0) comes back empty rather than null.
            if (in.readInt() == 0) {
                additionalParams = null;
            } else {
                int size = in.readInt();
                additionalParams = new LinkedHashMap(size);
                int i = 0;
                while (i != size) {
                    additionalParams.put(in.readString(), in.readString());
                    i++;
                }
            }
            String shortlistShareId = in.readString();
            Boolean nearbySearch = in.readInt() == 0 ? null : in.readInt() != 0;
            String slotName = in.readString();
            // slotValidity, hopDeal and searchRedirection are primitives written without a
            // presence flag, so each is a single int here; any non-zero int reads as true for the
            // two booleans.
            int slotValidity = in.readInt();
            Integer numberOfNights = in.readInt() == 0 ? null : in.readInt();
            Boolean corporateMode = in.readInt() == 0 ? null : in.readInt() != 0;
            boolean hopDeal = in.readInt() != 0;
            Boolean localitySearch = in.readInt() == 0 ? null : in.readInt() != 0;
            Boolean filterOnCorporateWallet = in.readInt() == 0 ? null : in.readInt() != 0;
            String sortOn = in.readString();
            Boolean sortTypeDescending = in.readInt() == 0 ? null : in.readInt() != 0;
            HomePageItem homePageItem = (HomePageItem) in.readParcelable(SearchResultInitData.class.getClassLoader());
            Integer intentMode = in.readInt() == 0 ? null : in.readInt();
            Boolean currentLocationSearch = in.readInt() == 0 ? null : in.readInt() != 0;
            boolean searchRedirection = in.readInt() != 0;
            Boolean oyoWizard = in.readInt() == 0 ? null : in.readInt() != 0;
            Boolean oyoMoneyIncluded = in.readInt() == 0 ? null : in.readInt() != 0;
            Integer searchCountryId = in.readInt() == 0 ? null : in.readInt();
            String correlationId = in.readString();
            Boolean dealFlow = in.readInt() == 0 ? null : in.readInt() != 0;
            String userFlow = in.readString();
            List listOfBaseModelConfigs;
            // The config list uses the same flag-then-count layout as the maps, with each element
            // read back as a parcelable.
            if (in.readInt() == 0) {
                listOfBaseModelConfigs = null;
            } else {
                int size = in.readInt();
                listOfBaseModelConfigs = new ArrayList(size);
                int i = 0;
                while (i != size) {
                    listOfBaseModelConfigs.add(in.readParcelable(SearchResultInitData.class.getClassLoader()));
                    i++;
                }
            }
            Map<String, String> proxyParams;
            if (in.readInt() == 0) {
                proxyParams = null;
            } else {
                int size = in.readInt();
                proxyParams = new LinkedHashMap(size);
                int i = 0;
                while (i != size) {
                    proxyParams.put(in.readString(), in.readString());
                    i++;
                }
            }
            // The read order matches the main constructor's parameter order. A new field should
            // take the same position in the constructor, here and in writeToParcel.
            return new SearchResultInitData(checkInDate, checkOutDate, roomsConfig, filterStore, checkInTime, checkOutTime, searchText, showShortlist, showShortlistCount, coupon, pageOffset, perPageCount, additionalParams, shortlistShareId, nearbySearch, slotName, slotValidity, numberOfNights, corporateMode, hopDeal, localitySearch, filterOnCorporateWallet, sortOn, sortTypeDescending, homePageItem, intentMode, currentLocationSearch, searchRedirection, oyoWizard, oyoMoneyIncluded, searchCountryId, correlationId, dealFlow, userFlow, listOfBaseModelConfigs, proxyParams);
        }

        @Override
        public SearchResultInitData[] newArray(int size) {
            return new SearchResultInitData[size];
        }
    };
    /**
     * Holds no members; it exists only as this static instance.
     */
    public static final Companion Companion = new Companion(null);
    public final Map<String, String> additionalParams;
    public final String checkInTime;
    public final String checkOutTime;
    public final String coupon;
    public final String correlationId;
    public final Boolean corporateMode;
    public final Boolean currentLocationSearch;
    public final Boolean dealFlow;
    /**
     * Never null once constructed: the constructor and copyWith both check it, and hashCode and
     * writeToParcel use it without a null test.
     */
    public final FilterStore filterStore;
    public final Boolean filterOnCorporateWallet;
    public final HomePageItem homePageItem;
    public final boolean hopDeal;
    public final Integer intentMode;
    public final Boolean localitySearch;
    public final Map<String, String> proxyParams;
    public final Boolean nearbySearch;
    public final Boolean oyoMoneyIncluded;
    public final Boolean oyoWizard;
    public final Integer pageOffset;
    public final Integer perPageCount;
    public final Integer searchCountryId;
    /**
     * Not final, like checkInDate, checkOutDate, roomsConfig and searchText. Changing any of them
     * while the instance is a key in a HashMap or HashSet changes its hash after it was stored.
     */
    public boolean searchRedirection;
    public final String shortlistShareId;
    public final Boolean showShortlist;
    public final Boolean showShortlistCount;
    public final String slotName;
    /**
     * A plain int with no missing state; the Builder starts it at -1, and equals compares it with
     * !=.
     */
    public final int slotValidity;
    public final Boolean sortTypeDescending;
    public final String userFlow;
    /**
     * May be null. getCheckInDate substitutes a default, while equals, isSameDates and checkInOf
     * see the stored null.
     */
    public SearchDate checkInDate;
    public SearchDate checkOutDate;
    public final String sortOn;
    public final Integer numberOfNights;
    public RoomsConfig roomsConfig;
    public String searchText;
    /**
     * Elements can be any Parcelable; findBaseModelConfig picks out the first AlertPopupConfig
     * among them.
     */
    public final List<Parcelable> listOfBaseModelConfigs;
    // Search type id -> display name
    public final HashMap<Integer, String> searchTypes;

    /**
     * Stores each argument by reference without copying. Only filterStore is checked, so a null
     * store throws before any field is set; every other argument may be null.
     */
    public SearchResultInitData(SearchDate checkInDate, SearchDate checkOutDate, RoomsConfig roomsConfig, FilterStore filterStore, String checkInTime, String checkOutTime, String searchText, Boolean showShortlist, Boolean showShortlistCount, String coupon, Integer pageOffset, Integer perPageCount, Map<String, String> additionalParams, String shortlistShareId, Boolean nearbySearch, String slotName, int slotValidity, Integer numberOfNights, Boolean corporateMode, boolean hopDeal, Boolean localitySearch, Boolean filterOnCorporateWallet, String sortOn, Boolean sortTypeDescending, HomePageItem homePageItem, Integer intentMode, Boolean currentLocationSearch, boolean searchRedirection, Boolean oyoWizard, Boolean oyoMoneyIncluded, Integer searchCountryId, String correlationId, Boolean dealFlow, String userFlow, List<? extends Parcelable> listOfBaseModelConfigs, Map<String, String> proxyParams) {
        Intrinsics.checkParameterIsNotNull(filterStore, "filterStore");
        this.checkInDate = checkInDate;
        this.checkOutDate = checkOutDate;
        this.roomsConfig = roomsConfig;
        this.filterStore = filterStore;
        this.checkInTime = checkInTime;
        this.checkOutTime = checkOutTime;
        this.searchText = searchText;
        this.showShortlist = showShortlist;
        this.showShortlistCount = showShortlistCount;
        this.coupon = coupon;
        this.pageOffset = pageOffset;
        this.perPageCount = perPageCount;
        this.additionalParams = additionalParams;
        this.shortlistShareId = shortlistShareId;
        this.nearbySearch = nearbySearch;
        this.slotName = slotName;
        this.slotValidity = slotValidity;
        this.numberOfNights = numberOfNights;
        this.corporateMode = corporateMode;
        this.hopDeal = hopDeal;
        this.localitySearch = localitySearch;
        this.filterOnCorporateWallet = filterOnCorporateWallet;
        this.sortOn = sortOn;
        this.sortTypeDescending = sortTypeDescending;
        this.homePageItem = homePageItem;
        this.intentMode = intentMode;
        this.currentLocationSearch = currentLocationSearch;
        this.searchRedirection = searchRedirection;
        this.oyoWizard = oyoWizard;
        this.oyoMoneyIncluded = oyoMoneyIncluded;
        this.searchCountryId = searchCountryId;
        this.correlationId = correlationId;
        this.dealFlow = dealFlow;
        this.userFlow = userFlow;
        // The wildcard list is cast to List<Parcelable> and kept as the caller's own list object.
        this.listOfBaseModelConfigs = (List<Parcelable>) listOfBaseModelConfigs;
        this.proxyParams = proxyParams;
        // Rebuilt by every constructor call with twelve entries keyed 1 to 12. It is not
        // parcelled, compared, hashed or printed, so it never affects equality or the parcel
        // layout.
        this.searchTypes = MapsKt.hashMapOf(kotlin.TuplesKt.to(1, "Hotel ID Search"), kotlin.TuplesKt.to(2, "Shortlist Hotels Search"), kotlin.TuplesKt.to(3, "Recent Search"), kotlin.TuplesKt.to(4, "City Search"), kotlin.TuplesKt.to(10, "Tag City Search"), kotlin.TuplesKt.to(5, "Tag Search"), kotlin.TuplesKt.to(6, "Map View Location Search"), kotlin.TuplesKt.to(7, "Current Location Search"), kotlin.TuplesKt.to(8, "List View Search"), kotlin.TuplesKt.to(9, "Keyword Search"), kotlin.TuplesKt.to(11, "Route Resolver Search"), kotlin.TuplesKt.to(12, "Custom Backend Search"));
    }

    /**
     * Used by build(). The builder's SearchFilterBuilder is turned into a FilterStore through
     * getFilterStore(), and every other builder field goes straight to the main constructor, so
     * the maps and the list are shared with the builder.
     */
    public SearchResultInitData(Builder builder) {
        this(builder.checkIn, builder.checkOut, builder.roomsConfig, builder.filterStore.getFilterStore(), builder.checkInTime, builder.checkOutTime, builder.searchText, builder.showShortlist, builder.showShortlistCount, builder.coupon, builder.pageOffset, builder.perPageCount, builder.additionalParams, builder.shortlistShareId, builder.nearbySearch, builder.slotName, builder.slotValidity, builder.numberOfNights, builder.corporateMode, builder.hopDeal, builder.localitySearch, builder.filterOnCorporateWallet, builder.sortOn, builder.sortTypeDescending, builder.homePageItem, builder.intentMode, builder.currentLocationSearch, builder.searchRedirection, builder.oyoWizard, builder.oyoMoneyIncluded, builder.searchCountryId, builder.correlationId, builder.dealFlow, builder.userFlow, builder.listOfBaseModelConfigs, builder.proxyParams);
    }

    /**
     * The marker parameter is ignored; build() calls this overload with null.
     */
    public SearchResultInitData(Builder builder, DefaultConstructorMarker $constructor_marker) {
        this(builder);
    }

    /**
     * These static accessors return the stored value with no fallback, unlike getCheckInDate,
     * getCheckOutDate, getRoomsConfig and getSearchText. The Builder companion uses them so a copy
     * keeps null wherever the source had null.
     */
    public static final SearchDate checkInOf(SearchResultInitData data) {
        return data.checkInDate;
    }

    public static final SearchDate checkOutOf(SearchResultInitData data) {
        return data.checkOutDate;
    }

    public static final RoomsConfig roomsConfigOf(SearchResultInitData data) {
        return data.roomsConfig;
    }

    public static final String searchTextOf(SearchResultInitData data) {
        return data.searchText;
    }

    public static final boolean isSearchRedirectionOf(SearchResultInitData data) {
        return data.searchRedirection;
    }

    public final HomePageItem getHomePageItem() {
        return this.homePageItem;
    }

    /**
     * A check-in counts as past when getNumberOfDaysFromNow() on the stored date is below zero. A
     * null date is not asked; null goes to toIntOrZero instead.
     */
    public final boolean isCheckInInPast() {
        SearchDate searchDate = this.checkInDate;
        return BooleanUtils.toIntOrZero(searchDate != null ? Integer.valueOf(searchDate.getNumberOfDaysFromNow()) : null) < 0;
    }

    /**
     * Reads UserSession.getInstance() on every call rather than stored state, so the answer can
     * change without this object changing. It reads isMarried(), and a null session passes null to
     * isTrue.
     */
    public final boolean isWalletActive() {
        UserSession userSession = UserSession.getInstance();
        return BooleanUtils.isTrue(userSession != null ? Boolean.valueOf(userSession.isMarried()) : null);
    }

    /**
     * Same pattern as isWalletActive, reading isRelationshipMode() from the session instead.
     */
    public final boolean isWalletLinked() {
        UserSession userSession = UserSession.getInstance();
        return BooleanUtils.isTrue(userSession != null ? Boolean.valueOf(userSession.isRelationshipMode()) : null);
    }

    /**
     * Returns an empty string for an unset id; getCorrelationId returns the raw nullable value.
     */
    public final String getCorrelationIdOrEmpty() {
        String correlationId = this.correlationId;
        return correlationId != null ? correlationId : "";
    }

    /**
     * Delegates to the home page item's isCoupleDeal(); a null item passes null to isTrue.
     */
    public final boolean isCoupleDeal() {
        HomePageItem homePageItem = this.homePageItem;
        return BooleanUtils.isTrue(homePageItem != null ? Boolean.valueOf(homePageItem.isCoupleDeal()) : null);
    }

    /**
     * Empty string for an unset slot name; getSlotName returns the raw value.
     */
    public final String getSlotNameOrEmpty() {
        String slotName = this.slotName;
        return slotName != null ? slotName : "";
    }

    /**
     * Returns the same stored int as getSlotValidity().
     */
    public final int getSlotValidityDays() {
        return this.slotValidity;
    }

    /**
     * Reformats both stored times from the yyyy-MM-dd'T'HH:mm:ss pattern: check-in to the pattern
     * h and check-out to h aa, so times of 10:00 and 16:00 become 10 and 4 PM. It then fills the
     * micro_stay_slot string with the check-in date's show text followed by those two values.
     */
    public final String getMicroStaySlotText() {
        String formattedCheckInTime = DateUtils.formatDate(this.checkInTime, "yyyy-MM-dd'T'HH:mm:ss", "h");
        String formattedCheckOutTime = DateUtils.formatDate(this.checkOutTime, "yyyy-MM-dd'T'HH:mm:ss", "h aa");
        SearchDate searchDate = this.checkInDate;
        String string = ResourceUtils.getString(R.string.micro_stay_slot, new Object[]{searchDate != null ? searchDate.getShowText() : null, formattedCheckInTime, formattedCheckOutTime});
        // Intrinsics throws IllegalStateException if the lookup returned null; the second argument
        // is only the message text.
        Intrinsics.checkExpressionValueIsNotNull(string, "getString(R.string.micro\u2026ring, checkOutTimeString)");
        return string;
    }

    public final String getUserFlow() {
        return this.userFlow;
    }

    public final Boolean getDealFlow() {
        return this.dealFlow;
    }

    /**
     * Tests the nullable flag with isTrue; getDealFlow returns the raw value.
     */
    public final boolean isDealFlow() {
        return BooleanUtils.isTrue(this.dealFlow);
    }

    /**
     * Uses isEnabled, where most other flag checks here use isTrue.
     */
    public final boolean isOyoWizard() {
        return BooleanUtils.isEnabled(this.oyoWizard);
    }

    /**
     * Returns an empty string when the stored date or its getDate() is null. It reads the field
     * rather than the defaulting getter, so no default date is produced here.
     */
    public final String getCheckInDateString() {
        String date;
        SearchDate searchDate = this.checkInDate;
        return (searchDate == null || (date = searchDate.getDate()) == null) ? "" : date;
    }

    public final String getCheckOutDateString() {
        String date;
        SearchDate searchDate = this.checkOutDate;
        return (searchDate == null || (date = searchDate.getDate()) == null) ? "" : date;
    }

    public final Integer getNumberOfNights() {
        return this.numberOfNights;
    }

    /**
     * Same stored value as getNumberOfNights(), null when unset.
     */
    public final Integer getNightsCount() {
        return this.numberOfNights;
    }

    /**
     * Each "price" filter value looks like "[min,max]". The mins and the maxes are collected
     * separately into comma-joined strings. For example, "[500,1000]" followed by "[1000,2000]"
     * gives ("500, 1000", "1000, 2000"). The last element is appended without a separator.
     * Earlier ones get a trailing ", ".
     */
    public final Pair<String, String> getPriceRangeStrings() {
        // Builds both strings in one pass over the price filter values; null items add nothing to
        // either string.
        StringBuilder minPrices = new StringBuilder();
        StringBuilder maxPrices = new StringBuilder();
        List<String> list = this.filterStore.getList("price");
        if (!CollectionUtils.isNullOrEmptyCollection(list)) {
            for (String price : list) {
                if (price != null) {
                    // Trace for [500,1000]: the text after [ is 500,1000], and the part of that
                    // before the comma is 500; the text before ] is [500,1000, and the part of
                    // that after the comma is 1000.
                    String minPriceString = StringPathUtils.substringBefore(StringPathUtils.substringAfter(price, "[", null, 2, null), ",", null, 2, null);
                    String maxPriceString = StringPathUtils.substringAfter(StringPathUtils.substringBefore(price, "]", null, 2, null), ",", null, 2, null);
                    if (Intrinsics.areEqual(price, CollectionsKt.last(list))) {
                        minPrices.append(minPriceString);
                        maxPrices.append(maxPriceString);
                    } else {
                        minPrices.append(minPriceString + ", ");
                        maxPrices.append(maxPriceString + ", ");
                    }
                }
            }
        }
        String minPricesText = minPrices.toString();
        Intrinsics.checkExpressionValueIsNotNull(minPricesText, "minPrices.toString()");
        String maxPricesText = maxPrices.toString();
        Intrinsics.checkExpressionValueIsNotNull(maxPricesText, "maxPrices.toString()");
        return new Pair(minPricesText, maxPricesText);
    }

    /**
     * Unlike getPriceRangeStrings, only the first price value is parsed. With no price filter both
     * bounds are 0. Several ranges still give the first one: [500,1000] then [1000,2000] returns
     * (500, 1000).
     */
    public final Pair<Integer, Integer> getPriceRange() {
        int maxPrice;
        int minPrice = 0;
        List<String> list = this.filterStore.getList("price");
        if (!CollectionUtils.isNullOrEmptyCollection(list)) {
            String firstPrice = list.get(0);
            String minPriceString = null;
            String afterBracket;
            // A null first item leaves minPriceString null, and that null goes to
            // StringUtils.parseNumber unchanged.
            if (firstPrice != null && (afterBracket = StringPathUtils.substringAfter(firstPrice, "[", null, 2, null)) != null) {
                minPriceString = StringPathUtils.substringBefore(afterBracket, ",", null, 2, null);
            }
            Number minPriceNumber = StringUtils.parseNumber(minPriceString);
            // checkExpressionValueIsNotNull throws IllegalStateException if parseNumber returned
            // null; a non-null Number is then truncated to int by intValue().
            Intrinsics.checkExpressionValueIsNotNull(minPriceNumber, "getInt(minPrice)");
            minPrice = minPriceNumber.intValue();
            String firstPriceAgain = list.get(0);
            String maxPriceString = null;
            if (firstPriceAgain != null) {
                String beforeBracket = StringPathUtils.substringBefore(firstPriceAgain, "]", null, 2, null);
                if (beforeBracket != null) {
                    maxPriceString = StringPathUtils.substringAfter(beforeBracket, ",", null, 2, null);
                }
            }
            Number maxPriceNumber = StringUtils.parseNumber(maxPriceString);
            Intrinsics.checkExpressionValueIsNotNull(maxPriceNumber, "getInt(maxPrice)");
            maxPrice = maxPriceNumber.intValue();
        } else {
            maxPrice = 0;
        }
        return new Pair(Integer.valueOf(minPrice), Integer.valueOf(maxPrice));
    }

    public final String getCheckInTime() {
        return this.checkInTime;
    }

    public final String getCheckOutTime() {
        return this.checkOutTime;
    }

    /**
     * Returns the stored time text unchanged, the same as getCheckInTime(); no formatting is
     * applied. getCheckOutTimeString below matches getCheckOutTime() in the same way.
     */
    public final String getCheckInTimeString() {
        return this.checkInTime;
    }

    public final String getCheckOutTimeString() {
        return this.checkOutTime;
    }

    /**
     * Empty string when the stored date or its show text is null; like getCheckInDateString, it
     * bypasses the default date.
     */
    public final String getCheckInShowText() {
        String showText;
        SearchDate searchDate = this.checkInDate;
        return (searchDate == null || (showText = searchDate.getShowText()) == null) ? "" : showText;
    }

    public final String getCheckOutShowText() {
        String showText;
        SearchDate searchDate = this.checkOutDate;
        return (searchDate == null || (showText = searchDate.getShowText()) == null) ? "" : showText;
    }

    public final String getSlotName() {
        return this.slotName;
    }

    /**
     * Turns a null stored search text into an empty string; searchTextOf returns the raw value.
     */
    @Override
    public String getSearchText() {
        String searchText = this.searchText;
        return searchText != null ? searchText : "";
    }

    /**
     * Rejects null through Intrinsics, whereas Builder.setSearchText accepts it, so a null search
     * text can enter only through the constructors or the builder.
     */
    public final void setSearchText(String searchText) {
        Intrinsics.checkParameterIsNotNull(searchText, "searchText");
        this.searchText = searchText;
    }

    public final Boolean getShowShortlist() {
        return this.showShortlist;
    }

    public final String getCoupon() {
        return this.coupon;
    }

    public final Boolean getShowShortlistCount() {
        return this.showShortlistCount;
    }

    public final Integer getPageOffset() {
        return this.pageOffset;
    }

    /**
     * Unboxes pageOffset through toIntOrZero, so callers get a primitive int even when the offset
     * is unset.
     */
    public final int getPageOffsetInt() {
        return BooleanUtils.toIntOrZero(this.pageOffset);
    }

    public final Integer getPerPageCount() {
        return this.perPageCount;
    }

    public final Map<String, String> getProxyParams() {
        return this.proxyParams;
    }

    public final Map<String, String> getAdditionalParams() {
        return this.additionalParams;
    }

    public final String getShortlistShareId() {
        return this.shortlistShareId;
    }

    public final Boolean getNearbySearch() {
        return this.nearbySearch;
    }

    /**
     * True only when the filters hold a coordinate or place_id value and nearbySearch does not
     * pass isTrue. A coordinate filter with nearbySearch true therefore returns false.
     */
    public final boolean isLocationSearch() {
        if (!hasFilterKey("coordinate") && !hasFilterKey("place_id")) {
            return false;
        }
        if (BooleanUtils.isTrue(this.nearbySearch)) {
            return false;
        }
        return true;
    }

    public final Boolean getLocalitySearch() {
        return this.localitySearch;
    }

    /**
     * A stay is micro only when both time strings are non-empty, both parse with
     * yyyy-MM-dd'T'HH:mm:ss, and check-out minus check-in is under 86,400,000 ms (24 hours). For
     * example, 10:00 to 16:00 on the same day is 21,600,000 ms, so the result is true; 10:00 to
     * 10:00 the next day is exactly 86,400,000 ms, so it is false.
     */
    @Override
    public boolean isMicroStay() {
        Date checkInDate = DateUtils.parseDate(this.checkInTime, "yyyy-MM-dd'T'HH:mm:ss");
        Date checkOutDate = DateUtils.parseDate(this.checkOutTime, "yyyy-MM-dd'T'HH:mm:ss");
        // A micro stay is shorter than one day
        if (StringUtils.isNullOrEmpty(this.checkInTime) || StringUtils.isNullOrEmpty(this.checkOutTime)
                || checkInDate == null || checkOutDate == null || checkOutDate.getTime() - checkInDate.getTime() >= 86400000L) {
            return false;
        }
        return true;
    }

    /**
     * Multi-day means not micro and DateUtils.isDifferentDates reports the two date strings as
     * different. Those strings come from the stored dates, so a missing date compares as an empty
     * string.
     */
    public final boolean isMultiDayStay() {
        if (isMicroStay() || !DateUtils.isDifferentDates(getCheckInDateString(), getCheckOutDateString())) {
            return false;
        }
        return true;
    }

    public final FilterStore getFilterStore() {
        return this.filterStore;
    }

    public final List<String> getFilterList(String key) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        return this.filterStore.getList(key);
    }

    /**
     * search_listing_secondary asks for APPLICABLE_FILTER and GUIDED_FILTER, and
     * search_listing_filter asks only for APPLICABLE_FILTER. Any other endpoint gets an empty
     * array, not null.
     */
    public final String[] getFilterTypesForEndpoint(String endpoint) {
        Intrinsics.checkParameterIsNotNull(endpoint, "endpoint");
        return Intrinsics.areEqual(endpoint, "search_listing_secondary") ? new String[]{"APPLICABLE_FILTER", "GUIDED_FILTER"}
                : Intrinsics.areEqual(endpoint, "search_listing_filter") ? new String[]{"APPLICABLE_FILTER"} : new String[0];
    }

    public final Boolean getFilterOnCorporateWallet() {
        return this.filterOnCorporateWallet;
    }

    /**
     * Delegates to FilterStore.isNotEmpty(), so any filter key counts, not only the keys this
     * class reads.
     */
    public final boolean hasFilters() {
        return this.filterStore.isNotEmpty();
    }

    /**
     * hasFilter and hasFilterKey run the same test: a key is present when getList returns a
     * non-empty list. Both call isEmpty on the result directly, so getList must return a list for
     * unknown keys.
     */
    public final boolean hasFilter(String filterKey) {
        Intrinsics.checkParameterIsNotNull(filterKey, "key");
        return !this.filterStore.getList(filterKey).isEmpty();
    }

    public final boolean hasFilterKey(String key) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        return !this.filterStore.getList(key).isEmpty();
    }

    /**
     * Matches through List.contains, which uses String.equals, so a value such as [500,1000] must
     * match the stored text character for character.
     */
    public final boolean hasFilterValue(String key, String value) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        Intrinsics.checkParameterIsNotNull(value, "value");
        return this.filterStore.getList(key).contains(value);
    }

    /**
     * Parses only the first value for the key and returns 0 when the list is empty. A null Number
     * from parseNumber makes the Intrinsics check throw IllegalStateException.
     */
    public final int getFirstIntValue(String key) {
        int value = 0;
        Intrinsics.checkParameterIsNotNull(key, "key");
        List<String> list = this.filterStore.getList(key);
        if (!list.isEmpty()) {
            Number parseNumber = StringUtils.parseNumber(list.get(0));
            Intrinsics.checkExpressionValueIsNotNull(parseNumber, "getInt(list[0])");
            value = parseNumber.intValue();
        }
        return value;
    }

    /**
     * Returns null when there are no values. Null or empty items are skipped. The same trailing ",
     * " separator rule as getPriceRangeStrings applies.
     */
    public final String joinFilterValues(String key) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        List<String> list = this.filterStore.getList(key);
        if (CollectionUtils.isNullOrEmptyCollection(list)) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        for (String item : list) {
            if (!(item == null || item.length() == 0)) {
                if (Intrinsics.areEqual(item, CollectionsKt.last(list))) {
                    builder.append(item);
                } else {
                    builder.append(item + ", ");
                }
            }
        }
        return builder.toString();
    }

    public final boolean isShowShortlistEnabled() {
        return BooleanUtils.isTrue(this.showShortlist);
    }

    /**
     * An explicit showShortlistCount wins. When it is null, the answer is the opposite of
     * isShowShortlistEnabled(), so showShortlist true with no count setting gives false.
     */
    public final boolean isShowShortlistCountEnabled() {
        Boolean showShortlistCount = this.showShortlistCount;
        return showShortlistCount == null ? !isShowShortlistEnabled() : showShortlistCount.booleanValue();
    }

    /**
     * Returns null when there are no coordinate values. Otherwise it returns two comma-joined
     * strings, latitudes first and longitudes second, built in one pass with the same last-item
     * separator rule as getPriceRangeStrings; null or empty items are skipped.
     */
    public final Pair<String, String> getCoordinateStrings() {
        List<String> list = this.filterStore.getList("coordinate");
        if (CollectionUtils.isNullOrEmptyCollection(list)) {
            return null;
        }
        StringBuilder latitudeString = new StringBuilder();
        StringBuilder langString = new StringBuilder();
        for (String coordinate : list) {
            if (!(coordinate == null || coordinate.length() == 0)) {
                // Trace for (1.5,2.5): the text after ( and then before the comma gives 1.5; the
                // text after the comma and then before ) gives 2.5.
                String latitude = StringPathUtils.substringBefore(StringPathUtils.substringAfter(coordinate, "(", null, 2, null), ",", null, 2, null);
                String longitude = StringPathUtils.substringBefore(StringPathUtils.substringAfter(coordinate, ",", null, 2, null), ")", null, 2, null);
                if (Intrinsics.areEqual(coordinate, CollectionsKt.last(list))) {
                    // Each part is appended only when non-empty, independently of the other part
                    // of the same item.
                    if (latitude.length() > 0) {
                        latitudeString.append(latitude);
                    }
                    if (longitude.length() > 0) {
                        langString.append(longitude);
                    }
                } else {
                    if (latitude.length() > 0) {
                        latitudeString.append(latitude + ", ");
                    }
                    if (longitude.length() > 0) {
                        langString.append(longitude + ", ");
                    }
                }
            }
        }
        return new Pair(latitudeString.toString(), langString.toString());
    }

    /**
     * Passes the raw coordinate list to SearchResultMapper.parseCoordinate and returns its Triple
     * as given.
     */
    public final Triple<Double, Double, Boolean> getCoordinates() {
        return SearchResultMapper.INSTANCE.parseCoordinate(this.filterStore.getList("coordinate"));
    }

    public final boolean isLocalitySearch() {
        return BooleanUtils.isTrue(this.localitySearch);
    }

    public final boolean isCorporateMode() {
        return BooleanUtils.isTrue(this.corporateMode);
    }

    public final Boolean getCorporateMode() {
        return this.corporateMode;
    }

    public final boolean isFilterOnCorporateWallet() {
        return BooleanUtils.isTrue(this.filterOnCorporateWallet);
    }

    public final boolean isHopDeal() {
        return this.hopDeal;
    }

    public final boolean isHopDealEnabled() {
        return this.hopDeal;
    }

    /**
     * Reads the stored rooms config, not getRoomsConfig(), so without a config the count comes
     * from toIntOrZero(null) rather than from RoomsConfig.get(). The four count methods below
     * follow the same pattern.
     */
    public final int getRoomCount() {
        RoomsConfig roomsConfig = this.roomsConfig;
        return BooleanUtils.toIntOrZero(roomsConfig != null ? Integer.valueOf(roomsConfig.getRoomCount()) : null);
    }

    public final int getAdultsCount() {
        RoomsConfig roomsConfig = this.roomsConfig;
        return BooleanUtils.toIntOrZero(roomsConfig != null ? Integer.valueOf(roomsConfig.getAdultsCount()) : null);
    }

    public final int getChildrenCount() {
        RoomsConfig roomsConfig = this.roomsConfig;
        return BooleanUtils.toIntOrZero(roomsConfig != null ? Integer.valueOf(roomsConfig.getChildrenCount()) : null);
    }

    public final int getTotalGuestsCount() {
        RoomsConfig roomsConfig = this.roomsConfig;
        return BooleanUtils.toIntOrZero(roomsConfig != null ? Integer.valueOf(roomsConfig.getTotalGuestsCount()) : null);
    }

    public final int getGuestCount() {
        RoomsConfig roomsConfig = this.roomsConfig;
        return BooleanUtils.toIntOrZero(roomsConfig != null ? Integer.valueOf(roomsConfig.getGuestCount()) : null);
    }

    public final boolean isCurrentLocationSearch() {
        return BooleanUtils.isTrue(this.currentLocationSearch);
    }

    public final Boolean getCurrentLocationSearch() {
        return this.currentLocationSearch;
    }

    public final Integer getIntentMode() {
        return this.intentMode;
    }

    /**
     * Uses isEnabled, like isOyoWizard, rather than isTrue.
     */
    public final boolean isOyoMoneyIncluded() {
        return BooleanUtils.isEnabled(this.oyoMoneyIncluded);
    }

    public final Boolean getOyoMoneyIncluded() {
        return this.oyoMoneyIncluded;
    }

    public final Boolean getOyoWizard() {
        return this.oyoWizard;
    }

    /**
     * Same value as isSearchRedirectionOf; setSearchRedirection can change it after construction.
     */
    public final boolean isSearchRedirectionValue() {
        return this.searchRedirection;
    }

    public final void setSearchRedirection(boolean searchRedirectionValue) {
        this.searchRedirection = searchRedirectionValue;
    }

    public final Integer getSearchCountryId() {
        return this.searchCountryId;
    }

    /**
     * Goes through toIntOrZero so callers get a primitive int even when the id is unset.
     */
    public final int getSearchCountryIdInt() {
        return BooleanUtils.toIntOrZero(this.searchCountryId);
    }

    public final String getCorrelationId() {
        return this.correlationId;
    }

    public final int getSlotValidity() {
        return this.slotValidity;
    }

    public final List<Parcelable> getListOfBaseModelConfigs() {
        return this.listOfBaseModelConfigs;
    }

    /**
     * Returns the first element that is both a BaseModel and an AlertPopupConfig, cast to
     * BaseModel. A null list, an empty list or no such element gives null.
     */
    public final BaseModel findBaseModelConfig() {
        Object found;
        BaseModel baseModel = null;
        Object match = null;
        if (this.listOfBaseModelConfigs != null) {
            Iterator iterator = this.listOfBaseModelConfigs.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }
                Object next = iterator.next();
                // The two ^ true operations cancel out, so the test reduces to instanceof
                // AlertPopupConfig on top of instanceof BaseModel.
                if ((next instanceof BaseModel) && (((((BaseModel) next) instanceof AlertPopupConfig) ^ true) ^ true)) {
                    match = next;
                    break;
                }
            }
            found = match;
        } else {
            found = null;
        }
        return found instanceof BaseModel ? (BaseModel) found : baseModel;
    }

    /**
     * Builds a new instance from exactly the arguments given, taking no field from this one;
     * copyWithDefaults$default is the path that keeps current values. Objects are passed by
     * reference, so the maps, the list and the filter store are shared with the caller.
     */
    public final SearchResultInitData copyWith(SearchDate checkInDate, SearchDate checkOutDate, RoomsConfig roomsConfig, FilterStore filterStore, String checkInTime, String checkOutTime, String searchText, Boolean showShortlist, Boolean showShortlistCount, String coupon, Integer pageOffset, Integer perPageCount, Map<String, String> additionalParams, String shortlistShareId, Boolean nearbySearch, String slotName, int slotValidity, Integer numberOfNights, Boolean corporateMode, boolean hopDeal, Boolean localitySearch, Boolean filterOnCorporateWallet, String sortOn, Boolean sortTypeDescending, HomePageItem homePageItem, Integer intentMode, Boolean currentLocationSearch, boolean searchRedirection, Boolean oyoWizard, Boolean oyoMoneyIncluded, Integer searchCountryId, String correlationId, Boolean dealFlow, String userFlow, List<? extends Parcelable> listOfBaseModelConfigs, Map<String, String> proxyParams) {
        Intrinsics.checkParameterIsNotNull(filterStore, "filterStore");
        SearchResultInitData searchResultInitData = new SearchResultInitData(checkInDate, checkOutDate, roomsConfig, filterStore, checkInTime, checkOutTime, searchText, showShortlist, showShortlistCount, coupon, pageOffset, perPageCount, additionalParams, shortlistShareId, nearbySearch, slotName, slotValidity, numberOfNights, corporateMode, hopDeal, localitySearch, filterOnCorporateWallet, sortOn, sortTypeDescending, homePageItem, intentMode, currentLocationSearch, searchRedirection, oyoWizard, oyoMoneyIncluded, searchCountryId, correlationId, dealFlow, userFlow, listOfBaseModelConfigs, proxyParams);
        return searchResultInitData;
    }

    /**
     * Bit n of the first mask (defaultsMask) keeps the current value of parameter n instead of the passed
     * one. For example, mask 1 | 4 keeps checkInDate and roomsConfig. Bits beyond 32 go in defaultsMask2,
     * which covers dealFlow, userFlow, the list and proxyParams.
     */
    public static SearchResultInitData copyWithDefaults$default(SearchResultInitData searchResultInitData, SearchDate checkInDate, SearchDate checkOutDate, RoomsConfig roomsConfig, FilterStore filterStore, String checkInTime, String checkOutTime, String searchText, Boolean showShortlist, Boolean showShortlistCount, String coupon, Integer pageOffset, Integer perPageCount, Map additionalParams, String shortlistShareId, Boolean nearbySearch, String slotName, int slotValidity, Integer numberOfNights, Boolean corporateMode, boolean hopDeal, Boolean localitySearch, Boolean filterOnCorporateWallet, String sortOn, Boolean sortTypeDescending, HomePageItem homePageItem, Integer intentMode, Boolean currentLocationSearch, boolean searchRedirection, Boolean oyoWizard, Boolean oyoMoneyIncluded, Integer searchCountryId, String correlationId, Boolean dealFlow, String userFlow, List listOfBaseModelConfigs, Map proxyParams, int defaultsMask, int defaultsMask2, Object marker) {
        SearchDate checkInDateValue;
        SearchDate checkOutDateValue;
        RoomsConfig roomsConfigValue;
        FilterStore filterStoreValue;
        String checkInTimeValue;
        String checkOutTimeValue;
        String searchTextValue;
        Boolean showShortlistValue;
        Boolean showShortlistCountValue;
        String couponValue;
        Integer pageOffsetValue;
        Integer perPageCountValue;
        Map additionalParamsValue;
        String shortlistShareIdValue;
        Boolean nearbySearchValue;
        String slotNameValue;
        int slotValidityValue;
        Integer numberOfNightsValue;
        Boolean corporateModeValue;
        boolean isHopDealTemp;
        Boolean localitySearchValue;
        Boolean filterOnCorporateWalletValue;
        String sortOnValue;
        Boolean sortTypeDescendingValue;
        Integer intentModeValue;
        Boolean currentLocationSearchValue;
        boolean searchRedirectionValue;
        Boolean oyoWizardValue;
        Boolean oyoMoneyIncludedValue;
        Integer searchCountryIdValue;
        String correlationIdValue;
        Boolean dealFlowValue;
        String userFlowValue;
        List listOfBaseModelConfigsValue;
        Map proxyParamsValue;
        // Bit values double for each parameter, counted from zero after the receiver. 65536 is
        // 2^16 and selects slotValidity, the seventeenth parameter; 16777216 is 2^24 and selects
        // homePageItem.
        int mask = defaultsMask;
        int mask2 = defaultsMask2;
        if ((mask & 1) != 0) {
            checkInDateValue = searchResultInitData.checkInDate;
        } else {
            checkInDateValue = checkInDate;
        }
        if ((mask & 2) != 0) {
            checkOutDateValue = searchResultInitData.checkOutDate;
        } else {
            checkOutDateValue = checkOutDate;
        }
        if ((mask & 4) != 0) {
            roomsConfigValue = searchResultInitData.roomsConfig;
        } else {
            roomsConfigValue = roomsConfig;
        }
        if ((mask & 8) != 0) {
            filterStoreValue = searchResultInitData.filterStore;
        } else {
            filterStoreValue = filterStore;
        }
        if ((mask & 16) != 0) {
            checkInTimeValue = searchResultInitData.checkInTime;
        } else {
            checkInTimeValue = checkInTime;
        }
        if ((mask & 32) != 0) {
            checkOutTimeValue = searchResultInitData.checkOutTime;
        } else {
            checkOutTimeValue = checkOutTime;
        }
        if ((mask & 64) != 0) {
            searchTextValue = searchResultInitData.searchText;
        } else {
            searchTextValue = searchText;
        }
        if ((mask & 128) != 0) {
            showShortlistValue = searchResultInitData.showShortlist;
        } else {
            showShortlistValue = showShortlist;
        }
        if ((mask & 256) != 0) {
            showShortlistCountValue = searchResultInitData.showShortlistCount;
        } else {
            showShortlistCountValue = showShortlistCount;
        }
        if ((mask & 512) != 0) {
            couponValue = searchResultInitData.coupon;
        } else {
            couponValue = coupon;
        }
        if ((mask & 1024) != 0) {
            pageOffsetValue = searchResultInitData.pageOffset;
        } else {
            pageOffsetValue = pageOffset;
        }
        if ((mask & 2048) != 0) {
            perPageCountValue = searchResultInitData.perPageCount;
        } else {
            perPageCountValue = perPageCount;
        }
        if ((mask & 4096) != 0) {
            additionalParamsValue = searchResultInitData.additionalParams;
        } else {
            additionalParamsValue = additionalParams;
        }
        if ((mask & 8192) != 0) {
            shortlistShareIdValue = searchResultInitData.shortlistShareId;
        } else {
            shortlistShareIdValue = shortlistShareId;
        }
        if ((mask & 16384) != 0) {
            nearbySearchValue = searchResultInitData.nearbySearch;
        } else {
            nearbySearchValue = nearbySearch;
        }
        if ((mask & 32768) != 0) {
            slotNameValue = searchResultInitData.slotName;
        } else {
            slotNameValue = slotName;
        }
        if ((mask & 65536) != 0) {
            slotValidityValue = searchResultInitData.slotValidity;
        } else {
            slotValidityValue = slotValidity;
        }
        if ((mask & 131072) != 0) {
            numberOfNightsValue = searchResultInitData.numberOfNights;
        } else {
            numberOfNightsValue = numberOfNights;
        }
        if ((mask & 262144) != 0) {
            corporateModeValue = searchResultInitData.corporateMode;
        } else {
            corporateModeValue = corporateMode;
        }
        if ((mask & 524288) != 0) {
            isHopDealTemp = searchResultInitData.hopDeal;
        } else {
            isHopDealTemp = hopDeal;
        }
        if ((mask & 1048576) != 0) {
            localitySearchValue = searchResultInitData.localitySearch;
        } else {
            localitySearchValue = localitySearch;
        }
        if ((mask & 2097152) != 0) {
            filterOnCorporateWalletValue = searchResultInitData.filterOnCorporateWallet;
        } else {
            filterOnCorporateWalletValue = filterOnCorporateWallet;
        }
        if ((mask & 4194304) != 0) {
            sortOnValue = searchResultInitData.sortOn;
        } else {
            sortOnValue = sortOn;
        }
        if ((mask & 8388608) != 0) {
            sortTypeDescendingValue = searchResultInitData.sortTypeDescending;
        } else {
            sortTypeDescendingValue = sortTypeDescending;
        }
        // homePageItem has no separate local variable; the parameter itself is overwritten when
        // bit 24 is set.
        if ((mask & 16777216) != 0) {
            homePageItem = searchResultInitData.homePageItem;
        }
        if ((mask & 33554432) != 0) {
            intentModeValue = searchResultInitData.intentMode;
        } else {
            intentModeValue = intentMode;
        }
        if ((mask & 67108864) != 0) {
            currentLocationSearchValue = searchResultInitData.currentLocationSearch;
        } else {
            currentLocationSearchValue = currentLocationSearch;
        }
        if ((mask & 134217728) != 0) {
            searchRedirectionValue = searchResultInitData.searchRedirection;
        } else {
            searchRedirectionValue = searchRedirection;
        }
        if ((mask & 268435456) != 0) {
            oyoWizardValue = searchResultInitData.oyoWizard;
        } else {
            oyoWizardValue = oyoWizard;
        }
        if ((mask & 536870912) != 0) {
            oyoMoneyIncludedValue = searchResultInitData.oyoMoneyIncluded;
        } else {
            oyoMoneyIncludedValue = oyoMoneyIncluded;
        }
        if ((mask & 1073741824) != 0) {
            searchCountryIdValue = searchResultInitData.searchCountryId;
        } else {
            searchCountryIdValue = searchCountryId;
        }
        // Integer.MIN_VALUE is the sign bit, bit 31, the last one that fits in the first mask.
        if ((mask & Integer.MIN_VALUE) != 0) {
            correlationIdValue = searchResultInitData.correlationId;
        } else {
            correlationIdValue = correlationId;
        }
        // defaultsMask2 starts again at 1: 1 is dealFlow, 2 userFlow, 4 the config list and 8
        // proxyParams. For example, defaultsMask2 = 9 keeps dealFlow and proxyParams.
        if ((mask2 & 1) != 0) {
            dealFlowValue = searchResultInitData.dealFlow;
        } else {
            dealFlowValue = dealFlow;
        }
        if ((mask2 & 2) != 0) {
            userFlowValue = searchResultInitData.userFlow;
        } else {
            userFlowValue = userFlow;
        }
        if ((mask2 & 4) != 0) {
            listOfBaseModelConfigsValue = (List) searchResultInitData.listOfBaseModelConfigs;
        } else {
            listOfBaseModelConfigsValue = listOfBaseModelConfigs;
        }
        if ((mask2 & 8) != 0) {
            proxyParamsValue = searchResultInitData.proxyParams;
        } else {
            proxyParamsValue = proxyParams;
        }
        // The marker argument is not read; every choice is made above, and copyWith does the
        // construction.
        return searchResultInitData.copyWith(checkInDateValue, checkOutDateValue, roomsConfigValue, filterStoreValue, checkInTimeValue, checkOutTimeValue, searchTextValue, showShortlistValue, showShortlistCountValue, couponValue, pageOffsetValue, perPageCountValue, additionalParamsValue, shortlistShareIdValue, nearbySearchValue, slotNameValue, slotValidityValue, numberOfNightsValue, corporateModeValue, isHopDealTemp, localitySearchValue, filterOnCorporateWalletValue, sortOnValue, sortTypeDescendingValue, homePageItem, intentModeValue, currentLocationSearchValue, searchRedirectionValue, oyoWizardValue, oyoMoneyIncludedValue, searchCountryIdValue, correlationIdValue, dealFlowValue, userFlowValue, listOfBaseModelConfigsValue, proxyParamsValue);
    }

    /**
     * Uses the defaulting getters, so a missing date or rooms config reaches CalendarData as a
     * default rather than null.
     */
    @Override
    public CalendarData getCalendarData() {
        return new CalendarData(getCheckInDate(), getCheckOutDate(), getRoomsConfig());
    }

    /**
     * All three values must be non-null. Every check runs before any assignment, so a rejected
     * call leaves the old values in place.
     */
    @Override
    public void setCalendarData(SearchDate checkInDate, SearchDate checkOutDate, RoomsConfig roomsConfig) {
        Intrinsics.checkParameterIsNotNull(checkInDate, "checkInDate");
        Intrinsics.checkParameterIsNotNull(checkOutDate, "checkOutDate");
        Intrinsics.checkParameterIsNotNull(roomsConfig, "roomsConfig");
        this.checkInDate = checkInDate;
        this.checkOutDate = checkOutDate;
        this.roomsConfig = roomsConfig;
    }

    /**
     * A null stored date is replaced on each call by a new default from
     * AppUtils.getDefaultCheckIn(). The default is not saved, so the field stays null.
     */
    @Override
    public SearchDate getCheckInDate() {
        SearchDate searchDate = this.checkInDate;
        if (searchDate == null) {
            searchDate = SearchDate.getDefaultSearchDate(AppUtils.getDefaultCheckIn());
        }
        return searchDate;
    }

    @Override
    public SearchDate getCheckOutDate() {
        // Same as getCheckInDate, using AppUtils.getDefaultCheckOut() and leaving the field
        // untouched.
        SearchDate searchDate = this.checkOutDate;
        if (searchDate == null) {
            searchDate = SearchDate.getDefaultSearchDate(AppUtils.getDefaultCheckOut());
        }
        return searchDate;
    }

    /**
     * Falls back to RoomsConfig.get() without storing the result.
     */
    @Override
    public RoomsConfig getRoomsConfig() {
        RoomsConfig roomsConfig = this.roomsConfig;
        return roomsConfig != null ? roomsConfig : RoomsConfig.get();
    }

    /**
     * Both stored dates must be non-null and equal to the arguments; the non-short-circuit &
     * evaluates every operand. Stored dates A and B with arguments A and B give true, while a
     * stored null check-in gives false even when the argument is also null.
     */
    public final boolean isSameDates(SearchDate checkIn, SearchDate checkOut) {
        return this.checkInDate != null & (this.checkOutDate != null) & Intrinsics.areEqual(this.checkInDate, checkIn) & Intrinsics.areEqual(this.checkOutDate, checkOut);
    }

    /**
     * Null-safe equality, so two null configs count as the same.
     */
    public final boolean isSameRoomsConfig(RoomsConfig roomsConfig) {
        return Intrinsics.areEqual(this.roomsConfig, roomsConfig);
    }

    /**
     * Returns false for a null other, or when exactly one side is a micro stay. When neither side
     * is micro it returns true without comparing dates. When both are micro, the raw check-in and
     * check-out time strings must match, so 10:00 to 16:00 against 10:00 to 18:00 gives false.
     */
    public final boolean isSameSearchScope(SearchResultInitData searchResultInitData) {
        if (searchResultInitData == null) {
            return false;
        }
        boolean newMicroData = isMicroStay();
        boolean oldMicroData = searchResultInitData.isMicroStay();
        if (newMicroData & (!oldMicroData) || (!newMicroData) & oldMicroData) {
            return false;
        }
        if (!newMicroData && !oldMicroData) {
            return true;
        }
        if (!Intrinsics.areEqual(getCheckInTime(), searchResultInitData.getCheckInTime()) || !Intrinsics.areEqual(getCheckOutTime(), searchResultInitData.getCheckOutTime())) {
            return false;
        }
        return true;
    }

    /**
     * The first operand reduces to other != null, because areEqual(this, null) is false. The
     * result then needs this instance's stored dates to be non-null and isSameDates to pass
     * against the other's stored dates; a null other yields false.
     */
    public final boolean isSameSearchAs(SearchResultInitData searchResultInitData) {
        return ((searchResultInitData != null) | Intrinsics.areEqual(this, searchResultInitData)) & (this.checkInDate != null) & (this.checkOutDate != null) & isSameDates(searchResultInitData != null ? searchResultInitData.checkInDate : null, searchResultInitData != null ? searchResultInitData.checkOutDate : null);
    }

    /**
     * True when other is non-null and both stored rooms configs are equal, two nulls included.
     */
    public final boolean isSameRooms(SearchResultInitData searchResultInitData) {
        return ((searchResultInitData != null) | Intrinsics.areEqual(this, searchResultInitData)) & isSameRoomsConfig(searchResultInitData != null ? searchResultInitData.roomsConfig : null);
    }

    public final String getSortOn() {
        return this.sortOn;
    }

    public final String getSortOnField() {
        return this.sortOn;
    }

    public final Boolean getSortTypeDescending() {
        return this.sortTypeDescending;
    }

    public final Boolean getSortTypeDescendingBoxed() {
        return this.sortTypeDescending;
    }

    /**
     * Compares every field the constructor sets, using null-safe areEqual for objects and != for
     * the three primitives; the derived searchTypes map is left out.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SearchResultInitData)) {
            return false;
        }
        SearchResultInitData data = (SearchResultInitData) other;
        if (!Intrinsics.areEqual(this.checkInDate, data.checkInDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.checkOutDate, data.checkOutDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.roomsConfig, data.roomsConfig)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.filterStore, data.filterStore)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.checkInTime, data.checkInTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.checkOutTime, data.checkOutTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.searchText, data.searchText)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.showShortlist, data.showShortlist)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.showShortlistCount, data.showShortlistCount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.coupon, data.coupon)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pageOffset, data.pageOffset)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.perPageCount, data.perPageCount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.additionalParams, data.additionalParams)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.shortlistShareId, data.shortlistShareId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.nearbySearch, data.nearbySearch)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.slotName, data.slotName)) {
            return false;
        }
        if (this.slotValidity != data.slotValidity) {
            return false;
        }
        if (!Intrinsics.areEqual(this.numberOfNights, data.numberOfNights)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.corporateMode, data.corporateMode)) {
            return false;
        }
        if (this.hopDeal != data.hopDeal) {
            return false;
        }
        if (!Intrinsics.areEqual(this.localitySearch, data.localitySearch)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.filterOnCorporateWallet, data.filterOnCorporateWallet)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sortOn, data.sortOn)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sortTypeDescending, data.sortTypeDescending)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.homePageItem, data.homePageItem)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.intentMode, data.intentMode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.currentLocationSearch, data.currentLocationSearch)) {
            return false;
        }
        if (this.searchRedirection != data.searchRedirection) {
            return false;
        }
        if (!Intrinsics.areEqual(this.oyoWizard, data.oyoWizard)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.oyoMoneyIncluded, data.oyoMoneyIncluded)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.searchCountryId, data.searchCountryId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.correlationId, data.correlationId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.dealFlow, data.dealFlow)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userFlow, data.userFlow)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.listOfBaseModelConfigs, data.listOfBaseModelConfigs)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.proxyParams, data.proxyParams)) {
            return false;
        }
        return true;
    }

    /**
     * Folds the same fields as equals, in the same order, with multiplier 31 and null counted as
     * 0, so equal instances hash alike; int overflow wraps as usual in Java.
     */
    @Override
    public int hashCode() {
        SearchDate checkInDate = this.checkInDate;
        int result = (checkInDate == null ? 0 : checkInDate.hashCode()) * 31;
        SearchDate checkOutDate = this.checkOutDate;
        result = (result + (checkOutDate == null ? 0 : checkOutDate.hashCode())) * 31;
        RoomsConfig roomsConfig = this.roomsConfig;
        // filterStore is hashed without a null test because the constructor guarantees it is set.
        result = ((result + (roomsConfig == null ? 0 : roomsConfig.hashCode())) * 31 + this.filterStore.hashCode()) * 31;
        String checkInTime = this.checkInTime;
        result = (result + (checkInTime == null ? 0 : checkInTime.hashCode())) * 31;
        String checkOutTime = this.checkOutTime;
        result = (result + (checkOutTime == null ? 0 : checkOutTime.hashCode())) * 31;
        String searchText = this.searchText;
        result = (result + (searchText == null ? 0 : searchText.hashCode())) * 31;
        Boolean showShortlist = this.showShortlist;
        result = (result + (showShortlist == null ? 0 : showShortlist.hashCode())) * 31;
        Boolean showShortlistCount = this.showShortlistCount;
        result = (result + (showShortlistCount == null ? 0 : showShortlistCount.hashCode())) * 31;
        String coupon = this.coupon;
        result = (result + (coupon == null ? 0 : coupon.hashCode())) * 31;
        Integer pageOffset = this.pageOffset;
        result = (result + (pageOffset == null ? 0 : pageOffset.hashCode())) * 31;
        Integer perPageCount = this.perPageCount;
        result = (result + (perPageCount == null ? 0 : perPageCount.hashCode())) * 31;
        Map<String, String> additionalParams = this.additionalParams;
        result = (result + (additionalParams == null ? 0 : additionalParams.hashCode())) * 31;
        String shortlistShareId = this.shortlistShareId;
        result = (result + (shortlistShareId == null ? 0 : shortlistShareId.hashCode())) * 31;
        Boolean nearbySearch = this.nearbySearch;
        result = (result + (nearbySearch == null ? 0 : nearbySearch.hashCode())) * 31;
        String slotName = this.slotName;
        result = ((result + (slotName == null ? 0 : slotName.hashCode())) * 31 + this.slotValidity) * 31;
        Integer numberOfNights = this.numberOfNights;
        result = (result + (numberOfNights == null ? 0 : numberOfNights.hashCode())) * 31;
        Boolean corporateMode = this.corporateMode;
        result = (result + (corporateMode == null ? 0 : corporateMode.hashCode())) * 31;
        // Booleans add 1 or 0 rather than Boolean.hashCode().
        result = (result + (this.hopDeal ? 1 : 0)) * 31;
        Boolean localitySearch = this.localitySearch;
        result = (result + (localitySearch == null ? 0 : localitySearch.hashCode())) * 31;
        Boolean filterOnCorporateWallet = this.filterOnCorporateWallet;
        result = (result + (filterOnCorporateWallet == null ? 0 : filterOnCorporateWallet.hashCode())) * 31;
        String sortOn = this.sortOn;
        result = (result + (sortOn == null ? 0 : sortOn.hashCode())) * 31;
        Boolean sortTypeDescending = this.sortTypeDescending;
        result = (result + (sortTypeDescending == null ? 0 : sortTypeDescending.hashCode())) * 31;
        HomePageItem homePageItem = this.homePageItem;
        result = (result + (homePageItem == null ? 0 : homePageItem.hashCode())) * 31;
        Integer intentMode = this.intentMode;
        result = (result + (intentMode == null ? 0 : intentMode.hashCode())) * 31;
        Boolean currentLocationSearch = this.currentLocationSearch;
        result = (result + (currentLocationSearch == null ? 0 : currentLocationSearch.hashCode())) * 31;
        result = (result + (this.searchRedirection ? 1 : 0)) * 31;
        Boolean oyoWizard = this.oyoWizard;
        result = (result + (oyoWizard == null ? 0 : oyoWizard.hashCode())) * 31;
        Boolean oyoMoneyIncluded = this.oyoMoneyIncluded;
        result = (result + (oyoMoneyIncluded == null ? 0 : oyoMoneyIncluded.hashCode())) * 31;
        Integer searchCountryId = this.searchCountryId;
        result = (result + (searchCountryId == null ? 0 : searchCountryId.hashCode())) * 31;
        String correlationId = this.correlationId;
        result = (result + (correlationId == null ? 0 : correlationId.hashCode())) * 31;
        Boolean dealFlow = this.dealFlow;
        result = (result + (dealFlow == null ? 0 : dealFlow.hashCode())) * 31;
        String userFlow = this.userFlow;
        result = (result + (userFlow == null ? 0 : userFlow.hashCode())) * 31;
        List<Parcelable> listOfBaseModelConfigs = this.listOfBaseModelConfigs;
        result = (result + (listOfBaseModelConfigs == null ? 0 : listOfBaseModelConfigs.hashCode())) * 31;
        Map<String, String> proxyParams = this.proxyParams;
        // The last field is added without a trailing * 31.
        return result + (proxyParams == null ? 0 : proxyParams.hashCode());
    }

    /**
     * Labels such as mCheckInDate and pageOffSet differ from the field names, so anyone searching
     * log text must use these labels.
     */
    @Override
    public String toString() {
        return "SearchResultInitData(mCheckInDate=" + this.checkInDate + ", mCheckOutDate=" + this.checkOutDate + ", mRoomsConfig=" + this.roomsConfig + ", filterStore=" + this.filterStore + ", mCheckInTime=" + this.checkInTime + ", mCheckOutTime=" + this.checkOutTime + ", mSearchText=" + this.searchText + ", showShortlist=" + this.showShortlist + ", showShortlistCount=" + this.showShortlistCount + ", coupon=" + this.coupon + ", pageOffSet=" + this.pageOffset + ", perPageCount=" + this.perPageCount + ", additionalParams=" + this.additionalParams + ", shortlistShareId=" + this.shortlistShareId + ", nearbySearch=" + this.nearbySearch + ", mSlotName=" + this.slotName + ", mSlotValidity=" + this.slotValidity + ", mNumberOfNights=" + this.numberOfNights + ", mCorporateMode=" + this.corporateMode + ", mIsHopDeal=" + this.hopDeal + ", mIsLocalitySearch=" + this.localitySearch + ", mIsFilterOnCorporateWallet=" + this.filterOnCorporateWallet + ", mSortOn=" + this.sortOn + ", mSortTypeDescending=" + this.sortTypeDescending + ", homePageItem=" + this.homePageItem + ", intentMode=" + this.intentMode + ", mIsCurrentLocationSearch=" + this.currentLocationSearch + ", isSearchRedirection=" + this.searchRedirection + ", oyoWizard=" + this.oyoWizard + ", oyoMoneyIncluded=" + this.oyoMoneyIncluded + ", searchCountryId=" + this.searchCountryId + ", correlationId=" + this.correlationId + ", dealFlow=" + this.dealFlow + ", userFlow=" + this.userFlow + ", listOfBaseModelConfigs=" + this.listOfBaseModelConfigs + ", proxyparams=" + this.proxyParams + ")";
    }

    /**
     * A mutable staging object: its fields are public and set directly or through apply blocks,
     * and build() snapshots them into a SearchResultInitData. One builder can build several times,
     * and each result shares the builder's current maps and list.
     */
    public static final class Builder {
        public static final BuilderCompanion Companion = new BuilderCompanion(null);

        /** The companion's factories in the static form Kotlin callers use (Builder.fromUri). */
        public static Builder fromUri(Uri uri) {
            return Companion.fromUri(uri);
        }

        /**
         * Static shortcut to the companion factory, like fromUri above.
         */
        public static Builder fromSearchLocation(SearchLocation searchLocation) {
            return Companion.fromSearchLocation(searchLocation);
        }

        public Map<String, String> additionalParams;
        public SearchDate checkIn;
        public String checkInTime;
        public SearchDate checkOut;
        public String checkOutTime;
        public String correlationId;
        public Boolean corporateMode;
        public Boolean currentLocationSearch;
        public Boolean dealFlow;
        /**
         * Final and created with the builder; callers add filters to it, and build() converts its
         * contents with getFilterStore().
         */
        public final SearchFilterBuilder filterStore = new SearchFilterBuilder();
        public Boolean filterOnCorporateWallet;
        public HomePageItem homePageItem;
        public boolean hopDeal;
        public Integer intentMode;
        public Boolean localitySearch;
        public List<? extends Parcelable> listOfBaseModelConfigs;
        public Boolean nearbySearch;
        public Integer numberOfNights;
        public Boolean oyoMoneyIncluded;
        public Boolean oyoWizard;
        public Integer pageOffset;
        public Integer perPageCount;
        /**
         * Starts as an empty LinkedHashMap so addProxyParams can add to it. fromExisting and the
         * copy lambda may replace it with null, after which addProxyParams creates a new map.
         */
        public Map<String, String> proxyParams = new LinkedHashMap();
        public RoomsConfig roomsConfig;
        public Integer searchCountryId;
        public String searchText;
        public boolean searchRedirection;
        public Boolean showShortlist;
        public Boolean showShortlistCount;
        public String coupon;
        public String shortlistShareId;
        public String slotName;
        /**
         * -1 remains when no source sets a slot validity.
         */
        public int slotValidity = -1;
        public String sortOn;
        public Boolean sortTypeDescending;
        public String userFlow;

        public Builder() {
            // Mask 7 sets all three default bits, so both dates and the rooms config come from
            // CalendarData.createDefault().
            this(null, null, null, 7, null);
        }

        /**
         * Takes the three values as given, nulls included; no defaults are applied here.
         */
        public Builder(SearchDate checkIn, SearchDate checkOut, RoomsConfig roomsConfig) {
            this.checkIn = checkIn;
            this.checkOut = checkOut;
            this.roomsConfig = roomsConfig;
        }

        /**
         * Each bit (1, 2, 4) replaces the matching argument with the value from
         * CalendarData.createDefault().
         */
        public Builder(SearchDate checkIn, SearchDate checkOut, RoomsConfig roomsConfig, int defaultsMask, DefaultConstructorMarker defaultConstructorMarker) {
            // CalendarData.createDefault() is called once for each set bit, so mask 7 creates
            // three defaults and takes one value from each.
            this((defaultsMask & 1) != 0 ? CalendarData.createDefault().getCheckInDate() : checkIn, (defaultsMask & 2) != 0 ? CalendarData.createDefault().getCheckOutDate() : checkOut, (defaultsMask & 4) != 0 ? CalendarData.createDefault().getRoomsConfig() : roomsConfig);
        }

        /**
         * Each call creates a new instance from the builder's current field values.
         */
        public final SearchResultInitData build() {
            return new SearchResultInitData(this, null);
        }

        /**
         * Runs the block right away with this builder as its argument; the companion factories use
         * it to apply their mapping function objects.
         */
        public final void apply(Function1<? super Builder, Unit> block) {
            Intrinsics.checkParameterIsNotNull(block, "block");
            block.invoke(this);
        }

        public static final class BuilderCompanion {
            public BuilderCompanion() {
            }

            /**
             * Starts a builder from an existing instance, letting a non-null checkIn, checkOut or
             * roomsConfig replace the stored one. Every other field is copied through the getters
             * and raw accessors, so null stays null.
             */
            public final Builder fromExisting(SearchDate checkIn, SearchDate checkOut, RoomsConfig roomsConfig, SearchResultInitData searchResultInitData) {
                Intrinsics.checkParameterIsNotNull(searchResultInitData, "searchResultInitData");
                Builder builder = new Builder(checkIn != null ? checkIn : SearchResultInitData.checkInOf(searchResultInitData), checkOut == null ? SearchResultInitData.checkOutOf(searchResultInitData) : checkOut, roomsConfig == null ? SearchResultInitData.roomsConfigOf(searchResultInitData) : roomsConfig);
                builder.slotName = searchResultInitData.getSlotName();
                builder.filterStore.setFilterStore(searchResultInitData.getFilterStore());
                builder.checkInTime = searchResultInitData.getCheckInTime();
                builder.checkOutTime = searchResultInitData.getCheckOutTime();
                builder.homePageItem = searchResultInitData.getHomePageItem();
                builder.searchText = SearchResultInitData.searchTextOf(searchResultInitData);
                builder.showShortlist = searchResultInitData.getShowShortlist();
                builder.showShortlistCount = searchResultInitData.getShowShortlistCount();
                builder.coupon = searchResultInitData.getCoupon();
                builder.pageOffset = searchResultInitData.getPageOffset();
                builder.perPageCount = searchResultInitData.getPerPageCount();
                builder.shortlistShareId = searchResultInitData.getShortlistShareId();
                builder.additionalParams = searchResultInitData.getAdditionalParams();
                builder.nearbySearch = searchResultInitData.getNearbySearch();
                builder.slotValidity = searchResultInitData.getSlotValidity();
                // Recompute the number of nights only when both new dates are given
                builder.numberOfNights = ((checkOut == null ? 0 : 1) & (checkIn == null ? 0 : 1)) != 0 ? Integer.valueOf(DateUtils.daysBetween(checkIn != null ? checkIn.getCalendar() : null, checkOut != null ? checkOut.getCalendar() : null)) : searchResultInitData.getNumberOfNights();
                builder.corporateMode = searchResultInitData.getCorporateMode();
                builder.hopDeal = searchResultInitData.isHopDeal();
                builder.localitySearch = searchResultInitData.getLocalitySearch();
                builder.filterOnCorporateWallet = searchResultInitData.getFilterOnCorporateWallet();
                builder.sortOn = searchResultInitData.getSortOn();
                builder.sortTypeDescending = searchResultInitData.getSortTypeDescending();
                builder.intentMode = searchResultInitData.getIntentMode();
                builder.currentLocationSearch = searchResultInitData.getCurrentLocationSearch();
                builder.searchRedirection = SearchResultInitData.isSearchRedirectionOf(searchResultInitData);
                builder.oyoWizard = searchResultInitData.getOyoWizard();
                builder.oyoMoneyIncluded = searchResultInitData.getOyoMoneyIncluded();
                builder.searchCountryId = searchResultInitData.getSearchCountryId();
                builder.correlationId = searchResultInitData.getCorrelationId();
                builder.dealFlow = searchResultInitData.getDealFlow();
                builder.userFlow = searchResultInitData.getUserFlow();
                builder.listOfBaseModelConfigs = searchResultInitData.getListOfBaseModelConfigs();
                Map<String, String> proxyParams = searchResultInitData.getProxyParams();
                // A new mutable map is made so later addProxyParams calls do not change the source
                // instance; additionalParams and the config list remain shared.
                builder.proxyParams = proxyParams != null ? MapsKt.toMutableMap(proxyParams) : null;
                return builder;
            }

            public BuilderCompanion(DefaultConstructorMarker $constructor_marker) {
                this();
            }

            /**
             * Copies an instance without overrides. The stored dates and rooms config, nulls
             * included, go to the constructor, and the copy lambda sets the rest; numberOfNights
             * is copied, not recomputed.
             */
            public final Builder copyOf(SearchResultInitData searchResultInitData) {
                Intrinsics.checkParameterIsNotNull(searchResultInitData, "searchResultInitData");
                Builder builder = new Builder(SearchResultInitData.checkInOf(searchResultInitData), SearchResultInitData.checkOutOf(searchResultInitData), SearchResultInitData.roomsConfigOf(searchResultInitData));
                builder.apply(new SearchResultInitData$Builder$BuilderCompanion$copyOf$$inlined$apply$lambda$1(searchResultInitData));
                return builder;
            }

            /**
             * Bit 2 replaces the uri with null; no bit is tested for searchParams, so it is always
             * used.
             */
            public static Builder fromSearchParams$default(BuilderCompanion builderCompanion, SearchParams searchParams, Uri uri, int defaultsMask, Object marker) {
                if ((defaultsMask & 2) != 0) {
                    uri = null;
                }
                return builderCompanion.fromSearchParams(searchParams, uri);
            }

            /**
             * Builds in a fixed order: dates are ensured first, the builder gets the resulting
             * dates and rooms config, proxy parameters are copied from the uri, and
             * SearchResultMapper.applySearchParams fills the other fields last.
             */
            public final Builder fromSearchParams(SearchParams searchParams, Uri uri) {
                Intrinsics.checkParameterIsNotNull(searchParams, "searchParams");
                // Runs before the getters below, so they read the dates as they stand after
                // ensureDates().
                searchParams.ensureDates();
                Builder builder = new Builder(searchParams.getCheckInDate(), searchParams.getCheckOutDate(), searchParams.getRoomsConfig());
                // The builder is both receiver and target; a null uri adds nothing and leaves the
                // starting empty map.
                Builder.applyProxyParams(builder, uri, builder);
                builder.apply(new SearchResultInitData$Builder$BuilderCompanion$fromSearchParams$$inlined$apply$lambda$1(searchParams));
                return builder;
            }

            /**
             * Both dates go through SearchDate.getDefaultSearchDate with the location's checkIn
             * and checkOut, the rooms config is taken as is, and
             * SearchResultMapper.applySearchLocation sets the rest.
             */
            public final Builder fromSearchLocation(SearchLocation searchLocation) {
                Intrinsics.checkParameterIsNotNull(searchLocation, "searchLocation");
                Builder builder = new Builder(SearchDate.getDefaultSearchDate(searchLocation.checkIn), SearchDate.getDefaultSearchDate(searchLocation.checkOut), searchLocation.roomsConfig);
                builder.apply(new SearchResultInitData$Builder$BuilderCompanion$fromSearchLocation$$inlined$apply$lambda$1(searchLocation));
                return builder;
            }

            /**
             * The same uri feeds SearchParams and the proxy-parameter lookup, so proxy keys are
             * read from the query of the uri that defined the search.
             */
            public final Builder fromUri(Uri uri) {
                return fromSearchParams(new SearchParams(uri), uri);
            }
        }

        // Copies the query parameters listed in "proxy_params_keys" into the builder's proxy params
        public final void addProxyParams(Uri uri, Builder builder) {
            if (uri != null) {
                String proxyKeysString = uri.getQueryParameter("proxy_params_keys");
                if (proxyKeysString != null) {
                    // For example, a query holding proxy_params_keys=a,b and a=1 stores a as 1 and
                    // b as an empty string, since a missing value becomes "".
                    for (String key : StringPathUtils.split(proxyKeysString, new String[]{","}, false, 0, 6, null)) {
                        // The map is created lazily because fromExisting can leave it null; the
                        // null check that follows is a second guard.
                        if (builder.proxyParams == null) {
                            builder.proxyParams = new LinkedHashMap();
                        }
                        Map<String, String> proxyParams = builder.proxyParams;
                        if (proxyParams != null) {
                            String value = uri.getQueryParameter(key);
                            if (value == null) {
                                value = "";
                            }
                            proxyParams.put(key, value);
                        }
                    }
                }
            }
        }

        /**
         * Static form that calls addProxyParams on $this and writes into destinationBuilder;
         * fromSearchParams passes the same builder for both.
         */
        public static final void applyProxyParams(Builder $this, Uri uri, Builder destinationBuilder) {
            $this.addProxyParams(uri, destinationBuilder);
        }

        /**
         * Sets hopDeal from isHopReductionDeal in the home page item's metadata; a missing item or
         * missing metadata gives null, which goes to isTrue. homePageItem is read at call time, so
         * setting the item later does not update hopDeal.
         */
        public final void updateHopDeal() {
            Boolean hopReductionDeal;
            DealsMetaData metaData;
            HomePageItem homePageItem = this.homePageItem;
            if (homePageItem == null || (metaData = homePageItem.metaData) == null) {
                hopReductionDeal = null;
            } else {
                hopReductionDeal = metaData.isHopReductionDeal;
            }
            this.hopDeal = BooleanUtils.isTrue(hopReductionDeal);
        }

        /**
         * Accepts null, unlike the setSearchText on SearchResultInitData.
         */
        public final void setSearchText(String searchText) {
            this.searchText = searchText;
        }
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in the exact order CREATOR reads them. A nullable Boolean or Integer becomes a
     * 1 flag followed by the value, or a lone 0. Strings go through writeString, and nested
     * objects through writeParcelable with the same flags.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkParameterIsNotNull(out, "out");
        out.writeParcelable(this.checkInDate, flags);
        out.writeParcelable(this.checkOutDate, flags);
        out.writeParcelable(this.roomsConfig, flags);
        // No presence flag here: filterStore is always set and writes its own layout, which
        // FilterStore.CREATOR reads back.
        this.filterStore.writeToParcel(out, flags);
        out.writeString(this.checkInTime);
        out.writeString(this.checkOutTime);
        out.writeString(this.searchText);
        Boolean showShortlist = this.showShortlist;
        if (showShortlist != null) {
            out.writeInt(1);
            out.writeInt(showShortlist.booleanValue() ? 1 : 0);
        } else {
            out.writeInt(0);
        }
        Boolean showShortlistCount = this.showShortlistCount;
        if (showShortlistCount != null) {
            out.writeInt(1);
            out.writeInt(showShortlistCount.booleanValue() ? 1 : 0);
        } else {
            out.writeInt(0);
        }
        out.writeString(this.coupon);
        Integer pageOffset = this.pageOffset;
        if (pageOffset != null) {
            out.writeInt(1);
            out.writeInt(pageOffset.intValue());
        } else {
            out.writeInt(0);
        }
        Integer perPageCount = this.perPageCount;
        if (perPageCount != null) {
            out.writeInt(1);
            out.writeInt(perPageCount.intValue());
        } else {
            out.writeInt(0);
        }
        // Maps are written as 1, the size, then each key and value in iteration order; a null map
        // is a lone 0.
        Map<String, String> additionalParams = this.additionalParams;
        if (additionalParams != null) {
            out.writeInt(1);
            out.writeInt(additionalParams.size());
            for (Map.Entry<String, String> entry : additionalParams.entrySet()) {
                out.writeString(entry.getKey());
                out.writeString(entry.getValue());
            }
        } else {
            out.writeInt(0);
        }
        out.writeString(this.shortlistShareId);
        Boolean nearbySearch = this.nearbySearch;
        if (nearbySearch != null) {
            out.writeInt(1);
            out.writeInt(nearbySearch.booleanValue() ? 1 : 0);
        } else {
            out.writeInt(0);
        }
        out.writeString(this.slotName);
        // Written bare with no flag, matching the single readInt in CREATOR; the same holds for
        // hopDeal and searchRedirection.
        out.writeInt(this.slotValidity);
        Integer numberOfNights = this.numberOfNights;
        if (numberOfNights != null) {
            out.writeInt(1);
            out.writeInt(numberOfNights.intValue());
        } else {
            out.writeInt(0);
        }
        Boolean corporateMode = this.corporateMode;
        if (corporateMode != null) {
            out.writeInt(1);
            out.writeInt(corporateMode.booleanValue() ? 1 : 0);
        } else {
            out.writeInt(0);
        }
        out.writeInt(this.hopDeal ? 1 : 0);
        Boolean localitySearch = this.localitySearch;
        if (localitySearch != null) {
            out.writeInt(1);
            out.writeInt(localitySearch.booleanValue() ? 1 : 0);
        } else {
            out.writeInt(0);
        }
        Boolean filterOnCorporateWallet = this.filterOnCorporateWallet;
        if (filterOnCorporateWallet != null) {
            out.writeInt(1);
            out.writeInt(filterOnCorporateWallet.booleanValue() ? 1 : 0);
        } else {
            out.writeInt(0);
        }
        out.writeString(this.sortOn);
        Boolean sortTypeDescending = this.sortTypeDescending;
        if (sortTypeDescending != null) {
            out.writeInt(1);
            out.writeInt(sortTypeDescending.booleanValue() ? 1 : 0);
        } else {
            out.writeInt(0);
        }
        out.writeParcelable(this.homePageItem, flags);
        Integer intentMode = this.intentMode;
        if (intentMode != null) {
            out.writeInt(1);
            out.writeInt(intentMode.intValue());
        } else {
            out.writeInt(0);
        }
        Boolean currentLocationSearch = this.currentLocationSearch;
        if (currentLocationSearch != null) {
            out.writeInt(1);
            out.writeInt(currentLocationSearch.booleanValue() ? 1 : 0);
        } else {
            out.writeInt(0);
        }
        out.writeInt(this.searchRedirection ? 1 : 0);
        Boolean oyoWizard = this.oyoWizard;
        if (oyoWizard != null) {
            out.writeInt(1);
            out.writeInt(oyoWizard.booleanValue() ? 1 : 0);
        } else {
            out.writeInt(0);
        }
        Boolean oyoMoneyIncluded = this.oyoMoneyIncluded;
        if (oyoMoneyIncluded != null) {
            out.writeInt(1);
            out.writeInt(oyoMoneyIncluded.booleanValue() ? 1 : 0);
        } else {
            out.writeInt(0);
        }
        Integer searchCountryId = this.searchCountryId;
        if (searchCountryId != null) {
            out.writeInt(1);
            out.writeInt(searchCountryId.intValue());
        } else {
            out.writeInt(0);
        }
        out.writeString(this.correlationId);
        Boolean dealFlow = this.dealFlow;
        if (dealFlow != null) {
            out.writeInt(1);
            out.writeInt(dealFlow.booleanValue() ? 1 : 0);
        } else {
            out.writeInt(0);
        }
        out.writeString(this.userFlow);
        // Same flag, size and elements layout as the maps, with each element written through
        // writeParcelable.
        List<Parcelable> listOfBaseModelConfigs = this.listOfBaseModelConfigs;
        if (listOfBaseModelConfigs != null) {
            out.writeInt(1);
            out.writeInt(listOfBaseModelConfigs.size());
            for (Parcelable parcelable : listOfBaseModelConfigs) {
                out.writeParcelable(parcelable, flags);
            }
        } else {
            out.writeInt(0);
        }
        Map<String, String> proxyParams = this.proxyParams;
        if (proxyParams != null) {
            out.writeInt(1);
            out.writeInt(proxyParams.size());
            for (Map.Entry<String, String> entry2 : proxyParams.entrySet()) {
                out.writeString(entry2.getKey());
                out.writeString(entry2.getValue());
            }
            // Returning here skips the trailing writeInt(0) that marks a null proxyParams.
            return;
        }
        out.writeInt(0);
    }

    /**
     * Has no members beyond its constructors; the static Companion field holds the only instance
     * created here.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
