/*
 * Draws the theme's listDivider drawable between RecyclerView items. In a vertical list
 * (orientation 1) the divider goes under each item, and in a horizontal list (orientation 0) at
 * each item's right edge. getItemOffsets reserves room for the divider on every item except the
 * one at adapter position skipCount. onDraw paints a divider for every attached child but the
 * last. The drawable is read from the context's theme in the constructor and can be replaced
 * through setDivider; with no drawable, items get no offset and nothing is drawn.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ListDividerDecoration extends RecyclerView.ItemDecoration {

  public static final Companion Companion = new Companion(null);

  /**
   * Only one attribute is looked up, so index 0 of the TypedArray is the listDivider drawable.
   */
  public static final int[] ATTRS = new int[] {android.R.attr.listDivider};

  /**
   * Adapter position that gets no reserved space; it defaults to 0, which leaves the first item
   * without an offset.
   */
  public final int skipCount;
  /**
   * Scratch rectangle shared by both draw methods, so no Rect is allocated per child.
   */
  public final Rect bounds;

  public Drawable divider;
  // 1 draws vertical-list dividers, 0 horizontal-list dividers.
  public int orientation;

  // Default-argument constructor: bit 4 of the mask means skipCount was left out.
  public ListDividerDecoration(
      Context context, int orientation, int skipCount, int mask, DefaultConstructorMarker marker) {
    // For example, mask 4 gives skipCount 0 whatever value was passed, while mask 0 keeps the
    // passed value.
    this(context, orientation, (mask & 4) != 0 ? 0 : skipCount);
  }

  public ListDividerDecoration(Context context, int orientation) {
    this(context, orientation, 0);
  }

  public ListDividerDecoration(
      Context context, int orientation, int skipCount) {
    this.skipCount = skipCount;
    bounds = new Rect();
    // A null context leaves the divider null. The TypedArray is recycled straight after the read,
    // as the Android API requires.
    TypedArray typedArray = context == null ? null : context.obtainStyledAttributes(ATTRS);
    divider = typedArray == null ? null : typedArray.getDrawable(0);
    if (typedArray != null) {
      typedArray.recycle();
    }
    // Goes through setOrientation, so a value other than 0 or 1 leaves orientation at its default
    // of 0.
    setOrientation(orientation);
  }

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
      RecyclerView.State state) {
    Intrinsics.checkNotNull(outRect, "outRect");
    Intrinsics.checkNotNull(view, "view");
    Intrinsics.checkNotNull(parent, "parent");
    Intrinsics.checkNotNull(state, "state");

    Drawable divider = this.divider;
    if (divider != null) {
      // Vertical lists reserve the divider's height below the item and horizontal lists reserve
      // its width to the right; at position skipCount, outRect is left as it was passed.
      if (orientation == 1) {
        if (parent.getChildAdapterPosition(view) != skipCount) {
          outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        }
      } else {
        if (parent.getChildAdapterPosition(view) != skipCount) {
          outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }
      }
    } else {
      outRect.set(0, 0, 0, 0);
    }
  }

  @Override
  public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
    Intrinsics.checkNotNull(c, "c");
    Intrinsics.checkNotNull(parent, "parent");
    Intrinsics.checkNotNull(state, "state");
    if (parent.getLayoutManager() == null || divider == null) {
      return;
    }
    if (orientation == 1) {
      drawVerticalDivider(c, parent);
    } else {
      drawHorizontalDivider(c, parent);
    }
  }

  /**
   * Draws a strip at the right edge of each child, running from top to bottom.
   */
  public final void drawHorizontalDivider(Canvas canvas, RecyclerView parent) {
    canvas.save();
    final int top;
    final int bottom;
    // With clipToPadding, dividers span only the padded area and drawing is clipped to it;
    // otherwise they span the full height of the parent.
    if (parent.getClipToPadding()) {
      top = parent.getPaddingTop();
      bottom = parent.getHeight() - parent.getPaddingBottom();
      canvas.clipRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(),
          bottom);
    } else {
      top = 0;
      bottom = parent.getHeight();
    }

    Drawable divider = this.divider;

    if (divider != null) {
      // The last attached child gets no divider, so with zero or one child nothing is drawn.
      final int childCount = parent.getChildCount() - 1;

      for (int i = 0; i < childCount; i++) {
        View child = parent.getChildAt(i);
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager != null) {
          // The bounds include decoration insets and margins, so the right edge already takes in
          // the space getItemOffsets reserved, and the divider is drawn inside it.
          layoutManager.getDecoratedBoundsWithMargins(child, bounds);
        }
        int right = bounds.right + Math.round(child.getTranslationX());
        // Adding the translation keeps the divider with a moving child; for example, a right edge
        // of 300 and an intrinsic width of 2 put the divider from x 298 to 300.
        int left = right - divider.getIntrinsicWidth();
        divider.setBounds(left, top, right, bottom);
        divider.draw(canvas);
      }
    }
    canvas.restore();
  }

  public final void drawVerticalDivider(Canvas canvas, RecyclerView parent) {
    canvas.save();
    final int left;
    final int right;
    // With clipToPadding, dividers span only the padded width and drawing is clipped to the padded
    // area; otherwise they span the full width.
    if (parent.getClipToPadding()) {
      left = parent.getPaddingLeft();
      right = parent.getWidth() - parent.getPaddingRight();
      canvas.clipRect(left, parent.getPaddingTop(), right,
          parent.getHeight() - parent.getPaddingBottom());
    } else {
      left = 0;
      right = parent.getWidth();
    }

    Drawable divider = this.divider;

    if (divider != null) {
      final int childCount = parent.getChildCount() - 1;

      for (int i = 0; i < childCount; i++) {
        View child = parent.getChildAt(i);
        // Here the bounds come from RecyclerView rather than the layout manager, and the divider
        // fills the bottom strip of the decorated bounds.
        parent.getDecoratedBoundsWithMargins(child, bounds);
        int bottom = bounds.bottom + Math.round(child.getTranslationY());
        int top = bottom - divider.getIntrinsicHeight();
        divider.setBounds(left, top, right, bottom);
        divider.draw(canvas);
      }
    }
    canvas.restore();
  }

  public static final class Companion {
    public Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }

  /**
   * Sets the {@link Drawable} for this divider; null is ignored.
   */
  public final void setDivider(Drawable divider) {
    if (divider == null) {
      return;
    }
    this.divider = divider;
  }

  /**
   * Sets the orientation for this divider; values other than 0 and 1 are ignored.
   */
  public final void setOrientation(int orientation) {
    if (orientation == 0 || orientation == 1) {
      this.orientation = orientation;
    }
  }
}
