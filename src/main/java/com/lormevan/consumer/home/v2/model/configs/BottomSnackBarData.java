/*
 * Holds the content of a bottom snackbar: an image URL, a description, an expiry timestamp and a
 * call-to-action model. It is parsed from the JSON keys set in the annotations or rebuilt from a
 * Parcel. In the Parcel the fields travel in the order imageUrl, description, expiryTimestamp,
 * cta. equals checks all four fields through the helper methods and does not short-circuit.
 */
package com.lormevan.consumer.home.v2.model.configs;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.core.api.model.BaseModel;

import unnamed.AppUtils2;
import com.google.gson.annotations.SerializedName;
import unnamed.StringUtils4;

public class BottomSnackBarData extends BaseModel implements Parcelable {

    public static final Creator<BottomSnackBarData> CREATOR = new Creator<BottomSnackBarData>() {
        @Override
        public BottomSnackBarData createFromParcel(Parcel in) {
            return new BottomSnackBarData(in);
        }

        @Override
        public BottomSnackBarData[] newArray(int size) {
            return new BottomSnackBarData[size];
        }
    };
    @SerializedName("image_url")
    private String imageUrl;
    private String description;
    /**
     * Stored as a long. The Parcel carries it with writeLong and readLong, so the full 64-bit
     * value is kept.
     */
    @SerializedName("expiry_timestamp")
    private long expiryTimestamp;
    private ClickToActionModel cta;

    public BottomSnackBarData(Parcel in) {
        imageUrl = in.readString();
        description = in.readString();
        expiryTimestamp = in.readLong();
        // A null cta written by writeParcelable comes back here as null.
        cta = in.readParcelable(ClickToActionModel.class.getClassLoader());
    }

    @Override
    public boolean equals(Object o) {
        if (o != null && getClass() == o.getClass()) {
            BottomSnackBarData other = (BottomSnackBarData) o;

            // Uses & rather than &&, so every comparison runs. The timestamp is compared by value.
            return StringUtils4.isEqual(imageUrl, other.getImageUrl()) &
            StringUtils4.isEqual(description, other.getDescription()) &
            (expiryTimestamp == other.getExpiryTimestamp()) &
            AppUtils2.objectsEqual(cta, other.getCta());
        }

        return false;
    }

    public ClickToActionModel getCta() {
        return cta;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getDescription() {
        return description;
    }

    public long getExpiryTimestamp() {
        return expiryTimestamp;
    }

    public long getRemainingExpiryTime() {
        return expiryTimestamp;
    }

    @Override
    public String toString() {
        // String concatenation prints any null field as the text null.
        return "Imageurl : " + imageUrl + "\t Description : " + description + "\tExpiry Timestamp : " +
         expiryTimestamp + "\t cta : " + cta;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imageUrl);
        dest.writeString(description);
        dest.writeLong(expiryTimestamp);
        dest.writeParcelable(cta, flags);
    }
}
