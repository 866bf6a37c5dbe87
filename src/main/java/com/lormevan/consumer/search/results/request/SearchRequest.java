/*
 * Base for the hotel search request types: it holds the shared query state (city, dates, rooms,
 * filters, sorting, paging, wallet and shortlist flags, time slot and extra query params), set
 * through plain setters. buildSearchObject turns that state into a HotelSearchObject; subclasses
 * extend it by calling super first and then adding or overriding fields. Parcelling writes the
 * base fields in a fixed order that SearchRequest(Parcel) reads back. Subclasses append their own
 * fields after super.writeToParcel and read them after super(in), so both sides must change
 * together.
 */
package com.lormevan.consumer.search.results.request;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.lormevan.consumer.api.model.ApiDataInfo;
import com.lormevan.consumer.api.model.Filters;
import com.lormevan.consumer.api.model.HotelListResponse;
import com.lormevan.consumer.api.model.HotelSearchObject;
import com.lormevan.consumer.api.model.RoomsConfig;
import com.lormevan.consumer.api.model.SearchDate;
import com.lormevan.consumer.api.model.SearchParams;

import google.place.details.model.GoogleLocation;

import java.util.HashMap;
import java.util.Map;

public abstract class SearchRequest implements Parcelable {

    public String city;
    public int cityId;
    public String region;
    public int sourceType;
    public String searchText;
    public SearchDate checkInDate;
    public SearchDate checkOutDate;
    public RoomsConfig roomsConfig;
    public Filters filters;
    public boolean filterOnCorporateWallet;
    public boolean corporateWallet;
    public boolean disableRedirection;
    public String sortOn;
    /**
     * Boxed so that null can mean no sort direction was chosen; it is parcelled as a three-valued
     * byte.
     */
    public Boolean ascending;
    public int pageIndex;
    public int perPageCount;
    public boolean showShortlisted;
    public String checkInTime;
    public String checkOutTime;
    public String slotName;
    /**
     * Stays -1 until setSearchType or unparcelling sets it; buildSearchObject does not copy it.
     */
    public int searchType = -1;
    /**
     * Extra query params passed through to the search object; null unless set, but never null
     * after unparcelling.
     */
    public Map<String, String> additionalQueryParams;


