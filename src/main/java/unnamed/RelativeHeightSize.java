/*
 * Material corner size that scales with the shape's height: getCornerSize returns ratio times the
 * bounds' height on each call. For example, ratio 0.5 on a 40-pixel-high rect gives 20.
 */
package unnamed;

import android.graphics.RectF;

import com.google.android.material.shape.CornerSize;

import java.util.Arrays;

public final class RelativeHeightSize implements CornerSize
{
    /**
     * Fraction of the height; no range is checked.
     */
    public final float ratio;

    @Override
    public float getCornerSize(RectF bounds) {
        return this.ratio * bounds.height();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof RelativeHeightSize) {
            RelativeHeightSize other = (RelativeHeightSize)o;
            return this.ratio == other.ratio;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Float[] {this.ratio});
    }

    public RelativeHeightSize(float ratio) {
        this.ratio = ratio;
    }
}
