/*
 * Sets only the top and bottom item offsets, from edge flags: 0x1 gives spacing above the first
 * item, 0x2 above each later item, and 0x4 below the last item.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class EdgeSpacingDecoration extends RecyclerView.ItemDecoration
{
    public int edgeFlags;
    public int spacing;
    public int bottomSpacing;
    
    public EdgeSpacingDecoration(final int edgeFlags, final int spacing, final int bottomSpacing) {
        this.edgeFlags = edgeFlags;
        this.spacing = spacing;
        this.bottomSpacing = bottomSpacing;
    }
    
    @Override
    public void getItemOffsets(final Rect rect, final View view, final RecyclerView recyclerView, final RecyclerView.State state) {
        // A one-item list hits only this branch, so its bottom flag 0x4 is also applied here.
        if (recyclerView.getChildAdapterPosition(view) == 0) {
            rect.top = (((this.edgeFlags & 0x1) == 0x0) ? 0 : this.spacing);
            if (recyclerView.getAdapter().getItemCount() == 1) {
                rect.bottom = (((this.edgeFlags & 0x4) == 0x0) ? 0 : this.spacing);
            }
        }
        else if (recyclerView.getChildAdapterPosition(view) == recyclerView.getAdapter().getItemCount() - 1) {
            rect.bottom = (((this.edgeFlags & 0x4) == 0x0) ? 0 : this.spacing);
            rect.top = (((this.edgeFlags & 0x2) == 0x0) ? 0 : this.spacing);
        }
        else {
            rect.top = (((this.edgeFlags & 0x2) == 0x0) ? 0 : this.spacing);
        }
    }
}
