/*
 * A search request built from SearchParams, or from a list of SearchParamsConfig parsed into
 * SearchParams, rather than from a city or a location. The dates and rooms come from the params,
 * the rest of the params is applied to the request through SearchUtils, and a non-empty params
 * search text replaces the one passed in. As a LocationProvider it reports the locality selected
 * in its filters, or a zero location when there is none. Only SearchRequest's fields are parceled.
 */
package com.lormevan.consumer.search.results.request;

import android.os.Parcel;

import com.lormevan.consumer.api.model.ApiDataInfo;
import com.lormevan.consumer.api.model.RoomsConfig;
import com.lormevan.consumer.api.model.SearchDate;
import com.lormevan.consumer.api.model.SearchParams;
import com.lormevan.consumer.api.model.SearchParamsConfig;

import google.place.details.model.GoogleLocation;

import java.util.List;

import unnamed.LocationProvider;
import unnamed.SearchUtils;
import unnamed.StringUtils4;

public class FilterSortValsSearchRequest extends com.lormevan.consumer.search.results.request.SearchRequest implements LocationProvider {
    @Override
    public int getType() {
        // type of a filter/sort values search
        return 256;
    }

    public FilterSortValsSearchRequest(String searchText, List<SearchParamsConfig> searchParamsConfigList,
                                       SearchDate checkInDate, SearchDate checkOutDate, RoomsConfig roomsConfig) {
        // Parses the config list into SearchParams and delegates to the two-argument constructor.
        this(searchText, SearchParams.parse(searchParamsConfigList));
    }

    public FilterSortValsSearchRequest(String searchText, SearchParams searchParams) {
        super(searchParams.getCheckInDate(), searchParams.getCheckOutDate(), searchParams.getRoomsConfig());
        // Runs after super, so the params are applied on top of the state SearchRequest's
        // constructor set up.
        SearchUtils.applyParamsToRequest(this, searchParams);
        // For example, a params searchText of "resort" beats the argument, while an empty one
        // keeps the argument.
        searchText = !StringUtils4.isEmpty(searchParams.searchText) ? searchParams.searchText : searchText;
        setSearchText(searchText);
    }

    public FilterSortValsSearchRequest(Parcel in) {
        super(in);
    }

    public boolean hasSelectedLocality() {
        // getFilters() is dereferenced, so the request must have filters.
        ApiDataInfo locData = getFilters().selectedLocalityData;
        return locData != null;
    }

    @Override
    public GoogleLocation getLocation() {
        if (hasSelectedLocality()) {
            ApiDataInfo locData = getFilters().selectedLocalityData;
            // GoogleLocation receives the longitude first and the latitude second, together with
            // the locality name.
            return new GoogleLocation(locData.lng, locData.lat, locData.name);
        }
        // Without a selected locality the location is 0.0, 0.0 with a null name.
        return new GoogleLocation(0.0, 0.0, null);
    }

    @Override
    public void writeToParcel(Parcel out, int i) {
        // Writes only the parent's fields, which is all the Parcel constructor reads.
        super.writeToParcel(out, i);
    }

    /**
     * Lets Android recreate the request from a parcel through the Parcel constructor.
     */
    public static final Creator<FilterSortValsSearchRequest> CREATOR = new Creator<FilterSortValsSearchRequest>() {
        @Override
        public FilterSortValsSearchRequest createFromParcel(Parcel in) {
            return new FilterSortValsSearchRequest(in);
        }

        @Override
        public FilterSortValsSearchRequest[] newArray(int size) {
            return new FilterSortValsSearchRequest[size];
        }
    };
}
