/*
 * Material shape drawable that erases a rectangle from its own fill. draw opens a layer, paints
 * the shape, paints the rectangle with a DST_OUT paint so those pixels turn transparent, then
 * closes the layer. When the callback is a View, the view is switched to a hardware layer instead
 * of saving a canvas layer, and restoreLayer restores the canvas only in the other case, so both
 * calls must see the same callback. setCutout invalidates only when the bounds actually change.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;

public class CutoutDrawable extends MaterialShapeDrawable {
    /**
     * Save count from saveLayer, read by restoreLayer; it is set only when the callback is not a
     * View.
     */
    public int restoreToCount;
    public final Paint paint;
    public final RectF rectF;

    public CutoutDrawable() {
        this((ShapeAppearanceModel) null);
    }

    public CutoutDrawable(ShapeAppearanceModel shapeAppearanceModel) {
        super(shapeAppearanceModel == null ? new ShapeAppearanceModel() : shapeAppearanceModel);
        // Flag 1 is Paint.ANTI_ALIAS_FLAG; the paint must exist before initPaint configures it.
        this.paint = new Paint(1);
        initPaint();
        this.rectF = new RectF();
    }

    public final void initPaint() {
        this.paint.setStyle(Paint.Style.FILL_AND_STROKE);
        this.paint.setColor(-1);
        // DST_OUT erases the cutout area from what was drawn underneath
        this.paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
    }

    public boolean hasArea() {
        return !this.rectF.isEmpty();
    }

    @Override
    public void draw(Canvas canvas) {
        beginLayer(canvas);
        // Order matters: the shape has to be in the layer before the cutout rectangle erases part
        // of it.
        super.draw(canvas);
        canvas.drawRect(this.rectF, this.paint);
        restoreLayer(canvas);
    }

    public void setCutout(float f, float f2, float f3, float f4) {
        RectF rectF2 = this.rectF;
        // Exact float comparison skips invalidation when the same bounds are set again.
        if (f != rectF2.left || f2 != rectF2.top || f3 != rectF2.right || f4 != rectF2.bottom) {
            rectF2.set(f, f2, f3, f4);
            invalidateSelf();
        }
    }

    public void setCutout(RectF rectF2) {
        setCutout(rectF2.left, rectF2.top, rectF2.right, rectF2.bottom);
    }

    /**
     * An all-zero rectangle is empty, so hasArea returns false and the drawn cutout covers
     * nothing.
     */
    public void cutoutOutEverything() {
        setCutout(0.0f, 0.0f, 0.0f, 0.0f);
    }

    public final void beginLayer(Canvas canvas) {
        Drawable.Callback callback = getCallback();
        if (isViewCallback(callback)) {
            // a hardware layer on the hosting view keeps the cutout from punching through the window
            View view = (View) callback;
            // 2 is View.LAYER_TYPE_HARDWARE; the type is set only if not already hardware.
            if (view.getLayerType() != 2) {
                view.setLayerType(2, (Paint) null);
            }
        } else {
            saveCanvasLayer(canvas);
        }
    }

    public final void saveCanvasLayer(Canvas canvas) {
        if (Build.VERSION.SDK_INT >= 21) {
            this.restoreToCount = canvas.saveLayer(0.0f, 0.0f, (float) canvas.getWidth(), (float) canvas.getHeight(), (Paint) null);
        } else {
            // Below API 21 the overload with flags is used; 31 is Canvas.ALL_SAVE_FLAG.
            this.restoreToCount = canvas.saveLayer(0.0f, 0.0f, (float) canvas.getWidth(), (float) canvas.getHeight(), (Paint) null, 31);
        }
    }

    public final void restoreLayer(Canvas canvas) {
        if (!isViewCallback(getCallback())) {
            canvas.restoreToCount(this.restoreToCount);
        }
    }

    public final boolean isViewCallback(Drawable.Callback callback) {
        return callback instanceof View;
    }
}
