/*
 * Runs pending indexing tasks one at a time. enqueue adds each task to pendingTasks under that
 * queue's lock and starts it only if nothing was queued before. Each task's completion listener
 * runs through execute, which posts to a handler built on the api's looper. onComplete then starts
 * the queue head if state is PAUSED and resets state to STOPPED. The static accessors let other
 * code read the queue and api and read or set state.
 */
package unnamed;

import android.os.Handler;

import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.VisibleForTesting;
import com.google.android.gms.internal.icing.zzar;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.appindexing.internal.zzz;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.Executor;

/**
 * Runs queued {@link zzz} tasks one at a time in the order they were enqueued.
 */
@VisibleForTesting
public final class IndexingTaskQueue
    implements OnCompleteListener<Void>, Executor {

  private static final int STOPPED = 0;

  private static final int PAUSED = 2;

  public final GoogleApi<?> api;

  public final Handler handler;

  public final Queue<PendingIndexingTask> pendingTasks = new ArrayDeque<>();

  public int state = STOPPED;

  public IndexingTaskQueue(GoogleApi<?> api) {
    this.api = api;
    this.handler =
        new zzar(api.getLooper());
  }

  public final Task<Void> enqueue(zzz authAction) {
    PendingIndexingTask pendingTask =
        new PendingIndexingTask(this, authAction);
    Task<Void> pendingTaskTask = pendingTask.getTask();
    // The queue is both the executor and the listener, so onComplete runs on the handler's looper
    // thread, not the thread that completed the task.
    pendingTaskTask.addOnCompleteListener(this, this);
    boolean shouldStart;
    synchronized (pendingTasks) {
      // Only a task that finds the queue empty starts itself; later ones wait until onComplete
      // starts them.
      shouldStart = pendingTasks.isEmpty();
      pendingTasks.add(pendingTask);
    }
    if (shouldStart) {
      // Started after the lock is released, so the task's start code never runs while pendingTasks
      // is held.
      pendingTask.start();
    }
    return pendingTaskTask;
  }

  @Override
  public final void execute(Runnable runnable) {
    handler.post(runnable);
  }

  @Override
  public final void onComplete(Task<Void> task) {
    final PendingIndexingTask nextPendingTask;
    synchronized (pendingTasks) {
      // When paused, the head of the queue still has to be started.
      if (state == PAUSED) {
        nextPendingTask = pendingTasks.peek();
        // PAUSED with an empty queue fails this check with an IllegalStateException.
        Preconditions.checkState(nextPendingTask != null);
      } else {
        nextPendingTask = null;
      }
      this.state = STOPPED;
    }
    if (nextPendingTask != null) {
      nextPendingTask.start();
    }
  }

  public static Queue getPendingTasks(IndexingTaskQueue queue) {
    return queue.pendingTasks;
  }

  public static int getState(IndexingTaskQueue queue) {
    return queue.state;
  }

  public static int setState(IndexingTaskQueue queue, int state) {
    queue.state = state;
    return state;
  }

  public static GoogleApi getApi(IndexingTaskQueue queue) {
    return queue.api;
  }
}
