package cn.symerel.android.core.route;

import com.google.gson.Gson;

import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

/**
 * A request to the handler registered for a route URL, carrying data for it. post() hands it to
 * the handler; toResult() asks the handler for its answer at once; subscribe() posts it and hears
 * the answer, which may come later through Router.sendResult with this request's id; toObservable()
 * does the same for an Rx subscriber.
 */
public class RouteRequest<T> {

    private static final AtomicInteger NEXT_ID = new AtomicInteger();

    private final String url;
    private final String id = String.valueOf(NEXT_ID.incrementAndGet());
    private Object data;
    private Consumer<T> subscriber;

    public RouteRequest(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public String getId() {
        return id;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    /**
     * The data as the given type: the data itself when it is one, this request when it is one, or
     * the data read as JSON; null otherwise.
     */
    public <D> D getData(Class<D> type) {
        if (type.isInstance(data)) {
            return type.cast(data);
        }
        if (type.isInstance(this)) {
            return type.cast(this);
        }
        if (data instanceof String) {
            try {
                return new Gson().fromJson((String) data, type);
            } catch (RuntimeException e) {
                return null;
            }
        }
        return null;
    }

    public void post() {
        Router.post(this);
    }

    /** The handler's answer, or null when no handler serves the URL. */
    public T toResult() {
        return Router.execute(this);
    }

    public void subscribe(Consumer<T> subscriber) {
        this.subscriber = subscriber;
        post();
    }

    /**
     * Posts this request when subscribed to and emits the handler's answer once; a null answer
     * only completes.
     */
    public Observable<T> toObservable() {
        return Observable.create(emitter -> subscribe(result -> {
            if (result != null) {
                emitter.onNext(result);
            }
            emitter.onComplete();
        }));
    }

    /** Hands the answer to the subscriber, if any. */
    public void onResult(T result) {
        Router.finish(this);
        if (subscriber != null) {
            try {
                subscriber.accept(result);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }
}
