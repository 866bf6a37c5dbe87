/*
 * Widget configuration for a titled list of shortlisted saved hotels. It carries the widget title,
 * the shared WidgetData payload and two display flags, and identifies itself with the fixed type
 * string user_shortlist and type number 113. It parcels only its own four fields, in a fixed order
 * matched by the Parcel constructor.
 */
package com.lormevan.consumer.saved_hotels_v2.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;

public class HotelSmallItemsConfig extends OyoWidgetConfig {

    public HotelSmallItemsConfig() {

    }

    private String title;
    /**
     * May be null; writeValue records that and readValue restores null.
     */
    private WidgetData data;
    private boolean showLoading;
    private boolean showBookButton;

    /******** Getters ********/

    public WidgetData getData() {
        return data;
    }

    public String getTitle() {
        return title;
    }

    public boolean isShowBookButton() {
        return showBookButton;
    }

    public boolean isShowLoading() {
        return showLoading;
    }

    /******** Setters ********/

    public void setData(WidgetData data) {
        this.data = data;
    }

    public void setShowBookButton(boolean showBookButton) {
        this.showBookButton = showBookButton;
    }

    public void setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The layout is title, data, showLoading, showBookButton; the Parcel constructor reads in
        // this order, so a new field must go at the same position in both.
        dest.writeString(this.title);
        dest.writeValue(this.data);
        // Booleans travel as one byte each, 1 for true and 0 for false; reading treats any nonzero
        // byte as true.
        dest.writeByte((byte) (this.showLoading ? 1 : 0));
        dest.writeByte((byte) (this.showBookButton ? 1 : 0));
    }

    public HotelSmallItemsConfig(Parcel in) {
        this.title = in.readString();
        this.data = (WidgetData) in.readValue(WidgetData.class.getClassLoader());
        this.showLoading = in.readByte() != 0;
        this.showBookButton = in.readByte() != 0;
    }

    public static final Parcelable.Creator<HotelSmallItemsConfig> CREATOR = new Parcelable.Creator<HotelSmallItemsConfig>() {
        @Override
        public HotelSmallItemsConfig createFromParcel(Parcel source) {
            return new HotelSmallItemsConfig(source);
        }

        @Override
        public HotelSmallItemsConfig[] newArray(int size) {
            return new HotelSmallItemsConfig[size];
        }
    };

    @Override
    public String getType() {
        return "user_shortlist";
    }

    @Override
    public int getTypeInt() {
        return 113;
    }
}
