/*
 * Creates a value of type V from one untyped argument.
 */
package unnamed;

public interface ObjectFactory<V> {
    V newInstance(Object obj);
}
