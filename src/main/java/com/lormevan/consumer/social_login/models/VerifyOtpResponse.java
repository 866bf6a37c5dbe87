/*
 * Wraps a single phone verification token that Gson reads from JSON. It adds Parcel support,
 * equality by token and a toString.
 */
package com.lormevan.consumer.social_login.models;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class VerifyOtpResponse extends SocialLoginResponseModel {

    /**
     * Android finds this field by name to rebuild instances from a Parcel.
     */
    public static final Creator<VerifyOtpResponse> CREATOR = new VerifyOtpResponseCreator();

    @SerializedName("phone_verification_token")
    public String phoneVerificationToken;

    public VerifyOtpResponse(String phoneVerificationToken) {
        this.phoneVerificationToken = phoneVerificationToken;
    }

    public final String getPhoneVerificationToken() {
        return this.phoneVerificationToken;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof VerifyOtpResponse)) {
            return false;
        }
        VerifyOtpResponse other = (VerifyOtpResponse) object;
        if (!Intrinsics.areEqual(this.phoneVerificationToken, other.phoneVerificationToken)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String token = this.phoneVerificationToken;
        // The hash is simply the token's String hash, or 0 when the token is null, so equal tokens
        // always give equal hashes.
        return token == null ? 0 : token.hashCode();
    }

    @Override
    public String toString() {
        // The token is printed under the label phoneOtpVerification rather than the field name.
        return "VerifyOtpResponse(phoneOtpVerification=" + this.phoneVerificationToken + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The Parcel holds just this one String, null allowed, and createFromParcel reads it back
        // with a single readString.
        out.writeString(this.phoneVerificationToken);
    }

    private static final class VerifyOtpResponseCreator implements Parcelable.Creator<VerifyOtpResponse> {

        @Override
        public VerifyOtpResponse createFromParcel(Parcel parcel) {
            return new VerifyOtpResponse(parcel.readString());
        }

        @Override
        public VerifyOtpResponse[] newArray(int size) {
            // Gives Parcel a typed array of the requested size, filled with nulls.
            return new VerifyOtpResponse[size];
        }
    }
}
