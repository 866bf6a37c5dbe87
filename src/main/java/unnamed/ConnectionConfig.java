/*
 * Immutable value holding a Context, two Clock2 values and a name. AutoValue generates the
 * implementation with field-based equals, hashCode and toString, and create is its only factory.
 */
package unnamed;

import android.content.Context;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class ConnectionConfig {
    public static ConnectionConfig create(Context context, Clock2 primaryHost,
            Clock2 secondaryHost, String name) {
        return new AutoValue_ConnectionConfig(context, primaryHost, secondaryHost,
                name);
    }

    public abstract Context getContext();
    public abstract Clock2 getPrimaryHost();
    public abstract Clock2 getSecondaryHost();
    public abstract String getName();
}
