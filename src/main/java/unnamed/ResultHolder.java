/*
 * Combines Kotlin's KCallable and Function for a result of type R.
 */
package unnamed;

import kotlin.Function;
import kotlin.reflect.KCallable;

public interface ResultHolder<R> extends KCallable<R>, Function<R> {}
