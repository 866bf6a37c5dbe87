/*
 * Builds an arc path whose reset start point (0, height·width) is the 180° point of the arc's
 * oval, a square of side 2·height·width, sweeping by rad.
 */
package unnamed;

import com.google.android.material.shape.ShapePath;

public class ArcDrawable2 extends RectDrawer {

    public float progress = -1F;


    @Override
    public void drawAt(ShapePath canvas, float rad, float width, float height) {

        canvas.reset(0, height * width, 180, 180 - rad);

        float radiusY = height * 2 * width;
        canvas.addArc(0, 0, radiusY, radiusY, 180, rad);


    }
}
