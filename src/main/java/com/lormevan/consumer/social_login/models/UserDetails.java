/*
 * Holds a user's profile as Gson reads it from JSON: an id, a phone number with dial and ISO
 * country codes, an email, first and last names, and phone and email verification flags.
 * writeToParcel and the nested creator carry it between Android components using one fixed field
 * order. equals, hashCode and toString cover all nine fields.
 */
package com.lormevan.consumer.social_login.models;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class UserDetails implements Parcelable {

    /**
     * Android finds this field by name when reading a UserDetails back from a Parcel, including
     * when it is nested in VerificationApiResponse.
     */
    public static final Creator<UserDetails> CREATOR = new UserDetailsCreator();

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

    @SerializedName("verified_phone")
    public Boolean phoneVerified;

    @SerializedName("verified_email")
    public Boolean emailVerified;

    /**
     * Parameter names differ from the fields: countryIso sets countryIsoCode, verifiedPhone sets
     * phoneVerified and verifiedEmail sets emailVerified. Position alone decides the mapping, and
     * the creator passes values in this order.
     */
    public UserDetails(String userId,
                       String phone,
                       String countryCode,
                       String countryIso,
                       String email,
                       String firstName,
                       String lastName,
                       Boolean verifiedPhone,
                       Boolean verifiedEmail) {
        this.userId = userId;
        this.phone = phone;
        this.countryCode = countryCode;
        this.countryIsoCode = countryIso;
        this.email = email;
        this.firstName = firstName;
        this.lastName = lastName;
        this.phoneVerified = verifiedPhone;
        this.emailVerified = verifiedEmail;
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

    public final String getPhone() {
        return this.phone;
    }

    public final Boolean getPhoneVerified() {
        return this.phoneVerified;
    }

    public final String getUserId() {
        return this.userId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof UserDetails)) {
            return false;
        }
        UserDetails other = (UserDetails) object;
        // Nulls on both sides count as equal; the nine fields are compared in declaration order
        // and the first difference returns false.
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
        return true;
    }

    @Override
    public int hashCode() {
        String userId = this.userId;
        int emailVerifiedHash = 0;
        // Same 31-multiplier scheme as the other models: null adds 0 and emailVerified is added
        // last without the multiply. Example: only emailVerified TRUE gives 1231, Boolean.TRUE's
        // hash.
        int hashCode = (userId == null ? 0 : userId.hashCode()) * 31;
        String phone = this.phone;
        int hashCode2 = (hashCode + (phone == null ? 0 : phone.hashCode())) * 31;
        String countryCode = this.countryCode;
        int hashCode3 = (hashCode2 + (countryCode == null ? 0 : countryCode.hashCode())) * 31;
        String countryIsoCode = this.countryIsoCode;
        int hashCode4 = (hashCode3 + (countryIsoCode == null ? 0 : countryIsoCode.hashCode())) * 31;
        String email = this.email;
        int hashCode5 = (hashCode4 + (email == null ? 0 : email.hashCode())) * 31;
        String firstName = this.firstName;
        int hashCode6 = (hashCode5 + (firstName == null ? 0 : firstName.hashCode())) * 31;
        String lastName = this.lastName;
        int hashCode7 = (hashCode6 + (lastName == null ? 0 : lastName.hashCode())) * 31;
        Boolean phoneVerified = this.phoneVerified;
        int hashCode8 = (hashCode7 + (phoneVerified == null ? 0 : phoneVerified.hashCode())) * 31;
        Boolean emailVerified = this.emailVerified;
        if (emailVerified != null) {
            emailVerifiedHash = emailVerified.hashCode();
        }
        return hashCode8 + emailVerifiedHash;
    }

    @Override
    public String toString() {
        return "UserDetails(userId=" + this.userId + ", phone=" + this.phone + ", countryCode=" + this.countryCode + ", countryIsoCode=" + this.countryIsoCode + ", email=" + this.email + ", firstName=" + this.firstName + ", lastName=" + this.lastName + ", phoneVerified=" + this.phoneVerified + ", emailVerified=" + this.emailVerified + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Seven Strings come first in declaration order, then each Boolean as 0 for null or 1 plus
        // its value. For example, phoneVerified FALSE writes 1,0.
        out.writeString(this.userId);
        out.writeString(this.phone);
        out.writeString(this.countryCode);
        out.writeString(this.countryIsoCode);
        out.writeString(this.email);
        out.writeString(this.firstName);
        out.writeString(this.lastName);
        Boolean phoneVerified = this.phoneVerified;
        if (phoneVerified == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(phoneVerified.booleanValue() ? 1 : 0);
        }
        Boolean emailVerified = this.emailVerified;
        if (emailVerified == null) {
            out.writeInt(0);
            // Returning after the 0 marker keeps the record to one int for a null emailVerified,
            // as the creator expects.
            return;
        }
        out.writeInt(1);
        out.writeInt(emailVerified.booleanValue() ? 1 : 0);
    }

    private static final class UserDetailsCreator implements Parcelable.Creator<UserDetails> {

        @Override
        public UserDetails createFromParcel(Parcel parcel) {
            // Seven readString calls fill the seven String parameters in order, then two
            // presence-then-value pairs supply the phone and email flags.
            return new UserDetails(parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0),
                    parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0));
        }

        @Override
        public UserDetails[] newArray(int size) {
            // Gives Parcel a typed array of the requested size, filled with nulls.
            return new UserDetails[size];
        }
    }
}
