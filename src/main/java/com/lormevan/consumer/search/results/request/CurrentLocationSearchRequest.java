/*
 * A locality search centred on a GoogleLocation that stands for the current position. It reuses
 * LocalitySearchRequest for construction, parceling and building the search object. It adds the
 * 0x20 bit to the type and marks the built search object as a nearby search. It has no parceled
 * fields of its own, so its parcel layout is the same as its parent's.
 */
package com.lormevan.consumer.search.results.request;

import android.os.Parcel;

import com.lormevan.consumer.api.model.Filters;
import com.lormevan.consumer.api.model.HotelSearchObject;
import com.lormevan.consumer.api.model.RoomsConfig;
import com.lormevan.consumer.api.model.SearchDate;

import google.place.details.model.GoogleLocation;

public class CurrentLocationSearchRequest extends com.lormevan.consumer.search.results.request.LocalitySearchRequest {
    public CurrentLocationSearchRequest(GoogleLocation location, SearchDate checkInDate, SearchDate checkOutDate,
                                        RoomsConfig roomsConfig) {
        // Convenience path that starts from a new, empty Filters instance.
        this(location, checkInDate, checkOutDate, roomsConfig, new com.lormevan.consumer.api.model.Filters());
    }

    public CurrentLocationSearchRequest(GoogleLocation location, SearchDate checkInDate, SearchDate checkOutDate,
                                        RoomsConfig roomsConfig, Filters filters) {
        super(location, checkInDate, checkOutDate, roomsConfig);
        // Replaces whatever filters the parent constructor set with the given instance, so
        // existing filters can be carried into a current-location search.
        this.filters = filters;
    }

    public CurrentLocationSearchRequest(Parcel in) {
        super(in);
    }

    @Override
    public int getType() {
        // adds the current location flag
        return super.getType() | 0x20;
    }

    @Override
    public com.lormevan.consumer.api.model.HotelSearchObject buildSearchObject() {
        HotelSearchObject searchObject = super.buildSearchObject();
        // Set after the parent builds the object, so every request of this type reports a nearby
        // search whatever the parent left in the flag.
        searchObject.isNearbySearch = true;
        return searchObject;
    }

    @Override
    public void writeToParcel(Parcel out, int i) {
        // Writes only the parent's fields, the same set the Parcel constructor reads back.
        super.writeToParcel(out, i);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CurrentLocationSearchRequest> CREATOR = new Creator<CurrentLocationSearchRequest>() {
        @Override
        public CurrentLocationSearchRequest createFromParcel(Parcel in) {
            return new CurrentLocationSearchRequest(in);
        }

        @Override
        public CurrentLocationSearchRequest[] newArray(int size) {
            return new CurrentLocationSearchRequest[size];
        }
    };
}
