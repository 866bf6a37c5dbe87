/*
 * Defines the contract for views that animate a circular reveal: a float radius driven through the
 * shared REVEAL_RADIUS property, geometry carried in RevealInfo, and start, cancel and end
 * callbacks. RevealListener forwards animator events to those callbacks. It also swaps the view's
 * layer type for the length of the animation and restores the original layer type on cancel or
 * end.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.util.Property;
import android.view.View;

import java.lang.ref.WeakReference;

public interface CircularReveal {

    /**
     * Adapts getRevealRadius and setRevealRadius to android.util.Property, so an animator can
     * drive the radius through a property object.
     */
    public class RevealRadiusProperty extends Property<CircularReveal, Float> {
        public RevealRadiusProperty() {
            super(Float.class, "revealRadius");
        }

        @Override
        public Float get(CircularReveal object) {
            return object.getRevealRadius();
        }

        @Override
        public void set(CircularReveal object, Float value) {
            object.setRevealRadius(value);
        }
    }

    public void setRevealInfo(RevealInfo info);

    public void setRevealRadius(float radius);

    public float getRevealRadius();

    public void onRevealStart();

    public void onRevealCancel();

    public void onRevealEnd();

    public static class RevealInfo {
        public final int centerX;
        public final int centerY;
        public final float startRadius;
        public final float endRadius;
        /**
         * Held weakly so that the reveal data does not keep the view alive.
         */
        public final WeakReference<View> viewRef;

        public RevealInfo(int centerX, int centerY, float startRadius, float endRadius,
                          WeakReference<View> viewRef) {
            this.centerX = centerX;
            this.centerY = centerY;
            this.startRadius = startRadius;
            this.endRadius = endRadius;
            this.viewRef = viewRef;
        }
    }

    /**
     * The implementer must itself be a View, because the constructor and every callback cast it to
     * View.
     */
    class RevealListener extends AnimatorListenerAdapter {
        public WeakReference<CircularReveal> viewRef;
        public int layerType;
        public int originalLayerType;

        public RevealListener(CircularReveal view, int layerType) {
            viewRef = new WeakReference<>(view);
            // Recorded at construction, so it holds the layer type in effect before the animation
            // starts.
            originalLayerType = ((View) view).getLayerType();
            this.layerType = layerType;
        }

        @Override
        public void onAnimationStart(Animator animation) {
            CircularReveal view = viewRef.get();
            ((View) view).setLayerType(layerType, null);
            view.onRevealStart();
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            CircularReveal view = viewRef.get();
            ((View) view).setLayerType(originalLayerType, null);
            view.onRevealCancel();
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            CircularReveal view = viewRef.get();
            ((View) view).setLayerType(originalLayerType, null);
            view.onRevealEnd();
        }
    }

    /**
     * One shared instance, since the property holds no state of its own.
     */
    RevealRadiusProperty REVEAL_RADIUS = new RevealRadiusProperty();
}
