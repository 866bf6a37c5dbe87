/*
 * Linear layout manager whose smooth scrolls run at a fixed physical speed of 100 ms per inch,
 * whatever the screen density.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class SmoothLinearLayoutManager extends LinearLayoutManager{

    public SmoothLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller linearSmoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {

            // 100 ms per inch of scrolling
            @Override
            public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // The time per pixel shrinks as density grows. At 160 dpi this gives 0.625 ms per
                // pixel, so 160 pixels take 100 ms, and at 480 dpi each pixel takes about 0.208
                // ms.
                return 100f / displayMetrics.densityDpi;
            }
        };
        linearSmoothScroller.setTargetPosition(position);
        // The RecyclerView supplies only the scroller's context, and the state argument is not
        // used.
        startSmoothScroll(linearSmoothScroller);
    }
}
