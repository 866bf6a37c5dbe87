/*
 * Represents a verification reply as Gson reads it from JSON: a mode string, a login token, and
 * the user's profile nested under the key "data" as UserDetails. writeToParcel and the nested
 * creator move it between Android components and hand the nested profile to UserDetails' own
 * Parcel code. equals and hashCode use the three fields declared here, comparing the profile by
 * content.
 */
package com.lormevan.consumer.social_login.models;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class VerificationApiResponse extends SocialLoginResponseModel {

    /**
     * Android finds this field by name to rebuild instances from a Parcel.
     */
    public static final Creator<VerificationApiResponse> CREATOR = new VerificationApiResponseCreator();

    @SerializedName("mode")
    public String mode;

    @SerializedName("login_token")
    public String loginToken;

    @SerializedName("data")
    public UserDetails userDetails;

    /**
     * Stores all three arguments as given; userDetails may be null.
     */
    public VerificationApiResponse(String mode, String loginToken, UserDetails userDetails) {
        this.mode = mode;
        this.loginToken = loginToken;
        this.userDetails = userDetails;
    }

    public final String getLoginToken() {
        return this.loginToken;
    }

    public final String getMode() {
        return this.mode;
    }

    public final UserDetails getUserDetails() {
        return this.userDetails;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof VerificationApiResponse)) {
            return false;
        }
        VerificationApiResponse other = (VerificationApiResponse) object;
        if (!Intrinsics.areEqual(this.mode, other.mode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.loginToken, other.loginToken)) {
            return false;
        }
        // UserDetails.equals compares all nine profile fields, so two replies holding separate but
        // identical profiles are equal.
        if (!Intrinsics.areEqual(this.userDetails, other.userDetails)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // mode, loginToken and userDetails each fall back to 0 when null.
        int hashCode = (this.mode == null ? 0 : this.mode.hashCode()) * 31;
        String loginToken = this.loginToken;
        int i = 0;
        // Example: mode "a" (hash 97) with loginToken and userDetails null gives 97·31·31 = 93217.
        int hashCode2 = (hashCode + (loginToken == null ? 0 : loginToken.hashCode())) * 31;
        UserDetails userDetails = this.userDetails;
        if (userDetails != null) {
            i = userDetails.hashCode();
        }
        return hashCode2 + i;
    }

    @Override
    public String toString() {
        return "VerificationApiResponse(mode=" + this.mode + ", loginToken=" + this.loginToken + ", userDetails=" + this.userDetails + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The two Strings come first, then a 0 or 1 marker, then the profile's fields inline with
        // no length prefix. Only UserDetails.CREATOR can read them back, and it consumes exactly
        // that many values.
        out.writeString(this.mode);
        out.writeString(this.loginToken);
        UserDetails userDetails = this.userDetails;
        if (userDetails == null) {
            out.writeInt(0);
            return;
        }
        out.writeInt(1);
        userDetails.writeToParcel(out, flags);
    }

    private static final class VerificationApiResponseCreator implements Parcelable.Creator<VerificationApiResponse> {

        @Override
        public VerificationApiResponse createFromParcel(Parcel parcel) {
            // The marker is read after both Strings; only when it is non-zero does
            // UserDetails.CREATOR read the nested profile from the same Parcel position.
            return new VerificationApiResponse(parcel.readString(), parcel.readString(),
                    parcel.readInt() == 0 ? null : UserDetails.CREATOR.createFromParcel(parcel));
        }

        @Override
        public VerificationApiResponse[] newArray(int size) {
            // Gives Parcel a typed array of the requested size, filled with nulls.
            return new VerificationApiResponse[size];
        }
    }
}
