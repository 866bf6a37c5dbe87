/*
 * Gives a corner size that ignores the shape bounds and always returns the fixed size passed in;
 * two instances are equal when their sizes compare equal with ==, and the hash is built from that
 * same size.
 */
package unnamed;

import android.graphics.RectF;

import com.google.android.material.shape.CornerSize;

import java.util.Arrays;

/**
 * A CornerSize that returns the given size value.
 */
public final class AbsoluteCornerSize implements CornerSize {

    public final float size;

    public AbsoluteCornerSize(float size) {
        this.size = size;
    }

    @Override
    public float getCornerSize(RectF bounds) {
        return size;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AbsoluteCornerSize)) {
            return false;
        }

        AbsoluteCornerSize that = (AbsoluteCornerSize) o;

        return size == that.size;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[] {size});
    }
}
