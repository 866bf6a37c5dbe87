/*
 * applyStyle replaces the static RectShapes.roundRectRenderer, so every later user of that field
 * draws through this renderer.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

public class RoundRectStyleSetup extends BaseStyleSetup {
    @Override
    public void applyStyle() {
        RectShapes.roundRectRenderer = new RectShapes.RoundRectRenderer() {
            @Override
            public void render(Canvas canvas, RectF rect, float radius, Paint paint) {
                // The same radius is used for both corner axes.
                canvas.drawRoundRect(rect, radius, radius, paint);
            }
        };
    }
}
