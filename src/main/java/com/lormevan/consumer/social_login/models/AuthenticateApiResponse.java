/*
 * Models the authentication API's reply. It holds the user's status, contact details and email,
 * phone and WeChat verification tokens, plus a nested data payload whose concrete subtype is told
 * apart by getType. Gson fills the fields from the JSON keys in the annotations, and the
 * Parcelable methods let an instance travel between components. Equality, hashing and the debug
 * string cover all ten fields. The parcel is written in the constructor's parameter order, not the
 * field order, because createFromParcel feeds its reads back into that constructor by position.
 */
package com.lormevan.consumer.social_login.models;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class AuthenticateApiResponse extends SocialLoginResponseModel {

    /**
     * Built once in the static initializer; Android finds this field by name when rebuilding
     * instances from a Parcel.
     */
    public static final Parcelable.Creator<AuthenticateApiResponse> CREATOR;

    @SerializedName("user_status")
    public String userStatus;

    /**
     * Declared as the abstract AuthenticateData; the concrete subtype decides what getType
     * returns, such as 2 for LinkAccountData.
     */
    @SerializedName("data")
    public AuthenticateData data;

    @SerializedName("name")
    public String name;

    @SerializedName("email")
    public String email;

    @SerializedName("country_code")
    public String countryCode;

    @SerializedName("phone")
    public String phone;

    @SerializedName("mode")
    public String mode;

    @SerializedName("email_verification_token")
    public String emailVerificationToken;

    @SerializedName("phone_verification_token")
    public String phoneVerificationToken;

    @SerializedName("wechat_verification_token")
    public String weChatVerificationToken;

    public AuthenticateApiResponse() {
        // 1023 sets every bit from 1 to 512 (2^10 − 1), so every argument takes its default: mode
        // becomes the empty string and the other nine fields null.
        this(null, null, null, null, null, null, null, null, null, null, 1023, null);
    }

    /**
     * This parameter order is shared with writeToParcel and createFromParcel; reordering
     * parameters means reordering both of them.
     */
    public AuthenticateApiResponse(String userStatus, String mode, String email, String name, String countryCode, String phone, String emailVerificationToken, String phoneVerificationToken, String weChatVerificationToken, AuthenticateData data) {
        this.userStatus = userStatus;
        this.mode = mode;
        this.email = email;
        this.name = name;
        this.countryCode = countryCode;
        this.phone = phone;
        this.emailVerificationToken = emailVerificationToken;
        this.phoneVerificationToken = phoneVerificationToken;
        this.weChatVerificationToken = weChatVerificationToken;
        this.data = data;
    }

    // Default-argument bridge: each set bit in mask replaces the matching argument with its default
    public AuthenticateApiResponse(String userStatus, String mode, String email, String name, String countryCode, String phone, String emailVerificationToken, String phoneVerificationToken, String weChatVerificationToken, AuthenticateData data, int mask, DefaultConstructorMarker marker) {
        // mode is the only field whose default is "" rather than null; mask 2 keeps every given
        // value except mode, which becomes "".
        this((mask & 1) != 0 ? null : userStatus, (mask & 2) != 0 ? "" : mode, (mask & 4) != 0 ? null : email, (mask & 8) != 0 ? null : name, (mask & 16) != 0 ? null : countryCode, (mask & 32) != 0 ? null : phone, (mask & 64) != 0 ? null : emailVerificationToken, (mask & 128) != 0 ? null : phoneVerificationToken, (mask & 256) != 0 ? null : weChatVerificationToken, (mask & 512) != 0 ? null : data);
    }

    public final String getCountryCode() {
        return this.countryCode;
    }

    public final AuthenticateData getData() {
        return this.data;
    }

    public final String getEmail() {
        return this.email;
    }

    public final String getMode() {
        return this.mode;
    }

    public final String getName() {
        return this.name;
    }

    public final String getEmailVerificationToken() {
        return this.emailVerificationToken;
    }

    public final String getPhoneVerificationToken() {
        return this.phoneVerificationToken;
    }

    public final String getPhone() {
        return this.phone;
    }

    public final String getWeChatVerificationToken() {
        return this.weChatVerificationToken;
    }

    @Override
    public boolean equals(Object other) {
        // A reference match returns at once; otherwise each field is compared with null-safe
        // equality, so two nulls match and a null never matches a non-null value.
        if (this == other) {
            return true;
        }
        // instanceof is false for null, so a null argument also returns false here.
        if (!(other instanceof AuthenticateApiResponse)) {
            return false;
        }
        AuthenticateApiResponse authenticateApiResponse = (AuthenticateApiResponse) other;
        if (!Intrinsics.areEqual(this.userStatus, authenticateApiResponse.userStatus)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mode, authenticateApiResponse.mode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.email, authenticateApiResponse.email)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, authenticateApiResponse.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.countryCode, authenticateApiResponse.countryCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.phone, authenticateApiResponse.phone)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.emailVerificationToken, authenticateApiResponse.emailVerificationToken)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.phoneVerificationToken, authenticateApiResponse.phoneVerificationToken)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.weChatVerificationToken, authenticateApiResponse.weChatVerificationToken)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.data, authenticateApiResponse.data)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String userStatus = this.userStatus;
        // Chains each field's hash times 31 in constructor order, with null counting as 0; the
        // no-argument instance, whose mode "" hashes to 0, therefore hashes to 0.
        int userStatusHash = (userStatus == null ? 0 : userStatus.hashCode()) * 31;
        String mode = this.mode;
        int modeHash = (userStatusHash + (mode == null ? 0 : mode.hashCode())) * 31;
        String email = this.email;
        int emailHash = (modeHash + (email == null ? 0 : email.hashCode())) * 31;
        String name = this.name;
        int nameHash = (emailHash + (name == null ? 0 : name.hashCode())) * 31;
        String countryCode = this.countryCode;
        int countryCodeHash = (nameHash + (countryCode == null ? 0 : countryCode.hashCode())) * 31;
        String phone = this.phone;
        int phoneHash = (countryCodeHash + (phone == null ? 0 : phone.hashCode())) * 31;
        String emailVerificationToken = this.emailVerificationToken;
        int emailTokenHash = (phoneHash + (emailVerificationToken == null ? 0 : emailVerificationToken.hashCode())) * 31;
        String phoneVerificationToken = this.phoneVerificationToken;
        int phoneTokenHash = (emailTokenHash + (phoneVerificationToken == null ? 0 : phoneVerificationToken.hashCode())) * 31;
        String weChatVerificationToken = this.weChatVerificationToken;
        int weChatTokenHash = (phoneTokenHash + (weChatVerificationToken == null ? 0 : weChatVerificationToken.hashCode())) * 31;
        AuthenticateData authenticateData = this.data;
        return weChatTokenHash + (authenticateData != null ? authenticateData.hashCode() : 0);
    }

    @Override
    public String toString() {
        String userStatus = this.userStatus;
        String mode = this.mode;
        String email = this.email;
        String name = this.name;
        String countryCode = this.countryCode;
        String phone = this.phone;
        String emailVerificationToken = this.emailVerificationToken;
        String phoneVerificationToken = this.phoneVerificationToken;
        // The email and phone tokens print under the labels oauthVerificationToken and
        // otpVerificationToken, so log searches must use those labels, not the field names.
        return "AuthenticateApiResponse(userStatus=" + userStatus + ", mode=" + mode + ", email=" + email + ", name=" + name + ", countryCode=" + countryCode + ", phone=" + phone + ", oauthVerificationToken=" + emailVerificationToken + ", otpVerificationToken=" + phoneVerificationToken + ", weChatVerificationToken=" + this.weChatVerificationToken + ", data=" + this.data + ")";
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel out, int flags) {
        // The write order below must match the read order in createFromParcel exactly.
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.userStatus);
        out.writeString(this.mode);
        out.writeString(this.email);
        out.writeString(this.name);
        out.writeString(this.countryCode);
        out.writeString(this.phone);
        out.writeString(this.emailVerificationToken);
        out.writeString(this.phoneVerificationToken);
        out.writeString(this.weChatVerificationToken);
        // writeParcelable records the concrete class along with its contents, so a LinkAccountData
        // comes back as a LinkAccountData, and a null data comes back as null.
        out.writeParcelable(this.data, flags);
    }

    static {
        Parcelable.Creator<AuthenticateApiResponse> creator;
        creator = new Parcelable.Creator<AuthenticateApiResponse>() {
            @Override // android.os.Parcelable.Creator
            public final AuthenticateApiResponse createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Nine string reads in constructor order, then data loaded with this class's class
                // loader so its subtype can be resolved.
                return new AuthenticateApiResponse(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), (AuthenticateData) parcel.readParcelable(AuthenticateApiResponse.class.getClassLoader()));
            }

            @Override // android.os.Parcelable.Creator
            public final AuthenticateApiResponse[] newArray(int size) {
                // Required by the Creator contract for typed arrays; every slot starts null.
                return new AuthenticateApiResponse[size];
            }
        };
        CREATOR = creator;
    }
}
