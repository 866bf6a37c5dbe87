/*
 * Returns the first iterable as a Collection: sets and most Collections pass through as they are,
 * other iterables are converted through CollectionUtils3, and source is read only for its size.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;

public final class CollectionMerger {

    public static <T> Collection<T> merge(Iterable<? extends T> collection,
                                          Iterable<? extends T> source) {
        if (collection instanceof Set) {
            return (Collection<T>) collection;
        }

        if (collection instanceof Collection) {
            // A Collection source with 0 or 1 elements returns collection untouched; a
            // non-Collection source skips this check.
            if (source instanceof Collection
                    && ((Collection<?>) source).size() < 2) {
                return (Collection<T>) collection;
            }

            Collection<T> collectionForAggregation = (Collection<T>) collection;
            if (isLargeArrayList(collectionForAggregation)) {
                collectionForAggregation = (Collection<T>) CollectionUtils3.toArrayList(collection);
            }
            return collectionForAggregation;
        }

        return FeatureFlags3.enabled ? CollectionUtils3.toArrayList(collection) : CollectionUtils3.toList(collection);
    }

    /**
     * Example with FeatureFlags3.enabled on: an ArrayList of 3 elements counts as large, one of 2
     * does not.
     */
    public static <T> boolean isLargeArrayList(Collection<? extends T> collection) {
        return FeatureFlags3.enabled
                && collection.size() > 2
                && collection instanceof ArrayList;
    }
}
