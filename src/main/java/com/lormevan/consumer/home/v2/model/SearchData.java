/*
 * Parcelable search bar content read from JSON: display text and an icon code from the key
 * icon_code. The parcel order is text then iconCode, shared by the constructor and writeToParcel.
 */
package com.lormevan.consumer.home.v2.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SearchData implements Parcelable {
    public static final Creator<SearchData> CREATOR = new Creator<SearchData>() {
        @Override
        public SearchData createFromParcel(Parcel parcel) {
            return new SearchData(parcel);
        }

        @Override
        public SearchData[] newArray(int i) {
            return new SearchData[i];
        }
    };
    @SerializedName("icon_code")
    private int iconCode;
    private String text;

    @Override
    public int describeContents() {
        return 0;
    }

    public SearchData(Parcel parcel) {
        this.text = parcel.readString();
        this.iconCode = parcel.readInt();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Uses instanceof, unlike the getClass check in the other models, so a subclass instance
        // can equal a SearchData.
        if (!(obj instanceof SearchData)) {
            return false;
        }
        SearchData searchData = (SearchData) obj;
        if (this.iconCode != searchData.iconCode) {
            return false;
        }
        if (getText() != null) {
            return getText().equals(searchData.getText());
        }
        return searchData.getText() == null;
    }

    public int getIconCode() {
        return this.iconCode;
    }

    public String getText() {
        return this.text;
    }

    @Override
    public int hashCode() {
        // Text hash (0 for null) times 31 plus iconCode, matching the two fields equals compares.
        return ((getText() != null ? getText().hashCode() : 0) * 31) + this.iconCode;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.text);
        parcel.writeInt(this.iconCode);
    }
}
