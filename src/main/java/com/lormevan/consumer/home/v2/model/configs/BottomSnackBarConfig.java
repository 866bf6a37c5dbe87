/*
 * Configures a bottom snackbar widget with a title, a data source string and a BottomSnackBarData
 * payload, on top of the fields OyoWidgetConfig holds. Parceling writes the superclass part first,
 * then title, dataSource and data. The Parcel constructor reads them back in that same order.
 */
package com.lormevan.consumer.home.v2.model.configs;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;

import unnamed.AppUtils2;
import com.google.gson.annotations.SerializedName;
import unnamed.StringUtils4;

public class BottomSnackBarConfig extends OyoWidgetConfig {

    public static final Creator<BottomSnackBarConfig> CREATOR = new Creator<BottomSnackBarConfig>() {
        @Override
        public BottomSnackBarConfig createFromParcel(Parcel in) {
            return new BottomSnackBarConfig(in);
        }

        @Override
        public BottomSnackBarConfig[] newArray(int size) {
            return new BottomSnackBarConfig[size];
        }
    };
    @SerializedName("data_source")
    private String dataSource;
    private BottomSnackBarData data;
    private String title;

    public BottomSnackBarConfig(Parcel source) {
        // super(source) must run first so the superclass reads its own share of the Parcel before
        // these reads start.
        super(source);
        this.title = source.readString();
        this.dataSource = source.readString();
        this.data = source.readParcelable(BottomSnackBarData.class.getClassLoader());
    }

    @Override
    public boolean equals(Object o) {
        // Compares only title, dataSource and data, and none of the superclass fields. The &
        // operator evaluates all three checks even after one fails.
        if (o != null && getClass() == o.getClass()) {
            BottomSnackBarConfig other = (BottomSnackBarConfig) o;

            return StringUtils4.isEqual(title, other.getTitle()) &
            StringUtils4.isEqual(dataSource, other.dataSource) &
            AppUtils2.objectsEqual(data, other.getData());
        }

        return false;
    }

    public BottomSnackBarData getData() {
        return data;
    }

    public String getTitle() {
        return this.title;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.title);
        dest.writeString(this.dataSource);
        dest.writeParcelable(this.data, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String getType() {
        return "bottom_snackbar";
    }

    @Override
    public int getTypeInt() {
        return 137;
    }
}
