/*
 * Text view that cycles through an array of strings, sliding each one up into place, holding it,
 * then sliding it out above. Setting the texts, the show time or the animation time clears any
 * running animation and restarts through updateTexts. For several texts, updateTexts waits for the
 * next layout, then startScrollAnimation builds one endlessly repeating Animation whose length is
 * one text's full cycle. Each repeat advances textIndex and swaps in the next text while it is out
 * of view.
 */
package com.lormevan.consumer.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.lormevan.consumer.R;

public class VerticalScrollingTextView extends OyoTextView {
    public String[] texts = null;
    public int textIndex = 0;
    /**
     * Milliseconds a text rests still; animationTime is the milliseconds spent sliding, split
     * between coming in and going out.
     */
    public long textShowTime = 0;
    public long animationTime = 0;

    public VerticalScrollingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs, 0, getDefaultStyleResource());
        init();
    }

    public void setAnimationTime(long animationTime) {
        clearAnimation();
        this.animationTime = animationTime;
        updateTexts();
    }

    public void setTextShowTime(long textShowTime) {
        clearAnimation();
        this.textShowTime = textShowTime;
        updateTexts();
    }

    public void setTexts(String[] texts) {
        clearAnimation();
        this.texts = texts;
        updateTexts();
    }

    public final void readAttributes(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.VerticalScrollingTextView, defStyle, defStyleRes);
        if (a != null) {
            try {
                // Index 1 is the show time and index 0 the animation time, both defaulting to 0;
                // with both at 0 the view never animates.
                textShowTime = a.getInt(1, 0);
                animationTime = a.getInt(0, 0);
            } finally {
                a.recycle();
            }
        }
    }

    public final void init() {
        updateTexts();
    }

    public final void updateTexts() {

        // Null or empty texts leave whatever is shown as it is.
        if (texts == null || texts.length == 0)
            return;

        if (texts.length == 1) {
            clearAnimation();
            setText(texts[0]);
        } else {
            // Multiple texts start the animation once layout is done so getHeight is known; the
            // listener removes itself after the first layout.
            textIndex = 0;
            setText(texts[0]);
            getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    if (texts != null && texts.length > 1)
                        startScrollAnimation();
                }
            });
        }
    }

    public final void startScrollAnimation() {
        // No animation is started when the cycle length is zero or less.
        if (animationTime + textShowTime <= 0)
            return;
        Animation animation = new Animation() {
            @Override
            public void applyTransformation(float interpolatedTime, Transformation t) {
                super.applyTransformation(interpolatedTime, t);

                // Example: animationTime 500 and textShowTime 1500 give a loop of 2000 and a
                // fraction of 0.25. Up to p 0.125 the offset runs from +height to 0, so the text
                // slides in from below. Between 0.125 and 0.875 it stays 0. From 0.875 to 1 it
                // runs from 0 to -height, so the text slides out above.
                float loopTime = animationTime + textShowTime;
                float fraction = animationTime / loopTime;
                float p = ((interpolatedTime));
                float addY = 0;

                if (p <= (fraction / 2)) {

                    p = (p / fraction);
                    p = 0.5f - p;
                    addY = p * 2 * getHeight();
                } else if (p >= 1 - (fraction / 2)) {
                    float fractionOfOne = textShowTime / loopTime;
                    p = p - fractionOfOne;
                    p = p / fraction;
                    p = 0.5f - p;
                    addY = p * 2 * getHeight();
                }
                Matrix m = t.getMatrix();
                m.postTranslate(0, addY);
            }
        };
        animation.setRepeatCount(Animation.INFINITE);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                // Switches text at the loop boundary, just as the old text has left above and the
                // new one starts below.
                setText(texts[(++textIndex % texts.length)]);
            }
        });
        animation.setDuration(animationTime + textShowTime);
        startAnimation(animation);
    }
}
