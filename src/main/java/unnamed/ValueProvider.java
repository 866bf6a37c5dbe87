/*
 * Generic supplier interface whose get returns a value of T.
 */
package unnamed;

public interface ValueProvider<T> {
	T get();
}
