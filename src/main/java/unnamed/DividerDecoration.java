package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.DividerItemDecoration;

/**
 * RecyclerView's divider between items, with the setter names the callers use.
 */
public class DividerDecoration extends DividerItemDecoration {

    public DividerDecoration(Context context, int orientation) {
        super(context, orientation);
    }

    public void setDivider(Drawable drawable) {
        setDrawable(drawable);
    }

    public void setDividerDrawable(Drawable drawable) {
        setDrawable(drawable);
    }
}
