/*
 * A TextView that measures the time between draws in order to detect when its marquee has stopped.
 * reset sets both timestamps to -1. The first draw after that records the time, the second stores
 * the gap between the two as cycleDuration, and each later draw compares its own gap with that
 * value. A gap of more than ten cycles calls the complete listener, and setting a listener
 * schedules the reset three seconds later.
 */
package com.symerel.module.utility.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Marquee字幕
 */
@SuppressLint("AppCompatCustomView")
public class MarqueeTextView extends TextView {

    private long lastFrameTime;
    private long cycleDuration;

    private OnMarqueeCompleteListener completeListener;

    protected MarqueeTextView() {
        super(null);
    }

    public MarqueeTextView(Context context) {
        super(context);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnMarqueeCompleteListener {

        void onMarqueeComplete();

    }

    private void reset() {
        // -1 marks a value as not yet measured, which restarts the two-draw measurement.
        lastFrameTime = -1;
        cycleDuration = -1;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        long currentTime = 0;
        // First draw after reset: only the timestamp is stored.
        if (lastFrameTime == -1) {
            currentTime = System.currentTimeMillis();
        } else if (cycleDuration == -1) {
            currentTime = System.currentTimeMillis();
            cycleDuration = currentTime - lastFrameTime;
        } else if (cycleDuration == 0){
            return;
        } else {
            currentTime = System.currentTimeMillis();
            long diff = currentTime - lastFrameTime;
            // The timestamp is updated before the check, so the next gap is measured from this
            // draw.
            lastFrameTime = currentTime;
            // a frame gap far longer than one cycle means the marquee has stopped
            if (diff > cycleDuration * 10) {
                if (completeListener != null) {
                    completeListener.onMarqueeComplete();
                }
            }
            return;
        }

        lastFrameTime = currentTime;
    }

    public void setOnMarqueeCompleteListener(OnMarqueeCompleteListener listener) {
        this.completeListener = listener;

        // The delay lets drawing settle before measurement begins; calling this again schedules
        // another reset.
        postDelayed(this::reset, 3000);
    }

}
