/*
 * Describes the search page header widget, identified by the type string search_page_header and
 * type int 154. It carries a data-source string and a SearchHeaderData payload. Parcelling writes
 * the superclass state first, then dataSource, then data, and the Parcel constructor reads them
 * back in that order.
 */
package com.lormevan.consumer.search.city.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;

import com.google.gson.annotations.SerializedName;

public class SearchHeaderConfig extends OyoWidgetConfig implements Parcelable {
    public static final Parcelable.Creator<SearchHeaderConfig> CREATOR = new Parcelable.Creator<SearchHeaderConfig>() {
        @Override
        public SearchHeaderConfig createFromParcel(Parcel source) {
            return new SearchHeaderConfig(source);
        }

        @Override
        public SearchHeaderConfig[] newArray(int size) {
            return new SearchHeaderConfig[size];
        }
    };
    @SerializedName("data_source")
    public String dataSource;
    @SerializedName("data")
    public SearchHeaderData data;

    public SearchHeaderConfig(Parcel parcel) {
        // The superclass part must be read first because writeToParcel writes it first.
        super(parcel);
        dataSource = parcel.readString();
        // data is loaded with SearchHeaderData's class loader, so the concrete type written by
        // writeParcelable can be resolved.
        data = parcel.readParcelable(SearchHeaderData.class.getClassLoader());
    }

    public SearchHeaderData getData() {
        return data;
    }

    public void setData(SearchHeaderData data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Mirrors the Parcel constructor: superclass state, dataSource, then data.
        super.writeToParcel(dest, flags);
        dest.writeString(dataSource);
        dest.writeParcelable(data, flags);
    }

    @Override
    public String getType() {
        return "search_page_header";
    }

    @Override
    public int getTypeInt() {
        return 154;
    }
}
