package unnamed;

import android.content.Context;

/**
 * RecyclerView's divider between items (see {@link DividerDecoration}).
 */
public class DividerItemDecoration3 extends DividerDecoration {

    public DividerItemDecoration3(Context context, int orientation) {
        super(context, orientation);
    }
}
