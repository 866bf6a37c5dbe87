/*
 * Lays out adapter items in horizontal rows, and each item gets an equal share of its row's width.
 */
package com.lormevan.consumer.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;

public class CustomGridView extends LinearGridView {

    public CustomGridView(Context context) {
        super(context, null);
    }

    public CustomGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LinearLayoutCompat.LayoutParams createLayoutParams(int row) {
        // Width 0 with weight 1 gives every item in a row an equal share, for example a third each
        // for three items. Margins are zeroed so the items touch.
        LinearLayoutCompat.LayoutParams layoutParams = new LinearLayoutCompat.LayoutParams(0, LayoutParams.MATCH_PARENT);
        layoutParams.weight = 1;
        layoutParams.rightMargin = 0;
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.bottomMargin = 0;
        layoutParams.leftMargin = 0;
        layoutParams.topMargin = 0;
        return layoutParams;
    }

    @Override
    public void populateGrid() {
        int rowCount = 0;
        int index = 0;
        while (index < adapter.getCount()) {
            ViewGroup row = createRowLayout(false, false);
            super.addView(row);
            int columnCount = 0;
            // The first row takes up to getColumnCount() items. Every later row stops after one
            // item, because columnCount is no longer 0 once an item is added. With 5 items and 3
            // columns this gives rows of 3, 1 and 1.
            while (columnCount < getColumnCount() && (rowCount == 0 || columnCount == 0) && index < adapter.getCount()) {
                View view = createItemView(index);
                view.setLayoutParams(createLayoutParams(rowCount));
                row.addView(view);
                columnCount++;
                index++;
            }
            rowCount++;
        }

    }
}
