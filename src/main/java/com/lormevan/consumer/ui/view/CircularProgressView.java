package com.lormevan.consumer.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.lormevan.consumer.ui.custom.OyoCircularProgressView;

/**
 * Progress ring that takes its progress as a factor from 0 to 1, animates up to it and tells a
 * callback when the animation starts and ends.
 */
public class CircularProgressView extends OyoCircularProgressView {

    /**
     * How long the ring's fill animation runs, in milliseconds.
     */
    public static final long ANIMATION_DURATION_MS = 1250;

    public interface ActionCallback {
        void onProgressStart(float progressFactor);

        void onProgressEnd(float progressFactor);
    }

    public ActionCallback actionCallback;

    public CircularProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setActionCallback(ActionCallback actionCallback) {
        this.actionCallback = actionCallback;
    }

    /**
     * Factors outside 0..1 are clamped, so 0.6 fills 60% of the ring.
     */
    public void updateProgress(final float progressFactor) {
        final float factor = Math.max(0f, Math.min(1f, progressFactor));
        setAnimate(true);
        setProgress(Math.round(factor * 100));
        if (actionCallback != null) {
            actionCallback.onProgressStart(factor);
        }
        refresh();
        postDelayed(() -> {
            if (actionCallback != null) {
                actionCallback.onProgressEnd(factor);
            }
        }, ANIMATION_DURATION_MS);
    }
}
