package com.lormevan.consumer.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

/**
 * A code entry field drawn as itemCount boxes of itemSize, itemSpacing apart, one digit in each. With
 * showAsPin the boxes stand apart; without it they join into one strip. An invalid code draws the
 * boxes red.
 */
public class PinView extends OyoEditText {

    public int itemCount = 4;
    public int itemSize;
    public int itemSpacing;
    public boolean showAsPin = true;
    public boolean invalid;

    public final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF box = new RectF();

    public PinView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        itemSize = (int) (40 * density);
        itemSpacing = (int) (12 * density);
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setCursorVisible(false);
        setBackground(null);
        applyLength();
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
        applyLength();
        requestLayout();
    }

    public void setItemSize(int itemSize) {
        this.itemSize = itemSize;
        requestLayout();
    }

    public void setItemSpacing(int itemSpacing) {
        this.itemSpacing = itemSpacing;
        requestLayout();
    }

    public void setShowAsPin(boolean showAsPin) {
        this.showAsPin = showAsPin;
        invalidate();
    }

    public void setInvalid(boolean invalid) {
        this.invalid = invalid;
        invalidate();
    }

    private void applyLength() {
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(itemCount)});
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = itemCount * itemSize + Math.max(0, itemCount - 1) * itemSpacing
                + getPaddingLeft() + getPaddingRight();
        int height = itemSize + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    public void onDraw(Canvas canvas) {
        boxPaint.setColor(invalid ? Color.RED : Color.GRAY);
        textPaint.setColor(getCurrentTextColor());
        textPaint.setTextSize(getTextSize());
        Editable text = getText();
        int length = text == null ? 0 : text.length();
        float top = getPaddingTop();
        for (int i = 0; i < itemCount; i++) {
            float left = getPaddingLeft() + i * (itemSize + (showAsPin ? itemSpacing : 0));
            box.set(left, top, left + itemSize, top + itemSize);
            if (showAsPin || i == 0) {
                canvas.drawRect(box, boxPaint);
            } else {
                canvas.drawLine(box.left, box.top, box.right, box.top, boxPaint);
                canvas.drawLine(box.left, box.bottom, box.right, box.bottom, boxPaint);
                canvas.drawLine(box.right, box.top, box.right, box.bottom, boxPaint);
            }
            if (i < length) {
                float baseline = box.centerY() - (textPaint.descent() + textPaint.ascent()) / 2;
                canvas.drawText(String.valueOf(text.charAt(i)), box.centerX(), baseline, textPaint);
            }
        }
    }
}
