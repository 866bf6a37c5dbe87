/*
 * Carries the label, text and amount shown by the OyoCash widget and moves them across a Parcel.
 * The Parcel constructor and writeToParcel share the order label, text, amount.
 */
package com.lormevan.consumer.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.api.model.inviteandearn.WidgetConfig;

/**
 * {@link WidgetConfig Sub-class} for OyoCash widget
 */

public class OyoCashConfig extends WidgetConfig implements Parcelable{
    private String label;
    private String text;
    /**
     * Kept as a string rather than a number, so any formatting is whatever the source supplied.
     */
    private String amount;

    public OyoCashConfig(Parcel in) {
        this.label = in.readString();
        this.text = in.readString();
        this.amount = in.readString();
    }

    public static final Creator<OyoCashConfig> CREATOR = new Creator<OyoCashConfig>() {
        @Override
        public OyoCashConfig createFromParcel(Parcel in) {
            return new OyoCashConfig(in);
        }

        @Override
        public OyoCashConfig[] newArray(int size) {
            return new OyoCashConfig[size];
        }
    };

    public String getAmount() {
        return amount;
    }

    public String getLabel() {
        return label;
    }

    public String getText() {
        return text;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.label);
        dest.writeString(this.text);
        dest.writeString(this.amount);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
