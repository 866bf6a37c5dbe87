/*
 * Tracks failed responses by status code and holds back new requests until a computed backoff end
 * time passes. recordResponse resets the count on success, or else raises the failure count and
 * sets the end time. canRequest allows a request when no failures are recorded or the clock is
 * past that end time. Every method that touches state is synchronized on the instance.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public class RetryBackoff {
    public static final long DEFAULT_BACKOFF_MILLIS = TimeUnit.HOURS.toMillis(24);
    public static final long MAX_BACKOFF_MILLIS = TimeUnit.MINUTES.toMillis(30);
    public long backoffEndMillis;
    public final TimeSource clock = TimeSource.getInstance();
    public int failureCount;

    public static boolean isRetryableStatus(int i) {
        return i == 429 || (i >= 500 && i < 600);
    }

    public static boolean isSuccessfulStatus(int i) {
        // Here 401 and 404 count as success, so they clear the failure count the same way 2xx
        // codes do.
        return (i >= 200 && i < 300) || i == 401 || i == 404;
    }

    public final synchronized void reset() {
        this.failureCount = 0;
    }

    public synchronized boolean canRequest() {
        return this.failureCount == 0 || this.clock.currentTimeMillis() > this.backoffEndMillis;
    }

    public synchronized void recordResponse(int i) {
        if (isSuccessfulStatus(i)) {
            reset();
            return;
        }
        this.failureCount++;
        long backoffMillis = getBackoffMillis(i);
        this.backoffEndMillis = this.clock.currentTimeMillis() + backoffMillis;
    }

    public final synchronized long getBackoffMillis(int i) {
        if (!isRetryableStatus(i)) {
            return DEFAULT_BACKOFF_MILLIS;
        }
        // Retryable codes (429 and 5xx) get 2^failureCount plus the clock's jitter, capped at
        // MAX_BACKOFF_MILLIS. Other codes get DEFAULT_BACKOFF_MILLIS. The count is already raised
        // before this call, so a first 503 yields 2 plus jitter.
        return (long) Math.min(Math.pow(2.0d, this.failureCount) + this.clock.jitterMillis(), MAX_BACKOFF_MILLIS);
    }
}
