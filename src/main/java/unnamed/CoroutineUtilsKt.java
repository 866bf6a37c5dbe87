/*
 * Starts suspending blocks at once on the calling thread instead of handing them to a dispatcher.
 * The two start methods wrap the completion continuation and install its thread context for the
 * call. They then invoke the block and resume the wrapped continuation with the block's value or
 * thrown error, unless the block reported that it suspended. invokeSuspendUndispatched runs a
 * block with a ScopedCoroutine as its continuation and passes the outcome to tryComplete. It then
 * either returns the suspended marker, throws the failure's cause, or returns the unboxed value.
 */
package unnamed;

public final class CoroutineUtilsKt {
  public static final <T> void startUndispatched(SingleArgFunction<? super Continuation2<? super T>, ? extends Object> $this$startUndispatched,
      Continuation2<? super T> completion) {
    // The wrapped continuation is the one resumed on both the success and failure paths, and the
    // one handed to the block.
    Continuation2 $continuation = ContinuationCancelHelper.wrap(completion);
    Object value;

    try {
      ExecutionContext context = completion.getContext();
      // The returned old value must be handed back to restoreThreadContext so the caller's thread
      // state is put back.
      Object oldValue = ThreadContextSupport.updateThreadContext(context, null);

      try {
        value = ((SingleArgFunction) FunctionArityChecks.beforeCastToArity($this$startUndispatched, 1)).invoke($continuation);
      } finally {
        // Runs in finally so the thread context is restored even when the block throws.
        ThreadContextSupport.restoreThreadContext(context, oldValue);
      }
    } catch (Throwable e) {
      Outcome.Companion companion = Outcome.Companion;
      $continuation.resumeWith(Outcome.of(OutcomeFailures.createFailure(e)));
      return;
    }
    // The suspended marker means the block will resume the continuation itself later, so resuming
    // here as well would resume it twice.
    if (value != CoroutineUtils.getCoroutineSuspended()) {
      Outcome.Companion companion = Outcome.Companion;
      $continuation.resumeWith(Outcome.of(value));
    }
  }

  public static final <R, T> void startUndispatchedWithReceiver(BinaryInvoker<? super R, ? super Continuation2<? super T>, ? extends Object> $this$undispatchedWithReceiver,
      R value, Continuation2<? super T> completion) {
    Continuation2 $continuation = ContinuationCancelHelper.wrap(completion);
    Object result;

    try {
      ExecutionContext context = completion.getContext();
      Object oldValue = ThreadContextSupport.updateThreadContext(context, (Object) null);

      try {
        // The block is invoked with the receiver as its first argument and the wrapped
        // continuation as its second.
        BinaryInvoker continuation = ((BinaryInvoker) FunctionArityChecks.beforeCastToArity($this$undispatchedWithReceiver, 2));
        result = continuation.invoke(value, $continuation);
      } finally {
        ThreadContextSupport.restoreThreadContext(context, oldValue);
      }
    } catch (Throwable e) {
      Outcome.Companion companion = Outcome.Companion;
      $continuation.resumeWith(Outcome.of(OutcomeFailures.createFailure(e)));
      return;
    }
    if (result != CoroutineUtils.getCoroutineSuspended()) {
      Outcome.Companion companion = Outcome.Companion;
      $continuation.resumeWith(Outcome.of(result));
    }
  }

  public static final <T, R> Object invokeSuspendUndispatched(ScopedCoroutine<? super T> coroutine,
      R receiver,
      BinaryInvoker<? super R, ? super Continuation2<? super T>, ? extends Object> block) {

    Object newValue;
    try {
      newValue = ((BinaryInvoker) FunctionArityChecks.beforeCastToArity(block, 2)).invoke(receiver, coroutine);
    } catch (Throwable e) {
      // A thrown error becomes a HandledException value, so tryComplete handles failure and
      // success the same way.
      newValue = new HandledException(e, false, 2, null);
    }
    if (newValue == CoroutineUtils.getCoroutineSuspended()) {
        return CoroutineUtils.getCoroutineSuspended();
    }
    Object state = coroutine.tryComplete(newValue);
    // The coroutine cannot finish until its children do, so the caller is told the call suspended.
    if (state == JobStates.WAITING_FOR_CHILDREN) {
      return CoroutineUtils.getCoroutineSuspended();
    }
    if (state instanceof HandledException) {
      Throwable cause = ((HandledException)state).cause;
      Continuation2<? super T> uCont = coroutine.continuation;
      // The cause gets stack-trace recovery only when the feature flag is on and the continuation
      // is a StackFrameInfo; otherwise it is thrown unchanged.
      throw sneakyThrow(FeatureFlags2.isStackTraceRecoveryEnabled() && uCont instanceof StackFrameInfo ? StackTraceRecovery.recover(cause, (StackFrameInfo)uCont) : cause);
    }
    return JobStates.unbox(state);
  }

  // Rethrows any throwable without declaring it as checked.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The unchecked cast to the type parameter is erased, so any Throwable passes through
    // undeclared; the method never returns normally.
    throw (T) thrown;
  }
}
