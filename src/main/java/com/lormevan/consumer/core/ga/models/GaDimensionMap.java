/*
 * Holds analytics dimensions as integer keys mapped to values in a SparseArray. Both copy
 * constructors and putAll route every entry through putNonNullValue, so a null value is dropped
 * and never replaces an existing entry under the same key. A repeated key with a non-null value
 * overwrites the earlier value.
 */
package com.lormevan.consumer.core.ga.models;

import android.util.SparseArray;

import java.io.Serializable;

public class GaDimensionMap extends SparseArray<Object> implements Serializable {

    public GaDimensionMap() {
    }

    /**
     * A null parcel, or a parcel with a null or empty entry list, leaves the map empty. Values
     * arrive as strings, because GaDimensionParcel stores String.valueOf of each value.
     */
    public GaDimensionMap(GaDimensionParcel parcel) {
        if (parcel != null && parcel.entries != null && !parcel.entries.isEmpty()) {
            for (GaDimensionParcel.Entry e : parcel.entries) {
                putNonNullValue(e.key, e.value);
            }
        }
    }

    public GaDimensionMap(GaDimensionMap ga) {
        if (ga != null) {
            for (int i = 0; i < ga.size(); i++) {
                // Copies in the source's key order. Values are shared references, not cloned.
                putNonNullValue(ga.keyAt(i), ga.valueAt(i));
            }
        }
    }

    /**
     * Puts all dimens into this map.
     *
     * @param ga the source
     */
    public void putAll(GaDimensionMap ga) {
        if (ga != null) {
            for (int i = 0; i < ga.size(); i++) {
                putNonNullValue(ga.keyAt(i), ga.valueAt(i));
            }
        }
    }

    /**
     * Stores the value under the key; null values are skipped.
     *
     * @param key
     * @param value
     * @return this
     */
    public GaDimensionMap putNonNullValue(int key, Object value) {
        if (value == null) {
            return this;
        }
        put(key, value);
        return this;
    }

    /**
     * Gives the same result as putNonNullValue, which repeats the same null check.
     */
    public GaDimensionMap putOptionalValue(int key, Object value) {
        if (value != null) {
            return putNonNullValue(key, value);
        }
        return this;
    }

    // Names the callers use for the methods above.
    public GaDimensionMap setDimension(int key, Object value) { return putNonNullValue(key, value); }
    public GaDimensionMap putDimension(int key, Object value) { return putNonNullValue(key, value); }
    public GaDimensionMap putInt(int key, Object value) { return putNonNullValue(key, value); }
    public GaDimensionMap putString(int key, Object value) { return putNonNullValue(key, value); }
}
