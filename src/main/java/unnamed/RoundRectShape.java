package unnamed;

import android.annotation.TargetApi;
import android.graphics.Canvas;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * A rectangle over the bounds with one corner radius, or with the eight radii (x and y of each
 * corner, from the top left clockwise) that ShapeDelegate computes per corner.
 */
public class RoundRectShape extends BaseShapeDrawable {
    public float radius;
    public float[] radii;
    private final RectF rect = new RectF();
    private final Path path = new Path();

    public void setRadius(float radius) {
        this.radius = radius;
        this.radii = null;
    }

    public void setRadii(float[] radii) {
        this.radii = radii;
    }

    @Override
    public void drawShape(Canvas canvas, Paint paint) {
        rect.set(bounds);
        if (radii == null) {
            canvas.drawRoundRect(rect, radius, radius, paint);
        } else {
            canvas.drawPath(cornerPath(), paint);
        }
    }

    @TargetApi(21)
    @Override
    public void applyOutline(Outline outline) {
        if (radii == null) {
            outline.setRoundRect(bounds, radius);
        } else {
            rect.set(bounds);
            outline.setConvexPath(cornerPath());
        }
    }

    private Path cornerPath() {
        path.reset();
        path.addRoundRect(rect, radii, Path.Direction.CW);
        return path;
    }
}
