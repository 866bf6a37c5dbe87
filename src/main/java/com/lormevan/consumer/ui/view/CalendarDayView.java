/*
 * Draws a calendar day cell whose background layers follow custom drawable states: on each draw,
 * drawStateLayers reads getDrawableState, paints a range band, press and highlight circles and a
 * cross, and then the inherited text draws on top. Paints are created lazily and cached in fields,
 * so each colour is resolved once. onSizeChanged sets circleRadius and onRtlPropertiesChanged sets
 * rtl2, which picks the arrow icon. setTopArrowView must be called before the first draw, because
 * drawStateLayers shows or hides that view without a null check.
 */
package com.lormevan.consumer.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.OyoIcon;

import unnamed.IconUtils;
import unnamed.ResourceUtils;
import unnamed.AppUtils2;

public class CalendarDayView extends OyoTextView {

    /**
     * Separate view, set through setTopArrowView, whose visibility and icon drawStateLayers
     * updates on every draw.
     */
    public SimpleIconView topArrowView;
    /**
     * Each Paint field is filled and cached by its lazy getter below and stays null until first
     * use.
     */
    public Paint crossPaint;
    public Paint rangePaint;
    public Paint circleFillPaint;
    public Paint circleStrokePaint;
    /**
     * Half the smaller side of the view, set in onSizeChanged; it is zero until the first size
     * change.
     */
    public int circleRadius;
    /**
     * True only for a right-to-left layout on API 17 and up; it decides which icon id each
     * indicator uses.
     */
    public boolean rtl2;

    public CalendarDayView(Context context, AttributeSet attr) {
        super(context, attr);
    }

    private Paint getCircleFillPaint() {
        if (circleFillPaint == null) {
            circleFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            circleFillPaint.setStyle(Paint.Style.FILL);
            circleFillPaint.setColor(AppUtils2.getCompatColor(getContext(),
                    R.color.colorPrimary));
        }
        return circleFillPaint;
    }

    private Paint getCircleStrokePaint() {
        if (circleStrokePaint == null) {
            circleStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            circleStrokePaint.setStyle(Paint.Style.STROKE);
            circleStrokePaint.setColor(AppUtils2.getCompatColor(getContext(),
                    R.color.colorPrimary));
            circleStrokePaint.setStrokeWidth(AppUtils2.dpToPx(1.0f));
        }
        return circleStrokePaint;
    }

    private Paint getCrossPaint() {
        if (crossPaint == null) {
            crossPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            crossPaint.setColor(AppUtils2.getCompatColor(getContext(),
                    R.color.black_with_opacity_25));
        }
        return crossPaint;
    }

    private Paint getRangePaint() {
        if (rangePaint == null) {
            rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            rangePaint.setStyle(Paint.Style.FILL);
            int color = AppUtils2.getCompatColor(getContext(),
                    R.color.colorPrimary);
            // The range band uses colorPrimary run through applyAlpha with 0.25, while the circles
            // use colorPrimary unchanged.
            color = AppUtils2.applyAlpha(color, 0.25f);
            rangePaint.setColor(color);
        }
        return rangePaint;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The layers are drawn first, so the day text from super.onDraw is painted over them.
        drawStateLayers(canvas);
        super.onDraw(canvas);
    }

    @Override
    public void onRtlPropertiesChanged(int layoutDirection) {
        // LAYOUT_DIRECTION_RTL exists only from API 17, so older devices are treated as
        // left-to-right.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            rtl2 = layoutDirection == View.LAYOUT_DIRECTION_RTL;
        } else {
            rtl2 = false;
        }

        super.onRtlPropertiesChanged(layoutDirection);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Example: a 120 by 80 cell gives a radius of 40, so the circle fits the shorter side.
        int size = Math.min(w, h);
        circleRadius = size / 2;

