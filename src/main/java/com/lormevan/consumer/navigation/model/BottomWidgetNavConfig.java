/*
 * Widget configuration for the home footer bottom navigation, carrying a data source string and
 * the navigation data. It extends OyoWidgetConfig, so parcelling writes the parent's fields first,
 * then dataSource, then data. The constructor reads them back in that same order.
 */
package com.lormevan.consumer.navigation.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;

import com.google.gson.annotations.SerializedName;

public class BottomWidgetNavConfig extends OyoWidgetConfig implements Parcelable {

    // ---------------------------------------------------------------------------------------------
    // Model
    // ---------------------------------------------------------------------------------------------

    @SerializedName("data_source")
    public String dataSource;
    public BottomNavData data;

    public BottomWidgetNavConfig(Parcel in) {
        // Must run first, so that the parent's fields are read in the same order that
        // super.writeToParcel writes them.
        super(in);
        dataSource = in.readString();
        // Passes BottomNavData's class loader so the nested parcelable can be created.
        data = in.readParcelable(BottomNavData.class.getClassLoader());
    }

    //--------------------------------------------------------------------------------------------
    // Getters
    //--------------------------------------------------------------------------------------------

    @Override
    public String getType() {
        // A fixed type string, the same for every instance.
        return "home_footer";
    }

    public BottomNavData getData() {
        return data;
    }

    public String getDataSource() {
        return dataSource;
    }

    //--------------------------------------------------------------------------------------------
    // Parcelable methods
    //--------------------------------------------------------------------------------------------

    @Override
    public int getTypeInt() {
        // A fixed integer paired with getType, the same for every instance.
        return 139;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(dataSource);
        // writeParcelable records the class before the contents, which is what readParcelable in
        // the constructor needs. A null data value is allowed.
        dest.writeParcelable(data, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BottomWidgetNavConfig> CREATOR = new Creator<BottomWidgetNavConfig>() {
        @Override
        public BottomWidgetNavConfig createFromParcel(Parcel in) {
            return new BottomWidgetNavConfig(in);
        }

        @Override
        public BottomWidgetNavConfig[] newArray(int size) {
            return new BottomWidgetNavConfig[size];
        }
    };

    //--------------------------------------------------------------------------------------------
    // Object methods : toString
    //--------------------------------------------------------------------------------------------

    @Override
    public String toString() {
        // Prints only this class's two fields, not the parent's.
        return "BottomWidgetNavConfig{" +
                "dataSource='" + dataSource + '\'' +
                ", data=" + data +
                '}';
    }
}
