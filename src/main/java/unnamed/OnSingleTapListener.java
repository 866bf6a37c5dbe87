/*
 * Callback for a single tap-up touch event, returning a boolean result.
 */
package unnamed;

import android.view.MotionEvent;

public interface OnSingleTapListener {

    boolean onSingleTapUp(MotionEvent motionEvent);
}
