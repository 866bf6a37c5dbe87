/*
 * Declares one callback, onFailure, which receives the Exception behind a failure.
 */
package unnamed;

public interface FailureCallback {
  void onFailure(Exception exception);
}