        super.onSizeChanged(w, h, oldw, oldh);
    }

    public final void drawCross(Canvas canvas) {
        final Paint paint = getCrossPaint();
        // Worked trace for a 120 by 80 cell: size 80, horizontalPadding 40, verticalPadding 20, so
        // the line runs from (40, 20) to (80, 60); a square cell gives zero padding and a
        // corner-to-corner line.
        final int size = Math.min(getMeasuredHeight(), getMeasuredWidth());
        final int horizontalPadding = getMeasuredWidth() - size;
        final int verticalPadding = horizontalPadding / 2;
        canvas.drawLine(horizontalPadding, verticalPadding,
                getMeasuredWidth() - horizontalPadding,
                getMeasuredHeight() - verticalPadding, paint);
    }

    /**
     * Uses the same geometry and paint as drawHighlightCircle: centred in the cell, with the
     * radius from onSizeChanged.
     */
    public final void drawPressedCircle(Canvas canvas) {
        final Paint paint = getCircleFillPaint();
        final int cx = getMeasuredWidth() / 2;
        final int cy = getMeasuredHeight() / 2;
        canvas.drawCircle(cx, cy, circleRadius, paint);
    }

    /**
     * Fills from the cell's horizontal centre to its right edge, used for the first day of a
     * range.
     */
    public final void drawRangeRightHalf(Canvas canvas) {
        final Paint paint = getRangePaint();
        final int x0 = getMeasuredWidth() / 2;
        final int x1 = getMeasuredWidth();
        final int y0 = 0;
        final int y1 = getMeasuredHeight();
        canvas.drawRect(x0, y0, x1 , y1 , paint);
    }

    /**
     * Fills from the left edge to the centre, used for the last day of a range.
     */
    public final void drawRangeLeftHalf(Canvas canvas) {
        final Paint paint = getRangePaint();
        final int x0 = 0;
        final int x1 = getMeasuredWidth() / 2;
        final int y0 = 0;
        final int y1 = getMeasuredHeight();
        canvas.drawRect(x0, y0, x1 , y1 , paint);
    }

    public final void drawRangeFull(Canvas canvas) {
        final Paint paint = getRangePaint();
        final int x0 = 0;
        final int x1 = getMeasuredWidth();
        final int y0 = 0;
        final int y1 = getMeasuredHeight();
        canvas.drawRect(x0, y0, x1 , y1 , paint);
    }

    public final void drawHighlightCircle(Canvas canvas) {
        final Paint paint = getCircleFillPaint();
        final int cx = getMeasuredWidth() / 2;
        final int cy = getMeasuredHeight() / 2;
        canvas.drawCircle(cx, cy, circleRadius, paint);
    }

    /**
     * Collects every state flag first and then draws in a fixed order, so later layers cover
     * earlier ones: range band, press circle, highlight circle, selection circle, cross.
     */
    public final void drawStateLayers(Canvas canvas) {
        boolean rangeFirst = false;
        boolean rangeEnd = false;
        boolean rangeMiddle = false;
        boolean indicatorStart = false;
        boolean indicatorEnd = false;
        boolean pressed = false;
        boolean highlight = false;
        boolean selected = false;
        boolean selectable = false;
        boolean crossed = false;

        // Each matching state id sets its flag, and ids not listed in the switch are ignored.
        final int[] stateSet = getDrawableState();
        for (int i = 0; i < stateSet.length; ++i) {
            switch (stateSet[i]) {
                case R.attr.tsquare_state_range_highlight_first:
                    rangeFirst = true;
                    break;
                case R.attr.tsquare_state_range_highlight_end:
                    rangeEnd = true;
                    break;
                case R.attr.tsquare_state_range_highlight_middle:
                    rangeMiddle = true;
                    break;
                case R.attr.tsquare_state_indicator_start:
                    indicatorStart = true;
                    break;
                case R.attr.tsquare_state_indicator_end:
                    indicatorEnd = true;
                    break;
                case R.attr.tsquare_state_crossed:
                    crossed = true;
                    break;
                case android.R.attr.state_pressed:
                    pressed = true;
                    break;
                case R.attr.tsquare_state_highlighted:
                    highlight = true;
                    break;
                case android.R.attr.state_selected:
                    selected = true;
                    break;
                case R.attr.tsquare_state_selectable:
                    selectable = true;
                    break;

            }
        }

        // draw the range
        if (rangeFirst) {
            // Only one band is drawn: first wins over end, and end wins over middle.
            drawRangeRightHalf(canvas);
        } else if (rangeEnd) {
            drawRangeLeftHalf(canvas);
        } else if (rangeMiddle) {
            drawRangeFull(canvas);
        }

        // The icon is looked up on every draw; its iconId and rtlIconId serve as the two arrow
        // directions.
        OyoIcon oyoIcon = IconUtils.getIcon(1099);
        // draw the indicators
        String codepoint = null;
        // The end indicator takes precedence over the start one. The two pick opposite ids, and
        // rtl2 swaps both, so the arrows mirror in right-to-left layouts.
        if (indicatorEnd) {
            codepoint = ResourceUtils.getIconCode(rtl2 ?
                    oyoIcon.rtlIconId : oyoIcon.iconId);
        } else if (indicatorStart) {
            codepoint = ResourceUtils.getIconCode(!rtl2 ?
                    oyoIcon.rtlIconId : oyoIcon.iconId);
        }


        // With neither indicator set, codepoint stays null and the arrow is hidden with INVISIBLE,
        // which keeps its layout space.
        if (TextUtils.isEmpty(codepoint)) {
            topArrowView.setVisibility(INVISIBLE);
        } else {
            // show the arrow icon above the day

            topArrowView.setVisibility(VISIBLE);
            topArrowView.setIcon(codepoint);
        }

        // draw the highlighted stuff
        if (pressed && selectable) {
            // The press circle needs both pressed and selectable, so pressing a non-selectable day
            // draws nothing.
            drawPressedCircle(canvas);
        }

        if (highlight) {
            drawHighlightCircle(canvas);

        }

        // Selected days get the same circle as highlighted ones, and a day in both states has the
        // circle painted twice.
        if (selected) {
            drawHighlightCircle(canvas);

        }
        //draw the cross
        if (crossed) {
            // The cross is drawn last, so it lies over any circle.
            drawCross(canvas);
        }
    }

    public void setTopArrowView(SimpleIconView
                                        topArrowView) {
        this.topArrowView = topArrowView;
    }
}
