/*
 * Paints soft shadow pieces: drawCorner fills a pie slice with a radial gradient and drawEdge
 * fills a strip with a linear gradient, each through a caller's Matrix inside save() and
 * restore(). setShadowColors derives three colors from one into shadowAlpha, shadowBlur and
 * shadowOffset, which both methods load into the gradient color arrays. Those arrays and their
 * stops are static, so every instance shares them and each draw call rewrites them. Both draw
 * methods can change the RectF passed in.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;

public class ShadowPainter {

    public final Path arcPath = new Path();
    public final static int[] linearColors = new int[3];
    public final static float[] linearStops = new float[]{0.0f, 0.5f, 1.0f};
    public final static int[] radialColors = new int[4];
    /**
     * Index 0 stays 0; drawCorner rewrites indexes 1 and 2 on every call.
     */
    public final static float[] radialStops = new float[]{0.0f, 0.0f, 0.5f, 1.0f};
    public Paint clipPaint = new Paint();
    public final Paint cornerPaint;
    public final Paint edgePaint;
    public final Paint fillPaint = new Paint();
    public int shadowAlpha;
    public int shadowBlur;
    public int shadowOffset;

    public ShadowPainter() {
        this(-16777216);
    }

    public ShadowPainter(int color) {
        setShadowColors(color);

        this.clipPaint.setColor(0);
        this.cornerPaint = new Paint(4);
        this.cornerPaint.setStyle(Paint.Style.FILL);
        this.edgePaint = new Paint(this.cornerPaint);
    }

    public void setShadowColors(int color) {
        this.shadowAlpha = ColorHelper.withAlpha(color, 68);
        this.shadowBlur = ColorHelper.withAlpha(color, 20);
        this.shadowOffset = ColorHelper.withAlpha(color, 0);
        this.fillPaint.setColor(this.shadowAlpha);
    }

    public Paint getFillPaint() {
        return this.fillPaint;
    }

    public void drawCorner(final Canvas canvas, final Matrix matrix, final RectF oval,
                           final int shadowSize, final float startAngle, final float sweepAngle) {

        boolean negativeSweep = false;
        if (sweepAngle < 0.0f) {
            negativeSweep = true;
        }

        final Path arcPath;
        // A negative sweep keeps whatever path arcPath last held, leaves the oval as passed and
        // skips the clip, with the colors in reverse order.
        if (negativeSweep) {
            radialColors[0] = 0;
            radialColors[1] = this.shadowOffset;
            radialColors[2] = this.shadowBlur;
            radialColors[3] = this.shadowAlpha;
            arcPath = this.arcPath;
        } else {
            this.arcPath.rewind();
            this.arcPath.moveTo(oval.centerX(), oval.centerY());
            this.arcPath.arcTo(oval, startAngle, sweepAngle);
            this.arcPath.close();
            // The oval grows by shadowSize on each side, so the gradient covers the ring outside
            // the pie. A 20-wide oval with shadowSize 5 becomes 30 wide, radius 15.
            oval.inset(-shadowSize, -shadowSize);
            radialColors[0] = 0;
            radialColors[1] = this.shadowAlpha;
            radialColors[2] = this.shadowBlur;
            radialColors[3] = this.shadowOffset;
            arcPath = this.arcPath;
        }

        float radiusSize = oval.width() / 2.0f;
        // An empty or inverted oval draws nothing.
        if (radiusSize <= 0.0f) {
            return;
        }

        // Fraction of the radius where the inner edge lies: 1 - 5 / 15 = 0.667 in the example
        // above, and the next stop lands halfway to the rim at 0.833.
        float s3 = 1.0f - (((float) shadowSize) / radiusSize);

        radialStops[1] = s3;
        radialStops[2] = s3 + ((1.0f - s3) / 2.0f);

        this.cornerPaint.setShader(
                new RadialGradient(
                        oval.centerX(), oval.centerY(), radiusSize,
                        radialColors, radialStops, Shader.TileMode.CLAMP
                )
        );
        canvas.save();
        canvas.concat(matrix);
        if (!negativeSweep) {
            // Clipping out the inner pie keeps the shadow to the ring only.
            canvas.clipPath(arcPath, Region.Op.DIFFERENCE);
            canvas.drawPath(arcPath, this.clipPaint);
        }
        canvas.drawArc(oval, startAngle, sweepAngle, true, this.cornerPaint);
        canvas.restore();
    }

    public void drawEdge(final Canvas canvas, final Matrix matrix, final RectF rect,
                         final int shadowSize) {
        // The strip grows down by shadowSize and then moves up by it: top 0, bottom 10 and
        // shadowSize 4 give top -4, bottom 10. It is shaded from shadowOffset at the top to
        // shadowAlpha at the bottom.
        rect.bottom += (float) shadowSize;
        rect.offset(0.0f, (float) (-shadowSize));
        linearColors[0] = this.shadowOffset;
        linearColors[1] = this.shadowBlur;
        linearColors[2] = this.shadowAlpha;
        this.edgePaint.setShader(
                new LinearGradient(
                        rect.left, rect.top, rect.left, rect.bottom,
                        linearColors, linearStops, Shader.TileMode.CLAMP
                )
        );
        canvas.save();
        canvas.concat(matrix);
        canvas.drawRect(rect, this.edgePaint);
        canvas.restore();
    }
}
