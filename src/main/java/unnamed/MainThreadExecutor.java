/*
 * Runs each task on the Android main thread by posting it to a main-looper Handler, so tasks queue
 * in order rather than run inline.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class MainThreadExecutor implements Executor {
  public final Handler handler = new Handler(Looper.getMainLooper());

  public MainThreadExecutor() {
  }

  @Override
  public final void execute(Runnable command) {
    this.handler.post(command);
  }
}
