/*
 * A link request for an email address that reports the email link type. Its parcel holds the
 * single email string, which may be null, and the creator rebuilds the request from that one
 * string.
 */
package com.lormevan.consumer.social_login.models;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;
import unnamed.LinkAccountType;

public final class LinkEmailRequest extends LinkAccountRequest {
    public static final Parcelable.Creator<LinkEmailRequest> CREATOR;
    public final String email;

    public LinkEmailRequest(String email) {
        this.email = email;
    }

    @Override // com.lormevan.consumer.social_login.models.LinkAccountRequest
    public LinkAccountType getType() {
        // Fixed for this subclass, so code holding a LinkAccountRequest can branch on the type
        // without casting first.
        return LinkAccountType.EMAIL_TYPE;
    }

    public final String getEmail() {
        return this.email;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The only value written; the creator reads exactly one string back.
        out.writeString(this.email);
    }

    static {
        Parcelable.Creator<LinkEmailRequest> creator;
        creator = new Parcelable.Creator<LinkEmailRequest>() {
            @Override // android.os.Parcelable.Creator
            public final LinkEmailRequest createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new LinkEmailRequest(parcel.readString());
            }

            @Override // android.os.Parcelable.Creator
            public final LinkEmailRequest[] newArray(int size) {
                return new LinkEmailRequest[size];
            }
        };
        CREATOR = creator;
    }
}
