/*
 * Immutable, serializable holder of three values of possibly different types, with value-based
 * equality, hashing and text form.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

/**
 * Serialization succeeds only if the three held values are serializable themselves.
 */
public final class Triple<A, B, C> implements Serializable {
    public final A first;
    public final B second;
    public final C third;

    public Triple(A first, B second, C third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public final A getFirst() {
        return this.first;
    }

    public final B getSecond() {
        return this.second;
    }

    public final C getThird() {
        return this.third;
    }

    @Override
    public String toString() {
        // Example: Triple(1, "a", null) prints as (1, a, null).
        return "(" + this.first + ", " + this.second + ", " + this.third + ')';
    }

    /**
     * component1 to component3 repeat the getters so Kotlin destructuring can unpack a Triple.
     */
    public final A component1() {
        return this.first;
    }

    public final B component2() {
        return this.second;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Type arguments are erased, so any Triple is a candidate and equality rests only on the
        // three values.
        if (!(o instanceof Triple)) {
            return false;
        }
        Triple other = (Triple) o;
        if (!Intrinsics.areEqual(this.first, other.first)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.second, other.second)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.third, other.third)) {
            return false;
        }
        return true;
    }

    public final C component3() {
        return this.third;
    }

    @Override
    public int hashCode() {
        A first = this.first;
        // Null parts count as 0; e.g. (1, 2, null) gives (1*31 + 2)*31 = 1023.
        int result = (first == null ? 0 : first.hashCode()) * 31;
        B second = this.second;
        result = (result + (second == null ? 0 : second.hashCode())) * 31;
        C third = this.third;
        return result + (third != null ? third.hashCode() : 0);
    }
}
