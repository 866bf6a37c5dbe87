/*
 * Computes the point for a keyframe at a given progress. A custom interpolator inherited from the
 * superclass is tried first; if it is absent or returns null, the start and end points are blended
 * linearly.
 */
package unnamed;

import android.graphics.PointF;

import java.util.List;

public class PointKeyframeAnimation extends CompositeFilter<PointF> {

  /**
   * Reused output: each linear result overwrites it, so callers must copy a returned point they
   * keep.
   */
  public final PointF point = new PointF();

  public PointKeyframeAnimation(List<JsonObject3<PointF>> keyframes) {
    super(keyframes);
  }

  @SuppressWarnings("ConstantConditions")
  @Override
  public PointF getValue(JsonObject3<PointF> keyframe, float keyframeProgress) {
    if (keyframe.startValue == null || keyframe.endValue == null) {
      throw new IllegalStateException("Missing values for keyframe.");
    }

    PointF startValue = keyframe.startValue;
    PointF endValue = keyframe.endValue;
    if (interpolator != null) {
      // Custom interpolator

      PointF interpolatedValue = interpolator.interpolate(
          keyframe.startFrame,
          keyframe.endFrame,
              startValue,
              endValue,
          keyframeProgress,
          getLinearCurrentKeyframeProgress(),
          getEaseProgress());

      if (interpolatedValue != null) {
        return interpolatedValue;
      }
    }

    // Example: start (0,0), end (10,20) and progress 0.25 give (2.5,5); progress is not clamped,
    // so values outside 0..1 extrapolate.
    point.set(startValue.x + keyframeProgress * (endValue.x - startValue.x),
            startValue.y + keyframeProgress * (endValue.y - startValue.y));
    return point;
  }
}
