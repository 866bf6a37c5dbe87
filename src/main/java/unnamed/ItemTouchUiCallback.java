package unnamed;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Hooks for how an item view looks while it is dragged or swiped and after release.
 */
public interface ItemTouchUiCallback {

    /**
     * Called when the item's view is selected or dragged.
     *
     * @param view The touched view
     */
    void onSelected(View view);

    /**
     * Called when the item's view is released or returned to its default state.
     *
     * @param view The touched view
     */
    void onCleared(View view);

    /**
     * Draws the given child view.
     *
     * @param c          The canvas which RecyclerView is drawing its children
     * @param recyclerView The RecyclerView to which ItemTouchHelper is attached to.
     * @param view      The View which is being dragged by the user.
     * @param dX         The amount of horizontal displacement caused by user's action
     * @param dY         The amount of vertical displacement caused by user's action
     */
    void onDrawChild(Canvas c, RecyclerView recyclerView, View view, float dX, float dY, int actionState,
            boolean isCurrentlyActive);

    /**
     * Draws over the given child view.
     *
     * @param c          The canvas which RecyclerView is drawing its children
     * @param recyclerView The RecyclerView to which ItemTouchHelper is attached to.
     * @param view      The View which is being dragged by the user.
     * @param dX         The amount of horizontal displacement caused by user's action
     * @param dY         The amount of vertical displacement caused by user's action
     */
    void onDrawChildOver(Canvas c, RecyclerView recyclerView, View view, float dX, float dY,
            int actionState, boolean isCurrentlyActive);

}
