package com.lormevan.consumer.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One filter option or place from the API, passed between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor keep one fixed field order.
 */
public class ApiDataInfo implements Parcelable {
    public String description;
    public String id;
    public String tag;
    public String max;
    public String min;

    public String name;

    public int viewType;

    public double lat;

    /**
     * The JSON key is "long", a Java keyword, so the field is named lng.
     */
    @SerializedName(value = "long")
    public double lng;

    @SerializedName(value = "hotel_count")
    public int hotelCount;

    /**
     * Parsed from meta_data into FilterMetaData; it stays null when the key is absent.
     */
    @SerializedName(value = "meta_data")
    public FilterMetaData metaData;

    public boolean selected;

    @SerializedName(value = "icon_id")
    public int iconId;

    public ApiDataInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.description);
        dest.writeString(this.id);
        dest.writeString(this.tag);
        dest.writeString(this.max);
        dest.writeString(this.min);
        dest.writeString(this.name);
        dest.writeInt(this.viewType);
        dest.writeDouble(this.lat);
        dest.writeDouble(this.lng);
        dest.writeInt(this.hotelCount);
        dest.writeParcelable(this.metaData, flags);
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
        dest.writeInt(this.iconId);
    }

    public ApiDataInfo(Parcel in) {
        this.description = in.readString();
        this.id = in.readString();
        this.tag = in.readString();
        this.max = in.readString();
        this.min = in.readString();
        this.name = in.readString();
        this.viewType = in.readInt();
        this.lat = in.readDouble();
        this.lng = in.readDouble();
        this.hotelCount = in.readInt();
        this.metaData = in.readParcelable(FilterMetaData.class.getClassLoader());
        this.selected = in.readByte() != 0;
        this.iconId = in.readInt();
    }

    public static final Parcelable.Creator<ApiDataInfo> CREATOR = new Parcelable.Creator<ApiDataInfo>() {
        @Override
        public ApiDataInfo createFromParcel(Parcel source) {
            return new ApiDataInfo(source);
        }

        @Override
        public ApiDataInfo[] newArray(int size) {
            return new ApiDataInfo[size];
        }
    };
}
