package unnamed;

import io.reactivex.observers.DisposableObserver;

/**
 * An observer of one SearchEventBus stream: the bus hands it as an EventObserver to its LiveEvent,
 * and each event arrives in onNext.
 */
public abstract class SearchEventObserver<T> extends DisposableObserver<T> implements EventObserver<T> {

    @Override
    public abstract void onNext(T event);

    @Override
    public void onEvent(T event) {
        onNext(event);
    }

    @Override
    public void onError(Throwable error) {
    }

    @Override
    public void onComplete() {
    }
}
