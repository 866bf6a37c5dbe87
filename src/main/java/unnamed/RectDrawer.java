/*
 * Resolves a corner size for the given bounds through CornerSize.getCornerSize and passes it, with
 * the two coordinates, to drawAt on the target ShapePath.
 */
package unnamed;

import android.graphics.RectF;

import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.ShapePath;

public class RectDrawer {

    public void drawRect(ShapePath target, float first, float second, RectF rectF, CornerSize sizeProvider) {
        drawAt(target, first, second, sizeProvider.getCornerSize(rectF));
    }

    public void drawAt(ShapePath target, float first, float second, float size) {
        throw null;
    }
}
