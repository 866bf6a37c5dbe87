/*
 * Declares subscription of callbacks to one event class, optionally run on a given executor.
 */
package unnamed;

import java.util.concurrent.Executor;

public interface EventBus2 {
    <T> void subscribe(Class<T> eventType, EventCallback<? super T> handler);

    <T> void subscribe(Class<T> eventType, Executor executor, EventCallback<? super T> handler);
}
