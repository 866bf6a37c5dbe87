/*
 * Stand-in for the MoEngage SDK's TaskManager of its internal executor (the tree holds the tasks,
 * not this runner). Submitted tasks run one after another on a background thread; work, jobs and
 * runnables run at once on a pool.
 */
package com.moengage.core.internal.executor;

import android.util.Log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskManager {
    private static final String TAG = "TaskManager";
    public static final Companion Companion = new Companion();
    private static TaskManager instance;

    private final ExecutorService queueExecutor = Executors.newSingleThreadExecutor();
    private final ExecutorService pool = Executors.newCachedThreadPool();

    private TaskManager() {
    }

    public static synchronized TaskManager getInstance() {
        if (instance == null) {
            instance = new TaskManager();
        }
        return instance;
    }

    public void submit(final SDKTask task) {
        queueExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    task.execute();
                } catch (RuntimeException e) {
                    Log.e(TAG, task.getTaskTag() + " failed", e);
                }
            }
        });
    }

    public void execute(final Work work) {
        executeRunnable(new Runnable() {
            @Override
            public void run() {
                work.doWork();
            }
        });
    }

    public void execute(Job job) {
        executeRunnable(job.runnable);
    }

    public void executeRunnable(final Runnable runnable) {
        pool.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    runnable.run();
                } catch (RuntimeException e) {
                    Log.e(TAG, "work failed", e);
                }
            }
        });
    }

    public static final class Companion {
        private Companion() {
        }

        public TaskManager getInstance() {
            return TaskManager.getInstance();
        }
    }
}
