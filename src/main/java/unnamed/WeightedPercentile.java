package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Class to compute weighted moving percentiles.
 * Given a maximum total weight, this class retains a set of numbers
 * with a count or weight and computes the n-th percentile.
 */
public class WeightedPercentile {

    /**
     * Comparator used to sort by
     * {@link Sample#value} values
     */
    public static final Comparator<Sample> VALUE_COMPARATOR =
        (s1, s2) -> Float.compare(s1.value, s2.value);

    /**
     * Comparator used to sort by
     * {@link Sample#index} order
     */
    public static final Comparator<Sample> INDEX_COMPARATOR =
        (s1, s2) -> s1.index - s2.index;

    /**
     * Maximum total weight retained
     */
    public final int maxWeight;

    /**
     * Source of pool of recycler samples
     */
    public final Sample[] pool;

    /**
     * List of all samples that are added to
     * compute the percentile value.
     */
    public final ArrayList<Sample> samples;

    /**
     * -1 means unsorted, 0 means sorted by value and 1 means sorted by index; the sort methods
     * skip the work when already in that mode.
     */
    public int sortMode;
    public int nextIndex;
    public int totalWeight;
    public int poolSize;

    /**
     * Creates a new instance that retains at most the given total weight
     *
     * @param maxWeight Maximum total {@link Sample#weight}
     *                  of all retained samples
     */
    public WeightedPercentile(int maxWeight) {
        this.maxWeight = maxWeight;
        // At most five removed samples are kept for reuse; any beyond that are dropped.
        this.pool = new Sample[5];
        this.samples = new ArrayList<>();
        this.sortMode = -1;
    }

    /**
     * @param weight Weight of this sample
     * @param value  Value of this sample. This value will be
     *               used to calculate the percentile
     */
    public void addSample(int weight, float value) {
        // Eviction removes from the front, so samples must be in insertion order to drop the
        // oldest first.
        sortByIndex();

        Sample s;
        if (poolSize > 0) {
            poolSize--;
            s = pool[poolSize];
        } else {
            s = new Sample();
        }

        s.index = nextIndex++;
        s.weight = weight;
        s.value = value;

        samples.add(s);
        totalWeight += weight;

        // Check if the sample need to be recycled
        while (totalWeight > maxWeight) {
            // The oldest sample is trimmed in part when it outweighs the excess. Example: max 10,
            // total 13 and an oldest weight of 5 leaves that sample at 2 and the total at 10.
            int excessWeight = totalWeight - maxWeight;
            Sample root = samples.get(0);

            if (root.weight <= excessWeight) {
                // Reduce the total weight and remove the root
                totalWeight -= root.weight;
                samples.remove(0);

                // Add the sample to the recycler
                if (poolSize < pool.length) {
                    pool[poolSize++] = root;
                }
            } else {
                // Decrease the weight of the root
                root.weight -= excessWeight;
                totalWeight -= excessWeight;
            }
        }
    }

    /**
     * Sorts the {@link #samples} array by
     * {@link Sample#index} values
     */
    public final void sortByIndex() {
        if (sortMode != 1) {
            Collections.sort(samples, INDEX_COMPARATOR);
            sortMode = 1;
        }
    }

    /**
     * Sorts the {@link #samples} array by
     * {@link Sample#value} values
     */
    public final void sortByValue() {
        if (sortMode != 0) {
            Collections.sort(samples, VALUE_COMPARATOR);
            sortMode = 0;
        }
    }

    /**
     * @param percentile Percentile to compute. Must be in the range 0 - 1
     * @return the value of the computed percentile. {@link Float#NaN} if
     * no samples have been added to this instance
     */
    public float getPercentile(float percentile) {
        // Sort the samples by value
        sortByValue();

        int currentWeight = 0;
        // Example: weights 2,3,5 sorted by value with percentile 0.5 gives a desired weight of 5;
        // the running sum reaches 5 at the second sample, so its value is returned.
        float desiredWeight = percentile * totalWeight;
        int weighSize = samples.size();

        for (int i = 0; i < weighSize; i++) {
            Sample _sample = samples.get(i);
            currentWeight += _sample.weight;
            if (currentWeight >= desiredWeight) {
                return _sample.value;
            }
        }

        // Return the maximum sample value
        return samples.isEmpty() ? Float.NaN : samples.get(weighSize - 1).value;
    }

    /**
     * Resets the instance to the initial state
     */
    public void reset() {
        // The pool is kept, so recycled samples survive a reset.
        samples.clear();
        sortMode = -1;
        nextIndex = 0;
        totalWeight = 0;
    }

    public static class Sample {
        // The value of this sample
        public float value;

        // The relative weight of this sample
        public int weight;

        // Order these samples were added to the instance
        public int index;
    }

}
