/*
 * Holds a footer call-to-action read from JSON as a type and a display text, with value equality
 * and parcel support so it can pass between screens. Both fields may be null. The parcel stores
 * them as two strings, type first, and the creator reads them back in that same order into the
 * two-argument constructor.
 */
package com.lormevan.consumer.social_login.models;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class FooterCTA implements Parcelable {

    public static final Parcelable.Creator<FooterCTA> CREATOR;

    @SerializedName("type")
    public String type;

    @SerializedName("text")
    public String text;

    public FooterCTA() {
        // Mask 3 sets both bits, so both fields start null.
        this(null, null, 3, null);
    }

    public FooterCTA(String type, String text) {
        this.type = type;
        this.text = text;
    }

    // Default-argument bridge: each set bit in mask replaces the matching argument with null
    public FooterCTA(String type, String text, int mask, DefaultConstructorMarker marker) {
        // Mask 1 clears type and mask 2 clears text; other bits have no effect.
        this((mask & 1) != 0 ? null : type, (mask & 2) != 0 ? null : text);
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
        // Both fields use null-safe equality, so two instances with null type and equal text are
        // equal.
        if (this == other) {
            return true;
        }
        if (!(other instanceof FooterCTA)) {
            return false;
        }
        FooterCTA footerCTA = (FooterCTA) other;
        if (!Intrinsics.areEqual(this.type, footerCTA.type)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.text, footerCTA.text)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String type = this.type;
        // Type's hash times 31 plus text's hash, with null counting as 0; a null type and text "a"
        // give 0 + 97 = 97.
        int typeHash = (type == null ? 0 : type.hashCode()) * 31;
        String text = this.text;
        return typeHash + (text != null ? text.hashCode() : 0);
    }

    @Override
    public String toString() {
        String type = this.type;
        String text = this.text;
        return "FooterCTA(type=" + type + ", text=" + text + ")";
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel out, int flags) {
        // Type is written before text; changing this order needs the same change to the reads in
        // createFromParcel.
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.type);
        out.writeString(this.text);
    }

    static {
        Parcelable.Creator<FooterCTA> creator;
        creator = new Parcelable.Creator<FooterCTA>() {
            @Override // android.os.Parcelable.Creator
            public final FooterCTA createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Java evaluates the arguments left to right, so the first string read becomes
                // type and the second text.
                return new FooterCTA(parcel.readString(), parcel.readString());
            }

            @Override // android.os.Parcelable.Creator
            public final FooterCTA[] newArray(int size) {
                return new FooterCTA[size];
            }
        };
        CREATOR = creator;
    }
}
