/*
 * Routes a resumable task to its continuation. dispatch either runs the task in place, hands it to
 * the continuation's dispatcher, or runs it on the thread's unconfined event loop. runTask turns
 * the task's taken state into a success or failure result and resumes the delegate. When
 * undispatched, it installs the thread-context elements around that call. runUnconfined queues
 * nested work on the current event loop instead of recursing.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class DispatchedTaskKt {

  /**
   * Mode -1 must never get here; with assertions on it raises AssertionError. Mode 4 means
   * undispatched. For example, resumeMode 1 with mode 2 both count as dispatched, so the task goes
   * to the dispatcher. resumeMode 1 with mode 0 differ, so the task runs in place.
   */
  public static final <T> void dispatch(ResumableDispatchedTask<? super T> task, int mode) {
    if (FeatureFlags2.isAssertionsEnabled() && !(mode != -1)) {
      throw new AssertionError();
    }
    final Continuation2<? super T> delegate = task.getDelegate();
    boolean undispatched = mode == 4;
    // run in place when undispatched or when the delegate cannot be dispatched in this mode
    if (undispatched || !(delegate instanceof CancellableContinuationImpl<?>) || isDispatchedMode(mode) != isDispatchedMode(task.resumeMode)) {
      runTask(task, delegate, undispatched);
      return;
    }
    CancellableContinuationImpl<?> cancellableContinuation = (CancellableContinuationImpl<?>) delegate;
    CoroutineDispatcher dispatcher = cancellableContinuation.dispatcher;
    CoroutineContext context = delegate.getContext();
    // If the dispatcher declines for this context, the task runs through the unconfined event
    // loop, which queues any nested resumes.
    if (dispatcher.isDispatchNeeded(context)) {
      dispatcher.dispatch(context, task);
    } else {
      runUnconfined(task);
    }
  }

  /**
   * The state is read once with getTakenState. An exception taken from it becomes a failure
   * result; otherwise getSuccessfulResult supplies the value. The undispatched branch casts the
   * delegate, so it needs a CancellableContinuationImpl.
   */
  public static final <T> void runTask(final ResumableDispatchedTask<? super T> task, Continuation2<? super T> delegate, boolean undispatched) {
    Object state = task.getTakenState();
    Throwable exception = task.getExceptionFromState(state);
    Object result;
    if (exception != null) {
      Result.Companion companion = Result.Companion;
      result = ResultKt.createFailure(exception);
    } else {
      Result.Companion companion = Result.Companion;
      result = task.getSuccessfulResult(state);
    }
    Object toContinue = Result.of(result);
    if (undispatched) {
      CancellableContinuationImpl<T> cancellableContinuation = (CancellableContinuationImpl<T>) delegate;
      Continuation2<T> cont = cancellableContinuation.delegate;
      Object countOrElement = cancellableContinuation.state;
      CoroutineContext context = cont.getContext();
      // The thread switches to the context elements of the inner continuation for the resume call;
      // the returned old value is what gets restored afterwards.
      Object oldValue = ThreadContextKt.updateThreadContext(context, countOrElement);
      // A scoped continuation is created only when something was installed, that is, when the old
      // value differs from noThreadElements.
      ScopedContinuation2<?> scopedCont = oldValue != ThreadContextKt.noThreadElements ? UndispatchedCoroutineHelper.createScopedContinuation(cont, context, oldValue) : null;
      try {
        cancellableContinuation.delegate.resumeWith(toContinue);
      } finally {
        // Restoring happens here unless a scoped continuation exists and tryClearSavedState
        // returns false; in that case restoring is left to the scoped continuation.
        if (scopedCont == null || scopedCont.tryClearSavedState()) {
          ThreadContextKt.restoreThreadContext(context, oldValue);
        }
      }
    } else {
      delegate.resumeWith(toContinue);
    }
  }

  /**
   * Only modes 1 and 2 count as dispatched; every other value, such as 0 or 4, does not.
   */
  public static final boolean isDispatchedMode(int value) {
    return value == 1 || value == 2;
  }

  /**
   * Only mode 2 is reusable, and it is also one of the dispatched modes.
   */
  public static final boolean isReusableMode(int value) {
    return value == 2;
  }

  /**
   * A call made while the loop is already running only enqueues the task. The outermost call
   * raises the use count, runs the task, then calls processUnconfinedQueue until it returns false,
   * so queued tasks run in turn. Any throwable goes to the task's handleFatalException, and the
   * count is lowered in finally on every path.
   */
  public static final void runUnconfined(ResumableDispatchedTask<?> task) {
    RequestContext eventLoop = ThreadLocalHolder.instance.current();
    if (eventLoop.isUnconfinedLoopActive()) { // it is nested unconfined loop
      eventLoop.enqueueUnconfined(task);
    } else {
      eventLoop.incrementUseCount(true);
      try {
        runTask(task, task.getDelegate(), true);
        do {
        } while (eventLoop.processUnconfinedQueue());
      } catch (Throwable e) {
        task.handleFatalException(e, null);
      } finally {
        eventLoop.decrementUseCount(true);
      }
    }
  }
}
