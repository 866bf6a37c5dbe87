package unnamed;

import com.android.volley.VolleyError;

/**
 * Callbacks of an API request: the parsed response or the error. The request-aware callbacks
 * default to {@link ResponseDispatcher}, which hands the response on to {@link #onResponse(Object)}.
 * They take the parsed value as an Object, as most listeners write them.
 */
public interface ResponseListener<T> {
    void onResponse(T response);

    void onErrorResponse(VolleyError error);

    default void onRequestStarted(RequestInfo<T> request) {
        ResponseDispatcher.onRequestStarted(this, request);
    }

    default void onDataParsed(RequestInfo<T> request, String rawResponse, Object data) {
        ResponseDispatcher.onDataParsed(this, request, rawResponse, data);
    }

    default void onResponse(RequestInfo<T> request, Object response) {
        ResponseDispatcher.onResponse(this, request, response);
    }
}
