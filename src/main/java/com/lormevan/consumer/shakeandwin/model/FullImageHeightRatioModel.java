/*
 * Pairs an image URL with a deeplink and parcels them as two strings, imageUrl first and then
 * deeplinkUrl. The Parcel constructor reads them back in that order. There are no setters, so
 * after construction the values change only through the public fields.
 */
package com.lormevan.consumer.shakeandwin.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.core.api.model.BaseModel;

import com.google.gson.annotations.SerializedName;

public class FullImageHeightRatioModel extends BaseModel implements Parcelable {

    @SerializedName("img_url")
    public String imageUrl;

    @SerializedName("deeplink")
    public String deeplinkUrl;

    /**
     * Either value may be null, since readString returns null for a string that was written as
     * null.
     */
    public FullImageHeightRatioModel(Parcel parcel) {
        imageUrl = parcel.readString();
        deeplinkUrl = parcel.readString();
    }

    public String getDeeplinkUrl() {
        return deeplinkUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imageUrl);
        dest.writeString(deeplinkUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<FullImageHeightRatioModel> CREATOR = new Parcelable.Creator<FullImageHeightRatioModel>() {
        @Override
        public FullImageHeightRatioModel createFromParcel(Parcel parcel) {
            return new FullImageHeightRatioModel(parcel);
        }

        @Override
        public FullImageHeightRatioModel[] newArray(int length) {
            return new FullImageHeightRatioModel[length];
        }
    };
}
