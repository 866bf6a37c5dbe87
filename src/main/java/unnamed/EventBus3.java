package unnamed;

import io.reactivex.observers.DisposableObserver;

/**
 * Events keyed by an integer type that widgets post and observe. Implementations keep one stream
 * for each type they know and ignore other types. Callers use several names for the same action;
 * each of them leads to the one that an implementation overrides.
 */
public interface EventBus3 extends EventCallback<Object>, EventSink, EventPublisher, ValueCallback2 {

    /** A single event without a type code has no stream to go to. */
    @Override
    default void onEvent(Object event) {
    }

    @Override
    default void onEvent(int type, Object value) {
        dispatch(type, value);
    }

    default <T> void observe(int type, DisposableObserver2<T> observer) {
    }

    default <T> void removeObserver(int type, DisposableObserver2<T> observer) {
    }

    default void clear(int type) {
        clearEvents(type);
    }

    default <T> void dispatch(int type, T value) {
        postEvent(type, value);
    }

    default <T> void observeEvents(int type, DisposableObserver<T> observer) {
    }

    default <T> void removeObserver(int type, DisposableObserver<T> observer) {
    }

    default void clearEvents(int type) {
    }

    default <T> void postEvent(int type, T value) {
        postValue(type, value);
    }

    default <T> void postValue(int type, T value) {
    }

    default <T> void register(int type, DisposableObserver2<T> observer) {
        observe(type, observer);
    }

    default <T> void subscribe(int type, DisposableObserver2<T> observer) {
        observe(type, observer);
    }

    default <T> void addObserver(int type, DisposableObserver2<T> observer) {
        observe(type, observer);
    }

    default <T> void unregister(int type, DisposableObserver2<T> observer) {
        removeObserver(type, observer);
    }

    default <T> void unsubscribe(int type, DisposableObserver2<T> observer) {
        removeObserver(type, observer);
    }

    default <T> void accept(int type, T value) {
        dispatch(type, value);
    }

    default <T> void post(int type, T value) {
        dispatch(type, value);
    }

    default <T> void publish(int type, T value) {
        dispatch(type, value);
    }

    default <T> void sendEvent(int type, T value) {
        dispatch(type, value);
    }

    default <T> void publishEvent(int type, T value) {
        dispatch(type, value);
    }
}
