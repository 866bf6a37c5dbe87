/*
 * Runs coroutine work on a wrapped Executor and, when the executor can schedule, delays on it as
 * well. A rejected task cancels the coroutine's job through handleRejectedTask and then goes to a
 * fallback dispatcher, so the block still runs. Delays use the executor only if it is a
 * ScheduledExecutorService and accepts the task; otherwise the default executor handles them.
 * Equality and hash both use the executor's identity, so two dispatchers over the same executor
 * are equal.
 */
package unnamed;

import kotlinx.coroutines.CancellableContinuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.Unit;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Coroutine dispatcher that is backed by an {@link Executor} instance.
 */
public final class ExecutorDispatcher extends ExecutorCoroutineDispatcher implements Delay {

  public final Executor executor;

  public ExecutorDispatcher(Executor executor) {
    this.executor = executor;
    // Called with the executor passed to the constructor, so it already applies to the instance
    // getExecutor returns.
    ScheduledExecutorCompat.trySetRemoveOnCancelPolicy(getExecutor());
  }

  @Override
  public void dispatch(CoroutineContext context, Runnable block) {
    try {
      Executor executor = getExecutor();
      Tracing.trace();
      executor.execute(block);
    } catch (RejectedExecutionException e) {
      Tracing.trace();
      // Cancels first and then still runs the block on the fallback, so the block can see that its
      // job is cancelled.
      handleRejectedTask(context, e);
      // Fall back to another dispatcher when the executor rejects the task
      DispatcherProvider.fallback().dispatch(context, block);
    }
  }

  @Override
  public void scheduleResumeAfterDelay(long time, CancellableContinuation<? super Unit> continuation) {
    Executor executor = getExecutor();
    boolean isScheduled = executor instanceof ScheduledExecutorService;
    ScheduledFuture scheduledFuture = null;
    ScheduledExecutorService service;
    if (isScheduled) {
      service = (ScheduledExecutorService) executor;
    } else {
      service = null;
    }
    // A plain Executor gets no own scheduling here and goes straight to the default executor
    // below.
    if (service != null) {
      scheduledFuture = scheduleOnExecutor(service, new ResumeUndispatchedRunnable(this, continuation),
          continuation.getContext(), time);
    }
    // A null future means the schedule call was rejected, and the job was already cancelled in
    // scheduleOnExecutor before falling back.
    if (scheduledFuture != null) {
      // Cancelling the coroutine cancels the pending future.
      Cancellations.cancelFutureOnCancellation(continuation, scheduledFuture);
      return;
    }
    DefaultExecutor.INSTANCE.scheduleResumeAfterDelay(time, continuation);
  }

  @Override
  public void close() {
    Executor executor = getExecutor();
    ExecutorService service;
    if (executor instanceof ExecutorService) {
      service = (ExecutorService) executor;
    } else {
      service = null;
    }
    // An executor that is not an ExecutorService is left running, and close does nothing.
    if (service != null) {
      service.shutdown();
    }
  }

  @Override
  public boolean equals(Object other) {
    return other instanceof ExecutorDispatcher && ((ExecutorDispatcher) other).getExecutor() == getExecutor();
  }

  public final void handleRejectedTask(CoroutineContext context, RejectedExecutionException e) {
    Cancellations.cancel(context, CancellationExceptions.create("The task was rejected", e));
  }

  public Executor getExecutor() {
    return executor;
  }

  public final ScheduledFuture<?> scheduleOnExecutor(ScheduledExecutorService service, Runnable block,
      CoroutineContext context, long timeMillis) {
    ScheduledFuture scheduledFuture;
    try {
      // The delay is taken as milliseconds.
      scheduledFuture = service.schedule(block, timeMillis, TimeUnit.MILLISECONDS);
    } catch (RejectedExecutionException e) {
      handleRejectedTask(context, e);
      scheduledFuture = null;
    }
    return scheduledFuture;
  }

  @Override
  public int hashCode() {
    return System.identityHashCode(getExecutor());
  }

  @Override
  public String toString() {
    return getExecutor().toString();
  }
}
