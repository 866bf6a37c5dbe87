package unnamed;

import android.util.Base64;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

/**
 * Value type naming a transport backend, its event priority and optional extra bytes.
 */
@AutoValue
public abstract class TransportContext {

    public abstract String getBackendName();

    /** The priority level of the events. */
    public abstract o65 getPriority();

    @Nullable
    public abstract byte[] getExtras();

    public static Builder builder() {
        // New builders start at the default priority, so callers need only set it to change it.
        return new AutoValue_TransportContext.Builder().setPriority(o65.DEFAULT);
    }

    /** Returns a copy of {@code this} context with the specified {@code priority}. */
    public TransportContext withPriority(o65 priority) {
        return TransportContext.builder()
                .setBackendName(getBackendName())
                .setPriority(priority)
                .setExtras(getExtras())
                .build();
    }

    /** A human-readable {@code String} representation of the object. * */
    @Override
    public final String toString() {
        // Extras print Base64 encoded without line breaks, and as an empty string when null.
        return String.format(
                "TransportContext(%s, %s, %s)",
                getBackendName(),
                getPriority(),
                getExtras() == null ? "" : Base64.encodeToString(getExtras(), Base64.NO_WRAP));
    }

    /** Builder for {@link TransportContext}. */
    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder setBackendName(String backendName);

        public abstract Builder setPriority(o65 priority);

        public abstract Builder setExtras(@Nullable byte[] extras);

        public abstract TransportContext build();
    }

}
