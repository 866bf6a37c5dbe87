package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Value describing a removed item by tab and position with a message; every field may be null.
 */
public final class ItemDelete {
    public final Integer itemPosition;
    public final String message;
    public final Integer tabPosition;

    /**
     * Argument order is tab, item, message, which differs from the field declaration order.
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
        // Compares fields in tab, item, message order; null equals only null.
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
        Integer num = this.tabPosition;
        // Null fields hash as 0; tab 1, item 2, null message gives (1*31+2)*31 = 1023.
        int result = (num == null ? 0 : num.hashCode()) * 31;
        Integer num2 = this.itemPosition;
        result = (result + (num2 == null ? 0 : num2.hashCode())) * 31;
        String str = this.message;
        return result + (str != null ? str.hashCode() : 0);
    }

    @Override
    public String toString() {
        Integer num = this.tabPosition;
        Integer num2 = this.itemPosition;
        String str = this.message;
        // The label printed is ItemDeleteVM, not the class name.
        return "ItemDeleteVM(tabPosition=" + num + ", itemPosition=" + num2 + ", message=" + str + ")";
    }
}
