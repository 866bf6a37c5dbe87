/*
 * Immutable push-registration state built with AutoValue: a nullable token, registration id,
 * sender id and error message, plus a status and two timestamps. Each with... method copies the
 * current value through toBuilder, changes a few properties and builds a new instance, so callers
 * swap their reference instead of mutating one. The is... helpers only read the status.
 * defaultState starts at ATTEMPT_MIGRATION with both timestamps at zero.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class RegistrationState {

    /**
     * Built from the builder defaults alone, so token, ids and error message are all null.
     */
    public static RegistrationState defaultState = RegistrationState.builder().build();

    public static Builder builder() {
        // The status and both longs are set here because AutoValue's build fails on unset non-null
        // properties. The nullable strings may stay unset and default to null.
        return new AutoValue_RegistrationState.Builder()
                .setLastUpdated(0)
                .setState(PushRegistration.RegistrationStatus.ATTEMPT_MIGRATION)
                .setTimestamp(0);
    }

    @Nullable
    public abstract String getToken();

    @Nullable
    public abstract String getRegistrationId();

    @Nullable
    public abstract String getErrorMessage();

    public abstract PushRegistration.RegistrationStatus getState();

    public abstract long getTimestamp();

    @Nullable
    public abstract String getSenderId();

    public abstract long getLastUpdated();

    public boolean isRegisterError() {
        return getState() == PushRegistration.RegistrationStatus.REGISTER_ERROR;
    }

    public boolean isMigrationPending() {
        // True for both NOT_GENERATED and ATTEMPT_MIGRATION, so it is broader than
        // isAttemptingMigration.
        return getState() == PushRegistration.RegistrationStatus.NOT_GENERATED ||
                getState() == PushRegistration.RegistrationStatus.ATTEMPT_MIGRATION;
    }

    public boolean isRegistered() {
        return getState() == PushRegistration.RegistrationStatus.REGISTERED;
    }

    public boolean isUnregistered() {
        return getState() == PushRegistration.RegistrationStatus.UNREGISTERED;
    }

    public boolean isAttemptingMigration() {
        return getState() == PushRegistration.RegistrationStatus.ATTEMPT_MIGRATION;
    }

    /**
     * Only the token and the two timestamps change; status, ids and error message carry over from
     * this state.
     */
    public RegistrationState withToken(String token, long timestamp, long lastUpdated) {
        return toBuilder()
                .setToken(token)
                .setTimestamp(timestamp)
                .setLastUpdated(lastUpdated)
                .build();
    }

    public RegistrationState clearToken() {
        // Status, timestamps, ids and error message are left unchanged.
        return toBuilder().setToken(null).build();
    }

    public RegistrationState withError(String error) {
        // Sets REGISTER_ERROR but leaves any earlier token, registration id and timestamps in
        // place.
        return toBuilder()
                .setErrorMessage(error)
                .setState(PushRegistration.RegistrationStatus.REGISTER_ERROR)
                .build();
    }

    public RegistrationState withNotGenerated() {
        return toBuilder().setState(PushRegistration.RegistrationStatus.NOT_GENERATED).build();
    }

    public RegistrationState withRegistration(
            String registrationId,
            String senderId,
            long lastUpdated,
            String token,
            long timestamp) {
        // Overwrites every property except the error message, which carries over from the previous
        // state.
        return toBuilder()
                .setRegistrationId(registrationId)
                .setState(PushRegistration.RegistrationStatus.REGISTERED)
                .setToken(token)
                .setSenderId(senderId)
                .setTimestamp(timestamp)
                .setLastUpdated(lastUpdated)
                .build();

    }

    public RegistrationState withUnregistration(String registrationId) {
        // Only the id and the status change; token, sender id and timestamps stay as they were.
        return toBuilder()
                .setRegistrationId(registrationId)
                .setState(PushRegistration.RegistrationStatus.UNREGISTERED)
                .build();
    }

    public abstract Builder toBuilder();

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder setToken(String token);

        public abstract Builder setTimestamp(long timestamp);

        public abstract Builder setRegistrationId(String id);

        public abstract Builder setErrorMessage(String errorMessage);

        public abstract Builder setSenderId(String senderId);

        public abstract Builder setState(PushRegistration.RegistrationStatus state);

        public abstract Builder setLastUpdated(long lastUpdated);

        public abstract RegistrationState build();
    }
}
