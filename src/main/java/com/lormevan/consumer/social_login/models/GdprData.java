/*
 * Carries GDPR notice data: whether it applies, kept as a string rather than a boolean, and the
 * text to show. It is filled from JSON, compared and hashed by both fields, and parcelled as two
 * strings, isApplicable then text. createFromParcel reads them back in that same order into the
 * two-argument constructor.
 */
package com.lormevan.consumer.social_login.models;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class GdprData implements Parcelable {

    public static final Parcelable.Creator<GdprData> CREATOR;

    @SerializedName("is_applicable")
    public String isApplicable;

    @SerializedName("text")
    public String text;

    public GdprData() {
        // Mask 3 covers both bits, so both fields start null.
        this(null, null, 3, null);
    }

    public GdprData(String isApplicable, String text) {
        this.isApplicable = isApplicable;
        this.text = text;
    }

    // Default-argument bridge: each set bit in mask replaces the matching argument with null
    public GdprData(String isApplicable, String text, int mask, DefaultConstructorMarker marker) {
        // Mask 1 clears isApplicable and mask 2 clears text.
        this((mask & 1) != 0 ? null : isApplicable, (mask & 2) != 0 ? null : text);
    }

    public final String getText() {
        return this.text;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        // isApplicable is compared first, then text, each with null-safe equality.
        if (this == other) {
            return true;
        }
        if (!(other instanceof GdprData)) {
            return false;
        }
        GdprData gdprData = (GdprData) other;
        if (!Intrinsics.areEqual(this.isApplicable, gdprData.isApplicable)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.text, gdprData.text)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String isApplicable = this.isApplicable;
        // For example, isApplicable "a" with a null text gives 97 × 31 + 0 = 3007.
        int isApplicableHash = (isApplicable == null ? 0 : isApplicable.hashCode()) * 31;
        String text = this.text;
        return isApplicableHash + (text != null ? text.hashCode() : 0);
    }

    @Override
    public String toString() {
        String isApplicable = this.isApplicable;
        String text = this.text;
        return "GdprData(isApplicable=" + isApplicable + ", text=" + text + ")";
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel out, int flags) {
        // isApplicable is written before text; the creator's two reads depend on this order.
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.isApplicable);
        out.writeString(this.text);
    }

    static {
        Parcelable.Creator<GdprData> creator;
        creator = new Parcelable.Creator<GdprData>() {
            @Override // android.os.Parcelable.Creator
            public final GdprData createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new GdprData(parcel.readString(), parcel.readString());
            }

            @Override // android.os.Parcelable.Creator
            public final GdprData[] newArray(int size) {
                return new GdprData[size];
            }
        };
        CREATOR = creator;
    }
}
