/*
 * Animates a gradient by interpolating each keyframe's start and end gradients into one reused
 * GradientColor. Every getValue call overwrites and returns that same object.
 */
package unnamed;

import com.airbnb.lottie.model.content.GradientColor;

import java.util.List;

public class GradientColorKeyframeAnimation extends KeyframeAnimation<GradientColor> {
    public final GradientColor result;

    public GradientColorKeyframeAnimation(List<PointKeyframe<GradientColor>> keyframes) {
        super(keyframes);
        // The result is sized from the first keyframe's start value, or to zero colors if that
        // value is null. get(0) throws on an empty list.
        int numColors = keyframes.get(0).startValue != null ? keyframes.get(0).startValue.getSize() : 0;
        result = new GradientColor(new float[numColors], new int[numColors]);
    }

    @Override
    public GradientColor getValue(PointKeyframe<GradientColor> keyframe, float keyframeProgress) {
        result.lerp(keyframe.startValue, keyframe.endValue, keyframeProgress);
        return result;
    }
}
