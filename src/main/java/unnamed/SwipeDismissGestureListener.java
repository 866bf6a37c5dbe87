/*
 * Gesture listener that calls onSwipeDown on a downward fling whose vertical distance lies between
 * 100 and 1000 pixels inclusive. Horizontal motion and velocity are ignored.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class SwipeDismissGestureListener extends GestureDetector.SimpleOnGestureListener {

    public OnSwipeDownListener listener;

    public SwipeDismissGestureListener(OnSwipeDownListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        boolean isInRange = false;
        // Positive when the second event is below the first, so the callback fires on a downward
        // finger movement.
        float verticalMovement = e2.getY() - e1.getY();
        double verticalDistance = Math.abs((double)verticalMovement);
        // A finger moving from y=200 to y=500 gives 300 and counts; a drop of 1200 pixels is out
        // of range.
        if (100.0D <= verticalDistance && verticalDistance <= 1000.0D) {
            isInRange = true;
        }

        if (isInRange && verticalMovement > 0.0F) {
            OnSwipeDownListener swipeListener = this.listener;
            if (swipeListener != null) {
                swipeListener.onSwipeDown();
            }
        }

        // Returns true for every fling, including those that do not trigger the callback.
        return true;
    }

    public interface OnSwipeDownListener {

        void onSwipeDown();
    }
}
