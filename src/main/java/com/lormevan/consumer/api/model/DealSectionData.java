/*
 * The deals a deals section lists.
 */
package com.lormevan.consumer.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DealSectionData implements Parcelable {

    @SerializedName("content_list")
    private List<DealWidgetContentVm> contentList;

    public DealSectionData() {
    }

    protected DealSectionData(Parcel in) {
        contentList = in.createTypedArrayList(DealWidgetContentVm.CREATOR);
    }

    public List<DealWidgetContentVm> getContentList() {
        return contentList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(contentList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DealSectionData> CREATOR = new Creator<DealSectionData>() {
        @Override
        public DealSectionData createFromParcel(Parcel source) {
            return new DealSectionData(source);
        }

        @Override
        public DealSectionData[] newArray(int size) {
            return new DealSectionData[size];
        }
    };
}
