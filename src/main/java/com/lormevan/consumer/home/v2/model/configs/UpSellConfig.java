/*
 * Holds an upsell widget's title, its item data and where that data is loaded from, with JSON keys
 * given by SerializedName. A loader stores fetched data with setData and progress with setState,
 * and getState maps the unset value 0 to 1. The object crosses Android components through Parcel.
 * equals and hashCode cover the same five fields, so equal objects hash alike.
 */
package com.lormevan.consumer.home.v2.model.configs;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;

import com.google.gson.annotations.SerializedName;

public class UpSellConfig extends OyoWidgetConfig implements Parcelable {
    public String title;
    public UpSellData data;
    @SerializedName("data_source")
    public String dataSource;
    @SerializedName("data_url")
    public String dataUrl;
    /**
     * Left at 0 until set, and getState reports that as 1.
     */
    public int state;

    @Override
    public String getType() {
        return "upsell_widget";
    }

    @Override
    public int getTypeInt() {
        return 119;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;

        // The getClass comparison means a subclass instance never equals an UpSellConfig. A null
        // argument returns false.
        if (other == null || UpSellConfig.class != other.getClass())
            return false;

        UpSellConfig castOther = (UpSellConfig) other;
        // Compares state first as a cheap int check, then each reference field, with two nulls
        // counting as equal.
        return state == castOther.state
                && (title != null ? title.equals(castOther.title) : castOther.title == null)
                && (data != null ? data.equals(castOther.data) : castOther.data == null)
                && (dataSource != null ? dataSource.equals(castOther.dataSource) : castOther.dataSource == null)
                && (dataUrl != null ? dataUrl.equals(castOther.dataUrl) : castOther.dataUrl == null);
    }

    @Override
    public int hashCode() {
        int result = title != null ? title.hashCode() : 0;
        result = 31 * result + (data != null ? data.hashCode() : 0);
        result = 31 * result + (dataSource != null ? dataSource.hashCode() : 0);
        result = 31 * result + (dataUrl != null ? dataUrl.hashCode() : 0);
        result = 31 * result + state;
        return result;
    }

    @Override
    public String toString() {
        // Also prints the inherited type field from OyoWidgetConfig alongside this class's own
        // fields.
        return "UpSellConfig{" +
                "title='" + title + '\'' +
                ", data=" + data +
                ", dataSource='" + dataSource + '\'' +
                ", dataUrl='" + dataUrl + '\'' +
                ", state=" + state +
                ", type='" + type + '\'' +
                '}';
    }

    /**
     * Reads the superclass part first, then title, data, dataSource, dataUrl and state in the
     * exact order writeToParcel writes them. The two methods must change together.
     */
    public UpSellConfig(Parcel in) {
        super(in);
        title = in.readString();
        data = in.readParcelable(UpSellData.class.getClassLoader());
        dataSource = in.readString();
        dataUrl = in.readString();
        state = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must come first, because the Parcel constructor's super(in) reads the inherited fields
        // before this class's fields.
        super.writeToParcel(dest, flags);
        dest.writeString(title);
        dest.writeParcelable(data, flags);
        dest.writeString(dataSource);
        dest.writeString(dataUrl);
        dest.writeInt(state);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UpSellConfig> CREATOR = new Creator<UpSellConfig>() {
        @Override
        public UpSellConfig createFromParcel(Parcel source) {
            return new UpSellConfig(source);
        }

        @Override
        public UpSellConfig[] newArray(int size) {
            return new UpSellConfig[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public UpSellData getData() {
        return data;
    }

    public String getDataSource() {
        return dataSource;
    }

    public String getDataUrl() {
        return dataUrl;
    }

    public int getState() {
        // A fresh instance with state 0 reports 1, while after setState(3) it reports 3.
        return state == 0 ? 1 : state;
    }

    public void setData(UpSellData data) {
        this.data = data;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setDataUrl(String dataUrl) {
        this.dataUrl = dataUrl;
    }

}
