/*
 * Parcelable guide step that pairs a caption (JSON "text") with an image URL (JSON "image"). Its
 * only constructor reads the two strings back from a Parcel in the same order writeToParcel writes
 * them.
 */
package com.lormevan.consumer.oyowizard.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.core.api.model.BaseModel;

import com.google.gson.annotations.SerializedName;

public class BenefitGuide extends BaseModel implements Parcelable {

    @SerializedName("text")
    public String title;

    @SerializedName("image")
    public String imageUrl;

    public BenefitGuide(Parcel parcel) {
        title = parcel.readString();
        imageUrl = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // title goes first, to match the constructor's first readString.
        parcel.writeString(title);
        parcel.writeString(imageUrl);
    }

    public static final Creator<BenefitGuide> CREATOR = new Creator<BenefitGuide>() {
        @Override
        public BenefitGuide createFromParcel(Parcel parcel) {
            return new BenefitGuide(parcel);
        }

        @Override
        public BenefitGuide[] newArray(int i) {
            return new BenefitGuide[i];
        }
    };
}
