/*
 * A Drawable that fills its bounds with an anti-aliased rounded rectangle of one color, with a 20
 * px corner radius. setColor stores the color, and draw applies it to the paint each time.
 * setBounds copies the bounds into a RectF, which draw needs to have run first.
 */
package com.symerel.consumer.widgets;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import androidx.annotation.ColorInt;

public class OyoColorDrawable extends Drawable {

    private Paint paint = new Paint();

    private RectF bounds;

    private int color;

    public OyoColorDrawable() {
        paint.setAntiAlias(true);
    }

    public void setColor(@ColorInt int color) {
        // Only stores the value, so the change appears at the next draw.
        this.color = color;
    }

    @Override
    public void draw(Canvas canvas) {
        paint.setColor(this.color);
        canvas.drawRoundRect(bounds, 20, 20, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        paint.setColorFilter(cf);
    }

    @Override
    public int getOpacity() {
        // Reported as translucent because the rounded corners leave transparent pixels.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(left, top, right, bottom);
        // Kept as a RectF because drawRoundRect takes float bounds.
        this.bounds = new RectF(left, top, right, bottom);
    }
}
