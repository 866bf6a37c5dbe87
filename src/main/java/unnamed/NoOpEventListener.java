/*
 * EventListener that ignores every event; create returns a new instance on each call.
 */
package unnamed;

public class NoOpEventListener implements EventListener {

    public static EventListener create() {
        return new NoOpEventListener();
    }

    @Override
    public void onEvent(Event event) {
    }
}
