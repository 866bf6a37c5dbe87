/*
 * A current-location search opened from a deeplink. It builds on CurrentLocationSearchRequest,
 * folds the deeplink's SearchParams into the filters the parent set up, and uses the params'
 * search text when one is present. buildSearchObject marks the object as a nearby search, merges
 * the params and takes the requested coupon from the deeplink. searchParams is parceled after the
 * parent's fields.
 */
package com.lormevan.consumer.search.results.request;

import android.os.Parcel;

import com.lormevan.consumer.api.model.HotelSearchObject;
import com.lormevan.consumer.api.model.RoomsConfig;
import com.lormevan.consumer.api.model.SearchDate;
import com.lormevan.consumer.api.model.SearchParams;

import google.place.details.model.GoogleLocation;

import unnamed.SearchUtils;
import unnamed.StringUtils4;

public class DeeplinkCurrentLocationSearchRequest extends com.lormevan.consumer.search.results.request.CurrentLocationSearchRequest {
    public SearchParams searchParams;

    public DeeplinkCurrentLocationSearchRequest(GoogleLocation location, SearchParams searchParams,
                                                SearchDate checkInDate, SearchDate checkOutDate,
                                                RoomsConfig roomsConfig) {
        // The parent's four-argument constructor starts from a new Filters, so the params are
        // applied onto empty filters.
        super(location, checkInDate, checkOutDate, roomsConfig);
        this.searchParams = searchParams;
        this.filters = SearchUtils.applyParamsToFilters(filters, searchParams);
        // searchParams must be non-null here; an empty params search text keeps whatever search
        // text the parents set.
        if (!StringUtils4.isEmpty(searchParams.searchText)) {
            setSearchText(searchParams.searchText);
        }
    }

    public DeeplinkCurrentLocationSearchRequest(Parcel in) {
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
        HotelSearchObject searchObject = super.buildSearchObject();
        // Set on the object passed to mergeSearchObject, so the object that the merge returns
        // decides the final flag.
        searchObject.isNearbySearch = true;
        searchObject = SearchUtils.mergeSearchObject(searchObject, searchParams);
        // Overwrites any coupon the merge produced; with null searchParams the coupon is null.
        searchObject.requestedCoupon = searchParams != null ? searchParams.deeplinkCoupon : null;
        return searchObject;
    }

    @Override
    public void writeToParcel(Parcel out, int i) {
        super.writeToParcel(out, i);
        // Written after the parent fields, matching the Parcel constructor's read order.
        out.writeParcelable(searchParams, i);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DeeplinkCurrentLocationSearchRequest> CREATOR = new Creator<DeeplinkCurrentLocationSearchRequest>() {
        @Override
        public DeeplinkCurrentLocationSearchRequest createFromParcel(Parcel in) {
            return new DeeplinkCurrentLocationSearchRequest(in);
        }

        @Override
        public DeeplinkCurrentLocationSearchRequest[] newArray(int size) {
            return new DeeplinkCurrentLocationSearchRequest[size];
        }
    };
}
