/*
 * Carries a hotel search request's parameters between Android components by flattening them into a
 * Parcel and rebuilding them from one. writeToParcel and the Parcel constructor must handle fields
 * in exactly the same order and with the same encodings, because the Parcel holds no field names.
 * CREATOR is the entry point the platform uses to rebuild instances, and it hands the Parcel to
 * the protected constructor.
 */
package com.lormevan.consumer.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

import google.place.details.model.GoogleLocation;

public class HotelSearchObject implements Parcelable {

    // Tags for the search query
    public String tags;
    // Maximum allowed Oyo Money a user can use
    public int maxAllowedOyoMoney;
    // The city for which the api is called
    public String city;
    // The user search params view
    public SearchParams searchParams;
    // Type of filter to sort the list on
    public String sortOn;
    // Direction of the sort
    public Boolean ascending;
    // The paginated page number
    public int pageIndex;
    // Pagination counter - per page count
    public int perPageCount;
    // Filters Obj
    public Filters filters;
    //Google location
    public GoogleLocation location;
    /**
     * Filters hotels based on the corporate wallet balance for an individual.
     */
    public Boolean shouldFilterOnCorporateWallet;

    public boolean filterForCouple;

    public String requestedCoupon;

    public boolean isNearbySearch;

    public String cityId;

    public int searchType;

    public Map<String, String> additionalQueryParams;

    public HomePageItem dealItem;

    public HotelSearchObject() {
    }

    /**
     * Reads fields back in the order writeToParcel writes them. Adding, removing or reordering a
     * field on one side only would make every later field read the wrong bytes.
     */
    protected HotelSearchObject(Parcel in) {
        tags = in.readString();
        maxAllowedOyoMoney = in.readInt();
        city = in.readString();
        searchParams = in.readParcelable(SearchParams.class.getClassLoader());
        sortOn = in.readString();
        // Nullable Booleans use one byte with three states: 0 means null, 1 means true, and any
        // other value means false. For example, a written 2 reads back as false.
        byte tmpAscending = in.readByte();
        ascending = tmpAscending == 0 ? null : tmpAscending == 1;
        pageIndex = in.readInt();
        perPageCount = in.readInt();
        location = in.readParcelable(GoogleLocation.class.getClassLoader());
        byte tmpShouldFilterOnCorporateWallet = in.readByte();
        shouldFilterOnCorporateWallet =
                tmpShouldFilterOnCorporateWallet == 0 ? null : tmpShouldFilterOnCorporateWallet == 1;
        filterForCouple = in.readByte() != 0;
        requestedCoupon = in.readString();
        isNearbySearch = in.readByte() != 0;
        cityId = in.readString();
        searchType = in.readInt();
        // The cast holds because writeToParcel always wraps a non-null map in a HashMap before
        // writing it.
        additionalQueryParams = (HashMap<String, String>) in.readSerializable();
        dealItem = in.readParcelable(HomePageItem.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(tags);
        dest.writeInt(maxAllowedOyoMoney);
        dest.writeString(city);
        dest.writeParcelable(searchParams, flags);
        dest.writeString(sortOn);
        // Writes 0 for null, 1 for true and 2 for false, which is the encoding the constructor
        // decodes.
        dest.writeByte((byte) (ascending == null ? 0 : ascending ? 1 : 2));
        dest.writeInt(pageIndex);
        dest.writeInt(perPageCount);
        dest.writeParcelable(location, flags);
        dest.writeByte((byte) (shouldFilterOnCorporateWallet == null ? 0 : shouldFilterOnCorporateWallet ? 1 : 2));
        dest.writeByte((byte) (filterForCouple ? 1 : 0));
        dest.writeString(requestedCoupon);
        dest.writeByte((byte) (isNearbySearch ? 1 : 0));
        dest.writeString(cityId);
        dest.writeInt(searchType);
        // Copying into a HashMap means any Map implementation is written as a serializable
        // HashMap, so the cast on the read side cannot fail. A null map is written as null.
        dest.writeSerializable(additionalQueryParams == null ? null : new HashMap<>(additionalQueryParams));
        dest.writeParcelable(dealItem, flags);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * Used by the platform to recreate instances and typed arrays from a Parcel.
     */
    public static final Creator<HotelSearchObject> CREATOR = new Creator<HotelSearchObject>() {
        @Override
        public HotelSearchObject createFromParcel(Parcel in) {
            return new HotelSearchObject(in);
        }

        @Override
        public HotelSearchObject[] newArray(int size) {
            return new HotelSearchObject[size];
        }
    };
}
