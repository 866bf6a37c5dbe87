/*
 * Draws a row or column of equal filled circles, centred in the view. readAttributes sets the
 * colour, count, radius, spacing and orientation once; an orientation of 1 means vertical and any
 * other value means horizontal. getExpectedWidth and getExpectedHeight give the size the dots
 * need, and both onMeasure and onDraw use them, the second to centre the dots.
 */
package com.lormevan.consumer.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.lormevan.consumer.R;

import unnamed.AppUtils;

public class DotsView extends View {
    public int dotColor;
    public int dotCount;
    public int dotRadius;
    public int dotSpacing;
    public int orientation;
    public Paint dotPaint;

    public DotsView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        readAttributes(context, attributeSet);
    }

    public final void readAttributes(Context context, AttributeSet attributeSet) {
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.DotsView);
        if (obtainStyledAttributes != null) {
            try {
                // Defaults are three dots, a 2.5 dp radius, spacing equal to the radius, and
                // horizontal orientation.
                this.dotCount = obtainStyledAttributes.getInt(1, 3);
                this.dotColor = obtainStyledAttributes
                        .getColor(0, AppUtils.getCompatColor(context, R.color.black_with_opacity_20));
                this.dotRadius = obtainStyledAttributes.getDimensionPixelOffset(3,
                        AppUtils.dpToPx(2.5f));
                this.dotSpacing = obtainStyledAttributes.getDimensionPixelSize(2, this.dotRadius);
                this.orientation = obtainStyledAttributes.getInt(4, 0);
            } finally {
                obtainStyledAttributes.recycle();
            }
        }
        // Flag 1 is Paint.ANTI_ALIAS_FLAG, which smooths the circle edges.
        this.dotPaint = new Paint(1);
        this.dotPaint.setStyle(Paint.Style.FILL);
        this.dotPaint.setColor(this.dotColor);
    }

    @Override // android.view.View
    public void onDraw(Canvas canvas) {
        // drawCircle takes the centre, so drawing starts at the leftover margin plus one radius.
        // Example: width 100, expected width 40 and radius 5 give x = 35; with spacing 5 the step
        // is 15, so the centres are 35, 50 and 65, leaving 30 px free on each side.
        int x = ((getWidth() - getExpectedWidth()) / 2) + this.dotRadius;
        int y = ((getHeight() - getExpectedHeight()) / 2) + this.dotRadius;
        int yStep = (this.dotRadius * 2) + this.dotSpacing;
        // Only one axis advances: x when horizontal, y when vertical.
        int xStep = this.orientation == 1 ? 0 : yStep;
        if (this.orientation != 1) {
            yStep = 0;
        }
        for (int i = 0; i < this.dotCount; i++) {
            canvas.drawCircle((float) x, (float) y, (float) this.dotRadius, this.dotPaint);
            x += xStep;
            y += yStep;
        }
    }

    private int getExpectedWidth() {
        if (this.orientation == 1) {
            return this.dotRadius * 2;
        }
        int count = this.dotCount;
        // For example, three dots of radius 5 and spacing 5 give 3 * 10 + 2 * 5 = 40.
        return (count * this.dotRadius * 2) + ((count - 1) * this.dotSpacing);
    }

    private int getExpectedHeight() {
        if (this.orientation == 1) {
            int count = this.dotCount;
            return (count * this.dotRadius * 2) + ((count - 1) * this.dotSpacing);
        }
        return this.dotRadius * 2;
    }

    @Override // android.view.View
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize keeps the expected size unless the parent fixes the size or caps it lower.
        setMeasuredDimension(View.resolveSize(getExpectedWidth(), widthMeasureSpec),
                View.resolveSize(getExpectedHeight(), heightMeasureSpec));
    }

    public void setDotColor(int color) {
        // Only the paint changes; dotColor keeps the attribute value.
        this.dotPaint.setColor(color);
        invalidate();
    }
}
