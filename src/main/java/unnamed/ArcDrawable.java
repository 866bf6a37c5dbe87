/*
 * Draws one stroked arc that starts at twelve o'clock (-90 degrees) and sweeps sweepAngle degrees
 * clockwise inside a square of side size. The paint and the bounding rectangle are built lazily on
 * first use from strokeWidth and color, so changing those fields later has no effect. The path is
 * reused and rebuilt on every draw, then moved to the drawable's bounds. setSweepAngle does not
 * invalidate the drawable, so a redraw has to be requested separately.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public class ArcDrawable extends Drawable {
    public Paint arcPaint;
    public Path arcPath;
    public RectF arcBounds;
    public float startAngle;
    public float sweepAngle;
    public int size;
    public int strokeWidth;
    public int color;

    public ArcDrawable(int size, int strokeWidth, int color) {
        this.size = size;
        this.strokeWidth = strokeWidth;
        this.color = color;
        this.startAngle = -90;
        this.sweepAngle = 0;
    }

    public final Paint getArcPaint() {
        if (arcPaint == null) {
            arcPaint = new Paint();
            arcPaint.setAntiAlias(true);
            arcPaint.setStyle(Paint.Style.STROKE);
            arcPaint.setStrokeWidth(strokeWidth);
            arcPaint.setColor(color);
        }
        return arcPaint;
    }

    public final RectF getArcBounds() {
        if (arcBounds == null) {
            // The rectangle is inset by half the stroke because a stroke is centred on its path:
            // size 100 with stroke 10 gives (5,5)-(95,95), so the stroke's outer edge touches the
            // square. Integer division turns a stroke of 5 into a padding of 2.
            int padding = strokeWidth / 2;
            arcBounds = new RectF(padding, padding, getSize() - padding, getSize() - padding);
        }
        return arcBounds;
    }

    public int getSize() {
        return size;
    }

    public void setSweepAngle(float angle) {
        this.sweepAngle = angle;
    }

    @Override
    public void draw(Canvas canvas) {
        final Rect bounds = getBounds();
        if (arcPath == null) {
            arcPath = new Path();
        }
        // Clearing the path first keeps the previous frame's arc from piling up under the new one.
        arcPath.reset();
        arcPath.addArc(getArcBounds(), startAngle, sweepAngle);
        // The arc rectangle is in local coordinates from 0,0; only bounds.left and bounds.top move
        // it, and the bounds' width and height are ignored.
        arcPath.offset(bounds.left, bounds.top);
        canvas.drawPath(arcPath, getArcPaint());
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSPARENT;
    }

    /**
     * Alpha and colour filter requests are ignored; the paint keeps the values it was built with.
     */
    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }
}
