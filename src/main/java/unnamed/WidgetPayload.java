/*
 * Immutable value holder that describes a clicked widget through eight fields, any of which may be
 * null. Equality and hashing compare all eight fields and treat null as equal to null, so two
 * payloads built from the same values are equal and hash alike. customLabel has no getter; it is
 * read only through the field, equality, hashing and toString.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.lormevan.consumer.search_v2.network.model.LocationData;

public final class WidgetPayload {
    public final String clickType;
    public final String customLabel;
    public final String extraData;
    public final Integer widgetId;
    public final String widgetName;
    public final String widgetType;
    public final Integer widgetPosition;
    public final LocationData cityData;

    /**
     * The parameter order differs from the field declarations: widgetPosition is the third
     * parameter, so callers must follow this signature and not the field order.
     */
    public WidgetPayload(Integer widgetId, String widgetName, Integer widgetPosition, String clickType, String widgetType, String extraData, String customLabel, LocationData cityData) {
        this.widgetId = widgetId;
        this.widgetName = widgetName;
        this.widgetPosition = widgetPosition;
        this.clickType = clickType;
        this.widgetType = widgetType;
        this.extraData = extraData;
        this.customLabel = customLabel;
        this.cityData = cityData;
    }

    public final LocationData getCityData() {
        return this.cityData;
    }

    public final String getClickType() {
        return this.clickType;
    }

    public final String getExtraData() {
        return this.extraData;
    }

    public final Integer getWidgetId() {
        return this.widgetId;
    }

    public final String getWidgetName() {
        return this.widgetName;
    }

    public final Integer getWidgetPosition() {
        return this.widgetPosition;
    }

    public final String getWidgetType() {
        return this.widgetType;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WidgetPayload)) {
            return false;
        }
        WidgetPayload widgetPayload = (WidgetPayload) other;
        // Fields are compared in constructor order and the check stops at the first mismatch;
        // Intrinsics.areEqual treats two nulls as equal and otherwise uses equals.
        if (!Intrinsics.areEqual(this.widgetId, widgetPayload.widgetId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.widgetName, widgetPayload.widgetName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.widgetPosition, widgetPayload.widgetPosition)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.clickType, widgetPayload.clickType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.widgetType, widgetPayload.widgetType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.extraData, widgetPayload.extraData)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.customLabel, widgetPayload.customLabel)) {
            return false;
        }
        // cityData is compared through LocationData's own equals, so the result depends on how
        // that class defines equality.
        if (!Intrinsics.areEqual(this.cityData, widgetPayload.cityData)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Integer widgetId = this.widgetId;
        // i stays 0 unless cityData is non-null, so a null last field adds nothing.
        int i = 0;
        // Each null field contributes 0, and the running value is multiplied by 31 after every
        // field but the last, wrapping on int overflow. E.g. with only widgetId = 1 set, the
        // result is 1 × 31^7, which wraps past the int range.
        int hash = (widgetId != null ? widgetId.hashCode() : 0) * 31;
        String widgetName = this.widgetName;
        hash = (hash + (widgetName != null ? widgetName.hashCode() : 0)) * 31;
        Integer widgetPosition = this.widgetPosition;
        hash = (hash + (widgetPosition != null ? widgetPosition.hashCode() : 0)) * 31;
        String clickType = this.clickType;
        hash = (hash + (clickType != null ? clickType.hashCode() : 0)) * 31;
        String widgetType = this.widgetType;
        hash = (hash + (widgetType != null ? widgetType.hashCode() : 0)) * 31;
        String extraData = this.extraData;
        hash = (hash + (extraData != null ? extraData.hashCode() : 0)) * 31;
        String customLabel = this.customLabel;
        hash = (hash + (customLabel != null ? customLabel.hashCode() : 0)) * 31;
        LocationData cityData = this.cityData;
        if (cityData != null) {
            i = cityData.hashCode();
        }
        // The last field is added without a further multiplication, which matches the usual
        // 31-based hashing scheme.
        return hash + i;
    }

    @Override
    public String toString() {
        Integer widgetId = this.widgetId;
        String widgetName = this.widgetName;
        Integer widgetPosition = this.widgetPosition;
        String clickType = this.clickType;
        String widgetType = this.widgetType;
        String extraData = this.extraData;
        String customLabel = this.customLabel;
        LocationData cityData = this.cityData;
        // The text begins with "Payload", not the class name, so logs show Payload(widgetId=...,
        // ...), and null fields print as null.
        return "Payload(widgetId=" + widgetId + ", widgetName=" + widgetName + ", widgetPosition=" + widgetPosition + ", clickType=" + clickType + ", widgetType=" + widgetType + ", extraData=" + extraData + ", customLabel=" + customLabel + ", cityData=" + cityData + ")";
    }
}
