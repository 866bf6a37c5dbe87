/*
 * A city search opened from a deeplink that carries tags and SearchParams. The constructor folds
 * the params into the filters and picks the search text from the tags and the params text.
 * buildSearchObject puts the tags on the parent's object, merges the params into it and takes the
 * requested coupon from the deeplink. tags and searchParams are parceled, in that order, after
 * CitySearchRequest's fields.
 */
package com.lormevan.consumer.search.results.request;

import android.os.Parcel;

import com.lormevan.consumer.api.model.HotelSearchObject;
import com.lormevan.consumer.api.model.RoomsConfig;
import com.lormevan.consumer.api.model.SearchDate;
import com.lormevan.consumer.api.model.SearchParams;

import unnamed.SearchUtils;
import unnamed.StringUtils4;

public class DeeplinkTagCitySearchRequest extends com.lormevan.consumer.search.results.request.CitySearchRequest {
    public String tags;
    public SearchParams searchParams;

    public DeeplinkTagCitySearchRequest(String cityName, int cityId, String tags,
                                        SearchParams searchParams, SearchDate checkInDate,
                                        SearchDate checkOutDate,
                                        RoomsConfig roomsConfig) {
        super(cityName, cityId, checkInDate, checkOutDate, roomsConfig);
        this.tags = tags;
        this.searchParams = searchParams;
        // searchParams is dereferenced here and below, so this constructor needs non-null params.
        this.filters = SearchUtils.applyParamsToFilters(filters, searchParams);
        // The params text is applied last, so it wins when both are present; for example, tags
        // "pool" with searchText "resort" give "resort", and with both empty the city name stays.
        if (!StringUtils4.isEmpty(tags)) {
            setSearchText(tags);
        }
        if (!StringUtils4.isEmpty(searchParams.searchText)) {
            setSearchText(searchParams.searchText);
        }
    }

    public DeeplinkTagCitySearchRequest(Parcel in) {
        super(in);
        tags = in.readString();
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
        // The tags are set before the merge, so the object that mergeSearchObject returns decides
        // the final tags.
        searchObject.tags = tags;
        searchObject = SearchUtils.mergeSearchObject(searchObject, searchParams);
        // Overwrites any merged coupon; with null searchParams it is null.
        searchObject.requestedCoupon = searchParams != null ? searchParams.deeplinkCoupon : null;
        return searchObject;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        // Written as tags and then searchParams, the same order the Parcel constructor reads.
        out.writeString(tags);
        out.writeParcelable(searchParams, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DeeplinkTagCitySearchRequest> CREATOR = new Creator<DeeplinkTagCitySearchRequest>() {
        @Override
        public DeeplinkTagCitySearchRequest createFromParcel(Parcel in) {
            return new DeeplinkTagCitySearchRequest(in);
        }

        @Override
        public DeeplinkTagCitySearchRequest[] newArray(int size) {
            return new DeeplinkTagCitySearchRequest[size];
        }
    };
}
