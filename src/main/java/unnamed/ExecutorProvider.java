/*
 * Shares two executors: MainThreadExecutor as the default, and DirectExecutor, which runs each
 * task on the calling thread, as the background one.
 */
package unnamed;

import androidx.work.DirectExecutor;

import java.util.concurrent.Executor;

public final class ExecutorProvider {

  public static final Executor defaultExecutor = new MainThreadExecutor();

  public static final Executor backgroundExecutor = DirectExecutor.INSTANCE;

}
