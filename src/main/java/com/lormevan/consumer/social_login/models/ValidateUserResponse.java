/*
 * Carries the result of a user check as Gson reads it from JSON: whether email and phone are
 * verified, plus the user's id. It extends SocialLoginResponseModel and adds content-based equals,
 * hashCode and toString over the three fields declared here.
 */
package com.lormevan.consumer.social_login.models;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class ValidateUserResponse extends SocialLoginResponseModel {

    @SerializedName("verified_email")
    public Boolean verifiedEmail;

    @SerializedName("verified_phone")
    public Boolean verifiedPhone;

    @SerializedName("user_id")
    public String userId;

    public final String getUserId() {
        return this.userId;
    }

    public final Boolean getVerifiedEmail() {
        return this.verifiedEmail;
    }

    public final Boolean getVerifiedPhone() {
        return this.verifiedPhone;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ValidateUserResponse)) {
            return false;
        }
        ValidateUserResponse other = (ValidateUserResponse) object;
        // Only the three fields declared in this class are compared; nulls on both sides count as
        // equal.
        if (!Intrinsics.areEqual(this.verifiedEmail, other.verifiedEmail)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.verifiedPhone, other.verifiedPhone)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userId, other.userId)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Boolean verifiedEmail = this.verifiedEmail;
        int i = 0;
        // Example: only verifiedEmail TRUE gives 1231·31·31 = 1182991, and all nulls give 0.
        int hashCode = (verifiedEmail == null ? 0 : verifiedEmail.hashCode()) * 31;
        Boolean verifiedPhone = this.verifiedPhone;
        int hashCode2 = (hashCode + (verifiedPhone == null ? 0 : verifiedPhone.hashCode())) * 31;
        String userId = this.userId;
        if (userId != null) {
            i = userId.hashCode();
        }
        return hashCode2 + i;
    }

    @Override
    public String toString() {
        return "ValidateUserResponse(verifiedEmail=" + this.verifiedEmail + ", verifiedPhone=" + this.verifiedPhone + ", userId=" + this.userId + ")";
    }
}
