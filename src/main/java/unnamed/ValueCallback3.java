/*
 * Adds nothing to BaseValueCallback; it only narrows the value type to V.
 */
package unnamed;

public interface ValueCallback3<V> extends BaseValueCallback<V> {
}
