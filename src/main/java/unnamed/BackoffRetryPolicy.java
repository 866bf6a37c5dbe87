/*
 * Decides whether a failed Volley request may be tried again and how long the next try may wait.
 * Each retry call raises the count and grows the timeout before it checks the limit, so the error
 * is rethrown once the count passes maxRetries.
 */
package unnamed;

import com.android.volley.VolleyError;

public class BackoffRetryPolicy implements RetryPolicy4 {

    public int currentRetryCount;
    public final int maxRetries;
    public final float backoffMultiplier;
    public int currentTimeoutMs;

    public BackoffRetryPolicy() {
        this(2500, 1, 1.0F);
    }

    public BackoffRetryPolicy(int initialTimeoutMs, int maxRetries, float backoffMultiplier) {
        this.currentTimeoutMs = initialTimeoutMs;
        this.maxRetries = maxRetries;
        this.backoffMultiplier = backoffMultiplier;
    }

    @Override
    public int getCurrentRetryCount() {
        return currentRetryCount;
    }

    @Override
    public void retry(VolleyError volleyError) throws VolleyError {
        currentRetryCount++;
        int timeout = this.currentTimeoutMs;
        // The timeout grows by timeout times multiplier, cut to int: with the defaults 2500 and
        // 1.0 it goes 2500, 5000, 10000, and the second retry throws because the count 2 exceeds
        // maxRetries 1.
        this.currentTimeoutMs = timeout + ((int) (timeout * this.backoffMultiplier));
        if (!hasAttemptsRemaining()) {
            throw volleyError;
        }
    }

    @Override
    public int getCurrentTimeout() {
        return currentTimeoutMs;
    }

    public boolean hasAttemptsRemaining() {
        return currentRetryCount <= maxRetries;
    }
}
