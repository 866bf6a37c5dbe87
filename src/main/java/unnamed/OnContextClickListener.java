/*
 * Callback for a context click that is given its MotionEvent and returns a boolean.
 */
package unnamed;

import android.view.MotionEvent;

public interface OnContextClickListener {

  boolean onContextClick(MotionEvent event);
}
