/*
 * The cities of the home page's city section, and whether a "Nearby" tile leads them.
 */
package com.lormevan.consumer.home.v2.model.configs;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CitySectionData implements Parcelable {

    @SerializedName("content_list")
    public ArrayList<CityIdData> contentList;
    @SerializedName("show_nearby")
    public boolean showNearby;

    public CitySectionData() {
    }

    protected CitySectionData(Parcel in) {
        contentList = in.createTypedArrayList(CityIdData.CREATOR);
        showNearby = in.readByte() != 0;
    }

    public boolean isShowNearby() {
        return showNearby;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(contentList);
        dest.writeByte((byte) (showNearby ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CitySectionData> CREATOR = new Creator<CitySectionData>() {
        @Override
        public CitySectionData createFromParcel(Parcel source) {
            return new CitySectionData(source);
        }

        @Override
        public CitySectionData[] newArray(int size) {
            return new CitySectionData[size];
        }
    };
}
