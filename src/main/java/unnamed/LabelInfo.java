/*
 * Holds an optional label, hint and enabled flag. The mask constructor lets callers leave any of
 * them out, and the no-argument constructor leaves all three null.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LabelInfo {
    public final String label;
    public final String hint;
    public final Boolean enabled;


    public final String getLabel() {
        return this.label;
    }

    public final String getHint() {
        return this.hint;
    }

    public LabelInfo(String label, String hint, Boolean enabled) {
        this.label = label;
        this.hint = hint;
        this.enabled = enabled;
    }

    // Each set bit in defaultsMask replaces the matching argument with null.
    public LabelInfo(String label, String hint, Boolean enabled, int defaultsMask, DefaultConstructorMarker marker) {
        this((defaultsMask & 1) != 0 ? null : label, (defaultsMask & 2) != 0 ? null : hint, (defaultsMask & 4) != 0 ? null : enabled);
    }

    public LabelInfo() {
        // Mask 7 has bits 1, 2 and 4 set, so label, hint and enabled all become null.
        this(null, null, null, 7, null);
    }
}
