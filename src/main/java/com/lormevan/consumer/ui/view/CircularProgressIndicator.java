/*
 * Draws a row of dots (page circles) plus one filled circle that steps forward one dot on every
 * redraw, looping like a progress spinner. init takes colours, sizes, orientation, centering and
 * snap from styled attributes, falling back to resource defaults. onMeasure and onDraw lay the
 * dots along the long axis, which is horizontal when orientation is 0 and vertical otherwise. The
 * first onDraw with animating false posts tickRunnable, which invalidates every 400 ms, and each
 * resulting onDraw advances currentPage. currentPage and animating are therefore shared by
 * drawing, the tick loop, stopAnimation and setVisibility.
 */
package com.lormevan.consumer.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.lormevan.consumer.R;

import unnamed.AppUtils;
import androidx.core.content.ContextCompat;

public class CircularProgressIndicator extends View {

	public final Paint pagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	public final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	public final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public boolean centered;
	/**
	 * True while the tick loop is posted; onDraw starts a new loop only when this is false.
	 */
	public boolean animating;
	/**
	 * Number of dots; measureWidth and onDraw both lay out exactly this many.
	 */
	public int indicatorsCount = 3;
	/**
	 * Index of the dot the filled circle sits on; onDraw advances it after each draw and wraps it
	 * to 0 at indicatorsCount.
	 */
	public int currentPage;
	public int orientation;
	public float radius;
	/**
	 * Fraction of one step added to the filled circle's position when snap is false; when snap is
	 * true, snapIndex replaces currentPage.
	 */
	public float scrollOffset;
	public boolean snap;
	public int snapIndex;

	/**
	 * Invalidates the view, so onDraw runs and advances the filled dot, then reposts itself 400 ms
	 * later. It keeps running until stopAnimation removes it with removeCallbacks.
	 */
	public Runnable tickRunnable = new Runnable() {

		@Override
		public void run() {
			invalidate();

			postDelayed(tickRunnable, 400);
		}
	};

	public CircularProgressIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	/**
	 * In the layout editor it returns before reading anything, leaving radius 0 and the paints at
	 * their defaults. Resource defaults are read first so each styled attribute that is absent
	 * falls back to them, and the TypedArray is recycled only after the last read.
	 */
	public final void init(Context context, AttributeSet attrs) {
		if (isInEditMode())
			return;

		// Load defaults from resources
		final Resources res = getResources();
		final int defaultPageColor = ContextCompat.getColor(context,
				R.color.default_circle_indicator_page_color);
		final int defaultFillColor = ContextCompat.getColor(context,
				R.color.default_circle_indicator_fill_color);
		final int defaultOrientation = res
				.getInteger(R.integer.default_circle_indicator_orientation);
		final int defaultStrokeColor = ContextCompat.getColor(context,
				R.color.default_circle_indicator_stroke_color);
		final float defaultStrokeWidth = res
				.getDimension(R.dimen.default_circle_indicator_stroke_width);
		final float defaultRadius = res
				.getDimension(R.dimen.default_circle_indicator_radius);
		final boolean defaultCentered = res
				.getBoolean(R.bool.default_circle_indicator_centered);
		final boolean defaultSnap = res
				.getBoolean(R.bool.default_circle_indicator_snap);

		// Retrieve styles attributes
		TypedArray a = context.obtainStyledAttributes(attrs,
				R.styleable.CirclePageIndicator, R.attr.vpiCirclePageIndicatorStyle, 0);

		centered = a.getBoolean(R.styleable.CirclePageIndicator_centered, defaultCentered);
		orientation = a.getInt(R.styleable.CirclePageIndicator_android_orientation,
				defaultOrientation);
		pagePaint.setStyle(Paint.Style.FILL);
		pagePaint.setColor(a.getColor(R.styleable.CirclePageIndicator_pageColor,
				defaultPageColor));
		strokePaint.setStyle(Paint.Style.STROKE);
		strokePaint.setColor(a.getColor(R.styleable.CirclePageIndicator_strokeColor,
				defaultStrokeColor));
		strokePaint.setStrokeWidth(a.getDimension(R.styleable.CirclePageIndicator_strokeWidth,
				defaultStrokeWidth));
		fillPaint.setStyle(Paint.Style.FILL);
		fillPaint.setColor(a.getColor(R.styleable.CirclePageIndicator_fillColor, defaultFillColor));
		radius = a.getDimension(R.styleable.CirclePageIndicator_radius, defaultRadius);
		snap = a.getBoolean(R.styleable.CirclePageIndicator_snap, defaultSnap);

		Drawable background = a.getDrawable(R.styleable.CirclePageIndicator_android_background);
		// The background is applied only when the attribute resolves to a drawable.
		if (background != null)
			AppUtils.setViewBackground(this, background);
		a.recycle();
	}

