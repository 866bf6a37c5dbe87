/*
 * Returns Collections.singleton of one element, an immutable one-element set. A null element is
 * allowed, and the Kotlin check guards only the returned set.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.Collections;
import java.util.Set;

public class SetUtils {
    public static final <T> Set<T> singletonSet(T element) {
        Set<T> singleton = Collections.singleton(element);
        Intrinsics.checkNotNullExpressionValue(singleton, "singleton(element)");
        return singleton;
    }
}
