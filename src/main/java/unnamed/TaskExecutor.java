package unnamed;

import androidx.work.impl.utils.SerialExecutor;

import java.util.concurrent.Executor;

/** Runs background work on a serial disk-IO executor and posts results to the main thread. */
public interface TaskExecutor {
    void executeOnDiskIO(Runnable runnable);

    Executor getMainThreadExecutor();

    SerialExecutor getDiskIOExecutor();
}
