/*
 * Holds one icon description (a numeric code, an image URL string and a colour string). Gson fills
 * it from the JSON keys named in the annotations, and Android can pass it between components as a
 * Parcelable. writeToParcel stores the three fields as int, string, string, and CREATOR reads them
 * back in that same order, so the two must change together. Equality and hashing cover all three
 * fields, and both strings may be null.
 */
package com.lormevan.consumer.widgets.wizardPlans;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class IconDesign implements Parcelable {
    /**
     * Android finds this public static field by name when it rebuilds an IconDesign from a Parcel.
     */
    public static final Parcelable.Creator<IconDesign> CREATOR = new CREATOR();
    @SerializedName("icon_code")
    public final int iconCode;
    @SerializedName("icon_url")
    public final String iconUrl;
    @SerializedName("icon_color")
    public final String iconColour;

    private static final class CREATOR implements Creator<IconDesign> {

        @Override
        public IconDesign createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates arguments left to right, so the reads run in the order writeToParcel
            // wrote them: code, URL, colour.
            return new IconDesign(parcel.readInt(), parcel.readString(), parcel.readString());
        }

        @Override
        public IconDesign[] newArray(int size) {
            return new IconDesign[size];
        }
    }

    public IconDesign() {
        // Mask 7 (binary 111) sets all three default bits, giving code 0 with a null URL and a
        // null colour.
        this(0, null, null, 7, null);
    }

    public IconDesign(int iconCode, String iconUrl, String iconColour) {
        this.iconCode = iconCode;
        this.iconUrl = iconUrl;
        this.iconColour = iconColour;
    }

    public final int getIconCode() {
        return this.iconCode;
    }

    @Override
    public String toString() {
        return "IconDesign(iconCode=" + this.iconCode + ", iconUrl=" + this.iconUrl + ", iconColour=" + this.iconColour + ")";
    }

    @Override
    public int hashCode() {
        // Folds the fields with multiplier 31, and a null string counts as 0; for code 2 with both
        // strings null: 2*31=62, then (0+62)*31=1922, and the result is 1922.
        int result = this.iconCode * 31;
        String iconUrl = this.iconUrl;
        int hashCode = ((iconUrl != null ? iconUrl.hashCode() : 0) + result) * 31;
        String iconColour = this.iconColour;
        if (iconColour != null) {
            return iconColour.hashCode() + hashCode;
        }
        return hashCode;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof com.lormevan.consumer.widgets.wizardPlans.IconDesign)) {
            return false;
        }
        com.lormevan.consumer.widgets.wizardPlans.IconDesign iconDesign = (com.lormevan.consumer.widgets.wizardPlans.IconDesign) other;
        if (this.iconCode != iconDesign.iconCode) {
            return false;
        }
        if (!Intrinsics.areEqual(this.iconUrl, iconDesign.iconUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.iconColour, iconDesign.iconColour)) {
            return false;
        }
        return true;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public IconDesign(int iconCode, String iconUrl, String iconColour, int mask, DefaultConstructorMarker marker) {
        // For mask 2 only the URL becomes null, and the code and colour are kept as passed; marker
        // is never read.
        this((mask & 1) != 0 ? 0 : iconCode, (mask & 2) != 0 ? null : iconUrl, (mask & 4) != 0 ? null : iconColour);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeInt(this.iconCode);
        parcel.writeString(this.iconUrl);
        parcel.writeString(this.iconColour);
    }
}
