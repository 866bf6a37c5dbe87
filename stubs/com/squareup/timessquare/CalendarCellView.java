/*
 * Stand-in for the calendar library's day cell view (the app uses a modified times-square calendar
 * that no registry serves): shows the day number and draws its state as colours.
 */
package com.squareup.timessquare;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class CalendarCellView extends FrameLayout {

    private static final int COLOR_SELECTED = Color.parseColor("#D11E2D");
    private static final int COLOR_RANGE = Color.parseColor("#FBE3E5");
    private static final int COLOR_TEXT = Color.parseColor("#333333");
    private static final int COLOR_DISABLED = Color.parseColor("#BBBBBB");

    private TextView dayOfMonthTextView;
    private boolean selectable = true;
    private boolean currentMonth = true;
    private boolean crossed;
    private a.a_2 indicatorState = a.a_2.NONE;
    private a.b rangeState = a.b.NONE;

    public CalendarCellView(Context context) {
        this(context, null);
    }

    public CalendarCellView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Takes the day text from the layout inflated into this cell, or adds one when there is none. */
    public void a() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof TextView) {
                dayOfMonthTextView = (TextView) child;
                return;
            }
        }
        TextView text = new TextView(getContext());
        text.setGravity(Gravity.CENTER);
        text.setMinHeight((int) (40 * getResources().getDisplayMetrics().density));
        addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        dayOfMonthTextView = text;
    }

    public TextView getDayOfMonthTextView() {
        if (dayOfMonthTextView == null) {
            a();
        }
        return dayOfMonthTextView;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
        applyState();
    }

    public boolean isSelectable() {
        return selectable;
    }

    public void setCurrentMonth(boolean currentMonth) {
        this.currentMonth = currentMonth;
        applyState();
    }

    public void setIndicatorState(a.a_2 indicatorState) {
        this.indicatorState = indicatorState;
        applyState();
    }

    public void setRangeHighlightState(a.b rangeState) {
        this.rangeState = rangeState;
        applyState();
    }

    public void setCrossed(boolean crossed) {
        this.crossed = crossed;
        applyState();
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        applyState();
    }

    private void applyState() {
        TextView text = getDayOfMonthTextView();
        boolean ends = isSelected() || indicatorState != a.a_2.NONE
                || rangeState == a.b.FIRST || rangeState == a.b.LAST;
        int background = Color.TRANSPARENT;
        if (!currentMonth) {
            background = Color.TRANSPARENT;
        } else if (ends) {
            background = COLOR_SELECTED;
        } else if (rangeState == a.b.MIDDLE) {
            background = COLOR_RANGE;
        }
        setBackgroundColor(background);
        text.setVisibility(currentMonth ? VISIBLE : INVISIBLE);
        text.setTextColor(ends && currentMonth ? Color.WHITE : selectable ? COLOR_TEXT : COLOR_DISABLED);
        int flags = text.getPaintFlags();
        text.setPaintFlags(crossed ? flags | Paint.STRIKE_THRU_TEXT_FLAG : flags & ~Paint.STRIKE_THRU_TEXT_FLAG);
    }
}
