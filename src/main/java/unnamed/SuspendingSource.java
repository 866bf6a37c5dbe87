/*
 * await takes a continuation for a T and returns an Object.
 */
package unnamed;

public interface SuspendingSource<T> extends ContactSyncer {
  Object await(Continuation2<? super T> continuation);
}
