/*
 * Forwards touch events to a SwipeDetector that reports to the inner GestureListener.
 * GestureListener sorts each fling into one of four directions and calls the matching onSwipe hook
 * of the outer listener. The hooks return false here, so a subclass must override them to react to
 * a swipe and consume it.
 */
package in.dortarix.godel.util;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import in.dortarix.godel.ui.DortarixBrowserFragment;

import unnamed.SwipeDetector;

public class OnSwipeTouchListener implements View.OnTouchListener {

  public final SwipeDetector gestureDetector;

  public OnSwipeTouchListener(DortarixBrowserFragment browserFragment) {
    // The detector is built from the fragment's activity and wired to a new GestureListener.
    gestureDetector = new SwipeDetector(browserFragment.resolveActivity(), new GestureListener());
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    // The detector's result decides whether the touch event counts as consumed.
    return gestureDetector.onTouchEvent(event);
  }

  /**
   * Each default hook returns false so that, unless overridden, no swipe is consumed.
   */
  public boolean onSwipeRight() {
    return false;
  }

  public boolean onSwipeLeft() {
    return false;
  }

  public boolean onSwipeUp() {
    return false;
  }

  public boolean onSwipeDown() {
    return false;
  }

  public final class GestureListener extends GestureDetector.SimpleOnGestureListener {

    public final String tag = GestureListener.class.getCanonicalName();

    /**
     * The private constructor lets only the enclosing listener create it.
     */
    private GestureListener() {}

    @Override
    public boolean onDown(MotionEvent e) {
      return super.onDown(e);
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
      // The larger of the two distances picks the axis, with ties going to vertical. That axis
      // then needs both distance and velocity above 100. For example, a start at (0,0), an end at
      // (150,40) and velocityX 300 call onSwipeRight. Any exception is logged and gives false.
      boolean result = false;
      try {
        float diffY = e2.getY() - e1.getY();
        float diffX = e2.getX() - e1.getX();
        if (Math.abs(diffX) > Math.abs(diffY)) {
          if (Math.abs(diffX) > 100 && Math.abs(velocityX) > 100) {
            if (diffX > 0) {
              result = OnSwipeTouchListener.this.onSwipeRight();
            } else {
              result = OnSwipeTouchListener.this.onSwipeLeft();
            }
          }
        } else {
          if (Math.abs(diffY) > 100 && Math.abs(velocityY) > 100) {
            if (diffY > 0) {
              result = OnSwipeTouchListener.this.onSwipeDown();
            } else {
              result = OnSwipeTouchListener.this.onSwipeUp();
            }
          }
        }
      } catch (Exception exception) {
        DortarixLogger.logException(tag, "exception while handling swipe event", exception);
      }
      return result;
    }
  }
}
