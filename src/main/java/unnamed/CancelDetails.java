/*
 * Immutable pair of a cancellation cause and a free-text description, built directly or read from
 * a Bundle, with equality and hashing based on both fields.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;

public final class CancelDetails {

    /**
     * Only one cause exists, so every code read from a bundle resolves to it.
     */
    public enum CancelCause {
        FAILED_AUTHENTICATION;

        /**
         * Ignores the code and always returns FAILED_AUTHENTICATION; a missing int key in the
         * bundle reads as 0 and gives the same result.
         */
        public static @NonNull CancelCause fromCode(int code) {
            return FAILED_AUTHENTICATION;
        }
    }

    public final CancelCause cause;

    public final String description;

    /**
     * Reads the cause code and description under the CancelBundleKey keys; a missing description
     * key leaves description null.
     */
    public CancelDetails(Bundle trail) {
        this(CancelCause.fromCode(trail.getInt(CancelBundleKey.CAUSE_ID.key)),
            trail.getString(CancelBundleKey.ON_CANCEL_DESCRIPTION.key));
    }

    public CancelDetails(CancelCause cause, String description) {
        this.cause = cause;
        this.description = description;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }

        if (CancelDetails.class != o.getClass()) {
            return false;
        }

        CancelDetails details = (CancelDetails) o;

        // Causes are enum constants, so reference comparison is enough.
        if (this.cause != details.cause) {
            return false;
        }

        // Two null descriptions count as equal; a null and a non-null never do.
        if (this.description == null) {
            if (details.description != null) {
                return false;
            }
        } else if (!description.equals(details.description)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Null fields contribute 0, which matches equals treating two nulls as equal.
        result = result * prime + (cause == null ? 0 : cause.hashCode());
        result = result * prime + (description == null ? 0 : description.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Prefixes the default Object string (class name and identity hash); cause must be
        // non-null here because toString() is called on it.
        return String.format("%s {cause='%s', description='%s'}",
            super.toString(), cause.toString(), description);
    }
}
