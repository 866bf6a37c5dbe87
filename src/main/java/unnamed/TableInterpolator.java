/*
 * Interpolator over a table of evenly spaced samples, read by linear interpolation between
 * neighbouring samples.
 */
package unnamed;

import android.view.animation.Interpolator;

public abstract class TableInterpolator implements Interpolator {
    public final float[] values;
    public final float step;

    public TableInterpolator(float[] xs) {
        this.values = xs;
        // The spacing between samples on the 0 to 1 input axis; 5 values give 0.25. The table
        // needs at least two values.
        this.step = 1 / ((float) (xs.length - 1));
    }

    /**
     * For 5 values and input = 0.6: min = 2, fraction = (0.6 - 0.5) / 0.25 = 0.4, so the result
     * is v[2] + 0.4 * (v[3] - v[2]).
     */
    public float getInterpolation(float input) {
        // Inputs at or beyond either end return exactly 0 or 1, not the first or last sample.
        if (input >= 1) {
            return 1.0f;
        }
        if (input <= 0) {
            return 0.0f;
        }
        float[] sampleValues = this.values;
        // Capping at length - 2 keeps min + 1 inside the array.
        int min = Math.min((int) (((float) (sampleValues.length - 1)) * input), sampleValues.length - 2);
        float stepSize = this.step;
        float fraction = (input - (((float) min) * stepSize)) / stepSize;
        return sampleValues[min] + (fraction * (sampleValues[min + 1] - sampleValues[min]));
    }
}
