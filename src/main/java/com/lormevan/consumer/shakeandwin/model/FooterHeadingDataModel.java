/*
 * Holds the five display strings for a footer heading (text, text colour, background colour, icon
 * code and icon colour) and carries them across a Parcel. writeToParcel writes the strings in a
 * fixed order, and the Parcel constructor, reached through CREATOR, reads them back in that same
 * order. Because of this, the two methods must always change together.
 */
package com.lormevan.consumer.shakeandwin.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.core.api.model.BaseModel;

import com.google.gson.annotations.SerializedName;

public class FooterHeadingDataModel extends BaseModel implements Parcelable {

    public String label;

    @SerializedName("label_color")
    public String labelColor;

    @SerializedName("bg_color")
    public String bgColor;

    @SerializedName("ic_code")
    public String iconCode;

    @SerializedName("ic_code_color")
    public String iconCodeColor;

    /**
     * Fields are restored by position: each readString takes the next string written by
     * writeToParcel. A field written as null comes back as null, and the fields after it do not
     * shift.
     */
    public FooterHeadingDataModel(Parcel parcel) {
        label = parcel.readString();
        labelColor = parcel.readString();
        bgColor = parcel.readString();
        iconCode = parcel.readString();
        iconCodeColor = parcel.readString();
    }

    public String getBgColor() {
        return bgColor;
    }

    public String getIconCode() {
        return iconCode;
    }

    public String getIconCodeColor() {
        return iconCodeColor;
    }

    public String getLabel() {
        return label;
    }

    public String getLabelColor() {
        return labelColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public void setIconCode(String iconCode) {
        this.iconCode = iconCode;
    }

    public void setIconCodeColor(String iconCodeColor) {
        this.iconCodeColor = iconCodeColor;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setLabelColor(String labelColor) {
        this.labelColor = labelColor;
    }

    /**
     * This order is the parcel format. Inserting a field in the middle without the same change in
     * the constructor would put, for example, the bgColor value into labelColor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(label);
        dest.writeString(labelColor);
        dest.writeString(bgColor);
        dest.writeString(iconCode);
        dest.writeString(iconCodeColor);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android rebuilds instances through CREATOR, which calls the Parcel constructor. newArray
     * returns an array of nulls of the requested length.
     */
    public static final Parcelable.Creator<FooterHeadingDataModel> CREATOR = new Parcelable.Creator<FooterHeadingDataModel>() {
        @Override
        public FooterHeadingDataModel createFromParcel(Parcel parcel) {
            return new FooterHeadingDataModel(parcel);
        }

        @Override
        public FooterHeadingDataModel[] newArray(int length) {
            return new FooterHeadingDataModel[length];
        }
    };
}
