/*
 * Kotlin-style collection helpers. sizeOrDefault returns the real size only for a Collection and
 * the caller's fallback for any other Iterable. flatten joins nested iterables into a new
 * ArrayList in iteration order.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class IterablesKt extends EmptyLists {
    public static final <T> int sizeOrDefault(Iterable<? extends T> iterable, int defaultSize) {
        Intrinsics.checkNotNullParameter(iterable, "<this>");
        // A List of 3 gives 3, while a plain Iterable with a default of 10 gives 10 without being
        // iterated.
        return iterable instanceof Collection ? ((Collection) iterable).size() : defaultSize;
    }

    public static final <T> List<T> flatten(Iterable<? extends Iterable<? extends T>> iterable) {
        Intrinsics.checkNotNullParameter(iterable, "<this>");
        ArrayList result = new ArrayList();
        Iterator<? extends Iterable<? extends T>> iterator = iterable.iterator();
        while (iterator.hasNext()) {
            // Inner elements are appended in order, so [[1,2],[],[3]] becomes [1,2,3].
            CollectionUtilsKt.addAllIterable(result, iterator.next());
        }
        return result;
    }
}
