package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A divider between the items of a horizontal strip, with the given spacing before the first item
 * and after the last one.
 */
public class HorizontalSpacingDecoration extends ListDividerDecoration {

    private final int spacing;

    public HorizontalSpacingDecoration(Context context, int orientation, int spacing) {
        // No position is skipped, so every item gets its divider.
        super(context, orientation, RecyclerView.NO_POSITION);
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        if (position == 0) {
            outRect.left += spacing;
        }
        if (adapter != null && position == adapter.getItemCount() - 1) {
            outRect.right += spacing;
        }
    }
}
