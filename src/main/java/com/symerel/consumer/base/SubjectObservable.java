package com.symerel.consumer.base;

import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * A value a presenter publishes to its screen: a subscriber gets the latest value at once, then
 * each new one. Null values are not published.
 */
public class SubjectObservable<T> {

    private final BehaviorSubject<T> subject = BehaviorSubject.create();

    public void emit(T value) {
        if (value != null) {
            subject.onNext(value);
        }
    }

    /** Subscribes the observer; dispose it to stop. */
    public Disposable subscribe(DisposableObserver<T> observer) {
        return subject.subscribeWith(observer);
    }
}
