/*
 * Holds the executors, worker factory, input-merger factory and numeric limits that a work
 * scheduler reads, filled in from a mutable Builder. The constructor copies each Builder field and
 * puts a default in place of any reference left null: a new fixed thread pool for either executor,
 * or the library's default worker or input-merger factory. Numeric limits are copied unchanged,
 * and only getQueueLimit adjusts its value, depending on the platform version.
 */
package unnamed;

import android.os.Build;
import androidx.work.InputMergerFactory;
import androidx.work.WorkerFactory;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class ExecutorConfig {
    public final Executor ioExecutor;
    public final int minimumWorkers;
    public final WorkerFactory memoryCache;
    public final int workerCount;
    public final Executor taskExecutor;
    public final InputMergerFactory dataPolicy;
    public final int maxWorkers;
    public final int queueLimit;

    /**
     * Records whether taskExecutor was created by this class instead of being supplied through the
     * Builder.
     */
    public final boolean usesDefaultTaskExecutor;

    public ExecutorConfig(Builder builder) {
        Executor executor = builder.ioExecutor;
        // Each null executor gets its own new pool, so leaving both unset creates two separate
        // pools rather than one shared pool.
        if (executor == null) {
            this.ioExecutor = createDefaultExecutor();
        } else {
            this.ioExecutor = executor;
        }
        Executor executor2 = builder.taskExecutor;
        if (executor2 == null) {
            this.usesDefaultTaskExecutor = true;
            this.taskExecutor = createDefaultExecutor();
        } else {
            this.usesDefaultTaskExecutor = false;
            this.taskExecutor = executor2;
        }
        WorkerFactory cache = builder.memoryCache;
        if (cache == null) {
            this.memoryCache = WorkerFactory.getDefaultWorkerFactory();
        } else {
            this.memoryCache = cache;
        }
        InputMergerFactory policy = builder.dataPolicy;
        if (policy == null) {
            this.dataPolicy = InputMergerFactory.getDefaultInputMergerFactory();
        } else {
            this.dataPolicy = policy;
        }
        this.workerCount = builder.workerCount;
        this.minimumWorkers = builder.minimumWorkers;
        this.maxWorkers = builder.maxWorkers;
        this.queueLimit = builder.queueLimit;
    }

    public final Executor createDefaultExecutor() {
        // Pool size is the processor count minus one, clamped to the range 2 to 4: with 8
        // processors min(7, 4) gives 4, and with 2 processors min(1, 4) gives 1, which is raised
        // to 2.
        return Executors.newFixedThreadPool(Math.max(2, Math.min(Runtime.getRuntime().availableProcessors() - 1, 4)));
    }

    public Executor getIoExecutor() {
        return this.ioExecutor;
    }

    public InputMergerFactory getDataPolicy() {
        return this.dataPolicy;
    }

    public int getMaxWorkers() {
        return this.maxWorkers;
    }

    public int getQueueLimit() {
        int limit;
        // Only on API level 23 is the configured limit halved with integer division, so the
        // default 20 becomes 10 and an odd 21 also becomes 10.
        if (Build.VERSION.SDK_INT == 23) {
            limit = this.queueLimit / 2;
        } else {
            limit = this.queueLimit;
        }
        return limit;
    }

    public int getMinimumWorkers() {
        return this.minimumWorkers;
    }

    public int getWorkerCount() {
        return this.workerCount;
    }

    public Executor getTaskExecutor() {
        return this.taskExecutor;
    }

    public WorkerFactory getMemoryCache() {
        return this.memoryCache;
    }

    public static final class Builder {
        public Executor ioExecutor;
        public WorkerFactory memoryCache;
        public Executor taskExecutor;
        public InputMergerFactory dataPolicy;
        /**
         * These defaults apply when build() runs without further changes, and maxWorkers starts
         * unbounded; only memoryCache has a setter here, so the other fields are assigned
         * directly.
         */
        public int workerCount = 4;
        public int maxWorkers = Integer.MAX_VALUE;
        public int minimumWorkers = 0;
        public int queueLimit = 20;

        public Builder setMemoryCache(WorkerFactory memoryCache) {
            this.memoryCache = memoryCache;
            return this;
        }

        public ExecutorConfig build() {
            return new ExecutorConfig(this);
        }
    }

    public interface ConfigProvider {
        ExecutorConfig getExecutorConfig();
    }
}
