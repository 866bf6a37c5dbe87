/*
 * Lighter search suggestion that also implements PredictionInterface; get returns only the id, and
 * getType tells hotels apart from everything else. The parcel form carries just six strings, so
 * centerPoint, city and mType are dropped on a round trip and getType recomputes after
 * unparceling.
 */
package com.lormevan.consumer.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.core.api.model.BaseModel;

import google.place.model.PredictionInterface;

import com.google.gson.annotations.SerializedName;

public class HotelSearchResult extends BaseModel implements Parcelable, PredictionInterface {

    public static final String RESULT_TYPE_HOTEL = "oyo-hotel";
    public static final String RESULT_TYPE_LOCATION = "locations";

    public static final Creator<HotelSearchResult> CREATOR = new Creator<HotelSearchResult>() {
        @Override
        public HotelSearchResult createFromParcel(Parcel in) {
            return new HotelSearchResult(in);
        }

        @Override
        public HotelSearchResult[] newArray(int size) {
            return new HotelSearchResult[size];
        }
    };
    public String id;
    public String type;
    @SerializedName("display_name")
    public String displayName;
    public String name;
    @SerializedName("original_name")
    public String originalName;
    @SerializedName("center_point")
    public CenterPoint centerPoint;
    public String city;

    /**
     * 0 means not yet computed; getType fills it in lazily.
     */
    public int mType;
    public String dealTag;

    /**
     * Reads the six strings in writeToParcel order; afterwards the coordinates read as 0 because
     * centerPoint is not restored.
     */
    public HotelSearchResult(Parcel in) {
        id = in.readString();
        type = in.readString();
        displayName = in.readString();
        name = in.readString();
        originalName = in.readString();
        dealTag = in.readString();
    }

    @Override
    public Object get() {
        return id;
    }

    @Override
    public String getDealTag() {
        return dealTag;
    }

    @Override
    public String getDescription() {
        return displayName;
    }

    @Override
    public double getLatitude() {
        return centerPoint == null ? 0 : centerPoint.lat;
    }

    @Override
    public double getLongitude() {
        return centerPoint == null ? 0 : centerPoint.lon;
    }

    /**
     * Computes the code once and caches it: 5 by default, 6 when type equals oyo-hotel. Because
     * equals is called on the constant, a null type gives 5, and later changes to type are not
     * reflected once mType is non-zero.
     */
    @Override
    public int getType() {
        if (mType == 0) {
            mType = 5;
            if (RESULT_TYPE_HOTEL.equals(type)) {
                mType = 6;
            }
        }
        return mType;
    }

    @Override
    public Object getResponseObject() {
        return this;
    }

    public void setDealTag(String deal) {
        dealTag = deal;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(type);
        dest.writeString(displayName);
        dest.writeString(name);
        dest.writeString(originalName);
        dest.writeString(dealTag);
    }

}
