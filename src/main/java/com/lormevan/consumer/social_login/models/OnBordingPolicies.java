/*
 * Holds a policy text and an optional list of OnBordingPoliciesLink entries, both mapped to JSON
 * keys through Gson's @SerializedName. Parceling writes the text string, then a presence int and,
 * when the list is present, the link count followed by each link. The creator reads these back in
 * the same order. equals and hashCode take text first and then the list, and list equality is
 * element by element in order, so link order matters.
 */
package com.lormevan.consumer.social_login.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class OnBordingPolicies implements Parcelable {
    public static final Creator<OnBordingPolicies> CREATOR = new ParcelCreator();
    @SerializedName("links")
    public final List<OnBordingPoliciesLink> links;
    @SerializedName("text")
    public final String text;

    public static final class ParcelCreator implements Creator<OnBordingPolicies> {
        @Override
        public final OnBordingPolicies createFromParcel(Parcel parcel) {
            ArrayList links;
            // The text comes first, matching the first writeString in writeToParcel.
            String text = parcel.readString();
            if (parcel.readInt() == 0) {
                links = null;
            } else {
                // This count comes from links.size(). A count of 0 gives an empty list, while a
                // presence int of 0 gives null.
                int readInt = parcel.readInt();
                links = new ArrayList(readInt);
                int i = 0;
                // Each pass lets OnBordingPoliciesLink's CREATOR consume one link's data, so a
                // count that differed from what was written would shift every later read.
                while (i != readInt) {
                    links.add(OnBordingPoliciesLink.CREATOR.createFromParcel(parcel));
                    i++;
                }
            }
            return new OnBordingPolicies(text, links);
        }

        @Override
        public final OnBordingPolicies[] newArray(int size) {
            return new OnBordingPolicies[size];
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public OnBordingPolicies(String text, List<OnBordingPoliciesLink> links) {
        this.text = text;
        this.links = links;
    }

    public final List<OnBordingPoliciesLink> getLinks() {
        return this.links;
    }

    public final String getText() {
        return this.text;
    }

    public OnBordingPolicies() {
        // Mask 3 sets both bits, so text and links are both null.
        this(null, null, 3, null);
    }

    // Bits of mask pick which arguments fall back to their defaults.
    public OnBordingPolicies(String text, List links, int mask, DefaultConstructorMarker marker) {
        // Bit 1 is text and bit 2 is links. Mask 2 alone keeps text but sets links to null.
        this((mask & 1) != 0 ? null : text, (mask & 2) != 0 ? null : links);
    }

    /**
     * Compares text before links with the null-safe Intrinsics.areEqual. The links comparison uses
     * List.equals.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof OnBordingPolicies) {
            OnBordingPolicies onBordingPolicies = (OnBordingPolicies) obj;
            if (!Intrinsics.areEqual(this.text, onBordingPolicies.text)) {
                return false;
            }
            return Intrinsics.areEqual(this.links, onBordingPolicies.links);
        }
        return false;
    }

    @Override
    public int hashCode() {
        String text = this.text;
        int linksHash = 0;
        // Text hash times 31 plus the links hash, with null counting as 0. For example, with the
        // text null and links null, the result is 0.
        int hashCode = (text != null ? text.hashCode() : 0) * 31;
        List<OnBordingPoliciesLink> links = this.links;
        if (links != null) {
            linksHash = links.hashCode();
        }
        return hashCode + linksHash;
    }

    @Override
    public String toString() {
        return "OnBordingPolicies(text=" + this.text + ", links=" + this.links + ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.text);
        List<OnBordingPoliciesLink> links = this.links;
        // When links is null, only the 0 marker is written and no count follows. The reader
        // matches this.
        if (links == null) {
            parcel.writeInt(0);
            return;
        }
        parcel.writeInt(1);
        // The count lets the reader size its ArrayList and know when to stop. An empty list writes
        // 1 and then 0.
        parcel.writeInt(links.size());
        for (OnBordingPoliciesLink link : links) {
            link.writeToParcel(parcel, flags);
        }
    }
}
