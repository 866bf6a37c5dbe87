package unnamed;

import android.util.SparseArray;

/**
 * Maps int keys to Float values.
 */
public class FloatSparseArray extends SparseArray<Float> {
}
