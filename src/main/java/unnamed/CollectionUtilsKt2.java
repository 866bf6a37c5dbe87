/*
 * Small collection helpers: a bounds-checked element callback, a key-based index search and a
 * null-or-empty test.
 */
package unnamed;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import com.lormevan.consumer.api.model.ComparableModel;

import java.util.Collection;
import java.util.List;

public final class CollectionUtilsKt2 {
    /**
     * Calls block only when position is non-null, the list is non-null and non-empty, and 0 <=
     * position < size. For example, with a list of size 3, position 2 passes the third element,
     * while position 3 or -1 does nothing.
     */
    public static final <E> void runIfIndexValid(List<? extends E> list, Integer position, Function1<? super E, Unit> block) {
        Intrinsics.checkNotNullParameter(block, "block");
        if (position != null) {
            int i = position.intValue();
            boolean hasItems = list != null && !list.isEmpty();
            if (hasItems && i >= 0) {
                Intrinsics.checkNotNull(list);
                if (i < list.size()) {
                    block.invoke(list.get(position.intValue()));
                }
            }
        }
    }

    /**
     * Returns the index of the first element whose key, with the given model's key and true,
     * passes StringUtils.n. Returns -1 when none does, including for an empty collection.
     */
    public static final int indexOfKey(Collection<? extends ComparableModel> collection, ComparableModel comparableModel) {
        Intrinsics.checkNotNullParameter(collection, "<this>");
        Intrinsics.checkNotNullParameter(comparableModel, "comparableModel");
        int counter = 0;
        int index = 0;
        for (ComparableModel next : collection) {
            int nextCounter = counter + 1;
            if (counter < 0) {
                EmptyLists.j();
            }
            if (StringUtils.n(next.getKey(), comparableModel.getKey(), true)) {
                return index;
            }
            index++;
            counter = nextCounter;
        }
        return -1;
    }

    public static final <E> boolean isNullOrEmpty(Collection<? extends E> collection) {
        return collection == null || collection.isEmpty();
    }
}
