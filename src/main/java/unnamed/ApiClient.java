package unnamed;

/**
 * The home page's bus of typed events: the presenter and the widget plugins it hands the bus to
 * post to it and subscribe to it by event type.
 */
public class ApiClient extends EventBus implements EventBus3 {

    @Override
    public <T> void observe(int type, DisposableObserver2<T> observer) {
        // As an Object, the observer goes to EventsManager's register, not back to EventBus3's.
        register(type, (Object) observer);
    }

    @Override
    public <T> void removeObserver(int type, DisposableObserver2<T> observer) {
        unregister(type, (Object) observer);
    }

    @Override
    public <T> void postValue(int type, T value) {
        post(type, value);
    }
}
