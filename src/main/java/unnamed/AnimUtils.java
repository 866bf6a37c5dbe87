package unnamed;

import android.animation.ValueAnimator;
import android.util.Property;
import android.view.Gravity;
import android.view.View;

/**
 * Animation helpers: float properties for custom view values, and sliding a view in or out.
 */
public final class AnimUtils {

    private AnimUtils() {
    }

    /** A named float value of T that an animator can read and write. */
    public abstract static class FloatProp<T> {
        public final String name;

        public FloatProp(String name) {
            this.name = name;
        }

        public abstract float getValue(T object);

        public abstract void setValue(T object, float value);
    }

    public static <T> Property<T, Float> createFloatProperty(final FloatProp<T> prop) {
        return new Property<T, Float>(Float.class, prop.name) {
            @Override
            public void set(T object, Float value) {
                prop.setValue(object, value);
            }

            @Override
            public Float get(T object) {
                return prop.getValue(object);
            }
        };
    }

    /**
     * Slides the view out towards the edge given by gravity (Gravity.LEFT, RIGHT, TOP or BOTTOM),
     * or in from it. The animator is returned unstarted.
     */
    public static ValueAnimator animateSlide(final View view, int gravity, boolean out) {
        final boolean horizontal = gravity == Gravity.LEFT || gravity == Gravity.RIGHT
                || gravity == Gravity.START || gravity == Gravity.END;
        float size = horizontal ? view.getWidth() : view.getHeight();
        float offset = gravity == Gravity.LEFT || gravity == Gravity.START || gravity == Gravity.TOP
                ? -size : size;
        ValueAnimator animator = out ? ValueAnimator.ofFloat(0f, offset) : ValueAnimator.ofFloat(offset, 0f);
        animator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            if (horizontal) {
                view.setTranslationX(value);
            } else {
                view.setTranslationY(value);
            }
        });
        return animator;
    }
}
