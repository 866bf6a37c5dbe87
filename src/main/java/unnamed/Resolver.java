package unnamed;

/**
 * Resolves a value of type V from a key of type T.
 */
public interface Resolver<T, V> extends vh3<V>, iv1<T, V> {
	Builder<T, V> build();

	interface Builder<T, V> extends qh3, iv1<T, V> {

	}

	V get(T t);
}
