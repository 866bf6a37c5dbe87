/*
 * Money widget settings: a value and a label, both kept as text and parceled as two strings.
 */
package com.lormevan.consumer.api.model.inviteandearn;

import android.os.Parcel;
import android.os.Parcelable;

public class OyoMoneyWidgetConfig extends WidgetConfig implements Parcelable {

    public String value;
    public String label;

    public OyoMoneyWidgetConfig() {
    }

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }

    /**
     * Writes value before label and ignores the flags argument. The Parcel constructor must read
     * in that same order, or the two fields swap.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(value);
        out.writeString(label);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<OyoMoneyWidgetConfig> CREATOR = new Parcelable.Creator<OyoMoneyWidgetConfig>() {
        @Override
        public OyoMoneyWidgetConfig createFromParcel(Parcel source) {
            return new OyoMoneyWidgetConfig(source);
        }

        @Override
        public OyoMoneyWidgetConfig[] newArray(int size) {
            return new OyoMoneyWidgetConfig[size];
        }
    };

    public OyoMoneyWidgetConfig(Parcel in) {
        this.value = in.readString();
        this.label = in.readString();
    }
}
