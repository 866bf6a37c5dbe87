package unnamed;

/**
 * Maps sorted int keys to values in two parallel arrays. Deletion marks a slot with DELETED, and
 * gc compacts later, before size, keyAt, valueAt, indexOfValue and before growing.
 */
public class SparseArray2<E> implements Cloneable {

    public static final Object DELETED = new Object();
    /**
     * True while some slot in 0..mSize-1 holds DELETED.
     */
    public boolean mGarbage = false;
    public int[] mKeys;
    public Object[] mValues;
    public int mSize;

    /**
     * Creates a new SparseArray containing no mappings.
     */
    public SparseArray2() {
        this(10);
    }

    /**
     * Creates a new SparseArray containing no mappings that will not
     * require any additional memory allocation to store the specified
     * number of mappings.  If you supply an initial capacity of 0, the
     * sparse array will be initialized with a light-weight representation
     * not requiring any additional array allocations.
     */
    public SparseArray2(int initialCapacity) {
        if (initialCapacity == 0) {
            mKeys = ArrayUtils3.EMPTY_INTS;
            mValues = ArrayUtils3.EMPTY_OBJECTS;
        } else {
            initialCapacity = ArrayUtils3.idealIntArraySize(initialCapacity);
            mKeys = new int[initialCapacity];
            mValues = new Object[initialCapacity];
        }
    }

    /**
     * Puts a key/value pair into the array, optimizing for the case where
     * the key is greater than all existing keys in the array.
     */
    public void put(int key, E value) {
        int i = mSize;
        // Fast path: when the array is empty or the key is above the last key, the entry is
        // appended without a search. Example: keys [2, 5] and key 9 put 9 in slot 2.
        if (i == 0 || key > mKeys[i - 1]) {
            // Compacting first may free room and avoid growing the arrays.
            if (mGarbage && i >= mKeys.length) {
                gc();
                i = mSize;
            }

            if (i >= mKeys.length) {
                int n = ArrayUtils3.idealIntArraySize(i + 1);

                int[] nkeys = new int[n];
                Object[] nvalues = new Object[n];

                // The whole old arrays are copied; slots past mSize are unused.
                System.arraycopy(mKeys, 0, nkeys, 0, mKeys.length);
                System.arraycopy(mValues, 0, nvalues, 0, mValues.length);

                mKeys = nkeys;
                mValues = nvalues;
            }

            mKeys[i] = key;
            mValues[i] = value;
            mSize = i + 1;
        } else {
            // Keys not above the last key, including one equal to it, go through the binary
            // search, which replaces an existing value.
            insert(key, value);
        }
    }

    /**
     * Removes all key-value mappings from this SparseArray.
     */
    public void clear() {
        int n = mSize;
        Object[] values = mValues;

        for (int i = 0; i < n; i++) {
            // Values are nulled to drop references. The keys stay, but they lie beyond mSize and
            // are never read.
            values[i] = null;
        }

        mSize = 0;
        mGarbage = false;
    }

    /**
     * Creates a copy of this SparseArray.  The copy will contain copies
     * of the mappings contained in this SparseArray, but neither the keys
     * nor the values will be copied.
     */
    @Override
    public SparseArray2<E> clone() {
        SparseArray2<E> clone = null;
        try {
            // The arrays are copied, so the clone can change independently, but it shares the
            // value objects themselves.
            clone = (SparseArray2<E>) super.clone();
            clone.mKeys = (int[]) mKeys.clone();
            clone.mValues = (Object[]) mValues.clone();
        } catch (CloneNotSupportedException cnse) {
            throw new AssertionError(cnse);
        }
        return clone;
    }

    /**
     * Slides live entries left over DELETED slots and nulls the vacated value slots, keeping key
     * order. Example: keys [1, 3, 5] with 3 deleted become [1, 5] with mSize 2.
     */
    public final void gc() {
        int n = mSize;
        int o = 0;
        int[] keys = mKeys;
        Object[] values = mValues;

        for (int i = 0; i < n; i++) {
            Object val = values[i];

            if (val != DELETED) {
                if (i != o) {
                    keys[o] = keys[i];
                    values[o] = val;
                    values[i] = null;
                }

                o++;
            }
        }

        mGarbage = false;
        mSize = o;
    }

    /**
     * Gets the Object mapped from the specified key, or <code>null</code>
     * if no such mapping has been made.
     */
    public E get(int key) {
        return get(key, null);
    }

    /**
     * Gets the Object mapped from the specified key, or the specified Object
     * if no such mapping has been made.
     */
    public E get(int key, E valueIfKeyNotFound) {
        // No gc is needed here, because a hit on a DELETED slot is treated as missing.
        int i = ArrayUtils3.binarySearchInts(mKeys, mSize, key);

        if (i < 0 || mValues[i] == DELETED) {
            return valueIfKeyNotFound;
        } else {
            return (E) mValues[i];
        }
    }

