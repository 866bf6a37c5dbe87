package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;

/**
 * For tap events on items inside a {@link RecyclerView}
 */
public class RecyclerTapHandler implements View.OnTouchListener {

    /**
     * Receives every touch event; TapGestureListener below turns single taps into onItemClick
     * calls.
     */
    private final GestureDetector gestureDetector;
    /**
     * Held weakly so this handler does not keep a detached list alive. It follows the RecyclerView
     * touched last.
     */
    private WeakReference<RecyclerView> recyclerViewRef;

    public RecyclerTapHandler(Context context) {
        this.gestureDetector = new GestureDetector(context, new TapGestureListener());
    }

    public void onItemClick(View view, int position) {
        // Sub class to override
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The down and up hooks run before the detector sees the event, so subclasses get them for
        // every gesture, not only for taps.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            onTouchDown();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            onTouchUp();
        }
        gestureDetector.onTouchEvent(event);
        if (v instanceof RecyclerView) {
            // The reference follows the list touched last, so a handler shared by two lists
            // resolves taps against the list being touched.
            if (recyclerViewRef == null || recyclerViewRef.get() != v) {
                recyclerViewRef = new WeakReference<>((RecyclerView) v);
            }
        }
        // Returning false leaves the event to the view's own handling, so scrolling and flinging
        // still work.
        return false;
    }

    public void onTouchDown() {
        // Sub class to override
    }

    public void onTouchUp() {
        // Sub class to override
    }

    public final class TapGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // Taps before any touch on a RecyclerView are ignored and return false.
            if (recyclerViewRef != null && recyclerViewRef.get() != null) {
                RecyclerView recyclerView = recyclerViewRef.get();
                View view = null;
                if (recyclerView != null) {
                    view = recyclerView.findChildViewUnder(e.getX(), e.getY());
                }
                // A tap on empty space between children finds no view, so no click is reported.
                if (view != null) {
                    int position = recyclerView.getChildAdapterPosition(view);
                    onItemClick(view, position);
                    return true;
                }
            }
            return false;
        }
    }
}
