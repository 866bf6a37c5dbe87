package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IndexedValue;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.sequences.FilteringSequence;
import kotlin.sequences.IndexingSequence;
import kotlin.sequences.Sequence;
import kotlin.sequences.TransformingSequence;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class CollectionUtils2 extends AppUtils2 {

    /**
     * Wraps the [Sequence] in an [Iterable] that iterates over it lazily.
     */
    public static final <T> Iterable<T> asIterable(Sequence<? extends T> sequence) {
        // Each iterator() call asks the sequence again, so repeated iteration works only if the
        // sequence can be iterated more than once.
        final class IterableWrapper implements Iterable, KMappedMarker {
             @Override
             public Iterator iterator() {
                 return sequence.iterator();
             }
        }
        return (Iterable) new IterableWrapper();
    }

    /**
     * Returns a sequence containing only elements matching the given [predicate].
     */
    public static final <T> Sequence<T> filter(Sequence<? extends T> sequence, Function1<? super T, Boolean> predicate) {
        return new FilteringSequence<>(sequence, true, predicate);
    }

    /**
     * Returns a sequence containing only elements matching the given [predicate].
     * @param [predicate] function that takes the index of an element and the element itself
     * and returns the result of predicate evaluation on the element.
     */
    public static final <T> Sequence<T> filterIndexed(Sequence<? extends T> sequence, BinaryInvoker<? super Integer, ? super T, Boolean> predicate) {
        final class IndexedPredicate extends Lambda<Boolean> implements Function1<IndexedValue<? extends T>, Boolean> {
            @Override
            public final Boolean invoke(IndexedValue<? extends T> it) {
                return predicate.invoke(it.getIndex(), it.getValue());
            }

            public IndexedPredicate() {
                super(1);
            }
        }
        // Indexing happens before filtering, so the predicate sees positions in the source
        // sequence. For [a, b, c] with a predicate that keeps even positions, the result is [a,
        // c]; ValueSelector then removes the index from each kept entry.
        return new TransformingSequence<>(new FilteringSequence<>(new IndexingSequence<>(sequence), true, new IndexedPredicate()),
                ValueSelector.INSTANCE);
    }

    /**
     * Returns a sequence containing the results of applying the given [transform] function
     * to each element in the original sequence.
     */
    public static final <T, R> Sequence<R> map(Sequence<? extends T> sequence, Function1<? super T, ? extends R> transform) {
        return new TransformingSequence<>(sequence, transform);
    }

    /**
     * Returns a sequence which yields elements of this sequence sorted according to their natural sort order.
     */
    public static final <T extends Comparable<? super T>> Sequence<T> sorted(Sequence<? extends T> sequence) {
        return new Sequence<T>() {
            @Override
            public Iterator<T> iterator() {
                // Every iterator() call copies the whole sequence into a new list and sorts it, so
                // nothing is lazy and an endless sequence never returns.
                List sortedList = CollectionUtils2.toMutableList(sequence);
                CollectionsKt.sort(sortedList);
                return sortedList.iterator();
            }
        };
    }

    /**
     * Appends all elements of the sequence to the given [destination].
     */
    public static final <T, C extends Collection<? super T>> C toCollection(Sequence<? extends T> sequence, C destination) {
        Iterator<? extends T> iterator = sequence.iterator();

        // Elements are added in iteration order after whatever the destination already holds; the
        // destination itself is returned so calls can be chained.
        while (iterator.hasNext()) {
            T element = iterator.next();
            destination.add(element);
        }

        return destination;
    }

    /**
     * Returns a read-only list of the elements of the sequence.
     */
    public static final <T> List<T> toList(Sequence<? extends T> sequence) {
        // A new mutable list is filled first and then wrapped read-only.
        return EmptyLists.toReadOnlyList(toMutableList(sequence));
    }

    /**
     * Returns a new mutable list of the elements of the sequence.
     */
    public static final <T> List<T> toMutableList(Sequence<? extends T> sequence) {
        return toCollection(sequence, new ArrayList<>());
    }
}
