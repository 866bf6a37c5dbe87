package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds back work that needs the device web token until the step that produces it has finished.
 */
public class WebTokenGate {

    private boolean ready;
    private final List<Runnable> pending = new ArrayList<>();

    public boolean isReady() {
        return ready;
    }

    public void whenReady(Runnable action) {
        if (ready) {
            action.run();
        } else {
            pending.add(action);
        }
    }

    public void open() {
        ready = true;
        for (Runnable action : pending) {
            action.run();
        }
        pending.clear();
    }
}
