package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * The hole a showcase cuts in its mask around the target, centred on the target.
 */
public interface ShowcaseShape {

    void draw(Canvas canvas, Paint paint, int centerX, int centerY, int offset);

    void setSource(ViewLocator target);

    int getHeight();
}
