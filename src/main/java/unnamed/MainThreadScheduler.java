/*
 * Runs callbacks on the main thread through one Handler bound to the main Looper, so work posted
 * from any thread executes there.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public class MainThreadScheduler implements MainThreadScheduler2 {

    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void cancel(Runnable runnable) {

        // Removes every pending post of this same Runnable instance.
        mainHandler.removeCallbacks(runnable);
    }

    @Override
    public void postDelayed(Runnable runnable, long delay) {
        // delay is in milliseconds.
        mainHandler.postDelayed(runnable, delay);
    }

    @Override
    public void post(Runnable runnable) {
        mainHandler.post(runnable);
    }
}
