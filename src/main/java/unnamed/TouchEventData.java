/*
 * Pairs a MotionEvent with the action index and pointer id it concerns. The constructor takes
 * actionIndex before pointerId.
 */
package unnamed;

import android.view.MotionEvent;

import androidx.annotation.NonNull;

public final class TouchEventData {
  public final MotionEvent event;
  public final int pointerId;
  public final int actionIndex;

  public TouchEventData(@NonNull MotionEvent event, int actionIndex, int pointerId) {
    this.event = event;
    this.pointerId = pointerId;
    this.actionIndex = actionIndex;
  }
}
