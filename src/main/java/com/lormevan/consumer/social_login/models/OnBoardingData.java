/*
 * Carries an onboarding payload mapped from JSON through Gson's @SerializedName: title and
 * subtitle, a skip flag, referral, GDPR and QR data, a list of detail fields, a footer call to
 * action and a privacy policy, any of which may be null. writeToParcel and
 * ParcelCreator.createFromParcel share one fixed field order. Each nullable object or Boolean is
 * preceded by a 1/0 presence int, so the writer and reader must change together. Nested objects go
 * through their own writeToParcel and CREATOR, and equals and hashCode cover all nine fields.
 */
package com.lormevan.consumer.social_login.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class OnBoardingData extends AuthenticateData {
    /**
     * Android uses this to rebuild instances, and its read order must mirror writeToParcel below.
     */
    public static final Parcelable.Creator<OnBoardingData> CREATOR = new ParcelCreator();
    /**
     * This flag has three states: null when the key is absent, otherwise true or false. The parcel
     * form keeps all three.
     */
    @SerializedName("can_skip_signup")
    public final Boolean canSkipSignUp;
    /**
     * This is one of four non-final fields, with title, qrCodeData and privacyPolicy. Reassigning
     * any of them changes the equals and hashCode results, so an instance held as a hash key
     * should not be reassigned.
     */
    @SerializedName("footer_cta")
    public FooterCTA footerCta;
    @SerializedName("gdpr")
    public final GdprData gdprData;
    @SerializedName("privacy_policy")
    public OnBordingPolicies privacyPolicy;
    @SerializedName("qr_code")
    public QrCodeData qrCodeData;
    @SerializedName("referral")
    public final OnBoardingReferralData referralData;
    @SerializedName("subtitle")
    public final String subtitle;
    @SerializedName("title")
    public String title;
    /**
     * The list may be null or empty, and the parcel keeps these two cases distinct.
     */
    @SerializedName("text_fields")
    public final List<UserDetailFields> userDetailFields;

    public static final class ParcelCreator implements Parcelable.Creator<OnBoardingData> {
        @Override
        public final OnBoardingData createFromParcel(Parcel parcel) {
            Boolean canSkipSignUp;
            ArrayList userDetailFields;
            // Reads follow the exact order writeToParcel used: title, subtitle, skip flag,
            // referral, GDPR, QR, detail list, footer, privacy policy.
            String title = parcel.readString();
            String subtitle = parcel.readString();
            // A leading 0 means the Boolean was null. Otherwise a second int holds the value, with
            // 1 for true. For example, the ints 1,0 read as FALSE and a single 0 reads as null.
            if (parcel.readInt() == 0) {
                canSkipSignUp = null;
            } else {
                canSkipSignUp = Boolean.valueOf(parcel.readInt() != 0);
            }
            OnBoardingReferralData referralData = parcel.readInt() == 0 ? null : OnBoardingReferralData.CREATOR.createFromParcel(parcel);
            GdprData gdprData = parcel.readInt() == 0 ? null : GdprData.CREATOR.createFromParcel(parcel);
            QrCodeData qrCodeData = parcel.readInt() == 0 ? null : QrCodeData.CREATOR.createFromParcel(parcel);
            if (parcel.readInt() == 0) {
                userDetailFields = null;
            } else {
                // The count is the size written by writeToParcel, and exactly that many
                // UserDetailFields records follow. A count of 0 yields an empty list, not null.
                int count = parcel.readInt();
                userDetailFields = new ArrayList(count);
                int i = 0;
                while (i != count) {
                    userDetailFields.add(UserDetailFields.CREATOR.createFromParcel(parcel));
                    i++;
                }
            }
            FooterCTA footerCta = parcel.readInt() == 0 ? null : FooterCTA.CREATOR.createFromParcel(parcel);
            // The privacy policy is read inside the argument list. footerCta was already read on
            // the line above, so this read still comes last, as writeToParcel requires.
            return new OnBoardingData(title, subtitle, canSkipSignUp, referralData, gdprData, qrCodeData, userDetailFields, footerCta, parcel.readInt() != 0 ? OnBordingPolicies.CREATOR.createFromParcel(parcel) : null);
        }

        @Override
        public final OnBoardingData[] newArray(int size) {
            return new OnBoardingData[size];
        }
    }

    /**
     * Returns the constant 1 for every OnBoardingData, whatever its fields hold.
     */
    @Override
    public int getType() {
        return 1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public OnBoardingData(String title, String subtitle, Boolean canSkipSignUp, OnBoardingReferralData referralData, GdprData gdprData, QrCodeData qrCodeData, List<UserDetailFields> userDetailFields, FooterCTA footerCta, OnBordingPolicies privacyPolicy) {
        this.title = title;
        this.subtitle = subtitle;
        this.canSkipSignUp = canSkipSignUp;
        this.referralData = referralData;
        this.gdprData = gdprData;
        this.qrCodeData = qrCodeData;
        this.userDetailFields = userDetailFields;
        this.footerCta = footerCta;
        this.privacyPolicy = privacyPolicy;
    }

    // Bits of mask pick which arguments fall back to their defaults.
    public OnBoardingData(String title, String subtitle, Boolean canSkipSignUp, OnBoardingReferralData referralData, GdprData gdprData, QrCodeData qrCodeData, List userDetailFields, FooterCTA footerCta, OnBordingPolicies privacyPolicy, int mask, DefaultConstructorMarker marker) {
        // Each argument is replaced when its bit is set, from 1 for title up to 0x100 for
        // privacyPolicy. canSkipSignUp is the only one that defaults to FALSE instead of null. For
        // example, mask 0x104 sets canSkipSignUp to FALSE and privacyPolicy to null and keeps
        // every other argument.
        this((mask & 1) != 0 ? null : title, (mask & 2) != 0 ? null : subtitle, (mask & 4) != 0 ? Boolean.FALSE : canSkipSignUp,
                (mask & 8) != 0 ? null : referralData, (mask & 0x10) != 0 ? null : gdprData, (mask & 0x20) != 0 ? null : qrCodeData,
                (mask & 0x40) != 0 ? null : userDetailFields, (mask & 0x80) != 0 ? null : footerCta, (mask & 0x100) == 0 ? privacyPolicy : null);
    }

    public OnBoardingData() {
        // 511 is 0x1FF, with all nine bits set, so every argument is defaulted. All fields become
        // null except canSkipSignUp, which becomes FALSE even though null is passed for it.
        this(null, null, null, null, null, null, null, null, null, 511, null);
    }

    public final FooterCTA getFooterCta() {
        return this.footerCta;
    }

    public final GdprData getGdprData() {
        return this.gdprData;
    }

    public final OnBoardingReferralData getReferralData() {
        return this.referralData;
    }

    public final OnBordingPolicies getPrivacyPolicy() {
        return this.privacyPolicy;
    }

    public final QrCodeData getQrCodeData() {
        return this.qrCodeData;
    }

    public final Boolean getCanSkipSignUp() {
        return this.canSkipSignUp;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    public final String getTitle() {
        return this.title;
    }

    public final List<UserDetailFields> getUserDetailFields() {
        return this.userDetailFields;
    }

    /**
     * Compares the nine fields in declaration order with Kotlin's null-safe Intrinsics.areEqual,
     * so two null fields count as equal, and the first mismatch returns false. Nested objects and
     * the list are compared by their own equals.
     */
    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof OnBoardingData) {
                OnBoardingData onBoardingData = (OnBoardingData) obj;
                if (!Intrinsics.areEqual(this.title, onBoardingData.title)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.subtitle, onBoardingData.subtitle)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.canSkipSignUp, onBoardingData.canSkipSignUp)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.referralData, onBoardingData.referralData)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.gdprData, onBoardingData.gdprData)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.qrCodeData, onBoardingData.qrCodeData)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.userDetailFields, onBoardingData.userDetailFields)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.footerCta, onBoardingData.footerCta)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.privacyPolicy, onBoardingData.privacyPolicy)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    /**
     * Folds the nine fields with multiplier 31, in the same order as equals, with null counting as
     * 0. For instance, with only subtitle set to a string of hash h, the result is h times 31 to
     * the seventh power, and int overflow wraps silently.
     */
    @Override
    public int hashCode() {
        String title = this.title;
        int privacyPolicyHash = 0;
        int titleHash = (title != null ? title.hashCode() : 0) * 31;
        String subtitle = this.subtitle;
        int subtitleHash = (titleHash + (subtitle != null ? subtitle.hashCode() : 0)) * 31;
        Boolean canSkipSignUp = this.canSkipSignUp;
        int canSkipHash = (subtitleHash + (canSkipSignUp != null ? canSkipSignUp.hashCode() : 0)) * 31;
        OnBoardingReferralData referralData = this.referralData;
        int referralHash = (canSkipHash + (referralData != null ? referralData.hashCode() : 0)) * 31;
        GdprData gdprData = this.gdprData;
        int gdprHash = (referralHash + (gdprData != null ? gdprData.hashCode() : 0)) * 31;
        QrCodeData qrCodeData = this.qrCodeData;
        int qrCodeHash = (gdprHash + (qrCodeData != null ? qrCodeData.hashCode() : 0)) * 31;
        List<UserDetailFields> list = this.userDetailFields;
        int fieldsHash = (qrCodeHash + (list != null ? list.hashCode() : 0)) * 31;
        FooterCTA footerCta = this.footerCta;
        int footerHash = (fieldsHash + (footerCta != null ? footerCta.hashCode() : 0)) * 31;
        OnBordingPolicies privacyPolicy = this.privacyPolicy;
        if (privacyPolicy != null) {
            privacyPolicyHash = privacyPolicy.hashCode();
        }
        return footerHash + privacyPolicyHash;
    }

    /**
     * Some labels differ from the field names (skipSignUp, onBoardingReferralData, footer_cta), so
     * a log search by field name will not find them.
     */
    @Override
    public String toString() {
        return "OnBoardingData(title=" + this.title + ", subtitle=" + this.subtitle + ", skipSignUp=" + this.canSkipSignUp + ", onBoardingReferralData=" + this.referralData + ", gdprData=" + this.gdprData + ", qrCodeData=" + this.qrCodeData + ", userDetailFields=" + this.userDetailFields + ", footer_cta=" + this.footerCta + ", privacyPolicy=" + this.privacyPolicy + ")";
    }

    /**
     * Writes the layout createFromParcel expects: two strings, then for each nullable member
     * either a lone 0 for null or a 1 followed by the value. The flags argument is passed
     * unchanged to each nested writer.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.title);
        parcel.writeString(this.subtitle);
        Boolean canSkipSignUp = this.canSkipSignUp;
        if (canSkipSignUp == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(canSkipSignUp.booleanValue() ? 1 : 0);
        }
        OnBoardingReferralData referralData = this.referralData;
        if (referralData == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            referralData.writeToParcel(parcel, flags);
        }
        GdprData gdprData = this.gdprData;
        if (gdprData == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            gdprData.writeToParcel(parcel, flags);
        }
        QrCodeData qrCodeData = this.qrCodeData;
        if (qrCodeData == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            qrCodeData.writeToParcel(parcel, flags);
        }
        List<UserDetailFields> list = this.userDetailFields;
        if (list == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            // The size goes before the elements so the reader knows how many records to consume.
            // An empty list writes 1 and then 0.
            parcel.writeInt(list.size());
            for (UserDetailFields field : list) {
                field.writeToParcel(parcel, flags);
            }
        }
        FooterCTA footerCta = this.footerCta;
        if (footerCta == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            footerCta.writeToParcel(parcel, flags);
        }
        OnBordingPolicies privacyPolicy = this.privacyPolicy;
        if (privacyPolicy == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            privacyPolicy.writeToParcel(parcel, flags);
        }
    }
}
