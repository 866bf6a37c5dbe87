/*
 * Fluent builder around one Bundle: each with or put call stores a value under its key only when
 * the value is non-null, then returns this builder so calls can be chained.
 */
package unnamed;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

public final class ItemDataProvider {
    public final Bundle bundle;

    public ItemDataProvider() {
        this.bundle = new Bundle();
    }

    public final Bundle getBundle() {
        return this.bundle;
    }

    public final ItemDataProvider withInt(String key, Integer value) {
        // Throws NullPointerException for a null key before anything is stored.
        Intrinsics.checkNotNullParameter(key, "key");
        // A null value leaves the key untouched, so an earlier value under the same key stays.
        if (value != null) {
            this.bundle.putInt(key, value);
        }

        return this;
    }

    public final ItemDataProvider withDouble(String key, Double value) {
        Intrinsics.checkNotNullParameter(key, "key");
        if (value != null) {
            double doubleValue = value;
            this.bundle.putDouble(key, doubleValue);
        }

        return this;
    }

    public final ItemDataProvider withString(String key, String value) {
        Intrinsics.checkNotNullParameter(key, "key");
        if (value != null) {
            this.bundle.putString(key, value);
        }

        return this;
    }

    // Names the callers use for the methods above.
    public final ItemDataProvider putString(String key, String value) { return withString(key, value); }
    public final ItemDataProvider putInt(String key, Integer value) { return withInt(key, value); }
    public final ItemDataProvider putDouble(String key, Double value) { return withDouble(key, value); }
    /**
     * Returns the live bundle, not a copy, so later puts also appear in it.
     */
    public final Bundle build() { return getBundle(); }
}
