/*
 * Stand-in for the MoEngage SDK's TaskManager (the tree holds the tasks, not this runner). Queued tasks run one
 * after another on a background thread, and a task put at the beginning runs before the others that wait; a
 * started task and an executed job run at once on a pool.
 */
package com.moengage.core.executor;

import android.util.Log;

import java.util.LinkedList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskManager {
    private static final String TAG = "TaskManager";
    private static TaskManager instance;

    private final LinkedList<SDKTask> queue = new LinkedList<>();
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

    public void addTaskToQueue(SDKTask task) {
        synchronized (queue) {
            queue.addLast(task);
        }
        queueExecutor.execute(this::runNextQueued);
    }

    public void addTaskToQueueBeginning(SDKTask task) {
        synchronized (queue) {
            queue.addFirst(task);
        }
        queueExecutor.execute(this::runNextQueued);
    }

    public void startTask(SDKTask task) {
        pool.execute(() -> run(task));
    }

    public void execute(Runnable job) {
        pool.execute(job);
    }

    private void runNextQueued() {
        SDKTask task;
        synchronized (queue) {
            task = queue.pollFirst();
        }
        if (task != null) {
            run(task);
        }
    }

    private static void run(SDKTask task) {
        try {
            task.execute();
        } catch (RuntimeException e) {
            Log.e(TAG, task.getTaskTag() + " failed", e);
        }
    }
}
