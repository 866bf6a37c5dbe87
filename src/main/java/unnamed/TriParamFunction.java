/*
 * Three-argument function that also counts as a Kotlin Function returning R.
 */
package unnamed;

import kotlin.Function;

public interface TriParamFunction<P1, P2, P3, R> extends Function<R> {
    R apply(P1 p1, P2 p2, P3 p3);
}
