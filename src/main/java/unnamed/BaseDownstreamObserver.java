/*
 * Base for an observer placed between an upstream source and a downstream ResultObserver.
 * onSubscribe stores the upstream, keeps it as queue when it also implements ResponseListener2,
 * and then, if isFusionEnabled allows, passes itself to the downstream and calls onStart. The done
 * flag lets only one terminal event reach the downstream.
 */
package unnamed;

public abstract class BaseDownstreamObserver<T, R> implements ResultObserver<T>, ResponseListener2<R> {
    public boolean done;
    public final ResultObserver<? super R> downstream;
    public ResponseListener2<T> queue;
    public int sourceMode;
    public Disposable upstream;

    public BaseDownstreamObserver(ResultObserver<? super R> actual) {
        this.downstream = actual;
    }

    @Override
    public void onError(Throwable t) {
        // After a terminal event a later error does not reach the downstream and goes to
        // RxPlugins.onError instead.
        if (this.done) {
            RxPlugins.onError(t);
            return;
        }
        this.done = true;
        this.downstream.onError(t);
    }

    @Override
    public final void onSubscribe(Disposable d) {
        if (DisposableHelper.validate(this.upstream, d)) {
            this.upstream = d;
            if (d instanceof ResponseListener2) {
                this.queue = (ResponseListener2) d;
            }
            if (isFusionEnabled()) {
                this.downstream.onSubscribe(this);
                onStart();
            }
        }
    }

    @Override
    public void dispose() {
        // Requires onSubscribe to have run first; until then upstream is null.
        this.upstream.dispose();
    }

    /**
     * Exceptions.throwIfFatal runs first, then the upstream is disposed before onError, whose done
     * check still applies.
     */
    public final void fail(Throwable t) {
        Exceptions.throwIfFatal(t);
        this.upstream.dispose();
        onError(t);
    }

    @Override
    public boolean isDisposed() {
        return this.upstream.isDisposed();
    }

    @Override
    public void onComplete() {
        if (!this.done) {
            this.done = true;
            this.downstream.onComplete();
        }
    }

    // Called after the downstream has been subscribed.
    public void onStart() {
    }

    // Decides whether the downstream gets subscribed in onSubscribe.
    public boolean isFusionEnabled() {
        return true;
    }
}
