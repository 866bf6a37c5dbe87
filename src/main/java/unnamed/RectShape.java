package unnamed;

import android.annotation.TargetApi;
import android.graphics.Canvas;
import android.graphics.Outline;
import android.graphics.Paint;

/**
 * Fills the bounds as a plain rectangle.
 */
public class RectShape extends BaseShapeDrawable {

    @Override
    public void drawShape(Canvas canvas, Paint paint) {
        canvas.drawRect(bounds, paint);
    }

    @TargetApi(21)
    @Override
    public void applyOutline(Outline outline) {
        outline.setRect(bounds);
    }
}
