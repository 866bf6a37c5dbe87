/*
 * Carries a validity label with its background and label colours, and parcels the three strings in
 * the order label, bgColor, labelColor. The Parcel constructor, used by CREATOR, reads them in
 * that same order. There are no setters, so the fields can only be changed directly.
 */
package com.lormevan.consumer.shakeandwin.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.core.api.model.BaseModel;

import com.google.gson.annotations.SerializedName;

public class RewardValidity extends BaseModel implements Parcelable {

    public String label;

    @SerializedName("bg_color")
    public String bgColor;

    @SerializedName("label_color")
    public String labelColor;

    public RewardValidity(Parcel parcel) {
        label = parcel.readString();
        bgColor = parcel.readString();
        labelColor = parcel.readString();
    }

    public String getBgColor() {
        return bgColor;
    }

    public String getLabel() {
        return label;
    }

    public String getLabelColor() {
        return labelColor;
    }

    /**
     * Both colours are plain strings. Swapping these two writes without also swapping the reads in
     * the constructor would exchange the background and text colours after a round trip, with no
     * error.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(label);
        dest.writeString(bgColor);
        dest.writeString(labelColor);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<RewardValidity> CREATOR = new Parcelable.Creator<RewardValidity>() {
        @Override
        public RewardValidity createFromParcel(Parcel parcel) {
            return new RewardValidity(parcel);
        }

        @Override
        public RewardValidity[] newArray(int length) {
            return new RewardValidity[length];
        }
    };
}
