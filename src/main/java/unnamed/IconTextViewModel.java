/*
 * Holds text, an icon, an icon string and an item id as final fields, plus a mutable selected
 * flag; equality, hashing and toString cover the four final fields but never the selected flag.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import com.lormevan.consumer.api.model.OyoIcon;

public final class IconTextViewModel {

    public final String text;

    public final OyoIcon oyoIcon;

    public final String iconString;

    public final String itemId;
    /**
     * Left out of equals and hashCode, so toggling it leaves equality and the hash unchanged, and
     * an instance keeps its place in a hash-based set or map.
     */
    public boolean selected;

    public IconTextViewModel() {
        // Mask 15 sets bits 1, 2, 4 and 8, so every field is null.
        this(null, null, null, null, 15, null);
    }

    public final String getIconString() {
        return this.iconString;
    }

    public final String getItemId() {
        return this.itemId;
    }

    public final OyoIcon getOyoIcon() {
        return this.oyoIcon;
    }

    public final String getText() {
        return this.text;
    }

    public final boolean getSelected() {
        return this.selected;
    }

    /**
     * Compares the four final fields with null-aware equality; two items differing only in
     * selected are equal.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof IconTextViewModel)) {
            return false;
        }
        IconTextViewModel iconTextViewModel = (IconTextViewModel) other;
        if (!Intrinsics.areEqual(this.text, iconTextViewModel.text)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.oyoIcon, iconTextViewModel.oyoIcon)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.iconString, iconTextViewModel.iconString)) {
            return false;
        }
        return Intrinsics.areEqual(this.itemId, iconTextViewModel.itemId);
    }

    /**
     * Folds the fields in order with multiplier 31, counting a null as 0. Example: text "a" (hash
     * 97) with the rest null gives 97*31 = 3007, then 3007*31 = 93217, then 93217*31 = 2889727,
     * plus 0 for itemId.
     */
    public int hashCode() {
        String text = this.text;
        int iHashCode = (text == null ? 0 : text.hashCode()) * 31;
        OyoIcon oyoIcon = this.oyoIcon;
        int iHashCode2 = (iHashCode + (oyoIcon == null ? 0 : oyoIcon.hashCode())) * 31;
        String iconString = this.iconString;
        int iHashCode3 = (iHashCode2 + (iconString == null ? 0 : iconString.hashCode())) * 31;
        String itemId = this.itemId;
        return iHashCode3 + (itemId != null ? itemId.hashCode() : 0);
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String toString() {
        String text = this.text;
        OyoIcon oyoIcon = this.oyoIcon;
        String iconString = this.iconString;
        String itemId = this.itemId;
        StringBuilder sb = new StringBuilder();
        // The printed label is IconImageTextVm, and the item id appears as id= rather than under
        // its field name.
        sb.append("IconImageTextVm(text=");
        sb.append(text);
        sb.append(", oyoIcon=");
        sb.append(oyoIcon);
        sb.append(", iconString=");
        sb.append(iconString);
        sb.append(", id=");
        sb.append(itemId);
        sb.append(")");
        return sb.toString();
    }

    public IconTextViewModel(String text, OyoIcon oyoIcon, String iconString, String itemId) {
        this.text = text;
        this.oyoIcon = oyoIcon;
        this.iconString = iconString;
        this.itemId = itemId;
    }

    /**
     * Each set mask bit replaces its argument with null: bit 1 text, 2 oyoIcon, 4 iconString, 8
     * itemId; e.g. mask 5 nulls text and iconString.
     */
    public IconTextViewModel(String text, OyoIcon oyoIcon, String iconString, String itemId, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? null : text, (mask & 2) != 0 ? null : oyoIcon, (mask & 4) != 0 ? null : iconString, (mask & 8) != 0 ? null : itemId);
    }
}
