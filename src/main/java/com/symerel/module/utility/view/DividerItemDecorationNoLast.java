/*
 * Draws list dividers on a RecyclerView using the theme's listDivider drawable, which is loaded
 * from the parent's context on first use and then cached. getItemOffsets reserves room for the
 * divider below each item in the vertical case and to its right otherwise, and onDraw paints the
 * divider into that room. In the vertical case the loop skips the last visible child and also a
 * first on-screen child at position 0, and it insets each divider 16 dp at both sides. The
 * horizontal case draws after every child across the full height.
 */
package com.symerel.module.utility.view;

import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.symerel.consumer.utils.Utils;

/**
 * RecyclerView的最后一行没有分隔线
 * 注意：
 * 如果最后一行不需要显示分隔线，而其他行需要显示分隔线，可使用此类
 */
public class DividerItemDecorationNoLast extends RecyclerView.ItemDecoration {

    /**
     * The theme attribute that supplies the divider drawable.
     */
    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};

    private Drawable divider;

    /**
     * Compared with RecyclerView.VERTICAL to choose between dividers below items and dividers to
     * their right.
     */
    private int orientation;

    private Rect bounds = new Rect();

    private void loadDivider(RecyclerView parent) {
        // If the theme has no listDivider the drawable stays null, so loading is tried again on
        // each call and both callbacks fall back to drawing no divider.
        if (divider == null) {
            final TypedArray a = parent.getContext().obtainStyledAttributes(ATTRS);
            divider = a.getDrawable(0);
            a.recycle();
        }
    }

    // 画横向的分割线
    private void drawVertical(Canvas c, RecyclerView parent) {
        c.save();
        final int left;
        final int right;
        //noinspection AndroidLintNewApi
        if (parent.getClipToPadding()) {
            left = parent.getPaddingLeft();
            right = parent.getWidth() - parent.getPaddingRight();
            c.clipRect(left, parent.getPaddingTop(), right,
                    parent.getHeight() - parent.getPaddingBottom());
        } else {
            left = 0;
            right = parent.getWidth();
        }
        // 注意：这里count - 1
        final int childCount = parent.getChildCount() - 1;
        // With five children on screen, i runs from 0 to 3, so the fifth and last visible child
        // gets no divider.
        for (int i = 0; i < childCount; i++) {
            final int adapterPosition = parent.getChildLayoutPosition(parent.getChildAt(i));
            // The skip applies only when the first on-screen child is at layout position 0; after
            // scrolling, the first visible child does get a divider.
            if (i == 0 && adapterPosition == 0) {
                // 第一个就不画分隔线
                continue;
            }
            final View child = parent.getChildAt(i);
            int top;
            int bottom;

            parent.getDecoratedBoundsWithMargins(child, bounds);
            // The divider fills the bottom of the item's decorated bounds, which is the space
            // reserved by getItemOffsets, and follows any vertical translation so it moves with
            // animated items.
            bottom = bounds.bottom + Math.round(child.getTranslationY());
            top = bottom - divider.getIntrinsicHeight();

            divider.setBounds(left + Utils.dpToPx(16.0F), top, right - Utils.dpToPx(16.0F), bottom);
            divider.draw(c);
        }
        c.restore();
    }

    // 画竖向的分割线
    private void drawHorizontal(Canvas c, RecyclerView parent) {
        c.save();
        final int top;
        final int bottom;
        //noinspection AndroidLintNewApi
        if (parent.getClipToPadding()) {
            top = parent.getPaddingTop();
            bottom = parent.getHeight() - parent.getPaddingBottom();
            c.clipRect(parent.getPaddingLeft(), top,
                    parent.getWidth() - parent.getPaddingRight(), bottom);
        } else {
            top = 0;
            bottom = parent.getHeight();
        }
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {

            final View child = parent.getChildAt(i);
            //noinspection AndroidLintNewApi
            parent.getLayoutManager().getDecoratedBoundsWithMargins(child, bounds);

            // The divider occupies the last intrinsic-width pixels of the item's decorated bounds
            // and follows horizontal translation.
            int right = bounds.right + Math.round(child.getTranslationX());
            int left = right - divider.getIntrinsicWidth();

            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
        c.restore();
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        loadDivider(parent);
        // Nothing is drawn without a layout manager or a drawable, which protects the direct
        // getLayoutManager call in drawHorizontal.
        if (parent.getLayoutManager() == null || divider == null) {
            return;
        }
        if (orientation == RecyclerView.VERTICAL) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        loadDivider(parent);
        if (divider == null) {
            // Without a drawable, items get no extra space.
            outRect.set(0, 0, 0, 0);
            return;
        }
        if (orientation == RecyclerView.VERTICAL) {
            // Space equal to the divider's intrinsic size is added after each item: below it in
            // the vertical case and to its right otherwise.
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }
    }
}
