/*
 * Turns a suspend function, with or without a receiver, into a continuation that has not started
 * yet and that callers resume to run it. It also wraps a continuation so that resuming goes
 * through its context's interceptor. Compiled suspend lambdas are BaseContinuationImpl instances
 * and build their own state machine through create. Any other function object is wrapped in a
 * small two-state machine: the first resume calls the function, and the second hands the
 * function's eventual result to the completion. Passing a created continuation through intercepted
 * before resuming lets the start run on the context's dispatcher.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.BaseContinuationImpl;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugProbesKt;
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.Continuation;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;

public class ContinuationIntrinsics {
    public static final <T> Continuation<Unit> createCoroutineUnintercepted(Function1<? super Continuation<? super T>, ? extends Object> $this$createCoroutineUnintercepted, Continuation<? super T> completion) {
        Intrinsics.checkNotNullParameter($this$createCoroutineUnintercepted, "<this>");
        Intrinsics.checkNotNullParameter(completion, "completion");
        // Lets the coroutine debug probes observe the new coroutine; every branch below receives
        // the possibly wrapped completion, so the probe also sees it finish.
        Continuation probeCompletion = DebugProbesKt.probeCoroutineCreated(completion);
        // A compiled suspend lambda already carries its own state machine, so create returns a
        // fresh copy bound to the completion instead of wrapping the lambda.
        if ($this$createCoroutineUnintercepted instanceof BaseContinuationImpl) {
            return ((BaseContinuationImpl) $this$createCoroutineUnintercepted).create(probeCompletion);
        } else {
            CoroutineContext context = probeCompletion.getContext();
            // The base class depends on an identity comparison of the completion's context with
            // Kotlin's EmptyCoroutineContext. Both branches run the same state machine.
            return (Continuation) (context == kotlin.coroutines.EmptyCoroutineContext.INSTANCE ? new RestrictedContinuationImpl(probeCompletion) {
                // 0 before the first resume, 1 while the wrapped function is suspended and 2 once
                // it has finished; any resume at 2 falls through to the IllegalStateException.
                public int label;

                @Override
                public Object invokeSuspend(Object result) {
                    switch (this.label) {
                        case 0: {
                            // The label advances before the failure check, so a start resumed with
                            // a failure still counts as used and a later resume cannot invoke the
                            // function again.
                            this.label = 1;
                            ResultKt.throwOnFailure(result);
                            // Passes this object as the function's continuation. If the function
                            // suspends, it returns the suspension marker, and its later resume of
                            // this continuation lands in case 1; a direct value returned here
                            // completes the coroutine at once.
                            return ((Function1) TypeIntrinsics.beforeCheckcastToFunctionOfArity($this$createCoroutineUnintercepted, 1)).invoke(this);
                        }
                        case 1: {
                            this.label = 2;
                            ResultKt.throwOnFailure(result);
                            // Returning the function's result from invokeSuspend hands it to the
                            // completion and finishes the coroutine; a failure result is rethrown
                            // instead, so the completion receives the exception.
                            return result;
                        }
                    }
                    throw new IllegalStateException("This coroutine had already completed".toString());
                }
            } : new ContinuationImpl(probeCompletion, context) {
                public int label;

                @Override
                public Object invokeSuspend(Object result) {
                    switch (this.label) {
                        case 0: {
                            this.label = 1;
                            ResultKt.throwOnFailure(result);
                            return ((Function1) TypeIntrinsics.beforeCheckcastToFunctionOfArity($this$createCoroutineUnintercepted, 1)).invoke(this);
                        }
                        case 1: {
                            this.label = 2;
                            ResultKt.throwOnFailure(result);
                            return result;
                        }
                    }
                    throw new IllegalStateException("This coroutine had already completed".toString());
                }
            });
        }
    }

    /**
     * Same construction as the one-argument form, except that the receiver is captured and passed
     * as the first argument both to create and to the wrapped function.
     */
    public static final <R, T> Continuation<Unit> createCoroutineUnintercepted(Function2<? super R, ? super Continuation<? super T>, ? extends Object> $this$createCoroutineUnintercepted, R receiver, Continuation<? super T> completion) {
        Intrinsics.checkNotNullParameter($this$createCoroutineUnintercepted, "<this>");
        Intrinsics.checkNotNullParameter(completion, "completion");
        Continuation probeCompletion = DebugProbesKt.probeCoroutineCreated(completion);
        if ($this$createCoroutineUnintercepted instanceof BaseContinuationImpl) {
            return ((BaseContinuationImpl) $this$createCoroutineUnintercepted).create(receiver, probeCompletion);
        } else {
            CoroutineContext context = probeCompletion.getContext();
            return (Continuation) (context == kotlin.coroutines.EmptyCoroutineContext.INSTANCE ? new RestrictedContinuationImpl(probeCompletion) {
                public int label;

                @Override
                public Object invokeSuspend(Object result) {
                    switch (this.label) {
                        case 0: {
                            this.label = 1;
                            ResultKt.throwOnFailure(result);
                            return ((Function2) TypeIntrinsics.beforeCheckcastToFunctionOfArity($this$createCoroutineUnintercepted, 2)).invoke(receiver, this);
                        }
                        case 1: {
                            this.label = 2;
                            ResultKt.throwOnFailure(result);
                            return result;
                        }
                    }
                    throw new IllegalStateException("This coroutine had already completed".toString());
                }
            } : new ContinuationImpl(probeCompletion, context) {
                public int label;

                @Override
                public Object invokeSuspend(Object result) {
                    switch (this.label) {
                        case 0: {
                            this.label = 1;
                            ResultKt.throwOnFailure(result);
                            return ((Function2) TypeIntrinsics.beforeCheckcastToFunctionOfArity($this$createCoroutineUnintercepted, 2)).invoke(receiver, this);
                        }
                        case 1: {
                            this.label = 2;
                            ResultKt.throwOnFailure(result);
                            return result;
                        }
                    }
                    throw new IllegalStateException("This coroutine had already completed".toString());
                }
            });
        }
    }

    /**
     * Only ContinuationImpl instances can ask their context's interceptor for a wrapped
     * continuation; anything else, including the restricted continuations built above, is returned
     * unchanged.
     */
    public static final <T> Continuation<T> intercepted(Continuation<? super T> $this$intercepted) {
        Intrinsics.checkNotNullParameter($this$intercepted, "<this>");
        ContinuationImpl intercepted;
        if ($this$intercepted instanceof ContinuationImpl) {
            intercepted = (ContinuationImpl) $this$intercepted;
        } else {
            intercepted = null;
        }
        return intercepted != null ? (Continuation<T>) intercepted.intercepted() : (Continuation<T>) $this$intercepted;
    }
}
