/*
 * Resumes a continuation with a result while honouring cancellation and the continuation's
 * dispatcher. For a CancellableContinuationImpl, the result is first turned into a completion
 * state. When the dispatcher needs a dispatch, the continuation is handed to it; otherwise the
 * resume happens on the current thread's RequestContext, either queued behind an active unconfined
 * loop or run at once with the use count raised, the job checked for cancellation and the thread
 * context swapped around the call. Any other continuation is resumed directly, and the $default
 * variant fills in the omitted callback.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import java.util.concurrent.CancellationException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DispatchedContinuationKt {

  public static final AngleWrapper UNDEFINED = new AngleWrapper("UNDEFINED");
  
  public static final AngleWrapper REUSABLE_CLAIMED = new AngleWrapper("REUSABLE_CLAIMED");
  
  public static final AngleWrapper getUndefined() {
    return UNDEFINED;
  }

  public static final <T> void resumeCancellableWith( @NotNull Continuation2<? super T> $this$resumeCancellableWith,Object result, @Nullable Function1<? super Throwable, Unit> onCancellation) {
    if ($this$resumeCancellableWith instanceof CancellableContinuationImpl) {
      CancellableContinuationImpl it = (CancellableContinuationImpl)$this$resumeCancellableWith;
      Object state = ContinuationResultsKt.toCompletionResult(result, onCancellation);
      if (!it.dispatcher.isDispatchNeeded(it.getContext())) {
        FeatureFlags2.ensureEventLoop();
        RequestContext task ;
        // eventLoop is non-null only when an unconfined loop is already running on this thread,
        // and in that case the continuation is queued through dispatchUnconfined.
        RequestContext eventLoop = (task = ThreadLocalHolder.instance.current()).isUnconfinedLoopActive() ? task : null;
        if (eventLoop != null) {
          CancellableContinuationImpl it1 = it;
          // The state and mode are stored on the continuation itself because dispatchUnconfined,
          // like dispatch below, receives only the continuation.
          it1.result = state;
          it1.resumeMode = 1;
          task.dispatchUnconfined(it1);
        } else {
          task.incrementUseCount(true);
          try {
            CancellableContinuationImpl it1 = it;
            boolean handled = false;
            ContactSyncer syncer;
            // If the context holds a ContactSyncer that is no longer active, the completed state
            // is cancelled and the continuation resumes with a failure wrapping that syncer's
            // CancellationException, skipping the normal resume.
            if ((syncer = it1.getContext().get(ContactSyncer.KEY)) != null  &&  !syncer.isActive()) {
              CancellationException exception = syncer.getCancellationException();
              it1.cancelCompletedResult(state, exception);
              ResultValue.ResultCompanion companion = ResultValue.companion;
              it1.resumeWith(ResultValue.create(ResultKt.createFailure(exception)));
              handled = true;
            }
            if (!handled) {
              Continuation2 delegate = it1.continuation;
              Object value = it1.countOrElement;
              CoroutineContext context = delegate.getContext();
              Object oldValue = ThreadContextKt.updateThreadContext(context, value);
              ScopedContinuation scopedContinuation;
              if (oldValue != ThreadContextKt.noThreadElements) {
                scopedContinuation = UndispatchedCoroutineHelper.createUndispatched(delegate, context, oldValue);
              } else {
                scopedContinuation = null;
              }
              try {
                it1.continuation.resumeWith(result);
              } finally {
                if (!(scopedContinuation != null  &&  !scopedContinuation.tryClearSavedState())) {
                  ThreadContextKt.restoreThreadContext(context, oldValue);
                }
              }
            }
            // Drains the unconfined events queued during the resume, so nested resumes run before
            // the use count is lowered.
            while (true) {
              if (!task.processUnconfinedEvent()) {
                break;
              }
            }
          } catch (final Throwable e) {
            CancellableContinuationImpl it1 = it;
            try {
              it1.handleException(e, null);
            } catch (Throwable e1) {
              // On this path the use count is lowered before the rethrow; on every other path it
              // is lowered once, after the catch.
              task.decrementUseCount(true);
              throw e1;
            }
          }
          task.decrementUseCount(true);
        }
      } else {
        CancellableContinuationImpl it1 = it;
        it1.result = state;
        it1.resumeMode = 1;
        it1.dispatcher.dispatch(it1.getContext(), it1);
      }
    } else {
      $this$resumeCancellableWith.resumeWith(result);
    }
  }

  public static void  resumeCancellableWith$default(final Continuation2 $this$resumeCancellableWith, Object result, Function1 onCancellation, final int mask, Object marker) {
    // Bit 0x2 of mask marks onCancellation as omitted, so it becomes null; other bits and the
    // marker are not read.
    if ((mask & 0x2) != 0) {
      onCancellation = null;
    }
    resumeCancellableWith($this$resumeCancellableWith, result, onCancellation);
  }
}
