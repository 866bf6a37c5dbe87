package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * A showcase hole the size of the target's bounds, grown by the offset on every side.
 */
public class BorderDrawable implements ShowcaseShape {

    private final Rect bounds = new Rect();

    public BorderDrawable(Rect bounds) {
        this.bounds.set(bounds);
    }

    @Override
    public void draw(Canvas canvas, Paint paint, int centerX, int centerY, int offset) {
        int halfWidth = bounds.width() / 2 + offset;
        int halfHeight = bounds.height() / 2 + offset;
        canvas.drawRect(centerX - halfWidth, centerY - halfHeight, centerX + halfWidth, centerY + halfHeight, paint);
    }

    @Override
    public void setSource(ViewLocator target) {
        bounds.set(target.getBoundsInWindow());
    }

    @Override
    public int getHeight() {
        return bounds.height();
    }
}
