package unnamed;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Swipe-to-dismiss for a RecyclerView's rows: only the child with the swipe view id moves, so
 * what lies behind it shows while swiping. Set the listeners before enable() attaches it.
 */
public class SwipeHelper extends ItemTouchHelper.SimpleCallback {

    public enum Direction {
        LEFT,
        RIGHT,
        BOTH
    }

    public interface SwipeListener {
        void onSwiping(RecyclerView recyclerView, View swipedView, boolean isLeftToRight);

        void onSwiped(RecyclerView recyclerView, View swipedView);

        void onSwipeReset(View swipedView);
    }

    public interface DismissListener {
        void onDismiss(RecyclerView recyclerView, View view);
    }

    public final RecyclerView recyclerView;
    public SwipeListener swipeListener;
    public DismissListener dismissListener;
    public int swipeViewId = View.NO_ID;

    public SwipeHelper(RecyclerView recyclerView) {
        super(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
        this.recyclerView = recyclerView;
    }

    public SwipeHelper setSwipeListener(SwipeListener swipeListener) {
        this.swipeListener = swipeListener;
        return this;
    }

    public SwipeHelper setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
        return this;
    }

    public SwipeHelper setSwipeViewId(int swipeViewId) {
        this.swipeViewId = swipeViewId;
        return this;
    }

    public SwipeHelper setDirection(Direction direction) {
        setDefaultSwipeDirs(direction == Direction.LEFT ? ItemTouchHelper.LEFT
                : direction == Direction.RIGHT ? ItemTouchHelper.RIGHT : ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
        return this;
    }

    public SwipeHelper enable() {
        new ItemTouchHelper(this).attachToRecyclerView(recyclerView);
        return this;
    }

    public final View swipeViewOf(RecyclerView.ViewHolder viewHolder) {
        View view = viewHolder.itemView.findViewById(swipeViewId);
        return view != null ? view : viewHolder.itemView;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder current, RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        if (swipeListener != null) {
            swipeListener.onSwiped(recyclerView, viewHolder.itemView);
        }
        if (dismissListener != null) {
            dismissListener.onDismiss(recyclerView, viewHolder.itemView);
        }
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY,
            int actionState, boolean isCurrentlyActive) {
        if (actionState != ItemTouchHelper.ACTION_STATE_SWIPE) {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            return;
        }
        swipeViewOf(viewHolder).setTranslationX(dX);
        if (swipeListener != null && dX != 0) {
            swipeListener.onSwiping(recyclerView, viewHolder.itemView, dX > 0);
        }
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        swipeViewOf(viewHolder).setTranslationX(0);
        super.clearView(recyclerView, viewHolder);
        if (swipeListener != null) {
            swipeListener.onSwipeReset(viewHolder.itemView);
        }
    }
}
