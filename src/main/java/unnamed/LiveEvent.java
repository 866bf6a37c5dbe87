package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

/**
 * A value holder whose observers get each new value, as LiveData does: the latest value (null
 * included) is kept and handed to an observer when it subscribes, unless it subscribes with
 * deliverLatest false. Each name a caller uses for an action is kept.
 */
public class LiveEvent<T> {
    public final CopyOnWriteArrayList<Observer<? super T>> observers = new CopyOnWriteArrayList<>();
    public T value;
    public boolean hasValue;

    public Disposable subscribe(Observer<? super T> observer) {
        return subscribeWithOption(observer, true);
    }

    public Disposable observe(Observer<? super T> observer) {
        return subscribe(observer);
    }

    public Disposable observe(Observer<? super T> observer, boolean deliverLatest) {
        return subscribeWithOption(observer, deliverLatest);
    }

    public Disposable addObserver(Observer<? super T> observer) {
        return subscribe(observer);
    }

    /**
     * The returned Disposable removes the observer again, and disposes it when it is Disposable.
     */
    public Disposable subscribeWithOption(final Observer<? super T> observer, boolean deliverLatest) {
        Disposable subscription = Disposables.fromRunnable(() -> unsubscribe(observer));
        observer.onSubscribe(subscription);
        observers.add(observer);
        if (deliverLatest && hasValue) {
            observer.onNext(value);
        }
        return subscription;
    }

    /**
     * For the project's value observers: each value reaches its onNext, and disposing the returned
     * Disposable or the observer removes it again.
     */
    public Disposable subscribeWith(final DisposableObserver2<? super T> observer) {
        return observe(observer, true);
    }

    /**
     * As subscribeWith; with deliverLatest false the held value is not handed over at once. Values
     * go to onChanged, which hands them on to onNext, so an observer gets them at either.
     */
    public Disposable observe(final DisposableObserver2<? super T> observer, boolean deliverLatest) {
        return subscribeWithOption(new Observer<T>() {
            @Override
            public void onSubscribe(Disposable subscription) {
                observer.onSubscribe(subscription::dispose);
            }

            @Override
            public void onNext(T value) {
                observer.onChanged(value);
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        }, deliverLatest);
    }

    /** Removes a value observer given to observe or subscribeWith (one never subscribed is left alone). */
    public void removeObserver(DisposableObserver2<? super T> observer) {
        if (observer != null && observer.subscription != null) {
            observer.dispose();
        }
    }

    public void unsubscribe(Observer<? super T> observer) {
        if (observers.remove(observer) && observer instanceof Disposable) {
            ((Disposable) observer).dispose();
        }
    }

    public void removeObserver(Observer<? super T> observer) {
        unsubscribe(observer);
    }

    public void clearObservers() {
        for (Observer<? super T> observer : observers) {
            unsubscribe(observer);
        }
    }

    /**
     * Drops the held value, so later observers get nothing until the next one.
     */
    public void clear() {
        value = null;
        hasValue = false;
    }

    /**
     * Keeps the value and hands it to every observer on the calling thread.
     */
    public void setValue(T value) {
        this.value = value;
        hasValue = true;
        for (Observer<? super T> observer : observers) {
            observer.onNext(value);
        }
    }

    public T getValue() {
        return value;
    }

    public void post(T value) {
        postValue(value);
    }

    public void publish(T value) {
        setValue(value);
    }

    public void emit(T value) {
        setValue(value);
    }

    /**
     * Sets the value on the main thread, from any thread.
     */
    public void postValue(final T value) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            setValue(value);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> setValue(value));
        }
    }
}
