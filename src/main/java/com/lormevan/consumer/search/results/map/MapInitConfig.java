/*
 * Carries what a results map needs to start: the hotel list, search parameters, filters, search
 * object, popular location ranges, the first hotel's city and the selected position. An optional
 * location and a fit-bounds flag are added afterwards through setters. Implementing Parcelable
 * lets it move between Android components, so writeToParcel and the Parcel constructor must handle
 * the fields in the same order. Both map presenters read it in initMap and keep the config's own
 * hotel list and filters objects, so changes they make to those also show up here.
 */
package com.lormevan.consumer.search.results.map;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.api.model.Filters;
import com.lormevan.consumer.api.model.Hotel;
import com.lormevan.consumer.api.model.HotelListResponse;
import com.lormevan.consumer.api.model.HotelSearchObject;
import com.lormevan.consumer.api.model.PopularLocationRange;
import com.lormevan.consumer.api.model.SearchParams;

import google.place.details.model.GoogleLocation;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppUtils;

public class MapInitConfig implements Parcelable {

    public HotelSearchObject searchObject;
    /**
     * Stays 0 when the constructor receives no response data.
     */
    public double slasherPercentage = 0;
    public GoogleLocation originLocation = null;
    public String city;
    public int cityId;
    public ArrayList<Hotel> hotels;
    public SearchParams searchParams;
    public Filters filters;
    public List<PopularLocationRange> popularLocationRanges;
    /**
     * Null unless setGoogleLocation is called; ResultsMapPresenter treats a non-null value as a
     * search around a point and zooms around it.
     */
    public GoogleLocation googleLocation = null;
    public int selectedPosition;
    /**
     * ResultsMapPresenter copies this into showAllHotels, and true there stops the
     * popular-location view from being shown.
     */
    public boolean fitBounds = false;


    /**
     * data may be null, but hotels, searchParams and filters are used without checks, so they must
     * be non-null. An empty hotel list leaves city null and cityId 0.
     */
    public MapInitConfig(List<Hotel> hotels, HotelListResponse data, SearchParams searchParams, Filters filters,
                         HotelSearchObject searchObject, int selectedPosition) {

        if (data != null) {
            // The cast drops the fraction before the value is widened back to double, so 12.7 is
            // stored as 12.0.
            slasherPercentage = (int) data.slasherPercentage;
            popularLocationRanges = data.getPopularLocationRangeList();
        }
        if (!AppUtils.isNullOrEmptyCollection(hotels)) {
            // city and cityId are taken from the first hotel only.
            Hotel firstHotel = hotels.get(0);
            city = firstHotel.city;
            cityId = firstHotel.cityId;
        }
        // A new list object: later adds or removes on the caller's list don't reach it, but the
        // Hotel objects inside are shared.
        this.hotels = new ArrayList<>(hotels);
        // Stores whatever getCopy and cloneObject return, not the caller's own instances.
        this.searchParams = searchParams.getCopy();
        this.searchObject = searchObject;
        this.filters = filters.cloneObject();
        this.selectedPosition = selectedPosition;
    }

    public int getCityId() {
        return cityId;
    }

    public String getCity() {
        return city;
    }

    public Filters getFilters() {
        return filters;
    }

    public GoogleLocation getGoogleLocation() {
        return googleLocation;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }



    public ArrayList<Hotel> getHotels() {
        return hotels;
    }

    public HotelSearchObject getSearchObject() {
        return searchObject;
    }

    public List<PopularLocationRange> getPopularLocationRanges() {
        return popularLocationRanges;
    }

    public double getSlasherPercentage() {
        return slasherPercentage;
    }

    public SearchParams getSearchParams() {
        return searchParams;
    }

    public boolean isFitBounds() {
        return fitBounds;
    }

    public void setGoogleLocation(GoogleLocation googleLocation) {
        this.googleLocation = googleLocation;
    }

    public void setFitBounds(boolean fitBounds) {
        this.fitBounds = fitBounds;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each field is written in a fixed order that the Parcel constructor reads back one for
        // one, so a new field must go in at the same place in both.
        dest.writeParcelable(this.searchObject, flags);
        dest.writeDouble(this.slasherPercentage);
        dest.writeParcelable(this.originLocation, flags);
        dest.writeString(this.city);
        dest.writeInt(this.cityId);
        // Pairs with createTypedArrayList(Hotel.CREATOR) in the Parcel constructor.
        dest.writeTypedList(hotels);
        dest.writeParcelable(this.searchParams, flags);
        dest.writeParcelable(this.filters, flags);
        dest.writeParcelable(this.googleLocation, flags);
        dest.writeInt(this.selectedPosition);
        // The flag is stored as byte 1 or 0 and read back as true for any non-zero byte.
        dest.writeByte(this.fitBounds ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads in exactly the order writeToParcel wrote, loading each nested Parcelable with its own
     * class's loader.
     */
    public MapInitConfig(Parcel in) {
        this.searchObject = in.readParcelable(HotelSearchObject.class.getClassLoader());
        this.slasherPercentage = in.readDouble();
        this.originLocation = in.readParcelable(GoogleLocation.class.getClassLoader());
        this.city = in.readString();
        this.cityId = in.readInt();
        this.hotels = in.createTypedArrayList(Hotel.CREATOR);
        this.searchParams = in.readParcelable(SearchParams.class.getClassLoader());
        this.filters = in.readParcelable(Filters.class.getClassLoader());
        this.googleLocation = in.readParcelable(GoogleLocation.class.getClassLoader());
        this.selectedPosition = in.readInt();
        this.fitBounds = in.readByte() != 0;
    }

    /**
     * Used by the platform to rebuild single instances and arrays of them from a Parcel.
     */
    public static final Creator<MapInitConfig> CREATOR = new Creator<MapInitConfig>() {
        @Override
        public MapInitConfig createFromParcel(Parcel source) {
            return new MapInitConfig(source);
        }

        @Override
        public MapInitConfig[] newArray(int size) {
            return new MapInitConfig[size];
        }
    };
}
