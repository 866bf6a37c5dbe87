/*
 * Function type with eight parameter types and result R that declares no method of its own.
 */
package unnamed;

import kotlin.Function;

public interface EightParamFunction<P1, P2, P3, P4, P5, P6, P7, P8, R> extends Function<R> {

}
