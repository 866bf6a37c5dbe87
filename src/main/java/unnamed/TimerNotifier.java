package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

/**
 * A one-second tick on the main thread for countdowns in lists (deal timers). Listeners get the
 * current clock time in milliseconds; the tick runs only while someone listens.
 */
public class TimerNotifier {
    private static final long TICK_MS = 1000;
    private static TimerNotifier instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<LongValueListener> listeners = new ArrayList<>();
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long now = System.currentTimeMillis();
            for (LongValueListener listener : new ArrayList<>(listeners)) {
                listener.onValue(now);
            }
            if (!listeners.isEmpty()) {
                handler.postAtTime(this, SystemClock.uptimeMillis() + TICK_MS);
            }
        }
    };

    public static synchronized TimerNotifier getInstance() {
        if (instance == null) {
            instance = new TimerNotifier();
        }
        return instance;
    }

    public void addListener(LongValueListener listener) {
        if (listeners.contains(listener)) {
            return;
        }
        listeners.add(listener);
        if (listeners.size() == 1) {
            handler.post(tick);
        }
    }

    public void removeListener(LongValueListener listener) {
        listeners.remove(listener);
        if (listeners.isEmpty()) {
            handler.removeCallbacks(tick);
        }
    }
}
