/*
 * Corner size that adds a fixed offset to another corner size and clamps the result at zero.
 * Nested offsets are collapsed at construction, so equality and hashing see only the innermost
 * size and the summed offset.
 */
package unnamed;

import com.google.android.material.shape.CornerSize;

import android.graphics.RectF;

import java.util.Arrays;

public final class OffsetShape implements CornerSize {
    public final CornerSize inner;
    public final float offset;

    public OffsetShape(float offset, CornerSize cornerSize) {
        // Flatten nested offsets into a single one around the innermost size.
        while (cornerSize instanceof OffsetShape) {
            // For example, wrapping OffsetShape(2, s) with offset 3 stores inner s with offset 5.
            offset += ((OffsetShape) cornerSize).offset;
            cornerSize = ((OffsetShape) cornerSize).inner;
        }
        this.inner = cornerSize;
        this.offset = offset;
    }

    @Override
    public float getCornerSize(RectF rectF) {
        // For example, an inner size of 8 with offset -10 gives max(0, -2) = 0.
        return Math.max(0.0f, this.inner.getCornerSize(rectF) + this.offset);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OffsetShape)) {
            return false;
        }
        OffsetShape offsetShape = (OffsetShape) obj;
        if (!this.inner.equals(offsetShape.inner) || this.offset != offsetShape.offset) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return Arrays.hashCode(new Object[]{this.inner, Float.valueOf(this.offset)});
    }
}
