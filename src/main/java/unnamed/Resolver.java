/*
 * Function from T to V that offers get and a Builder.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public interface Resolver<T, V> extends vh3<V>, Function1<T, V> {
	Builder<T, V> build();

	interface Builder<T, V> extends qh3, Function1<T, V> {

	}

	V get(T t);
}
