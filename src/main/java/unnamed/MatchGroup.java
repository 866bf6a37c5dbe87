package unnamed;

/**
 * Pairs matched text with its range; equality and hashing both cover the two fields.
 */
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
        MatchGroup matchGroup = (MatchGroup) obj;
        if (!Intrinsics.b(this.value, matchGroup.value)) {
            return false;
        }
        if (!Intrinsics.b(this.range, matchGroup.range)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal groups always hash alike.
        return (this.value.hashCode() * 31) + this.range.hashCode();
    }

    @Override
    public String toString() {
        return "MatchGroup(value=" + this.value + ", range=" + this.range + ')';
    }

    public MatchGroup(String value, IntRange range) {
        Intrinsics.f(value, "value");
        Intrinsics.f(range, "range");
        this.value = value;
        this.range = range;
    }
}
