/*
 * Arranges its children in wrapping rows, in child order: onMeasure measures every child and adds
 * up the tallest height of each row to get its own height, and onLayout places the children the
 * same way. A new row starts whenever the next child would pass the right padding edge, or the
 * left one in right-to-left layout. Both passes use the same wrap test on the same measured sizes,
 * so the height from onMeasure matches the rows onLayout builds. The reported width is always the
 * width taken from widthMeasureSpec, not the width of the widest row.
 */
package com.lormevan.consumer.hotel_v2.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.view.ViewCompat;

public final class AutoAdjustLayout extends ViewGroup {
    public AutoAdjustLayout(Context context, AttributeSet attributeSet) {
        // Passes mask 4, so the synthetic constructor below replaces defStyleAttr with 0.
        this(context, attributeSet, 0, 4, null);
    }

    public AutoAdjustLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override // android.view.ViewGroup
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int childTop;
        int childRight;
        int ltrChildTop;
        int ltrChildLeft;
        // Rows wrap against this measured width, which onMeasure set to the available width plus
        // the horizontal padding.
        int size = getMeasuredWidth();
        // Layout direction 1 is right-to-left
        if (ViewCompat.getLayoutDirection(this) == 1) {
            int paddingTop = getPaddingTop();
            // In right-to-left mode rowRight is the right edge the next child will end at; it
            // starts at the inner right edge and moves left as children are placed.
            int rowRight = size - getPaddingRight();
            int childCount = getChildCount();
            int index = 0;
            int rowHeight = 0;
            while (index < childCount) {
                int nextIndex = index + 1;
                View childAt = getChildAt(index);
                int measuredWidth = childAt.getMeasuredWidth();
                int measuredHeight = childAt.getMeasuredHeight();
                // Wrap when the child would cross the left padding. The new row's top is the
                // current row top plus the tallest child seen in that row; for the first child
                // rowHeight is still 0, so a too-wide first child stays on the first row instead
                // of leaving an empty row above it.
                if (rowRight - measuredWidth < getPaddingLeft()) {
                    childRight = size - getPaddingRight();
                    childTop = paddingTop + rowHeight;
                    rowHeight = 0;
                } else {
                    childRight = rowRight;
                    childTop = paddingTop;
                }
                int childLeft = childRight - measuredWidth;
                childAt.layout(childLeft, childTop, childRight, measuredHeight + childTop);
                rowHeight = Math.max(rowHeight, measuredHeight);
                index = nextIndex;
                // paddingTop is reused as the top of the current row, and rowRight becomes this
                // child's left edge, so the next child sits directly to its left.
                paddingTop = childTop;
                rowRight = childLeft;
            }
            return;
        }
        int paddingTop2 = getPaddingTop();
        int paddingLeft = getPaddingLeft();
        int childCount2 = getChildCount();
        int index2 = 0;
        int rowHeight2 = 0;
        while (index2 < childCount2) {
            int nextIndex2 = index2 + 1;
            View childAt2 = getChildAt(index2);
            int measuredWidth2 = childAt2.getMeasuredWidth();
            int measuredHeight2 = childAt2.getMeasuredHeight();
            // Example with no padding, inner width 300 and three children 120 wide and 40 tall:
            // the first spans 0..120 and the second 120..240, but the third fails 240+120>300, so
            // it moves to the left edge at top 0+40=40.
            if (paddingLeft + measuredWidth2 > size - getPaddingRight()) {
                ltrChildLeft = getPaddingLeft();
                ltrChildTop = paddingTop2 + rowHeight2;
                rowHeight2 = 0;
            } else {
                ltrChildTop = paddingTop2;
                ltrChildLeft = paddingLeft;
            }
            int ltrChildRight = measuredWidth2 + ltrChildLeft;
            childAt2.layout(ltrChildLeft, ltrChildTop, ltrChildRight, measuredHeight2 + ltrChildTop);
            rowHeight2 = Math.max(rowHeight2, measuredHeight2);
            index2 = nextIndex2;
            // paddingLeft is reused as the running x position: the next child starts where this
            // one ends.
            paddingLeft = ltrChildRight;
            paddingTop2 = ltrChildTop;
        }
    }

    @Override // android.view.View
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width available for one row, used as the wrap threshold below.
        int size = View.MeasureSpec.getSize(widthMeasureSpec - getPaddingLeft() - getPaddingRight());
        int childCount = getChildCount();
        int totalHeight = 0;
        int rowWidth = 0;
        int maxWidth = 0;
        int rowHeight = 0;
        for (int index = 0; index < childCount; index++) {
            View childAt = getChildAt(index);
            measureChild(childAt, widthMeasureSpec - getPaddingLeft() - getPaddingRight(), heightMeasureSpec - getPaddingTop() - getPaddingBottom());
            int measuredWidth = childAt.getMeasuredWidth();
            int measuredHeight = childAt.getMeasuredHeight();
            // Same wrap test as onLayout: a child that does not fit closes the current row and
            // adds that row's tallest height to totalHeight. If the very first child is too wide,
            // the closed row adds a height of 0.
            if (rowWidth + measuredWidth > size) {
                maxWidth = Math.max(maxWidth, rowWidth);
                totalHeight += rowHeight;
                rowWidth = 0;
                rowHeight = 0;
            }
            rowWidth += measuredWidth;
            rowHeight = Math.max(rowHeight, measuredHeight);
            // The last row is never closed by the wrap test, so its height is added here; with no
            // children the loop does not run, totalHeight stays 0 and only the vertical padding is
            // reported.
            if (index == getChildCount() - 1) {
                maxWidth = Math.max(maxWidth, rowWidth);
                totalHeight += rowHeight;
            }
        }
        setMeasuredDimension(size + getPaddingLeft() + getPaddingRight(), totalHeight + getPaddingTop() + getPaddingBottom());
    }

    public /* synthetic */ AutoAdjustLayout(Context context, AttributeSet attributeSet, int defStyleAttr, int defaultsMask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 2 of defaultsMask replaces attributeSet with null and bit 4 replaces defStyleAttr
        // with 0; the marker argument only keeps this signature distinct.
        this(context, (defaultsMask & 2) != 0 ? null : attributeSet, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
    }
}