    public SearchRequest(SearchDate checkInDate, SearchDate checkOutDate, RoomsConfig roomsConfig) {
        this.checkInDate = checkInDate;
        this.checkOutDate = checkOutDate;
        this.roomsConfig = roomsConfig;
        // Starts with an empty Filters and a page size of 10, while pageIndex starts at 0.
        this.filters = new Filters();
        this.perPageCount = 10;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setFilterOnCorporateWallet(boolean filterOnCorporateWallet) {
        this.filterOnCorporateWallet = filterOnCorporateWallet;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setDates(SearchDate checkInDate, SearchDate checkOutDate) {
        this.checkInDate = checkInDate;
        this.checkOutDate = checkOutDate;
    }

    public void setDisableRedirection(boolean disableRedirection) {
        this.disableRedirection = disableRedirection;
    }

    public void setCorporateWallet(boolean corporateWallet) {
        this.corporateWallet = corporateWallet;
    }

    public void setFilters(Filters filters) {
        this.filters = filters;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPerPageCount(int perPageCount) {
        this.perPageCount = perPageCount;
    }

    public void setRoomsConfig(RoomsConfig roomsConfig) {
        this.roomsConfig = roomsConfig;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    public void setShowShortlisted(boolean showShortlisted) {
        this.showShortlisted = showShortlisted;
    }

    public void setSlotName(String slotName) {
        this.slotName = slotName;
    }

    public void setSearchType(int searchType) {
        this.searchType = searchType;
    }

    public void setAscending(Boolean ascending) {
        this.ascending = ascending;
    }

    public void setSortOn(String sortOn) {
        this.sortOn = sortOn;
    }

    public String getCheckInTime() {
        return checkInTime;
    }

    public String getCheckOutTime() {
        return checkOutTime;
    }

    public int getCityId() {
        return cityId;
    }

    public String getCity() {
        return city;
    }

    public int getSourceType() {
        return sourceType;
    }

    public SearchDate getCheckInDate() {
        return checkInDate;
    }

    public SearchDate getCheckOutDate() {
        return checkOutDate;
    }

    public RoomsConfig getRoomsConfig() {
        return roomsConfig;
    }

    public String getSearchText() {
        return searchText;
    }

    public String getRegion() {
        return region;
    }

    public Filters getFilters() {
        return filters;
    }

    /**
     * Type code of the concrete request; some subclasses return a constant, while
     * KeywordSearchRequest returns a mutable field.
     */
    public abstract int getType();

    public HotelSearchObject buildSearchObject() {
        HotelSearchObject hotelSearchObject = new HotelSearchObject();
        // Dates, rooms, times and slot go into a fresh SearchParams rather than into the search
        // object itself.
        SearchParams searchParams = new SearchParams();
        searchParams.setRoomsConfig(roomsConfig);
        searchParams.setDates(checkInDate, checkOutDate);
        searchParams.setCheckInTime(checkInTime);
        searchParams.setCheckOutTime(checkOutTime);
        searchParams.setSlotName(slotName);
        // The map reference is assigned, not copied, so later changes to it show in the built
        // object.
        if (this.additionalQueryParams != null) {
            hotelSearchObject.additionalQueryParams = this.additionalQueryParams;
        }
        // Redirection is only ever switched off here; when the flag is false, SearchParams keeps
        // its own default.
        if (disableRedirection) {
            searchParams.requestSearchRedirection = false;
        }
        hotelSearchObject.searchParams = searchParams;
        hotelSearchObject.city = city;
        // Zero or negative ids leave cityId unset; for example, 12 becomes the string "12".
        if (cityId > 0) {
            hotelSearchObject.cityId = Integer.toString(cityId);
        }
        hotelSearchObject.filters = filters;

        // A selected locality in the filters becomes the object's location; subclasses may
        // overwrite it afterwards.
        if (filters != null && filters.selectedLocalityData != null) {
            ApiDataInfo apiData = filters.selectedLocalityData;

            hotelSearchObject.location = new GoogleLocation(apiData.lng, apiData.lat, apiData.name, 0);
        }

        // Wallet filtering is three-valued on the object: null when filtering is off, otherwise
        // the corporateWallet flag.
        if (filterOnCorporateWallet) {
            hotelSearchObject.shouldFilterOnCorporateWallet = corporateWallet;
        } else {
            hotelSearchObject.shouldFilterOnCorporateWallet = null;
        }

        // An empty or null sort key and a null ascending leave the object's own defaults
        // untouched.
        if (!TextUtils.isEmpty(sortOn)) {
            hotelSearchObject.sortOn = sortOn;
        }
        if (ascending != null) {
            hotelSearchObject.ascending = ascending;
        }
        // Paging values are always copied, including the defaults 0 and 10.
        hotelSearchObject.pageIndex = pageIndex;
        hotelSearchObject.perPageCount = perPageCount;
        // Must come after searchParams is attached, because it writes through
        // hotelSearchObject.searchParams.
        hotelSearchObject.searchParams.showShortlisted = showShortlisted;
        return hotelSearchObject;
    }

    // Called with the hotel list response; subclasses may update the request from it.
    public void applyListResponse(HotelListResponse hotelListResponse) {
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getPerPageCount() {
        return perPageCount;
    }

    public String getSlotName() {
        return slotName;
    }

    public int getSearchType() {
        return searchType;
    }

    public Boolean getAscending() {
        return ascending;
    }

    public String getSortOn() {
        return sortOn;
    }

    public boolean isFilterOnCorporateWallet() {
        return filterOnCorporateWallet;
    }

    public boolean isCorporateWallet() {
        return corporateWallet;
    }

    public boolean isShowShortlisted() {
        return showShortlisted;
    }

    public void setAdditionalQueryParams(Map<String, String> queryParams) {
        this.additionalQueryParams = queryParams;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here is the wire format: SearchRequest(Parcel) reads the same sequence,
        // and subclasses write their fields after it.
        dest.writeString(city);
        dest.writeInt(cityId);
        dest.writeString(region);
        dest.writeInt(sourceType);
        dest.writeString(searchText);
        dest.writeParcelable(checkInDate, flags);
        dest.writeParcelable(checkOutDate, flags);
        dest.writeParcelable(roomsConfig, flags);
        dest.writeParcelable(filters, flags);
        // Each boolean is written as one byte, 1 for true and 0 for false.
        dest.writeByte(filterOnCorporateWallet ? (byte) 1 : 0);
        dest.writeByte(corporateWallet ? (byte) 1 : 0);
        dest.writeByte(disableRedirection ? (byte) 1 : 0);
        dest.writeString(sortOn);
        // 0 = null, 1 = true, 2 = false
        dest.writeByte(ascending == null ? 0 : (ascending ? (byte) 1 : (byte) 2));
        dest.writeInt(pageIndex);
        dest.writeInt(perPageCount);
        dest.writeByte(showShortlisted ? (byte) 1 : 0);
        dest.writeString(checkInTime);
        dest.writeString(checkOutTime);
        dest.writeInt(searchType);
        dest.writeString(slotName);
        dest.writeMap(additionalQueryParams);
    }

    public void setCheckInTime(String checkInTime) {
        this.checkInTime = checkInTime;
    }

    public void setCheckOutTime(String checkOutTime) {
        this.checkOutTime = checkOutTime;
    }

    public SearchRequest(Parcel in) {
        city = in.readString();
        cityId = in.readInt();
        region = in.readString();
        sourceType = in.readInt();
        searchText = in.readString();
        checkInDate = in.readParcelable(SearchDate.class.getClassLoader());
        checkOutDate = in.readParcelable(SearchDate.class.getClassLoader());
        roomsConfig = in.readParcelable(RoomsConfig.class.getClassLoader());
        filters = in.readParcelable(Filters.class.getClassLoader());
        filterOnCorporateWallet = in.readByte() != 0;
        corporateWallet = in.readByte() != 0;
        disableRedirection = in.readByte() != 0;
        sortOn = in.readString();
        byte tmpAscending = in.readByte();
        // Any byte other than 0 or 1 reads as false, so the written 2 restores false.
        ascending = tmpAscending == 0 ? null : tmpAscending == 1;
        pageIndex = in.readInt();
        perPageCount = in.readInt();
        showShortlisted = in.readByte() != 0;
        checkInTime = in.readString();
        checkOutTime = in.readString();
        searchType = in.readInt();
        slotName = in.readString();
        // The field is always null at this point, so a new HashMap is always created and filled,
        // and the restored request never holds a null map.
        if (additionalQueryParams == null)
            additionalQueryParams = new HashMap<String, String>();
        in.readMap(additionalQueryParams, String.class.getClassLoader());
    }
}
