/*
 * Abstracts wall-clock time, elapsed real time and handler creation; SYSTEM_CLOCK is one shared
 * DefaultClock.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public interface ClockSource {

    long currentTimeMillis();

    long elapsedRealtime();

    LooperHandler createHandler(Looper looper, Handler.Callback callback);

    ClockSource SYSTEM_CLOCK = new DefaultClock();
}
