/*
 * Holds an optional icon code and optional text, mapped to JSON keys through Gson's
 * @SerializedName. The pair is parceled as the Integer with a presence marker followed by the
 * string, and createFromParcel reads the same two items in the same order. equals and hashCode use
 * both fields, with the icon code first.
 */
package com.lormevan.consumer.social_login.models;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class QrCodeData implements Parcelable {
    public static final Creator<QrCodeData> CREATOR = new ParcelCreator();
    /**
     * Both fields are public and non-final, so changing either one after the object is used as a
     * hash key changes its hashCode.
     */
    @SerializedName("icon_code")
    public Integer iconCode;
    @SerializedName("text")
    public String text;

    public static final class ParcelCreator implements Creator<QrCodeData> {
        /**
         * A 0 marker means no icon code, and the next item is the text string. Otherwise the int
         * after the marker is the code.
         */
        @Override
        public final QrCodeData createFromParcel(Parcel parcel) {
            return new QrCodeData(parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()), parcel.readString());
        }

        @Override
        public final QrCodeData[] newArray(int i) {
            return new QrCodeData[i];
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public QrCodeData(Integer iconCode, String text) {
        this.iconCode = iconCode;
        this.text = text;
    }

    public final String getText() {
        return this.text;
    }

    public QrCodeData() {
        // Mask 3 sets both iconCode and text to null.
        this(null, null, 3, null);
    }

    // Bits of mask pick which arguments fall back to their defaults.
    public QrCodeData(Integer iconCode, String text, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : iconCode, (mask & 2) != 0 ? null : text);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof QrCodeData) {
            QrCodeData qrCodeData = (QrCodeData) obj;
            if (!Intrinsics.areEqual(this.iconCode, qrCodeData.iconCode)) {
                return false;
            }
            return Intrinsics.areEqual(this.text, qrCodeData.text);
        }
        return false;
    }

    /**
     * Example: iconCode 5 and text null give 5*31 + 0 = 155.
     */
    @Override
    public int hashCode() {
        Integer iconCodeValue = this.iconCode;
        int textHash = 0;
        int hashCode = (iconCodeValue != null ? iconCodeValue.hashCode() : 0) * 31;
        String textValue = this.text;
        if (textValue != null) {
            textHash = textValue.hashCode();
        }
        return hashCode + textHash;
    }

    @Override
    public String toString() {
        return "QrCodeData(iconCode=" + this.iconCode + ", text=" + this.text + ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Integer iconCodeValue = this.iconCode;
        // value serves as both the null marker and the code. Null writes one 0, while a code of 7
        // writes 1 then 7. The code is unboxed on assignment.
        int value;
        if (iconCodeValue == null) {
            value = 0;
        } else {
            parcel.writeInt(1);
            value = iconCodeValue;
        }
        parcel.writeInt(value);
        parcel.writeString(this.text);
    }
}
