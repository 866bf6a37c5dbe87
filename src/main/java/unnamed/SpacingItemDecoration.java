package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps between the items of a wrapping list: each item gets half the spacing on every side,
 * so two neighbours stand a whole spacing apart. The items per row are kept for the layout.
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    public final int itemsPerRow;

    public final int spacing;

    public SpacingItemDecoration(int itemsPerRow, int spacing) {
        this.itemsPerRow = itemsPerRow;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int half = spacing / 2;
        outRect.set(half, half, half, half);
    }
}
