/*
 * Reserves space after each RecyclerView item except the last adapter position and draws a divider
 * drawable in that space. The drawable starts as the theme's listDivider and can be replaced.
 * getItemOffsets reserves its intrinsic height for vertical lists or its intrinsic width for
 * horizontal lists, and onDraw paints it in that space using the same last-item test. For
 * horizontal lists, the layout direction read from the default locale at construction decides
 * whether the space is on the left or right of each item. Both draw passes overwrite one shared
 * Rect for each child.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Locale;

/**
 * Draws divider between items of a list.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Single-attribute array, so index 0 of the TypedArray is the theme's list divider.
     */
    public static final int[] ATTRS = new int[]{android.R.attr.listDivider};

    public Drawable divider;

    public int orientation;

    public final Rect bounds = new Rect();

    /**
     * True when the default locale lays out right-to-left; below API 17 it stays false.
     */
    public boolean rtl;

    public DividerItemDecoration(Context context, int orientation) {
        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        divider = a.getDrawable(0);
        // Recycling returns the TypedArray once the drawable has been read, which is why the read
        // comes first.
        a.recycle();
        setOrientation(orientation);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // Direction is taken from the default locale once, so a later locale change is not
            // picked up by this instance.
            rtl = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) ==
                    View.LAYOUT_DIRECTION_RTL;
        }
    }

    /**
     * Sets the orientation for this divider.
     *
     * @param orientation {@link RecyclerView#HORIZONTAL} or {@link RecyclerView#VERTICAL}
     */
    public void setOrientation(int orientation) {
        // Only the two RecyclerView orientation constants pass; anything else throws before the
        // field changes.
        if (orientation != RecyclerView.HORIZONTAL && orientation != RecyclerView.VERTICAL) {
            throw new IllegalArgumentException(
                    "Invalid orientation. It should be either HORIZONTAL or VERTICAL");
        }
        this.orientation = orientation;
    }

    /**
     * Sets the {@link Drawable} for this divider.
     *
     * @param drawable Drawable that should be used as a divider.
     */
    public void setDivider(Drawable drawable) {
        // Null is rejected because offsets and drawing both read the drawable's intrinsic size.
        if (drawable == null) {
            throw new IllegalArgumentException("Drawable cannot be null.");
        }
        divider = drawable;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Example: with 5 items and a 2px tall divider in a vertical list, positions 0 to 3 get a
        // 2px bottom inset and position 4 gets zero insets.
        if (isNotLastItem(view, parent)) {
            if (orientation == RecyclerView.VERTICAL) {
                outRect.set(0, 0, 0, divider.getIntrinsicHeight());
            } else if (rtl) {
                // In RTL the next item lies to the left, so the space goes on the left edge.
                outRect.set(divider.getIntrinsicWidth(), 0, 0, 0);
            } else {
                outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
            }
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Without a layout manager nothing is drawn; drawVertical also reads bounds through the
        // layout manager.
        if (parent.getLayoutManager() == null) {
            return;
        }
        // A vertical list stacks items, so its separators are horizontal lines; a horizontal list
        // gets vertical lines.
        if (orientation == RecyclerView.VERTICAL) {
            drawHorizontal(c, parent);
        } else {
            drawVertical(c, parent);
        }
    }

    @SuppressLint("NewApi")
    public final void drawVertical(Canvas canvas, RecyclerView parent) {
        // save and restore wrap the optional clip so it does not carry over to later drawing on
        // the canvas.
        canvas.save();
        final int top;
        final int bottom;
        // When the list clips to its padding, the divider spans only the padded height and is
        // clipped to the padded area; otherwise it spans the full height.
        if (parent.getClipToPadding()) {
            top = parent.getPaddingTop();
            bottom = parent.getHeight() - parent.getPaddingBottom();
            canvas.clipRect(parent.getPaddingLeft(), top,
                    parent.getWidth() - parent.getPaddingRight(), bottom);
        } else {
            top = 0;
            bottom = parent.getHeight();
        }
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            // Each visible child is tested on its own, because the visible children can include
            // the last adapter item.
            if (!isNotLastItem(child, parent)) {
                continue;
            }
            // These bounds include decoration insets and margins, so their edge is the outer edge
            // of the space reserved in getItemOffsets.
            parent.getLayoutManager().getDecoratedBoundsWithMargins(child, bounds);
            // The divider sits at the child's end edge (right, or left in RTL), moved with the
            // child's translation, and extends inward by its intrinsic width.
            final int left;
            final int right;
            if (rtl) {
                left = bounds.left +
                        Math.round(child.getTranslationX());
                // Example: bounds.left 100, translationX 0, width 2 gives a divider from 100 to
                // 102, inside the left space.
                right = left + divider.getIntrinsicWidth();
            } else {
                right = bounds.right +
                        Math.round(child.getTranslationX());
                // Example: bounds.right 300, translationX 4.6 rounds to 5, width 2 gives right 305
                // and left 303.
                left = right - divider.getIntrinsicWidth();
            }
            divider.setBounds(left, top, right, bottom);
            divider.draw(canvas);
        }
        canvas.restore();
    }

    @SuppressLint("NewApi")
    public final void drawHorizontal(Canvas canvas, RecyclerView parent) {
        canvas.save();
        final int left;
        final int right;
        if (parent.getClipToPadding()) {
            left = parent.getPaddingLeft();
            right = parent.getWidth() - parent.getPaddingRight();
            canvas.clipRect(left, parent.getPaddingTop(), right,
                    parent.getHeight() - parent.getPaddingBottom());
        } else {
            left = 0;
            right = parent.getWidth();
        }

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            if (!isNotLastItem(child, parent)) {
                continue;
            }
            // Unlike drawVertical, this asks the RecyclerView itself for the decorated bounds;
            // both write into the shared bounds rect.
            parent.getDecoratedBoundsWithMargins(child, bounds);
            // The divider ends at the child's bottom edge, moved with the child's translation, and
            // extends up by its intrinsic height.
            final int bottom = bounds.bottom + Math.round(
                    child.getTranslationY());
            // Example: bounds.bottom 500, translationY -10.4 rounds to -10, height 3 gives bottom
            // 490 and top 487.
            final int top = bottom - divider.getIntrinsicHeight();
            divider.setBounds(left, top, right, bottom);
            divider.draw(canvas);
        }
        canvas.restore();
    }

    public boolean isNotLastItem(View view, RecyclerView parent) {
        // Compares the adapter position, not the child index, so the test still holds while
        // scrolled; a child without an adapter position (-1) counts as not last whenever the
        // adapter has at least one item.
        return parent.getChildAdapterPosition(view) <
                parent.getAdapter().getItemCount() - 1;
    }

    // Names the callers use for the methods above.
    public void setDrawable(Drawable drawable) { setDivider(drawable); }
}
