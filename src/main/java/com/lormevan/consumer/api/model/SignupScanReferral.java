/*
 * Holds a scanned referral value, filled from the JSON key "deeplink", and parcels it as a single
 * string. Its no-arg and Parcel constructors serve JSON filling and CREATOR respectively.
 */
package com.lormevan.consumer.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.core.api.model.BaseModel;

import com.google.gson.annotations.SerializedName;

public class SignupScanReferral extends BaseModel implements Parcelable {

    /**
     * The JSON key "deeplink" fills this field, whose Java name differs from the key.
     */
    @SerializedName("deeplink")
    public String scannedCode;

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<SignupScanReferral> CREATOR = new Parcelable.Creator<SignupScanReferral>() {
        @Override
        public SignupScanReferral createFromParcel(Parcel source) {
            return new SignupScanReferral(source);
        }

        @Override
        public SignupScanReferral[] newArray(int size) {
            return new SignupScanReferral[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.scannedCode);
    }

    public SignupScanReferral() {
    }

    public SignupScanReferral(Parcel in) {
        // Reads back the one string writeToParcel wrote; null survives the round trip.
        this.scannedCode = in.readString();
    }
}
