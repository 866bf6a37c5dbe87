/*
 * Collects the bar's segment count, colors and spacing, reading them from XML styleable attributes
 * when these are given and otherwise using fixed defaults (5 segments, light gray container, blue
 * fill, 1 dp spacing). The container and fill colors are then replaced by the ones from a
 * SegmentProgressStyle built with the direction and this model.
 */
package com.lormevan.consumer.ui.view.segmented_progress_bar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;

import com.lormevan.consumer.R;

import unnamed.SegmentProgressStyle;

public class PropertiesModel {
    public int segmentCount;
    public int containerColor;
    public int fillColor;
    public int spacing;

    public final Context context;
    public final AttributeSet attributes;

    public PropertiesModel(Context context, AttributeSet attributes, int direction) {
        this.context = context;
        this.attributes = attributes;

        if (attributes != null) {
            // Indices 0 to 3 are read by position, so they must match the order in the
            // SegmentedProgressBar styleable; the TypedArray must be recycled after reading.
            TypedArray ta = context.obtainStyledAttributes(attributes, R.styleable.SegmentedProgressBar, 0, 0);
            segmentCount = ta.getInt(3, 5);
            containerColor = ta.getColor(0, Color.LTGRAY);
            fillColor = ta.getColor(1, Color.BLUE);
            spacing = ta.getDimensionPixelSize(2, dpToPx(1));
            ta.recycle();

        } else {
            segmentCount = 5;
            containerColor = Color.LTGRAY;
            fillColor = Color.BLUE;
            spacing = dpToPx(1);
        }

        // The style receives this partly built model, and its colors override whatever the
        // attributes or defaults set.
        SegmentProgressStyle model = new SegmentProgressStyle(direction, this);
        setContainerColor(model.getModel().containerColor);
        setFillColor(model.getModel().fillColor);
    }

    public final int dpToPx(int dp) {
        // The cast truncates, so at density 2.75, 1 dp becomes 2 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density);
    }

    public final int getContainerColor() {
        return containerColor;
    }

    public final void setContainerColor(int containerColor) {
        this.containerColor = containerColor;
    }

    public final int getFillColor() {
        return fillColor;
    }

    public final void setFillColor(int fillColor) {
        this.fillColor = fillColor;
    }

    public final int getSegmentCount() {
        return segmentCount;
    }

    public final void setSegmentCount(int segmentCount) {
        this.segmentCount = segmentCount;
    }

    public final int getSpacing() {
        return spacing;
    }
}