	/**
	 * Length along the dot row. Unless the spec is EXACTLY or there are no dots, it is padding
	 * plus one diameter per dot plus one radius of gap between neighbours plus 1. For example, 3
	 * dots of radius 10 with no padding give 60 + 20 + 1 = 81, capped by specSize under AT_MOST.
	 */
	public final int measureWidth(int measureSpec) {
		int result = 0;
		int specMode = MeasureSpec.getMode(measureSpec);
		int specSize = MeasureSpec.getSize(measureSpec);

		if (specMode == MeasureSpec.EXACTLY || indicatorsCount == 0) {
			// We were told how big to be, or there is nothing to measure
			result = specSize;
		} else {
			// Calculate the width according the views count
			int count = indicatorsCount;
			result = (int) (getPaddingLeft() + getPaddingRight() + (count * 2 * radius)
					+ (count - 1) * radius + 1);
			// Respect AT_MOST value if that was what is called for by
			// measureSpec
			if (specMode == MeasureSpec.AT_MOST)
				result = Math.min(result, specSize);
		}
		return result;
	}

	/**
	 * Thickness across the row: one diameter plus padding plus 1, e.g. 21 for radius 10 and no
	 * padding. It is capped by specSize under AT_MOST and replaced by specSize under EXACTLY.
	 */
	public final int measureHeight(int measureSpec) {
		int result = 0;
		int specMode = MeasureSpec.getMode(measureSpec);
		int specSize = MeasureSpec.getSize(measureSpec);

		if (specMode == MeasureSpec.EXACTLY) {
			// We were told how big to be
			result = specSize;
		} else {
			// Measure the height
			result = (int) (2 * radius + getPaddingTop() + getPaddingBottom() + 1);
			// Respect AT_MOST value if that was what is called for by
			// measureSpec
			if (specMode == MeasureSpec.AT_MOST)
				result = Math.min(result, specSize);
		}
		return result;
	}

	/**
	 * Clearing the flag lets the next onDraw restart the loop, and any pending tick is removed;
	 * exceptions from removeCallbacks are ignored.
	 */
	public void stopAnimation() {
		animating = false;
		try {
			removeCallbacks(tickRunnable);
		} catch (Exception e) {

		}
	}

	public int getFillColor() {
		return fillPaint.getColor();
	}

	public int getIndicatorsCount() {
		return indicatorsCount;
	}

	public int getPageColor() {
		return pagePaint.getColor();
	}

	public int getStrokeColor() {
		return strokePaint.getColor();
	}

