/*
 * Immutable value that pairs a non-null status with a retry delay in milliseconds. It implements
 * FetchResult's getters and value-based equality. equals reads the other object through the
 * FetchResult getters, so another FetchResult subclass holding the same two values compares equal.
 */
package unnamed;

import java.util.Objects;

public final class AutoValue_FetchResult extends FetchResult {

    public final FetchResult.Status2 status;
    public final long nextRequestWaitMillis;

    public AutoValue_FetchResult(
            FetchResult.Status2 status,
            long nextRequestWaitMillis) {
        // Rejecting a null status here lets equals and hashCode use status without checks.
        Objects.requireNonNull(status, "Null status");
        this.status = status;
        this.nextRequestWaitMillis = nextRequestWaitMillis;
    }

    @Override
    public long getRetryDelayMs() {
        return nextRequestWaitMillis;
    }

    @Override
    public FetchResult.Status2 getStatus() {
        return status;
    }

    @Override
    public String toString() {
        return "BackendResponse{"
                + "status=" + status + ", "
                + "nextRequestWaitMillis=" + nextRequestWaitMillis
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof FetchResult) {
            FetchResult that = (FetchResult) o;
            return (this.status.equals(that.getStatus()))
                    && (this.nextRequestWaitMillis == that.getRetryDelayMs());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= status.hashCode();
        h$ *= 1000003;
        // XORs the high and low 32-bit halves; the compound assignment then narrows to int, so
        // 1L<<32 contributes 1.
        h$ ^= (nextRequestWaitMillis >>> 32) ^ nextRequestWaitMillis;
        return h$;
    }

}
