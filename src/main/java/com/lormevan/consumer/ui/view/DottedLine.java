/*
 * Draws a horizontal dashed stroke across the vertical centre of the view. The dash length comes
 * in dp from an XML attribute and is used for both dash and gap; setDottedWith can replace it
 * later. The colour and the 2 dp stroke width are fixed.
 */
package com.lormevan.consumer.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.lormevan.consumer.R;

import unnamed.AppUtils;
import unnamed.ResourceUtils;

public class DottedLine extends View {
    public Paint linePaint;

    public DottedLine(Context context) {
        this(context, null);
    }

    public DottedLine(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DottedLine(final Context context, final AttributeSet attrs,
            final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint(context, attrs);
    }

    public final void initPaint(Context context, AttributeSet set) {
        linePaint = new Paint();
        TypedArray a = context.obtainStyledAttributes(set, R.styleable.DottedLine);
        float DASH_SPACE = 5;
        if (a != null) {
            try {
                // Reads index 0 of R.styleable.DottedLine as a float in dp; if the attribute is
                // absent, the 5 dp default stays.
                DASH_SPACE = a.getFloat(0, DASH_SPACE);
            } catch (Exception e) {

            } finally {
                a.recycle();
            }
        } else {
            // Without a TypedArray, the dash and the gap both become zero.
            DASH_SPACE = 0;
        }
        linePaint.setColor(ResourceUtils.getColor(R.color.warm_grey_opacity_20));
        linePaint.setStrokeWidth(AppUtils.dpToPx(2));
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setPathEffect(new DashPathEffect(
                new float[]{AppUtils.dpToPx(DASH_SPACE), AppUtils.dpToPx(DASH_SPACE)}, 0));
        // Draws through a software layer, so the dash effect is applied when the line is rendered.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Height is halved with integer division and then used as the float y of the line.
        canvas.drawLine(0, getHeight() / 2, getWidth(), getHeight() / 2, linePaint);
    }

    public void setDottedWith(float width) {
        // The width is in dp, like the attribute; invalidate redraws the line with the new
        // pattern.
        linePaint.setPathEffect(new DashPathEffect(new float[]{AppUtils.dpToPx(width),
                AppUtils.dpToPx(width)}, 0));
        invalidate();
    }
}
