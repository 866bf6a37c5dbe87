/*
 * Holds the texts of a confirmation dialog: a title, a description and the labels of its positive
 * and negative buttons. Values are set only through a constructor, either directly or from a
 * Parcel, and read back only through getters. The button labels come from the JSON keys
 * positive_text and negative_text, which differ from the field names.
 */
package com.lormevan.consumer.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ConfirmationInfo implements Parcelable {

    private String title;
    private String description;
    @SerializedName("positive_text")
    private String positiveBtnText;
    @SerializedName("negative_text")
    private String negativeBtnText;

    public ConfirmationInfo(String title, String description, String positiveBtnText,
                            String negativeBtnText) {
        this.title = title;
        this.description = description;
        this.positiveBtnText = positiveBtnText;
        this.negativeBtnText = negativeBtnText;
    }

    public String getDescription() {
        return description;
    }

    public String getNegativeBtnText() {
        return negativeBtnText;
    }

    public String getPositiveBtnText() {
        return positiveBtnText;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public String toString() {
        // Prints all four texts in full, including null ones as "null".
        return "ConfirmationInfo{" +
                "title='" + title + '\'' +
                ", description='" + description + '\'' +
                ", positiveBtnText='" + positiveBtnText + '\'' +
                ", negativeBtnText='" + negativeBtnText + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The four strings are written in constructor order: title, description, positive label,
        // negative label. The Parcel constructor must read them in the same order, or the texts
        // land in the wrong fields.
        dest.writeString(this.title);
        dest.writeString(this.description);
        dest.writeString(this.positiveBtnText);
        dest.writeString(this.negativeBtnText);
    }

    public ConfirmationInfo(Parcel in) {
        // Any of the four strings comes back null if null was written.
        this.title = in.readString();
        this.description = in.readString();
        this.positiveBtnText = in.readString();
        this.negativeBtnText = in.readString();
    }

    /**
     * Lets Android recreate instances, and typed arrays of them, from a Parcel.
     */
    public static final Creator<ConfirmationInfo> CREATOR = new Creator<ConfirmationInfo>() {
        @Override
        public ConfirmationInfo createFromParcel(Parcel source) {
            return new ConfirmationInfo(source);
        }

        @Override
        public ConfirmationInfo[] newArray(int size) {
            return new ConfirmationInfo[size];
        }
    };
}
