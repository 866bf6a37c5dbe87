/*
 * Grid view whose single-column case adds each adapter item straight to this view instead of
 * wrapping it in a row. In the multi-column case each row is a horizontal layout spanning the full
 * width.
 */
package com.lormevan.consumer.ui.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class CustomLinearGridView extends LinearGridView {
    public CustomLinearGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void populateViews() {
        // With one column no rows are built: each of adapter.getCount() items is added directly,
        // in order.
        if(getColumnCount() != 1) {
            populateGrid();
        } else {
            for (int i = 0; i < adapter.getCount(); i++) {
                super.addView(createItemView(i));
            }
        }
    }

    @Override
    public OyoLinearLayout createRowLayout(boolean first, boolean last) {
        OyoLinearLayout linearLayout = new OyoLinearLayout(getContext());
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        return linearLayout;
    }
}
