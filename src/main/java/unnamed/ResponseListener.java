package unnamed;

import com.android.volley.Response;

/**
 * Listener of a RequestInfo: told when the request starts and when its reply is parsed (on the
 * network thread), then handed the result with its request.
 */
public interface ResponseListener<T> extends Response.Listener<T>, Response.ErrorListener {

    default void onRequestStarted(RequestInfo<T> requestInfo) {
    }

    default void onDataParsed(RequestInfo<T> requestInfo, String rawData, Object data) {
    }

    @SuppressWarnings("unchecked")
    default void onResponse(RequestInfo<T> requestInfo, Object response) {
        onResponse((T) response);
    }
}
