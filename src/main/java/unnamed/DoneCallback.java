/*
 * A single-method callback that signals some work has finished.
 */
package unnamed;

public interface DoneCallback {
  public void onDone();
}
