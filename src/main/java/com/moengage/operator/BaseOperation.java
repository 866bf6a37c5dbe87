/*
 * Shared comparisons for typed values: equality holds when compareTo returns zero, and a value
 * exists when its cast() result is non-null.
 */
package com.moengage.operator;

import com.moengage.datatype.MOEDataType;

public abstract class BaseOperation<T extends MOEDataType<T> & Comparable<T>> {

    public boolean equals(T cacheValue, T serverValue) {
        return cacheValue.compareTo(serverValue) == 0;
    }

    public boolean exists(T cacheValue) {
        return cacheValue.cast() != null;
    }
}
