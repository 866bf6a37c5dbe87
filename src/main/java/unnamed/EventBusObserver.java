package unnamed;

/**
 * An observer of one event type on a page's event bus; each value comes to onEvent.
 */
public abstract class EventBusObserver<T> extends DataObserver<T> {

    public abstract void onEvent(T event);

    @Override
    public void onNext(T value) {
        onEvent(value);
    }
}
