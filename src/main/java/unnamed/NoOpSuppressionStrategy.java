/*
 * Suppression strategy whose addSuppressed ignores both throwables, so nothing is attached to the
 * cause.
 */
package unnamed;

public final class NoOpSuppressionStrategy extends SuppressionStrategy {
  @Override
  public final void addSuppressed(Throwable cause, Throwable suppressed) {
    // nothing
  }
}
