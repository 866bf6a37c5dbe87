/*
 * Adapts a ListView to the scroll-checking base: scrolling applies only the vertical offset
 * through a helper, overscroll is always refused, and whether the list can scroll is worked out
 * from the visible children's positions.
 */
package unnamed;

import android.widget.ListView;

public class ListViewScrollChecker extends ListViewScrollBase {
    public final ListView listView;

    public ListViewScrollChecker( ListView view) {
        super(view);
        this.listView = view;
    }

    @Override
    public void setScrollOffset(int x, int y) {
        ListViewScrollHelper.scrollListBy(this.listView, y);
    }

    @Override
    public boolean canOverScroll(int dir) {
        return false;
    }

    @Override
    public boolean canScroll(int dir) {
        ListView lv = this.listView;
        int totalItemCount = lv.getCount();
        if (totalItemCount == 0) {
            return false;
        }
        int childCount = lv.getChildCount();
        int firstPos = lv.getFirstVisiblePosition();
        // lastPos is one past the last visible adapter position, e.g. first visible 10 with 5
        // children gives 15.
        int lastPos = firstPos + childCount;
        if (dir > 0) {
            // Downward scroll is possible while items lie past the visible window or the last
            // child's bottom extends below the list.
            boolean canDown = lastPos < totalItemCount ||
                    lv.getChildAt(childCount - 1).getBottom() > lv.getHeight();
            return canDown;
        } else {
            // A zero direction falls through here and reports no scrolling.
            if (dir >= 0) {
                return false;
            }
            // Upward scroll is possible while earlier items exist or the first child is partly
            // above the top edge.
            boolean canUp = firstPos > 0 ||
                    (childCount > 0 && lv.getChildAt(0).getTop() < 0);
            return canUp;
        }
    }
}
