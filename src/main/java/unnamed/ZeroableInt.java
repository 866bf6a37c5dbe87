/*
 * Immutable int holder compared by value; ZERO is one shared instance for zero, though new
 * ZeroableInt(0) also equals it.
 */
package unnamed;

/**
 * Immutable int value with a shared zero instance.
 */
public final class ZeroableInt {

    public static final ZeroableInt ZERO = new ZeroableInt(0);

    public final int value;

    public ZeroableInt(int value) {
        super();

        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (null == o) {
            return false;
        } else if (ZeroableInt.class != o.getClass()) {
            return false;
        }

        ZeroableInt other = (ZeroableInt) o;

        return this.value == other.value;
    }

    @Override
    public int hashCode() {
        // Equal values give equal hashes, matching equals.
        return this.value;
    }
}
