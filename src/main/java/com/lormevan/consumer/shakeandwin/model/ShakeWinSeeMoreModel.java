/*
 * Describes a see-more link with a label, label colour, icon code and action link, parcelled as
 * four strings in that order. The Parcel constructor, called by CREATOR, reads them back in the
 * same sequence. Getters expose the values read-only.
 */
package com.lormevan.consumer.shakeandwin.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.core.api.model.BaseModel;

import com.google.gson.annotations.SerializedName;

public class ShakeWinSeeMoreModel extends BaseModel implements Parcelable {

    public String label;

    @SerializedName("label_color")
    public String labelColor;

    @SerializedName("ic_code")
    public String icCode;

    @SerializedName("action_link")
    public String actionLink;

    /**
     * Reads are positional, so a labelColor written as null comes back as null and icCode still
     * lands in icCode.
     */
    public ShakeWinSeeMoreModel(Parcel parcel) {
        label = parcel.readString();
        labelColor = parcel.readString();
        icCode = parcel.readString();
        actionLink = parcel.readString();
    }

    public String getActionLink() {
        return actionLink;
    }

    public String getIcCode() {
        return icCode;
    }

    public String getLabel() {
        return label;
    }

    public String getLabelColor() {
        return labelColor;
    }

    /**
     * Writes label, labelColor, icCode, actionLink in that order. Any change must be matched in
     * the constructor, because all four values are strings and a mismatch goes undetected.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(label);
        dest.writeString(labelColor);
        dest.writeString(icCode);
        dest.writeString(actionLink);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ShakeWinSeeMoreModel> CREATOR = new Parcelable.Creator<ShakeWinSeeMoreModel>() {
        @Override
        public ShakeWinSeeMoreModel createFromParcel(Parcel parcel) {
            return new ShakeWinSeeMoreModel(parcel);
        }

        @Override
        public ShakeWinSeeMoreModel[] newArray(int length) {
            return new ShakeWinSeeMoreModel[length];
        }
    };
}
