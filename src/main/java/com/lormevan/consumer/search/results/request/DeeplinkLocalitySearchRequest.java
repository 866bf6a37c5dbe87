/*
 * A locality search opened from a deeplink that may carry SearchParams. With params, the
 * constructor folds them into the inherited filters and prefers a non-empty params search text.
 * buildSearchObject takes the parent's object, merges the params into it and sets the requested
 * coupon to the deeplink coupon. searchParams is parceled after LocalitySearchRequest's fields.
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

public class DeeplinkLocalitySearchRequest extends com.lormevan.consumer.search.results.request.LocalitySearchRequest {
    public SearchParams searchParams;

    public DeeplinkLocalitySearchRequest(GoogleLocation location, SearchDate checkInDate,
                                         SearchDate checkOutDate, RoomsConfig roomsConfig) {
        // Leaves searchParams null, so the merge receives null and requestedCoupon becomes null
        // when the object is built.
        super(location, checkInDate, checkOutDate, roomsConfig);
    }

    public DeeplinkLocalitySearchRequest(GoogleLocation location, SearchParams
            searchParams, SearchDate checkInDate,
                                         SearchDate checkOutDate, RoomsConfig roomsConfig) {
        super(location, checkInDate, checkOutDate, roomsConfig);
        this.searchParams = searchParams;
        // searchParams is dereferenced here and on the next line, so this constructor requires
        // non-null params.
        this.filters = SearchUtils.applyParamsToFilters(filters, searchParams);
        // An empty params search text keeps the text set by LocalitySearchRequest; a non-empty one
        // replaces it.
        if (!StringUtils4.isEmpty(searchParams.searchText)) {
            setSearchText(searchParams.searchText);
        }
    }

    public DeeplinkLocalitySearchRequest(Parcel in) {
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
        // The merge runs on the parent's finished object, so values from the params can override
        // what the parent built.
        searchObject = SearchUtils.mergeSearchObject(searchObject, searchParams);
        // Set after the merge, so the deeplink coupon, or null, always replaces any coupon the
        // merge produced.
        searchObject.requestedCoupon = searchParams != null ? searchParams.deeplinkCoupon : null;
        return searchObject;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        // Parent fields first, then searchParams, matching the Parcel constructor.
        out.writeParcelable(searchParams, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DeeplinkLocalitySearchRequest> CREATOR = new Creator<DeeplinkLocalitySearchRequest>() {
        @Override
        public DeeplinkLocalitySearchRequest createFromParcel(Parcel in) {
            return new DeeplinkLocalitySearchRequest(in);
        }

        @Override
        public DeeplinkLocalitySearchRequest[] newArray(int size) {
            return new DeeplinkLocalitySearchRequest[size];
        }
    };
}
