/*
 * Immutable result carrying a status, an error message and a timeout, built through a generated
 * AutoValue builder.
 */
package unnamed;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class ConfigResult {

  public enum Status {
    OK,
    BAD_CONFIG,
    AUTH_ERROR
  }

  /**
   * Presets the timeout to 0 so build succeeds when callers omit it; status and error message must
   * still be set before build.
   */
  public static ResultBuilder newBuilder() {
    return new AutoValue_ConfigResult.Builder().setTimeoutMillis(0L);
  }

  public abstract Status getStatus();

  public abstract String getErrorMessage();

  public abstract long getTimeoutMillis();

  /** Builder for {@link ConfigResult}. */
  @AutoValue.Builder
  public abstract static class ResultBuilder {

    public abstract ResultBuilder setStatus(Status status);

    public abstract ResultBuilder setErrorMessage(String errorMessage);

    public abstract ResultBuilder setTimeoutMillis(long timeoutMillis);

    public abstract ConfigResult build();
  }

}
