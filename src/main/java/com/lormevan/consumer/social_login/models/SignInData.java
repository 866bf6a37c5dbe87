/*
 * Holds a sign-in result: a login token, the user id, contact and name fields, verification flags,
 * a CorporateUser and an opt-in flag, all filled by Gson and parcelled as an AuthenticateData
 * subclass. The constructor rejects a null phone or countryCode, and hashCode relies on that by
 * calling those two without null checks. The parcel layout is eight strings, then two marked
 * Booleans, then the CorporateUser parcelable, then one more marked Boolean. createFromParcel must
 * read in exactly that order. equals, hashCode and toString all cover the same twelve fields in
 * declaration order.
 */
package com.lormevan.consumer.social_login.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.core.api.model.CorporateUser;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class SignInData extends AuthenticateData {

    @SerializedName("login_token")
    public String loginToken;

    @SerializedName("user_id")
    public String userId;

    @SerializedName("phone")
    public String phone;

    @SerializedName("country_code")
    public String countryCode;

    @SerializedName("country_iso_code")
    public String countryIsoCode;

    @SerializedName("email")
    public String email;

    @SerializedName("first_name")
    public String firstName;

    @SerializedName("last_name")
    public String lastName;

    /**
     * The JSON key is verified_phone, while the Java name puts the words the other way round; the
     * same holds for verified_email below.
     */
    @SerializedName("verified_phone")
    public Boolean phoneVerified;

    @SerializedName("verified_email")
    public Boolean emailVerified;

    @SerializedName("corporate_user")
    public CorporateUser corporateUser;

    @SerializedName("personalized_opt_in")
    public Boolean personalizedOptIn;

    public final CorporateUser getCorporateUser() {
        return this.corporateUser;
    }

    public final String getCountryCode() {
        return this.countryCode;
    }

    public final String getCountryIsoCode() {
        return this.countryIsoCode;
    }

    public final String getEmail() {
        return this.email;
    }

    public final Boolean getEmailVerified() {
        return this.emailVerified;
    }

    public final String getFirstName() {
        return this.firstName;
    }

    public final String getLastName() {
        return this.lastName;
    }

    public final String getLoginToken() {
        return this.loginToken;
    }

    public final Boolean getPersonalizedOptIn() {
        return this.personalizedOptIn;
    }

    public final String getPhone() {
        return this.phone;
    }

    public final Boolean getPhoneVerified() {
        return this.phoneVerified;
    }

    public final String getUserId() {
        return this.userId;
    }

    /**
     * The value is a constant, the same for every instance whatever its fields hold.
     */
    @Override
    public int getType() {
        return 3;
    }

    public SignInData(String loginToken, String userId, String phone, String countryCode, String countryIsoCode, String email, String firstName, String lastName, Boolean phoneVerified, Boolean emailVerified, CorporateUser corporateUser, Boolean personalizedOptIn) {
        super();
        // Only phone and countryCode are checked, and a null in either throws before any field is
        // set; the other ten arguments may be null.
        Intrinsics.checkNotNullParameter(phone, "phone");
        Intrinsics.checkNotNullParameter(countryCode, "countryCode");
        this.loginToken = loginToken;
        this.userId = userId;
        this.phone = phone;
        this.countryCode = countryCode;
        this.countryIsoCode = countryIsoCode;
        this.email = email;
        this.firstName = firstName;
        this.lastName = lastName;
        this.phoneVerified = phoneVerified;
        this.emailVerified = emailVerified;
        this.corporateUser = corporateUser;
        this.personalizedOptIn = personalizedOptIn;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SignInData)) {
            return false;
        }
        SignInData other = (SignInData) o;
        // Each field is compared in turn with Intrinsics.areEqual, which treats two nulls as
        // equal; the first difference returns false.
        if (!Intrinsics.areEqual(this.loginToken, other.loginToken)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userId, other.userId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.phone, other.phone)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.countryCode, other.countryCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.countryIsoCode, other.countryIsoCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.email, other.email)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.firstName, other.firstName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lastName, other.lastName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.phoneVerified, other.phoneVerified)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.emailVerified, other.emailVerified)) {
            return false;
        }
        // corporateUser is compared through CorporateUser's own equals.
        if (!Intrinsics.areEqual(this.corporateUser, other.corporateUser)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.personalizedOptIn, other.personalizedOptIn)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier fold over the fields in declaration order, with a null field
        // adding 0.
        int result = this.loginToken == null ? 0 : this.loginToken.hashCode();
        result = result * 31 + (this.userId == null ? 0 : this.userId.hashCode());
        // No null guard is used here because the constructor refuses a null phone or countryCode.
        result = result * 31 + this.phone.hashCode();
        result = result * 31 + this.countryCode.hashCode();
        result = result * 31 + (this.countryIsoCode == null ? 0 : this.countryIsoCode.hashCode());
        result = result * 31 + (this.email == null ? 0 : this.email.hashCode());
        result = result * 31 + (this.firstName == null ? 0 : this.firstName.hashCode());
        result = result * 31 + (this.lastName == null ? 0 : this.lastName.hashCode());
        result = result * 31 + (this.phoneVerified == null ? 0 : this.phoneVerified.hashCode());
        result = result * 31 + (this.emailVerified == null ? 0 : this.emailVerified.hashCode());
        result = result * 31 + (this.corporateUser == null ? 0 : this.corporateUser.hashCode());
        return result * 31 + (this.personalizedOptIn == null ? 0 : this.personalizedOptIn.hashCode());
    }

    @Override
    public String toString() {
        // Lists all twelve fields in declaration order, including the login token and contact
        // details as they stand.
        return "SignInData(loginToken=" + this.loginToken + ", userId=" + this.userId + ", phone=" + this.phone
                + ", countryCode=" + this.countryCode + ", countryIsoCode=" + this.countryIsoCode + ", email="
                + this.email + ", firstName=" + this.firstName + ", lastName=" + this.lastName + ", phoneVerified="
                + this.phoneVerified + ", emailVerified=" + this.emailVerified + ", corporateUser="
                + this.corporateUser + ", personalizedOptIn=" + this.personalizedOptIn + ")";
    }

    public static final Creator<SignInData> CREATOR = new SignInDataCreator();

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.loginToken);
        out.writeString(this.userId);
        out.writeString(this.phone);
        out.writeString(this.countryCode);
        out.writeString(this.countryIsoCode);
        out.writeString(this.email);
        out.writeString(this.firstName);
        out.writeString(this.lastName);
        // The local value is reused for all three nullable Booleans, and each one is written as 0
        // for null, or 1 followed by 1 for true or 0 for false.
        Boolean value = this.phoneVerified;
        if (value == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(value ? 1 : 0);
        }

        value = this.emailVerified;
        if (value == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(value ? 1 : 0);
        }

        // writeParcelable records the object's class along with its data and also accepts null, so
        // corporateUser may be absent; it sits between emailVerified and personalizedOptIn in the
        // stream.
        out.writeParcelable(this.corporateUser, flags);
        value = this.personalizedOptIn;
        if (value == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(value ? 1 : 0);
        }

    }

    private static final class SignInDataCreator implements Creator<SignInData> {
        @Override
        public final SignInData createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Left-to-right evaluation gives eight readString calls, then two marker and value
            // pairs, then the CorporateUser, then the last pair, mirroring writeToParcel.
            // SignInData's class loader is used to resolve the CorporateUser class. A null phone
            // or countryCode in the parcel makes the constructor throw.
            return new SignInData(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() == 0 ? null : parcel.readInt() != 0, parcel.readInt() == 0 ? null : parcel.readInt() != 0, (CorporateUser) parcel.readParcelable(SignInData.class.getClassLoader()), parcel.readInt() == 0 ? null : parcel.readInt() != 0);
        }

        @Override
        public final SignInData[] newArray(int size) {
            return new SignInData[size];
        }
    }
}
