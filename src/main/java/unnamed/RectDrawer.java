package unnamed;

import android.graphics.RectF;

public class RectDrawer {

    /**
     * The size comes from sizeProvider for the given rectangle, then drawing is passed on to
     * drawAt.
     */
    public void drawRect(DrawTarget target, float first, float second, RectF rectF, SizeProvider sizeProvider) {
        drawAt(target, first, second, sizeProvider.getSize(rectF));
    }

    public void drawAt(DrawTarget target, float first, float second, float size) {
        throw null;
    }
}
