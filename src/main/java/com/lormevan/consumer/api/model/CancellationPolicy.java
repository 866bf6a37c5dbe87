/*
 * One cancellation rule of a hotel: the upfront payment it asks for, and whether that upfront is shown.
 */
package com.lormevan.consumer.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CancellationPolicy implements Parcelable {

    @SerializedName("show_upfront")
    public boolean showUpfront;
    @SerializedName("upfront")
    public String upfront;

    public CancellationPolicy() {
    }

    protected CancellationPolicy(Parcel in) {
        showUpfront = in.readByte() != 0;
        upfront = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (showUpfront ? 1 : 0));
        dest.writeString(upfront);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CancellationPolicy> CREATOR = new Creator<CancellationPolicy>() {
        @Override
        public CancellationPolicy createFromParcel(Parcel source) {
            return new CancellationPolicy(source);
        }

        @Override
        public CancellationPolicy[] newArray(int size) {
            return new CancellationPolicy[size];
        }
    };
}
