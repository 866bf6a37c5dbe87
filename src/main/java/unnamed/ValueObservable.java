/*
 * Source of values of type T that observers subscribe to through addListener.
 */
package unnamed;

public interface ValueObservable<T> {
  void addListener(ResponseObserver<T> listener);
}
