/*
 * Holds an email verification token and the email it belongs to, as Gson reads them from JSON.
 * Instances pass between Android components as a Parcel of two Strings. equals, hashCode and
 * toString use both fields.
 */
package com.lormevan.consumer.social_login.models;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class VerifyEmailResponse extends SocialLoginResponseModel {

    /**
     * Android finds this field by name to rebuild instances from a Parcel.
     */
    public static final Creator<VerifyEmailResponse> CREATOR = new VerifyEmailResponseCreator();

    @SerializedName("email_verification_token")
    public String emailVerificationToken;

    @SerializedName("email")
    public String email;

    public VerifyEmailResponse(String emailVerificationToken, String email) {
        this.emailVerificationToken = emailVerificationToken;
        this.email = email;
    }

    public final String getEmail() {
        return this.email;
    }

    public final String getEmailVerificationToken() {
        return this.emailVerificationToken;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof VerifyEmailResponse)) {
            return false;
        }
        VerifyEmailResponse other = (VerifyEmailResponse) object;
        if (!Intrinsics.areEqual(this.emailVerificationToken, other.emailVerificationToken)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.email, other.email)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String emailVerificationToken = this.emailVerificationToken;
        int emailHash = 0;
        // The token's hash, 0 for null, is multiplied by 31 and the email's hash is added.
        // Example: a null token and email "a" give 97.
        int hashCode = (emailVerificationToken == null ? 0 : emailVerificationToken.hashCode()) * 31;
        String email = this.email;
        if (email != null) {
            emailHash = email.hashCode();
        }
        return hashCode + emailHash;
    }

    @Override
    public String toString() {
        // The token is printed under the label emailOtpVerification, so a log search for the field
        // name will not find it.
        return "VerifyEmailResponse(emailOtpVerification=" + this.emailVerificationToken + ", email=" + this.email + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The token is written before the email, and createFromParcel reads them in that order.
        // writeString accepts null and readString returns it, so null fields survive the round
        // trip.
        out.writeString(this.emailVerificationToken);
        out.writeString(this.email);
    }

    private static final class VerifyEmailResponseCreator implements Parcelable.Creator<VerifyEmailResponse> {

        @Override
        public VerifyEmailResponse createFromParcel(Parcel parcel) {
            return new VerifyEmailResponse(parcel.readString(), parcel.readString());
        }

        @Override
        public VerifyEmailResponse[] newArray(int size) {
            // Gives Parcel a typed array of the requested size, filled with nulls.
            return new VerifyEmailResponse[size];
        }
    }
}
