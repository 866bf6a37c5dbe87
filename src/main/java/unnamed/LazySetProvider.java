/*
 * Collects value providers and, on the first get, calls each one once and keeps the results as a
 * set. Adds made after that point are resolved at once into the same set. get uses double-checked
 * locking on the volatile field and returns a read-only view that also shows later additions.
 */
package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class LazySetProvider<T> implements ValueProvider<Set<T>> {
    public volatile Set<ValueProvider<T>> pendingProviders;
    public volatile Set<T> resolvedSet;

    public LazySetProvider(Collection<ValueProvider<T>> providers) {
        this.resolvedSet = null;
        this.pendingProviders = Collections.newSetFromMap(new ConcurrentHashMap());
        this.pendingProviders.addAll(providers);
    }

    /**
     * The collection is cast to Set, so a non-Set argument fails with ClassCastException.
     */
    public static LazySetProvider<?> of(Collection<ValueProvider<?>> providers) {
        return new LazySetProvider((Set) providers);
    }

    public synchronized void add(ValueProvider<T> element) {
        if (this.resolvedSet == null) {
            this.pendingProviders.add(element);
        } else {
            this.resolvedSet.add(element.get());
        }
    }

    @Override
    public Set<T> get() {
        if (this.resolvedSet == null) {
            synchronized (this) {
                if (this.resolvedSet == null) {
                    resolvePending();
                }
            }
        }
        return Collections.unmodifiableSet(this.resolvedSet);
    }

    /**
     * Equal results collapse into one entry, and a provider that returns null throws because
     * ConcurrentHashMap rejects null keys.
     */
    public final synchronized void resolvePending() {
        Set<T> resolved = Collections.newSetFromMap(new ConcurrentHashMap());
        for (ValueProvider<T> element : this.pendingProviders) {
            resolved.add(element.get());
        }
        this.resolvedSet = resolved;
        this.pendingProviders = null;
    }
}
