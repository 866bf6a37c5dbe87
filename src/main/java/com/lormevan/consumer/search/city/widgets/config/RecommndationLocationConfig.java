/*
 * Carries the configuration for a recommended-locations widget: it adds a single title string to
 * what OyoWidgetConfig already holds. It is rebuilt from a Parcel through CREATOR and reports a
 * fixed type string and a fixed type number.
 */
package com.lormevan.consumer.search.city.widgets.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;

import com.google.gson.annotations.SerializedName;

public class RecommndationLocationConfig extends OyoWidgetConfig {

    public static final Parcelable.Creator<RecommndationLocationConfig> CREATOR = new Parcelable.Creator<RecommndationLocationConfig>() {
        @Override
        public RecommndationLocationConfig createFromParcel(Parcel source) {
            return new RecommndationLocationConfig(source);
        }

        @Override
        public RecommndationLocationConfig[] newArray(int size) {
            return new RecommndationLocationConfig[size];
        }
    };
    @SerializedName("title")
    public String title;

    /**
     * The superclass fields are read first and the title last. This must stay in the same order
     * that writeToParcel writes them, or the values are read back into the wrong fields.
     */
    public RecommndationLocationConfig(Parcel in) {
        super(in);
        title = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(title);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String getType() {
        return "scattered_list";
    }

    @Override
    public int getTypeInt() {
        return 155;
    }
}
