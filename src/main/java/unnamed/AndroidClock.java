/*
 * Provides the clock and handler factory behind ClockSource on Android: handlers are Android
 * Handlers wrapped in LooperHandlerAdapter, and both time readings come from SystemClock.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

public final class AndroidClock implements ClockSource {
  @Override
  public HandlerWrapper createHandler(Looper looper, Handler.Callback callback) {
    return new LooperHandlerAdapter(new Handler(looper, callback));
  }

  @Override
  public long currentTimeMillis() {
    // Despite the method name, this is SystemClock uptime (milliseconds since boot, not counting
    // deep sleep), not wall-clock time since the epoch.
    return SystemClock.uptimeMillis();
  }

  @Override
  public long elapsedRealtime() {
    // Unlike uptime, elapsed realtime keeps counting while the device sleeps.
    return SystemClock.elapsedRealtime();
  }
}
