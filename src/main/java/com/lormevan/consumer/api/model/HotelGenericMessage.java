/*
 * A message a hotel carries on its card: a title and a text. It is empty when both are.
 */
package com.lormevan.consumer.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class HotelGenericMessage implements Parcelable {

    @SerializedName("title")
    private String title;
    @SerializedName("text")
    private String text;

    public HotelGenericMessage() {
    }

    protected HotelGenericMessage(Parcel in) {
        title = in.readString();
        text = in.readString();
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public boolean isEmpty() {
        return TextUtils.isEmpty(title) && TextUtils.isEmpty(text);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(text);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<HotelGenericMessage> CREATOR = new Creator<HotelGenericMessage>() {
        @Override
        public HotelGenericMessage createFromParcel(Parcel source) {
            return new HotelGenericMessage(source);
        }

        @Override
        public HotelGenericMessage[] newArray(int size) {
            return new HotelGenericMessage[size];
        }
    };
}
