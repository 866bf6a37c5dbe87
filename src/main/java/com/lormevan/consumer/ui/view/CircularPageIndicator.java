package com.lormevan.consumer.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * A row of dots under a pager, the current page's dot filled. A pager that repeats its pages tells the
 * real page count, and positions are counted modulo it.
 */
public class CircularPageIndicator extends View implements ViewPager.OnPageChangeListener {

    public int realPageCount;
    public int currentPage;
    public final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final float radius;

    public CircularPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = 3 * getResources().getDisplayMetrics().density;
        fillPaint.setColor(Color.WHITE);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(Color.LTGRAY);
        strokePaint.setStrokeWidth(radius / 3);
    }

    public void setRealPageCount(int realPageCount) {
        this.realPageCount = realPageCount;
        requestLayout();
        invalidate();
    }

    public void setFillColor(int color) {
        fillPaint.setColor(color);
        invalidate();
    }

    public void setViewPager(OyoViewPager viewPager, int initialPosition) {
        viewPager.addOnPageChangeListener(this);
        onPageSelected(initialPosition);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) (realPageCount * radius * 4) + getPaddingLeft() + getPaddingRight();
        int height = (int) (radius * 2 + strokePaint.getStrokeWidth() * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    public void onDraw(Canvas canvas) {
        float totalWidth = realPageCount * radius * 4;
        float startX = (getWidth() - totalWidth) / 2 + radius * 2;
        float centerY = getHeight() / 2f;
        for (int i = 0; i < realPageCount; i++) {
            float centerX = startX + i * radius * 4;
            if (i == currentPage) {
                canvas.drawCircle(centerX, centerY, radius, fillPaint);
            }
            canvas.drawCircle(centerX, centerY, radius, strokePaint);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        currentPage = realPageCount > 0 ? position % realPageCount : 0;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
