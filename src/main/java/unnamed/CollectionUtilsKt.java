/*
 * Collection helpers for Kotlin callers that add elements in bulk and remove elements by
 * predicate. Both add methods report whether any element actually changed the target. Predicate
 * removal picks its strategy by list type: random-access lists are compacted in place by index,
 * and other iterables fall back to removal through their iterator. removeWhereList is the entry
 * point that removes the elements the predicate accepts.
 */
package unnamed;

import kotlin.sequences.Sequence;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.RandomAccess;

public class CollectionUtilsKt {
    /**
     * Any single successful add makes the result true; adding only duplicates to a set leaves it
     * false.
     */
    public static final <T> boolean addAllSequence(Collection<? super T> collection, Sequence<? extends T> sequence) {
        Intrinsics.checkNotNullParameter(collection, "<this>");
        Intrinsics.checkNotNullParameter(sequence, "elements");
        Iterator<? extends T> iterator = sequence.iterator();
        boolean changed = false;
        while (iterator.hasNext()) {
            if (collection.add(iterator.next())) {
                changed = true;
            }
        }
        return changed;
    }

    public static final <T> boolean addAllIterable(Collection<? super T> collection, Iterable<? extends T> iterable) {
        Intrinsics.checkNotNullParameter(collection, "<this>");
        Intrinsics.checkNotNullParameter(iterable, "elements");
        // Real collections go straight to addAll, so the target can do a bulk copy instead of one
        // add per element.
        if (iterable instanceof Collection) {
            return collection.addAll((Collection) iterable);
        }
        boolean changed = false;
        for (T element : iterable) {
            if (collection.add(element)) {
                changed = true;
            }
        }
        return changed;
    }

    /**
     * removeValue picks which predicate answer gets removed: true removes matches, false removes
     * non-matches. The iterable's iterator must support remove.
     */
    public static final <T> boolean removeMatching(Iterable<? extends T> iterable, Function1<? super T, Boolean> predicate, boolean removeValue) {
        Iterator<? extends T> iterator = iterable.iterator();
        boolean removed = false;
        while (iterator.hasNext()) {
            if (predicate.invoke(iterator.next()).booleanValue() == removeValue) {
                iterator.remove();
                removed = true;
            }
        }
        return removed;
    }

    /**
     * Kept elements are written forward over removed ones, then the leftover tail is cut off.
     * Example: removing evens from [1,2,3,4] keeps 1 at index 0, moves 3 to index 1, leaves
     * writeIndex at 2, then removes indices 3 and 2, giving [1,3].
     */
    public static final <T> boolean removeMatchingInList(List<T> list, Function1<? super T, Boolean> predicate, boolean removeValue) {
        if (!(list instanceof RandomAccess)) {
            return removeMatching(list, predicate, removeValue);
        }
        int lastIndex = EmptyLists.getLastIndex(list);
        int writeIndex = 0;
        // A negative lastIndex means the list is empty, so the scan is skipped and writeIndex
        // stays 0.
        if (lastIndex >= 0) {
            int readIndex = 0;
            // Shift the kept elements to the front of the list
            while (true) {
                int nextIndex = readIndex + 1;
                T element = list.get(readIndex);
                if (predicate.invoke(element).booleanValue() != removeValue) {
                    if (writeIndex != readIndex) {
                        list.set(writeIndex, element);
                    }
                    writeIndex++;
                }
                if (readIndex == lastIndex) {
                    break;
                }
                readIndex = nextIndex;
            }
        }
        // writeIndex reaching the size means every element was kept, so nothing is removed.
        if (writeIndex >= list.size()) {
            return false;
        }
        // Drop the leftover tail from the end backwards
        int removeIndex = EmptyLists.getLastIndex(list);
        while (true) {
            int previousIndex = removeIndex - 1;
            // Removing from the end avoids shifting the remaining elements on each removal.
            list.remove(removeIndex);
            if (removeIndex == writeIndex) {
                return true;
            }
            removeIndex = previousIndex;
        }
    }

    public static final <T> boolean removeAllElements(Collection<? super T> collection, Iterable<? extends T> iterable) {
        Intrinsics.checkNotNullParameter(collection, "<this>");
        Intrinsics.checkNotNullParameter(iterable, "elements");
        return collection.removeAll(CollectionMerger.merge(iterable, collection));
    }

    public static final <T> boolean removeWhereList(List<T> list, Function1<? super T, Boolean> predicate) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        Intrinsics.checkNotNullParameter(predicate, "predicate");
        return removeMatchingInList(list, predicate, true);
    }
}
