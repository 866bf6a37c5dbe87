/*
 * Widget config for a sticky booking button, filled by Gson from the "data", "title" and
 * "data_source" keys and reported to the widget layer as type "sticky_booking" with type code 175.
 * It is passed between Android components as a Parcelable. writeToParcel writes a presence flag
 * and the optional nested data first, then the title and the data source, and CREATOR reads them
 * back in that same order. Its anchor id comes from the inherited id.
 */
package com.lormevan.consumer.hotel_v2.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.hotel_v2.model.common.Anchorable;

import com.google.gson.annotations.SerializedName;

public final class StickyBookingBtnConfig extends OyoWidgetConfig implements Anchorable {
    public static final Parcelable.Creator<StickyBookingBtnConfig> CREATOR = new Parcelable.Creator<StickyBookingBtnConfig>() {
        @Override
        public final StickyBookingBtnConfig createFromParcel(Parcel parcel) {
            // Java evaluates constructor arguments left to right, so the flag and nested data are
            // read before both strings, matching writeToParcel; a 0 flag skips the nested read
            // entirely.
            return new StickyBookingBtnConfig(parcel.readInt() == 0 ? null
                    : BookingBtnWidgetData.CREATOR.createFromParcel(parcel), parcel.readString(),
                    parcel.readString());
        }

        @Override
        public final StickyBookingBtnConfig[] newArray(int size) {
            return new StickyBookingBtnConfig[size];
        }
    };
    @SerializedName("data")
    private final BookingBtnWidgetData widgetData;
    /**
     * Has no SerializedName, so Gson matches it by the field name "title".
     */
    private final String title;
    @SerializedName("data_source")
    private final String dataSource;

    @Override
    public String getType() {
        return "sticky_booking";
    }

    @Override
    public String getStringId() {
        // The anchor id is whatever getId returns, turned into text by String.valueOf.
        return String.valueOf(getId());
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A leading 0/1 marks whether the widget data follows
        BookingBtnWidgetData widgetData = this.widgetData;
        // A null widget is written as a lone 0 so the reader knows not to parse nested data.
        if (widgetData == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            widgetData.writeToParcel(parcel, flags);
        }
        parcel.writeString(this.title);
        parcel.writeString(this.dataSource);
    }

    public StickyBookingBtnConfig(BookingBtnWidgetData widgetData, String title, String dataSource) {
        this.widgetData = widgetData;
        this.title = title;
        this.dataSource = dataSource;
    }

    public final BookingBtnWidgetData getWidgetData() {
        return this.widgetData;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getDataSource() {
        return this.dataSource;
    }

    @Override
    public int getTypeInt() {
        return 175;
    }
}
