/*
 * Runs one prioritized task and then works through a shared deque. When the task finishes, the
 * head of the queue is removed and wrapped in a new CompositeTask2 that shares the same queue and
 * scheduler, so each task is scheduled only after the previous one has run. Priority 1 goes to the
 * scheduler's background path and priority 2 to its main-thread path.
 */
package unnamed;

import java.util.Deque;

public class CompositeTask2 implements Runnable {

    public final PrioritizedRunnable task;
    public final Deque<PrioritizedRunnable> queue;
    public final TaskExecutor2 scheduler;

    public CompositeTask2(PrioritizedRunnable task, Deque<PrioritizedRunnable> queue,
        TaskExecutor2 scheduler) {
        this.task = task;
        this.queue = queue;
        this.scheduler = scheduler;
    }

    public final void dispatch(PrioritizedRunnable nextTask) {
        // Only priorities 1 and 2 are handled. A task with priority 3, for example, is neither
        // scheduled nor put back, so the chain ends and any later entries stay in the deque.
        if (nextTask.getPriority() == 1) {
            scheduler.runInBackground(new CompositeTask2(nextTask, queue, scheduler));
            DebugLogger2.ignoreInfo("CompositeTask",
                "Task scheduled on BG thread.");
        } else if (nextTask.getPriority() == 2) {
            scheduler.runOnMainThread(new CompositeTask2(nextTask, queue, scheduler));
            DebugLogger2.ignoreInfo("CompositeTask",
                "Task scheduled on Main thread.");
        }
    }

    @Override
    public void run() {
        task.run();
        if (queue.isEmpty()) {
            DebugLogger2.ignoreInfo("CompositeTask",
                "CompositeTask execution complete.");
        } else {
            // The entry is removed before it is dispatched, so each queued task is taken once. The
            // new wrapper carries the same deque, so its run continues from the next entry.
            final PrioritizedRunnable task = queue.removeFirst();
            dispatch(task);
        }
    }
}
