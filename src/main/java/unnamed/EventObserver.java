package unnamed;

import io.reactivex.disposables.Disposable;

/**
 * Receives each event of a stream in onEvent, whether the stream is LiveData or an Rx source.
 * Errors and the end of the stream are ignored.
 */
public interface EventObserver<T> extends androidx.lifecycle.Observer<T>, io.reactivex.Observer<T> {

    void onEvent(T event);

    @Override
    default void onChanged(T event) {
        onEvent(event);
    }

    @Override
    default void onNext(T event) {
        onEvent(event);
    }

    @Override
    default void onSubscribe(Disposable disposable) {
    }

    @Override
    default void onError(Throwable error) {
    }

    @Override
    default void onComplete() {
    }
}
