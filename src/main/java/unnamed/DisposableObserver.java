package unnamed;

/**
 * A DisposableObserver2 whose values arrive in onSubscribe(T); the subscription still arrives
 * through onSubscribe(DisposableResource).
 */
public abstract class DisposableObserver<T> extends DisposableObserver2<T> {

    public abstract void onSubscribe(T value);

    @Override
    public void onNext(T value) {
        onSubscribe(value);
    }
}
