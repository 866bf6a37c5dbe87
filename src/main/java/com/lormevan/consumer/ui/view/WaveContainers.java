/*
 * Voice input panel of three stacked wave views, a speech button and a progress bar, inflated from
 * wave_container. updateWaves sets the waves' height and phase from a sound level, animateAlpha
 * cross-fades the waves and button against the progress bar, and stopWaves halts the wave
 * animations. A click on the speech button switches its icon, shows the waves and button at once,
 * hides the progress bar and reports a retry to the registered listener.
 */
package com.lormevan.consumer.ui.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.button.IconRoundProgressButton;

import unnamed.IconUtils;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ResourceUtils;

public final class WaveContainers extends FrameLayout implements View.OnClickListener {
    public static final Companion Companion = new Companion();
    public final VoiceWaveView topWave;
    public final VoiceWaveView midWave;
    public final VoiceWaveView bottomWave;
    public final IconRoundProgressButton speechButton;
    public final OyoProgressBar progressBar;
    /**
     * Null until setRetryClickListener is called; until then a click skips the callback.
     */
    public RetryClickListener retryClickListener;

    public interface RetryClickListener {
        void onRetry();
    }

    public final void updateWaves(float dB) {
        // Levels below 4 give all three waves a phase shift of -0.2; all others give -0.3.
        if (dB < 4) {
            topWave.setPhaseShift(-0.2f);
            bottomWave.setPhaseShift(-0.2f);
            midWave.setPhaseShift(-0.2f);
        } else {
            topWave.setPhaseShift(-0.3f);
            bottomWave.setPhaseShift(-0.3f);
            midWave.setPhaseShift(-0.3f);
        }
        // The base height never drops below 12. dB 6 gives 24, so top, mid and bottom get 24, 26
        // and 28; dB 1 gives 9, which is raised to 12, giving 12, 14 and 16.
        float waveHeight = Math.max(12, (dB + 2) * 3);
        topWave.setWaveHeight(waveHeight);
        midWave.setWaveHeight(2 + waveHeight);
        bottomWave.setWaveHeight(waveHeight + 4);
    }

    public final void animateAlpha(float from, float to, long time) {
        ObjectAnimator.ofFloat(topWave, View.ALPHA, from, to).setDuration(time).start();
        ObjectAnimator.ofFloat(midWave, View.ALPHA, from, to).setDuration(time).start();
        ObjectAnimator.ofFloat(bottomWave, View.ALPHA, from, to).setDuration(time).start();
        ObjectAnimator.ofFloat(speechButton, View.ALPHA, from, to).setDuration(time).start();
        // The progress bar runs from "to" back to "from", so it fades out as the others fade in,
        // and the reverse.
        ObjectAnimator.ofFloat(progressBar, View.ALPHA, to, from).setDuration(time).start();
    }

    public final void setSpeechIcon() {
        speechButton.setText(ResourceUtils.getString(IconUtils.getIcon(1176).iconId));
    }

    public final void showSpeechButton() {
        // Flattens all waves to height 4, makes the button text white (-1 is opaque white as an
        // ARGB int) and fades the button in over 200 ms.
        topWave.setWaveHeight(4.0f);
        midWave.setWaveHeight(4.0f);
        bottomWave.setWaveHeight(4.0f);
        speechButton.setTextColor(-1);
        ObjectAnimator.ofFloat(speechButton, View.ALPHA, 0.0f, 1.0f).setDuration(200L).start();
    }

    public final void stopWaves() {
        topWave.stopAnimation();
        midWave.stopAnimation();
        bottomWave.stopAnimation();
    }

    @Override
    public void onClick(View v) {
        if (v != null && v.getId() == R.id.speech_icon) {
            speechButton.setText(ResourceUtils.getString(IconUtils.getIcon(463).iconId));
            speechButton.setTextColor(-1);
            // A duration of 0 applies the fade at once: waves and button at alpha 1, progress bar
            // at 0.
            animateAlpha(0.0f, 1.0f, 0L);
            RetryClickListener retryClickListener = this.retryClickListener;
            if (retryClickListener != null) {
                retryClickListener.onRetry();
            }
        }
    }

    public final void setRetryClickListener(RetryClickListener retryClickListener) {
        // Null is rejected, so the listener can be replaced but not cleared.
        Intrinsics.checkNotNullParameter(retryClickListener, "retryClickListener");
        this.retryClickListener = retryClickListener;
    }

    public WaveContainers(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveContainers(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        Intrinsics.checkNotNullParameter(context, "context");
        LayoutInflater.from(context).inflate(R.layout.wave_container, this, true);
        // Color 0 is fully transparent.
        setBackgroundColor(0);
        View findViewById = findViewById(R.id.wave_top);
        // Each lookup fails at once if wave_container lacks the id.
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.wave_top)");
        VoiceWaveView topWave = (VoiceWaveView) findViewById;
        this.topWave = topWave;
        View findViewById2 = findViewById(R.id.wave_mid);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(R.id.wave_mid)");
        VoiceWaveView midWave = (VoiceWaveView) findViewById2;
        this.midWave = midWave;
        View findViewById3 = findViewById(R.id.wave_bottom);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(R.id.wave_bottom)");
        VoiceWaveView bottomWave = (VoiceWaveView) findViewById3;
        this.bottomWave = bottomWave;
        View findViewById4 = findViewById(R.id.speech_icon);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(R.id.speech_icon)");
        IconRoundProgressButton speechButton = (IconRoundProgressButton) findViewById4;
        this.speechButton = speechButton;
        View findViewById5 = findViewById(R.id.progress_bar);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(R.id.progress_bar)");
        OyoProgressBar progressBar = (OyoProgressBar) findViewById5;
        this.progressBar = progressBar;
        // Only the speech button is wired to onClick; the wave views and progress bar get no click
        // listener here.
        speechButton.setOnClickListener(this);
    }

    public static final class Companion {
        public Companion() {
        }
    }
}
