/*
 * One charge kept on a cancelled booking: where it is taken from and how much.
 */
package com.lormevan.consumer.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CancellationCharges implements Parcelable {

    @SerializedName("source")
    public String source;
    @SerializedName("amount")
    public int amount;

    public CancellationCharges() {
    }

    protected CancellationCharges(Parcel in) {
        source = in.readString();
        amount = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(source);
        dest.writeInt(amount);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CancellationCharges> CREATOR = new Creator<CancellationCharges>() {
        @Override
        public CancellationCharges createFromParcel(Parcel source) {
            return new CancellationCharges(source);
        }

        @Override
        public CancellationCharges[] newArray(int size) {
            return new CancellationCharges[size];
        }
    };
}
