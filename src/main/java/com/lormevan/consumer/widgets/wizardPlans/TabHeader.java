/*
 * Holds the header of one tab as Gson fills it from JSON: an id, a plan name, an optional
 * IconDesign, two optional Tag values, a tab image URL and a nullable Boolean clickable flag. It
 * travels as a Parcelable in which each nullable nested object and the Boolean sit behind an int
 * flag, 0 for null and 1 for present, while strings are written directly. It also carries a
 * mutable selected flag, set through setSelected. That flag is not written to the Parcel and takes
 * no part in equals, hashCode or toString.
 */
package com.lormevan.consumer.widgets.wizardPlans;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.widgets.shared.configs.Tag;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class TabHeader implements Parcelable {
    public static final Parcelable.Creator<TabHeader> CREATOR = new CREATOR();
    @SerializedName("clickable")
    public final Boolean clickable;
    @SerializedName("icon")
    public final IconDesign iconDesign;
    @SerializedName("policy_name")
    public final String planName;
    @SerializedName("id")
    public final int tabId;
    @SerializedName("tag_bottom")
    public final Tag tagBottom;
    @SerializedName("tag")
    public final Tag tagHeader;
    @SerializedName("tab_url")
    public final String tabImageUrl;
    /**
     * Has no JSON annotation and starts false, so a header rebuilt from a Parcel always starts
     * unselected, whatever it held before writing.
     */
    public boolean selected;

    private static final class CREATOR implements Creator<TabHeader> {

        @Override
        public TabHeader createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Arguments are evaluated left to right, so this list follows the write order: id,
            // name, icon flag and data, top tag flag and data, image URL, bottom tag flag and
            // data, then clickable flag and value.
            return new TabHeader(parcel.readInt(), parcel.readString(),
                    parcel.readInt() == 0 ? null : IconDesign.CREATOR.createFromParcel(parcel),
                    parcel.readInt() == 0 ? null : Tag.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    parcel.readInt() == 0 ? null : Tag.CREATOR.createFromParcel(parcel),
                    parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0));
        }

        @Override
        public TabHeader[] newArray(int size) {
            return new TabHeader[size];
        }
    }

    public TabHeader(int tabId, String planName, IconDesign iconDesign, Tag tagHeader, String tabImageUrl, Tag tagBottom, Boolean clickable) {
        this.tabId = tabId;
        this.planName = planName;
        this.iconDesign = iconDesign;
        this.tagHeader = tagHeader;
        this.tabImageUrl = tabImageUrl;
        this.tagBottom = tagBottom;
        this.clickable = clickable;
    }

    public final int getTabId() {
        return this.tabId;
    }

    public final String getPlanName() {
        return this.planName;
    }

    public final IconDesign getIconDesign() {
        return this.iconDesign;
    }

    public final Tag getTagHeader() {
        return this.tagHeader;
    }

    public final Tag getTagBottom() {
        return this.tagBottom;
    }

    public final Boolean getClickable() {
        return this.clickable;
    }

    public final boolean isSelected() {
        return this.selected;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public String toString() {
        return "TabHeader(tabID=" + this.tabId + ", planName=" + this.planName + ", iconDesign=" + this.iconDesign
                + ", tagHeader=" + this.tagHeader + ", tabImageUrl=" + this.tabImageUrl + ", tagBottom=" + this.tagBottom
                + ", clickable=" + this.clickable + ")";
    }

    @Override
    public int hashCode() {
        // Folds seven fields with multiplier 31 in constructor order, with null adding 0; selected
        // is left out, so toggling it leaves the hash and equality unchanged while the header sits
        // in a hashed collection.
        int result = this.tabId * 31;
        String planName = this.planName;
        int hashCode = ((planName != null ? planName.hashCode() : 0) + result) * 31;
        IconDesign iconDesign = this.iconDesign;
        hashCode = ((iconDesign != null ? iconDesign.hashCode() : 0) + hashCode) * 31;
        Tag tagHeader = this.tagHeader;
        hashCode = ((tagHeader != null ? tagHeader.hashCode() : 0) + hashCode) * 31;
        String tabImageUrl = this.tabImageUrl;
        hashCode = ((tabImageUrl != null ? tabImageUrl.hashCode() : 0) + hashCode) * 31;
        Tag tagBottom = this.tagBottom;
        hashCode = ((tagBottom != null ? tagBottom.hashCode() : 0) + hashCode) * 31;
        Boolean clickable = this.clickable;
        return hashCode + (clickable != null ? clickable.hashCode() : 0);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TabHeader)) {
            return false;
        }
        TabHeader tabHeader = (TabHeader) other;
        if (this.tabId != tabHeader.tabId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.planName, tabHeader.planName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.iconDesign, tabHeader.iconDesign)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tagHeader, tabHeader.tagHeader)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tabImageUrl, tabHeader.tabImageUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tagBottom, tabHeader.tagBottom)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.clickable, tabHeader.clickable)) {
            return false;
        }
        return true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeInt(this.tabId);
        parcel.writeString(this.planName);
        IconDesign iconDesign = this.iconDesign;
        if (iconDesign == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            iconDesign.writeToParcel(parcel, flags);
        }
        Object tag = this.tagHeader;
        // The ternary yields 1 or null, and only the null check matters: a null tag writes flag 0,
        // and any other tag writes flag 1 followed by the Tag's own data.
        if ((tag != null ? 1 : null) == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            ((Tag) tag).writeToParcel(parcel, flags);
        }
        parcel.writeString(this.tabImageUrl);
        // The same local is reused for the bottom tag, which is written after the image URL to
        // match CREATOR.
        tag = this.tagBottom;
        if ((tag != null ? 1 : null) == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            ((Tag) tag).writeToParcel(parcel, flags);
        }
        Boolean b = this.clickable;
        if (b == null) {
            parcel.writeInt(0);
            // Returns early after flag 0 so that no value int follows a null Boolean.
            return;
        }
        parcel.writeInt(1);
        parcel.writeInt(b.booleanValue() ? 1 : 0);
    }
}
