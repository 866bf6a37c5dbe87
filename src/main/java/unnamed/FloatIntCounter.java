/*
 * Accumulates a float sum and a count of added values.
 */
package unnamed;

public class FloatIntCounter {
    public float total;
    public int count;

    /**
     * Add a value to the accumulator.
     */
    public void add(float value) {
        total += value;
        int incrementedCount = ++count;
        // Halving both keeps total/count about the same and keeps count from overflowing.
        if (incrementedCount == Integer.MAX_VALUE) {
            total /= 2.0f;
            count = incrementedCount / 2;
        }
    }
}
