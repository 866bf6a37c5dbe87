package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CorporateToggleEvent {

    public final LabelInfo model;
    public final Boolean enabled;

    public final LabelInfo getModel() {
        return this.model;
    }

    /**
     * Mask bit 1 drops enabled and bit 2 drops labelInfo, each to null; the no-argument constructor
     * passes 3, leaving both null.
     */
    public CorporateToggleEvent(Boolean enabled, LabelInfo labelInfo, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? null : enabled, (mask & 2) != 0 ? null : labelInfo);
    }

    public final Boolean getEnabled() {
        return this.enabled;
    }

    public CorporateToggleEvent(Boolean enabled, LabelInfo labelInfo) {
        this.enabled = enabled;
        this.model = labelInfo;
    }

    public CorporateToggleEvent() {
        this(null, null, 3, null);
    }
}