    /**
     * Returns the index of the given value (compared by identity),
     * or -1 if it is not stored.
     */
    public int indexOfValue(E value) {
        if (mGarbage) {
            gc();
        }

        for (int i = 0; i < mSize; i++) {
            // Values are compared by identity, not equals.
            if (mValues[i] == value) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Given an index in the range <code>0...size()-1</code>, returns
     * the key from the <code>index</code>th key-value mapping that this
     * SparseArray stores.
     *
     * <p>The keys corresponding to indices in ascending order are guaranteed to
     * be in ascending order, e.g., <code>keyAt(0)</code> will return the
     * smallest key and <code>keyAt(size()-1)</code> will return the largest
     * key.</p>
     */
    public int keyAt(int index) {
        if (mGarbage) {
            gc();
        }

        return mKeys[index];
    }

    /**
     * Differs from {@link #put(int, Object)} in that it does not optimize
     * for the case where the key is greater than all existing keys in the
     * array.
     */
    public void insert(int key, E value) {
        int i = ArrayUtils3.binarySearchInts(mKeys, mSize, key);

        if (i >= 0) {
            mValues[i] = value;
        } else {
            // ~i is the insertion point. If that slot holds DELETED, it lies between the
            // neighbouring keys, so reusing it keeps the order without shifting.
            i = ~i;

            if (i >= mSize || mValues[i] != DELETED) {
                if (mGarbage && mSize >= mKeys.length) {
                    gc();

                    // Search again because indices may have changed.
                    i = ~ArrayUtils3.binarySearchInts(mKeys, mSize, key);
                }

                if (mSize >= mKeys.length) {
                    int n = ArrayUtils3.idealIntArraySize(mSize + 1);

                    int[] nkeys = new int[n];
                    Object[] nvalues = new Object[n];

                    System.arraycopy(mKeys, 0, nkeys, 0, mKeys.length);
                    System.arraycopy(mValues, 0, nvalues, 0, mValues.length);

                    mKeys = nkeys;
                    mValues = nvalues;
                }

                // Shifts the entries from i onward one slot right to open slot i.
                if (mSize - i != 0) {
                    System.arraycopy(mKeys, i, mKeys, i + 1, mSize - i);
                    System.arraycopy(mValues, i, mValues, i + 1, mSize - i);
                }

                mKeys[i] = key;
                mValues[i] = value;
                mSize++;
            } else {
                mKeys[i] = key;
                mValues[i] = value;
            }
        }
    }

    /**
     * Removes the mapping from the specified key, if there was any.
     */
    public void delete(int key) {
        int i = ArrayUtils3.binarySearchInts(mKeys, mSize, key);

        if (i >= 0) {
            if (mValues[i] != DELETED) {
                // The key stays in place so binary search keeps working; only the value is marked.
                mValues[i] = DELETED;
                mGarbage = true;
            }
        }
    }

    /**
     * Removes the mapping at the given index.
     */
    public void removeAt(int index) {
        // Unlike valueAt, no gc runs first, so index is a raw slot index that can differ from
        // indices seen after compaction.
        if (mValues[index] != DELETED) {
            mValues[index] = DELETED;
            mGarbage = true;
        }
    }

    /**
     * Returns the number of key-value mappings that this SparseArray
     * currently stores.
     */
    public int size() {
        if (mGarbage) {
            gc();
        }

        return mSize;
    }

    /**
     * Given an index in the range <code>0...size()-1</code>, returns
     * the value from the <code>index</code>th key-value mapping that this
     * SparseArray stores.
     *
     * <p>The values corresponding to indices in ascending order are guaranteed
     * to be associated with keys in ascending order, e.g.,
     * <code>valueAt(0)</code> will return the value associated with the
     * smallest key and <code>valueAt(size()-1)</code> will return the value
     * associated with the largest key.</p>
     */
    public E valueAt(int index) {
        if (mGarbage) {
            gc();
        }

        return (E) mValues[index];
    }

    /**
     * {@inheritDoc}
     *
     * <p>This implementation composes a string by iterating over its mappings. If
     * this map contains itself as a value, the string "(this Map)"
     * will appear in its place.
     */
    @Override
    public String toString() {
        // size() compacts first, so keyAt and valueAt in the loop read compacted slots directly.
        if (size() <= 0) {
            return "{}";
        }

        // Sized at 28 characters per entry as a first guess; the builder grows if needed.
        StringBuilder buffer = new StringBuilder(mSize * 28);
        buffer.append('{');
        for (int i = 0; i < mSize; i++) {
            if (i > 0) {
                buffer.append(", ");
            }
            int key = keyAt(i);
            buffer.append(key);
            buffer.append('=');
            E value = valueAt(i);
            // A self-reference is printed as "(this Map)" to avoid endless recursion.
            if (value != this) {
                buffer.append(value);
            } else {
                buffer.append("(this Map)");
            }
        }
        buffer.append('}');
        return buffer.toString();
    }
}
