/*
 * Counts animation frames for the segmented progress bar on a Handler, one step every 30 ms,
 * calling the listener with the current step before each move. Direction 1 counts up from 0 to
 * totalSteps and direction 2 counts down from totalSteps to 0; either way, passing the end calls
 * reset, which returns to IDLE with currentStep 0. start, pause and resume move state between
 * IDLE, RUNNING and PAUSED, and only scheduleFrame posts new frames.
 */
package com.lormevan.consumer.ui.view.segmented_progress_bar;

import android.os.Handler;

public class ProgressAnimator {
    // 1: steps forward, 2: steps backward
    public int direction;
    public final long frameDelayMs = 30L;
    public int totalSteps;
    public int currentStep = 0;
    public AnimationState state = AnimationState.IDLE;
    /**
     * A Handler built without a Looper binds to the constructing thread's looper, so frames and
     * listener calls run on that thread.
     */
    public final Handler handler = new Handler();
    public ProgressListener listener;

    public interface ProgressListener {
        void onProgress(int currentStep, int totalSteps);
    }

    public ProgressAnimator(int direction) {
        this.direction = direction;
    }

    public enum AnimationState {
        RUNNING,
        PAUSED,
        IDLE
    }

    public boolean isRunning() {
        return state == AnimationState.RUNNING;
    }

    public void pause() {
        if (state == AnimationState.RUNNING) {
            state = AnimationState.PAUSED;
            handler.removeCallbacksAndMessages(null);
        }
    }

    public void reset(){
        pause();
        state = AnimationState.IDLE;
        currentStep = 0;
    }

    public void resume() {
        if (state == AnimationState.PAUSED) {
            state = AnimationState.RUNNING;
            scheduleFrame();
        }
    }

    public final void scheduleFrame() {
        // Clearing first keeps at most one pending frame, so resuming or restarting never runs two
        // frame chains at once.
        handler.removeCallbacksAndMessages(null);

        switch (direction) {
            case 1:
                postForwardStep();
                break;

            case 2:
                postBackwardStep();
                break;
        }
    }

    public final void postForwardStep() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // setListener must be called before start, because every frame calls the listener
                // without a null check.
                listener.onProgress(currentStep, totalSteps);
                currentStep++;

                // With totalSteps 100, the listener sees steps 0 through 100, which is 101 calls,
                // before reset.
                if (currentStep <= totalSteps) {
                    handler.removeCallbacksAndMessages(null);
                    handler.postDelayed(this, frameDelayMs);
                } else {
                    reset();
                }
            }
        });
    }

    public final void postBackwardStep(){
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onProgress(currentStep, totalSteps);
                currentStep--;

                if (currentStep >= 0) {
                    handler.removeCallbacksAndMessages(null);
                    handler.postDelayed(this, frameDelayMs);
                } else {
                    reset();
                }
            }
        });
    }

    public void setListener(ProgressListener listener) {
        this.listener = listener;
    }

    public void start(long totalDuration) {
        // Steps are computed only from IDLE, for example 3000 ms / 30 = 100 steps; from PAUSED,
        // start keeps currentStep and continues from there.
        if(state == AnimationState.IDLE){
            totalSteps = (int) (totalDuration / frameDelayMs);
            if (direction == 2) {
                currentStep = totalSteps;
            }
        }

        if(state != AnimationState.RUNNING) {
            state = AnimationState.RUNNING;
            scheduleFrame();
        }
    }
}
