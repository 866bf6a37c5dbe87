/*
 * A city-based hotel search request that adds an optional place id to SearchRequest. It can be
 * built from a city name plus a source type, from a city name plus a numeric city id, or from a
 * parcel. When the search object is built, placeId and sourceType are copied into its filters.
 * Subclasses call super in their constructors, buildSearchObject and writeToParcel, so the fields
 * parceled here always come before any subclass fields.
 */
package com.lormevan.consumer.search.results.request;

import android.os.Parcel;

import com.lormevan.consumer.api.model.Filters;
import com.lormevan.consumer.api.model.HotelSearchObject;
import com.lormevan.consumer.api.model.LocationType;
import com.lormevan.consumer.api.model.RoomsConfig;
import com.lormevan.consumer.api.model.SearchDate;

public class CitySearchRequest extends com.lormevan.consumer.search.results.request.SearchRequest {
    public String placeId;

    /**
     * The city name becomes both the region and the search text; the city and cityId fields are
     * not set by this path.
     */
    public CitySearchRequest(String cityName, int newSourceType, @LocationType int locationType,
                             SearchDate checkInDate, SearchDate checkOutDate, RoomsConfig roomsConfig) {
        super(checkInDate, checkOutDate, roomsConfig);
        setSourceType(newSourceType);
        setRegion(cityName);
        setSearchText(cityName);
    }

    /**
     * Sets the inherited city and cityId fields directly instead of a region, so the city is
     * identified by id, while the name still becomes the search text.
     */
    public CitySearchRequest(String cityName, int cityId, SearchDate checkInDate, SearchDate checkOutDate,
                             RoomsConfig roomsConfig) {
        super(checkInDate, checkOutDate, roomsConfig);
        this.city = cityName;
        this.cityId = cityId;
        setSearchText(cityName);
    }

    /**
     * Restores the request from a parcel. placeId is read after the inherited fields.
     */
    public CitySearchRequest(Parcel in) {
        super(in);
        placeId = in.readString();
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    @Override
    public int getType() {
        // base type flag of a city search
        return 1;
    }

    @Override
    public com.lormevan.consumer.api.model.HotelSearchObject buildSearchObject() {
        HotelSearchObject searchObject = super.buildSearchObject();
        Filters filters = searchObject.filters;
        // When the superclass produced no Filters, the object is returned unchanged, so placeId
        // and sourceType reach the search only if filters exist.
        if (filters != null) {
            filters.placeId = placeId;
            filters.selectedCountyId = sourceType;
        }
        return searchObject;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // placeId has to follow the inherited fields because the Parcel constructor reads it in
        // that position; a mismatch would shift every later read, including subclass fields.
        super.writeToParcel(out, flags);
        out.writeString(placeId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets Android recreate the request from a parcel through the Parcel constructor.
     */
    public static final Creator<CitySearchRequest> CREATOR = new Creator<CitySearchRequest>() {
        @Override
        public CitySearchRequest createFromParcel(Parcel in) {
            return new CitySearchRequest(in);
        }

        @Override
        public CitySearchRequest[] newArray(int size) {
            return new CitySearchRequest[size];
        }
    };
}
