/*
 * Draws a dragged or swiped RecyclerView item by moving it through translation and, on API 21 and
 * later, raising it above its siblings while the gesture is active. The elevation the item had
 * before the raise is kept in a view tag. onDrawChild fills that tag once per gesture, and
 * onSelected or onCleared reads it back, restores it and clears it while also zeroing translation.
 */
package unnamed;

import androidx.core.view.ViewCompat;
import android.graphics.Canvas;
import android.os.Build;
import android.view.View;

import androidx.recyclerview.R;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A {@link ItemTouchUiCallback} implementation based on elevation.
 */
public class ElevationTouchUtil implements ItemTouchUiCallback {

    /**
     * Holds no state of its own, so one shared instance can serve every RecyclerView.
     */
    public static final ItemTouchUiCallback INSTANCE = new ElevationTouchUtil();

    @Override
    public void onDrawChild(Canvas canvas, RecyclerView recyclerView, View view, float x, float y,
                            int actionState, boolean isCurrentlyActive) {
        if (Build.VERSION.SDK_INT >= 21) {
            if (isCurrentlyActive) {
                // The old elevation is saved only on the first active frame of a gesture; later
                // frames find the tag set and skip this block, so the saved value stays the
                // pre-drag elevation.
                Object originalElevation = view.getTag(R.id.item_touch_helper_previous_elevation);
                if (originalElevation == null) {
                    originalElevation = ViewCompat.getElevation(view);
                    // Lifts the item one unit above its highest sibling, e.g. siblings at 2 and 4
                    // give 5.
                    float newElevation = 1f + findMaxElevation(recyclerView, view);
                    ViewCompat.setElevation(view, newElevation);
                    view.setTag(R.id.item_touch_helper_previous_elevation, originalElevation);
                }
            }
        }
        view.setTranslationX(x);
        view.setTranslationY(y);
    }

    /**
     * Returns the highest elevation among the attached children other than itemView, or 0 when no
     * other child has a positive elevation.
     */
    public static float findMaxElevation(RecyclerView recyclerView, View itemView) {
        final int childCount = recyclerView.getChildCount();
        float max = 0;
        for (int i = 0; i < childCount; i++) {
            final View child = recyclerView.getChildAt(i);
            if (child == itemView) {
                continue;
            }
            final float elevation = ViewCompat.getElevation(child);
            if (elevation > max) {
                max = elevation;
            }
        }
        return max;
    }

    @Override
    public void onDrawChildOver(Canvas c, RecyclerView recyclerView,
                                View view, float dX, float dY, int actionState, boolean isCurrentlyActive) {
    }


    @Override
    public void onSelected(View view) {
        if (Build.VERSION.SDK_INT >= 21) {
            final Object tag = view.getTag(R.id.item_touch_helper_previous_elevation);
            // onDrawChild stores the elevation as a boxed Float; any other tag value is not
            // applied but is still cleared below.
            if (tag instanceof Float) {
                ViewCompat.setElevation(view, (Float) tag);
            }
            // Clearing the tag lets the next gesture save a fresh original elevation.
            view.setTag(R.id.item_touch_helper_previous_elevation, null);
        }
        view.setTranslationX(0f);
        view.setTranslationY(0f);
    }

    @Override
    public void onCleared(View view) {
        onSelected(view);
    }
}
