/*
 * Holds one shared Android Context and a copy-on-write set of listeners. setContext stores the
 * value and notifies every listener, and addListener first hands a new listener the current
 * context if one is set.
 */
package unnamed;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class AppContextHolder2 {
    public volatile Context context;
    public final Set<ContextListener> listeners = new CopyOnWriteArraySet<>();

    public void addListener(ContextListener listener) {
        Context _context = this.context;
        if (_context != null) {
            listener.onContextChanged(_context);
        }
        this.listeners.add(listener);
    }

    /**
     * Clears the value without notifying listeners, so they keep whatever context they last
     * received.
     */
    public void clearContext() {
        this.context = null;
    }

    public void setContext(Context context) {
        this.context = context;
        for (ContextListener listener : this.listeners) {
            listener.onContextChanged(context);
        }
    }

    public Context getContext() {
        return this.context;
    }

    public void removeListener(ContextListener listener) {
        this.listeners.remove(listener);
    }
}
