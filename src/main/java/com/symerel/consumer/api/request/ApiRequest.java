package com.symerel.consumer.api.request;

import cn.symerel.android.core.AppContext;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * A request to the app's API: the base URL it goes to and the stream of its answer.
 */
public interface ApiRequest<T> {

    Observable<T> getData();

    default String getBaseUrl() {
        return AppContext.Companion.getBaseUrl();
    }

    /** Sends the request; the answer goes to onNext, a failure to onError. */
    default Disposable subscribe(Consumer<T> onNext, Consumer<Throwable> onError) {
        return getData().subscribe(onNext, onError);
    }

    /** Sends the request; the answer goes to onNext, a failure is only printed. */
    default Disposable subscribe(Consumer<T> onNext) {
        return subscribe(onNext, Throwable::printStackTrace);
    }
}
