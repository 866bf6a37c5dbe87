/*
 * Interface declaring ways to run Runnables on different threads or after a delay, plus a disk I/O
 * ChainableTask.
 */
package unnamed;

public interface TaskExecutor2 {
  void execute(Runnable runnable);
  void runOnMainThread(Runnable runnable);
  void runInBackground(Runnable runnable);
  ChainableTask getDiskIoExecutor();
  void postToMainThread(Runnable runnable);
  void postDelayed(Runnable runnable, long delayMs);
  void post(Runnable runnable);
}
