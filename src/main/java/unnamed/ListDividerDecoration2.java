/*
 * Item decoration that leaves space after each item for the divider drawable, except that the
 * final adapter item gets the fixed offset instead of the divider size. Vertical lists pad the
 * bottom. Horizontal lists pad the right, or the left when rtl is set.
 */
package unnamed;


import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ListDividerDecoration2 extends DividerItemDecoration {
    public final int offset;

    public ListDividerDecoration2(Context context, int orientation, int offset) {
        super(context, orientation);
        Intrinsics.checkNotNullParameter(context, "context");
        this.offset = offset;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        // isNotLastItem is true for any position up to itemCount - 1, including the last item. The
        // zero-size else branch therefore runs only for a position past the end.
        if (isNotLastItem(view, parent)) {
            int h0 = parent.getChildAdapterPosition(view);
            RecyclerView.Adapter adapter = parent.getAdapter();
            Intrinsics.checkNotNull(adapter);
            // Example: with 5 items, position 4 gets offset pixels, and positions 0 to 3 get the
            // divider's intrinsic size.
            if (h0 == adapter.getItemCount() - 1) {
                // 1 is the vertical orientation, so the space goes below the item.
                if (this.orientation == 1) {
                    outRect.set(0, 0, 0, this.offset);
                } else if (this.rtl) {
                    outRect.set(this.offset, 0, 0, 0);
                } else {
                    outRect.set(0, 0, this.offset, 0);
                }
            } else if (this.orientation == 1) {
                outRect.set(0, 0, 0, this.divider.getIntrinsicHeight());
            } else if (this.rtl) {
                outRect.set(this.divider.getIntrinsicWidth(), 0, 0, 0);
            } else {
                outRect.set(0, 0, this.divider.getIntrinsicWidth(), 0);
            }
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public boolean isNotLastItem(View child, RecyclerView parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNull(child);
        int h0 = parent.getChildAdapterPosition(child);
        RecyclerView.Adapter adapter = parent.getAdapter();
        Intrinsics.checkNotNull(adapter);
        return h0 <= adapter.getItemCount() + (-1);
    }
}
