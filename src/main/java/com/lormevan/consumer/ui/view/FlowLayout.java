package com.lormevan.consumer.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.lormevan.consumer.R;

import java.util.ArrayList;
import java.util.List;

import androidx.core.view.ViewCompat;

/**
 * A layout implementation which arranges views in rows,
 * wrapping to a new row when the available width runs out;
 * its width is that of the longest row
 */
public class FlowLayout extends ViewGroup {

    /***
     * Represents an individual row in the layout
     */
    public static class FlowRow {
        /**
         * count is the number of consecutive children in the row. width includes both paddings and
         * the spacing between children.
         */
        public int count;
        public int width;
        public int getCount() { return count; }

        /**
         * Calculates the max width among a list of rows
         */
        public static int maxRowWidth(List<FlowRow> rows) {
            int max = 0;
            if (rows == null)
                return 0;
            for (FlowRow row: rows) {
                if (row.width > max)
                    max = row.width;
            }
            return max;
        }
    }

    /**
     * The list of individual rows
     */
    protected List<FlowRow> rows;

    protected int verticalSpacing;
    protected int horizontalSpacing;

    /**
     * True if this is RTL layout
     */
    protected boolean isRtl;

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public void init(Context context, AttributeSet attrs) {
        rows = new ArrayList<>();
        readAttributes(context, attrs);
    }

    /**
     * Reads attributes defined for this view
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        if (attrs == null)
            return;
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.FlowLayout);
        if (ta != null) {
            try {
                // Attributes are read by index: 0 gravity, 1 horizontal spacing, 2 vertical
                // spacing. A missing one keeps its default.
                horizontalSpacing = ta.getDimensionPixelSize(1, 0);
                verticalSpacing = ta.getDimensionPixelSize(2, 0);
                gravity = ta.getInt(0, Gravity.START);
            } finally {
                ta.recycle();
            }
        }
    }

    public int getEffectiveWidth() {
        return getWidth();
    }

    /**
     * Returns the starting X position
     * Depending on gravity parameter (Start, Center or End)
     */
    public int getRowStartX(FlowRow row) {
        int startOffset = ViewCompat.getPaddingStart(this);
        switch (gravity) {
            case Gravity.CENTER:
                // Centres the row in the full width, then shifts it by the start padding. Width
                // 400, row 200 and padding 16 give 116.
                return startOffset + (getWidth() - row.width)/2;
            case Gravity.END:
                return getWidth() - (row.width - startOffset);
            case Gravity.START:
            default:
                return startOffset;
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Every child is laid out with the first child's measured height, whatever its own height.
        int childViewHeight = getChildCount() > 0 ? getChildAt(0).getMeasuredHeight() : 0;
        int viewIndex = 0;
        for (int i = 0; i < rows.size(); i++) {
            int x = getRowStartX(rows.get(i));
            int y = getPaddingTop() + i*childViewHeight + i*verticalSpacing;
            // Children are consumed in order across rows, so the row counts from the last measure
            // must add up to the child count.
            for (int j = 0; j < rows.get(i).count; j++) {
                View v = getChildAt(viewIndex);
                // In RTL the x offset is mirrored from the right edge.
                int left = isRtl ? getEffectiveWidth() - (x + v.getMeasuredWidth()) : x;
                v.layout(left, y, left + v.getMeasuredWidth(), y + childViewHeight);
                x += v.getMeasuredWidth() + horizontalSpacing;
                viewIndex ++;
            }
        }
    }

    /**
     * Returns the total padding
     */
    private int getUsedPadding() {
        return ViewCompat.getPaddingStart(this) + ViewCompat.getPaddingEnd(this);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec,
                             int heightMeasureSpec) {

        resolveAndMeasure(widthMeasureSpec, heightMeasureSpec);
        // Set the dimensions
        int rowHeight = getChildCount() > 0 ? getChildAt(0).getMeasuredHeight() : 0;
        // Rows plus the spacing between them: 3 rows of 40, spacing 8 and padding 10 + 10 give 20
        // + 120 + 16 = 156.
        int dynamicHeight = getPaddingTop() + getPaddingBottom() + rowHeight*rows.size()
                + ((rows.size() > 0 ? rows.size() - 1 : 0) * verticalSpacing);

        // The width is the widest row, padding included, resolved against the parent's spec.
        setMeasuredDimension(resolveSize(FlowRow.maxRowWidth(rows), widthMeasureSpec),
                resolveSize(dynamicHeight, heightMeasureSpec));
    }

    /**
     * Measures all children and splits them into rows
     */
    private void resolveAndMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Get the size of this view group; row widths already include the padding
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec);
        int rowWidth = getUsedPadding();
        int rowCount = 0;

        int rowIndex = 0;

        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);

            // Measure a child
            measureChild(child, widthMeasureSpec, heightMeasureSpec);

            // Check if the view can occur in a row
            if (rowCount > 0 && rowWidth + horizontalSpacing +child.getMeasuredWidth() > maxWidth) {

                FlowRow row;
                // Row objects from earlier passes are reused; surplus ones are trimmed after the
                // loop.
                if (rowIndex < rows.size()) {
                    row = rows.get(rowIndex);
                } else {
                    row  = new FlowRow();
                    rows.add(row);
                }

                // Store this row and start another ones
                row.count = rowCount;
                row.width = rowWidth;
                rowIndex++;
                // Start the new row with this child
                rowWidth = getUsedPadding() + child.getMeasuredWidth();
                rowCount = 1;
            } else {
                rowWidth += ((rowCount == 0) ? 0 : horizontalSpacing) + child.getMeasuredWidth();
                rowCount++;
            }
        }

        // Add the last row if there are items in it
        if (rowCount > 0) {
            FlowRow row;
            if (rowIndex < rows.size()) {
                row = rows.get(rowIndex);
            } else {
                row = new FlowRow();
                rows.add(row);
            }
            rowIndex++;

            row.count = rowCount;
            row.width = rowWidth;

        }
        // subList keeps only the rows filled in this pass, so onLayout never reads stale rows.
        if (rows.size() > rowIndex)
            rows = rows.subList(0, rowIndex);
    }

    int gravity = Gravity.START;

    @Override
    public void onRtlPropertiesChanged(int layoutDirection) {
        // RTL mirroring applies only on API 17 and above.
        isRtl = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1
                && layoutDirection == LAYOUT_DIRECTION_RTL;
        super.onRtlPropertiesChanged(layoutDirection);
    }
}
