/*
 * Typed marker for functions of twelve arguments; it declares no method of its own.
 */
package unnamed;

import kotlin.Function;

public interface TwelveArgFunction<P1, P2, P3, P4, P5, P6, P7, P8, P9, P10, P11, P12, R> extends
    Function<R> {
}
