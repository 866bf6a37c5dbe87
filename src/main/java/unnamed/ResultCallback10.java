/*
 * A callback that receives a PrioritizedEvent carrying a value of type T.
 */
package unnamed;

public interface ResultCallback10<T> {
    void onResult(PrioritizedEvent<T> prioritizedEvent);
}
