/*
 * Single-method interface that supplies a value of type T through getValue.
 */
package unnamed;

public interface LazyValue<T> {
    T getValue();
}
