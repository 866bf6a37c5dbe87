/*
 * A keyframe animation with no keyframes whose value always comes from its value callback.
 * getValue passes the callback the fixed staticValue as both start and end value, and the current
 * progress in all three progress slots. The one-argument constructor leaves staticValue null, and
 * a value callback has to be set before getValue is called.
 */
package unnamed;

import java.util.Collections;

public class StaticKeyframeAnimation<K, A> extends BaseKeyframeAnimation<K, A> {

    public final ValueCache<A> valueCache = new ValueCache<>();
    public final A staticValue;

    public StaticKeyframeAnimation(LottieValueCallback<A> valueCallback) {
        this(valueCallback, null);
    }

    public StaticKeyframeAnimation(LottieValueCallback<A> valueCallback, A staticValue) {
        super(Collections.<Keyframe<K>>emptyList());
        setValueCallback(valueCallback);
        this.staticValue = staticValue;
    }

    @Override
    public void notifyListeners() {
        // Without a callback there is no value to report, so listeners are not notified.
        if (valueCallback != null) {
            super.notifyListeners();
        }
    }

    @Override
    public A getValue() {
        return valueCallback.getValueInternal(0, 0, staticValue, staticValue,
            getProgress(), getProgress(), getProgress());
    }

    @Override
    public A getValue(Keyframe<K> keyframe, float keyframeProgress) {
        return getValue();
    }

    @Override
    public void setProgress(float progress) {
        // Only stores the progress; listeners are not notified.
        this.progress = progress;
    }

    @Override
    public float getEndProgress() {
        // Fixed at 1 because there are no keyframes to take an end from.
        return 1f;
    }
}
