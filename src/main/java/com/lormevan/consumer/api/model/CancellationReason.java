/*
 * A reason a user can give for cancelling: its id (which picks its icon) and its name.
 */
package com.lormevan.consumer.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CancellationReason implements Parcelable {

    @SerializedName("id")
    public int id;
    @SerializedName("name")
    public String name;

    public CancellationReason() {
    }

    protected CancellationReason(Parcel in) {
        id = in.readInt();
        name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CancellationReason> CREATOR = new Creator<CancellationReason>() {
        @Override
        public CancellationReason createFromParcel(Parcel source) {
            return new CancellationReason(source);
        }

        @Override
        public CancellationReason[] newArray(int size) {
            return new CancellationReason[size];
        }
    };
}
