/*
 * Function type with five parameter types and result R; it declares no method of its own.
 */
package unnamed;

import kotlin.Function;

public interface FiveArgFunction<P1, P2, P3, P4, P5, R> extends Function<R> {
}
