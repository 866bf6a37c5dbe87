/*
 * Lays out adapter items as a grid of horizontal rows added to the vertical list. populateViews is
 * overridden to fill rows of up to getColumnCount() cells. Each cell takes an equal share of the
 * row width by weight. Rows are OyoLinearLayout instances given the height multiplier (or 0 when
 * multiplierRequired is false) and the column count. One-dp margins separate cells and rows. The
 * setters only store values, so they affect the next population.
 */
package com.lormevan.consumer.ui.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;

import unnamed.AppUtils2;

public class LinearGridView extends LinearListView {

    public int margin;

    public int columnCount = 2;

    public boolean multiplierRequired = true;

    public float heightMultiplier = 1f;
    public int height = -1;

    public LinearGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initMargin();
    }

    // Items are laid out as rows holding up to getColumnCount() cells each
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void populateViews() {
        populateGrid();
    }

    public int getColumnCount() {
        return columnCount;
    }

    public void populateGrid() {

        int position = 0;
        // The single-element arrays act as mutable flags. Only the first row gets a top margin,
        // and only the first cell of each row gets a left margin.
        boolean[] isFirstRow = new boolean[] {true};
        boolean[] isFirstCell = new boolean[]{true};
        // Positions run from 0 to the adapter count, filled row by row. For example, 5 items with
        // 2 columns give rows [0,1], [2,3] and [4].
        while (position < adapter.getCount()) {
            ViewGroup gridRow = createRowLayout(true, isFirstRow[0]);
            super.addView(gridRow);
            isFirstRow[0] = false;
            for (int column = 0; column < getColumnCount() && position < adapter.getCount(); column++) {
                View cellView = createItemView(position);
                LinearLayoutCompat.LayoutParams cellParams = createCellParams(isFirstCell[0]);
                cellView.setLayoutParams(cellParams);
                gridRow.addView(cellView);
                isFirstCell[0] = false;
                position++;
            }

            // The flag is reset so the first cell of the next row gets its left margin again.
            isFirstCell[0] = true;
        }
    }

    public final void initMargin() {
        // The margin is computed once, at construction, as 1 dp converted to pixels.
        margin = AppUtils2.dpToPx(1f);
    }

    public LinearLayoutCompat.LayoutParams createCellParams(boolean isFirstCell) {
        // Width 0 with weight 1 splits the row width between the cells. The left margin on the
        // first cell plus a right margin on every cell gives the pattern margin, cell, margin,
        // cell, margin.
        LinearLayoutCompat.LayoutParams params = new LinearLayoutCompat.LayoutParams(0, LayoutParams.MATCH_PARENT);
        params.weight = 1;
        params.setMargins(isFirstCell ? margin : 0, 0, margin, 0);
        params.gravity = Gravity.CENTER;
        return params;
    }

    public OyoLinearLayout createRowLayout(boolean isBeforeAppend, boolean isFirstRow) {
        OyoLinearLayout rowLayout =
                new OyoLinearLayout(getContext(), multiplierRequired ? heightMultiplier: 0, getColumnCount());
        rowLayout.setOrientation(HORIZONTAL);

        ViewGroup.LayoutParams paramsView =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        LayoutParams params = new LayoutParams(paramsView);

        // When isBeforeAppend is false, the row gets no margins. The first row gets top and bottom
        // margins; later rows get only a bottom margin, so the gap between rows is a single
        // margin.
        if (isBeforeAppend) {
            if (isFirstRow) {
                params.setMargins(0, margin, 0, margin);
            } else {
                params.setMargins(0, 0, 0, margin);
            }
        }
        rowLayout.setLayoutParams(params);
        return rowLayout;
    }

    public void setColumnCount(int columnCount) {
        this.columnCount = columnCount;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setHeightMultiplier(float m) {
        heightMultiplier = m;
    }

    public void setHeightWidthMultiplierRequired(boolean multiplierRequired) {
        this.multiplierRequired = multiplierRequired;
    }
}
