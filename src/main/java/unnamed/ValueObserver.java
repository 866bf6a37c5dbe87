package unnamed;

import androidx.lifecycle.Observer;

/**
 * Receives the values a stream or LiveData hands on. Each delivery reaches onChanged, which passes
 * it to onValueChanged and then onNext, so an observer overrides the one its source calls.
 */
public interface ValueObserver<T> extends Observer<T> {
    @Override
    default void onChanged(T value) {
        onValueChanged(value);
    }

    default void onValueChanged(T value) {
        onNext(value);
    }

    default void onNext(T value) {
    }

    default void onSubscribe(DisposableResource subscription) {
    }
}
