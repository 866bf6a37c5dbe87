/*
 * Copies a collection into an array even when the reported size does not match what the iterator
 * yields: extra elements grow the array, and missing ones trim or null-terminate it. The
 * one-argument form returns a new Object array, or the shared EMPTY for no elements. The
 * two-argument form fills the caller's array when it is large enough and otherwise allocates one
 * of the same component type.
 */
package unnamed

import java.util.Arrays

/**
 * Shared zero-length array returned for every empty collection, so callers get the same instance
 * each time.
 */
@JvmField
val EMPTY = arrayOfNulls<Any>(0)

@PublishedApi
internal fun toArray(collection: Collection<*>): Array<Any?> {
    val size = collection.size
    if (size != 0) {
        val iterator = collection.iterator()
        if (iterator.hasNext()) {
            var result = arrayOfNulls<Any?>(size)
            var index = 0
            while (true) {
                result[index++] = iterator.next()
                if (index >= result.size) {
                    if (!iterator.hasNext()) return result
                    // more elements than the reported size: grow by about half, capped near Int.MAX_VALUE
                    var newSize = (index * 3 + 1) ushr 1
                    if (newSize <= index) {
                        if (index >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                        newSize = Int.MAX_VALUE - 2
                    }
                    result = Arrays.copyOf(result, newSize)
                } else if (!iterator.hasNext()) {
                    // Fewer elements than reported are trimmed; for example, size 5 with 3
                    // elements yielded gives a length-3 array.
                    return Arrays.copyOf(result, index)
                }
            }
        }
    }
    return EMPTY
}

@PublishedApi
internal fun toArray(collection: Collection<*>, array: Array<Any?>?): Array<Any?> {
    if (array == null) throw NullPointerException()
    val size = collection.size
    if (size == 0) {
        // For an empty collection the caller's array is returned, with its first slot nulled to
        // mark the end.
        if (array.size > 0) array[0] = null
        return array
    }
    val iterator = collection.iterator()
    if (!iterator.hasNext()) {
        if (array.size > 0) array[0] = null
        return array
    }
    @Suppress("UNCHECKED_CAST")
    var result = if (size <= array.size)
        array
    else
        java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
    var index = 0
    while (true) {
        result[index++] = iterator.next()
        if (index >= result.size) {
            if (!iterator.hasNext()) return result
            // more elements than the reported size: grow by about half, capped near Int.MAX_VALUE
            var newSize = (index * 3 + 1) ushr 1
            if (newSize <= index) {
                if (index >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                newSize = Int.MAX_VALUE - 2
            }
            result = Arrays.copyOf(result, newSize)
        } else if (!iterator.hasNext()) {
            // This branch runs only when index < result.size, so the slot after the last element
            // exists.
            if (result === array) {
                array[index] = null // null-terminate
                return array
            }
            return Arrays.copyOf(result, index)
        }
    }
}
