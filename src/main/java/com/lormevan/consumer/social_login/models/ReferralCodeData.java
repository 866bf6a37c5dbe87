/*
 * Holds two optional display strings that Gson fills from the placeholder_text and checkbox_text
 * JSON keys and that travel between Android components as a Parcelable. writeToParcel writes
 * placeholderText and then checkBoxText, and the creator reads them back in that same order, so
 * the two sides must change together. The no-argument constructor goes through the mask
 * constructor, which nulls both fields. equals and hashCode both use the two fields and treat null
 * as an ordinary value.
 */
package com.lormevan.consumer.social_login.models;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class ReferralCodeData implements Parcelable {

    @SerializedName("placeholder_text")
    public String placeholderText;

    @SerializedName("checkbox_text")
    public String checkBoxText;

    public ReferralCodeData(String placeholderText, String checkBoxText) {
        this.placeholderText = placeholderText;
        this.checkBoxText = checkBoxText;
    }

    public final String getCheckBoxText() {
        return this.checkBoxText;
    }

    public final String getPlaceholderText() {
        return this.placeholderText;
    }

    public ReferralCodeData() {
        // Mask 3 is binary 11, so bit 1 and bit 2 are both set and both fields start as null.
        this(null, null, 3, null);
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ReferralCodeData)) {
            return false;
        }
        ReferralCodeData other = (ReferralCodeData) o;
        // Intrinsics.areEqual counts two nulls as equal, so two empty instances compare equal.
        if (!Intrinsics.areEqual(this.placeholderText, other.placeholderText)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.checkBoxText, other.checkBoxText)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A null field adds 0, so an instance with both fields null hashes to 0*31+0 = 0, the same
        // as the no-argument instance.
        int result = (this.placeholderText == null ? 0 : this.placeholderText.hashCode()) * 31;
        return result + (this.checkBoxText != null ? this.checkBoxText.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "ReferralCodeData(placeholderText=" + this.placeholderText + ", checkBoxText=" + this.checkBoxText + ")";
    }

    public static final Creator<ReferralCodeData> CREATOR = new ReferralCodeDataCreator();

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // writeString accepts null, so either field may be null here and comes back as null on the
        // reading side.
        out.writeString(this.placeholderText);
        out.writeString(this.checkBoxText);
    }

    // Default-arguments constructor: each set bit in the mask replaces that argument with null.
    public ReferralCodeData(String placeholderText, String checkBoxText, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : placeholderText, (mask & 2) != 0 ? null : checkBoxText);
    }

    private static final class ReferralCodeDataCreator implements Creator<ReferralCodeData> {
        @Override
        public final ReferralCodeData createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates arguments left to right, so the first readString fills
            // placeholderText and the second fills checkBoxText, matching the write order;
            // swapping the writes would swap the fields.
            return new ReferralCodeData(parcel.readString(), parcel.readString());
        }

        @Override
        public final ReferralCodeData[] newArray(int size) {
            return new ReferralCodeData[size];
        }
    }
}