	public float getStrokeWidth() {
		return strokePaint.getStrokeWidth();
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		final int count = indicatorsCount;
		// Calculate views bounds
		int paddingLeft;
		int paddingTop;
		int paddingRight;
		int width;
		// For vertical orientation the axes swap: height is the row length, top padding is the
		// leading edge, left padding is the cross-axis offset and bottom padding is the trailing
		// edge.
		if (orientation == 0) {
			width = getWidth();
			paddingLeft = getPaddingLeft();
			paddingTop = getPaddingTop();
			paddingRight = getPaddingRight();
		} else {
			width = getHeight();
			paddingLeft = getPaddingTop();
			paddingTop = getPaddingLeft();
			paddingRight = getPaddingBottom();
		}
		// The step between dot centres is 3*radius, a diameter and one radius of gap, as
		// measureWidth reserves.
		final float spacing = 3 * radius;
		// Centre of the first dot, one radius in from the padding on both axes.
		float shorterSize = paddingTop + radius;
		float longerSize = paddingLeft + radius;

		// Shifts the row by half the free space minus half of count * spacing. For example, width
		// 200 with no padding and 3 dots of radius 10 gives 100 - 45 = 55, putting the centres at
		// 65, 95 and 125.
		if (centered) {
			longerSize += ((width - paddingLeft - paddingRight) / 2.0f) - ((count * spacing)
					/ 2.0f);
		}

		// Shrink the page circles by half the stroke width
		float radius = this.radius;
		// Page circles shrink by half the stroke width, e.g. radius 10 with stroke 2 gives 9,
		// while the filled circle below keeps the full this.radius.
		if (strokePaint.getStrokeWidth() > 0)
			radius -= strokePaint.getStrokeWidth() / 2.0f;

		// Draw the page circles
		for (int i = 0; i < count; i++) {
			float drawLong = longerSize + (i * spacing);
			float dX;
			float dY;
			if (orientation == 0) {
				dX = drawLong;
				dY = shorterSize;
			} else {
				dX = shorterSize;
				dY = drawLong;
			}
			// Page circles are skipped entirely when the page colour is fully transparent.
			if (pagePaint.getAlpha() > 0)
				canvas.drawCircle(dX, dY, radius, pagePaint);
		}

		// Draw the filled circle according to the current scroll
		float shift = (snap ? snapIndex : currentPage) * spacing;
		if (!snap)
			shift += scrollOffset * spacing;
		if (orientation == 0) {
			canvas.drawCircle(longerSize + shift, shorterSize, this.radius, fillPaint);
		} else {
			canvas.drawCircle(shorterSize, longerSize + shift, this.radius, fillPaint);
		}

		// Advances after drawing, so the next frame shows the next dot: with 3 dots the sequence
		// is 0, 1, 2, 0. The modulo divides by count, so count must be non-zero whenever the view
		// draws.
		currentPage = ++currentPage % count;
		if (!animating) {
			// Removing any pending tick before posting keeps only one tick loop running.
			stopAnimation();
			post(tickRunnable);
			animating = true;
		}
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// In vertical orientation the row length is measured against the height spec and the
		// thickness against the width spec.
		if (orientation == 0) {
			setMeasuredDimension(measureWidth(widthMeasureSpec),
					measureHeight(heightMeasureSpec));
		} else {
			setMeasuredDimension(measureHeight(widthMeasureSpec),
					measureWidth(heightMeasureSpec));
		}
	}

	public void setCentered(boolean centered) {
		this.centered = centered;
		invalidate();
	}

	public void setFillColor(int fillColor) {
		fillPaint.setColor(fillColor);
		invalidate();
	}

	/**
	 * Unlike the other setters it neither invalidates nor requests layout, so the new count takes
	 * effect at the next measure or draw.
	 */
	public void setIndicatorsCount(int count) {
		indicatorsCount = count;
	}

	public void setPageColor(int pageColor) {
		pagePaint.setColor(pageColor);
		invalidate();
	}

	public void setRadius(float radius) {
		this.radius = radius;
		invalidate();
	}

	public void setStrokeColor(int strokeColor) {
		strokePaint.setColor(strokeColor);
		invalidate();
	}

	public void setStrokeWidth(float strokeWidth) {
		strokePaint.setStrokeWidth(strokeWidth);
		invalidate();
	}

	@Override
	public void setVisibility(int visibility) {
		// Acts only when the view is not currently visible. Becoming visible clears animating, so
		// the next onDraw restarts the tick loop; staying hidden sets it, which stops onDraw from
		// starting one.
		if (getVisibility() != View.VISIBLE)
			animating = visibility != View.VISIBLE;
		super.setVisibility(visibility);
	}
}
