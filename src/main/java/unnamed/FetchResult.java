/*
 * Immutable fetch outcome that pairs a Status with a retry delay in milliseconds, created only
 * through the three static factories.
 */
package unnamed;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class FetchResult {
  /**
   * Fetch status values.
   */
  public enum Status {
    OK,
    TRANSIENT_ERROR,
    FATAL_ERROR
  }

  public static FetchResult ofSuccess(long retryDelayMs) {
    return new AutoValue_FetchResult(Status.OK, retryDelayMs);
  }

  public static FetchResult transientError() {
    // Both error factories store -1 as the delay; only ofSuccess takes a caller-chosen value.
    return new AutoValue_FetchResult(Status.TRANSIENT_ERROR, -1);
  }

  public static FetchResult fatalError() {
    return new AutoValue_FetchResult(Status.FATAL_ERROR, -1);
  }

  /**
   * The status result of a fetch call.
   */
  public abstract Status getStatus();

  public abstract long getRetryDelayMs();
}
