package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.Set;

/**
 * Set helpers that return shared or compact instances for small sizes.
 */
public class SetUtilsKt extends SetUtils {

    public static final <T> Set<T> emptySetOf() {
        return kotlin.collections.SetsKt.emptySet();
    }

    /** Normalizes the [Set] to a programmatically and memory optimized implementation. */
    public static final <T> Set<T> normalizeSet(Set<? extends T> set) {
        // Sizes 0 and 1 get replaced. Larger sets are returned as the same instance, cast without
        // copying.
        Intrinsics.checkNotNullParameter(set, "<this>");
        int size = set.size();
        if (size == 0) return emptySetOf();
        else if (size != 1) return (Set<T>) set;
        else return SetUtils.singletonSet(set.iterator().next());
    }

    /**
     * Constructs a new value-set containing the specified [elements].
     */
    public static final <T> Set<T> createSet(T... elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        // An empty varargs call returns the shared empty set instead of a new instance.
        return (elements.length > 0 ? kotlin.collections.ArraysKt.toSet(elements) : SetUtilsKt.emptySetOf());
    }
}
