package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * The app's one scheduler: background work runs on a shared thread pool, main-thread work on a
 * Handler of the main looper.
 */
public final class BackgroundExecutor implements TaskExecutor2 {
    private static final BackgroundExecutor INSTANCE = new BackgroundExecutor();

    private final ExecutorService backgroundPool = Executors.newCachedThreadPool();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private BackgroundExecutor() {
    }

    public static BackgroundExecutor getInstance() {
        return INSTANCE;
    }

    public static BackgroundExecutor get() {
        return INSTANCE;
    }

    public static BackgroundExecutor getExecutor() {
        return INSTANCE;
    }

    public static BackgroundExecutor getTaskExecutor() {
        return INSTANCE;
    }

    @Override
    public void execute(Runnable runnable) {
        backgroundPool.execute(runnable);
    }

    @Override
    public void runInBackground(Runnable runnable) {
        execute(runnable);
    }

    public void executeInBackground(Runnable runnable) {
        execute(runnable);
    }

    public Future<?> submit(Runnable runnable) {
        return backgroundPool.submit(runnable);
    }

    /** Runs at once when called on the main thread, else posts to it. */
    @Override
    public void runOnMainThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    public void runOnUiThread(Runnable runnable) {
        runOnMainThread(runnable);
    }

    public void executeOnMainThread(Runnable runnable) {
        runOnMainThread(runnable);
    }

    public void executeOnMain(Runnable runnable) {
        runOnMainThread(runnable);
    }

    @Override
    public void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    @Override
    public void postToMainThread(Runnable runnable) {
        mainHandler.post(runnable);
    }

    /** Runs on the main thread after the delay, unless {@link #cancel} removes it first. */
    @Override
    public void postDelayed(Runnable runnable, long delayMs) {
        mainHandler.postDelayed(runnable, delayMs);
    }

    public void executeDelayed(Runnable runnable, long delayMs) {
        postDelayed(runnable, delayMs);
    }

    public void executeOnMainThreadDelayed(Runnable runnable, long delayMs) {
        postDelayed(runnable, delayMs);
    }

    /** Drops a delayed or posted main-thread task that has not run yet. */
    public void cancel(Runnable runnable) {
        mainHandler.removeCallbacks(runnable);
    }

    public ChainableTask newTask() {
        return new CompositeTask(this);
    }

    @Override
    public ChainableTask getDiskIoExecutor() {
        return newTask();
    }
}
