/*
 * Bundles the inputs of an account-linking screen and passes them through Parcel. These are a mode
 * as both int and string, a phone with country code and verification token, an email with its
 * token, a LinkAccountData and a name. mode and linkAccountData are required; every other
 * reference field may be null. linkAccountData is written with its own writeToParcel and read with
 * LinkAccountData.CREATOR, so no class name goes into the parcel and the reader expects exactly
 * that type at that position. equals, hashCode and toString cover all nine fields.
 */
package com.lormevan.consumer.social_login;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.social_login.models.LinkAccountData;

import kotlin.jvm.internal.Intrinsics;

public final class LinkingFragmentInitModel implements Parcelable {

    public int modeInt;
    public String mode;
    public String countryCode;
    public String phone;
    public String phoneVerificationToken;
    public String email;
    public String emailVerificationToken;
    public LinkAccountData linkAccountData;
    public String name;

    public final int getModeInt() {
        return modeInt;
    }

    public final String getMode() {
        return mode;
    }

    public final String getCountryCode() {
        return countryCode;
    }

    public final String getPhone() {
        return phone;
    }

    public final String getPhoneVerificationToken() {
        return phoneVerificationToken;
    }

    public final String getEmail() {
        return email;
    }

    public final String getEmailVerificationToken() {
        return emailVerificationToken;
    }

    public final LinkAccountData getLinkAccountData() {
        return linkAccountData;
    }

    public final String getName() {
        return name;
    }

    /**
     * A null mode or linkAccountData is rejected before any field is assigned.
     */
    public LinkingFragmentInitModel(int modeInt, String mode, String countryCode, String phone, String phoneVerificationToken, String email, String emailVerificationToken, LinkAccountData linkAccountData, String name) {
        Intrinsics.checkNotNullParameter(mode, "mode");
        Intrinsics.checkNotNullParameter(linkAccountData, "linkAccountData");
        this.modeInt = modeInt;
        this.mode = mode;
        this.countryCode = countryCode;
        this.phone = phone;
        this.phoneVerificationToken = phoneVerificationToken;
        this.email = email;
        this.emailVerificationToken = emailVerificationToken;
        this.linkAccountData = linkAccountData;
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // The write order must match the argument order in createFromParcel: modeInt, six strings,
        // the LinkAccountData block, then name.
        parcel.writeInt(this.modeInt);
        parcel.writeString(this.mode);
        parcel.writeString(this.countryCode);
        parcel.writeString(this.phone);
        parcel.writeString(this.phoneVerificationToken);
        parcel.writeString(this.email);
        parcel.writeString(this.emailVerificationToken);
        // The nested data is written inline with no type marker and no null flag, which is why
        // linkAccountData is required.
        this.linkAccountData.writeToParcel(parcel, flags);
        parcel.writeString(this.name);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LinkingFragmentInitModel)) {
            return false;
        }
        LinkingFragmentInitModel linkingFragmentInitModel = (LinkingFragmentInitModel) obj;
        if (this.modeInt != linkingFragmentInitModel.modeInt) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mode, linkingFragmentInitModel.mode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.countryCode, linkingFragmentInitModel.countryCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.phone, linkingFragmentInitModel.phone)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.phoneVerificationToken, linkingFragmentInitModel.phoneVerificationToken)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.email, linkingFragmentInitModel.email)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.emailVerificationToken, linkingFragmentInitModel.emailVerificationToken)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.linkAccountData, linkingFragmentInitModel.linkAccountData)) {
            return false;
        }
        // name is the last field compared, and two null names count as equal.
        return Intrinsics.areEqual(this.name, linkingFragmentInitModel.name);
    }

    @Override
    public int hashCode() {
        // The hash starts from modeInt*31 plus the mode hash. Before each later field is added,
        // the running total is multiplied by 31, and null fields add 0. For example, with modeInt
        // 2, mode hash h, link data hash L and every nullable field null, the result is ((62 + h)
        // * 31^6 + L) * 31.
        int i = ((this.modeInt * 31) + this.mode.hashCode()) * 31;
        String countryCode = this.countryCode;
        // Stays 0 when name is null, so a null name adds nothing to the final sum.
        int nameHash = 0;
        int hashCode = (i + (countryCode == null ? 0 : countryCode.hashCode())) * 31;
        String phone = this.phone;
        int hashCode2 = (hashCode + (phone == null ? 0 : phone.hashCode())) * 31;
        String phoneVerificationToken = this.phoneVerificationToken;
        int hashCode3 = (hashCode2 + (phoneVerificationToken == null ? 0 : phoneVerificationToken.hashCode())) * 31;
        String email = this.email;
        int hashCode4 = (hashCode3 + (email == null ? 0 : email.hashCode())) * 31;
        String emailVerificationToken = this.emailVerificationToken;
        // linkAccountData needs no null check because the constructor requires it.
        int hashCode5 = (((hashCode4 + (emailVerificationToken == null ? 0 : emailVerificationToken.hashCode())) * 31) + this.linkAccountData.hashCode()) * 31;
        String name = this.name;
        if (name != null) {
            nameHash = name.hashCode();
        }
        return hashCode5 + nameHash;
    }

    @Override
    public String toString() {
        int modeInt = this.modeInt;
        String mode = this.mode;
        String countryCode = this.countryCode;
        String phone = this.phone;
        String phoneVerificationToken = this.phoneVerificationToken;
        String email = this.email;
        String emailVerificationToken = this.emailVerificationToken;
        LinkAccountData linkAccountData = this.linkAccountData;
        String name = this.name;
        return "LinkingFragmentInitModel(modeInt=" + modeInt + ", mode=" + mode + ", countryCode=" + countryCode + ", phone=" + phone + ", phoneVerificationToken=" + phoneVerificationToken + ", email=" + email + ", emailVerificationToken=" + emailVerificationToken + ", linkAccountData=" + linkAccountData + ", name=" + name + ")";
    }

    public static final Creator<LinkingFragmentInitModel> CREATOR = new Creator<LinkingFragmentInitModel>() {
        @Override
        public final LinkingFragmentInitModel createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates these arguments left to right, so the reads follow the write order:
            // the int, six strings, the nested LinkAccountData, then name. Moving any argument
            // would misalign every read after it.
            return new LinkingFragmentInitModel(parcel.readInt(), parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                    LinkAccountData.CREATOR.createFromParcel(parcel), parcel.readString());
        }

        @Override
        public final LinkingFragmentInitModel[] newArray(int size) {
            // Only allocates the array; its elements start as null.
            return new LinkingFragmentInitModel[size];
        }
    };
}
