package unnamed;

/**
 * The value class for AuthResult: equal when the key and both times are equal.
 */
final class AutoValue_AuthResult extends AuthResult {

    private final String key;
    private final long startTime;
    private final long endTime;

    private AutoValue_AuthResult(String key, long startTime, long endTime) {
        this.key = key;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public String getKey() {
        return key;
    }

    @Override
    public long getStartTime() {
        return startTime;
    }

    @Override
    public long getEndTime() {
        return endTime;
    }

    @Override
    public String toString() {
        return "AuthResult{key=" + key + ", startTime=" + startTime + ", endTime=" + endTime + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof AuthResult) {
            AuthResult that = (AuthResult) o;
            return key.equals(that.getKey())
                    && startTime == that.getStartTime()
                    && endTime == that.getEndTime();
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= key.hashCode();
        h$ *= 1000003;
        h$ ^= (int) ((startTime >>> 32) ^ startTime);
        h$ *= 1000003;
        h$ ^= (int) ((endTime >>> 32) ^ endTime);
        return h$;
    }

    static final class Builder extends AuthResult.Builder {
        private String key;
        private Long startTime;
        private Long endTime;

        Builder() {
        }

        @Override
        public AuthResult.Builder setKey(String key) {
            if (key == null) {
                throw new NullPointerException("Null key");
            }
            this.key = key;
            return this;
        }

        @Override
        public AuthResult.Builder setStartTime(long startTime) {
            this.startTime = startTime;
            return this;
        }

        @Override
        public AuthResult.Builder setEndTime(long endTime) {
            this.endTime = endTime;
            return this;
        }

        @Override
        public AuthResult build() {
            String missing = "";
            if (key == null) {
                missing += " key";
            }
            if (startTime == null) {
                missing += " startTime";
            }
            if (endTime == null) {
                missing += " endTime";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoValue_AuthResult(key, startTime, endTime);
        }
    }
}
