/*
 * Bundles the configuration that WizardReferralWidgetView.bind reads (colors, a nested
 * ReferralCodeDetails, share texts, the primary icon), together with two image strings, a third
 * TextItemConfig and a WizardReferralShareModel, each mapped from JSON by its SerializedName key.
 * Instances travel as a Parcelable. writeToParcel writes nested Parcelables behind a 0/1 presence
 * flag and delegates to their own writeToParcel. WizardReferralConfigDataCreator reads them back
 * in the same order through each type's CREATOR. The mask constructor supplies defaults (null for
 * objects, 1040 for primaryIcon), and equals, hashCode and toString cover all ten fields.
 */
package com.lormevan.consumer.widgets.wizardreferralwidget;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.oyowizard.model.WizardReferralShareModel;
import com.lormevan.consumer.widgets.shared.configs.TextItemConfig;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class WizardReferralConfigData implements Parcelable {

    /**
     * Looked up by name during unparceling; it reads through WizardReferralConfigDataCreator.
     */
    public static final Parcelable.Creator<WizardReferralConfigData> CREATOR = new WizardReferralConfigData.WizardReferralConfigDataCreator();
    @SerializedName("bg_color")
    public final String bgColor;
    @SerializedName("referral_code")
    public final ReferralCodeDetails referralCode;
    @SerializedName("secondary_share_text")
    public final TextItemConfig secondaryShareText;
    @SerializedName("secondary_share_image")
    public final String secondaryShareImage;
    @SerializedName("primary_share_text")
    public final TextItemConfig primaryShareText;
    @SerializedName("primary_share_image")
    public final String primaryShareImage;
    @SerializedName("non_whatsapp_text")
    public final TextItemConfig nonWhatsappText;
    @SerializedName("margin_color")
    public final String marginColor;
    /**
     * A primitive int, so it cannot be null: it is compared with !=, added straight into hashCode
     * and written to the parcel with no presence flag.
     */
    @SerializedName("primary_icon")
    public final int primaryIcon;
    /**
     * Unlike the other nested objects, this one is written with writeParcelable, so the parcel
     * carries its class name and it is restored through readParcelable.
     */
    @SerializedName("share_action")
    public final WizardReferralShareModel shareAction;

    /**
     * Stores each argument unchanged; every reference argument may be null.
     */
    public WizardReferralConfigData(String bgColor, ReferralCodeDetails referralCode, TextItemConfig secondaryShareText, String secondaryShareImage, TextItemConfig primaryShareText, String primaryShareImage, TextItemConfig nonWhatsappText, String marginColor, int primaryIcon, WizardReferralShareModel shareAction) {
        this.bgColor = bgColor;
        this.referralCode = referralCode;
        this.secondaryShareText = secondaryShareText;
        this.secondaryShareImage = secondaryShareImage;
        this.primaryShareText = primaryShareText;
        this.primaryShareImage = primaryShareImage;
        this.nonWhatsappText = nonWhatsappText;
        this.marginColor = marginColor;
        this.primaryIcon = primaryIcon;
        this.shareAction = shareAction;
    }

    public final String getBgColor() {
        return this.bgColor;
    }

    public final String getMarginColor() {
        return this.marginColor;
    }

    public final int getPrimaryIcon() {
        return this.primaryIcon;
    }

    public final ReferralCodeDetails getReferralCode() {
        return this.referralCode;
    }

    public final TextItemConfig getSecondaryShareText() {
        return this.secondaryShareText;
    }

    public final TextItemConfig getPrimaryShareText() {
        return this.primaryShareText;
    }

    public final WizardReferralShareModel getShareAction() {
        return this.shareAction;
    }

    // Every bit set in mask replaces the matching argument with its default (null, or icon code 1040 for primaryIcon).
    public WizardReferralConfigData(String bgColor, ReferralCodeDetails referralCode, TextItemConfig secondaryShareText, String secondaryShareImage, TextItemConfig primaryShareText, String primaryShareImage, TextItemConfig nonWhatsappText, String marginColor, int primaryIcon, WizardReferralShareModel shareAction, int mask, DefaultConstructorMarker marker) {
        // Bits 1 through 128 null the eight arguments before primaryIcon, 256 swaps primaryIcon
        // for 1040, and 512 nulls shareAction. For example, mask 384 (128 + 256) keeps the first
        // seven values, clears marginColor and sets primaryIcon to 1040 whatever was passed. The
        // marker is never read.
        this((mask & 1) != 0 ? null : bgColor,
                (mask & 2) != 0 ? null : referralCode,
                (mask & 4) != 0 ? null : secondaryShareText,
                (mask & 8) != 0 ? null : secondaryShareImage,
                (mask & 16) != 0 ? null : primaryShareText,
                (mask & 32) != 0 ? null : primaryShareImage,
                (mask & 64) != 0 ? null : nonWhatsappText,
                (mask & 128) != 0 ? null : marginColor,
                (mask & 256) != 0 ? 1040 : primaryIcon,
                (mask & 512) == 0 ? shareAction : null);
    }

    public WizardReferralConfigData() {
        // 1023 sets all ten bits, so the 0 passed for primaryIcon is replaced by 1040 and every
        // other field is null.
        this(null, null, null, null, null, null, null, null, 0, null, 1023, null);
    }

    /**
     * Returns 0, so no special content such as a file descriptor is declared for this object.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Compares the ten fields in declaration order and returns at the first mismatch. References
     * go through Intrinsics.areEqual, so two nulls count as equal and nested objects rely on their
     * own equals; primaryIcon is compared as a plain int.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof WizardReferralConfigData)) {
            return false;
        } else {
            WizardReferralConfigData data = (WizardReferralConfigData)other;
            if (!Intrinsics.areEqual(this.bgColor, data.bgColor)) {
                return false;
            } else if (!Intrinsics.areEqual(this.referralCode, data.referralCode)) {
                return false;
            } else if (!Intrinsics.areEqual(this.secondaryShareText, data.secondaryShareText)) {
                return false;
            } else if (!Intrinsics.areEqual(this.secondaryShareImage, data.secondaryShareImage)) {
                return false;
            } else if (!Intrinsics.areEqual(this.primaryShareText, data.primaryShareText)) {
                return false;
            } else if (!Intrinsics.areEqual(this.primaryShareImage, data.primaryShareImage)) {
                return false;
            } else if (!Intrinsics.areEqual(this.nonWhatsappText, data.nonWhatsappText)) {
                return false;
            } else if (!Intrinsics.areEqual(this.marginColor, data.marginColor)) {
                return false;
            } else if (this.primaryIcon != data.primaryIcon) {
                return false;
            } else {
                return Intrinsics.areEqual(this.shareAction, data.shareAction);
            }
        }
    }

    /**
     * Combines the fields with the same multiply-by-31 scheme as ReferralCodeDetails, using 0 for
     * null references and the raw primaryIcon value; the referralCode term is that class's own
     * hash.
     */
    public int hashCode() {
        String stringValue = this.bgColor;
        int shareActionHash = 0;
        int bgColorHash;
        if (stringValue != null) {
            bgColorHash = stringValue.hashCode();
        } else {
            bgColorHash = 0;
        }

        ReferralCodeDetails details = this.referralCode;
        int referralCodeHash;
        if (details != null) {
            referralCodeHash = details.hashCode();
        } else {
            referralCodeHash = 0;
        }

        TextItemConfig config = this.secondaryShareText;
        int secondaryShareTextHash;
        if (config != null) {
            secondaryShareTextHash = config.hashCode();
        } else {
            secondaryShareTextHash = 0;
        }

        stringValue = this.secondaryShareImage;
        int secondaryShareImageHash;
        if (stringValue != null) {
            secondaryShareImageHash = stringValue.hashCode();
        } else {
            secondaryShareImageHash = 0;
        }

        config = this.primaryShareText;
        int primaryShareTextHash;
        if (config != null) {
            primaryShareTextHash = config.hashCode();
        } else {
            primaryShareTextHash = 0;
        }

        stringValue = this.primaryShareImage;
        int primaryShareImageHash;
        if (stringValue != null) {
            primaryShareImageHash = stringValue.hashCode();
        } else {
            primaryShareImageHash = 0;
        }

        config = this.nonWhatsappText;
        int nonWhatsappTextHash;
        if (config != null) {
            nonWhatsappTextHash = config.hashCode();
        } else {
            nonWhatsappTextHash = 0;
        }

        stringValue = this.marginColor;
        int marginColorHash;
        if (stringValue != null) {
            marginColorHash = stringValue.hashCode();
        } else {
            marginColorHash = 0;
        }

        WizardReferralShareModel model = this.shareAction;
        if (model != null) {
            shareActionHash = model.hashCode();
        }

        // Worked example: the no-argument instance has only primaryIcon set, to 1040, so the
        // result is 1040 * 31 + 0 = 32240.
        return ((((((((bgColorHash * 31 + referralCodeHash) * 31 + secondaryShareTextHash) * 31 + secondaryShareImageHash) * 31 + primaryShareTextHash) * 31 + primaryShareImageHash) * 31 + nonWhatsappTextHash) * 31 + marginColorHash) * 31 + this.primaryIcon) * 31 + shareActionHash;
    }

    /**
     * Several labels differ from the field names: secondaryShareText prints as secShareText,
     * secondaryShareImage as secShareImage, primaryShareText as whatsAppText, primaryShareImage as
     * whatsAppImage, nonWhatsappText as shareText and shareAction as wizardReferralShareModel. Log
     * searches need the printed labels.
     */
    public String toString() {
        String bgColor = this.bgColor;
        ReferralCodeDetails referralCode = this.referralCode;
        TextItemConfig secondaryShareText = this.secondaryShareText;
        String secondaryShareImage = this.secondaryShareImage;
        TextItemConfig primaryShareText = this.primaryShareText;
        String primaryShareImage = this.primaryShareImage;
        TextItemConfig nonWhatsappText = this.nonWhatsappText;
        String marginColor = this.marginColor;
        int primaryIcon = this.primaryIcon;
        WizardReferralShareModel shareAction = this.shareAction;
        return "WizardReferralConfigData(bgColor=" + bgColor + ", referralCode=" + referralCode + ", secShareText=" + secondaryShareText + ", secShareImage=" + secondaryShareImage + ", whatsAppText=" + primaryShareText + ", whatsAppImage=" + primaryShareImage + ", shareText=" + nonWhatsappText + ", marginColor=" + marginColor + ", primaryIcon=" + primaryIcon + ", wizardReferralShareModel=" + shareAction + ")";
    }

    /**
     * Writes the fields in declaration order, which WizardReferralConfigDataCreator reads back one
     * for one. Strings go through writeString, which accepts null, and flags is passed on to the
     * nested writers.
     */
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.bgColor);
        ReferralCodeDetails details = this.referralCode;
        // A lone 0 marks a null referralCode. A 1 is followed by that object's own fields, written
        // inline by its writeToParcel, so its layout becomes part of this one.
        if (details == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            details.writeToParcel(out, flags);
        }

        TextItemConfig config = this.secondaryShareText;
        if (config == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            config.writeToParcel(out, flags);
        }

        out.writeString(this.secondaryShareImage);
        config = this.primaryShareText;
        if (config == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            config.writeToParcel(out, flags);
        }

        out.writeString(this.primaryShareImage);
        config = this.nonWhatsappText;
        if (config == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            config.writeToParcel(out, flags);
        }

        out.writeString(this.marginColor);
        // primaryIcon is always written, with no flag, since an int cannot be null.
        out.writeInt(this.primaryIcon);
        // writeParcelable itself handles a null shareAction, so no presence flag precedes it.
        out.writeParcelable(this.shareAction, flags);
    }

    private static final class WizardReferralConfigDataCreator implements Creator<WizardReferralConfigData> {

        /**
         * Mirrors writeToParcel step for step. Each readInt before a nested object is its presence
         * flag, and the nested CREATOR then consumes exactly the ints and strings that object
         * wrote.
         */
        public WizardReferralConfigData createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            String bgColor = parcel.readString();
            ReferralCodeDetails referralCode;
            if (parcel.readInt() == 0) {
                referralCode = null;
            } else {
                // ReferralCodeDetails.CREATOR reads its nine fields in place, leaving the parcel
                // positioned at the secondaryShareText flag.
                referralCode = ReferralCodeDetails.CREATOR.createFromParcel(parcel);
            }

            TextItemConfig secondaryShareText;
            if (parcel.readInt() == 0) {
                secondaryShareText = null;
            } else {
                secondaryShareText = TextItemConfig.CREATOR.createFromParcel(parcel);
            }

            String secondaryShareImage = parcel.readString();
            TextItemConfig primaryShareText;
            if (parcel.readInt() == 0) {
                primaryShareText = null;
            } else {
                primaryShareText = TextItemConfig.CREATOR.createFromParcel(parcel);
            }

            String primaryShareImage = parcel.readString();
            TextItemConfig nonWhatsappText;
            if (parcel.readInt() == 0) {
                nonWhatsappText = null;
            } else {
                nonWhatsappText = TextItemConfig.CREATOR.createFromParcel(parcel);
            }

            String marginColor = parcel.readString();
            // Read with no preceding flag, matching the flagless writeInt of primaryIcon.
            int primaryIcon = parcel.readInt();
            // readParcelable needs a class loader to instantiate the recorded class. The loader
            // used is the one that loaded WizardReferralConfigData, and it must also be able to
            // reach WizardReferralShareModel.
            WizardReferralShareModel shareAction = (WizardReferralShareModel)parcel.readParcelable(WizardReferralConfigData.class.getClassLoader());

            return new WizardReferralConfigData(bgColor, referralCode, secondaryShareText, secondaryShareImage, primaryShareText, primaryShareImage, nonWhatsappText, marginColor, primaryIcon, shareAction);
        }

        /**
         * Returns an array of the requested length with all slots null.
         */
        public WizardReferralConfigData[] newArray(int size) {
            return new WizardReferralConfigData[size];
        }
    }
}
