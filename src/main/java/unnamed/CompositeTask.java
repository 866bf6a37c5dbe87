/*
 * Collects runnables tagged for the main thread or for a background thread. On the first execute
 * call it removes the head task and hands it to the dispatcher, wrapped in a CompositeTask2 that
 * also carries the shared queue and the dispatcher. Nothing in this class clears executing once it
 * is set, so later posts are logged and dropped, and later execute calls return early.
 */
package unnamed;

import java.util.ArrayDeque;

public class CompositeTask implements ChainableTask {
    //Store all pending tasks.
    public final ArrayDeque<PrioritizedRunnable> pendingTasks =
            new ArrayDeque<>(2);
    public boolean executing;
    /**
     * Runs the wrapped tasks on the main or a background thread and is passed to every
     * CompositeTask2.
     */
    public TaskExecutor2 dispatcher;

    public CompositeTask(TaskExecutor2 dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public synchronized ChainableTask postToMain(Runnable runnable) {
        if (this.executing) {
            DebugLogger2.debugWithTag("CompositeTask", "Cannot schedule task after starting execution");
            return this;
        }

        // Priority 2 marks main-thread work; returning this lets calls be chained.
        pendingTasks.add(new PrioritizedRunnable(runnable, 2));
        return this;
    }

    @Override
    public synchronized ChainableTask postToBackground(Runnable runnable) {
        if (this.executing) {
            DebugLogger2.debugWithTag("CompositeTask", "Cannot schedule task after starting execution");
            return this;
        }

        pendingTasks.add(new PrioritizedRunnable(runnable, 1));
        return this;
    }

    // Priority 1 runs in the background, priority 2 on the main thread.
    public final void dispatch(PrioritizedRunnable runnable) {
        // A priority other than 1 or 2 is neither dispatched nor logged.
        if (runnable.getPriority() == 1) {
            dispatcher.runInBackground(new CompositeTask2(runnable, pendingTasks, dispatcher));
            DebugLogger2.ignoreInfo("CompositeTask", "Task scheduled on BG thread.");
        } else if (runnable.getPriority() == 2) {
            dispatcher.runOnMainThread(new CompositeTask2(runnable, pendingTasks, dispatcher));
            DebugLogger2.ignoreInfo("CompositeTask", "Task scheduled on Main thread.");
        }
    }

    /**
     * Used to execute and process the {@link #pendingTasks}.
     */
    @Override
    public synchronized void execute() {
        if (this.executing) {
            // If this composite task is already executing, don't process the pending tasks.
            DebugLogger2.debugWithTag("CompositeTask", "CompositeTask already executing.");
            return;
        } else {
            executing = true;
        }

        // With an empty queue executing still stays true, so this instance accepts no further
        // tasks.
        if (pendingTasks.isEmpty()) {
            DebugLogger2.ignoreInfo("CompositeTask", "CompositeTask execution complete.");
            return;
        }

        PrioritizedRunnable task = pendingTasks.removeFirst();
        dispatch(task);
    }
}
