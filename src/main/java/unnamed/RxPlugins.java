/*
 * Global hooks and error reporting for the reactive types: onAssembly and onSubscribe pass a value
 * or observer through an optional installed function, and onError routes errors to an optional
 * handler or else to the thread's uncaught exception handler. Each hook field is volatile and read
 * once into a local, so a hook swapped mid-call does not split one call across two hooks.
 */
package unnamed;

import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.MissingBackpressureException;
import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.exceptions.UndeliverableException;

public final class RxPlugins {

    public static volatile ThrowingConsumer<? super Throwable> errorHandler;

    public static volatile ThrowingFunction<? super LiveValue, ? extends LiveValue> onObservableAssembly;

    public static volatile ThrowingBiFunction<? super LiveValue, ? super ResultObserver, ? extends ResultObserver> onObservableSubscribe;

    public static <T, U, R> R applyBiFunction(ThrowingBiFunction<T, U, R> f, T t, U u) {
        try {
            return f.apply(t, u);
        } catch (Throwable ex) {
            throw ExceptionUtils.propagate(ex);
        }
    }

    public static <T, R> R applyFunction(ThrowingFunction<T, R> f, T t) {
        try {
            return f.apply(t);
        } catch (Throwable ex) {
            throw ExceptionUtils.propagate(ex);
        }
    }

    public static boolean isBugError(Throwable error) {
        // Exception types listed here are passed to the handler as they are; any other, such as an
        // IOException, gets wrapped in UndeliverableException.
        return error instanceof OnErrorNotImplementedException
                || error instanceof MissingBackpressureException
                || error instanceof IllegalStateException
                || error instanceof NullPointerException
                || error instanceof IllegalArgumentException
                || error instanceof CompositeException;
    }

    public static <T> LiveValue<T> onAssembly(LiveValue<T> v) {
        ThrowingFunction<? super LiveValue, ? extends LiveValue> f = onObservableAssembly;
        if (f != null) {
            return (LiveValue<T>) applyFunction(f, v);
        }
        return v;
    }

    public static void onError(Throwable error) {
        ThrowingConsumer<? super Throwable> f = errorHandler;

        if (error == null) {
            // A null error is replaced so the handler and the uncaught handler always receive a
            // non-null Throwable.
            error = new NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.");
        } else {
            if (!isBugError(error)) {
                error = new UndeliverableException(error);
            }
        }

        if (f != null) {
            try {
                f.accept(error);
                return;
            } catch (Throwable e) {
                // If the handler itself throws, its exception is printed and reported first, then
                // control falls through and the original error is reported too.
                e.printStackTrace();
                reportUncaught(e);
            }
        }

        error.printStackTrace();
        reportUncaught(error);
    }

    public static <T> ResultObserver<? super T> onSubscribe(LiveValue<T> source, ResultObserver<? super T> o) {
        ThrowingBiFunction<? super LiveValue, ? super ResultObserver, ? extends ResultObserver> f = onObservableSubscribe;
        if (f != null) {
            return (ResultObserver<? super T>) applyBiFunction(f, source, o);
        }
        return o;
    }

    public static void reportUncaught(Throwable error) {
        // Thread.getUncaughtExceptionHandler returns the thread's group when no handler was set on
        // the thread itself.
        Thread thread = Thread.currentThread();
        thread.getUncaughtExceptionHandler().uncaughtException(thread, error);
    }
}
