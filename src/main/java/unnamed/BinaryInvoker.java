/*
 * Two-argument function with result R, usable as a Kotlin Function.
 */
package unnamed;

import kotlin.Function;

public interface BinaryInvoker<P1, P2, R> extends Function<R> {

    R invoke(P1 param1, P2 param2);
}
