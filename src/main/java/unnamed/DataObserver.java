package unnamed;

/**
 * An observer that only cares about the values: errors and the end of the stream are ignored.
 */
public abstract class DataObserver<T> extends DisposableObserver2<T> {

    public abstract void onNext(T value);

    public void onError(Throwable error) {
    }

    public void onComplete() {
    }
}
