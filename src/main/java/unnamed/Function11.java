package unnamed;

import kotlin.Function;

/**
 * Represents a function with eleven arguments.
 *
 * @param <P1>  Type of argument 1
 * @param <P2>  Type of argument 2
 * @param <P3>  Type of argument 3
 * @param <P4>  Type of argument 4
 * @param <P5>  Type of argument 5
 * @param <P6>  Type of argument 6
 * @param <P7>  Type of argument 7
 * @param <P8>  Type of argument 8
 * @param <P9>  Type of argument 9
 * @param <P10> Type of argument 10
 * @param <P11> Type of argument 11
 * @param <R>   Return type
 */
public interface Function11<P1, P2, P3, P4, P5, P6, P7, P8, P9, P10, P11, R> extends Function<R> {
}
