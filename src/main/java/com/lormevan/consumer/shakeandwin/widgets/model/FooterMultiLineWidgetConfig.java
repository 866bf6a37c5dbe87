/*
 * Holds the settings for a footer widget with one multi-line data model and carries them through
 * Android parcels. The base class writes and reads its own fields first. This class then adds the
 * data model, so the parcel constructor must read in the same order that writeToParcel writes.
 */
package com.lormevan.consumer.shakeandwin.widgets.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.shakeandwin.model.FooterMultiLineDataModel;

public class FooterMultiLineWidgetConfig extends BaseShakeAndWinWidgetConfig {

    private FooterMultiLineDataModel data;

    /**
     * Rebuilds the object from a parcel: the base fields come first, then the data model.
     */
    public FooterMultiLineWidgetConfig(Parcel in) {
        super(in);
        // readValue returns whatever writeValue stored, null included, so a missing data model
        // comes back as null.
        data = (FooterMultiLineDataModel) in.readValue(FooterMultiLineDataModel.class.getClassLoader());
    }

    public static final Parcelable.Creator<FooterMultiLineWidgetConfig> CREATOR = new Parcelable.Creator<FooterMultiLineWidgetConfig>() {
        @Override
        public FooterMultiLineWidgetConfig createFromParcel(Parcel in) {
            return new FooterMultiLineWidgetConfig(in);
        }

        @Override
        public FooterMultiLineWidgetConfig[] newArray(int size) {
            return new FooterMultiLineWidgetConfig[size];
        }
    };

    public FooterMultiLineDataModel getData() {
        return data;
    }

    public void setData(FooterMultiLineDataModel data) {
        this.data = data;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(data);
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public String getType() {
        return "footer_multi_line";
    }

    @Override
    public int getTypeInt() {
        // Fixed number that goes with the getType string; each config class here returns its own.
        return 152;
    }
}
