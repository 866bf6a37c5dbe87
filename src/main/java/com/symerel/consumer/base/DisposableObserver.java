package com.symerel.consumer.base;

/**
 * Hears the values of a SubjectObservable in onUpdate until disposed; errors and completion
 * end the subscription quietly.
 */
public abstract class DisposableObserver<T> extends io.reactivex.observers.DisposableObserver<T> {

    public abstract void onUpdate(T value);

    @Override
    public void onNext(T value) {
        onUpdate(value);
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
