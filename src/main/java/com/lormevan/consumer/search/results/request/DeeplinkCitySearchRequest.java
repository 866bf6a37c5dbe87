/*
 * A city search opened from a deeplink that carries the SearchParams parsed from it. When params
 * are supplied, the constructor folds them into the filters and lets a non-empty params search
 * text replace the city name. buildSearchObject merges the params into the built object and sets
 * the requested coupon to the deeplink coupon. searchParams is parceled after CitySearchRequest's
 * fields.
 */
package com.lormevan.consumer.search.results.request;

import android.os.Parcel;

import com.lormevan.consumer.api.model.HotelSearchObject;
import com.lormevan.consumer.api.model.RoomsConfig;
import com.lormevan.consumer.api.model.SearchDate;
import com.lormevan.consumer.api.model.SearchParams;

import unnamed.SearchUtils;
import unnamed.StringUtils4;

public class DeeplinkCitySearchRequest extends com.lormevan.consumer.search.results.request.CitySearchRequest {
    public SearchParams searchParams;

    public DeeplinkCitySearchRequest(String name, int cityId, SearchDate checkInDate,
                                     SearchDate checkOutDate, RoomsConfig roomsConfig) {
        // Leaves searchParams null, so buildSearchObject later passes null to mergeSearchObject
        // and sets requestedCoupon to null.
        super(name, cityId, checkInDate, checkOutDate, roomsConfig);
    }

    public DeeplinkCitySearchRequest(String cityName, int cityId, SearchParams searchParams,
                                     SearchDate checkInDate, SearchDate checkOutDate,
                                     RoomsConfig roomsConfig) {
        super(cityName, cityId, checkInDate, checkOutDate, roomsConfig);
        this.searchParams = searchParams;
        // searchParams is dereferenced here and on the next line, so this constructor needs
        // non-null params.
        this.filters = SearchUtils.applyParamsToFilters(filters, searchParams);
        // The search text falls back to the city name set by the parent; for example, a params
        // searchText of "resort" replaces it, while an empty one keeps the city name.
        if (!StringUtils4.isEmpty(searchParams.searchText)) {
            setSearchText(searchParams.searchText);
        }
    }

    public DeeplinkCitySearchRequest(Parcel in) {
        super(in);
        searchParams = in.readParcelable(SearchParams.class.getClassLoader());
    }

    @Override
    public int getType() {
        // adds the deeplink flag
        return super.getType() | 0x40;
    }

    @Override
    public HotelSearchObject buildSearchObject() {
        HotelSearchObject searchObject = SearchUtils.mergeSearchObject(super.buildSearchObject(),
                searchParams);
        // Overwrites any coupon the merge produced; with null searchParams the coupon ends up
        // null.
        searchObject.requestedCoupon = searchParams != null ? searchParams.deeplinkCoupon : null;
        return searchObject;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        // Written after the parent fields, matching the Parcel constructor's read order.
        out.writeParcelable(searchParams, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DeeplinkCitySearchRequest> CREATOR = new Creator<DeeplinkCitySearchRequest>() {
        @Override
        public DeeplinkCitySearchRequest createFromParcel(Parcel in) {
            return new DeeplinkCitySearchRequest(in);
        }

        @Override
        public DeeplinkCitySearchRequest[] newArray(int size) {
            return new DeeplinkCitySearchRequest[size];
        }
    };
}
