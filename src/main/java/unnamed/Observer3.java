/*
 * Declares the callbacks that a subscription delivers to an observer.
 */
package unnamed;

public interface Observer3<T> {

    void onSubscribe(SubscriptionHandle d);
    void onNext(T value);
    void onError(Throwable e);
    void onComplete();
}
