/*
 * Draws a circle centred on the drawable's bounds using the stored radius, and gives the view
 * system an outline that matches it. Both methods read bounds and radius when they are called, so
 * setRadius takes effect on the next draw or outline request.
 */
package unnamed;

import android.annotation.TargetApi;
import android.graphics.Canvas;
import android.graphics.Outline;
import android.graphics.Paint;

/**
 * Draws a circle of the given radius around the center of the bounds.
 */
public class CircleDrawable extends BaseShapeDrawable {
    public float radius;

    public void setRadius(float radius) {
        this.radius = radius;
    }

    @Override
    public void drawShape(Canvas canvas, Paint paint) {
        //draw circles
        canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), radius, paint);
    }

    @TargetApi(21)
    @Override
    public void applyOutline(Outline outline) {
        // The edges are cut to int before being passed on, so fractional values drop their
        // decimals. For example, with centre (50.5, 50.5) and radius 10 the oval is (40, 40, 60,
        // 60).
        outline.setOval((int) (bounds.exactCenterX() - radius),
                (int) (bounds.exactCenterY() - radius),
                (int) (bounds.exactCenterX() + radius),
                (int) (bounds.exactCenterY() + radius));
    }
}
