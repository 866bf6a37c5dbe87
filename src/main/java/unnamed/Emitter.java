/*
 * Receives values one at a time; emit takes each value with a continuation and returns an Object.
 */
package unnamed;

import kotlin.Unit;

public interface Emitter<T> {
    Object emit(T t, Continuation2<? super Unit> continuation);
}
