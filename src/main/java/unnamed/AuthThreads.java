package unnamed;

import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class AuthThreads {

    public static int threadCount;
    public static final Executor executor = Executors.newCachedThreadPool(new ThreadFactory() {

        @Override
        public Thread newThread(final Runnable r) {
            return new Thread(r, "AmazonAuthorzationLibrary#" + nextThreadId());
        }
    });

    /**
     * @return <code>true</code> if this method is running in the main thread
     * of the process.
     */
    public static boolean isMainThread() {
        return Looper.getMainLooper() != null
                && Looper.getMainLooper() == Looper.myLooper();
    }

    public static int nextThreadId() {
        threadCount++;
        return threadCount;
    }
}
