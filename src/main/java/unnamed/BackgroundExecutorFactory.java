/*
 * Supplies single-thread executors whose one worker thread comes from
 * UpdateListenerThreadFactory.INSTANCE, usable directly or through the provider's get.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackgroundExecutorFactory implements Provider2 {
  public static Executor newExecutor() {
    ExecutorService service = Executors.newSingleThreadExecutor(UpdateListenerThreadFactory.INSTANCE);
    Preconditions2.checkNotNull(service);
    return service;
  }

  @Override
  public final Object get() {
    // Each call returns a new executor with its own thread.
    return newExecutor();
  }
}
