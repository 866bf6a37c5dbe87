/*
 * Immutable value describing a widget change: update and removal flags, a position and the widget
 * config. It follows the Kotlin data-class pattern, with a mask constructor that fills in defaults
 * and field-by-field equals, hashCode and toString.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;

public final class WidgetUpdate {
    public final boolean isUpdated;
    public final boolean isRemoved;
    public final int index;

    public final int getIndex() {
        return index;
    }

    public final OyoWidgetConfig getWidget() {
        return widget;
    }

    public final OyoWidgetConfig widget;

    public final boolean isRemoved() {
        return isRemoved;
    }

    public final boolean isUpdated() {
        return isUpdated;
    }

    public WidgetUpdate(boolean isUpdated, boolean isRemoved, int index, OyoWidgetConfig widget) {
        this.isUpdated = isUpdated;
        this.isRemoved = isRemoved;
        this.index = index;
        this.widget = widget;
    }

    // Each set bit in mask replaces the matching argument with its default value
    public WidgetUpdate(boolean isUpdated, boolean isRemoved, int index, OyoWidgetConfig widget, int mask, DefaultConstructorMarker marker) {
        // Bit 1 resets isUpdated to false, bit 2 resets isRemoved to false, bit 4 resets index to
        // -1 and bit 8 resets widget to null. The marker is ignored.
        this((mask & 1) != 0 ? false : isUpdated, (mask & 2) != 0 ? false : isRemoved, (mask & 4) != 0 ? -1 : index, (mask & 8) != 0 ? null : widget);
    }

    public WidgetUpdate() {
        // Mask 15 sets all four bits, so this yields false, false, -1 and null; the 0 passed for
        // index is discarded.
        this(false, false, 0, (OyoWidgetConfig)null, 15, (DefaultConstructorMarker)null);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof WidgetUpdate)) {
            return false;
        } else {
            WidgetUpdate that = (WidgetUpdate)other;
            if (this.isUpdated != that.isUpdated) {
                return false;
            } else if (this.isRemoved != that.isRemoved) {
                return false;
            } else if (this.index != that.index) {
                return false;
            } else {
                // areEqual treats two null widgets as equal.
                return Intrinsics.areEqual(this.widget, that.widget);
            }
        }
    }

    @Override
    public int hashCode() {
        // Combines the fields as ((u*31 + r)*31 + index)*31 + widgetHash, with each boolean as 1
        // or 0. For example, updated, not removed, index 2 and no widget gives (31*31 + 2)*31 =
        // 29853.
        int updated = this.isUpdated ? 1 : 0;
        int result = (updated != 0 ? 1 : updated) * 31;
        int removed = this.isRemoved ? 1 : 0;
        result = ((result + (removed == 0 ? removed : 1)) * 31 + this.index) * 31;
        OyoWidgetConfig widget = this.widget;
        int widgetHash;
        if (widget == null) {
            widgetHash = 0;
        } else {
            widgetHash = widget.hashCode();
        }

        return result + widgetHash;
    }

    @Override
    public String toString() {
        return "UpdatedWidget(isUpdated=" + this.isUpdated + ", isRemoved=" + this.isRemoved + ", index=" + this.index + ", widget=" + this.widget + ')';
    }
}
