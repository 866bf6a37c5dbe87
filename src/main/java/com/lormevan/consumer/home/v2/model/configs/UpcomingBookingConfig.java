/*
 * Holds an upcoming-booking widget's title, where its data is loaded from, the loaded data and
 * inline booking data, with JSON keys from SerializedName. A loader stores fetched data with
 * setData and progress with setState, and getState reads an unset 0 as 1. The object crosses
 * Android components through Parcel. The Parcel constructor must read the superclass part and then
 * each field in the order writeToParcel writes them.
 */
package com.lormevan.consumer.home.v2.model.configs;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.home.v2.model.UpcomingBookingData;

import com.google.gson.annotations.SerializedName;

public class UpcomingBookingConfig extends OyoWidgetConfig implements Parcelable {
    public String title;
    @SerializedName("data_source")
    public String dataSource;
    @SerializedName("data_url")
    public String dataUrl;
    public UpcomingBookingData data;
    /**
     * Stays 0 until set, which getState reports as 1.
     */
    public int state;
    /**
     * Filled from the JSON key inline_data and carried through the parcel.
     */
    @SerializedName("inline_data")
    public BookingInlineData inlineData;

    @Override
    public String getType() {
        return "upcoming_booking_widget";
    }

    @Override
    public int getTypeInt() {
        return 120;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;

        // Requires an exact class match, so a subclass instance never equals this class. A null
        // argument returns false.
        if (other == null || UpcomingBookingConfig.class != other.getClass())
            return false;

        UpcomingBookingConfig upcomingBookingConfig = (UpcomingBookingConfig) other;
        // Compares title, dataSource, dataUrl and data, treating two nulls as equal.
        return (title != null ? title.equals(upcomingBookingConfig.title) : upcomingBookingConfig.title == null)
                && (dataSource != null ? dataSource.equals(upcomingBookingConfig.dataSource) : upcomingBookingConfig.dataSource == null)
                && (dataUrl != null ? dataUrl.equals(upcomingBookingConfig.dataUrl) : upcomingBookingConfig.dataUrl == null)
                && (data != null ? data.equals(upcomingBookingConfig.data) : upcomingBookingConfig.data == null);
    }

    @Override
    public int hashCode() {
        // Folds the same four fields that equals compares, using the 31 multiplier, with each null
        // contributing 0.
        int result = title != null ? title.hashCode() : 0;
        result = 31 * result + (dataSource != null ? dataSource.hashCode() : 0);
        result = 31 * result + (dataUrl != null ? dataUrl.hashCode() : 0);
        result = 31 * result + (data != null ? data.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "UpcomingBookingConfig{" +
                "title='" + title + '\'' +
                ", dataSource='" + dataSource + '\'' +
                ", dataUrl='" + dataUrl + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Android uses CREATOR to rebuild instances and arrays, and createFromParcel goes through the
     * Parcel constructor.
     */
    public static final Parcelable.Creator<UpcomingBookingConfig> CREATOR = new Parcelable.Creator<UpcomingBookingConfig>() {
        @Override
        public UpcomingBookingConfig createFromParcel(Parcel source) {
            return new UpcomingBookingConfig(source);
        }

        @Override
        public UpcomingBookingConfig[] newArray(int size) {
            return new UpcomingBookingConfig[size];
        }
    };

    /**
     * Reads title, dataSource, dataUrl, data, inlineData and then state. This order must match
     * writeToParcel, or every later field reads the wrong values.
     */
    public UpcomingBookingConfig(Parcel in) {
        super(in);

        title = in.readString();
        dataSource = in.readString();
        dataUrl = in.readString();
        data = in.readParcelable(UpcomingBookingData.class.getClassLoader());
        inlineData = in.readParcelable(BookingInlineData.class.getClassLoader());
        state = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Goes first, so that the constructor's super(in) consumes the inherited fields before
        // this class's fields.
        super.writeToParcel(out, flags);

        out.writeString(title);
        out.writeString(dataSource);
        out.writeString(dataUrl);
        out.writeParcelable(data, flags);
        out.writeParcelable(inlineData, flags);
        out.writeInt(state);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getTitle() {
        return title;
    }

    public String getDataSource() {
        return dataSource;
    }

    public String getDataUrl() {
        return dataUrl;
    }

    public UpcomingBookingData getData() {
        return data;
    }

    public void setData(UpcomingBookingData data) {
        this.data = data;
    }

    public int getState() {
        // A fresh config reports 1, and after setState(2) it reports 2.
        return state == 0 ? 1 : state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public BookingInlineData getInlineData() {
        return inlineData;
    }

    public void setInlineData(BookingInlineData inlineData) {
        this.inlineData = inlineData;
    }

    public void setDataUrl(String dataUrl) {
        this.dataUrl = dataUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
