/*
 * Records the accepted nested scroll axes for each input type and reports them combined.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * Keeps the accepted nested scroll axes; type 1 is tracked as non-touch, any other type as touch.
 */
public class NestedScrollDelegate {

  public int touchAxes;
  public int nonTouchAxes;

  public NestedScrollDelegate(ViewGroup viewGroup) {

  }

  /**
   * Returns the union of both types; for example, touch 2 and non-touch 1 give 3.
   */
  public int getScrollAxes() {
    return touchAxes | nonTouchAxes;
  }


  public void onNestedScrollAccepted(android.view.View child, android.view.View target,
      int axes) {
    // A call that gives no type counts as type 0, which is touch.
    setScrollAxes(child, target, axes, 0);
  }

  public void setScrollAxes(android.view.View child, View target,
      int axes,
      int type) {
    if (type != 1) {
      touchAxes = axes;
    } else {
      nonTouchAxes = axes;
    }
  }

  /**
   * Clears only the axes of the given type and leaves the other type's axes as they are.
   */
  public void onNestedStopped(View view, int type) {
    if (type != 1) {
      touchAxes = 0;
    } else {
      nonTouchAxes = 0;
    }
  }
}
