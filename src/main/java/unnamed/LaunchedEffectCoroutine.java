package unnamed;

/**
 * Coroutine for a launched effect; its body is deferred until started.
 */
public final class LaunchedEffectCoroutine extends ErrorAwareLoader
{
    public final Continuation2<EmptyResult> continuation;
    
    public LaunchedEffectCoroutine(ExecutionContext parentContext, BinaryInvoker<? super ComponentHolder, ? super Continuation2<? super EmptyResult>, ? extends Object> block) {
        super(parentContext, false);
        // The block is only created here; it runs once startBody() is called.
        this.continuation = CoroutineFactory.create(block, this, this);
    }
    
    @Override
    public void startBody() {
        // Starting twice would resume the same continuation again, so startBody runs once per
        // instance.
        ContinuationStarter.start(this.continuation, this);
    }
}
