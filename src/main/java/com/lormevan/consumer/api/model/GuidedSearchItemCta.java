/*
 * One option of a guided-search message: a city, locality, collection, wizard, deal, date or price choice
 * that narrows the search, with what it needs to build that search, and whether the user picked it.
 */
package com.lormevan.consumer.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class GuidedSearchItemCta implements Parcelable {

    @SerializedName("id")
    public String id;
    @SerializedName("name")
    public String name;
    @SerializedName("filter_type")
    public String filterType;
    @SerializedName("city_id")
    public int cityId;
    @SerializedName("lat")
    public double lat;
    @SerializedName("lng")
    public double lng;
    @SerializedName("checkin_date")
    public String checkinDate;
    @SerializedName("checkout_date")
    public String checkoutDate;
    @SerializedName("checkin_time")
    public String checkinTime;
    @SerializedName("checkout_time")
    public String checkoutTime;
    @SerializedName("slot_name")
    public String slotName;
    @SerializedName("min_price")
    public int minPrice;
    @SerializedName("max_price")
    public int maxPrice;
    @SerializedName("open_filter")
    public boolean openFilter;
    @SerializedName("selected")
    public boolean selected;

    public GuidedSearchItemCta() {
    }

    protected GuidedSearchItemCta(Parcel in) {
        id = in.readString();
        name = in.readString();
        filterType = in.readString();
        cityId = in.readInt();
        lat = in.readDouble();
        lng = in.readDouble();
        checkinDate = in.readString();
        checkoutDate = in.readString();
        checkinTime = in.readString();
        checkoutTime = in.readString();
        slotName = in.readString();
        minPrice = in.readInt();
        maxPrice = in.readInt();
        openFilter = in.readByte() != 0;
        selected = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(filterType);
        dest.writeInt(cityId);
        dest.writeDouble(lat);
        dest.writeDouble(lng);
        dest.writeString(checkinDate);
        dest.writeString(checkoutDate);
        dest.writeString(checkinTime);
        dest.writeString(checkoutTime);
        dest.writeString(slotName);
        dest.writeInt(minPrice);
        dest.writeInt(maxPrice);
        dest.writeByte((byte) (openFilter ? 1 : 0));
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GuidedSearchItemCta> CREATOR = new Creator<GuidedSearchItemCta>() {
        @Override
        public GuidedSearchItemCta createFromParcel(Parcel source) {
            return new GuidedSearchItemCta(source);
        }

        @Override
        public GuidedSearchItemCta[] newArray(int size) {
            return new GuidedSearchItemCta[size];
        }
    };
}
