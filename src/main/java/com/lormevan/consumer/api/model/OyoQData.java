/*
 * Holds a list of ImageClickToActionModel items from the JSON key content_list and moves it
 * through a Parcel as a typed list. Equality, hashing and toString all depend on that list alone,
 * so two instances whose lists hold equal elements in the same order are equal.
 */
package com.lormevan.consumer.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.core.api.model.BaseModel;
import com.lormevan.consumer.home.v2.model.configs.ImageClickToActionModel;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class OyoQData extends BaseModel implements Parcelable{

    @SerializedName("content_list")
    private List<ImageClickToActionModel> contentList;

    /**
     * Pairs with writeTypedList: each element is rebuilt through ImageClickToActionModel.CREATOR,
     * and a list written as null comes back as null.
     */
    public OyoQData(Parcel in) {
        contentList = in.createTypedArrayList(ImageClickToActionModel.CREATOR);
    }

    public static final Creator<OyoQData> CREATOR = new Creator<OyoQData>() {
        @Override
        public OyoQData createFromParcel(Parcel in) {
            return new OyoQData(in);
        }

        @Override
        public OyoQData[] newArray(int size) {
            return new OyoQData[size];
        }
    };

    public List<ImageClickToActionModel> getContentList() {
        return contentList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        dest.writeTypedList(contentList);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        OyoQData oyoQData = (OyoQData) o;

        // Null-safe comparison: two null lists are equal, a null list and a non-null list are not,
        // and otherwise List.equals compares elements pairwise in order.
        return contentList != null ? contentList.equals(oyoQData.contentList) : oyoQData.contentList == null;
    }

    @Override
    public int hashCode() {
        // Uses 0 for a null list so that hashCode agrees with equals in the null case.
        return contentList != null ? contentList.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "OyoQData{" +
                "contentList=" + contentList +
                '}';
    }
}
