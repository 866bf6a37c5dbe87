/*
 * Immutable triple of a kind, a timeout and a maximum age, with two shared presets.
 */
package unnamed;

public final class RefreshPolicy {
    /**
     * The constructor order is kind, timeout, max age, so both presets use timeout 30 and max age
     * 3600 and differ only in kind.
     */
    public static final RefreshPolicy PRIMARY = new RefreshPolicy(1, 30, 3600);
    public static final RefreshPolicy SECONDARY = new RefreshPolicy(2, 30, 3600);
    public final int kind;
    public final int maxAgeSeconds;
    public final int timeoutSeconds;


    public RefreshPolicy(int kind, int timeoutSeconds, int maxAgeSeconds) {
        this.kind = kind;
        this.timeoutSeconds = timeoutSeconds;
        this.maxAgeSeconds = maxAgeSeconds;
    }

    public int getTimeoutSeconds() {
        return this.timeoutSeconds;
    }

    public int getMaxAgeSeconds() {
        return this.maxAgeSeconds;
    }

    public int getKind() {
        return this.kind;
    }
}
