/*
 * A locality search built from a GoogleLocation and deeplink SearchParams. The constructor folds
 * the params into the inherited filters and uses a non-empty params search text. buildSearchObject
 * merges the params into the parent's object and sets the requested coupon from the deeplink.
 * searchParams is parceled after LocalitySearchRequest's fields.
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

public class DeeplinkMapSearchRequest extends com.lormevan.consumer.search.results.request.LocalitySearchRequest {
    public SearchParams searchParams;

    public DeeplinkMapSearchRequest(GoogleLocation location, SearchParams
            searchParams, SearchDate checkInDate,
                                    SearchDate checkOutDate, RoomsConfig roomsConfig) {
        super(location, checkInDate, checkOutDate, roomsConfig);
        this.searchParams = searchParams;
        // searchParams is dereferenced here and on the next line, so the only constructor that
        // takes params needs them non-null.
        this.filters = SearchUtils.applyParamsToFilters(filters, searchParams);
        // When the params search text is empty, the text set by LocalitySearchRequest stays in
        // place.
        if (!StringUtils4.isEmpty(searchParams.searchText)) {
            setSearchText(searchParams.searchText);
        }
    }

    public DeeplinkMapSearchRequest(Parcel in) {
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
        // Merging after the parent build lets the params override what LocalitySearchRequest
        // produced.
        searchObject = SearchUtils.mergeSearchObject(searchObject, searchParams);
        // The deeplink coupon, or null when searchParams is null, always replaces any merged
        // coupon.
        searchObject.requestedCoupon = searchParams != null ? searchParams.deeplinkCoupon : null;
        return searchObject;
    }

    @Override
    public void writeToParcel(Parcel out, int i) {
        super.writeToParcel(out, i);
        // Written after the parent fields so the Parcel constructor reads it back in the same
        // position.
        out.writeParcelable(searchParams, i);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DeeplinkMapSearchRequest> CREATOR = new Creator<DeeplinkMapSearchRequest>() {
        @Override
        public DeeplinkMapSearchRequest createFromParcel(Parcel in) {
            return new DeeplinkMapSearchRequest(in);
        }

        @Override
        public DeeplinkMapSearchRequest[] newArray(int size) {
            return new DeeplinkMapSearchRequest[size];
        }
    };
}
