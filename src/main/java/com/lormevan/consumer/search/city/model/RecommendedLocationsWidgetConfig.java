/*
 * Describes the scattered_list widget, type int 155, which shows a title and a list of recommended
 * locations. The outer config and the nested RecommendedLocationsData each parcel their own
 * fields. The outer class first writes its superclass state, then its title, then the data. Two
 * titles exist: one on the config and one on the data. getTitle picks which one is shown.
 */
package com.lormevan.consumer.search.city.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;
import unnamed.StringUtils;

public class RecommendedLocationsWidgetConfig extends OyoWidgetConfig implements Parcelable {
    public static final Parcelable.Creator<RecommendedLocationsWidgetConfig> CREATOR = new Parcelable.Creator<RecommendedLocationsWidgetConfig>() {
        @Override
        public RecommendedLocationsWidgetConfig createFromParcel(Parcel source) {
            return new RecommendedLocationsWidgetConfig(source);
        }

        @Override
        public RecommendedLocationsWidgetConfig[] newArray(int size) {
            return new RecommendedLocationsWidgetConfig[size];
        }
    };
    @SerializedName("data")
    public RecommendedLocationsData data;
    @SerializedName("title")
    public String title;

    public RecommendedLocationsWidgetConfig() {
    }

    /**
     * The superclass reads its part first, then title, then data, matching writeToParcel.
     * Reordering these breaks every field after the change.
     */
    public RecommendedLocationsWidgetConfig(Parcel parcel) {
        super(parcel);
        title = parcel.readString();
        data = parcel.readParcelable(RecommendedLocationsData.class.getClassLoader());
    }

    public RecommendedLocationsData getData() {
        return data;
    }

    public String getTitle() {
        // The data title wins when data exists and its title is neither null nor empty; otherwise
        // the config's own title is used. For example, a data title of Popular with a config title
        // of Cities returns Popular.
        return data != null && !StringUtils.isNullOrEmpty(data.title) ? data.title : title;
    }

    public void setData(RecommendedLocationsData data) {
        this.data = data;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * data must be set before this is called, because it is dereferenced here.
     */
    @Override
    public String toString() {
        return data.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass state comes first so that super(parcel) in the Parcel constructor reads
        // the same bytes.
        super.writeToParcel(dest, flags);
        dest.writeString(title);
        dest.writeParcelable(data, flags);
    }

    @Override
    public String getType() {
        return "scattered_list";
    }

    @Override
    public int getTypeInt() {
        return 155;
    }

    /**
     * Holds the list of recommended locations and its title. The list comes from the JSON key
     * content_list and the title from displayName.
     */
    public static class RecommendedLocationsData implements Parcelable {
        public static final Parcelable.Creator<RecommendedLocationsData> CREATOR = new Parcelable.Creator<RecommendedLocationsData>() {
            @Override
            public RecommendedLocationsData createFromParcel(Parcel source) {
                return new RecommendedLocationsData(source);
            }

            @Override
            public RecommendedLocationsData[] newArray(int size) {
                return new RecommendedLocationsData[size];
            }
        };
        @SerializedName("content_list")
        public ArrayList<RecommendedLocation> recommendedLocations;
        @SerializedName("displayName")
        public String title;

        public RecommendedLocationsData() {

        }

        public RecommendedLocationsData(Parcel parcel) {
            title = parcel.readString();
            // Builds the list with RecommendedLocation.CREATOR, which pairs with writeTypedList
            // below and needs no class loader lookup.
            recommendedLocations = parcel.createTypedArrayList(RecommendedLocation.CREATOR);
        }

        public ArrayList<RecommendedLocation> getRecommendedLocations() {
            return recommendedLocations;
        }

        public void setRecommendedLocations(ArrayList<RecommendedLocation> recommendedLocations) {
            this.recommendedLocations = recommendedLocations;
        }

        @Override
        public String toString() {
            // Only the list goes into the text; the title is left out.
            return "RecommendedLocationsData{" +
                    "recommendedLocations=" + recommendedLocations + "}";
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The title goes first, then the typed list, the order the Parcel constructor reads
            // them.
            dest.writeString(title);
            dest.writeTypedList(recommendedLocations);
        }
    }
}
