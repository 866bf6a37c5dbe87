/*
 * Callbacks shaped like RxJava's observer, which receive a Disposable, items, an error or
 * completion.
 */
package unnamed;

import io.reactivex.disposables.Disposable;

public interface ResultObserver<T> {
    void onError(Throwable t);

    void onNext(T t);

    void onSubscribe(Disposable d);

    void onComplete();
}
