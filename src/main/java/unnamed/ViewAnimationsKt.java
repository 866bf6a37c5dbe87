/*
 * Builds linear scale animators for a view, with an optional update listener; the $default variant
 * replaces the listener with null when its mask bit says so.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

import kotlin.jvm.internal.Intrinsics;

public final class ViewAnimationsKt {
   public static final ObjectAnimator createScaleAnimator(View view, float zoomX, float zoomY, long duration, ValueAnimator.AnimatorUpdateListener listener) {
      Intrinsics.checkNotNullParameter(view, "view");
      // Both axes animate from zoomX to zoomY, so zoomX is the start scale and zoomY the end
      // scale: 1f and 1.2f grow the view uniformly by 20%.
      PropertyValuesHolder[] holders = new PropertyValuesHolder[]{PropertyValuesHolder.ofFloat(View.SCALE_X, new float[]{zoomX, zoomY}), PropertyValuesHolder.ofFloat(View.SCALE_Y, new float[]{zoomX, zoomY})};
      ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view, holders);
      Intrinsics.checkNotNullExpressionValue(animator, "ofPropertyValuesHolder(view, zoomX, zoomY)");
      if (listener != null) {
         animator.addUpdateListener(listener);
      }

      animator.setInterpolator(new LinearInterpolator());
      animator.setDuration(duration);
      return animator;
   }

   public static ObjectAnimator createScaleAnimator$default(View view, float zoomX, float zoomY, long duration, ValueAnimator.AnimatorUpdateListener listener, int mask, Object marker) {
      // Bit 16 marks the listener as omitted, so null is passed instead; marker is ignored.
      return createScaleAnimator(view, zoomX, zoomY, duration, (mask & 16) != 0 ? null : listener);
   }
}
