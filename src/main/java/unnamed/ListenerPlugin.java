package unnamed;

/**
 * A widget plugin that hands the widget's view the listener its events go to.
 */
public class ListenerPlugin<T> extends BaseEventWidget {
    private final T listener;

    public ListenerPlugin(T listener) {
        this.listener = listener;
    }

    public T getListener() {
        return listener;
    }
}
