/*
 * Holds a filter's flags, time slot and window, read from JSON and passed between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor keep one fixed field order.
 * Unlike the other models, this class does not extend BaseModel.
 */
package com.lormevan.consumer.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class FilterMetaData implements Parcelable {

    public boolean available;

    @SerializedName("campaign_active")
    public boolean campaignActive;

    /**
     * The nested time slot is parcelled with writeParcelable, so it may be null.
     */
    @SerializedName("slot")
    public TimeSlot slot;

    public int window;

    public boolean disable;

    public FilterMetaData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes each boolean as a single byte, 1 or 0, which the constructor turns back by
        // testing against 0.
        dest.writeByte(this.available ? (byte) 1 : (byte) 0);
        dest.writeByte(this.campaignActive ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.slot, flags);
        dest.writeInt(this.window);
        dest.writeByte(this.disable ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads values in the order writeToParcel wrote them: available, campaignActive, slot, window,
     * disable.
     */
    public FilterMetaData(Parcel in) {
        this.available = in.readByte() != 0;
        this.campaignActive = in.readByte() != 0;
        // The class loader of TimeSlot is passed so that the nested Parcelable's class can be
        // found.
        this.slot = in.readParcelable(TimeSlot.class.getClassLoader());
        this.window = in.readInt();
        this.disable = in.readByte() != 0;
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<FilterMetaData> CREATOR = new Parcelable
            .Creator<FilterMetaData>() {
        @Override
        public FilterMetaData createFromParcel(Parcel source) {
            return new FilterMetaData(source);
        }

        @Override
        public FilterMetaData[] newArray(int size) {
            return new FilterMetaData[size];
        }
    };
}
