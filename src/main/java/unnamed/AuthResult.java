/*
 * Immutable AutoValue type holding a key with start and end times. Instances are assembled through
 * the nested Builder, whose build() returns the generated AutoValue_AuthResult implementation.
 */
package unnamed;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class AuthResult {

    public abstract String getKey();

    public abstract long getStartTime();

    public abstract long getEndTime();

    public static Builder builder() {
        return new AutoValue_AuthResult.Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder setKey(String key);

        public abstract Builder setStartTime(long startTime);

        public abstract Builder setEndTime(long endTime);

        public abstract AuthResult build();
    }
}
