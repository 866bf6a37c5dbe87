/*
 * Carries the status block of an API response: a numeric code, a boolean flag, a raw message and a
 * display message, filled by Gson and passed on as a Parcelable. All four fields are final and set
 * once by the constructor. The nullable Integer and Boolean are parcelled as a presence int (0
 * absent, 1 present) followed by the value, and the creator must read them in the same order
 * before the two strings. displayMessage has no getter and is reached through its public field.
 */
package com.lormevan.consumer.social_login.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class ResponseStatus implements Parcelable {

    @SerializedName("code")
    public final Integer code;

    @SerializedName("status")
    public final Boolean status;

    @SerializedName("message")
    public final String message;

    @SerializedName("display_message")
    public final String displayMessage;

    public static final Creator<ResponseStatus> CREATOR = new ResponseStatusCreator();

    public final Integer getCode() {
        return this.code;
    }

    public final String getMessage() {
        return this.message;
    }

    public final Boolean getStatus() {
        return this.status;
    }

    public ResponseStatus(Integer code, Boolean status, String message, String displayMessage) {
        this.code = code;
        this.status = status;
        this.message = message;
        this.displayMessage = displayMessage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        Integer code = this.code;
        // A lone 0 stands for null; otherwise 1 comes first and then the value, so code 200 is
        // written as 1 then 200.
        if (code == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(code);
        }

        Boolean status = this.status;
        if (status == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            // After the presence marker, true is written as 1 and false as 0, so false takes two
            // ints: 1 then 0.
            out.writeInt(status ? 1 : 0);
        }

        out.writeString(this.message);
        out.writeString(this.displayMessage);
    }

    private static final class ResponseStatusCreator implements Creator<ResponseStatus> {
        @Override
        public final ResponseStatus createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Arguments are evaluated left to right, so each marker readInt runs just before its
            // value readInt; the value read only happens when the marker is nonzero, which keeps
            // the stream aligned when a field was null.
            return new ResponseStatus(parcel.readInt() == 0 ? null : parcel.readInt(), parcel.readInt() != 0 ? parcel.readInt() != 0 : null, parcel.readString(), parcel.readString());
        }

        @Override
        public final ResponseStatus[] newArray(int size) {
            return new ResponseStatus[size];
        }
    }
}
