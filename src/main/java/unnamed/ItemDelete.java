/*
 * Immutable value holding an optional tab position, item position and message, with value-based
 * equals, hashCode and toString, so two instances with equal fields compare equal.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ItemDelete {
    public final Integer itemPosition;
    public final String message;
    public final Integer tabPosition;

    /**
     * Any argument may be null; nothing is checked.
     */
    public ItemDelete(Integer tabPosition, Integer itemPosition, String message) {
        this.tabPosition = tabPosition;
        this.itemPosition = itemPosition;
        this.message = message;
    }

    public final Integer getItemPosition() {
        return this.itemPosition;
    }

    public final String getMessage() {
        return this.message;
    }

    public final Integer getTabPosition() {
        return this.tabPosition;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ItemDelete)) {
            return false;
        }
        ItemDelete other = (ItemDelete) o;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so null
        // positions or messages compare without throwing.
        if (!Intrinsics.areEqual(this.tabPosition, other.tabPosition)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.itemPosition, other.itemPosition)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, other.message)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Integer tabPosition = this.tabPosition;
        // Each null field counts as 0; e.g. tab 1, item 2, message null gives (1*31 + 2)*31 + 0 =
        // 1023.
        int result = (tabPosition == null ? 0 : tabPosition.hashCode()) * 31;
        Integer itemPosition = this.itemPosition;
        result = (result + (itemPosition == null ? 0 : itemPosition.hashCode())) * 31;
        String message = this.message;
        return result + (message != null ? message.hashCode() : 0);
    }

    @Override
    public String toString() {
        Integer tabPosition = this.tabPosition;
        Integer itemPosition = this.itemPosition;
        String message = this.message;
        // Nulls print as null, e.g. ItemDeleteVM(tabPosition=1, itemPosition=null,
        // message=Removed).
        return "ItemDeleteVM(tabPosition=" + tabPosition + ", itemPosition=" + itemPosition + ", message=" + message + ")";
    }
}
