package unnamed;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer of the search page's calendar events that hands each new value to onDataChanged.
 */
public interface SearchPage1CalendarListener<T> extends Observer<T> {

    void onDataChanged(T data);

    @Override
    default void onNext(T value) {
        onDataChanged(value);
    }

    @Override
    default void onSubscribe(Disposable disposable) {
    }

    @Override
    default void onError(Throwable e) {
    }

    @Override
    default void onComplete() {
    }
}
