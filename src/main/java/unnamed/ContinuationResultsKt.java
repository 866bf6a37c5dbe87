/*
 * Converts between a coroutine's internal completion state and a wrapped Result value in both
 * directions. toResult turns a CompletedExceptionally state into a wrapped failure and any other
 * state into a wrapped success; toFailure and toCompletionResult go the other way and build
 * CompletedExceptionally from a wrapped failure. Stack trace recovery runs only when FeatureFlags
 * enables it and the continuation is a StackFrameInfo, and toCompletionResult never applies it.
 */
package unnamed;

import kotlinx.coroutines.CancellableContinuation;
import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class ContinuationResultsKt {

  public static final <T> Object toResult(Object state, Continuation<? super T> continuation) {
    Object result;
    if (state instanceof CompletedExceptionally) {
      Throwable cause = ((CompletedExceptionally) state).cause;
      result = ResultHolder.wrap(ResultFailures.create(
              FeatureFlags.isStackTraceRecoveryEnabled() && continuation instanceof StackFrameInfo
                      ? StackTraceRecovery.recoverStackTrace(cause, (StackFrameInfo) continuation)
                      : cause));
    } else {
      result = ResultHolder.wrap(state);
    }
    return result;
  }

  public static final <T> Object toFailure(Object result, CancellableContinuation<?> continuation) {
    Throwable exception = ResultHolder.exceptionOrNull(result);
    // A success passes through as the same object the caller handed in.
    return exception != null
            ? new CompletedExceptionally(
                    FeatureFlags.isStackTraceRecoveryEnabled() && continuation instanceof StackFrameInfo
                            ? StackTraceRecovery.recoverStackTrace(exception, (StackFrameInfo) continuation)
                            : exception,
                    false, 2, null)
            : result;
  }

  public static final <T> Object toCompletionResult(Object result, Function1<? super Throwable, Unit> onCancellation) {
    Throwable exception = ResultHolder.exceptionOrNull(result);
    if (exception == null) {
      if (onCancellation != null) {
        result = new CompletedWithCancellation(result, onCancellation);
      }
    } else {
      result = new CompletedExceptionally(exception, false, 2, null);
    }
    return result;
  }

  // Bit 0 of the mask means onCancellation was left out by the caller.
  public static Object toCompletionResultWithDefaults(Object result, Function1 onCancellation, int mask, Object unused) {
    // Only bit 0 is tested, so a mask of 3 also drops the handler while 0 or 2 keeps it; the last
    // argument is never read.
    return toCompletionResult(result, (mask & 1) != 0 ? null : onCancellation);
  }
}
