/*
 * Draws a row of equal-width bars as a step progress indicator, with completed bars in one colour
 * and remaining bars in another. The bar count and gap come from XML attributes, and the row is
 * built by a posted rebuildBars call. After that, advance and retreat move the boundary one bar at
 * a time. currentBar counts the completed bars and is also the index of the next bar to paint.
 */
package com.lormevan.consumer.ui.view;

import androidx.core.content.ContextCompat;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.lormevan.consumer.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppUtils2;
import unnamed.CollectionUtils3;
import unnamed.DrawableUtils;

public final class BarsView extends LinearLayout {
    public final List<View> bars = new ArrayList<>();
    public int gapSize = AppUtils2.dpToPx(4.0F);
    public int currentBar = 1;

    public BarsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        int barsCount = 0;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BarsView);

        try {
            // Indexes 0 and 1 are positions within R.styleable.BarsView; missing attributes keep
            // the defaults of 0 bars and a 4dp gap.
            barsCount = typedArray.getInt(0, barsCount);
            gapSize = (int) typedArray.getDimension(1, gapSize);
        } finally {
            typedArray.recycle();
        }

        // bars are built once the view is attached and laid out
        final int count = barsCount;
        this.post(() -> rebuildBars(count));
    }

    public final void rebuildBars(int count) {
        this.removeAllViews();
        this.bars.clear();

        for (int index = 0; index < count; ++index) {
            View bar = new View(this.getContext());
            this.paintBar(bar, false);
            // Zero width with weight 1 and MATCH_PARENT height gives every bar an equal share of
            // the row's width.
            LayoutParams params = new LayoutParams(0, -1, 1.0F);
            // Half the gap on each side puts a full gap between neighbours: with a 4dp gap, two
            // bars sit 4dp apart and the outer edges are inset 2dp.
            params.setMargins(this.getGapSize() / 2, 0, this.getGapSize() / 2, 0);
            this.addView(bar, (android.view.ViewGroup.LayoutParams) params);
            this.bars.add(bar);
        }

        // A null result is skipped, so the first bar is painted only when one was built.
        View firstBar = CollectionUtils3.getOrNull(this.bars, 0);
        if (firstBar != null) {
            this.paintBar(firstBar, true);
        }

        this.currentBar = 1;
        this.invalidate();
    }

    public final void advance() {
        View bar = CollectionUtils3.getOrNull(this.bars, this.currentBar);
        if (bar != null) {
            this.paintBar(bar, true);
        }

        // Example with 3 bars: from 1, advance paints index 1 and sets 2, then paints index 2 and
        // sets 3; further calls are held at 3 by the min against bars.size().
        this.currentBar = Math.min(this.currentBar + 1, this.bars.size());
    }

    public final void retreat() {
        View bar = CollectionUtils3.getOrNull(this.bars, this.currentBar - 1);
        // With currentBar 3, retreat repaints index 2 as remaining and sets 2.
        if (bar != null && this.currentBar > 1) {
            this.paintBar(bar, false);
        }

        // Floor of 1 keeps the first bar always completed; retreat never un-paints index 0.
        this.currentBar = Math.max(this.currentBar - 1, 1);
    }

    public final void paintBar(View view, boolean completed) {
        if (completed) {
            view.setBackgroundColor(ContextCompat.getColor(view.getContext(), R.color.bars_view_done));
        } else {
            view.setBackgroundColor(ContextCompat.getColor(view.getContext(), R.color.bars_view_left));
        }
    }

    public final int getGapSize() {
        return this.gapSize;
    }

    /**
     * The gap is only read when rebuildBars sets margins, so a new value applies only to bars
     * built afterwards.
     */
    public final void setGapSize(int gapSize) {
        this.gapSize = gapSize;
    }
}
