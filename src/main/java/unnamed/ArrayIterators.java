/*
 * Returns a Kotlin array iterator over the given array, after Kotlin's null-parameter check
 * rejects a null array.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

public final class ArrayIterators {

    public static final <T> Iterator<T> iteratorOf(T[] array) {
        Intrinsics.checkNotNullParameter(array, "array");
        return kotlin.jvm.internal.ArrayIteratorKt.iterator(array);
    }
}
