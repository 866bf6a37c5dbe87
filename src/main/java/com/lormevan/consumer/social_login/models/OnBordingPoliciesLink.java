/*
 * Describes one link entry made of a start index, an end index and a deep link string, each
 * optional and mapped from JSON through Gson's @SerializedName. In the parcel, each Integer is a
 * presence int followed by its value when present, and the string comes last. createFromParcel
 * reads the same order. equals, hashCode and toString cover all three fields.
 */
package com.lormevan.consumer.social_login.models;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class OnBordingPoliciesLink implements Parcelable {
    public static final Creator<OnBordingPoliciesLink> CREATOR = new ParcelCreator();
    @SerializedName("deep_link")
    public final String deepLink;
    @SerializedName("end_index")
    public final Integer endIndex;
    @SerializedName("start_index")
    public final Integer startIndex;

    public static final class ParcelCreator implements Creator<OnBordingPoliciesLink> {
        /**
         * Java evaluates arguments left to right, so startIndex's marker and value are read before
         * endIndex's, and the string is read last, matching writeToParcel. For example, the ints
         * 1,3,0 followed by a string give startIndex 3 and endIndex null.
         */
        @Override
        public final OnBordingPoliciesLink createFromParcel(Parcel parcel) {
            return new OnBordingPoliciesLink(parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()), parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()), parcel.readString());
        }

        @Override
        public final OnBordingPoliciesLink[] newArray(int size) {
            return new OnBordingPoliciesLink[size];
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public OnBordingPoliciesLink(Integer startIndex, Integer endIndex, String deepLink) {
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.deepLink = deepLink;
    }

    public final String getDeepLink() {
        return this.deepLink;
    }

    public final Integer getEndIndex() {
        return this.endIndex;
    }

    public final Integer getStartIndex() {
        return this.startIndex;
    }

    public OnBordingPoliciesLink() {
        // Mask 7 sets all three bits, so every field starts null.
        this(null, null, null, 7, null);
    }

    // Bits of mask pick which arguments fall back to their defaults.
    public OnBordingPoliciesLink(Integer startIndex, Integer endIndex, String deepLink, int mask, DefaultConstructorMarker marker) {
        // Bits 1, 2 and 4 map to startIndex, endIndex and deepLink. Mask 5 keeps only endIndex.
        this((mask & 1) != 0 ? null : startIndex, (mask & 2) != 0 ? null : endIndex, (mask & 4) != 0 ? null : deepLink);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof OnBordingPoliciesLink) {
            OnBordingPoliciesLink onBordingPoliciesLink = (OnBordingPoliciesLink) obj;
            if (!Intrinsics.areEqual(this.startIndex, onBordingPoliciesLink.startIndex)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.endIndex, onBordingPoliciesLink.endIndex)) {
                return false;
            }
            return Intrinsics.areEqual(this.deepLink, onBordingPoliciesLink.deepLink);
        }
        return false;
    }

    /**
     * Folds the fields with multiplier 31, with null counting as 0. For example, startIndex 2,
     * endIndex 10 and deepLink null give (2*31 + 10)*31 = 2232.
     */
    @Override
    public int hashCode() {
        Integer startIndex = this.startIndex;
        int linkHash = 0;
        int startHash = (startIndex != null ? startIndex.hashCode() : 0) * 31;
        Integer endIndex = this.endIndex;
        int endHash = (startHash + (endIndex != null ? endIndex.hashCode() : 0)) * 31;
        String deepLink = this.deepLink;
        if (deepLink != null) {
            linkHash = deepLink.hashCode();
        }
        return endHash + linkHash;
    }

    /**
     * deepLink is printed under the label actionUrl, not under its field name.
     */
    @Override
    public String toString() {
        return "OnBordingPoliciesLink(startIndex=" + this.startIndex + ", endIndex=" + this.endIndex + ", actionUrl=" + this.deepLink + ")";
    }

    /**
     * An Integer cannot be written as null, so each one gets a 0 or 1 marker first. The string
     * needs no marker because Parcel.writeString accepts null.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Integer startIndex = this.startIndex;
        if (startIndex == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(startIndex.intValue());
        }
        Integer endIndex = this.endIndex;
        if (endIndex == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(endIndex.intValue());
        }
        parcel.writeString(this.deepLink);
    }
}
