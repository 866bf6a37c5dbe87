/*
 * Models a free-text keyword hotel search that can narrow itself after the first response.
 * applyListResponse scans the returned applicable filters: a city filter stores a city id, while a
 * coordinates filter stores a location and switches the type code. Once either succeeds the
 * keyword is cleared, so buildSearchObject stops sending it and later responses are ignored.
 * buildSearchObject adds the keyword, the place id and any coordinates to the base object, and the
 * parcel code appends this class's fields after the base ones.
 */
package com.lormevan.consumer.search.results.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.api.model.ApiDataInfo;
import com.lormevan.consumer.api.model.ApplicableFilter;
import com.lormevan.consumer.api.model.HotelListResponse;
import com.lormevan.consumer.api.model.HotelSearchObject;
import com.lormevan.consumer.api.model.RoomsConfig;
import com.lormevan.consumer.api.model.SearchDate;

import google.place.details.model.GoogleLocation;

import java.util.Collection;

import unnamed.AppUtils2;
import unnamed.LocationProvider;
import kotlin.jvm.internal.Intrinsics;

public final class KeywordSearchRequest extends SearchRequest implements LocationProvider {
    public String keyword;
    public final SearchDate checkInDate2;
    public final SearchDate checkOutDate2;
    public final RoomsConfig roomsConfig2;
    public int requestType;
    public String placeId;
    public GoogleLocation coordinatesLocation;

    public String primaryCityId;


    public KeywordSearchRequest(String keyword, SearchDate checkInSearchDate, SearchDate checkOutSearchDate,
                                RoomsConfig roomConfig) {
        super(checkInSearchDate, checkOutSearchDate, roomConfig);
        // These checks run after super has already stored the values; a null argument throws
        // NullPointerException naming the parameter.
        Intrinsics.checkNotNullParameter(checkInSearchDate, "checkInSearchDate");
        Intrinsics.checkNotNullParameter(checkOutSearchDate, "checkOutSearchDate");
        Intrinsics.checkNotNullParameter(roomConfig, "roomConfig");
        this.keyword = keyword;
        this.checkInDate2 = checkInSearchDate;
        this.checkOutDate2 = checkOutSearchDate;
        this.roomsConfig2 = roomConfig;
        // Initial type code returned by getType; applyCoordinatesFilter replaces it.
        this.requestType = 128;
    }

    public KeywordSearchRequest(Parcel in) {
        super(in);
        this.keyword = in.readString();
        this.checkInDate2 = in.readParcelable(SearchDate.class.getClassLoader());
        this.checkOutDate2 = in.readParcelable(SearchDate.class.getClassLoader());
        this.roomsConfig2 = in.readParcelable(RoomsConfig.class.getClassLoader());
        this.requestType = in.readInt();
        this.placeId = in.readString();
        this.coordinatesLocation = in.readParcelable(GoogleLocation.class.getClassLoader());
        this.primaryCityId = in.readString();
    }

    // region: keyword filter to coordinates or city
    public final boolean applyPrimaryCityFilter(ApplicableFilter s) {
        // Matches only the city filter key; on a match with an empty item list, primaryCityId is
        // reset to null and false is returned.
        if (Intrinsics.areEqual("primary_filter_city", s.serverKeyName)) {
            this.primaryCityId = !(unnamed.AppUtils2.isNullOrEmptyCollection(s.guidedFilterItemList)) ? s.guidedFilterItemList.get(0).id : null;
            if (this.primaryCityId != null) {
                // Copies the first item's id into the inherited cityId, which the base
                // buildSearchObject sends when it is above zero; for example, id "12" gives cityId
                // 12, and a non-numeric id throws NumberFormatException.
                this.cityId = Integer.parseInt(this.primaryCityId);
                return true;
            }
        }
        return false;
    }

    @Override
    public GoogleLocation getLocation() {
        GoogleLocation googleLocation = this.coordinatesLocation;
        // Throws NullPointerException until applyCoordinatesFilter has stored a location.
        Intrinsics.checkNotNull(googleLocation);
        return googleLocation;
    }


