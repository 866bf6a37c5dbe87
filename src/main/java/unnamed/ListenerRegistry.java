/*
 * Holds one shared registry of listeners, created lazily with double-checked locking; the volatile
 * field and the local copy let callers skip the lock once the instance exists. getListeners
 * returns a read-only view backed by the live set, so later changes to the set show through it.
 */
package unnamed;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class ListenerRegistry {
    public static volatile ListenerRegistry instance;
    public final Set<LibraryDependency> listeners = new HashSet<>();

    public static ListenerRegistry getInstance() {
        ListenerRegistry registry = instance;
        if (registry == null) {
            synchronized (ListenerRegistry.class) {
                registry = instance;
                if (registry == null) {
                    registry = new ListenerRegistry();
                    instance = registry;
                }
            }
        }
        return registry;
    }

    public Set<LibraryDependency> getListeners() {
        Set<LibraryDependency> unmodifiableSet;
        synchronized (listeners) {
            unmodifiableSet = Collections.unmodifiableSet(listeners);
        }
        return unmodifiableSet;
    }
}
