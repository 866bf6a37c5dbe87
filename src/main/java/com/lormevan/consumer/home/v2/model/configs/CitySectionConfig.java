/*
 * Configures a cities section widget with a data source, a CitySectionData payload and a title,
 * extending OyoWidgetConfig. Parceling writes the superclass part first, then dataSource, data and
 * title. The Parcel constructor reads them in the same order. All three fields are public, so they
 * can change without going through setTitle.
 */
package com.lormevan.consumer.home.v2.model.configs;

import android.os.Parcel;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;

import com.google.gson.annotations.SerializedName;
import unnamed.StringUtils4;

public class CitySectionConfig extends OyoWidgetConfig {

    public static final Creator<CitySectionConfig> CREATOR = new Creator<CitySectionConfig>() {
        @Override
        public CitySectionConfig createFromParcel(Parcel in) {
            return new CitySectionConfig(in);
        }

        @Override
        public CitySectionConfig[] newArray(int size) {
            return new CitySectionConfig[size];
        }
    };
    @SerializedName("data_source")
    public String dataSource;
    public CitySectionData data;
    public String title;

    /**
     * Leaves dataSource, data and title null.
     */
    public CitySectionConfig() {
        super();
    }

    @Override
    public boolean equals(Object o) {
        if (o != null && getClass() == o.getClass()) {
            CitySectionConfig other = (CitySectionConfig) o;

            // Compares type, id, dataSource and data but not title. Every part runs because & does
            // not short-circuit. data is compared so that two null values are equal.
            return StringUtils4.isEqual(type, other.type) & (getId() == other.getId())
                    & StringUtils4.isEqual(dataSource, other.dataSource)
                    & (data == null ? other.data == null : data.equals(other.data));
        }

        return false;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        // Appends data through string concatenation, so a null data prints as "null".
        return "Type :" + type + "\n" + " id :" + getId() + "\n" + " dataSource :" + dataSource
         + "\n" + " CitySectionData :" + data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass data goes first, and title is written last, after the nested data.
        super.writeToParcel(dest, flags);
        dest.writeString(dataSource);
        dest.writeParcelable(data, flags);
        dest.writeString(title);
    }

    /**
     * super(in) must read first, so these reads start where the subclass data begins.
     */
    public CitySectionConfig(Parcel in) {
        super(in);
        dataSource = in.readString();
        data = in.readParcelable(CitySectionData.class.getClassLoader());
        title = in.readString();
    }

    @Override
    public String getType() {
        return "cities";
    }

    @Override
    public int getTypeInt() {
        return 135;
    }
}
