package unnamed;

/**
 * Scope over a fixed context. getComponent always returns the context passed at construction.
 */
public final class ContextScope2 implements ComponentHolder {
    public final ExecutionContext coroutineContext;

    public ContextScope2(ExecutionContext coroutineContext) {
        this.coroutineContext = coroutineContext;
    }

    @Override // unnamed.ComponentHolder
    public ExecutionContext getComponent() {
        return this.coroutineContext;
    }

    @Override
    public String toString() {
        return "CoroutineScope(coroutineContext=" + getComponent() + ')';
    }
}
