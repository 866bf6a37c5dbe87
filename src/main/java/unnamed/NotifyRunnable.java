/*
 * When run, registers the stored callback as a canceled listener on the owner's current task, and
 * does nothing if the owner has no task. The null check and the registration both happen while
 * holding the owner's lock, so both read the task under that lock.
 */
package unnamed;

public final class NotifyRunnable implements Runnable {
    public final TaskCompletionDispatcher owner;
    public final Task callback;

    public NotifyRunnable(TaskCompletionDispatcher dispatcher, Task task) {
        this.owner = dispatcher;
        this.callback = task;
    }

    @Override
    public final void run() {
        synchronized (TaskCompletionDispatcher.getLock(owner)) {
            if (TaskCompletionDispatcher.getTask(owner) != null) {
                TaskCompletionDispatcher.getTask(owner).addOnCanceledListener(callback);
            }
        }
    }
}
