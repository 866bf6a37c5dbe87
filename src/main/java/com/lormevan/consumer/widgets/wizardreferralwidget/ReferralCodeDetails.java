/*
 * Holds the styling and value of a referral code (text, colors, sizes, icon code) as nullable
 * fields read from JSON under their SerializedName keys and passed between Android components as a
 * Parcelable. All construction goes through the nine-argument constructor. The mask constructor
 * and the no-argument constructor both funnel into it with some or all fields forced to null.
 * equals, hashCode and toString cover all nine fields in declaration order. writeToParcel and
 * ReferralCodeDetailsCreator.createFromParcel must write and read them in that same order, with
 * the same null flags.
 */
package com.lormevan.consumer.widgets.wizardreferralwidget;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class ReferralCodeDetails implements Parcelable {

    /**
     * Android's unparceling looks up this static CREATOR field by name, and it rebuilds instances
     * through ReferralCodeDetailsCreator.
     */
    public static final Parcelable.Creator<ReferralCodeDetails> CREATOR = new ReferralCodeDetails.ReferralCodeDetailsCreator();
    @SerializedName("text")
    public final String text;
    @SerializedName("text_color")
    public final String textColor;
    @SerializedName("text_size")
    public final Integer textSize;
    @SerializedName("referral_code")
    public final String referralCode;
    @SerializedName("code_size")
    public final Integer codeSize;
    @SerializedName("code_color")
    public final String codeColor;
    @SerializedName("icon_code")
    public final Integer iconCode;
    @SerializedName("icon_color")
    public final String iconColor;
    /**
     * Unlike the other eight fields this one is not final, yet it still takes part in equals,
     * hashCode, toString and the parcel layout.
     */
    @SerializedName("icon_size")
    public Integer iconSize;

    /**
     * Stores each argument as given; any of the nine may be null, and no value is checked or
     * defaulted here.
     */
    public ReferralCodeDetails(String text, String textColor, Integer textSize, String referralCode, Integer codeSize, String codeColor, Integer iconCode, String iconColor, Integer iconSize) {
        this.text = text;
        this.textColor = textColor;
        this.textSize = textSize;
        this.referralCode = referralCode;
        this.codeSize = codeSize;
        this.codeColor = codeColor;
        this.iconCode = iconCode;
        this.iconColor = iconColor;
        this.iconSize = iconSize;
    }

    public final String getCodeColor() {
        return this.codeColor;
    }

    public final Integer getCodeSize() {
        return this.codeSize;
    }

    public final Integer getIconCode() {
        return this.iconCode;
    }

    public final String getReferralCode() {
        return this.referralCode;
    }

    public final String getText() {
        return this.text;
    }

    public final String getTextColor() {
        return this.textColor;
    }

    public final Integer getTextSize() {
        return this.textSize;
    }

    // Every bit set in mask replaces the matching argument with null.
    public ReferralCodeDetails(String text, String textColor, Integer textSize, String referralCode, Integer codeSize, String codeColor, Integer iconCode, String iconColor, Integer iconSize, int mask, DefaultConstructorMarker marker) {
        // Each bit of mask, from 1 for text up to 256 for iconSize, nulls the argument in that
        // position. For example, mask 5 (1 + 4) keeps everything except text and textSize, which
        // become null. The marker argument is never read.
        this((mask & 1) != 0 ? null : text,
                (mask & 2) != 0 ? null : textColor,
                (mask & 4) != 0 ? null : textSize,
                (mask & 8) != 0 ? null : referralCode,
                (mask & 16) != 0 ? null : codeSize,
                (mask & 32) != 0 ? null : codeColor,
                (mask & 64) != 0 ? null : iconCode,
                (mask & 128) != 0 ? null : iconColor,
                (mask & 256) == 0 ? iconSize : null);
    }

    public ReferralCodeDetails() {
        // 511 is 1 + 2 + 4 + ... + 256, so all nine bits are set and every field comes out null.
        this(null, null, null, null, null, null, null, null, null, 511, null);
    }

    /**
     * Returns 0 because the parcel holds only strings and ints, with no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Compares all nine fields with Intrinsics.areEqual, which treats two nulls as equal and
     * otherwise calls equals, so Integer sizes match by value rather than identity. It returns at
     * the first field that differs.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ReferralCodeDetails)) {
            return false;
        } else {
            ReferralCodeDetails details = (ReferralCodeDetails)other;
            if (!Intrinsics.areEqual(this.text, details.text)) {
                return false;
            } else if (!Intrinsics.areEqual(this.textColor, details.textColor)) {
                return false;
            } else if (!Intrinsics.areEqual(this.textSize, details.textSize)) {
                return false;
            } else if (!Intrinsics.areEqual(this.referralCode, details.referralCode)) {
                return false;
            } else if (!Intrinsics.areEqual(this.codeSize, details.codeSize)) {
                return false;
            } else if (!Intrinsics.areEqual(this.codeColor, details.codeColor)) {
                return false;
            } else if (!Intrinsics.areEqual(this.iconCode, details.iconCode)) {
                return false;
            } else if (!Intrinsics.areEqual(this.iconColor, details.iconColor)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.iconSize, details.iconSize);
            }
        }
    }

    /**
     * Folds each field's hash into a running total, multiplying by 31 before adding the next field
     * in declaration order. A null field contributes 0, so objects that are equal by equals always
     * get equal hashes.
     */
    public int hashCode() {
        String stringValue = this.text;
        int iconSizeHash = 0;
        int textHash;
        if (stringValue != null) {
            textHash = stringValue.hashCode();
        } else {
            textHash = 0;
        }

        stringValue = this.textColor;
        int textColorHash;
        if (stringValue != null) {
            textColorHash = stringValue.hashCode();
        } else {
            textColorHash = 0;
        }

        Integer integerValue = this.textSize;
        int textSizeHash;
        if (integerValue != null) {
            textSizeHash = integerValue.hashCode();
        } else {
            textSizeHash = 0;
        }

        stringValue = this.referralCode;
        int referralCodeHash;
        if (stringValue != null) {
            referralCodeHash = stringValue.hashCode();
        } else {
            referralCodeHash = 0;
        }

        integerValue = this.codeSize;
        int codeSizeHash;
        if (integerValue != null) {
            codeSizeHash = integerValue.hashCode();
        } else {
            codeSizeHash = 0;
        }

        stringValue = this.codeColor;
        int codeColorHash;
        if (stringValue != null) {
            codeColorHash = stringValue.hashCode();
        } else {
            codeColorHash = 0;
        }

        integerValue = this.iconCode;
        int iconCodeHash;
        if (integerValue != null) {
            iconCodeHash = integerValue.hashCode();
        } else {
            iconCodeHash = 0;
        }

        stringValue = this.iconColor;
        int iconColorHash;
        if (stringValue != null) {
            iconColorHash = stringValue.hashCode();
        } else {
            iconColorHash = 0;
        }

        integerValue = this.iconSize;
        if (integerValue != null) {
            iconSizeHash = integerValue.hashCode();
        }

        // Worked example: an all-null instance hashes to 0. With only iconCode = 2 and iconSize =
        // 5 set, the iconColor step still multiplies by 31, so the result is 2 * 31 * 31 + 5 =
        // 1927. Int overflow wraps silently.
        return (((((((textColorHash + textHash * 31) * 31 + textSizeHash) * 31 + referralCodeHash) * 31 + codeSizeHash) * 31 + codeColorHash) * 31 + iconCodeHash) * 31 + iconColorHash) * 31 + iconSizeHash;
    }

    /**
     * Concatenates every field as name=value; string concatenation prints null fields as the word
     * null.
     */
    public String toString() {
        String text = this.text;
        String textColor = this.textColor;
        Integer textSize = this.textSize;
        String referralCode = this.referralCode;
        Integer codeSize = this.codeSize;
        String codeColor = this.codeColor;
        Integer iconCode = this.iconCode;
        String iconColor = this.iconColor;
        Integer iconSize = this.iconSize;
        return "ReferralCodeDetails(text=" + text + ", textColor=" + textColor + ", textSize=" + textSize + ", referralCode=" + referralCode + ", codeSize=" + codeSize + ", codeColor=" + codeColor + ", iconCode=" + iconCode + ", iconColor=" + iconColor + ", iconSize=" + iconSize + ")";
    }

    /**
     * Writes the fields in declaration order. Each String goes straight through writeString, which
     * accepts null. Each Integer is preceded by a flag int: 0 for null with no value following, or
     * 1 followed by the value. flags is not used.
     */
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.text);
        out.writeString(this.textColor);
        Integer value = this.textSize;
        // For example, textSize null writes the single int 0, while textSize 14 writes 1 then 14;
        // the reader relies on the flag to know whether a second int follows.
        if (value == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(value);
        }

        out.writeString(this.referralCode);
        value = this.codeSize;
        if (value == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(value);
        }

        out.writeString(this.codeColor);
        value = this.iconCode;
        if (value == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(value);
        }

        out.writeString(this.iconColor);
        value = this.iconSize;
        if (value == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(value);
        }

    }

    /**
     * Rebuilds an instance by reading the parcel in exactly the order writeToParcel wrote it.
     * Adding, removing or reordering a field on one side but not the other shifts every later
     * read.
     */
    private static final class ReferralCodeDetailsCreator implements Creator<ReferralCodeDetails> {

        public ReferralCodeDetails createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            String text = parcel.readString();
            String textColor = parcel.readString();
            Integer textSize;
            // A flag of 0 means null with no value following; any other flag means the next int is
            // the size.
            if (parcel.readInt() == 0) {
                textSize = null;
            } else {
                textSize = parcel.readInt();
            }

            String referralCode = parcel.readString();
            Integer codeSize;
            if (parcel.readInt() == 0) {
                codeSize = null;
            } else {
                codeSize = parcel.readInt();
            }

            String codeColor = parcel.readString();
            Integer iconCode;
            if (parcel.readInt() == 0) {
                iconCode = null;
            } else {
                iconCode = parcel.readInt();
            }

            String iconColor = parcel.readString();
            Integer iconSize;
            if (parcel.readInt() == 0) {
                iconSize = null;
            } else {
                iconSize = parcel.readInt();
            }

            return new ReferralCodeDetails(text, textColor, textSize, referralCode, codeSize, codeColor, iconCode, iconColor, iconSize);
        }

        /**
         * Returns an array of the requested length whose slots start out null.
         */
        public ReferralCodeDetails[] newArray(int size) {
            return new ReferralCodeDetails[size];
        }
    }
}
