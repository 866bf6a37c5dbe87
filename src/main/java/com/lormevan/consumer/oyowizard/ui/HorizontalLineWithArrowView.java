/*
 * Draws a 1dp line along the view's top edge with a downward V notch. The notch's left point sits
 * at a configurable fraction of the width, and its span is always 5% of the width. The constructor
 * reads the color and fraction and builds the shared Paint. onMeasure stores the width that onDraw
 * uses for every coordinate, so the shape scales with the view.
 */
package com.lormevan.consumer.oyowizard.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.lormevan.consumer.R;

import unnamed.AppUtils2;
import unnamed.ResourceUtils;

/**
 * A view which shows a horizontal line with an arrow.
 * Arrow starts at {@link #mArrowFraction} of view width.
 */
public class HorizontalLineWithArrowView extends View {

    public float mArrowFraction;
    public int mLineColor;
    public Paint mPaint;
    public int mWidth = 0;
    public int mHeight = AppUtils2.dpToPx(20.0f);

    public HorizontalLineWithArrowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public final void readAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context
                .obtainStyledAttributes(attrs, R.styleable.HorizontalLineWithArrowView);
        if (typedArray != null) {
            try {
                // Attribute index 1 is the line color, falling back to the line_with_arrow_color
                // resource; index 0 is the arrow's start fraction, which defaults to 0.05.
                mLineColor = typedArray.getColor(1,
                        ResourceUtils.getColor(R.color.line_with_arrow_color));
                mArrowFraction = typedArray
                        .getFloat(0, 0.05f);
            } finally {
                typedArray.recycle();
            }
        }
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(mLineColor);
        mPaint.setStrokeWidth(AppUtils2.dpToPx(1.0f));
    }

    @Override public void onDraw(Canvas canvas) {
        float lineStart = 0;
        float lineEnd = mWidth;
        // For a 400px width and fraction 0.05, the notch runs from x=20 to x=40 with its tip at
        // (30, 10), since the depth is half the 20px span.
        float arrowStart = mWidth * mArrowFraction;
        float arrowSide = mWidth * 0.05f;
        float arrowheight = arrowSide / 2;
        float arrowTip = arrowStart + arrowSide / 2;
        float arrowEnd = arrowStart + arrowSide;

        canvas.drawLine(lineStart, 0, arrowStart, 0, mPaint);
        canvas.drawLine(arrowStart, 0, arrowTip, arrowheight, mPaint);
        canvas.drawLine(arrowTip, arrowheight, arrowEnd, 0, mPaint);
        canvas.drawLine(arrowEnd, 0, lineEnd, 0, mPaint);
    }

    @Override public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The spec's size is taken whatever its mode, and the height follows from it, so any
        // layout height is ignored; a 400px width gives round(0.866 × 20) = 17px, deep enough for
        // the 10px notch.
        mWidth = MeasureSpec.getSize(widthMeasureSpec);
        // height of an equilateral triangle whose side is the arrow's side
        mHeight = Math.round((float) Math.sqrt(3.0) / 2.0f * (mWidth * 0.05f));
        setMeasuredDimension(mWidth, mHeight);
    }
}
