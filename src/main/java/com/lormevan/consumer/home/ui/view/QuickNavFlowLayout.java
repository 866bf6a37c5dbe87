/*
 * Places children in the rows FlowLayout has computed, with an optional cap on how many rows show,
 * read from the QuickNavFlowLayout styleable. onLayout drops empty rows, lays out each child of
 * the kept rows at the first child's measured height, mirrored for RTL, then, when a cap is set,
 * posts removal of every child after the last one placed.
 */
package com.lormevan.consumer.home.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.FlowLayout;

import java.util.ArrayList;
import java.util.List;

public final class QuickNavFlowLayout extends FlowLayout {
    /**
     * Row cap; the attribute default of -1, like any negative value, means no cap in
     * clampToMaxRows.
     */
    public int maxRows;

    public QuickNavFlowLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context, attributeSet);
    }

    private final void loadAttributes(Context context, AttributeSet attributeSet) {
        if (attributeSet == null) {
            return;
        }
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.QuickNavFlowLayout);
        try {
            // Styleable index 0 is read as an int; if the read throws, maxRows keeps its current
            // value and the array is still recycled below.
            maxRows = typedArray.getInt(0, -1);
        } catch (RuntimeException unused) {
            // ignored
        }
        typedArray.recycle();
    }

    public static final void removeViewsAfter(QuickNavFlowLayout quickNavFlowLayout, int lastIndex) {
        // Removes from the end until lastIndex + 1 children remain: with 7 children and lastIndex
        // 4, indices 6 and 5 go; lastIndex -1 removes all.
        while (quickNavFlowLayout.getChildCount() > lastIndex + 1) {
            quickNavFlowLayout.removeViewAt(quickNavFlowLayout.getChildCount() - 1);
        }
    }

    private final List<FlowLayout.FlowRow> getFilteredRowDatas() {
        Iterable<FlowLayout.FlowRow> allRows = this.rows;
        List<FlowLayout.FlowRow> nonEmptyRows = new ArrayList<>();
        for (FlowLayout.FlowRow rowData : allRows) {
            if (rowData.getCount() > 0) {
                nonEmptyRows.add(rowData);
            }
        }
        return nonEmptyRows;
    }

    @Override
    public void init(Context context, AttributeSet attributeSet) {
        super.init(context, attributeSet);
        loadAttributes(context, attributeSet);
    }

    public final int clampToMaxRows(int rowCount) {
        int max = maxRows;
        // For example, 5 rows with maxRows 2 gives 2, and with maxRows -1 stays 5.
        return max >= 0 ? Math.min(rowCount, max) : rowCount;
    }

    // Removes the children that were not laid out in the visible rows.
    public final void scheduleTrimAfter(int lastIndex) {
        if (maxRows >= 0 && lastIndex + 1 != getChildCount()) {
            // post runs the removal after the current layout pass, so the child list does not
            // change inside the onLayout that called this.
            post(() -> removeViewsAfter(QuickNavFlowLayout.this, lastIndex));
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int measuredHeight = getChildCount() > 0 ? getChildAt(0).getMeasuredHeight() : 0;
        // Keeping only non-empty rows means an empty row takes no vertical space in the row index
        // math below.
        rows = getFilteredRowDatas();
        int childLeft;
        int childIndex = 0;
        for (int row = 0; row < clampToMaxRows(rows.size()); row++) {
            int rowX = getRowStartX(rows.get(row));
            // Each row is one first-child height plus verticalSpacing tall: padding 8, height 40,
            // spacing 12 puts row 2 at 8 + 80 + 24 = 112.
            int paddingTop = getPaddingTop() + (measuredHeight * row) + (verticalSpacing * row);
            int itemCount = rows.get(row).getCount();
            int item = 0;
            while (item < itemCount) {
                item++;
                View childAt = getChildAt(childIndex);
                int measuredWidth = childAt.getMeasuredWidth();
                if (isRtl) {
                    // RTL measures from the far edge: effective width 300, child width 50, rowX 0
                    // gives childLeft 250.
                    childLeft = getEffectiveWidth() - (childAt.getMeasuredWidth() + rowX);
                } else {
                    childLeft = rowX;
                }
                childAt.layout(childLeft, paddingTop, measuredWidth + childLeft, paddingTop + measuredHeight);
                rowX = rowX + childAt.getMeasuredWidth() + horizontalSpacing;
                childIndex++;
            }
        }
        // childIndex - 1 is the last child laid out; children after it belong to rows past the
        // cap.
        scheduleTrimAfter(childIndex - 1);
    }
}
