/*
 * Observer that keeps the subscription passed to onSubscribe and disposes it on dispose, so
 * onSubscribe must be called first.
 */
package unnamed;

public abstract class DisposableObserver2<T> implements DisposableResource, ValueObserver<T> {
    public DisposableResource subscription;

    @Override
    public void onSubscribe(DisposableResource subscription) {
        this.subscription = subscription;
    }

    @Override
    public void dispose() {
        subscription.dispose();
    }
}
