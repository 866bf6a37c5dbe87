package unnamed;

import com.android.volley.VolleyError;

/**
 * Callbacks of an API request: the parsed response or the error. The request-aware callbacks
 * default to {@link ResponseDispatcher}, which hands the response on to {@link #onResponse(Object)}.
 */
public interface ResponseListener<T> {
    void onResponse(T response);

    void onErrorResponse(VolleyError error);

    default void onRequestStarted(RequestInfo request) {
        ResponseDispatcher.onRequestStarted(this, request);
    }

    default void onDataParsed(RequestInfo request, String rawResponse, T data) {
        ResponseDispatcher.onDataParsed(this, request, rawResponse, data);
    }

    default void onResponse(RequestInfo request, T response) {
        ResponseDispatcher.onResponse(this, request, response);
    }
}
