/*
 * Lets a caller check whether an operation was cancelled.
 */
package unnamed;

public interface Cancellable {

    boolean isCancelled();
}
