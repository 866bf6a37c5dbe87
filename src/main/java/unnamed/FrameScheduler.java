package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Choreographer;

import java.util.ArrayList;

/**
 * Runs registered callbacks on every frame, optionally only after a delay. Each thread has its own
 * instance, accessible through getInstance().
 *
 * Delays are measured with uptimeMillis.
 */
public class FrameScheduler {
  /**
   * The boolean result of onFrame is ignored by the dispatch loop.
   */
  public interface Callback2 {

    /** Called on every frame with the frame time in uptime milliseconds. */
    boolean onFrame(long frameTimeMillis);
  }

  public static final ThreadLocal<FrameScheduler> threadInstance = new ThreadLocal<FrameScheduler>();
  /**
   * Maps each callback to the uptime at which it becomes due; callbacks with no entry run on every
   * frame.
   */
  public final androidx.collection.SimpleArrayMap<Callback2, Long> callbackDelays =
          new androidx.collection.SimpleArrayMap<Callback2, Long>();
  public final ArrayList<Callback2> callbacks = new ArrayList<Callback2>();
  public final FrameDispatcher dispatcher = new FrameDispatcher();
  public FrameCallbackProvider provider;
  public long lastFrameTime = 0;
  public boolean pendingNullRemoval = false;

  public static class HandlerProvider extends FrameCallbackProvider {
    /**
     * -1 means the first post is sent without delay.
     */
    public long lastPostTime = -1;

    public final Runnable frameRunnable =
        new Runnable() {
          @Override
          public void run() {
            lastPostTime = SystemClock.uptimeMillis();
            dispatcher.dispatch();
          }
        };
    public final Handler handler;

    public HandlerProvider(FrameDispatcher dispatcher) {
      super(dispatcher);
      // Bound to the current thread's looper; it fails on a thread without one.
      handler = new Handler(Looper.myLooper());
    }

    @Override
    public void postFrameCallback() {
      final long minDelay = 10;
      long timeSinceLast = SystemClock.uptimeMillis() - lastPostTime;
      // Keeps frames at least 10 ms apart; for example, 4 ms since the last post gives a 6 ms
      // delay.
      long delay = Math.max(minDelay - timeSinceLast, 0);
      handler.postDelayed(frameRunnable, delay);
    }
  }

  public static class ChoreographerProvider extends FrameCallbackProvider {

    public final Choreographer choreographer;

    public final Choreographer.FrameCallback frameCallback =
        new Choreographer.FrameCallback() {
          @Override
          public void doFrame(long frameTimeNanos) {
            dispatcher.dispatch();
          }
        };

    public ChoreographerProvider(FrameDispatcher dispatcher) {
      super(dispatcher);
      choreographer = Choreographer.getInstance();
    }

    @Override
    public void postFrameCallback() {
      choreographer.postFrameCallback(frameCallback);
    }
  }

  /**
   * One per thread via ThreadLocal; calls must stay on the thread that owns it.
   */
  public static FrameScheduler getInstance() {
    if (threadInstance.get() == null) {
      threadInstance.set(new FrameScheduler());
    }
    return threadInstance.get();
  }

  /**
   * Posts a callback for given delay. Guaranteed to be called on the same thread.
   *
   * @param callback callback to post
   * @param delayMs delay in ms
   */
  public void postCallback(Callback2 callback, long delayMs) {
    // A frame is requested only when the list goes from empty, so only one frame is pending.
    if (callbacks.size() == 0) {
      // No frame is requested while the list is empty; request one for the new callback.
      getProvider().postFrameCallback();
    }
    // Duplicates are ignored, but a later delay replaces the earlier one.
    if (!callbacks.contains(callback)) {
      callbacks.add(callback);
    }
    if (delayMs > 0) {
      callbackDelays.put(callback, SystemClock.uptimeMillis() + delayMs);
    }
  }

  public final void removeNullCallbacks() {
    if (pendingNullRemoval) {
      for (int i = callbacks.size() - 1; i >= 0; i--) {
        if (callbacks.get(i) == null) {
          callbacks.remove(i);
        }
      }
      pendingNullRemoval = false;
    }
  }

  /**
   * Uses size on each pass, so callbacks added during a frame run in the same frame.
   */
  public void doFrame2(long frameTimeMillis) {
    final long currentTimeMs = SystemClock.uptimeMillis();
    // Callbacks could be removed while iterating.
    for (int i = 0; i < callbacks.size(); i++) {
      Callback2 callback = callbacks.get(i);
      if (callback != null && isCallbackDue(callback, currentTimeMs)) {
        callback.onFrame(frameTimeMillis);
      }
    }
    // Compacting after the loop keeps indices valid during iteration.
    removeNullCallbacks();
  }

  public FrameCallbackProvider getProvider() {
    if (provider == null) {
      // Choreographer from API 16; older versions post to a handler.
      if (Build.VERSION.SDK_INT >= 16) {
        provider = new ChoreographerProvider(dispatcher);
      } else {
        provider = new HandlerProvider(dispatcher);
      }
    }
    return provider;
  }

  public FrameScheduler() {}

  public abstract static class FrameCallbackProvider {

    public final FrameDispatcher dispatcher;

    public FrameCallbackProvider(FrameDispatcher dispatcher) {
      this.dispatcher = dispatcher;
    }

    public abstract void postFrameCallback();
  }

  public final boolean isCallbackDue(Callback2 callback, long timeNow) {
    Long delay = callbackDelays.get(callback);
    if (delay == null) {
      return true;
    }
    // Strictly later; a due time equal to now waits one more frame.
    if (delay < timeNow) {
      callbackDelays.remove(callback);
      return true;
    }
    return false;
  }

  /**
   * Removes a registered callback.
   *
   * @param callback callback to remove
   */
  public void removeCallback(Callback2 callback) {
    callbackDelays.remove(callback);
    int idx = callbacks.indexOf(callback);
    if (idx >= 0) {
      // The list may be iterated over right now. Keep the positions intact and remove
      // later.
      callbacks.set(idx, null);
      pendingNullRemoval = true;
    }
  }

  public class FrameDispatcher {
    public void dispatch() {
      lastFrameTime = SystemClock.uptimeMillis();
      doFrame2(lastFrameTime);
      // Frames stop once no callbacks remain, until postCallback starts them again.
      if (callbacks.size() > 0) {
        getProvider().postFrameCallback();
      }
    }
  }
}
