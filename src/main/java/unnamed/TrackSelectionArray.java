/*
 * Fixed list of track selections with element-wise equality and a lazily cached hash.
 */
package unnamed;

import com.google.android.exoplayer2.trackselection.TrackSelection;

import java.util.Arrays;

public final class TrackSelectionArray {

    public final int length;

    public final TrackSelection[] selections;
    public int cachedHash;

    public TrackSelectionArray(TrackSelection... selections) {
        // The array is kept rather than copied, so later changes by a caller that holds it show
        // here; getAll returns a copy instead.
        this.selections = selections;
        this.length = selections.length;
    }

    public TrackSelection get(int index) {
        return selections[index];
    }

    public TrackSelection[] getAll() {
        return selections.clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        TrackSelectionArray other = (TrackSelectionArray) obj;
        return Arrays.equals(selections, other.selections);
    }

    @Override
    public int hashCode() {
        // Zero means the hash is not yet computed; an empty array hashes to 527 + 1 = 528.
        if (cachedHash == 0) {
            cachedHash = 527 + Arrays.hashCode(selections);
        }
        return cachedHash;
    }

}
