/*
 * Wraps an arbitrary object so that equality, hashing and printing follow the wrapped value.
 */
package unnamed;

public final class DisplayCutoutCompat {

    public final Object value;

    public DisplayCutoutCompat(Object value) {
        this.value = value;
    }

    public static DisplayCutoutCompat wrap(Object cutout) {
        // A null cutout yields null instead of a wrapper, so callers must check the result.
        if (cutout == null) {
            return null;
        }
        return new DisplayCutoutCompat(cutout);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DisplayCutoutCompat that = (DisplayCutoutCompat) o;

        return value == null ? that.value == null : value.equals(that.value);
    }

    @Override
    public int hashCode() {
        // A null value hashes to 0, matching equals, where two null values compare equal.
        return value == null ? 0 : value.hashCode();
    }

    @Override
    public String toString() {
        return "DisplayCutoutCompat{" +
                value + "}";
    }
}
