/*
 * Immutable value pairing a matched string with its index range. Equality, hash code and text form
 * are all derived from both fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;

public final class MatchGroup {
    public final IntRange range;
    public final String value;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MatchGroup)) {
            return false;
        }
        MatchGroup other = (MatchGroup) obj;
        // The value is compared before the range, and both must match.
        if (!Intrinsics.areEqual(this.value, other.value)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.range, other.range)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines value, then range, with the usual 31 multiplier. The constructor checks keep
        // both non-null, so no null guard is needed.
        return (this.value.hashCode() * 31) + this.range.hashCode();
    }

    @Override
    public String toString() {
        // For example, this gives MatchGroup(value=ab, range=2..3).
        return "MatchGroup(value=" + this.value + ", range=" + this.range + ')';
    }

    public MatchGroup(String value, IntRange range) {
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(range, "range");
        this.value = value;
        this.range = range;
    }
}
