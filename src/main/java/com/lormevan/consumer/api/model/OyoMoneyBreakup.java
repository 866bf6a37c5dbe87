/*
 * Wraps a single double read from the JSON key oyo_xtra and passes it through a Parcel with a
 * matching writeDouble and readDouble pair.
 */
package com.lormevan.consumer.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.core.api.model.BaseModel;

import com.google.gson.annotations.SerializedName;

public class OyoMoneyBreakup extends BaseModel implements Parcelable {

    @SerializedName("oyo_xtra")
    private double oyoXtra;

    /**
     * Reads exactly one double, the only value writeToParcel writes; this is the only constructor
     * declared here.
     */
    public OyoMoneyBreakup(Parcel in) {
        oyoXtra = in.readDouble();
    }

    public static final Creator<OyoMoneyBreakup> CREATOR = new Creator<OyoMoneyBreakup>() {
        @Override
        public OyoMoneyBreakup createFromParcel(Parcel in) {
            return new OyoMoneyBreakup(in);
        }

        @Override
        public OyoMoneyBreakup[] newArray(int size) {
            return new OyoMoneyBreakup[size];
        }
    };

    public double getOyoXtra() {
        return oyoXtra;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(oyoXtra);
    }
}
