package unnamed;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class BuildersKt {
    /**
     * Default-argument bridge. Bit 0 of n means no context was passed, so MainDispatchers.DEFAULT
     * is used; bit 1 means no start mode, so CoroutineStart.DEFAULT is used.
     */
    public static SuspendingSource async$default(ComponentHolder $this$async, CoroutineContext context, CoroutineStart start, BinaryInvoker block, int n, Object object) {
        if ((n & 1) != 0) {
            context = MainDispatchers.DEFAULT;
        }
        if ((n & 2) != 0) {
            start = CoroutineStart.DEFAULT;
        }
        return CoroutineBuilders.async($this$async, context, start, block);
    }

    /**
     * The coroutine is returned as a SuspendingSource, so the caller can await the block's result.
     */
    public static final <T> SuspendingSource<T> async(ComponentHolder $this$async, CoroutineContext context, CoroutineStart start, BinaryInvoker<? super ComponentHolder, ? super Continuation2<? super T>, ? extends Object> binaryInvoker) {
        DeferredCoroutine<T> deferredCoroutine;
        CoroutineContext coroutineContext = CoroutineContextHelper.newCoroutineContext($this$async, context);
        // A lazy start keeps the block inside the coroutine so it runs only when first needed.
        // Other modes get a plain coroutine that start runs at once.
        if (start.isLazy()) {
            deferredCoroutine = new LaunchedFlow<T>(coroutineContext, binaryInvoker);
        } else {
            deferredCoroutine = new DeferredCoroutine(coroutineContext, true);
        }
        DeferredCoroutine coroutine = deferredCoroutine;
        coroutine.start(start, coroutine, binaryInvoker);
        return coroutine;
    }

    /**
     * The bits mean the same here as in async$default: bit 0 for context, bit 1 for start.
     */
    public static ContactSyncer launch$default(ComponentHolder $this$launch, CoroutineContext context, CoroutineStart start, BinaryInvoker block, int n, Object object) {
        if ((n & 1) != 0) {
            context = MainDispatchers.DEFAULT;
        }
        if ((n & 2) != 0) {
            start = CoroutineStart.DEFAULT;
        }
        return CoroutineBuilders.launch($this$launch, context, start, block);
    }

    public static final ContactSyncer launch(ComponentHolder $this$launch, CoroutineContext context, CoroutineStart start, BinaryInvoker<? super ComponentHolder, ? super Continuation2<? super Unit>, ? extends Object> binaryInvoker) {
        RetryableRequest retryableRequest;
        CoroutineContext coroutineContext = CoroutineContextHelper.newCoroutineContext($this$launch, context);
        // The lazy/eager split follows the same rule as async, but only the completion is exposed,
        // not a value.
        if (start.isLazy()) {
            retryableRequest = new LaunchedEffectCoroutine(coroutineContext, binaryInvoker);
        } else {
            retryableRequest = new ErrorAwareLoader(coroutineContext, true);
        }
        RetryableRequest coroutine = retryableRequest;
        coroutine.start(start, coroutine, binaryInvoker);
        return retryableRequest;
    }

    public static final <T> Object withContext(CoroutineContext context, BinaryInvoker<? super ComponentHolder, ? super Continuation2<? super T>, ? extends Object> block, Continuation2<? super T> $completion) {
        Object result;
        // The new context is merged onto the caller's context. Cancellation is checked before any
        // work starts.
        CoroutineContext oldContext = $completion.getContext();
        CoroutineContext newContext = oldContext.plus(context);
        JobFactory.ensureActive(newContext);
        // When nothing changed, the block runs straight in the caller's frame with no dispatch and
        // no thread-context swap.
        if (newContext == oldContext) {
            ScopeCoroutine coroutine = new ScopeCoroutine<>(newContext, $completion);
            result = CoroutineIntrinsics.startCoroutineUninterceptedOrReturn(coroutine, coroutine, block);
        } else {
            // Same dispatcher: run undispatched in the current thread with the new context's thread elements
            if (Intrinsics.areEqual(newContext.get(ContinuationInterceptor.Key), oldContext.get(ContinuationInterceptor.Key))) {
                UndispatchedCoroutine coroutine = new UndispatchedCoroutine<>(newContext, $completion);
                // Thread elements must be restored in finally, or a throwing block would leave the
                // new context on this thread.
                Object threadContextElements = ThreadContextHelper.updateThreadContext(newContext, null);
                try {
                    result = CoroutineIntrinsics.startCoroutineUninterceptedOrReturn(coroutine, coroutine, block);
                } finally {
                    ThreadContextHelper.restoreThreadContext(newContext, threadContextElements);
                }
            } else {
                // A different interceptor means the block is dispatched elsewhere. getResult
                // returns the value if it has already finished, otherwise the suspended marker.
                DispatchedCoroutine coroutine = new DispatchedCoroutine<>(newContext, $completion);
                CancellableStarter.startCoroutineCancellable(block, coroutine, coroutine, null, 4, null);
                result = coroutine.getResult();
            }
        }
        // When the result is the suspended marker, the helper is called on the caller's
        // continuation before that marker is returned.
        if (result == CoroutineUtils.getCoroutineSuspended()) {
            ContinuationCancelHelper.cancel($completion);
        }
        return result;
    }
}
