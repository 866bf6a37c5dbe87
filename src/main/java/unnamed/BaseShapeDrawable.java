package unnamed;

import android.annotation.TargetApi;
import android.graphics.Canvas;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * A shape that ShapeDelegate keeps for its current bounds: it draws itself with the paint it is
 * given and gives the outline of what it draws.
 */
public abstract class BaseShapeDrawable {
    public final Rect bounds = new Rect();

    public void setBounds(Rect bounds) {
        this.bounds.set(bounds);
    }

    public void draw(Canvas canvas, Paint paint) {
        drawShape(canvas, paint);
    }

    @TargetApi(21)
    public void getOutline(Outline outline) {
        applyOutline(outline);
    }

    public abstract void drawShape(Canvas canvas, Paint paint);

    @TargetApi(21)
    public abstract void applyOutline(Outline outline);
}
