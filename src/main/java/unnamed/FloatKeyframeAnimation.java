/*
 * Produces the animation's float value: the current keyframe and its eased progress go to
 * interpolateValue, which lets a registered valueCallback supply the value and otherwise blends
 * the keyframe's start and end values with MiscUtils.lerp. getValue sends the base class's
 * per-keyframe requests down the same path.
 */
package unnamed;

import java.util.List;

public class FloatKeyframeAnimation extends BaseKeyframeAnimation<Float> {

    public FloatKeyframeAnimation(
            List<JsonObject3<Float>> list
    ) {
        super(list);
    }

    public float getCurrentValue() {
        return interpolateValue(getCurrentKeyframe(), getInterpolatedCurrentKeyframeProgress());
    }

    public float interpolateValue(JsonObject3<Float> keyframe, float keyframeProgress) {
        // Both ends are required even when a callback would supply the value.
        if (keyframe.startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }

        if (valueCallback != null) {
            Float value = (Float) valueCallback.interpolate(keyframe.startFrame, keyframe.endFrame, keyframe.startValue,
                    keyframe.endValue, keyframeProgress, getLinearCurrentKeyframeProgress(), getProgress());
            // A null result from the callback falls back to the lerp below.
            if (value != null) {
                return value;
            }
        }
        return MiscUtils.lerp(keyframe.getStartValueFloat(), keyframe.getEndValueFloat(), keyframeProgress);
    }

    @Override
    public Float getValue(
            JsonObject3<Float> keyframe,
            float keyframeProgress) {
        return interpolateValue(keyframe, keyframeProgress);
    }
}
