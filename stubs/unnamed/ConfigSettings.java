// Stand-in for Firebase Remote Config's settings (FirebaseRemoteConfigSettings, firebase-config, not
// served), under the name the remote config controller uses: the least time between two fetches.
package unnamed;

public class ConfigSettings {

    private final long fetchIntervalSeconds;

    private ConfigSettings(Builder builder) {
        this.fetchIntervalSeconds = builder.fetchIntervalSeconds;
    }

    public long getFetchIntervalSeconds() {
        return fetchIntervalSeconds;
    }

    public static class Builder {

        /** Twelve hours, until a caller sets another interval. */
        private long fetchIntervalSeconds = 43200L;

        public Builder setFetchIntervalSeconds(long fetchIntervalSeconds) {
            if (fetchIntervalSeconds < 0) {
                throw new IllegalArgumentException("Fetch interval can't be negative: " + fetchIntervalSeconds);
            }
            this.fetchIntervalSeconds = fetchIntervalSeconds;
            return this;
        }

        public ConfigSettings build() {
            return new ConfigSettings(this);
        }
    }
}
