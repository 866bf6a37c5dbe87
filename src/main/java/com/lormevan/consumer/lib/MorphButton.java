package com.lormevan.consumer.lib;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import com.lormevan.consumer.R;

/**
 * A button that turns into a progress bar. Progress 0 is the plain button, 1 to 99 is loading and 100
 * is complete; -1 stops it. In determinate mode the bar grows to the given progress over the
 * determinate animation duration and then reports onProgressFinished; in indeterminate mode a band
 * sweeps across until the progress changes. The listener hears each change of state.
 */
public class MorphButton extends FrameLayout {

    public static final int IDLE = 0;
    public static final int COMPLETE = 100;
    public static final int STOPPED = -1;

    /** The callbacks a button's owner overrides; each does nothing unless overridden. */
    public interface MorphStateListener {
        default void onLoadingStart() {
        }

        default void onProgressFinished() {
        }

        default void onSuccess() {
        }

        default void onComplete() {
        }

        default void onStopped() {
        }

        default void onReset() {
        }
    }

    public int textColorRes = R.color.white;
    public int secondaryTextColorRes;
    public int progress;
    public float shownProgress;
    public boolean indeterminate;
    public float sweep;
    public int determinateAnimationDuration = 300;
    public ValueAnimator progressAnimator;
    public MorphStateListener morphStateListener;
    public final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MorphButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MorphButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        progressPaint.setColor(0x33FFFFFF);
    }

    public void setMorphStateListener(MorphStateListener listener) {
        this.morphStateListener = listener;
    }

    public void setDeterminateAnimationDuration(int duration) {
        this.determinateAnimationDuration = duration;
    }

    public void setIndeterminateProgressMode(boolean indeterminate) {
        this.indeterminate = indeterminate;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int newProgress) {
        int oldProgress = progress;
        progress = newProgress;
        cancelAnimation();
        if (newProgress == IDLE) {
            shownProgress = 0;
            invalidate();
            if (oldProgress != IDLE && morphStateListener != null) {
                morphStateListener.onReset();
            }
        } else if (newProgress == STOPPED) {
            invalidate();
            if (morphStateListener != null) {
                morphStateListener.onStopped();
            }
        } else if (newProgress >= COMPLETE) {
            shownProgress = COMPLETE;
            invalidate();
            if (morphStateListener != null) {
                morphStateListener.onSuccess();
                morphStateListener.onComplete();
            }
        } else {
            if ((oldProgress == IDLE || oldProgress == STOPPED) && morphStateListener != null) {
                morphStateListener.onLoadingStart();
            }
            // The listener may have set the progress itself; then that call has animated it.
            if (progress == newProgress) {
                animateProgress();
            }
        }
    }

    private void animateProgress() {
        cancelAnimation();
        if (indeterminate) {
            progressAnimator = ValueAnimator.ofFloat(0f, 1f);
            progressAnimator.setDuration(1000);
            progressAnimator.setRepeatCount(ValueAnimator.INFINITE);
            progressAnimator.addUpdateListener(animation -> {
                sweep = (float) animation.getAnimatedValue();
                invalidate();
            });
        } else {
            progressAnimator = ValueAnimator.ofFloat(shownProgress, progress);
            progressAnimator.setDuration(determinateAnimationDuration);
            progressAnimator.addUpdateListener(animation -> {
                shownProgress = (float) animation.getAnimatedValue();
                invalidate();
                if (animation.getAnimatedFraction() >= 1f && morphStateListener != null) {
                    morphStateListener.onProgressFinished();
                }
            });
        }
        progressAnimator.setInterpolator(new LinearInterpolator());
        progressAnimator.start();
    }

    private void cancelAnimation() {
        if (progressAnimator != null) {
            progressAnimator.removeAllUpdateListeners();
            progressAnimator.cancel();
            progressAnimator = null;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        if (progress > IDLE && progress < COMPLETE && indeterminate) {
            float band = width / 3f;
            float left = -band + (width + band) * sweep;
            canvas.drawRect(left, 0, left + band, getHeight(), progressPaint);
        } else if (shownProgress > 0) {
            canvas.drawRect(0, 0, width * shownProgress / COMPLETE, getHeight(), progressPaint);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        cancelAnimation();
        super.onDetachedFromWindow();
    }
}
