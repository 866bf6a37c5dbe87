/*
 * Immutable record of six nullable values describing a widget interaction for logging. equals,
 * hashCode and toString all cover the same six fields in constructor order, so two payloads built
 * from equal arguments compare equal and hash alike.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class BcpLoggingPayload {

    /**
     * Boxed Integer, so a missing id is null rather than 0; every field here may be null.
     */
    public final Integer widgetId;
    public final String widgetName;
    public final String clickType;
    public final String widgetType;
    public final String extraData;
    public final String customLabel;

    public BcpLoggingPayload(
            Integer widgetId,
            String widgetName,
            String clickType,
            String widgetType,
            String extraData,
            String customLabel) {

        this.widgetId = widgetId;
        this.widgetName = widgetName;
        this.clickType = clickType;
        this.widgetType = widgetType;
        this.extraData = extraData;
        this.customLabel = customLabel;
    }


    public final String getClickType() {
        return clickType;
    }

    public final String getCustomLabel() {
        return customLabel;
    }

    public final String getExtraData() {
        return extraData;
    }

    public final Integer getWidgetId() {
        return widgetId;
    }

    public final String getWidgetName() {
        return widgetName;
    }

    public final String getWidgetType() {
        return widgetType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        // instanceof is false for null, so equals(null) returns false.
        if (!(o instanceof BcpLoggingPayload))
            return false;
        BcpLoggingPayload other = (BcpLoggingPayload) o;
        // Intrinsics.areEqual compares with equals but treats two nulls as equal and a null
        // against a value as unequal.
        if (!Intrinsics.areEqual(this.widgetId, other.widgetId))
            return false;
        if (!Intrinsics.areEqual(this.widgetName, other.widgetName))
            return false;
        if (!Intrinsics.areEqual(this.clickType, other.clickType))
            return false;
        if (!Intrinsics.areEqual(this.widgetType, other.widgetType))
            return false;
        if (!Intrinsics.areEqual(this.extraData, other.extraData))
            return false;
        if (!Intrinsics.areEqual(this.customLabel, other.customLabel))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        Integer id = this.widgetId;
        // Each field contributes its hashCode, or 0 when null, and the running sum is multiplied
        // by 31 before the next field is added; customLabel is added last without a multiply. With
        // only widgetId = 1 set, the result is 31^5 = 28629151; int overflow wraps for large
        // values.
        int result = (id != null ? id.hashCode() : 0) * 31;
        String value = this.widgetName;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.clickType;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.widgetType;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.extraData;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.customLabel;
        result += value != null ? value.hashCode() : 0;
        return result;
    }

    @Override
    public String toString() {
        // Lists the fields in constructor order; null fields print as "null".
        return "BcpLoggingPayload(widgetId=" + widgetId + ", widgetName=" + widgetName + ", clickType=" + clickType + ", widgetType=" + widgetType + ", extraData=" + extraData + ", customLabel=" + customLabel + ")";
    }
}
