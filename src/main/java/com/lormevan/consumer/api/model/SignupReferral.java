/*
 * Holds a referral code, filled from the JSON key "code", and parcels it as one string. The no-arg
 * constructor supports JSON filling, and the Parcel constructor rebuilds the instance through
 * CREATOR.
 */
package com.lormevan.consumer.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.core.api.model.BaseModel;

import com.google.gson.annotations.SerializedName;

public class SignupReferral extends BaseModel implements Parcelable {

    @SerializedName("code")
    public String referralCode;

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<SignupReferral> CREATOR = new Parcelable.Creator<SignupReferral>() {
        @Override
        public SignupReferral createFromParcel(Parcel source) {
            return new SignupReferral(source);
        }

        @Override
        public SignupReferral[] newArray(int size) {
            return new SignupReferral[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.referralCode);
    }

    public SignupReferral() {
    }

    public SignupReferral(Parcel in) {
        // Reads the single string writeToParcel wrote; a null code round-trips as null.
        this.referralCode = in.readString();
    }
}
