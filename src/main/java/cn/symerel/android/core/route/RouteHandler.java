package cn.symerel.android.core.route;

/**
 * Serves one route URL. execute answers a request with a value at once; post carries a request
 * out, and by default answers it with execute's value.
 */
public interface RouteHandler<T> {

    String getUrl();

    default T execute(RouteRequest<T> request) {
        return null;
    }

    default void post(RouteRequest<T> request) {
        if (request != null) {
            request.onResult(execute(request));
        }
    }
}
