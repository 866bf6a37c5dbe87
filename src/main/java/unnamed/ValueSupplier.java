/*
 * Supplies a value of type T on demand through provideValue.
 */
package unnamed;

public interface ValueSupplier<T> {

    T provideValue();
}
