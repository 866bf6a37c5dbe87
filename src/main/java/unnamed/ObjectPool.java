/*
 * Pool contract: acquire hands out an instance, and release takes one back with a boolean result.
 */
package unnamed;

public interface ObjectPool<T> {
    T acquire();

    boolean release(T instance);
}
