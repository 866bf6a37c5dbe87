/*
 * One answer a rating question offers: its id, text and icon.
 */
package com.lormevan.consumer.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import unnamed.ChipItem;

public class Answer implements Parcelable, ChipItem {

    @SerializedName("id")
    public int id;
    @SerializedName("value")
    public String value;
    @SerializedName("icon")
    public String icon;

    public Answer() {
    }

    @Override
    public String getText() {
        return value;
    }

    protected Answer(Parcel in) {
        id = in.readInt();
        value = in.readString();
        icon = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(value);
        dest.writeString(icon);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Answer> CREATOR = new Creator<Answer>() {
        @Override
        public Answer createFromParcel(Parcel source) {
            return new Answer(source);
        }

        @Override
        public Answer[] newArray(int size) {
            return new Answer[size];
        }
    };
}
