/*
 * Models the reply to an OTP request: whether the code was sent, as a nullable Boolean, and a
 * phone verification token. Equality, hashing and the debug string cover both fields. The parcel
 * encodes the Boolean behind a presence flag so that null, false and true all survive the round
 * trip, and the creator decodes that flag before it reads the token.
 */
package com.lormevan.consumer.social_login.models;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class GenerateOtpApiResponse extends SocialLoginResponseModel {

    public static final Parcelable.Creator<GenerateOtpApiResponse> CREATOR;

    @SerializedName("phone_verification_token")
    public String phoneVerificationToken;

    /**
     * Boxed so that an absent JSON key stays null instead of turning into false.
     */
    @SerializedName("otp_sent")
    public Boolean otpSent;

    /**
     * Arguments are stored as given; either may be null.
     */
    public GenerateOtpApiResponse(Boolean otpSent, String phoneVerificationToken) {
        this.otpSent = otpSent;
        this.phoneVerificationToken = phoneVerificationToken;
    }

    public final String getPhoneVerificationToken() {
        return this.phoneVerificationToken;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GenerateOtpApiResponse)) {
            return false;
        }
        GenerateOtpApiResponse generateOtpApiResponse = (GenerateOtpApiResponse) other;
        if (!Intrinsics.areEqual(this.otpSent, generateOtpApiResponse.otpSent)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.phoneVerificationToken, generateOtpApiResponse.phoneVerificationToken)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Boolean otpSent = this.otpSent;
        // Boolean.hashCode is 1231 for true and 1237 for false; true with a null token gives 1231
        // × 31 = 38161.
        int otpSentHash = (otpSent == null ? 0 : otpSent.hashCode()) * 31;
        String phoneVerificationToken = this.phoneVerificationToken;
        return otpSentHash + (phoneVerificationToken != null ? phoneVerificationToken.hashCode() : 0);
    }

    @Override
    public String toString() {
        Boolean otpSent = this.otpSent;
        String phoneVerificationToken = this.phoneVerificationToken;
        return "GenerateOtpApiResponse(otpSent=" + otpSent + ", phoneVerificationToken=" + phoneVerificationToken + ")";
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel out, int flags) {
        int value;
        Intrinsics.checkNotNullParameter(out, "out");
        Boolean otpSent = this.otpSent;
        // A leading 1 marks a present value; a lone 0 marks null
        if (otpSent == null) {
            // Null writes only the single 0 below, with no flag in front.
            value = 0;
        } else {
            out.writeInt(1);
            value = otpSent.booleanValue() ? 1 : 0;
        }
        // Resulting ints: null gives 0, false gives 1 then 0, and true gives 1 then 1.
        out.writeInt(value);
        out.writeString(this.phoneVerificationToken);
    }

    static {
        Parcelable.Creator<GenerateOtpApiResponse> creator;
        creator = new Parcelable.Creator<GenerateOtpApiResponse>() {
            @Override // android.os.Parcelable.Creator
            public final GenerateOtpApiResponse createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // The first int decides: 0 returns null without reading a second int, which keeps
                // the token read aligned; otherwise the next int is true when non-zero.
                // Left-to-right argument evaluation makes the Boolean read happen before the token
                // read.
                return new GenerateOtpApiResponse(parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0), parcel.readString());
            }

            @Override // android.os.Parcelable.Creator
            public final GenerateOtpApiResponse[] newArray(int size) {
                return new GenerateOtpApiResponse[size];
            }
        };
        CREATOR = creator;
    }
}