    public final boolean applyCoordinatesFilter(ApplicableFilter s) {
        if (!Intrinsics.areEqual("primary_filter_coordinates", s.serverKeyName)
                || unnamed.AppUtils2.isNullOrEmptyCollection(s.guidedFilterItemList))
            return false;

        ApiDataInfo dataInfo = s.guidedFilterItemList.get(0);
        // Takes longitude and latitude from the first filter item, and uses the current search
        // text as the location's name.
        this.coordinatesLocation = new GoogleLocation(dataInfo.lng, dataInfo.lat, searchText);
        this.requestType = 130;
        return true;
    }
    // endregion: keyword filter to coordinates or city

    public String getKeyword() {
        return keyword;
    }

    public boolean hasNoKeyword() {
        return keyword == null;
    }

    public void setPlaceId(final String placeId) {
        this.placeId = placeId;
    }

    @Override
    public int getType() {
        return requestType;
    }

    @Override
    public HotelSearchObject buildSearchObject() {
        HotelSearchObject hotelSearchObject = super.buildSearchObject();
        Intrinsics.checkNotNullExpressionValue(hotelSearchObject, "super.getHotelSearchObject()");
        hotelSearchObject.filters.keyword = keyword;
        hotelSearchObject.filters.placeId = placeId;

        // Set only once a coordinates filter was applied; otherwise the location chosen by the
        // base method is kept.
        if (this.coordinatesLocation != null) hotelSearchObject.location = this.coordinatesLocation;
        return hotelSearchObject;
    }

    // when the search is based on keyword, and we receive response
    // we derive city or location if available to proceed on city or coordinate based search
    @Override
    public void applyListResponse(HotelListResponse hotelListResponse) {
        Intrinsics.checkNotNullParameter(hotelListResponse, "hotelListResponse");
        // After a successful narrowing the keyword is null, so every later response returns here
        // without changing anything.
        if (hasNoKeyword()) return;
        boolean hasCityOrCoordinates = false;
        Collection applicableFilters = hotelListResponse.applicableFilters;
        if (applicableFilters != null && !applicableFilters.isEmpty()) {
            Intrinsics.checkNotNullExpressionValue(applicableFilters, "hotelListResponse.applicableFilters");
            for (Object item : applicableFilters) {
                ApplicableFilter it = (ApplicableFilter) item;
                Intrinsics.checkNotNullExpressionValue(it, "applicableFilter");

                // The non-short-circuit | runs both appliers on every filter, so one list can set
                // both a city id and coordinates. For example, a city item followed by a
                // coordinates item leaves cityId set, requestType at the coordinates code and the
                // flag true.
                hasCityOrCoordinates |= this.applyPrimaryCityFilter(it) | this.applyCoordinatesFilter(it);
            }
        }

        if (hasCityOrCoordinates) {
            // Clearing the keyword makes buildSearchObject send a null keyword and makes
            // hasNoKeyword return true.
            this.keyword = (String) null;
        }
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The base fields come first, then this request's own, in the order
        // KeywordSearchRequest(Parcel) reads them back.
        super.writeToParcel(out, flags);
        out.writeString(this.keyword);
        out.writeParcelable((Parcelable) this.checkInDate2, flags);
        out.writeParcelable((Parcelable) this.checkOutDate2, flags);
        out.writeParcelable((Parcelable) this.roomsConfig2, flags);
        out.writeInt(this.requestType);
        out.writeString(this.placeId);
        out.writeParcelable(this.coordinatesLocation, flags);
        out.writeString(this.primaryCityId);
    }

    /**
     * Rebuilds the request through the Parcel constructor, which reads the fields in the order
     * writeToParcel writes them.
     */
    public static final Creator<KeywordSearchRequest> CREATOR = new KeywordCreator();

    private static final class KeywordCreator implements Creator<KeywordSearchRequest> {
        @Override
        public final KeywordSearchRequest createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new KeywordSearchRequest(parcel);
        }

        @Override
        public final KeywordSearchRequest[] newArray(int size) {
            return new KeywordSearchRequest[size];
        }
    }
}
