/*
 * Wraps a ValueSource so that each subscriber is handed a WrappedObserver, which passes onNext,
 * onError and onComplete straight through. When the source subscribes, the wrapper keeps the
 * upstream Disposable and gives itself to the downstream as its Disposable, so disposal requests
 * travel back to the source.
 */
package unnamed;

public final class ObservableSubscribeWrapper<T> extends SourceBackedData<T, T> {
    public ObservableSubscribeWrapper(ValueSource<T> source) {
        super(source);
    }

    @Override
    public void subscribeActual(ResultObserver<? super T> observer) {
        source.subscribe(new WrappedObserver<>(observer));
    }

    public static final class WrappedObserver<T> implements ResultObserver<T>, Disposable {
        public final ResultObserver<? super T> downstream;
        public Disposable upstream;

        public WrappedObserver(ResultObserver<? super T> downstream) {
            this.downstream = downstream;
        }

        public void onError(Throwable throwable) {
            this.downstream.onError(throwable);
        }

        public void onNext(T t) {
            this.downstream.onNext(t);
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            // Only a disposable the validator accepts is stored and announced downstream;
            // otherwise downstream gets no onSubscribe from this call.
            if (DisposableValidator.validate(this.upstream, disposable)) {
                this.upstream = disposable;
                this.downstream.onSubscribe(this);
            }
        }

        @Override
        public void dispose() {
            // dispose and isDisposed both dereference upstream, so they need an accepted
            // onSubscribe to have happened first.
            this.upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return this.upstream.isDisposed();
        }

        public void onComplete() {
            downstream.onComplete();
        }

    }
}
