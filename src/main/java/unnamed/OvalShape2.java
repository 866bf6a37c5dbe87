package unnamed;

import android.annotation.TargetApi;
import android.graphics.Canvas;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * An oval inscribed in the bounds.
 */
public class OvalShape2 extends BaseShapeDrawable {
    private final RectF rect = new RectF();

    @Override
    public void drawShape(Canvas canvas, Paint paint) {
        rect.set(bounds);
        canvas.drawOval(rect, paint);
    }

    @TargetApi(21)
    @Override
    public void applyOutline(Outline outline) {
        outline.setOval(bounds);
    }
}
