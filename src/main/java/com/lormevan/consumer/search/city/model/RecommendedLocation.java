/*
 * Holds one recommended search location: the list label, the search-bar text and the search
 * parameters to apply. These are filled from the JSON keys displayText, searchBarText and params.
 * The only constructor reads from a Parcel, in the same order that writeToParcel writes.
 */
package com.lormevan.consumer.search.city.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.api.model.SearchParamsConfig;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class RecommendedLocation implements Parcelable {
    public static final Parcelable.Creator<RecommendedLocation> CREATOR = new Parcelable.Creator<RecommendedLocation>() {
        @Override
        public RecommendedLocation createFromParcel(Parcel source) {
            return new RecommendedLocation(source);
        }

        @Override
        public RecommendedLocation[] newArray(int size) {
            return new RecommendedLocation[size];
        }
    };
    @SerializedName("displayText")
    public String displayName;
    @SerializedName("searchBarText")
    public String searchBarDisplayText;
    @SerializedName("params")
    public List<SearchParamsConfig> searchParams;

    public RecommendedLocation(Parcel parcel) {
        displayName = parcel.readString();
        searchBarDisplayText = parcel.readString();
        // The list is read with SearchParamsConfig's class loader, pairing with writeList below,
        // so each element must be parcelable by Parcel's generic list support.
        searchParams = parcel.readArrayList(SearchParamsConfig.class.getClassLoader());
    }

    /**
     * Returns the display name, which may be null.
     */
    @Override
    public String toString() {
        return displayName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(displayName);
        dest.writeString(searchBarDisplayText);
        // Writes the fields in the same order as the Parcel constructor.
        dest.writeList(searchParams);
    }
}
