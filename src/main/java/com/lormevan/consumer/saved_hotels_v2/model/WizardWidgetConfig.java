/*
 * Widget configuration for the wizard widget. Like HotelSmallItemsConfig it carries a WidgetData
 * payload and loading and book-button flags, but no title, and it identifies itself with type
 * string wizard and type number 114. Its parcel holds only these three fields, written and read in
 * the same order.
 */
package com.lormevan.consumer.saved_hotels_v2.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;

public class WizardWidgetConfig extends OyoWidgetConfig {

    public WizardWidgetConfig() {

    }

    private WidgetData data;
    private boolean showLoading;
    private boolean showBookButton;

    /******** Getters ********/

    public WidgetData getData() {
        return data;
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is data, showLoading, showBookButton, mirrored by the Parcel constructor;
        // writeValue tags data with its type so a null payload reads back as null.
        dest.writeValue(this.data);
        // Each flag is one byte, 1 or 0; the reader treats any nonzero byte as true.
        dest.writeByte((byte) (this.showLoading ? 1 : 0));
        dest.writeByte((byte) (this.showBookButton ? 1 : 0));
    }

    public WizardWidgetConfig(Parcel in) {
        this.data = (WidgetData) in.readValue(WidgetData.class.getClassLoader());
        this.showLoading = in.readByte() != 0;
        this.showBookButton = in.readByte() != 0;
    }

    public static final Parcelable.Creator<WizardWidgetConfig> CREATOR = new Parcelable.Creator<WizardWidgetConfig>() {
        @Override
        public WizardWidgetConfig createFromParcel(Parcel source) {
            return new WizardWidgetConfig(source);
        }

        @Override
        public WizardWidgetConfig[] newArray(int size) {
            return new WizardWidgetConfig[size];
        }
    };

    @Override
    public String getType() {
        return "wizard";
    }

    @Override
    public int getTypeInt() {
        return 114;
    }
}
