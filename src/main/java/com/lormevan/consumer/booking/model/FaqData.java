/*
 * A booking's questions and answers, under a title.
 */
package com.lormevan.consumer.booking.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lormevan.consumer.oyowizard.model.Faq;

import java.util.List;

public class FaqData implements Parcelable {

    @SerializedName("title")
    public String title;
    @SerializedName("faqs")
    public List<Faq> faqs;

    public FaqData() {
    }

    protected FaqData(Parcel in) {
        title = in.readString();
        faqs = in.createTypedArrayList(Faq.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeTypedList(faqs);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FaqData> CREATOR = new Creator<FaqData>() {
        @Override
        public FaqData createFromParcel(Parcel source) {
            return new FaqData(source);
        }

        @Override
        public FaqData[] newArray(int size) {
            return new FaqData[size];
        }
    };
}
