package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Follows the rows of a list as it scrolls: on every frame each visible row is reported to the
 * listener with its top offset and the list's top line, so a title can resize as it nears the top.
 * When sticky, the first row is drawn pinned at the top line once it starts scrolling under it; with
 * dividers on, a 1px line is drawn under each row.
 */
public class ScrollTitleDecoration extends RecyclerView.ItemDecoration {

    public interface Listener {
        void onScroll(Item item, int tPosition);
    }

    /** One visible row: its view and its top offset in the list. */
    public static final class Item {
        public View view;
        public int offset;
    }

    public boolean sticky;
    public boolean showDivider;
    public Listener listener;
    public final Item item = new Item();
    public final Paint dividerPaint = new Paint();

    public ScrollTitleDecoration() {
        dividerPaint.setColor(0x1F000000);
    }

    public void setSticky(boolean sticky) {
        this.sticky = sticky;
    }

    public void setShowDivider(boolean showDivider) {
        this.showDivider = showDivider;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int topLine = parent.getPaddingTop();
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            if (listener != null) {
                item.view = child;
                item.offset = child.getTop();
                listener.onScroll(item, topLine);
            }
            if (showDivider && i < count - 1) {
                canvas.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + 1, dividerPaint);
            }
        }
        if (sticky && count > 0) {
            View first = parent.getChildAt(0);
            if (parent.getChildAdapterPosition(first) == 0 && first.getTop() < topLine) {
                canvas.save();
                canvas.translate(first.getLeft(), topLine);
                first.draw(canvas);
                canvas.restore();
            }
        }
    }
}
