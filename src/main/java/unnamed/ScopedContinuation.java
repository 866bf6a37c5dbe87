/*
 * Coroutine that resumes its delegate with the right thread context installed. A saved context and
 * value pair, stored by saveState, is restored once on the next resume and then dropped. Around
 * each resume it installs the delegate's thread context and restores it afterwards. It skips that
 * restore when a ScopedContinuation found by the helper has already given up its saved state.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class ScopedContinuation<T> extends AbstractCoroutine<T> {

	public CoroutineContext savedContext;

	public Object savedValue;

	public ScopedContinuation(CoroutineContext context, Continuation2<? super T> completion) {
		// Adds the UnconfinedDispatcher.INSTANCE element only when the context lacks it, so
		// wrapping an already marked context adds nothing.
		super(context.get(UnconfinedDispatcher.INSTANCE) == null ? context.plus(UnconfinedDispatcher.INSTANCE) : context,completion);
	}

	/**
	 * Returns true only if a saved pair was still held; that caller then owns restoring the thread
	 * context.
	 */
	public final boolean tryClearSavedState() {
		if(savedContext==null)return false;
		savedContext = null;
		savedValue = null;
		return true;
	}

	public final void saveState(CoroutineContext context, Object value) {
		savedContext = context;
		savedValue = value;
	}

	@Override
	public void afterResume(Object state) {
		ScopedContinuation undispatchedContext = null;
		if (this.savedContext != null) {
			// The saved pair is applied and cleared before resuming, so it is restored at most
			// once.
			ThreadContextKt.restoreThreadContext(this.savedContext, this.savedValue);
			this.savedContext = null;
			this.savedValue = null;
		}
		Object clause  = ContinuationResultsKt.recoverStackTrace(state, this.delegate);
		Continuation2<T> continuation = this.delegate;
		CoroutineContext context  = continuation.getContext();
		Object newState = ThreadContextKt.updateThreadContext(context, null);
		if (newState != ThreadContextKt.noThreadElements) {
			// When the context carries thread elements, the helper may return a ScopedContinuation
			// in the completion chain that holds the state to restore.
			undispatchedContext = UndispatchedCoroutineHelper.updateUndispatchedCompletion(continuation, context, newState);
		}

		try {
			this.delegate.resumeWith(clause);
		} finally {
			// Restore here when no such continuation was found, or when its saved state was still
			// present and is cleared now; if it was already cleared, that restoration has happened
			// and is skipped.
			if (undispatchedContext == null || undispatchedContext.tryClearSavedState()) {
				ThreadContextKt.restoreThreadContext(context, newState);
			}
		}
	}
}
