package unnamed;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * A value that can be read at any time and observed; an observer first receives the current
 * value, if there is one, then every later one.
 */
public class ObservableValue<T> {
    public final BehaviorSubject<T> subject;

    public ObservableValue() {
        this.subject = BehaviorSubject.create();
    }

    public ObservableValue(T value) {
        this.subject = BehaviorSubject.createDefault(value);
    }

    /**
     * Null until a first value is set.
     */
    public T getValue() {
        return subject.getValue();
    }

    public void setValue(T value) {
        subject.onNext(value);
    }

    public Observable<T> observe() {
        return subject.hide();
    }
}
