/*
 * A link request for a phone number, made of a country code and the number itself, that reports
 * the phone link type. Both values are final and set once in the constructor, and the parcel
 * carries them as two strings.
 */
package com.lormevan.consumer.social_login.models;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;
import unnamed.LinkAccountType;

public final class LinkNumberRequest extends LinkAccountRequest {
    public static final Parcelable.Creator<LinkNumberRequest> CREATOR;
    public final String countryCode;
    public final String phone;

    /**
     * The constructor takes countryCode before phone, as its callers pass them, and the parcel is
     * written and read in that same order.
     */
    public LinkNumberRequest(String countryCode, String phone) {
        // The order of these two assignments has no effect; only the parameter order matters.
        this.phone = phone;
        this.countryCode = countryCode;
    }

    @Override // com.lormevan.consumer.social_login.models.LinkAccountRequest
    public LinkAccountType getType() {
        // Fixed for this subclass, in the same way that LinkEmailRequest returns EMAIL_TYPE.
        return LinkAccountType.PHONE_TYPE;
    }

    public final String getPhone() {
        return this.phone;
    }

    public final String getCountryCode() {
        return this.countryCode;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.countryCode);
        out.writeString(this.phone);
    }

    static {
        Parcelable.Creator<LinkNumberRequest> creator;
        creator = new Parcelable.Creator<LinkNumberRequest>() {
            @Override // android.os.Parcelable.Creator
            public final LinkNumberRequest createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Java evaluates arguments left to right, so the first string read becomes
                // countryCode and the second phone.
                return new LinkNumberRequest(parcel.readString(), parcel.readString());
            }

            @Override // android.os.Parcelable.Creator
            public final LinkNumberRequest[] newArray(int size) {
                return new LinkNumberRequest[size];
            }
        };
        CREATOR = creator;
    }
}
