package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import com.lormevan.consumer.api.model.OyoIcon;

/**
 * View state for an icon-and-text item; selected is excluded from equals and hashCode.
 */
public final class IconTextViewModel {

    public final String text;

    public final OyoIcon oyoIcon;

    public final String iconString;

    public final String itemId;
    public boolean selected;

    public IconTextViewModel() {
        // Mask 15 sets all four bits, so every field is null.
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

    /**
     * Mutable and not part of equality, so toggling it leaves hash-based lookups intact.
     */
    public final boolean getSelected() {
        return this.selected;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IconTextViewModel)) {
            return false;
        }
        IconTextViewModel iconTextViewModel = (IconTextViewModel) obj;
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
     * Combines the four fields with multiplier 31, null counting as 0.
     */
    public int hashCode() {
        String str = this.text;
        int iHashCode = (str == null ? 0 : str.hashCode()) * 31;
        OyoIcon oyoIcon = this.oyoIcon;
        int iHashCode2 = (iHashCode + (oyoIcon == null ? 0 : oyoIcon.hashCode())) * 31;
        String str2 = this.iconString;
        int iHashCode3 = (iHashCode2 + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.itemId;
        return iHashCode3 + (str3 != null ? str3.hashCode() : 0);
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

    public IconTextViewModel(String text, OyoIcon oyoIcon, String iconString, String itemId, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Each set mask bit nulls its argument: 1 text, 2 icon, 3rd bit 4 iconString, 8 itemId;
        // e.g. mask 5 nulls text and iconString.
        this((mask & 1) != 0 ? null : text, (mask & 2) != 0 ? null : oyoIcon, (mask & 4) != 0 ? null : iconString, (mask & 8) != 0 ? null : itemId);
    }
}
