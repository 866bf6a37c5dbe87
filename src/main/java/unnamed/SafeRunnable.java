/*
 * Runs one LogCleaner cleanup and logs any Exception to FileLogger instead of rethrowing it.
 */
package unnamed;

public final class SafeRunnable implements Runnable {
    @Override
    public final void run() {
        try {
            LogCleaner.runCleanup(this.task);
        } catch (Exception e) {
            FileLogger.logThrowable(e);
        }
    }

    public SafeRunnable(LogCleaner logCleaner) {
        this.task = logCleaner;
    }

    public final LogCleaner task;
}
